/*
 * Relays the result of a resend-invitation request to the devices fragment after logging it:
 * failures go to its resend-failure handler, and the returned Boolean goes to its success handler.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class InvitationResendRequestListener implements RequestListener<Boolean> {
	
	final DevicesFragment fragment;
	
	InvitationResendRequestListener(DevicesFragment devicesFragment){
		this.fragment = devicesFragment;
	}
	
	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.debug("AVGZEN","InvitationResendListener -> onRequestFailure");
		this.fragment.onResendInvitationFailure(spiceException);
	}
	
	@Override
	public void onRequestSuccess(Boolean isEmailEnabled) {
		Logger.debug("AVGZEN","InvitationResendListener -> onRequestSuccess");
		// The Boolean reaches the fragment unchanged.
		this.fragment.onResendInvitationSuccess(isEmailEnabled);
	}
	
}
