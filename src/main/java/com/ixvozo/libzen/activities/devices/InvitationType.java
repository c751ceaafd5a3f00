/*
 * Invitation kinds: nothing, email and sms.
 */
package com.ixvozo.libzen.activities.devices;

public enum InvitationType {
		nothing, email, sms
	}
