/*
 * Reattaches to a rename-device request. Live results go to the devices fragment. When no request
 * is running, a new name cached under one fixed key, shared by all devices, is reported as a
 * success.
 */
package com.ixvozo.libzen.activities.devices;

import java.util.concurrent.Future;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

class RenameDevicePendingRequestListener implements PendingRequestListener<String>{
	
	final DevicesFragment fragment;

	RenameDevicePendingRequestListener(DevicesFragment devicesFragment){
		this.fragment = devicesFragment;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		this.fragment.onRenameDeviceFailure(spiceException);
	}

	@Override
	public void onRequestSuccess(String newName) {
		this.fragment.onRenameDeviceSuccess(newName);
	}

	@Override
	public void onRequestNotFound() {
		try {						
			Future<String> futureNotification = this.fragment.spiceManager.getDataFromCache(String.class, ("ZEN_RENAME_DEVICE"));
			// get waits for the cache read, and a null value means nothing was stored. The finally
			// block clears the entry, so the same rename is not reported twice.
			String resultString = futureNotification.get();
			if (resultString!=null) this.fragment.onRenameDeviceSuccess(resultString);
		} catch (Exception e){
			Logger.debug("AVGZEN","RenameDevicePendingRequestListener -> Exception: "+e.getMessage());
		}
		finally{
			this.fragment.spiceManager.removeDataFromCache(String.class, "ZEN_RENAME_DEVICE");
		}
	}	
}
