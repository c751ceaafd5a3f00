/*
 * Callback invoked through LoginClickListener when the login button is tapped.
 */
package com.ixvozo.libzen.home;

public interface LoginListener {
	void onLoginRequested();
}
