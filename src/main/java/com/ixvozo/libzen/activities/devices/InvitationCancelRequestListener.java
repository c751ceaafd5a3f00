/*
 * Relays the result of an invitation-cancel request to the devices fragment, logging each outcome
 * first: failures go to its cancel-failure handler, and success runs its cancelInvitation step.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class InvitationCancelRequestListener implements RequestListener<String> {
	
	final DevicesFragment fragment;
	
	InvitationCancelRequestListener(DevicesFragment devicesFragment){
		this.fragment = devicesFragment;
	}
	
	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.debug("AVGZEN","InvitationCancelListener -> onRequestFailure");
		this.fragment.onCancelInvitationFailure(spiceException);
	}
	
	@Override
	public void onRequestSuccess(String emptyString) {
		Logger.debug("AVGZEN","InvitationCancelListener -> onRequestSuccess");
		// The payload is ignored, because only the fact of success matters here.
		this.fragment.cancelInvitation();
	}	
}
