/*
 * Acts as a feature registered with the push-message manager passed to its constructor. An
 * incoming command bundle whose integer under "__SAC2" equals 24002 goes to handleAction, which
 * turns an "update" action into a broadcast carrying the device id. onStart records admin
 * activation in the app settings and sends an analytics event when the caller reports admin
 * rights. The remaining lifecycle callbacks do nothing.
 */
package com.ixvozo.libzen.campaigns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.gcm.GcmManager;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.Task;

import java.util.List;

public class AdminActionHandler implements Feature {

	@SuppressWarnings("unused")
	private Context context;

	public AdminActionHandler(Context context, GcmManager r) {
		// Keeps the application context rather than the caller's, so the handler is not tied to
		// the lifetime of whatever component built it.
		this.context = context.getApplicationContext();
		// With no manager the handler is not registered, so onCommand is then reached only by
		// direct calls.
		if (r != null) {
			r.register(this);
		}
	}

	@Override
	public void onCommand(Bundle arguments) {
		// The -1 stays when arguments are null, the key is missing or reading throws, and it falls
		// to the default branch, which only traces.
		int action = -1;
		try {
			if (arguments != null) {
				Logger.logWithTag("AVGZEN", "arguments = " + arguments.toString());
				action = arguments.getInt("__SAC2", -1);
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}

		Logger.logWithTag("AVGZEN", "action = " + action);
		switch (action) {
		case 24002:
			handleAction(arguments);
			break;
		default:
			Logger.trace();
			break;
		}
	}

	public void handleAction(Bundle data) {
		data.remove("__SAC");
		if (!data.containsKey("action")) {
			Logger.trace();
		} else {
			String action = data.getString("action");
			Logger.logWithTag("AVGZEN", "ZenAdminFeature->onAction_1: action is " + action);
			// Only "update" is acted on; any other action value is just traced.
			if (action.equals("update")) {
				Intent i = new Intent();
				i.setAction("com.ixvozo.zen.DeviceUpdated");
				// A missing device_id still sends the broadcast, with an empty string as the id.
				if (data.containsKey("device_id")) {
					i.putExtra("DeviceUpdated.device_id", data.getString("device_id"));
				} else {
					i.putExtra("DeviceUpdated.device_id", "");
				}
				context.sendBroadcast(i);
			} else {
				Logger.trace();
			}
		}
	}

	@Override
	public int getId() {
		return 29000;
	}

	@Override
	public void onScheduledEvent(Bundle data) {
	}

	@Override
	public void onLicenseChecked(LicenseInfo info) {
	}

	@Override
	public void onStart(boolean isAdmin) {
		if (isAdmin) {
			Logger.log("zen admin activated");
			AVGZenApplication.getAppSettings().setAdminActivated();
			Analytics.trackEvent(context, "Welcome", "get_started", "Tap", null);
		}
	}

	@Override
	public void onLicenseChanged(LicenseInfo info, boolean isTrial) {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void registerTasks(List<Class<? extends Task>> tasks) {
	}

	@Override
	public void onConfigUpdated(ConfigReader cr) {
	}

	
}
