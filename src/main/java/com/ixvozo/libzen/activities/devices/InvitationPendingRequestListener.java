/*
 * Reattaches AddDeviceFragment to a non-SMS invitation request that may already be running. Its
 * success and failure go to the same handlers as a fresh request, with the general invitation
 * error message.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.libzen.StringResources;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

final class InvitationPendingRequestListener implements PendingRequestListener<String> {
	final AddDeviceFragment owner;

	InvitationPendingRequestListener(AddDeviceFragment addDeviceFragment) {
		owner = addDeviceFragment;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.info("AVGZEN",
				"InvitationPendingRequestListener -> onRequestFailure");
		owner.handleInvitationError(spiceException,
				owner.getString(StringResources.msg_invitation_fails));
	}

	@Override
	public void onRequestSuccess(String response) {
		Logger.info("AVGZEN",
				"InvitationPendingRequestListener -> onRequestSuccess");
		owner.handleInvitationSuccess(response);
	}

	/**
	 * With no pending request, the cached result is read under ZEN_INVITATION_ followed by the
	 * fragment's current email, so an email x gives the key ZEN_INVITATION_x. The email field must
	 * therefore still hold the value the invitation was made with. The entry is removed afterwards
	 * whatever happens.
	 */
	@Override
	public void onRequestNotFound() {
		try {
			String response = owner.spiceManager
					.getDataFromCache(String.class, "ZEN_INVITATION_" + owner.email).get();
			if (response != null) {
				owner.handleInvitationSuccess(response);
			} else {
				owner.dismissWaitDialog();
			}
		} catch (Exception e) {
			Logger.info("AVGZEN",
					"InvitationPendingRequestListener -> Exception: "
							+ e.getMessage());
			owner.dismissWaitDialog();
		} finally {
			owner.spiceManager
					.removeDataFromCache(String.class,
							"ZEN_INVITATION_" + owner.email);
		}
	}

}
