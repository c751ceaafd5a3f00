/*
 * Receives the result of the remove, cancel or unlink request sent by onRemove. Success starts a
 * fresh fetch of the device; failure clears the remove key and shows an error or logs out.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class RemoveDeviceStringListener implements RequestListener<String> {
	final EditDeviceFragment owner;

	RemoveDeviceStringListener(EditDeviceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.debug("APPLOG", "RemoveDeviceRequestListener -> onRequestFailure");

		owner.onEditDeviceFailedAgain(spiceException);
	}

	@Override
	public void onRequestSuccess(String response) {
		Logger.debug("APPLOG", "RemoveDeviceRequestListener -> onRequestSuccess");
		
		owner.onRemoveDeviceSucceeded();
	}
}
