/*
 * Seeds and maintains the app configuration held by ConfigStore, and drives its periodic refresh.
 * The constructor loads the bundled conf.properties and writes defaults on first run. When the
 * version code stored under "lrev" is lower than the installed one, it also merges in missing
 * default keys and flags an upgrade. onStart creates the recurring task and runs it at once after
 * an upgrade; when the task is due, onScheduledEvent sends the stored module versions, last
 * request hash and protocol number to the task runner. Command 39001 carries a new configuration,
 * which is applied, recorded and announced to the affected features before the next run is
 * scheduled. onCommand, onScheduledEvent and onLicenseChanged use recurringTask without a null
 * check, so onStart must run before them.
 */
package com.ixvozo.toolkit.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.resources.RawResources;
import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.FeatureRegistry;
import com.ixvozo.toolkit.ResourceOpener;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.recurringTasks.RecurringTask;
import com.ixvozo.toolkit.task.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFeature implements Feature {

	private ConfigStore store;
	private RecurringTask recurringTask;
	private boolean upgraded = false;
	private Context context;
	private FeatureRegistry registry;

	public ConfigFeature(final Context context, ConfigStore store,
			final FeatureRegistry registry) {
		this.store = store;
		this.context = context;
		this.registry = registry;
		// on first run initialize with default conf
		// this checks only the key names, not the values
		Properties defProps = loadProperties(context);

		// A JSONException while writing defaults is rethrown as IllegalStateException, so
		// construction fails.
		try {
			store.initDefaults(defProps);
		} catch (JSONException e) {
			Logger.logException(e);
			throw new IllegalStateException("could not initialize app conf", e);

		}

		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			int version = info.versionCode;
			SharedPreferences preferences = context.getSharedPreferences(
					"app_config_ft", Context.MODE_PRIVATE);
			// 0 means no version was ever recorded, which is why both sides must be positive
			// before an upgrade is assumed.
			int lastVersionCode = preferences.getInt("lrev", 0);
			// Example: stored 5 and installed 6 merges and sets upgraded. Stored 0 (first
			// install), or stored 7 with installed 6, takes the else-if branch and only records
			// the installed code.
			if (version > 0 && lastVersionCode > 0
					&& lastVersionCode < version) {
				// upgrade mode will add missing properties from the default
				// conf over the current installed
				store.mergeConfig(defProps);
				upgraded = true;
				preferences = context.getSharedPreferences(
						"app_config_ft", Context.MODE_PRIVATE);
				preferences.edit()
						.putInt("lrev", version).commit();
			} else if (version != lastVersionCode) {
				preferences.edit()
						.putInt("lrev", version).commit();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
	
	/** Whether the app's version code grew since the last start; cleared by onStart. */
	public boolean isUpgraded() {
		return upgraded;
	}

	public void notifyAllFeatures(){
		notifyFeatures(store.getConfigIds());		
	}

	/**
	 * Prefers the stream found at the given path and falls back to the raw resource when that
	 * lookup returns null or throws NotFoundException.
	 */
	@Deprecated
	private static Callable<InputStream> openConfigStream(Context context,
			int confid, String path) {

		Callable<InputStream> propertiesStream = null;

		try {
			propertiesStream = ResourceOpener.fromPath(path);
		} catch (Resources.NotFoundException ignore) {
		}

		if (propertiesStream == null) {
			propertiesStream = ResourceOpener.fromRawResource(context, confid);
		}

		return propertiesStream;
	}

	/**
	 * Any failure to open or read the defaults is wrapped in an Error; the stream is closed in
	 * finally, and close errors are ignored.
	 */
	static Properties loadProperties(Context context) {
		Callable<InputStream> propertiesOpener = openConfigStream(context,
				RawResources.conf, "res/raw/conf.properties");
		InputStream propertiesStream = null;
		Properties props = new Properties();

		try {
			propertiesStream = propertiesOpener.call();
			if (propertiesStream == null) {
				throw new IllegalStateException(
						"propertiesOpener returned null InputStream!");
			}

			props.load(propertiesStream);
		} catch (Exception e) {
			throw new Error(e);
		} finally {
			if (propertiesStream != null) {
				try {
					propertiesStream.close();
				} catch (IOException ignore) {
					// intentionally blank
				}
			}
		}

		return props;
	}

	/**
	 * 39000 is also ConfigRequestTask's task type and the target of the commands that task sends
	 * back.
	 */
	@Override
	public int getId() {
		return 39000;
	}

	@Override
	public void onStart(boolean justUpdatedFromOlderVersions) {
		recurringTask = new RecurringTask(context, "APPCONF",
				86400000L, true, true, 39000, false);

		// upgrade should trigger request for new configuration
		if (upgraded) {
			recurringTask.runNow(context);
			// Clearing the flag keeps a later onStart on the same instance from forcing another
			// run.
			upgraded = false;
		}
	}

	@Override
	public void onConfigUpdated(ConfigReader reader) {

	}

	@Override
	public void onCommand(Bundle msgData) {
		// A missing action key yields -1, which matches no case and is ignored.
		int action = msgData.getInt("__SAC2", -1);

		switch (action) {
		case 39001:
			String lastRequest = msgData.getString("lreq");
			String config = msgData.getString("conf");
			// Both the request hash and the configuration are needed; otherwise nothing is stored
			// and no next run is scheduled.
			if (TextUtils.isEmpty(lastRequest) || TextUtils.isEmpty(config)) {
				Logger.logError("bad parameters for new configuration");
			} else {
				List<String> features;
				try {
					features = store.applyConfigs(new JSONObject(config));
				} catch (JSONException e) {
					Logger.logException(e);
					// An unparsable configuration leaves lreq unchanged and schedules no next run.
					break;
				}

				SharedPreferences prefer = context.getSharedPreferences(
						"app_config_ft", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefer.edit();
				// These are the values onScheduledEvent sends with the next request, under the
				// keys ConfigRequestTask.initFromMessage reads. lpvr is read with a default of 1
				// until this writes 2.
				editor.putString("lreq", lastRequest);
				editor.putInt("lpvr", 2);
				editor.putLong("time", System.currentTimeMillis());
				editor.commit();

				recurringTask.scheduleNext(context);

				// Only the modules present in the received configuration are notified.
				notifyFeatures(features);
			}

			break;
		case 39002:
			recurringTask.scheduleNext(context);
			break;
		}
	}

	/**
	 * Ids are parsed as ints for the registry lookup. A non-numeric id or a failing feature is
	 * logged and the loop continues, and ids with no registered feature are skipped.
	 */
	private void notifyFeatures(List<String> features) {
		for (String feature : features) {
			try {
				int ftName = Integer.parseInt(feature);
				Feature ft = registry.getFeature(ftName);

				if (ft != null) {
					ft.onConfigUpdated(store);
				}
			} catch (Exception e) {
				Logger.logError("failed to notify ft " + feature);
				Logger.logException(e);
			}
		}
	}

	@Override
	public void onScheduledEvent(Bundle extras) {
		// A request is sent only when the task reports itself due; the incoming extras are then
		// replaced by the request data.
		if (recurringTask.isDue(context, extras)) {
			HashMap<String, Integer> versions = store.getConfigVersions();
			SharedPreferences preferences = context.getSharedPreferences(
					"app_config_ft", Context.MODE_PRIVATE);
			extras = new Bundle();
			extras.putSerializable("__SAD", versions);
			extras.putString("lreq", preferences.getString("lreq", ""));
			extras.putInt("lpvr", preferences.getInt("lpvr", 1));
			EventReporter.send(context, EventReporter.TASK_RUNNER,
					39000, extras);
		}
	}

	@Override
	public void onLicenseChecked(LicenseInfo license) {

	}

	@Override
	public void onLicenseChanged(LicenseInfo license, boolean premium) {
		// A license change forces an immediate configuration request.
		recurringTask.runNow(context);
	}

	@Override
	public void onDestroy() {
		// recurringTask stays null until onStart runs.
		if (recurringTask != null) {
			recurringTask.cancel(context);
		}
	}

	@Override
	public void registerTasks(List<Class<? extends Task>> taskRegistry) {
		// Registers ConfigRequestTask, whose getTaskType matches this feature's id.
		taskRegistry.add(ConfigRequestTask.class);
	}
}
