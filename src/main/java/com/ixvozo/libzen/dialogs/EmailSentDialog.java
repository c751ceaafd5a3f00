/*
 * Confirmation dialog with a checkbox whose state is saved as the hidden-dialog setting by
 * EmailSentCheckListener. The close button dismisses it, and any dismissal goes through onDismiss,
 * which notifies the optional listener.
 */
package com.ixvozo.libzen.dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.ui.general.dialog.BaseDialog;

public class EmailSentDialog extends BaseDialog {

	/**
	 * Public and optional; assign it before the dialog is shown to hear about its dismissal.
	 */
	public EmailSentListener listener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setScreenName("EmailSentDialog");
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView() {
		
		View rootView = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_email_sent, null);
		CheckBox checkBox = (CheckBox)rootView.findViewById(ViewIds.checkbox);
		
		// Each toggle is written to app settings at once, not when the dialog closes.
		checkBox.setOnCheckedChangeListener(new EmailSentCheckListener(this));

		// Set the checkbox resource
		checkBox.setButtonDrawable(DrawableIds.btn_check_holo_dark);
		
		return rootView;
	}
	
	public int getPositiveButtonText() {
		return StringResources.dialog_emailsent_close;
	}
	
	
	@Override
	protected boolean onPositiveClick() {
		// Dismissing here leads to onDismiss, which notifies the listener.
		dismissAllowingStateLoss();
		return true;
	}
	
	@Override
	protected String getScreenName() {
		return "EmailSentDialog";
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Null-checked because the listener may never be assigned.
		if(listener!=null){
			listener.onDismissed();
		}
	}
	
}
