/*
 * Maps a store type to its integration, giving each the factory's context and the caller's
 * listener.
 */
package com.ixvozo.billing.integration;

import android.content.Context;

import com.ixvozo.billing.BillingListener;
import com.ixvozo.billing.StoreType;
import com.ixvozo.billing.fortumo.FortumoIntegration;
import com.ixvozo.billing.playstore.PlaystoreAdapter;

public class DefaultStoreFactory implements StoreFactory {
	protected Context context;

	public DefaultStoreFactory(Context context) {
		super();
		
		this.context = context;
	}

	@Override
	public BillingResultHandler createStore(StoreType store, BillingListener listener) {
		BillingResultHandler storeClient;
		// Only FORTUMO and GOOGLE have an integration; any other type returns null, and a null
		// store throws NullPointerException at the switch.
		switch (store) {
		case FORTUMO:
			storeClient = new FortumoIntegration(context, listener);
			break;
		case GOOGLE:
			storeClient = new PlaystoreAdapter(context,listener);
			break;
		default:
			storeClient = null;
		}
		return storeClient;
	}
}
