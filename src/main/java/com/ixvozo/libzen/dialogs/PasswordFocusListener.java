/*
 * Requests an always-visible soft keyboard on the dialog window whenever the password field gains
 * focus; losing focus changes nothing.
 */
package com.ixvozo.libzen.dialogs;

import android.view.View;
import android.view.WindowManager;

class PasswordFocusListener implements View.OnFocusChangeListener{

	final PasswordDialog dialog;

	PasswordFocusListener(PasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			// Changes the window's soft input mode rather than showing the keyboard directly.
			dialog.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}
}
