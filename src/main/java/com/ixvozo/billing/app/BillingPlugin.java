/*
 * Keeps the saved purchase state in step with the stores. A RecurringTask created in onStart
 * drives onScheduledEvent at most once a day: with no stored sellables it requests the market list
 * through BillingCommClient and SellablesHandler, otherwise it starts a PurchaseCheckTask, whose
 * result comes back to handleActivePurchase or handleInactive. Those record the purchase, ask the
 * server about an unknown SKU, or reset purchase data, and reschedule the task. onStart must run
 * before onScheduledEvent, onCommand and these handlers, since they use recurringTask without a
 * null check. The "billing" preferences, including "purchased" and "sellables_by_store", are
 * shared with PurchaseCheckTask and SellablesHandler.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;

import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.billing.BillingStoreFactory;
import com.ixvozo.billing.StoreType;
import com.ixvozo.billing.error.configuration.ConfigurationException;
import com.ixvozo.billing.fortumo.FortumoCodeRequest;
import com.ixvozo.billing.fortumo.FortumoPreferences;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.billing.oem.OemPrefs;
import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.recurringTasks.RecurringTask;
import com.ixvozo.toolkit.task.Task;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Performs operations related to in-app billing: <br/>
 * (1) Upon recurring schedule (once a day): requests the sellables configuration from the server if none is stored, else checks the stores
 * for an active purchase.<br/>
 * (2) Checks the stores for an active purchase on request.<br/>
 *
 * In case of no active purchase with a saved purchase, the purchase data is reset.
 */
public class BillingPlugin implements Feature {

	/**
	 * Null until onStart creates it.
	 */
	private RecurringTask recurringTask;

	/**
	 * Package-private so PurchaseCheckTask can read the store factory, context and preferences.
	 */
	final BillingStoreFactory store;
	final Context context;
	final SharedPreferences prefs;

	private final long updateIntervalMs;
	private final Handler handler;

	public BillingPlugin(Context context, ConfigReader configReader) {
		this.context = context;
		prefs = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
		store = new DefaultBillingSettings();

		// 1000 × 60 × 60 × 24 = 86,400,000 ms, one day.
		updateIntervalMs = 1000 * 60 * 60 * 24L; // in milliseconds

		// Receives the answer to the reset request posted by resetPurchaseData.
		handler = new LicenseCheckHandler(this);

		configReader.loadConfig(26000, OemPrefs.getPrefs(context));

	}

	/**
	 * check if there is an active purchase
	 */

	private void startPurchaseCheck() {
		Logger.report(context.getApplicationContext(), 26000, "c - BF: 27/1/2016 (2): CLP");
		new PurchaseCheckTask(this).execute();
	}

	/**
	 * Entries that are not JSON objects are skipped, and a null array gives an empty result;
	 * optString yields "" for a missing key, so such entries are kept with empty values.
	 */
	BillingParams[] parseSkus(JSONArray jsonArray) {
		List<BillingParams> skus = new ArrayList<BillingParams>();

		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.optJSONObject(i);
				if (json != null) {
					String sku = json.optString("sku");
					String iapSku = json.optString("t");
					if (sku != null && iapSku != null) {
						skus.add(new BillingParams(sku, iapSku));
					}
				}
			}
		}
		return skus.toArray(new BillingParams[skus.size()]);
	}

	/**
	 * Handles active subscription
	 *
	 * @param receivedPurchase
	 *            - the active purchase that was found
	 */
	protected void handleActivePurchase(BillingPurchase receivedPurchase) {

		LicenseInfo l = LicenseManager.getLicense();
		Logger.report(context.getApplicationContext(), 26000,
				"c - BF: 5 Act enter, l: " + (l == null ? "null" : l.status));

		boolean pro = false;

		// With a saved purchase and a pro license there is nothing to record, only a reschedule.
		if (prefs.getBoolean("purchased", false)) {
			if (l != null && l.isPro()) {
				pro = true;
				recurringTask.reschedule(context);
			}
		}

		// no saved purchase, or the license is not pro

		if (!pro) {
			BillingConfigurationCache cache = new BillingConfigurationCache(context);
			BillingConfiguration config = null;
			try {
				config = cache.loadConfiguration();
			} catch (ConfigurationException e) {
				Logger.error(e);
			}

			if (config != null) {

				// The purchase is matched to a sellable by its name.
				ConfigurationSellable sellable = config.findSellable(receivedPurchase.getName());

				if (sellable != null) {
					String sellable2 = sellable.getSku2();
					PurchaseRecorder purchaseRecorder = new PurchaseRecorder(context.getApplicationContext());
					// Records the sellable's second SKU and store, then the early return skips the
					// server request below.
					purchaseRecorder.recordPurchase(sellable2, sellable.getStore());

					recurringTask.reschedule(context);
					Logger.report(context.getApplicationContext(), 26000,
							"c - BF: 2 Act " + Logger.mask(sellable2));
					return;
				}

			}

			Logger.report(context.getApplicationContext(), 26000,
					"c - BF: 6 Act noconf, isCurConf==null?: " + (config == null));
			// No configuration or no matching sellable: the server is asked about this SKU and
			// LicenseHandler gets the reply; the recurring task is not rescheduled on this path.
			BillingCommClient.requestSku(context.getApplicationContext(), receivedPurchase.getName());

		}
	}

	protected void handleInactive() {

		LicenseInfo l = LicenseManager.getLicense();
		Logger.report(context.getApplicationContext(), 26000,
				"c - BF: 3 Inact, l: " + (l == null ? "null" : l.status));

		// Inactive
		if (prefs.getBoolean("purchased", false)) {
			// Runs only when a purchase was saved: the data is reset, the flag cleared, and
			// "market" and "imsi" are removed from "sprtmxtrprmts".
			resetPurchaseData();
			prefs.edit().putBoolean("purchased", false).commit();
			SharedPreferences sprtmxtrPrmtrsPrefs = context.getSharedPreferences("sprtmxtrprmts", Context.MODE_PRIVATE);
			sprtmxtrPrmtrsPrefs.edit().remove("market").remove("imsi").commit();

		}

		// Rescheduled whether or not a saved purchase was reset.
		recurringTask.reschedule(context);
	}

	protected BillingPurchase findActivePurchase(List<BillingPurchase> purchases) {

		BillingPurchase ret = null;

		// Returns the first active purchase in list order, or null for an empty list or when none
		// is active.
		for (BillingPurchase purchase : purchases) {
			if (purchase.isActive()) {
				ret = purchase;
				break;
			}
		}

		return ret;

	}

	/**
	 * Clears the stored sellables and requests a reset of the activation; the result is delivered to the
	 * {@link LicenseCheckHandler}.
	 */
	private void resetPurchaseData() {

		// An empty string makes the next scheduled run fetch the markets again, the same as a
		// missing key.
		context.getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE).edit()
				.putString("sellables_by_store", "").commit();

		Bundle b = new Bundle();
		// The reply goes to LicenseCheckHandler, which passes the current license to
		// onLicenseChanged.
		b.putParcelable("__SAH", new Messenger(handler));
		EventReporter.post(context, 5000, 5003, b);

		Logger.report(context, 26000, "c - BF: 1 Sec");
	}

	@Override
	public int getId() {
		return 26000;
	}

	@Override
	public void onStart(boolean justUpdatedFromOlderVersions) {
		recurringTask = new RecurringTask(context, "billing", updateIntervalMs, true, false, 26000, true);

		updateAppVersion();
	}

	private void updateAppVersion() {
		try {
			// Any error, such as a missing version name, is only logged and leaves the stored
			// version unchanged.
			String curAppVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName.trim();

			// A version change clears the sellables, so the next scheduled run fetches them again.
			if (!curAppVersion.equals(prefs.getString("appVersion", "").trim())) {
				// new version of the app: clear the stored sellables
				prefs.edit().putString("appVersion", curAppVersion).remove("sellables_by_store").commit();
			}
		} catch (Exception e) {
			Logger.errorMessage(e.getMessage());
		}

	}

	@Override
	public void onScheduledEvent(Bundle params) {

		if (recurringTask.shouldRun(context, params)) {
			if (prefs.getString("sellables_by_store", "").equals("")) {
				// Only the Fortumo market is requested.
				String[] markets = { String.valueOf(StoreType.FORTUMO.getSymbol()) };
				BillingCommClient.requestMarkets(context, markets, new SellablesHandler(context));
			} else {
				startPurchaseCheck();
			}
		}
	}

	// stops the recurring task
	@Override
	public void onDestroy() {
		if (recurringTask != null) {
			recurringTask.cancel(context);
		}
	}

	@Override
	public void onCommand(Bundle params) {
		// -1 when the key is absent, which falls to the default branch.
		int AECmd = params.getInt("__SAC2", -1);

		switch (AECmd) {
		case 26001:
			Logger.info("got check-lic-purchase message");
			startPurchaseCheck();
			break;

		case 26002:
			Logger.info("got daily update success message");
			// Reschedules without running a purchase check.
			recurringTask.reschedule(context);
			break;

		default:
			Logger.unexpected();
		}
	}

	@Override
	public void registerTasks(List<Class<? extends Task>> taskList) {
		taskList.add(BillingCommClient.class);
		taskList.add(FortumoCodeRequest.class);
		taskList.add(LicenseVerifyRequest.class);
	}

	@Override
	public void onConfigUpdated(ConfigReader configReader) {
		configReader.loadConfig(26000, OemPrefs.getPrefs(context));

		// Fortumo stays enabled when the key is absent.
		boolean isUseFortumo = configReader.getBoolean(26000, "is_use_fortumo", true);
		FortumoPreferences fortumoPrefs = new FortumoPreferences(context);
		fortumoPrefs.setUseFortumo(isUseFortumo);

	}

	@Override
	public void onLicenseChanged(LicenseInfo licInfo, boolean isAdvanced) {
		Intent intent = new Intent();
		intent.setAction("com.ixvozo.LICENSE_CHANGED");
		// "ispro" is false for a null license.
		intent.putExtra("ispro", licInfo != null && licInfo.isPro());
		context.sendBroadcast(intent);
	}

	@Override
	public void onLicenseChecked(LicenseInfo licenseInfo) {

	}

}
