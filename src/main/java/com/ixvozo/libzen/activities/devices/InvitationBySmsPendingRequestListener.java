/*
 * Reattaches AddDeviceFragment to an SMS invitation request that may already be running. Success
 * and failure go to the same fragment handlers as a fresh request, with the SMS-specific error
 * message.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.libzen.StringResources;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

final class InvitationBySmsPendingRequestListener implements PendingRequestListener<String> {
	final AddDeviceFragment owner;

	InvitationBySmsPendingRequestListener(AddDeviceFragment addDeviceFragment) {
		owner = addDeviceFragment;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Logger.info("AVGZEN",
				"InvitationBySMSPendingRequestListener -> onRequestFailure");
		owner.handleInvitationError(spiceException,
				owner.getString(StringResources.msg_invitation_by_sms_fails));
	}

	@Override
	public void onRequestSuccess(String response) {
		Logger.info("AVGZEN",
				"InvitationBySMSPendingRequestListener -> onRequestSuccess");
		owner.handleSmsInvitationSuccess(response);
	}

	/**
	 * Runs when no matching request is pending. A result cached under ZEN_INVITATION_BY_SMS is
	 * treated as a success; with no result or a read error, only the wait dialog is closed. The
	 * finally block deletes the cache entry in every case, so a later lookup cannot find it again.
	 */
	@Override
	public void onRequestNotFound() {
		try {
			String response = owner.spiceManager
					.getDataFromCache(String.class, "ZEN_INVITATION_BY_SMS").get();
			if (response != null) {
				owner.handleSmsInvitationSuccess(response);
			} else {
				owner.dismissWaitDialog();
			}
		} catch (Exception e) {
			Logger.info("AVGZEN",
					"InvitationBySMSPendingRequestListener -> Exception: "
							+ e.getMessage());
			owner.dismissWaitDialog();
		} finally {
			owner.spiceManager
					.removeDataFromCache(String.class,
							"ZEN_INVITATION_BY_SMS");
		}
	}

}
