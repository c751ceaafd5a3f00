package com.ixvozo.libzen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.appsupport.NetworkUpdateAlarm;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Sets up the network update alarm on boot
 */
public class BootReceiver extends BroadcastReceiver {

    /**
     * Alarms are cleared on reboot, so the network update alarm is scheduled again here. A failed
     * schedule is only logged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.trace();

        // try to set the Network Update Alarm
        if (!NetworkUpdateAlarm.scheduleNetworkUpdateAlarm(AVGZenApplication.getInstance().getApplicationContext())) {
            Logger.error("Set 'Network Alarm' fails!");
        }
    }
}
