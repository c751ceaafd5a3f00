/*
 * Handles the save button: it records a Save tap in analytics, then runs saveDevice, which checks
 * the name and sends the rename.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;

class SaveClickListener implements android.view.View.OnClickListener {
	final EditDeviceFragment owner;

	SaveClickListener(EditDeviceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		
		Analytics.trackEvent(owner.getActivity(), "Device_settings", "Save", "Tap", null);
		
		owner.saveDevice();
	}

}
