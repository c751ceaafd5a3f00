/*
 * Opens the device editor when a row of the settings device list is tapped. It reads the tapped
 * device's id and platform from the fragment's deviceList and logs a tap event whose action names
 * the platform. It then starts EditActivity with the id as an extra.
 */
package com.ixvozo.libzen.activities.devices;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvozo.libzen.activities.EditActivity;
import com.ixvozo.libzen.catalog.Platform2;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
	final SettingsFragment fragment;

	DeviceItemClickListener(SettingsFragment settingsFragment) {
		fragment = settingsFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
		String id = null;
		Platform2 platform = null;
		try {
			id = fragment.deviceList.get(position).getId();
			platform = fragment.deviceList.get(position).getPlatform();
		} catch (Exception e) {
			// A failed lookup leaves id and platform null. The event is then logged with an empty
			// action, and EditActivity starts without an id extra.
			Logger.error(e);
		}

		String platformName = "";
		if (null != platform) switch (platform) {
			case android:
				platformName = "Android_device";
				break;
			case windows:
				platformName = "PC_device";
				break;
			case mac:
			case ios:
				platformName = "Mac_device";
				break;
			default:
				break;
		}
		Analytics.trackEvent(fragment.getActivity(), "Settings", platformName, "Tap", null);

		Intent intent = new Intent(fragment.getActivity(), EditActivity.class);
		if (null != id) {
			intent.putExtra("edit.device.id", id);
		}
		fragment.startActivity(intent);
	}

}
