/*
 * Launches AvgBillingActivity through BillingLauncher and logs a purchase_origin analytics event
 * naming the path taken: in_app_billing when the activity starts, web_playstore when marketing is
 * shown instead.
 */
package com.ixvozo.billing.app;

import android.content.Context;

import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingLauncher;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Used to launch billing activity:
 * 
 * <pre><code>
 * billingPurchaseFlow = new BillingPurchaseFlow(app, origin);
 * billingPurchaseFlow.launch(configuration);
 * </code></pre>
 */
public class BillingPurchaseFlow extends BillingLauncher {

	/**
	 * Defaults to the web view flow with no test group.
	 */
	public BillingPurchaseFlow(Context context, String fromWhere) {
		super(context, fromWhere, AvgBillingActivity.class, false, null);
	}
	
	public BillingPurchaseFlow(Context context, String fromWhere, boolean isDirectBilling, String testGroup){
		super(context, fromWhere, AvgBillingActivity.class, isDirectBilling, testGroup);
	}

	
	@Override
	protected void startBillingActivity(final BillingConfiguration configuration) {
		Logger.trace();
		logOrigin("in_app_billing");
		super.startBillingActivity(configuration);
	}

	@Override
	protected void showMarketing()  {
		logOrigin("web_playstore");
		super.showMarketing();
	}

	private void logOrigin(String label) {
		logPurchaseOrigin(getCameFrom(), label);
	}

	/**
	 * cameFrom goes out as the event origin and label as the third field; a non-empty test group
	 * is appended to the event name.
	 */
	public void logPurchaseOrigin(String cameFrom, String label) {
		Logger.trace();
		AvgBillingActivity.logPurchaseEvent(getContext(), getTestGroup(),
				"purchase_origin", cameFrom, label, 0);
	}

}
