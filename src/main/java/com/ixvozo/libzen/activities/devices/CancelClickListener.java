/*
 * Handles the back button on the device settings screen: it records a Cancel tap in analytics,
 * then closes the host activity without saving anything.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;

class CancelClickListener implements android.view.View.OnClickListener {
	final EditDeviceFragment owner;

	CancelClickListener(EditDeviceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		
		Analytics.trackEvent(owner.getActivity(), "Device_settings", "Cancel", "Tap", null);
		
		owner.getActivity().finish();
	}

}
