package com.ixvozo.ui.general;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LoginStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // raise flag to update locale later when possible
        UiPreferences uiPrefs = new UiPreferences(context);
        // This only raises a flag; the locale update happens later, wherever the flag is read.
        uiPrefs.setLocaleChange(true);

    }

}
