/*
 * Receives the pending screen's remove and resend taps, keyed by the invite email.
 */
package com.ixvozo.libzen.home;

public interface PendingListener {
	void resendInvite(String inviteEmail, String inviteName);

	void removeDevice(String inviteEmail);
}
