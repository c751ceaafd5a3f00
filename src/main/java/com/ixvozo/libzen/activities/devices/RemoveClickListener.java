/*
 * Handles the remove button on the edit screen: it records a Remove_device tap, then asks the
 * fragment to show its remove confirmation dialog.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;

class RemoveClickListener implements android.view.View.OnClickListener {
	final EditDeviceFragment owner;

	RemoveClickListener(EditDeviceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Analytics.trackEvent(owner.getActivity(), "Device_settings", "Remove_device", "Tap", null);
		
		owner.showRemoveDialog();
	}

}
