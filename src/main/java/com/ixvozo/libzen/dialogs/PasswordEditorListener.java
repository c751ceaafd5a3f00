/*
 * Routes the keyboard's Done action to PasswordDialog.onPositiveClick, so Done behaves like the
 * confirm button.
 */
package com.ixvozo.libzen.dialogs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PasswordEditorListener implements TextView.OnEditorActionListener {

	final PasswordDialog dialog;

	PasswordEditorListener(PasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		//if done hit
		if(actionId == EditorInfo.IME_ACTION_DONE){
			//trigger positive button event
			dialog.onPositiveClick();
			// Returning true consumes Done; any other action returns false and keeps its default
			// handling.
			return true;
		}
		return false;
	}
}
