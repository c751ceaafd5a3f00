/*
 * Clears cached Zen data on every login-state broadcast, then branches on the stored login flag.
 * When signed in, it records a login pending action and, if the app holds a license, broadcasts an
 * admin login request. When signed out, it broadcasts an admin logout request.
 */
package com.ixvozo.libzen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.PendingAction;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Reacts to Zen login state changes
 */
public class AVGZenLoginReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.trace();

        // clear existing Zen data
        ZenDataManager.getInstance().clearZenData();

        // test for successful login
        if (AVGZenApplication.getAppSettings().isLoggedIn()) {
            AVGZenApplication app = AVGZenApplication.getInstance();
            // A login action is set only when nothing is pending, so an action already queued is
            // kept.
            if (app.getPendingAction() == PendingAction.nothing) {
                AVGZenApplication.getInstance().setPendingAction(PendingAction.login);
            }
            
            // Without a license, no admin broadcast is sent, but the pending action above stays
            // set.
            if (app.hasLicense()) {

                Intent adminIntent = new Intent();
                adminIntent.setAction("com.ixvozo.zen.ZEN_ADMIN");
                adminIntent.putExtra("com.ixvozo.zen.ZEN_ADMIN.extra_action", "com.ixvozo.zen.ZEN_ADMIN.value_login");
                context.sendBroadcast(adminIntent);
            }

        } else {
            // make the Zen infrastructure run the Logout Flow
            Intent adminIntent = new Intent("com.ixvozo.zen.ZEN_ADMIN");
            adminIntent.putExtra("com.ixvozo.zen.ZEN_ADMIN.extra_action", "com.ixvozo.zen.ZEN_ADMIN.value_logout");
            context.sendBroadcast(adminIntent);
        }

    }

}
