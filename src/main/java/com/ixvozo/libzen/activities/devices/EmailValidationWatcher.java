/*
 * Restyles the add-device fragment's email field after every text change. Non-empty text that
 * fails the platform email pattern gets the mistake background, and empty or well-formed text gets
 * the normal one.
 */
package com.ixvozo.libzen.activities.devices;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;

import com.ixvozo.libzen.DrawableIds;

/**
 * Listen for text changes in order to validate the text format
 * 
 */
class EmailValidationWatcher implements TextWatcher{

	/**
	 * Its emailField is both read and restyled here, so it must exist before any text change
	 * arrives.
	 */
	final AddDeviceFragment fragment;

	EmailValidationWatcher(AddDeviceFragment addDeviceFragment){
		this.fragment = addDeviceFragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String email = this.fragment.emailField.getText().toString();
		if (!TextUtils.isEmpty(email)
				&& !Patterns.EMAIL_ADDRESS.matcher(email).matches())
			this.fragment.emailField.setBackgroundResource(DrawableIds.textfield_mistake_holo_dark);
		else
			this.fragment.emailField.setBackgroundResource(DrawableIds.edit_text_holo_dark);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {}
}
