/*
 * Listener that onStart attaches to a remove request that may still be pending under
 * ZEM_REMOVE_DEVICE plus the device id. Its outcome is forwarded to the edit fragment's remove
 * handlers.
 */
package com.ixvozo.libzen.activities.devices;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

class RemoveDeviceBooleanListener implements PendingRequestListener<String> {
	final EditDeviceFragment owner;

	RemoveDeviceBooleanListener(EditDeviceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		owner.onEditDeviceFailedAgain(spiceException);
	}

	@Override
	public void onRequestSuccess(String response) {
		owner.onRemoveDeviceSucceeded();
	}
	
	/**
	 * When no request is pending under that key, any cached remove result stored under it is
	 * dropped.
	 */
	@Override
	public void onRequestNotFound() {
		owner.spiceManager.removeDataFromCache(String.class, "ZEM_REMOVE_DEVICE" + owner.deviceId);
	}
}
