/*
 * Opens the device options dialog when a carousel item is long-pressed, but only for a real
 * device, not the add entry, and only while the fragment's connection state is admin.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;
import android.widget.AdapterView;

import com.ixvozo.libzen.ConnectionState;
import com.ixvozo.libzen.catalog.DeviceType2;
import com.ixvozo.libzen.dialogs.DeviceOptionsDialog;
import com.ixvozo.libzen.state.DeviceState;

class CarouselItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
	final DevicesFragment owner;

	CarouselItemLongClickListener(DevicesFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		
		DeviceState device = owner.deviceList.get(position);
		
		if (device != null && owner.connectionState == ConnectionState.admin &&
				device.getType() != DeviceType2.add) {

			// The dialog is created once and kept on the fragment, so later long presses reuse the
			// same instance.
			if (owner.deviceOptionsDialog == null) {
				owner.deviceOptionsDialog = new DeviceOptionsDialog();
			}
			
			if (!owner.deviceOptionsDialog.isVisible()) {
				owner.deviceOptionsDialog.setDevice(device);
				owner.deviceOptionsDialog.setListener(owner);
				
				// The dialog is shown only when hasDevice reports a device after setDevice.
				if (owner.deviceOptionsDialog.hasDevice()) {
					owner.showDeviceOptions(owner.deviceOptionsDialog);
				}
			}
		}
		
		// Returning false leaves the long press unconsumed.
		return false;
	}

}
