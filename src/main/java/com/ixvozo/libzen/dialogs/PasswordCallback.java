/*
 * Receives the text typed in PasswordDialog each time it is confirmed.
 */
package com.ixvozo.libzen.dialogs;

public interface PasswordCallback {

	void onPasswordEntered(String password);
	
}
