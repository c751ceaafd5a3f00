package com.ixvozo.libzen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.services.GCMIntentService;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Receives GCM Update Messages and relays them to the Zen infrastructure.
 */
public class GCMMessageReceiver extends BroadcastReceiver {

    /**
     * Does nothing unless a user is signed in. Only "com.ixvozo.zen.DeviceUpdated" intents that carry
     * extras are forwarded to GCMIntentService.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.trace();

        if (!AVGZenApplication.getAppSettings().isLoggedIn()) {
            // no signed user -> nothing to update
            return;
        }

        // verify device updated action
        if (intent.getAction().equals("com.ixvozo.zen.DeviceUpdated") && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();

            // forward message to GCMIntentService
            Intent i = new Intent(context, GCMIntentService.class);
            i.putExtra("com.ixvozo.zen.UPDATED_JSON", 1);

            // A non-empty device_id takes precedence over adding_device_id. If neither applies,
            // the service is still started with no id.
            if (extras.containsKey("DeviceUpdated.device_id") && !extras.getString("DeviceUpdated.device_id").equals("")) {
                i.putExtra("com.ixvozo.zen.DEVICE_ID", extras.getString("DeviceUpdated.device_id"));

            } else if (extras.containsKey("DeviceUpdated.adding_device_id")) {
                i.putExtra("com.ixvozo.zen.ADDING_DEVICE_ID", extras.getString("DeviceUpdated.adding_device_id"));
            }

            context.startService(i);

        } else {
            // note that an invalid action was received
            Logger.info("AVGZEN", "GCMMessageReceiver receives an invalid action.");
        }
    }
}
