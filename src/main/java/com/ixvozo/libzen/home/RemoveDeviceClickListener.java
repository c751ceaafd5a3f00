/*
 * Handles the remove button. It logs a Cancel_invite analytics event labelled with the device type
 * name, or empty when none is set, then asks any set listener to remove the entry by invite email.
 */
package com.ixvozo.libzen.home;

import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;

class RemoveDeviceClickListener implements View.OnClickListener {
	final PendingFragment fragment;
	
	RemoveDeviceClickListener(PendingFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Analytics.trackEvent(
				fragment.getActivity(),
				"Add_device",
				"Cancel_invite",
				(fragment.deviceType != null) ? fragment.deviceType.name() : "", null);
		if (fragment.listener !=  null) {
			fragment.listener.removeDevice(fragment.inviteEmail);
		}
	}
}
