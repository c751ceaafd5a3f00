/*
 * Forwards a click to the AddDeviceFragment's onSmsInviteClicked handler.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
	final AddDeviceFragment owner;

	
	CancelClickListener2(AddDeviceFragment addDeviceFragment) {
		owner = addDeviceFragment;
	}

	@Override
	public void onClick(View v) {
		owner.onSmsInviteClicked();
	}
}
