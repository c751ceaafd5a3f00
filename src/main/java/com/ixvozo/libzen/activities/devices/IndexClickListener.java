/*
 * Binds one button to a fixed device-type index and passes that index to the fragment's
 * selectDeviceType on every click.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;

class IndexClickListener implements View.OnClickListener {
	final AddDeviceFragment owner;
	final int index;
	
	IndexClickListener(AddDeviceFragment addDeviceFragment, int selectedButton) {
		owner = addDeviceFragment;
		index = selectedButton;
	}
	
	@Override
	public void onClick(View v) {
		owner.selectDeviceType(index);
	}
}
