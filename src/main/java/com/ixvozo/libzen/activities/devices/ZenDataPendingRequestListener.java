/*
 * Reattaches to a pending ZenData request for the devices fragment. Results and failures pass
 * straight through. When nothing is pending, a load starts only if the fragment has no devices
 * yet.
 */
package com.ixvozo.libzen.activities.devices;

import android.widget.Toast;

import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.appsupport.NetworkUtils;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

/**
 * ZenDataPendingRequestListener class.
 *
 */
class ZenDataPendingRequestListener implements PendingRequestListener<String>{
	
	final DevicesFragment fragment;

	ZenDataPendingRequestListener(DevicesFragment devicesFragment){
		this.fragment = devicesFragment;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		this.fragment.onZenDataFailure(spiceException);
	}

	
	@Override
	public void onRequestSuccess(String stringZenData) {
		this.fragment.parseZenData(stringZenData);
	}
	
	@Override
	public void onRequestNotFound() {
		try {
			// A null or empty deviceList triggers loading, and a filled list is left as it is.
			if ((this.fragment.deviceList==null) || 
				(this.fragment.deviceList.size()==0)){
				//Check if the device is connected to the network
				if (!NetworkUtils.isConnected(this.fragment.getActivity())) {
					// When offline a no-internet toast is shown and loadDevices is called instead
					// of loadZenData. When online, loadZenData runs.
					Toast.makeText(this.fragment.getActivity(), this.fragment.getString(StringResources.error_msg_noInternet), 0).show();	
					this.fragment.loadDevices();
				}
				else 
					this.fragment.loadZenData();
			}
		} catch (Exception e){
			// Any exception in this path is only logged, and nothing else is done.
			Logger.debug("AVGZEN","ZenDataPendingRequestListener -> Exception: "+e.getMessage());
		}
	 }
}
