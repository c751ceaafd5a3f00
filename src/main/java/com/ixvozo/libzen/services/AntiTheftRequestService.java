/*
 * Runs one anti-theft device action per intent on the IntentService worker thread, and blocks
 * until that action is finished. Extras are copied into fields, then a token is taken from the app
 * settings. An empty token produces a local failure broadcast instead of a request. Otherwise,
 * when a network is available, an AntiTheftActionRequest is executed through the spice manager
 * started in onCreate and stopped in onDestroy. Its listener holds the same latch that the worker
 * waits on.
 */
package com.ixvozo.libzen.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.antitheft.DeviceAction;
import com.ixvozo.libzen.appsupport.NetworkUtils;
import com.ixvozo.libzen.request.AntiTheftActionRequest;
import com.ixvozo.libzen.spice.ZenSpiceRequest;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.GsonGoogleHttpClientSpiceService;

import java.util.concurrent.CountDownLatch;

public class AntiTheftRequestService extends IntentService {

    private ZenSpiceRequest spiceManager = new ZenSpiceRequest(GsonGoogleHttpClientSpiceService.class);
    private Context context;
    private CountDownLatch latch = null;
    /**
     * These are overwritten by each intent. broadcastUpdate reads deviceIdZen and action from
     * them, so they must be filled before it is called.
     */
    private String pin, uaid, message, deviceId, deviceIdZen;
    private DeviceAction action;
    private String token;
    private boolean isUaToken;

    /**
     * A constructor is required, and must call the super
     * {@link android.app.IntentService#IntentService(String)}
     * constructor with a name for the worker thread.
     */
    public AntiTheftRequestService() {
        super("AntiTheftRequestService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        spiceManager.start(context);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            latch = new CountDownLatch(1);
            try {
                final Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    uaid = bundle.getString("EXTRA_UAID");
                    pin = bundle.getString("EXTRA_PIN");
                    message = bundle.getString("EXTRA_MSG");
                    deviceId = bundle.getString(("EXTRA_DEVICE_ID"));
                    isUaToken = bundle.getBoolean(("EXTRA_IS_UA_TOKEN"));
                    action = (DeviceAction) bundle.getSerializable(("EXTRA_ACTION"));
                    deviceIdZen = bundle.getString(("EXTRA_DEVICE_ID_ZEN"));
                    //get token
                    token = isUaToken ? AVGZenApplication.getAppSettings().getUaToken()
                            : AVGZenApplication.getAppSettings().getAuthToken();

                    // Only a non-null, empty token is treated as a bad login. A null token goes
                    // down the request path.
                    if (token != null && token.length() == 0) {
                        latch.countDown();
                        // The failure broadcast is sent only when the application reports that it
                        // is ready. In both cases no request is made and nothing waits.
                        if (AVGZenApplication.isReady()) {
                            final Intent badLoginIntent = new Intent()
                                    .putExtra("EXTRA_ACTION", "com.ixvozo.libzen.listener.ACTION_AT_FAILURE")
                                    .putExtra("ERROR_CODE", "ERR_BAD_LOGIN");
                            broadcastUpdate(badLoginIntent);
                        }
                    } else {
                        // no active network, ignore request
                        if (NetworkUtils.isNetworkAvailable(this)) {
                            AntiTheftActionRequest request = new AntiTheftActionRequest(action, deviceId, token, pin, message, isUaToken, uaid);
                            // Clears the cached String result keyed by this action, so the request
                            // is not answered from that entry.
                            spiceManager.removeDataFromCache(String.class, action);
                            // The listener receives the spice manager, both device ids and the
                            // same latch that the wait below depends on.
                            com.ixvozo.libzen.actions.AntiTheftActionRequest atRequestListener = new com.ixvozo.libzen.actions.AntiTheftActionRequest(context, spiceManager, action, deviceId, deviceIdZen, latch);
                            spiceManager.execute(request, atRequestListener);
                        } else {
                            latch.countDown();
                        }
                        try {
                            // This wait has no time limit, so the worker stays here until the
                            // latch reaches zero. On the no-network path it is already zero.
                            latch.await();
                        } catch (InterruptedException e) {
                            Logger.warn("GCMIntentService: " + e.getMessage());
                        }
                        Logger.debug("Finish ATservice");
                    }
                }
            } catch (Exception e) {
                Logger.error("AntiTheftRequestService: " + e.getMessage());
            }
        }
    }

    private void broadcastUpdate(Intent intent) {
        // Broadcasts within this app only, under the INTENT_UPDATE_AT action, adding the Zen
        // device id and the action of the current intent.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent.setAction("com.ixvozo.libzen.receiver.INTENT_UPDATE_AT")
                        .putExtra("EXTRA_DEVICE_ID", deviceIdZen)
                        .putExtra("EXTRA_AT_ACTION", action)
        );
    }

    @Override
    public void onDestroy() {
        spiceManager.shouldStop();
        super.onDestroy();
    }

}
