/*
 * Relays the outcome of a non-SMS invitation request to AddDeviceFragment. A success hands the
 * response text to handleInvitationSuccess. A failure hands the exception and the general
 * invitation error string to handleInvitationError.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.libzen.StringResources;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

final class InvitationRequestListener implements RequestListener<String> {
	final AddDeviceFragment owner;

	InvitationRequestListener(AddDeviceFragment addDeviceFragment) {
		owner = addDeviceFragment;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.info("AVGZEN", "InvitationRequestListener -> onRequestFailure");
		owner.handleInvitationError(spiceException,
				owner.getString(StringResources.msg_invitation_fails));
	}

	@Override
	public void onRequestSuccess(String response) {
		Logger.info("AVGZEN", "InvitationRequestListener -> onRequestSuccess");
		owner.handleInvitationSuccess(response);
	}

}
