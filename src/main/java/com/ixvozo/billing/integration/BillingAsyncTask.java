/*
 * Runs one purchase on a background thread: it launches the purchase for the first product passed
 * to execute, through either a client given at construction or one it creates from the factory and
 * disposes afterwards. A BillingException from that flow is kept in a field and reported on the UI
 * thread through onPurchaseError once the background work ends.
 */
package com.ixvozo.billing.integration;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvozo.billing.BillingClient;
import com.ixvozo.billing.BillingListener;
import com.ixvozo.billing.BillingProduct;
import com.ixvozo.billing.BillingStoreFactory;
import com.ixvozo.billing.error.BillingException;
import com.ixvozo.toolkit.logging.Logger;

/**
 * This Async task will take care of the complete purchase flow including creating and disposing of the store client.
 */
public abstract class BillingAsyncTask<O extends BillingListener> extends AsyncTask<BillingProduct, Void, Void> {

	private Context context;
	private BillingStoreFactory storeFactory;
	private O item;
	private BillingException lastException;
	private BillingClient<O> store;

	/******************* implemented in sub-classes ********************/
	/**
	 * Handles the exception reported by the purchase flow.
	 */
	abstract protected void onPurchaseError(BillingException ex);

	/************** Constructors **************/

	public BillingAsyncTask(Context context, O item, BillingStoreFactory storeFactory) {
		// No client is given, so doInBackground creates one per run from storeFactory.
		this(context, item, null, storeFactory);
	}

	protected BillingAsyncTask(Context context, O item, BillingClient<O> store, BillingStoreFactory storeFactory) {
		this.context = context;
		this.item = item;
		this.store = store;
		this.storeFactory = storeFactory;
	}

	/********** Internal Implementation ***********/
	@Override
	protected Void doInBackground(BillingProduct... sellables) {

		Logger.report(context, 26000, "h - BT: 0 sel");
		if (sellables.length > 0) {
			// Marks a client created here, so only that one is disposed in finally; a client
			// passed to the constructor stays open for its owner.
			boolean tempStore = false;
			try {

				BillingProduct sellable = sellables[0];
				Logger.report(context, 26000, "h - BT: 1 sel" + (sellable == null ? "null" : sellable.getSku()));

				if (store == null) {
					// If createClient throws, tempStore is still false, so finally disposes
					// nothing.
					store = (BillingClient<O>) storeFactory.createClient(context, sellable.getStore());
					tempStore = true;
				}
				item.onPrePurchase(sellable);
				store.launchPurchase(sellable, item);
			} catch (BillingException ex) {
				// Kept rather than rethrown because onPurchaseError must run on the UI thread,
				// which onPostExecute provides through handleResult.
				lastException = ex;
			} finally {
				if (tempStore) {
					store.dispose();
				}
			}

		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		handleResult(result);
	}

	protected void handleResult(Void result) {
		if (lastException != null) {
			onPurchaseError(lastException);
		}

	}
}
