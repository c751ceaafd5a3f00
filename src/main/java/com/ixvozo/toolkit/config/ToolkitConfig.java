package com.ixvozo.toolkit.config;

import android.content.Context;

import com.ixvozo.toolkit.logging.Logger;

import org.json.JSONException;

/**
 * Loads the toolkit's settings at app start: on the first run, the config defaults of
 * conf.properties go into the config store, so the app reads them before the toolkit service runs.
 */
public final class ToolkitConfig {

	private ToolkitConfig() {
	}

	public static void load(Context context) {
		try {
			new ConfigStore(context).initDefaults(ConfigFeature.loadProperties(context));
		} catch (JSONException e) {
			Logger.logException(e);
		}
	}
}
