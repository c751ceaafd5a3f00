package com.ixvozo.billing.gms;

import android.content.Context;

import com.ixvozo.billing.BillingActivity;
import com.ixvozo.billing.BillingStoreFactory;
import com.ixvozo.billing.error.BillingException;
import com.ixvozo.billing.integration.BillingAsyncTask;
import com.ixvozo.toolkit.logging.Logger;

/**
 * the task that runs the purchase of a sellable
 * 
 */
class PurchaseTask extends BillingAsyncTask<BillingActivity> {
	/**
	 * the javascript interface for the purchase template inner fragments
	 */
	final WebAppInterface webAppInterface;

	PurchaseTask(WebAppInterface webAppInterface, Context context, BillingActivity activity,
			BillingStoreFactory settings) {
		super(context, activity, settings);
		this.webAppInterface = webAppInterface;
	}

	@Override
	protected void onPurchaseError(BillingException e) {
		Logger.error(e);
	}
}
