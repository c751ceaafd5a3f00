/*
 * Single callback fired from EmailSentDialog.onDismiss however the dialog is closed.
 */
package com.ixvozo.libzen.dialogs;

public interface EmailSentListener {
	void onDismissed();
}
