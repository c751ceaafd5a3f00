/*
 * Drives a multi-step anti-theft exchange with the server through RoboSpice, acting as the
 * listener for every request it sends. Each successful reply is parsed with Gson, and the step
 * held in currentAction decides whether to start the next request or end the chain. GET_DEVICES
 * leads to GET_DEVICE_INFO. SHOUT, LOCK, UNLOCK and LOCATE lead to GET_ACTION_STATE, which
 * PollingRunnable repeats while the server answers RESPONSE_MISSING, and LOCATE then adds
 * GET_DEVICE_LOCATION. At the end, a ready application gets a local broadcast; otherwise settings
 * flags and a notification record the outcome, and the shared CountDownLatch is counted down.
 */
package com.ixvozo.libzen.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.antitheft.DeviceAction;
import com.ixvozo.libzen.model.json.response.antitheft.ActionResponse;
import com.ixvozo.libzen.model.json.response.antitheft.AntiTheftResponse;
import com.ixvozo.libzen.model.json.response.antitheft.GetDeviceInfoResponse;
import com.ixvozo.libzen.model.json.response.antitheft.GetDevicesResponse;
import com.ixvozo.libzen.model.json.response.antitheft.GetLocationResponse;
import com.ixvozo.toolkit.logging.Logger;
import com.google.gson.Gson;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.exception.RequestCancelledException;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.concurrent.CountDownLatch;

/**
 * Each instance follows one chain and is passed as the listener for every request it chains, so
 * currentAction, uaid and lastRequestTime carry state from one callback to the next.
 */
public class AntiTheftActionRequest implements RequestListener<String> {
    /**
     * Action identifier returned by the server for SHOUT, LOCK, UNLOCK or LOCATE; every
     * GET_ACTION_STATE request sends it, including the ones PollingRunnable builds.
     */
    String uaid;
    SpiceManager spiceManager;
    /**
     * Step whose reply is expected next; it is changed before each chained request is executed, so
     * the switch in onRequestSuccess parses the reply as the right response type.
     */
    DeviceAction currentAction;
    String gaeDeviceId;
    /**
     * Time, in elapsedRealtime milliseconds, when the action reply arrived; the polling window is
     * measured from this value.
     */
    private long lastRequestTime = 0;
    /**
     * Read by PollingRunnable before each poll; while it is false, a scheduled poll sends another
     * GET_ACTION_STATE request.
     */
    boolean pollingStopped = false;
    /**
     * Action that started the chain: broadcasts carry it, GET_ACTION_STATE uses it to decide
     * whether a location lookup follows, and notifyResult picks its message from it.
     */
    private DeviceAction originalAction;
    /**
     * Id sent as EXTRA_DEVICE_ID in broadcasts and passed to notifications, while gaeDeviceId is
     * the id sent in the requests.
     */
    private String deviceId;
    private Context context;
    /**
     * Counted down on the paths that end the chain, so a waiting thread can go on; paths that
     * start a further request or schedule a poll leave it untouched.
     */
    private CountDownLatch completionLatch = null;

    public AntiTheftActionRequest(Context context, SpiceManager spiceManager, DeviceAction action, String gaeDeviceId, String mcsDeviceId, CountDownLatch latch) {
        this.currentAction = action;
        this.originalAction = action;
        this.gaeDeviceId = gaeDeviceId;
        this.deviceId = mcsDeviceId;
        this.context = context;
        this.spiceManager = spiceManager;
        this.completionLatch = latch;
    }

    @Override
    public void onRequestFailure(SpiceException e) {
        Logger.log("TriggerAntitheftActionRequest " + currentAction + " response status: failure");
        Logger.log("TriggerAntitheftActionRequest " + currentAction + " response: " + e.getMessage());
        // Every failure callback ends the chain, so the latch is released before the outcome is
        // reported.
        completionLatch.countDown();

        // A cancelled request is broadcast as REQUEST_CANCELLED even when the application is not
        // ready, so this path never writes the finished flags or shows a notification.
        boolean serviceNotRelevant = e instanceof RequestCancelledException;

        if (serviceNotRelevant) {  // the request was cancelled
            broadcastUpdate(new Intent().putExtra("EXTRA_ACTION", "com.ixvozo.libzen.listener.ACTION_AT_FAILURE").putExtra("ERROR_CODE", "REQUEST_CANCELLED"));
        } else {
            // For other failures, readiness chooses between a local broadcast and
            // finishAction(false), the same split used for most outcomes below.
            if (AVGZenApplication.isReady()) {
                broadcastUpdate(new Intent().putExtra("EXTRA_ACTION", "com.ixvozo.libzen.listener.ACTION_AT_FAILURE").putExtra("ERROR_CODE", "NOT_200"));
            } else {
                finishAction(false);
            }
        }
    }

    @Override
    public void onRequestSuccess(String response) {
        try {
            Gson gson = new Gson();
            // Only the status is read at first; once the status is known, the same JSON is parsed
            // again into the step-specific response type.
            AntiTheftResponse baseResponse = gson.fromJson(response, AntiTheftResponse.class);

            Logger.log("TriggerAntitheftActionRequest " + currentAction + " response: " + response);
            Logger.log("TriggerAntitheftActionRequest " + currentAction + " response status: " + baseResponse.getStatus());

            if (baseResponse.getStatus().equalsIgnoreCase("OK")) {
                switch (currentAction) {
                    case GET_DEVICES:
                        GetDevicesResponse getDevicesResponse = gson.fromJson(response, GetDevicesResponse.class);
                        //check if device exists in GAE
                        boolean deviceExists = getDevicesResponse.isDeviceOnGAE(gaeDeviceId);
                        // When the device is listed, the chain moves on to GET_DEVICE_INFO and the
                        // latch stays up; otherwise it ends with DEVICE_NOT_IN_GAE, broadcast even
                        // if the application is not ready.
                        if (deviceExists) {
                            String accessToken = AVGZenApplication.getAppSettings().getAuthToken();
                            com.ixvozo.libzen.request.AntiTheftActionRequest atRequest;

                            atRequest = new com.ixvozo.libzen.request.AntiTheftActionRequest(DeviceAction.GET_DEVICE_INFO, gaeDeviceId, accessToken, null, null, false, null);
                            currentAction = DeviceAction.GET_DEVICE_INFO;
                            spiceManager.execute(atRequest, this);
                        } else {
                            completionLatch.countDown();
                            broadcastUpdate(new Intent().putExtra("EXTRA_ACTION", "com.ixvozo.libzen.listener.ACTION_AT_FAILURE").putExtra("ERROR_CODE", "DEVICE_NOT_IN_GAE"));
                        }
                        break;
                    case GET_DEVICE_INFO:
                        completionLatch.countDown();
                        handleDeviceInfo(response);
                        break;
                    case SHOUT:
                    case LOCK:
                    case UNLOCK:
                    case LOCATE:
                        // Starts the polling window. For example, stamped at 10000 ms, a
                        // RESPONSE_MISSING reply at 250000 ms is 240000 ms later, which is not
                        // below the limit, so the chain ends as a timeout.
                        lastRequestTime = SystemClock.elapsedRealtime();
                        originalAction = currentAction; // We record the commence of this since our currentAction is going to change next
                        ActionResponse actionResponse = gson.fromJson(response, ActionResponse.class);
                        String token = AVGZenApplication.getAppSettings().getAuthToken();
                        // The uaid is kept in a field because PollingRunnable builds its own
                        // GET_ACTION_STATE requests from it.
                        uaid = actionResponse.getUaid();
                        com.ixvozo.libzen.request.AntiTheftActionRequest actionRequest = new com.ixvozo.libzen.request.AntiTheftActionRequest(DeviceAction.GET_ACTION_STATE, gaeDeviceId, token, null, null, false, uaid);
                        currentAction = DeviceAction.GET_ACTION_STATE;
                        spiceManager.execute(actionRequest, this);
                        break;
                    case GET_ACTION_STATE:
                        // An OK action state ends SHOUT, LOCK and UNLOCK with success, while
                        // LOCATE needs one more request to fetch the coordinates.
                        if (originalAction == DeviceAction.LOCATE) {
                            String token1 = AVGZenApplication.getAppSettings().getAuthToken();
                            com.ixvozo.libzen.request.AntiTheftActionRequest actionRequest1;
                            actionRequest1 = new com.ixvozo.libzen.request.AntiTheftActionRequest(DeviceAction.GET_DEVICE_LOCATION, gaeDeviceId, token1, null, null, false, null);
                            currentAction = DeviceAction.GET_DEVICE_LOCATION;
                            spiceManager.execute(actionRequest1, this);
                        } else {
                            completionLatch.countDown();
                            if (AVGZenApplication.isReady()) {
                                broadcastUpdate(new Intent().putExtra("EXTRA_ACTION", "com.ixvozo.libzen.listener.ACTION_GET_ACTION_STATE_SUCCESS"));
                            } else {
                                finishAction(true);
                            }
                        }
                        break;
                    case GET_DEVICE_LOCATION:
                        // The chain ends at this step, so the latch is released before the
                        // coordinates are read.
                        completionLatch.countDown();
                        GetLocationResponse getLocationResponse = gson.fromJson(response, GetLocationResponse.class);
                        GetLocationResponse.Location location = getLocationResponse.getLocation();
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        int timeDeltaMin = location.getTimeDeltaMin();

                        if (AVGZenApplication.isReady()) {
                            broadcastUpdate(new Intent().putExtra("EXTRA_ACTION", "com.ixvozo.libzen.listener.ACTION_GET_DEVICE_LOCATION_SUCCESS").putExtra("LATITUDE", latitude).putExtra("LONGITUDE", longitude).putExtra("DELTA_MIN", timeDeltaMin));
                        } else {
                            // With no ready application there is no broadcast, so the coordinates
                            // and their age in minutes are stored in settings before the finished
                            // flags are written.
                            AVGZenApplication.getAppSettings().setLocateLatitude(latitude);
                            AVGZenApplication.getAppSettings().setLocateLongitude(longitude);
                            AVGZenApplication.getAppSettings().setLocateDelta(timeDeltaMin);
                            finishAction(true);
                        }
                        break;
                }
            } else if (baseResponse.getStatus().equalsIgnoreCase("ERR_NOT_UPDATED")) {
                completionLatch.countDown();
                // ERR_NOT_UPDATED is handled as a normal device-info reply for GET_DEVICE_INFO;
                // for any other step it is broadcast as a failure whatever the readiness.
                if (currentAction == DeviceAction.GET_DEVICE_INFO) {
                    handleDeviceInfo(response);
                } else {
                    broadcastUpdate(new Intent().putExtra("EXTRA_ACTION", "com.ixvozo.libzen.listener.ACTION_AT_FAILURE").putExtra("ERROR_CODE", "ERR_NOT_UPDATED"));
                }
            } else if (baseResponse.getStatus().equalsIgnoreCase("RESPONSE_MISSING")) {// we have to poll for this response:

                // keep polling the action state every 4 seconds for up to 4 minutes
                if (SystemClock.elapsedRealtime() - lastRequestTime < 240000) {
                    // new Handler() binds to the Looper of the thread running this callback, so
                    // the poll runs on that thread after 4000 ms; the latch is not counted down
                    // while polling goes on.
                    Handler handler = new Handler();
                    handler.postDelayed(new PollingRunnable(this), 4000);
                } else {
                    // Past the window, the chain ends with the RESPONSE_MISSING status as its
                    // error code.
                    completionLatch.countDown();
                    Logger.log("TriggerAntitheftActionRequest " + currentAction + " polling timeout");
                    if (AVGZenApplication.isReady()) {
                        broadcastUpdate(new Intent().putExtra("EXTRA_ACTION", "com.ixvozo.libzen.listener.ACTION_AT_FAILURE").putExtra("ERROR_CODE", baseResponse.getStatus()));
                    } else {
                        finishAction(false);
                    }
                }
            } else { // any other status is a failure
                completionLatch.countDown();
                if (AVGZenApplication.isReady()) {
                    broadcastUpdate(new Intent().putExtra("EXTRA_ACTION", "com.ixvozo.libzen.listener.ACTION_AT_FAILURE").putExtra("ERROR_CODE", baseResponse.getStatus()));
                } else {
                    finishAction(false);
                }
            }
        } catch (Exception e) {
            // Any exception thrown while parsing or handling the reply ends the chain as
            // EXCEPTION.
            completionLatch.countDown();
            if (AVGZenApplication.isReady()) {
                broadcastUpdate(new Intent().putExtra("EXTRA_ACTION", "com.ixvozo.libzen.listener.ACTION_AT_FAILURE").putExtra("ERROR_CODE", "EXCEPTION"));
            } else {
                finishAction(false);
            }
        }
    }

    /**
     * The result depends on the device's hasC2DM flag. When the application is ready, a set flag
     * broadcasts the lock state and a clear one reports DEVICE_NOT_IN_GAE; when it is not ready,
     * the flag becomes the result passed to finishAction.
     */
    private void handleDeviceInfo(String response) {
        GetDeviceInfoResponse deviceInfoResponse = new Gson().fromJson(response, GetDeviceInfoResponse.class);
        boolean hasC2DM = deviceInfoResponse.getDevice().isHasC2DM();
        if (AVGZenApplication.isReady()) {
            if (hasC2DM) {
                boolean isLocked = deviceInfoResponse.getDevice().isLocked();
                broadcastUpdate(new Intent().putExtra("EXTRA_ACTION", "com.ixvozo.libzen.listener.ACTION_GET_DEVICE_INFO_SUCCESS").putExtra("IS_LOCKED",
                        isLocked));
            } else {
                broadcastUpdate(new Intent().putExtra("EXTRA_ACTION", "com.ixvozo.libzen.listener.ACTION_AT_FAILURE").putExtra("ERROR_CODE", "DEVICE_NOT_IN_GAE"));
            }
        } else {
            finishAction(hasC2DM);
        }
    }

    private void broadcastUpdate(Intent intent) {
        // Every broadcast uses the same local action, so receivers tell outcomes apart by
        // EXTRA_ACTION and by the device id and original action added here.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent.setAction("com.ixvozo.libzen.receiver.INTENT_UPDATE_AT").putExtra("EXTRA_DEVICE_ID", deviceId).putExtra("EXTRA_AT_ACTION", originalAction));
    }

    /**
     * Reached only when the application is not ready; notifyResult runs first, then two settings
     * flags record that the action finished and whether it succeeded.
     */
    private void finishAction(boolean result) {
        notifyResult(result);

//		Stores the finished status and the success result.
        AVGZenApplication.getAppSettings().setFlag("AVG_AT_ACTION_FINISHED", true);
        AVGZenApplication.getAppSettings().setFlag("AVG_AT_ACTION_WAS_SUCCESSFUL", result);
    }

    private void notifyResult(boolean result) {
        // Notifications appear only for a non-ready application and only for GET_DEVICES, SHOUT,
        // LOCK, UNLOCK and LOCATE; any other original action shows nothing.
        if (!AVGZenApplication.isReady()) {
            Context ctx = AVGZenApplication.getInstance();
            if (originalAction != null) {
                switch (originalAction) {
                    case GET_DEVICES:
                        if (result) {
                            // GET_DEVICES uses fixed English texts and tags its notification with
                            // LOCATE rather than its own action.
                            AVGZenApplication.getInstance().getMonitor().showAntiTheftNotification(deviceId, "Device can be reached", DeviceAction.LOCATE);
                        } else {
                            AVGZenApplication.getInstance().getMonitor().showAntiTheftNotification(deviceId, "Device cannot be reached", DeviceAction.LOCATE);
                        }
                        break;
                    case SHOUT:
                        if (result) {
                            AVGZenApplication.getInstance().getMonitor().showAntiTheftNotification(deviceId, ctx.getString(StringResources.anti_theft_shout_success), DeviceAction.SHOUT);
                        } else {
                            AVGZenApplication.getInstance().getMonitor().showAntiTheftNotification(deviceId, ctx.getString(StringResources.anti_theft_shout_failed), DeviceAction.SHOUT);
                        }
                        break;
                    case LOCK:
                        if (result) {
                            AVGZenApplication.getInstance().getMonitor().showAntiTheftNotification(deviceId, ctx.getString(StringResources.anti_theft_lock_success), DeviceAction.LOCK);
                        } else {
                            AVGZenApplication.getInstance().getMonitor().showAntiTheftNotification(deviceId, ctx.getString(StringResources.anti_theft_lock_failed), DeviceAction.LOCK);
                        }
                        break;
                    case UNLOCK:
                        if (result) {
                            AVGZenApplication.getInstance().getMonitor().showAntiTheftNotification(deviceId, ctx.getString(StringResources.anti_theft_unlock_success), DeviceAction.UNLOCK);
                        } else {
                            AVGZenApplication.getInstance().getMonitor().showAntiTheftNotification(deviceId, ctx.getString(StringResources.anti_theft_unlock_failed), DeviceAction.UNLOCK);
                        }
                        break;
                    case LOCATE:
                        if (result) {
                            AVGZenApplication.getInstance().getMonitor().showAntiTheftNotification(deviceId, ctx.getString(StringResources.anti_theft_locate_success), DeviceAction.LOCATE);
                        } else {
                            AVGZenApplication.getInstance().getMonitor().showAntiTheftNotification(deviceId, ctx.getString(StringResources.anti_theft_locate_failed), DeviceAction.LOCATE);
                        }
                        break;
                }
            }
        }
    }
}
