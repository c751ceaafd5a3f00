/*
 * Another message-only BillingException subtype, so callers can catch this case apart.
 */
package com.ixvozo.billing.error;

public class StoreNotSupportedException extends BillingException {

	public StoreNotSupportedException(String message) {
		super(message);
	}

}
