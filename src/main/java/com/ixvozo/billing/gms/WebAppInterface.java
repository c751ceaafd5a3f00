/*
 * Exposes methods that the purchase template's page script calls: open or close a popup, start a
 * purchase, and dump the cached billing configuration. popup keeps at most one
 * GmsWebViewDialogFragment added at a time in the popup field, which closePopup later dismisses.
 * subscribe parses a JSON parameter and picks its identifier with getUniqueId. It then looks up
 * the sellable in the configuration given at construction and starts a PurchaseTask. Finally it
 * logs events and sends a broadcast limited to the app's own package.
 */
package com.ixvozo.billing.gms;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ixvozo.billing.StoreType;
import com.ixvozo.billing.app.AvgBillingActivity;
import com.ixvozo.billing.app.DefaultBillingSettings;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.toolkit.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the javascript interface for the purchase template inner fragments
 * 
 */
public class WebAppInterface {
	private String templateName;
	private String originName;
	final private String testGroup;
	private AvgBillingActivity activity;
	private FragmentManager fragmentManager;
	private BillingConfiguration configuration;
	private GmsWebViewDialogFragment popup;

	public WebAppInterface(AvgBillingActivity activity, FragmentManager fm, BillingConfiguration configuration,
			String templateName, String originName, String testGroup) {
		this.activity = activity;
		fragmentManager = fm;
		this.configuration = configuration;
		this.templateName = templateName;
		this.originName = originName;
		this.testGroup = testGroup;
	}

	@JavascriptInterface
	public void popup(String url) {
		try {
			// A new dialog is created only when none exists or the previous one is no longer
			// added, so repeated calls while it is showing do nothing.
			if (popup == null || !popup.isAdded()) {
				popup = GmsWebViewDialogFragment.getInstance(url);
				popup.show(fragmentManager, GmsWebViewDialogFragment.TAG);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	@JavascriptInterface
	public void closePopup() {
		if (popup != null && popup.isAdded()) {
			popup.dismissAllowingStateLoss();
		}
	}

	@JavascriptInterface
	public void subscribe(String param) {
		if (TextUtils.isEmpty(param)) {
			Logger.error("billing: server returned a bad param on subscribe() method");
			return;
		}
		
		try {
			JSONObject obj = new JSONObject(param);
			String uniqueId = getUniqueId(obj);
			
			if (TextUtils.isEmpty(uniqueId)) {
				Logger.error("billing: unable to find uniqueId");
				return;
			}
			
			// findSellable compares the id with each sellable's getSku value; if nothing matches,
			// no purchase is started.
			ConfigurationSellable sellable = configuration.findSellable(uniqueId);
			if (sellable == null) {
				Logger.error("billing: unable to find a match for item with this uniqueId:" + uniqueId);
				return;
			}

			// The purchase starts before the analytics calls; the purchase event label joins
			// template name and id, so "main" and "gold" give "main_gold".
			new PurchaseTask(this, activity, activity, new DefaultBillingSettings()).execute(sellable);

			// log a purchase event
			AvgBillingActivity.logPurchaseEvent(activity, this.testGroup,
					"purchase_upgrade", (this.templateName + "_" + uniqueId),
					this.originName, 0);

			String paymentMethodName = sellable.getStore().getName() + "_Payment_Method";
			AvgBillingActivity.logEvent(activity, "IAB", "tap", paymentMethodName, 0);

			Intent intent = new Intent("tapped_upgrade_now_button");
			intent.putExtra("subscription item", sellable.getTitle());
			// Setting the package limits delivery of the broadcast to receivers in this app.
			intent.setPackage(activity.getPackageName());
			activity.sendBroadcast(intent);
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@JavascriptInterface
	public void dumpCache() {
		Logger.info("server called dumpCache()");
		new BillingConfigurationCache(activity).dumpCache();
	}

	
	/**
	 * Gets uniqueId parameter from supplied JSONObject instance
	 * @param obj
	 * @return Parameter value or empty String
	 */
	private String getUniqueId(JSONObject obj) {
		// optString returns an empty string for a missing key, so a missing market, sku or planId
		// all end as "" and make subscribe log and return.
		String market = obj.optString("market");
		
		String uniqueId = "";
		if (TextUtils.isEmpty(market)) {
			// we expect market to exist, return empty string
			uniqueId = "";
		} else if (StoreType.fromSymbol(market.charAt(0)) != null) {
			// Only the first character of market is checked: if StoreType recognizes it as a store
			// symbol the "sku" key is used, otherwise "planId".
			uniqueId = obj.optString("sku");
		} else {
			uniqueId = obj.optString("planId");
		}

		return uniqueId;
	}
}
