/*
 * Handles a tap on the settings screen's add-device button: it records an analytics event, then
 * asks the fragment to start adding a device.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;

class AddDeviceClickListener implements View.OnClickListener {
	final SettingsFragment fragment;

	AddDeviceClickListener(SettingsFragment settingsFragment) {
		fragment = settingsFragment;
	}

	@Override
	public void onClick(View v) {
		Analytics.trackEvent(fragment.getActivity(), "Main", "Add_device", "Tap", null);

		fragment.addDevice();
	}
}
