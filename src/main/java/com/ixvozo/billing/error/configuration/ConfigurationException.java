/*
 * A configuration-level billing error; subtypes such as CycleException can be caught through it.
 */
package com.ixvozo.billing.error.configuration;

import com.ixvozo.billing.error.BillingException;

public class ConfigurationException extends BillingException {

	public ConfigurationException(String message) {
		super(message);
	}

}
