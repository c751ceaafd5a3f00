/*
 * Validates the login form on a button click and, if the checks pass, shows a wait dialog and
 * starts the fragment's loader with a Bundle of the entered data. Each validation failure is
 * reported through setLoginResult with its own ResultCode, and the fragment serves as the loader
 * callbacks that receive the outcome.
 */
package com.ixvozo.ui.general.components;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import java.util.regex.Matcher;

import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.toolkit.zen.ReportBuilder;
import com.ixvozo.toolkit.zen.client.ResultCode;
import com.ixvozo.ui.general.ViewIdResources;

class LoginButtonListener implements View.OnClickListener {
    final LoginFragment loginFragment;
    
    LoginButtonListener(LoginFragment fragment) {
        loginFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = loginFragment.getActivity();
        Context context = activity.getApplicationContext();
        
        // Clicks from any other view are ignored.
        if (v.getId() == ViewIdResources.buttonLogin) {
            String email = loginFragment.emailField.getText().toString();
            String password = loginFragment.passwordField.getText().toString();
            // Position 0 is sign-up mode; any other position counts as sign-in.
            boolean signup = loginFragment.position==0;

            // The checks run in order (email, password length of at least 6, network), and the
            // first failure decides the error shown. matches() requires the whole text to be an
            // address.
            Matcher emailMatcher = Patterns.EMAIL_ADDRESS.matcher(email);
            if (TextUtils.isEmpty(email) || !emailMatcher.matches()) {
                loginFragment.setLoginResult(ResultCode.VERIFICATION_ERROR, context, signup);
            } else if (password.length() < 6) {
                loginFragment.setLoginResult(ResultCode.DATA_ERROR, context, signup);
            } else if (!ServerUrls.isNetworkAvailable(context)) {
                loginFragment.setLoginResult(ResultCode.CONNECTION_ERROR, context, signup);
            } else {
                // Stays null when the activity is not a ZenSessionProvider, and the null is still
                // stored in the Bundle.
                ReportBuilder reportBuilder = null;
                if (activity instanceof ZenSessionProvider) {
                    reportBuilder = ((ZenSessionProvider) activity).getZenSession();
                }

                WaitDialogFragment waitDialog = new WaitDialogFragment();
                waitDialog.setRetainInstance(false);
                waitDialog.show(activity.getSupportFragmentManager(), "CustomWaitDialogFragment");

                // The Bundle is also kept on the fragment, so the entered password stays
                // referenced there after the load starts.
                loginFragment.loginData = new Bundle();
                loginFragment.loginData.putString("email", email);
                loginFragment.loginData.putString("password", password);
                loginFragment.loginData.putInt("position", loginFragment.position);
                loginFragment.loginData.putBoolean("signup", signup);
                loginFragment.loginData.putBundle("onLoginBroadcastExtra", loginFragment.onLoginBroadcastExtra);
                loginFragment.loginData.putSerializable("reportBuilder", reportBuilder);
                // restartLoader discards any earlier loader with id 1 and starts a new load with
                // these args, so repeated clicks replace earlier requests instead of queuing them.
                loginFragment.getLoaderManager().restartLoader(1, loginFragment.loginData, loginFragment);
            }
        }
    }
}
