/*
 * Turns a device-updated broadcast into a start request for GCMIntentService that passes on the
 * device id. It does this only while the app component reports a logged-in user.
 */
package com.ixvozo.zen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.log.ToolkitLog;
import com.ixvozo.zen.AVGZenApplication;
import com.ixvozo.zen.services.GCMIntentService;

public class GCMMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// ignore the message if the device is no longer registered
        ToolkitLog.init();
        if (AVGZenApplication.getAppComponent().isLoggedIn() == true) {
			// An intent with the right action but no extras also takes the else branch and is
			// logged as an invalid action.
			if(intent.getAction().equals("com.ixvozo.zen.DeviceUpdated") == true && intent.getExtras() != null) {
				Bundle args = intent.getExtras();
				if(args.containsKey("DeviceUpdated.device_id") == false) {
					ToolkitLog.logError("GCMMessageReceiver: receive an intent without device id");
				}
				else	{
					Intent reqZenJSON = new Intent(context, GCMIntentService.class);
					// GCMIntentService only checks that this key is present, so the value 1 itself
					// is never read there.
					reqZenJSON.putExtra("com.ixvozo.zen.UPDATED_JSON", 1);
					reqZenJSON.putExtra("com.ixvozo.zen.DEVICE_ID", args.getString("DeviceUpdated.device_id"));
					context.startService(reqZenJSON);
				}
			} else {			
				ToolkitLog.logInfo("AVGZEN", "GCMMessageReceiver receives an invalid action.");
			}
        }
	}
	
}
