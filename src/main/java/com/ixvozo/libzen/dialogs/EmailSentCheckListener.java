/*
 * Mirrors the checkbox into the hidden-dialog app setting on every toggle, so the last state wins
 * before the dialog closes.
 */
package com.ixvozo.libzen.dialogs;

import android.widget.CompoundButton;

import com.ixvozo.libzen.AVGZenApplication;

class EmailSentCheckListener implements CompoundButton.OnCheckedChangeListener {

	final EmailSentDialog dialog; 
	
	EmailSentCheckListener(EmailSentDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AVGZenApplication.getAppSettings().setHiddenDialog(isChecked);
	}
	
}
