/*
 * Handles the resend button. It logs a Resend_invite analytics event labelled with the device type
 * name, or empty if unset, then passes the invite email and name to the listener if one is set.
 */
package com.ixvozo.libzen.home;

import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;

class ResendInviteClickListener implements View.OnClickListener {
	final PendingFragment fragment;
	
	ResendInviteClickListener(PendingFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Analytics.trackEvent(
				fragment.getActivity(),
				"Add_device",
				"Resend_invite",
				(fragment.deviceType != null) ? fragment.deviceType.name() : "", null);
		if (fragment.listener !=  null) {
			fragment.listener.resendInvite(fragment.inviteEmail, fragment.inviteName);
		}

	}
}
