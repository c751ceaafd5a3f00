/*
 * Handles the device fetch that follows a rename or remove. A failure takes the rename failure
 * path, even after a remove; a success passes the raw response and the edit fragment to a
 * DeviceJsonParseTask.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.libzen.task.DeviceJsonParseTask;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class GetDeviceListener implements RequestListener<String> {
	final EditDeviceFragment owner;

	GetDeviceListener(EditDeviceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.warn("EditActivity: GetDeviceRequestListener -> onRequestFailure");
		
		owner.onEditDeviceFailed(spiceException);
	}

	@Override
	public void onRequestSuccess(String response) {
		Logger.debug("APPLOG", "EditActivity: GetDeviceRequestListener -> onRequestSuccess");
		
		DeviceJsonParseTask task = new DeviceJsonParseTask(response, owner);
		task.execute(new Void[0]);
	}
	
}
