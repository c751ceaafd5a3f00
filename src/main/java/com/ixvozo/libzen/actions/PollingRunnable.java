/*
 * Runs one delayed poll for an AntiTheftActionRequest. Unless that request's pollingStopped flag
 * is set, it sends a new GET_ACTION_STATE request with the current auth token and the stored uaid.
 * The same request object is registered as the listener, so the reply goes back into its state
 * handling.
 */
package com.ixvozo.libzen.actions;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.antitheft.DeviceAction;
import com.ixvozo.toolkit.logging.Logger;

class PollingRunnable implements Runnable {
	
	final AntiTheftActionRequest request;
	
	PollingRunnable(AntiTheftActionRequest owner) {
		this.request	= owner;
	}

	@Override
	public void run() {
		if(!request.pollingStopped) {
			Logger.log("TriggerAntitheftActionRequest " + request.currentAction + " polling request");
			String token = AVGZenApplication.getAppSettings().getAuthToken();
			com.ixvozo.libzen.request.AntiTheftActionRequest actionRequest = new com.ixvozo.libzen.request.AntiTheftActionRequest(DeviceAction.GET_ACTION_STATE, request.gaeDeviceId, token, null, null, false, request.uaid);
			request.spiceManager.execute(actionRequest, request);
		}
	}
}
