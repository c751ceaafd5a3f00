/*
 * Declares callbacks for the steps of a device invitation, each receiving the device type as a
 * string.
 */
package com.ixvozo.libzen.activities;

public interface InvitationActions {
	void onEmailEntered(String deviceType);
	void onSmsSent(String deviceType);
	void onInvitationSent(String deviceType);
	void onTokenReceived(String deviceType);
	void onErrorShown(String deviceType);
	void onCancel(String deviceType);
	void onSuccess(String deviceType);
}
