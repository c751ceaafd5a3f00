/*
 * Relays the result of a remove-device request to the devices fragment after logging it: failures
 * go to its remove-failure handler, and the returned string goes to its success handler.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class RemoveDeviceRequestListener implements RequestListener<String> {
	
	final DevicesFragment fragment;
	
	RemoveDeviceRequestListener(DevicesFragment devicesFragment){
		this.fragment = devicesFragment;
	}
	
	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.debug("AVGZEN","RemoveDeviceRequestListener -> onRequestFailure");
		this.fragment.onRemoveDeviceFailure(spiceException);
	}
	
	@Override
	public void onRequestSuccess(String deviceName) {
		Logger.debug("AVGZEN","RemoveDeviceRequestListener -> onRequestSuccess");
		// The string returned by the request is passed on unchanged as the device name.
		this.fragment.onRemoveDeviceSuccess(deviceName);
	}
	
}
