/*
 * Receives the confirmed PIN and the message text once the lock dialog's input passes validation.
 */
package com.ixvozo.libzen.dialogs;

public interface LockDeviceCallback {

	void onLock(String pin, String lineMessage);
}
