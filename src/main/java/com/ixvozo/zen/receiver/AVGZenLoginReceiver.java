package com.ixvozo.zen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.a.e;

import com.ixvozo.zen.AVGZenApplication;

/**
 * Sends a logout message only when the app is no longer logged in. Otherwise it does nothing.
 */
public class AVGZenLoginReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// validate that device becomes unRegister, while the service is still running, so exit the service and the UI.
    	if (!AVGZenApplication.getAppComponent().isLoggedIn()) {
    		// The extra name and value must match what the "com.ixvozo.zen.ZEN_ADMIN" handler checks
    		// for.
    		Intent msgIntent = new Intent("com.ixvozo.zen.ZEN_ADMIN");
			msgIntent.putExtra("com.ixvozo.zen.ZEN_ADMIN.extra_action", "com.ixvozo.zen.ZEN_ADMIN.value_logout");
			
			e.a(context).a(msgIntent);
    	}
	}

}
