/*
 * Declares the callbacks a device-state screen implements: showing a device's state, and showing
 * or hiding an invitation with its button, pending and switch texts.
 */
package com.ixvozo.libzen.activities;

import android.widget.CompoundButton;

import com.ixvozo.libzen.model.json.DeviceState;

public interface DeviceStateView {
	void showDeviceState(DeviceState data);
	void showInvitation(String invitationText, String buttonText, String pendingText);
	void showInvitationWithSwitch(String invitationText, String buttonText, String switchText, CompoundButton switchButton);
	void hideInvitation(String message, String message2, String positiveButtonText);
}
