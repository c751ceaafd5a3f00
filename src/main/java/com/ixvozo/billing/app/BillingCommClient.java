/*
 * Builds billing-server requests from a Bundle of request parameters and relays each response back
 * through a Messenger stored in that Bundle. The static entry points (fetchConfig/loadConfig,
 * requestSku, requestMarkets) fill a Bundle whose "confKey" selects the request kind and post it
 * through EventReporter with 26001, the value getTaskType returns. initFromMessage then takes that
 * Bundle, isReady fills payload with device info and resultData with kind-specific parameters, and
 * onResult or onEmpty forwards a code and JSON to the callback. requestParams is shared by these
 * steps, so initFromMessage must succeed before isReady, onResult, onEmpty or sendResult run. For
 * configuration loads, loadConfig first decides whether the cached configuration can be delivered
 * without a request.
 */
package com.ixvozo.billing.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import com.ixvozo.billing.BillingSnapshot;
import com.ixvozo.billing.error.configuration.ConfigurationException;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.BillingConfigurationManager;
import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.ads.ocm.OverlayCampaignManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.DeviceInfoCollector;
import com.ixvozo.toolkit.task.Task;
import com.ixvozo.toolkit.task.TaskPriority;
import com.ixvozo.toolkit.zen.ZenSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link Task} implementation for communicating with the billing servers in order to get or update the subscription plans.
 */
public class BillingCommClient extends Task {

	/**
	 * Request kinds, carried in the "confKey" entry of the request Bundle; getCode and isReady
	 * switch on them.
	 */
	private static final int AE_BILLING_REQ_MSG = 2;
	private static final int PR_BILLING_REQ_MSG = 5;
	private static final int MARKETS_REQ_MSG = 23;

	/**
	 * Set by initFromMessage; every later step reads it without a null check.
	 */
	private Bundle requestParams;

	@Override
	public boolean isEnabled(Context context) {
		return false;
	}

	@Override
	public TaskPriority createRequest() {
		return TaskPriority.ASAP;
	}

	@Override
	public int getTaskType() {
		return 26001;
	}

	@Override
	public String getPath() {
		return null;
	}

	@Override
	public boolean initFromMessage(Context context, Message msg) {
		// A non-null msg.obj that is not a Bundle throws ClassCastException here; a null one makes
		// the task refuse the message.
		requestParams = (Bundle) msg.obj;

		return requestParams != null;
	}

	@Override
	public boolean shouldExecute(Context context) {
		return false;
	}

	@Override
	public boolean onResult(Context context, Object response) {

		boolean success = true;

		// Anything other than a JSONObject is reported as 400 with no JSON, which ConfigLoadTask
		// turns into an empty configuration.
		if (!(response instanceof JSONObject)) {
			Logger.info("bad response");
			// bad response
			sendResult(400, null);
			success = false;
		} else {
			JSONObject json = (JSONObject) response;
			// A response without an "httpCode" field counts as 200.
			int httpCode = json.optInt("httpCode", 200);

			// Only a successful configuration request records state; SKU and market responses are
			// forwarded unchanged.
			if (getCode() == AE_BILLING_REQ_MSG) {
				if (httpCode == 200) { // storing data in
										// Shared
										// Preference
					SharedPreferences prefs = context.getSharedPreferences(
							"billing", Context.MODE_PRIVATE);

					SharedPreferences.Editor prefsEditor = prefs.edit();

					// Bundle.getInt returns 0 when the key is absent, so a request sent without a
					// campaign id stores 0.
					prefsEditor.putInt("cached_campaign_id", requestParams.getInt("campaignId"));

					String extraData = BillingSnapshot.toJson(context);
					prefsEditor.putString("extraData", extraData);
					prefsEditor.putBoolean("should_dump_cache", false);

					prefsEditor.commit();
					// Login state is written to a separate preferences file from the "billing" one
					// above.
					context.getSharedPreferences("new_billing_prefs", Context.MODE_PRIVATE).edit().putBoolean("connected_to_ua",
							ZenSettings.isLoggedIn(context)).commit();
					Logger.info("BillingCommClient, saving campignId: " + requestParams.getInt("campaignId") + " extra params: " + extraData);
				}
			}
			// The server's own code is passed on, so callbacks can tell 200 from other codes.
			sendResult(httpCode, json);
			success = true;

		}
		return success;
	}

	@Override
	public void onEmpty(Context context) {
		// 304 makes ConfigLoadTask keep the cached configuration and refresh its last-update time.
		sendResult(304, null);
	}

	public void sendResult(int code, JSONObject json) {
		// Without a Messenger the result is dropped; a RemoteException is only logged.
		Messenger callbackMsger = requestParams.getParcelable("extra_messanger_callback");

		if (callbackMsger != null) {
			// what carries the code and obj the JSON, which is null for 400 and 304.
			Message result = Message.obtain(null, code, 0, 0, json);
			try {
				callbackMsger.send(result);
			} catch (RemoteException e) {
				Logger.error(e);
			}
		}
	}

	@Override
	public boolean isReady(Context context, JSONArray jsonArray) {
		boolean success = true;
		JSONObject deviceInfo = new JSONObject();

		// If collection fails, nothing else is added and false is returned.
		success = DeviceInfoCollector.collect(context, deviceInfo);

		if (success) {
			try {
				deviceInfo.put("pver", "2");

				Configuration config = context.getResources().getConfiguration();

				try {
					deviceInfo.put("dpi", context.getResources().getDisplayMetrics().density);
					deviceInfo.put("tablet", isTablet(config));

					// smallestScreenWidthDp exists only from API 13.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
						deviceInfo.put("sw", config.smallestScreenWidthDp);
					}

				} catch (JSONException e) {
					Logger.error(e);
					return false;
				}

				JSONObject params = new JSONObject();

				params.put("pver", "2");

				try {
					TelephonyManager tm = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					// A missing telephony service or any error only omits "simAvailable"; the
					// request still goes out.
					params.put("simAvailable",
							tm.getSimState() == TelephonyManager.SIM_STATE_READY);
				} catch (Exception e) {
					Logger.error(e);
				}

				// A missing confKey defaults to the configuration kind; an unknown value adds no
				// kind-specific fields.
				switch (requestParams.getInt("confKey", AE_BILLING_REQ_MSG)) {
				case AE_BILLING_REQ_MSG:
					deviceInfo.put("login", ZenSettings.isLoggedIn(context));
					// The campaign id is sent only when positive, so the 0 that loadConfig sets
					// for an expired rule is left out.
					if (requestParams.getInt("campaignId") > 0) {
						params.put("campaignId", requestParams.getInt("campaignId"));
					}
					break;

				case PR_BILLING_REQ_MSG:
					params.put("sku", requestParams.getString("extra_sku"));
					break;

				case MARKETS_REQ_MSG:
					JSONArray marketsArray = new JSONArray();
					String[] markets = requestParams.getStringArray("markets");
					// Assumes the "markets" array is present, as requestMarkets puts it.
					for (String market : markets) {
						marketsArray.put(market);
					}
					params.put("markets", marketsArray);
					break;
				}

				Bundle contentExtraParams = requestParams.getBundle("contentExtraParams");
				// The extra keys are copied after the kind-specific ones, so a same-named key such
				// as "sku" replaces the earlier value.
				if (contentExtraParams != null && contentExtraParams != Bundle.EMPTY) {
					for (String key : contentExtraParams.keySet()) {
						params.put(key, contentExtraParams.get(key));
					}
				}

				// Device info goes out as the payload and the request parameters as resultData,
				// both fields inherited from Task.
				payload = deviceInfo;
				resultData = params;

			} catch (JSONException e) {
				Logger.error(e);
				return false;
			}
		}

		return success;
	}

	@SuppressLint("NewApi")
	private static boolean isTablet(Configuration config) {
		boolean isTablet = false;

		// Below API 11 the result is false, on API 11–12 it is true, and later the smallest width
		// decides: 720dp gives a tablet, 360dp does not.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
				isTablet = true;
			} else {
				try {
					isTablet = config.smallestScreenWidthDp >= 600;
				} catch (Throwable e) {
					Logger.warn("Device not supporting context.getResources().getConfiguration(). Due to that we know that it is not a Tablet.");
				}
			}
		}

		return isTablet;
	}

	@Override
	public int getCode() {
		// An absent or unrecognised confKey, or no Bundle yet, yields the configuration kind.
		int result = AE_BILLING_REQ_MSG;
		if (requestParams != null) {
			int confKey = requestParams.getInt("confKey", AE_BILLING_REQ_MSG);
			if (confKey == AE_BILLING_REQ_MSG || confKey == PR_BILLING_REQ_MSG || confKey == MARKETS_REQ_MSG) {
				result = confKey;
			}
		}

		return result;
	}

	/**
	 * Queues a configuration request to the billing server. The given
	 * {@link ConfigCallback} receives the resulting configuration.
	 * 
	 * @param context
	 *            An instance of {@link Context}
	 * @param campaignId
	 *            can be null if there isn't one.
	 * @param extraParams
	 *            some more info to sent in the request
	 * @param callback
	 *            receives the response configuration.
	 * @param cache
	 *            The current cache to save/load the configuration to/from.
	 */

	private static void sendConfigRequest(Context context, Integer campaignId, Bundle extraParams, ConfigCallback callback, BillingConfigurationCache cache) {

		// Each request gets its own loader and handler; the handler's Messenger becomes the
		// callback that receives the result.
		BillingConfigurationManager loader = new BillingConfigurationManager(context, new DefaultBillingSettings());

		Handler handler = new BillingConfLoadHandler(loader, cache);
		((BillingConfLoadHandler) handler).setCallback(callback);

		Context appContext = context.getApplicationContext();

		Bundle b = new Bundle();
		b.putBoolean("isUI", true);
		if (handler != null) {
			b.putParcelable("extra_messanger_callback", new Messenger(handler));
		}
		if (campaignId != null) {
			b.putInt("campaignId", (int) campaignId);
		}
		if (extraParams != null && extraParams != Bundle.EMPTY) {
			b.putBundle("contentExtraParams", extraParams);
		}
		b.putInt("confKey", AE_BILLING_REQ_MSG);
		EventReporter.post(appContext, EventReporter.TASK_RUNNER, 26001, b);

	}

	public static void fetchConfig(Context contnxt, ConfigCallback callback) {
		// Starting at 1 allows two dump-and-reload rounds (at 1 and at 0) before
		// deliverCachedConfig gives up at -1.
		loadConfig(contnxt, callback, 1);
	}

	public static void loadConfig(Context context, ConfigCallback callback, int uncachedRetries) {

		BillingConfigurationCache cache = new BillingConfigurationCache(context);
		Integer campaignId = OverlayCampaignManager.getLastBillingRuleId(context);

		// -2 means no expiry; any other value earlier than now resets the campaign id, e.g. expiry
		// 1000 with now 5000 gives 0.
		long expirationDate = OverlayCampaignManager.getLastBillingRuleEda(context);
		long nowDate = System.currentTimeMillis();

		if (expirationDate != -2L && expirationDate < nowDate) {
			campaignId = 0;
		}

		boolean isExpired = cache.isCacheInvalid(context, campaignId);
		boolean isEligibilityChanged = BillingSnapshot.isDifferent(context, cache);

		Logger.info("isStale: " + isExpired + ", shouldRequestJson: " + isEligibilityChanged);

		// request a fresh configuration when the cache is stale or the eligibility changed, else use the cache
		if (isExpired || isEligibilityChanged) {
			// The snapshot Bundle goes out as contentExtraParams, whose keys isReady copies into
			// the request.
			Bundle extraParams = BillingSnapshot.load(context);
			Logger.info("extraParams: " + extraParams);
			sendConfigRequest(context, campaignId, extraParams, callback, cache);
		} else if (callback != null) {
			deliverCachedConfig(context, callback, uncachedRetries, cache);
		}
	}

	private static void deliverCachedConfig(Context context, ConfigCallback callback, int uncachedRetries, BillingConfigurationCache cache) {

		BillingConfiguration cachedConfig = null;
		try {
			cachedConfig = cache.loadConfiguration();

			// A configuration without JSON is treated the same as no cached configuration.
			if ((cachedConfig == null) || (cachedConfig.json == null)) {
				if (uncachedRetries >= 0) {
					Logger.warn("BillingCommClientwe got a null response from the cache, dump it and retry");
					cache.dumpCache();
					loadConfig(context, callback, uncachedRetries - 1);
				} else {
					// On the final failure the callback is never invoked.
					Logger.warn("BillingCommClientreturned null response!");
				}
			} else {
				Logger.info("BillingCommClient cache data is: " + cachedConfig.json.toString());
				callback.onConfigLoaded(cachedConfig);
			}
		} catch (ConfigurationException e) {
			Logger.error(e);
			// The callback gets null if loadConfiguration itself threw.
			callback.onConfigLoaded(cachedConfig);
		}
	}

	public static void requestSku(Context context, String sku) {

		Bundle params = new Bundle();

		// LicenseHandler receives the server's answer for this SKU.
		Handler h = new LicenseHandler(context);
		params.putBoolean("isUI", true);
		params.putParcelable("extra_messanger_callback", new Messenger(h));
		params.putString("extra_sku", sku);
		params.putInt("confKey", PR_BILLING_REQ_MSG);
		EventReporter.post(context, EventReporter.TASK_RUNNER, 26001, params);
	}

	public static void requestMarkets(Context context, String[] markets, Handler handler) {

		Bundle params = new Bundle();

		params.putBoolean("isUI", true);
		// The caller's handler receives the raw code and JSON.
		params.putParcelable("extra_messanger_callback", new Messenger(handler));
		params.putStringArray("markets", markets);
		params.putInt("confKey", MARKETS_REQ_MSG);
		EventReporter.post(context, EventReporter.TASK_RUNNER, 26001, params);
	}

}
