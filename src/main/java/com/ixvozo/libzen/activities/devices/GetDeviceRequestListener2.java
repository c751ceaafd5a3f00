/*
 * Receives the result of a device-list request made from AddDeviceFragment. On failure it asks the
 * fragment to make sure the user is logged in. On success it hands the raw response text to a
 * DeviceJsonParseTask, with the fragment as its target.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.libzen.task.DeviceJsonParseTask;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class GetDeviceRequestListener2 implements RequestListener<String> {
	final AddDeviceFragment owner;
	
	
	GetDeviceRequestListener2(AddDeviceFragment addDeviceFragment) {
		owner = addDeviceFragment;
	}

	@Override
	public void onRequestFailure(SpiceException spiceexception) {
		Logger.warn("AddDeviceFragment: GetDeviceRequestListener -> onRequestFailure");
		owner.ensureLoggedIn();
	}

	@Override
	public void onRequestSuccess(String devices) {
		Logger.info("AVGZEN", "AddDeviceFragment: GetDeviceRequestListener -> onRequestSuccess");
		new DeviceJsonParseTask(devices, owner).execute();
	}
}
