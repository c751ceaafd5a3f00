/*
 * Contract for creating the store integration for a given store type and listener.
 */
package com.ixvozo.billing.integration;

import com.ixvozo.billing.BillingListener;
import com.ixvozo.billing.StoreType;

public interface StoreFactory {

	public BillingResultHandler createStore(StoreType store, BillingListener listener) ;
	
}
