/*
 * Handles the add-device button on the home screen: it logs a Main Add_device tap to analytics,
 * then starts the fragment's add-device flow.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;

class HomeAddDeviceClickListener implements android.view.View.OnClickListener {
	final DevicesFragment owner;

	HomeAddDeviceClickListener(DevicesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		
		Analytics.trackEvent(owner.getActivity(), "Main", "Add_device", "Tap", null);
		
		owner.onAddDevice();
	}

}
