/*
 * Handles the login button tap. If the fragment has a listener, it resets the application's
 * pending action to nothing, then asks the listener to start login.
 */
package com.ixvozo.libzen.home;

import android.view.View;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.PendingAction;

class LoginClickListener implements View.OnClickListener {
	final HomeLoginFragment fragment;
	
	LoginClickListener(HomeLoginFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if (fragment.listener != null) {
			AVGZenApplication.getInstance().setPendingAction(PendingAction.nothing);
			fragment.listener.onLoginRequested();
		}
	}
}
