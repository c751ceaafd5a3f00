/*
 * Checked billing exception that carries an error code; constructors without a code use
 * billing_error.
 */
package com.ixvozo.billing.error;

public class BillingException extends Exception {
    
    private String errorCode;
    
	public BillingException(String message, String errorCode)  {
		super(message);
		this.errorCode = errorCode;
	}
	
	public BillingException(String message)  {
		super(message);
		this.errorCode = "billing_error";
	}
	
	public BillingException(Throwable e)  {
		super(e);
		this.errorCode = "billing_error";
	}

}
