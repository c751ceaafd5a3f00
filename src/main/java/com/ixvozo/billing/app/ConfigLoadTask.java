package com.ixvozo.billing.app;

import android.os.AsyncTask;

import com.ixvozo.billing.error.configuration.ConfigurationException;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.toolkit.logging.Logger;

import java.util.Collections;

import org.json.JSONObject;

/**
 * An {@link AsyncTask} implementation that parses or loads the billing configuration off the main thread after a response from the server,
 * and delivers it to the callback of the {@link BillingConfLoadHandler}.
 */
class ConfigLoadTask extends AsyncTask<Void, Void, BillingConfiguration> {

	final BillingConfLoadHandler owner;
	final int responseCode;
	final JSONObject serverJson;

	ConfigLoadTask(BillingConfLoadHandler owner, int responseCode, JSONObject serverJson) {
		this.owner = owner;
		this.responseCode = responseCode;
		this.serverJson = serverJson;
	}

	@Override
	protected BillingConfiguration doInBackground(Void... params) {
		return buildConfiguration(params);
	}

	@Override
	protected void onPostExecute(BillingConfiguration config) {
		deliverResult(config);
	}

	/**
	 * 200 parses the reply and caches it under "cver"; 304 refreshes the last-update time and
	 * reloads the cache; 400 yields an empty configuration built with false; any other code yields
	 * null.
	 */
	protected BillingConfiguration buildConfiguration(Void... params) {

		BillingConfiguration config = null;

		switch (responseCode) {

			case 200:
				// normal flow
				try {
					// BillingConfLoadHandler handles messages from
					// BillingCommClient
					config = owner.loader.parseConfiguration(serverJson);

					// If "cver" is missing or any step throws, nothing is saved and the result is
					// null.
					int cver = serverJson.getInt("cver"); // got the config
															// version
					owner.cache.saveConfiguration(config, cver);
				} catch (final Exception e) {
					Logger.error(e);
					config = null;
				}
				break;

			case 304:
				// no need to change config
				owner.cache.setLastUpdate(System.currentTimeMillis());
				try {
					config = owner.cache.loadConfiguration();
				} catch (final ConfigurationException e) {
					Logger.error(e);
				}
				break;

			case 400:
				config = new BillingConfiguration(false, Collections.emptyList());
				break;

			default:
				break;

		}

		return config;
	}

	/**
	 * Runs on the main thread; null is passed on for failures, as ConfigCallback allows.
	 */
	protected void deliverResult(BillingConfiguration config) {

		if (owner.callback != null) {
			owner.callback.onConfigLoaded(config);
		}

	}

}
