/*
 * A BillingException subtype that carries only its message and adds no fields.
 */
package com.ixvozo.billing.error;

public class StoreNotConnectedException extends BillingException {

	public StoreNotConnectedException(String message) {
		super(message);
	}

}
