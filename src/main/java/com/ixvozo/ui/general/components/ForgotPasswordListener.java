/*
 * Opens a fixed account-recovery web page in whichever app handles VIEW intents when the
 * forgot-password link is tapped, and shows a toast if no such app can be started.
 */
package com.ixvozo.ui.general.components;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.StringResources;

class ForgotPasswordListener implements View.OnClickListener {
    final LoginFragment fragment;
    
    ForgotPasswordListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("forgot password link clicked");
        Intent i = new Intent("android.intent.action.VIEW");
        i.setData(Uri.parse("https://accounts.example/ww-en/my-account-lostpassword"));
        try {
            // startActivity throws when no installed app resolves the intent, and the catch turns
            // that into a toast rather than a crash.
            fragment.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(fragment.getActivity().getApplicationContext(), StringResources.browser_is_not_available_toast, Toast.LENGTH_LONG).show();
        }
    }

}
