/*
 * Task with type 28002 and code 7. isReady builds the request from device info and the stored
 * drawer flag, filling the inherited payload and resultData fields. onResult writes the reply's
 * drawer flag back into DrawerPrefs and reports whether the reply counts as handled.
 */
package com.ixvozo.ui.general.i;

import android.content.Context;
import android.os.Message;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.DeviceInfoCollector;
import com.ixvozo.toolkit.task.Task;
import com.ixvozo.toolkit.task.TaskPriority;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawerSettingsRequest extends Task {

    @Override
    public boolean isEnabled(Context context) {
        return false;
    }

    @Override
    public TaskPriority createRequest() {
        return TaskPriority.REGULAR;
    }

    @Override
    public int getTaskType() {
        return 28002;
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public boolean initFromMessage(Context context, Message msg) {
        return true;
    }

    @Override
    public boolean shouldRetry(Context context) {
        return true;
    }

    @Override
    public boolean shouldExecute(Context context) {
        return false;
    }

    @Override
    public boolean onResult(Context context, Object result) {
        // Stays false for a result that is not a JSONObject, and for an ERROR reply that asks for
        // a retry; every other reply counts as handled.
        boolean handled = false;
        Logger.trace();

        if (!(result instanceof JSONObject)) {
            Logger.debug("bad response");
        } else {
            Logger.debug("getting kill setting from result");
            JSONObject response = (JSONObject) result;
            String status = response.optString("status");
            if ("ERROR".equals(status)) {
                Logger.debug("got error response");
                // optBoolean yields false when retry is absent, so an ERROR reply with no retry
                // key is treated as final and handled.
                boolean retry = response.optBoolean("retry");
                if (!retry) {
                    handled = true;
                }
            } else {
                // A missing drawer key also reads as false, so a successful reply without it
                // disables the drawer.
                boolean drawerEnabled = response.optBoolean("drawer");
                Logger.debug("drawer=" + drawerEnabled);

                DrawerPrefs drawerPrefs = new DrawerPrefs(context);
                drawerPrefs.setDrawerEnabled(drawerEnabled);
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public int getCode() {
        return 7;
    }

    @Override
    public boolean isReady(Context context, JSONArray currentArray) {
        JSONObject requestData = new JSONObject();
        boolean gotData = DeviceInfoCollector.fillDeviceInfo(context, requestData);

        if (gotData) {
            try {
                JSONObject jsonData = new JSONObject();
                DrawerPrefs drawerPrefs = new DrawerPrefs(context);
                // isDrawerEnabled defaults to true and the key is added only when it is true, so
                // resultData holds either drawer=true or nothing.
                if (drawerPrefs.isDrawerEnabled()) {
                    jsonData.put("drawer", drawerPrefs.isDrawerEnabled());
                }
                payload = requestData;
                resultData = jsonData;

            } catch (JSONException e) {
                Logger.error(e);
                // A JSON failure reports not ready and leaves payload and resultData as they were,
                // since the throw comes before they are assigned.
                gotData = false;
            }
        }
        return gotData;
    }

    @Override
    public void onEmpty(Context context) {
    }
}
