package com.ixvozo.billing.app;

import com.ixvozo.billing.integration.BillingConfiguration;

/**
 * Enables an entity to implement a set of operations to be executed when a {@link BillingConfiguration} is loaded.<br />
 * <br />
 * Implementations of this class are called when billing configuration loading has finished. The configuration may be null when loading
 * failed.
 */
public interface ConfigCallback {

	/**
	 * Receives null when loading failed or no cached configuration could be read.
	 */
	void onConfigLoaded(BillingConfiguration config);
}
