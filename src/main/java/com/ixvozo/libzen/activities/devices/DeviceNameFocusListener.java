/*
 * Records an analytics event each time the device name field gains focus; losing focus records
 * nothing.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;

class DeviceNameFocusListener implements android.view.View.OnFocusChangeListener {
	final EditDeviceFragment owner;

	DeviceNameFocusListener(EditDeviceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			Analytics.trackEvent(owner.getActivity(), "Device_settings", "Device_name", "Tap", null);
		}
		
	}
}
