/*
 * Relays the result of a ZenData request to the devices fragment after logging it: failures go to
 * its ZenData failure handler, and the response string goes to its parser.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

/**
 * ZenDataRequestListener class.
 *
 */
class ZenDataRequestListener implements RequestListener<String> {

	final DevicesFragment fragment;

	ZenDataRequestListener(DevicesFragment devicesFragment){
		this.fragment = devicesFragment;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.debug("AVGZEN", "ZenDataRequestListener -> onRequestFailure");
		this.fragment.onZenDataFailure(spiceException);
	}


	@Override
	public void onRequestSuccess(String stringZenData) {
		Logger.debug("AVGZEN", "ZenDataRequestListener -> onRequestSuccess");
		// The response is passed on unparsed, so parseZenData does the decoding.
		this.fragment.parseZenData(stringZenData);
	}

}
