/*
 * Collects a PIN twice plus a one-line message and hands them to a LockDeviceCallback. createView
 * caches the fields and their TextInputLayouts, which onPositiveClick later validates: the PIN
 * needs at least four characters and must equal the confirmation, and each error appears under the
 * matching layout. An empty message falls back to the field's hint. setCallback must be called
 * before the user taps lock, because the callback is invoked without a null check.
 */
package com.ixvozo.libzen.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.ui.general.dialog.BaseDialog;

public class LockDeviceDialog extends BaseDialog {

	/**
	 * Wrappers used only to show or clear the validation errors.
	 */
	private TextInputLayout pinLayout;
	private TextInputLayout pinValidationLayout;
	
	private EditText pinField;
	private EditText pinValidationField;
	private EditText lineField;
	private LockDeviceCallback callback;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setScreenName("LockDeviceDialog");
	}

	public void setCallback(LockDeviceCallback callback) {
		this.callback = callback;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View createView() {
		View v = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_lock_device, null);
		
		pinLayout = (TextInputLayout)v.findViewById(ViewIds.il_pin);
		pinValidationLayout = (TextInputLayout)v.findViewById(ViewIds.il_pin_validation);
		
		pinField = (EditText)v.findViewById(ViewIds.et_pin);
		// Sets the default typeface, then masks the input with PasswordTransformationMethod so the
		// PIN is hidden as it is typed.
		pinField.setTypeface(Typeface.DEFAULT);
		pinField.setTransformationMethod(PasswordTransformationMethod.getInstance());

		pinValidationField = (EditText)v.findViewById(ViewIds.et_pin_validation);
		pinValidationField.setTypeface(Typeface.DEFAULT);
		pinValidationField.setTransformationMethod(PasswordTransformationMethod.getInstance());

		// Message field; its hint serves as the message when nothing is typed.
		lineField = (EditText)v.findViewById(ViewIds.et_line1);
		
		return v;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setCanceledOnTouchOutside(false);
		
		//To prevent keyboard from hiding the layout, resize it instead
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		return dialog;
	}

	@Override
	public int getPositiveButtonText() {
		return StringResources.dialog_button_lock;
	}
	
	@Override
	protected boolean onPositiveClick() {
		//validate typed PIN and line1
		pinLayout.setError(null);
		// Errors from the previous attempt are cleared from both layouts before the checks run
		// again.
		pinValidationLayout.setError(null);
		// Example: 123 fails here with the error under the first field; 1234 with confirmation
		// 1243 passes this check but fails the next, which marks the confirmation field.
		if(pinField.getText().toString().length()<4){
			pinLayout.setError(getString(StringResources.wrong_pin));
		}else if(!pinField.getText().toString().equals(pinValidationField.getText().toString())){
			pinValidationLayout.setError(getString(StringResources.wrong_pin));
		}else{
			//validate text typed in message field
			String text = lineField.getText().toString();
			// An empty message is replaced by the hint, so the callback gets either the typed text
			// or the hint text.
			if(text == null || text.length() == 0){
				//use hint text if there is no text
				text = lineField.getHint().toString();
			}

			// The event is logged only for a valid submission, just before the callback.
			Analytics.trackEvent(getContext(), "Anti-theft_actions",
					"Lock_dialog", "Tap_lock_now", null);

			//broadcast the action
			callback.onLock(pinField.getText().toString(), text);
			
			// Returns true only when validation passed; both failure branches fall through to
			// false.
			return true;
		}
		return false;
	}
	
	@Override
	protected String getScreenName() {
		return "LockDeviceDialog";
	}
}
