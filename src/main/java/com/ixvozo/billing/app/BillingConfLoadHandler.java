package com.ixvozo.billing.app;

import android.os.Handler;
import android.os.Message;

import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.BillingConfigurationManager;
import com.ixvozo.toolkit.logging.Logger;

import org.json.JSONObject;

/**
 *
 * A {@link Handler} implementation that supports parsing and saving of the billing configuration response.<br />
 * <br />
 *
 * NOTE: objects of this class will not be garbage-collected until the AsyncTask that was started as a result of them
 * receiving a Message completes.
 *
 */

public class BillingConfLoadHandler extends Handler {

	/**
	 * May be null; ConfigLoadTask then drops the result.
	 */
	ConfigCallback callback;
	BillingConfigurationCache cache;
	BillingConfigurationManager loader;

	public BillingConfLoadHandler(BillingConfigurationManager loader, BillingConfigurationCache cache) {

		this.loader = loader;
		this.cache = cache;
	}

	/**
	 * Each message starts its own ConfigLoadTask, so parsing and cache writes run off this
	 * handler's thread.
	 */
	@Override
	public void handleMessage(Message msg) {
		if (msg == null) {
			Logger.warn("BillingConfLoadHandler msg is null");
		} else {
			int responseCode = msg.what;
			JSONObject serverJson = (JSONObject) msg.obj; // can be null, e.g. for
															// error and
															// not-modified
															// responses

			Logger.info("BillingConfLoadHandler: serverJson is: " + (serverJson != null ? serverJson.toString() : "null"));

			processResponse(responseCode, serverJson);
		}
	}

	/**
	 * Read only when the task finishes, so it must be set before a reply has been processed.
	 */
	public void setCallback(ConfigCallback callback) {
		this.callback = callback;
	}

	private void processResponse(int responseCode, JSONObject serverJson) {

		new ConfigLoadTask(this, responseCode, serverJson).execute();
	}

}
