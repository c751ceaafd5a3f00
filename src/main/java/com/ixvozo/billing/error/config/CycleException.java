/*
 * A ConfigurationException subtype, so catching ConfigurationException or BillingException also
 * catches it.
 */
package com.ixvozo.billing.error.config;

import com.ixvozo.billing.error.configuration.ConfigurationException;

public class CycleException extends ConfigurationException {

	public CycleException(String message) {
		super(message);
	}

}
