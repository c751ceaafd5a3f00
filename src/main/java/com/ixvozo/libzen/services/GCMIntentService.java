/*
 * Refreshes device data after a push, one intent at a time, and holds the worker thread until the
 * refresh completes or 15 seconds pass. An intent carrying the UPDATED_JSON extra sets deviceId,
 * addingDeviceId and localUpdate. It then either hands the supplied local data straight to
 * ChangesFinder, or first fetches data through the spice manager, whose GcmRequestListener passes
 * the JSON on. ChangesFinder reads those package-private fields from its own thread and counts the
 * latch down when its task ends.
 */
package com.ixvozo.libzen.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.libzen.request.GetDeviceRequest;
import com.ixvozo.libzen.request.ZenDataRequest;
import com.ixvozo.libzen.spice.ZenSpiceRequest;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.GsonGoogleHttpClientSpiceService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GCMIntentService extends IntentService {

    private ZenSpiceRequest spiceManager = new ZenSpiceRequest(GsonGoogleHttpClientSpiceService.class);
    /**
     * Holds one count per intent. It is released by GcmRequestListener on failure, or by
     * ChangesFinder after its task.
     */
    CountDownLatch latch = null;
    String deviceId = null;
    String addingDeviceId = null;
    boolean localUpdate = false;

    public GCMIntentService() {
        super("GCMIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        spiceManager.start(getApplicationContext());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.trace();
        Logger.debug("GCMIntentService->onHandleIntent");
        if (intent != null) {
            latch = new CountDownLatch(1);
            try {
                final Bundle bundle = intent.getExtras();
                // Only the presence of this key is checked; its value is not read here.
                if (bundle != null && bundle.containsKey("com.ixvozo.zen.UPDATED_JSON")) {
                    // Each intent sets both ids; an absent extra reads as null.
                    deviceId = bundle.getString("com.ixvozo.zen.DEVICE_ID");
                    addingDeviceId = bundle.getString("com.ixvozo.zen.ADDING_DEVICE_ID");
                    Logger.log("AVGZEN", "GCMIntentService->deviceId: " + deviceId);
                    // LOCAL_UPDATE must be present and true. Otherwise the data is requested from
                    // the server.
                    if (bundle.containsKey("com.ixvozo.zen.LOCAL_UPDATE") && bundle.getBoolean("com.ixvozo.zen.LOCAL_UPDATE")) {
                        String localData = bundle.getString("com.ixvozo.zen.LOCAL_DATA");
                        localUpdate = true;
                        findChanges(localData);
                    } else {
                        localUpdate = false;
                        requestUpdates();
                    }
                    try {
                        // ChangesFinder can itself wait 15 seconds for its task after starting, so
                        // this wait can end before the latch is counted down.
                        latch.await(15L, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        Logger.warn("GCMIntentService: " + e.getMessage());
                    }
                }
            } catch (Exception e) {
                Logger.error("GCMIntentService: " + e.getMessage());
            }
        }
    }

    private void requestUpdates() {
        com.octo.android.robospice.request.SpiceRequest request;
        // Without a device id, all Zen data is requested. With one, only that device is requested,
        // using for example the cache key ZEN_GET_DEVICE_42 for id 42. The matching cache entry is
        // dropped first, so the request is not served from it.
        if (deviceId == null) {
            request = new ZenDataRequest();
            spiceManager.removeDataFromCache(String.class, "ZEN_DATA");
        } else {
            request = new GetDeviceRequest(deviceId);
            spiceManager.removeDataFromCache(String.class, "ZEN_GET_DEVICE_" + deviceId);
        }
        spiceManager.execute(request, new GcmRequestListener(this));
    }

    protected void findChanges(String remoteJsonString) {
        Logger.debug("GCMIntentService->findChanges");
        // Runs ChangesFinder on a new thread, so this returns at once and the caller proceeds to
        // its latch wait.
        Thread t = new Thread(new ChangesFinder(this, remoteJsonString));
        t.start();
    }

    @Override
    public void onDestroy() {
        spiceManager.shouldStop();
        super.onDestroy();
    }

}
