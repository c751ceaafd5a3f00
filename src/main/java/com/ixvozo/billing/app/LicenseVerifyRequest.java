/*
 * Task that packs six values from a message bundle into a JSON object for sending and counts a
 * reply of "OK" as success; initFromMessage must have succeeded before isReady, which reads the
 * stored bundle, and both isEnabled and shouldExecute return false.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.Task;
import com.ixvozo.toolkit.task.TaskPriority;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LicenseVerifyRequest extends Task
{
    /**
     * Bundle taken from the message in initFromMessage; it is null until then.
     */
    private Bundle params2;

    @Override
    public boolean isEnabled(Context ctx) {
        return false;
    }

    @Override
    public TaskPriority createRequest() {
        return TaskPriority.ASAP;
    }

    @Override
    public int getTaskType() {
        return 26003;
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public boolean initFromMessage(Context ctx, Message msg) {
        params2 = (Bundle)msg.obj;

        return params2 != null;
    }

    @Override
    public boolean shouldExecute(Context ctx) {
        return false;
    }

    @Override
    public boolean onResult(Context ctx, Object data) {
        Logger.info("result: "+data);
        // String.valueOf turns null data into "null", so only a reply whose text trims to exactly
        // "OK" counts as success.
        return (String.valueOf(data).trim().equals("OK"));
    }

    @Override
    public int getCode() {
        return 27;
    }

    @Override
    public boolean isReady(Context ctx, JSONArray currreq) {
        String string = params2.getString("uMail");
        String string2 = params2.getString("plId");
        String string3 = params2.getString("pkg");
        String string4 = params2.getString("sid");
        String string5 = params2.getString("tkn");
        // Bundle.getLong gives 0 when "ts" is absent, so the timestamp key is always written.
        Long long1 = params2.getLong("ts");

        JSONObject object = null;
        try {
            // Bundle.getString gives null for absent keys, and org.json's put with a null value
            // removes the key, so missing strings are left out of the object.
            object = new JSONObject();
            object.put("uMail", string);
            object.put("plId", string2);
            object.put("pkg", string3);
            object.put("sid", string4);
            object.put("tkn", string5);
            object.put("ts", long1);
            this.resultData = object;
        } catch (JSONException e) {
            Logger.error(e);
        }
        return object != null;
    }
}
