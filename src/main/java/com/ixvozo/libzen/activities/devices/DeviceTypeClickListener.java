/*
 * Click listener bound to one row of the device type list; it passes that row's fixed index to the
 * edit fragment's type selection.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;

class DeviceTypeClickListener implements android.view.View.OnClickListener {
	final EditDeviceFragment owner;
	final int index;

	DeviceTypeClickListener(EditDeviceFragment owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		owner.selectDeviceType(index);
	}

}
