/*
 * A BillingException subtype with just a message, catchable apart from its siblings.
 */
package com.ixvozo.billing.error;

public class StoreUnavailableException extends BillingException {

	public StoreUnavailableException(String message) {
		super(message);
	}

}
