/*
 * Listener that onStart attaches to a rename request that may still be pending under
 * ZEN_EDIT_DEVICE_ plus the device id. Success and failure are both handed to the edit fragment.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

final class EditDeviceBooleanListener implements PendingRequestListener<String> {
	final EditDeviceFragment owner;

	EditDeviceBooleanListener(EditDeviceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.debug("APPLOG", "EditDeviceRequestListener -> onRequestFailure");
		Logger.error(spiceException);
		
		owner.onEditDeviceFailed(spiceException);
	}

	@Override
	public void onRequestSuccess(String response) {
		Logger.debug("APPLOG", "EditDeviceRequestListener -> onRequestSuccess");
		
		owner.onEditDeviceSucceeded();
	}

	/**
	 * When no request is pending under that key, any cached result stored under it is removed.
	 */
	@Override
	public void onRequestNotFound() {		
		owner.spiceManager.removeDataFromCache(String.class, "ZEN_EDIT_DEVICE_" + owner.deviceId);
	}

}
