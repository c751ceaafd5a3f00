/*
 * Toggles whether the password is shown, asks the fragment to apply the change, then places the
 * cursor after the last character of the password field.
 */
package com.ixvozo.ui.general.components;

import android.view.View;

class PasswordToggleListener implements View.OnClickListener {
    
    final LoginFragment fragment;
    
    PasswordToggleListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.passwordVisible = ! fragment.passwordVisible;
        fragment.updatePasswordVisibility();
        fragment.passwordField.setSelection(fragment.passwordField.getText().length());
    }

}
