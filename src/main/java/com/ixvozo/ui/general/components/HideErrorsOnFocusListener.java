/*
 * Hides both the email and password error labels whenever focus changes on a watched field,
 * whether focus is gained or lost.
 */
package com.ixvozo.ui.general.components;

import android.view.View;

class HideErrorsOnFocusListener implements View.OnFocusChangeListener {
    final LoginFragment fragment;

    HideErrorsOnFocusListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.passwordError.setVisibility(View.INVISIBLE);
        fragment.emailError.setVisibility(View.INVISIBLE);
    }
}
