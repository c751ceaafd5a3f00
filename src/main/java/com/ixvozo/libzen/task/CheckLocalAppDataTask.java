/*
 * Background task that asks DeviceOverview to refresh the current device's status. When that call
 * returns true, it broadcasts a ZEN_ADMIN update action through the application context.
 */
package com.ixvozo.libzen.task;

import android.content.Intent;
import android.os.AsyncTask;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.overview.DeviceOverview;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Class checks local app data, and sends an update broadcast if necessary
 */
public class CheckLocalAppDataTask extends AsyncTask<Void, Integer, Boolean> {

	@Override
	protected Boolean doInBackground(Void... params) {
		Logger.trace();

		try {
			if (DeviceOverview.refreshCurrentDeviceStatus(AVGZenApplication.getInstance().getZenDeviceId())) {

				Intent broadcastIntent = new Intent();
				broadcastIntent.setAction("com.ixvozo.zen.ZEN_ADMIN");
				broadcastIntent.putExtra("com.ixvozo.zen.ZEN_ADMIN.extra_action", "com.ixvozo.zen.ZEN_ADMIN.value_update");
				AVGZenApplication.getInstance().getApplicationContext().sendBroadcast(broadcastIntent);
			}
		} catch (Exception e) {
			Logger.warn("CheckLocalAppDataTask -> " + e.getMessage());
		}

		// Always true: failures in the refresh or the broadcast are only logged as warnings, so
		// callers cannot tell them apart from success.
		return true;
	}
}
