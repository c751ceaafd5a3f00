/*
 * Relays the result of a rename-device request to the devices fragment after logging it: failures
 * go to its rename-failure handler, and the new name goes to its success handler.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class RenameDeviceRequestListener implements RequestListener<String> {
	
	final DevicesFragment fragment;
	
	RenameDeviceRequestListener(DevicesFragment devicesFragment){
		this.fragment = devicesFragment;
	}
	
	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.debug("AVGZEN","RenameDeviceRequestListener -> onRequestFailure");
		this.fragment.onRenameDeviceFailure(spiceException);
	}

	@Override
	public void onRequestSuccess(String newDeviceName) {
		Logger.debug("AVGZEN","RenameDeviceRequestListener -> onRequestSuccess");
		// The name reaches the fragment exactly as the request returned it.
		this.fragment.onRenameDeviceSuccess(newDeviceName);
	}
	
}
