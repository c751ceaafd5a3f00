/*
 * Switches the login fragment between its two modes on click: position 1 becomes 0, and any other
 * value becomes 1.
 */
package com.ixvozo.ui.general.components;

import android.view.View;

class ModeToggleListener implements View.OnClickListener {
    final LoginFragment fragment;

    ModeToggleListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        int newPosition = fragment.position==1?0:1;
        fragment.selectPosition(newPosition, false);
    }
}
