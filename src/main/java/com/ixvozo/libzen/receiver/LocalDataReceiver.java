/*
 * Forwards a locally produced report to GCMIntentService when the app holds a license. The report
 * is tagged as a local update for this device's own Zen id. It carries the same UPDATED_JSON flag
 * that GCMMessageReceiver sets for pushed device updates.
 */
package com.ixvozo.libzen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.services.GCMIntentService;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Watch for Zen report update request
 */

public class LocalDataReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.trace();

        if (AVGZenApplication.getInstance().hasLicense()) {
            Bundle extras = intent.getExtras();

            // Intents without extras or without report_json are ignored, and unlicensed apps
            // ignore everything.
            if (extras != null && extras.containsKey("report_json")) {
                Logger.info("Received local data: [" + extras.getString("report_json") + "]");

                // forward message to GCMIntentService
                Intent i = new Intent(context, GCMIntentService.class);
                i.putExtra("com.ixvozo.zen.UPDATED_JSON", 1);
                // The device id comes from the application, not from the incoming intent.
                i.putExtra("com.ixvozo.zen.DEVICE_ID", AVGZenApplication.getInstance().getZenDeviceId());
                i.putExtra("com.ixvozo.zen.LOCAL_UPDATE", true);
                i.putExtra("com.ixvozo.zen.LOCAL_DATA", extras.getString("report_json"));

                context.startService(i);
            }
        }
    }

}
