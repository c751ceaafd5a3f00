/*
 * Relays anti-theft result broadcasts to a presenter, but only those for the device id given at
 * construction. The intent's EXTRA_ACTION selects one presenter call. A failure passes the error
 * code and the serialized DeviceAction. Action-state success runs the pending action. Location
 * success passes the coordinates and uncertainty. Device-info success passes the lock flag.
 */
package com.ixvozo.libzen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.libzen.antitheft.AntiTheftPresenter;
import com.ixvozo.libzen.antitheft.DeviceAction;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Listens for Anti-Theft Zen actions and relays them to the Anti-Theft Presenter.
 */
public class AntiTheftReceiver extends BroadcastReceiver {
    private String deviceId = null;
    private AntiTheftPresenter presenter;

    public AntiTheftReceiver(AntiTheftPresenter atPresenter, String deviceId) {
        presenter = atPresenter;
        this.deviceId = deviceId;
    }

    /**
     * The presenter can be replaced here or cleared; while it is null, onReceive drops every
     * intent.
     */
    public void setPresenter(AntiTheftPresenter atPresenter) {
        presenter = atPresenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.trace();

        // Intents with no extras or no EXTRA_ACTION are dropped before the presenter is checked.
        if ((intent.getExtras() == null) || (!intent.getExtras().containsKey("EXTRA_ACTION"))) {
            return;
        }

        if (presenter == null) {
            return;
        }

        Bundle extras = intent.getExtras();
        String action = extras.getString("EXTRA_ACTION");
        String receivedDeviceId = extras.getString("EXTRA_DEVICE_ID");
        // Read for every action but used only by the failure branch; it is null when the extra is
        // absent.
        DeviceAction atAction = (DeviceAction) extras.getSerializable("EXTRA_AT_ACTION");

        Logger.info("AntiTheftPresenter->onReceive: action is " + action);

        // If the intent's device id differs or is missing, no branch runs and the intent is
        // dropped. Unknown actions also fall through silently.
        if (deviceId.equals(receivedDeviceId)) {
            if (action.equals("com.ixvozo.libzen.listener.ACTION_AT_FAILURE")) {
                // Anti-Theft failed
                String errorCode = extras.getString("ERROR_CODE");
                presenter.handleResponse(errorCode, atAction);

            } else if (action.equals("com.ixvozo.libzen.listener.ACTION_GET_ACTION_STATE_SUCCESS")) {
                presenter.runPendingAction();

            } else if (action.equals("com.ixvozo.libzen.listener.ACTION_GET_DEVICE_LOCATION_SUCCESS")) {
                // location acquisition success -> grab location from Action extra
                double latitude = extras.getDouble("LATITUDE");
                double longitude = extras.getDouble("LONGITUDE");
                // Missing numeric extras read as 0, so an absent location yields 0, 0 with 0
                // uncertainty.
                int atUncertainty = extras.getInt("DELTA_MIN");

                presenter.onLocationReceived(latitude, longitude, atUncertainty);

            } else if (action.equals("com.ixvozo.libzen.listener.ACTION_GET_DEVICE_INFO_SUCCESS")) {
                // pull updated device info
                boolean atIsLocked = extras.getBoolean("IS_LOCKED");

                presenter.finishAction(atIsLocked);
            }
        }
    }
}
