/*
 * Hands the outcome of a device fetch to the devices fragment: a failure goes to its failure
 * handler with the exception, and the response goes to its parser.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class GetDeviceRequestListener implements RequestListener<String> {
	
	final DevicesFragment fragment;
	
	GetDeviceRequestListener(DevicesFragment devicesFragment){
		this.fragment = devicesFragment;
	}
	
	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.debug("AVGZEN","GetDeviceRequestListener -> onRequestFailure");
		this.fragment.onGetDeviceFailure(spiceException);
	}
	
	@Override
	public void onRequestSuccess(String deviceUpdate) {
		Logger.debug("AVGZEN","GetDeviceRequestListener -> onRequestSuccess");
		// The response string is passed on unparsed, so parseDevice does all of the decoding.
		this.fragment.parseDevice(deviceUpdate);
	}
	
}
