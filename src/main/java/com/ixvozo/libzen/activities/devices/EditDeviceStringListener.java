/*
 * Receives the result of a rename sent by saveDevice. Success goes to onEditDeviceSucceeded, which
 * fetches the device again; failure goes to onEditDeviceFailed, which clears the cache and may log
 * out.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

final class EditDeviceStringListener implements RequestListener<String> {
	
	final EditDeviceFragment owner;

	EditDeviceStringListener(EditDeviceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.debug("APPLOG", "EditDeviceRequestListener -> onRequestFailure");

		owner.onEditDeviceFailed(spiceException);
	}

	@Override
	public void onRequestSuccess(String response) {
		Logger.debug("APPLOG", "EditDeviceRequestListener -> onRequestSuccess");
		
		owner.onEditDeviceSucceeded();
	}
	
}
