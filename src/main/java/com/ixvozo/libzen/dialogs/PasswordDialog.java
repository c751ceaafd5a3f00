/*
 * Asks for a password in a masked field and passes the text to a PasswordCallback. Confirmation
 * comes from the positive button or from the keyboard's Done action through
 * PasswordEditorListener, and both end in onPositiveClick, which logs an analytics event, calls
 * the callback and dismisses the dialog. PasswordFocusListener asks for the soft keyboard whenever
 * the field gains focus.
 */
package com.ixvozo.libzen.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.ui.general.dialog.BaseDialog;

public class PasswordDialog extends BaseDialog {

	/**
	 * Set in createView; onPositiveClick and both listeners rely on it being in place.
	 */
	private EditText passwordField;
	private PasswordCallback callback;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setScreenName("AuthenticationDialog");
	}

	/**
	 * Must be set before the user confirms; onPositiveClick calls it directly.
	 */
	public void setCallback(PasswordCallback callback) {
		this.callback = callback;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View createView() {
		View rootView = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_authentication, null);
		
		//associate main views
		passwordField = (EditText)rootView.findViewById(ViewIds.edit_password);

		passwordField.setTypeface(Typeface.DEFAULT);
		passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());

		passwordField.setTransformationMethod(PasswordTransformationMethod
				.getInstance());

		// Done on the keyboard routes through onPositiveClick, so both paths log the same
		// event and call the callback.
		passwordField.setOnEditorActionListener(new PasswordEditorListener(this));

		//Show the soft keyboard when the field gains focus
		passwordField.setOnFocusChangeListener(new PasswordFocusListener(this));
		
		return rootView;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		
		// Touching outside cancels the dialog without calling the callback.
		dialog.setCanceledOnTouchOutside(true);
		
		return dialog;
	}

	@Override
	public int getPositiveButtonText() {
		return super.getPositiveButtonText();
	}
	
	@Override
	protected boolean onPositiveClick() {
		Analytics.trackEvent(getContext(), "Anti-theft_actions",
				"Password_dialog", "Tap_continue", null);

		// The text is passed as typed, with no length or empty check.
		callback.onPasswordEntered(passwordField.getText().toString());
		// Dismisses through getDialog() directly rather than through the fragment's own dismiss
		// methods.
		getDialog().dismiss();
		return false;
	}
	
	@Override
	protected String getScreenName() {
		return "AuthenticationDialog";
	}
}
