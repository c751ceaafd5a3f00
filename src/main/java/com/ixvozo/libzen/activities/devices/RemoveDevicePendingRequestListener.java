/*
 * Reattaches to a remove-device request. Live results go to the devices fragment. When no request
 * is running, a device name cached under one fixed key is reported as a success.
 */
package com.ixvozo.libzen.activities.devices;

import java.util.concurrent.Future;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

class RemoveDevicePendingRequestListener implements PendingRequestListener<String>{
	
	final DevicesFragment fragment;

	RemoveDevicePendingRequestListener(DevicesFragment devicesFragment){
		this.fragment = devicesFragment;
	}
	
	@Override
	public void onRequestFailure(SpiceException spiceException) {
		this.fragment.onRemoveDeviceFailure(spiceException);
	}
	
	@Override
	public void onRequestSuccess(String deviceName) {
		this.fragment.onRemoveDeviceSuccess(deviceName);
	}
	
	@Override
	public void onRequestNotFound() {
		try {						
			Future<String> futureNotification = this.fragment.spiceManager.getDataFromCache(String.class, ("ZEM_REMOVE_DEVICE"));
			// get waits until the cache read ends, and a null value means no stored result. The
			// finally block removes the entry, so a later reattach does not report it again.
			String resultString = futureNotification.get();
			if (resultString!=null) this.fragment.onRemoveDeviceSuccess(resultString);
		} catch (Exception e){
			Logger.debug("AVGZEN","RemoveDevicePendingRequestListener -> Exception: "+e.getMessage());
		}
		finally{
			this.fragment.spiceManager.removeDataFromCache(String.class, "ZEM_REMOVE_DEVICE");
		}
	}	
}
