package com.ixvozo.libzen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.state.Notice;
import com.ixvozo.libzen.state.Section;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.config.UiConfigPrefs;

/**
 * Listen to local alarms
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * The alarm type comes from the EXTRA_ALARM string extra. A missing intent, missing extras,
     * missing key or null value is only logged, and nothing else runs.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.trace();

        String alertType;

        // determine alert type
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();

            if (!extras.containsKey("EXTRA_ALARM")) {
                // no alarm type specified
                Logger.warn("AlarmReceiver doesn't receive EXTRA_ALARM");

            } else {
                alertType = extras.getString("EXTRA_ALARM");

                // containsKey is true even when the stored value is null, so a null value needs
                // this separate check; switching on a null String would throw
                // NullPointerException.
                if (alertType == null) {
                    // invalid Alert type requested
                    Logger.warn("AlarmReceiver received and invalid EXTRA_ALARM");

                } else {
                    // process Alert type
                    switch (alertType) {
                        // Only NETWORK_UPDATE is acted on; any other value is logged as unknown
                        // and ignored.
                        case "NETWORK_UPDATE":
                            sendNetworkUpdateNotification();
                            break;

                        default:
                            Logger.warn("Unknown EXTRA_ALARM");
                            break;
                    }
                }
            }

        } else {
            // note on unexpected behaviour
            Logger.warn("AlarmReceiver doesn't receive any extra");
        }
    }

    /**
     * Simple logic to trigger the Network Update Notification.
     */
    private void sendNetworkUpdateNotification() {
        // Posts the "network_update" notice only when all of these hold: the UI preference is on
        // (off by default), unresolved notifications exist, more than a week has passed since the
        // stored timestamp, and a user is signed in.
        Logger.trace();

        // get the application context
        Context context = AVGZenApplication.getInstance().getApplicationContext();

        // is Network Update Alarm enabled?
        if (!UiConfigPrefs.getBoolean(context, "send_update_notification", false)) {
            // NO -> ignore notification
            return;
        }

        // is Network Update Notification required?
        // -> yes when there are unresolved notifications and more than a week has passed
        final int period = 7 * (24 * 3600 * 1000);  // one week with milliseconds

        Logger.info("'Network -> unresolvedNotifications = " + AVGZenApplication.getAppSettings().hasUnresolvedNotifications());
        Logger.info("'Network -> period = " + (System.currentTimeMillis() - AVGZenApplication.getAppSettings().getNetworkNotificationTimestamp()));

        // The period is 7 * 24 * 3600 * 1000 = 604,800,000 ms, which fits in an int. The
        // comparison is strict, so exactly one week since the timestamp does not qualify.
        if (AVGZenApplication.getAppSettings().hasUnresolvedNotifications() && (System.currentTimeMillis() - AVGZenApplication.getAppSettings().getNetworkNotificationTimestamp()) > period) {
            Logger.info("'Network notification' is required.");
        } else {
            // NO -> we dont need to execute the action
            Logger.info("'Network notification' isn't required.");
            return;
        }

        // is a user signed in?
        if (!AVGZenApplication.getAppSettings().isLoggedIn()) {
            // NO -> we don't need to execute the action if no user
            Logger.info("User isn't signed");
            return;
        }

        // Create Update Notification and add it to monitor

        // get display message for Notification
        String message = context.getString(StringResources.network_update_notification);

        // remove previous notice if any
        AVGZenApplication.getInstance().getMonitor().cancelNotification("network_update");

        // add new notice
        Notice notice = new Notice("network_update", message, Section.home);
        // The notice title carries the device id, not display text.
        notice.setTitle(AVGZenApplication.getInstance().getZenDeviceId());
        notice.setDismissed(false);

        // The old notice under this key was removed just before, so each qualifying alarm posts a
        // fresh, undismissed notice.
        AVGZenApplication.getInstance().getMonitor().showNotification(notice);
        AVGZenApplication.getAppSettings().setNetworkNotificationTimestamp(System.currentTimeMillis());
    }
}
