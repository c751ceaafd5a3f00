/*
 * Relays the outcome of an SMS invitation request to AddDeviceFragment. A success passes the
 * response text to handleSmsInvitationSuccess. A failure passes the exception and the SMS
 * invitation error string to handleInvitationError.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.libzen.StringResources;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

final class InvitationBySmsRequestListener implements RequestListener<String> {
	final AddDeviceFragment owner;

	InvitationBySmsRequestListener(AddDeviceFragment addDeviceFragment) {
		owner = addDeviceFragment;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.info("AVGZEN",
				"InvitationBySMSRequestListener -> onRequestFailure");
		owner.handleInvitationError(spiceException,
				owner.getString(StringResources.msg_invitation_by_sms_fails));
	}

	@Override
	public void onRequestSuccess(String response) {
		Logger.info("AVGZEN",
				"InvitationBySMSRequestListener -> onRequestSuccess");
		owner.handleSmsInvitationSuccess(response);
	}
}
