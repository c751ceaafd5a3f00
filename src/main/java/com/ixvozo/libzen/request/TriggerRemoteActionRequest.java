/*
 * Posts a JSON array of actions for one app on one device and returns a Log describing the call
 * instead of the server's reply. The Log holds the app id as its title, the device id as its
 * summary, one entry for each action id that was sent, and a level set to the HTTP status, or to
 * -1 when the connection or exchange throws. Actions with a null or empty id are left out of both
 * the body and the Log. Failures while building the body are thrown, while network failures are
 * caught and recorded in the level.
 */
package com.ixvozo.libzen.request;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.appsupport.UrlUtils;
import com.ixvozo.libzen.state.Log;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TriggerRemoteActionRequest extends SpiceRequest<Log> {
    private String mDeviceId;

    private String mAppId;
    private List<RemoteAction2> mActions;

    public TriggerRemoteActionRequest(String deviceId, String appId, List<RemoteAction2> actions) {
        super(Log.class);
        this.mDeviceId = deviceId;
        this.mAppId = appId;
        // The list is copied, so adding or removing items in the caller's list later does not
        // change what gets sent. The RemoteAction2 objects themselves are shared.
        this.mActions = new ArrayList<RemoteAction2>(actions);
    }

    @Override
    public Log loadDataFromNetwork() throws Exception {

        String accessToken = AVGZenApplication.getAppSettings().getAuthToken();
        String zenId = AVGZenApplication.getAppSettings().getZenId();

        Log log = new Log();
        log.setTitle(mAppId);
        log.setSummary(mDeviceId);

        // The origin_id query parameter identifies the device sending the request, as opposed to
        // the target device in the path.
        String urlString = UrlUtils.getZenUrl() + "/action/zen/" + zenId + "/device/" + mDeviceId + "/app/" + mAppId + "?origin_id=" + AVGZenApplication.getInstance().getZenDeviceId();

        Logger.debug("TriggerRemoteActionRequest->url=" + urlString);
        String body = "";
        JSONArray paramsArray = new JSONArray();
        try {
            Iterator<RemoteAction2> it = this.mActions.iterator();
            while (it.hasNext()) {
                RemoteAction2 item = it.next();
                JSONObject jsonObject = new JSONObject();
                // Skipped items add nothing; for example, actions with ids "" and "scan" produce a
                // body with one element and a Log with one entry.
                if (item.id == null || item.id.equals("")) {
                    continue;
                }

                jsonObject.putOpt("id", item.id);
                log.addEntry(item.id);

                // contentId is included only when it is non-empty.
                if (item.contentId != null && !item.contentId.equals("")) {
                    jsonObject.putOpt("contentId", item.contentId);
                }

                // Every action that is sent carries a "params" object, which is empty when the map
                // is null or empty; for example, [{"id":"scan","params":{}}].
                JSONObject paramObject = new JSONObject();
                if (item.params != null && item.params.size() > 0) {
                    Iterator<String> pIt = item.params.keySet().iterator();
                    while (pIt.hasNext()) {
                        String key = pIt.next();
                        paramObject.put(key, item.params.get(key));
                    }
                }

                jsonObject.put("params", paramObject);
                paramsArray.put(jsonObject);
            }

            body = paramsArray.toString();

            Logger.debug("TriggerRemoteActionRequest: request body -> " + body);
        } catch(Exception e) {
            Logger.error(e.getMessage());
            throw new Exception("Fails when construct the request");
        }
        URL url = null;
        HttpURLConnection con = null;

        try {
            url = new URL(urlString);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setRequestProperty("User-Agent",
                    UrlUtils.getUserAgent(AVGZenApplication.getInstance().getApplicationContext(), "TriggerRemoteActionRequest"));
            con.setRequestProperty("Host", UrlUtils.getZenApiHost());
            con.setRequestProperty("Accept", "text/vnd.avg.zen-v1.2+plain; charset=utf-8");
            con.setRequestProperty("Authorization", "ZenAuth token=\"" + accessToken + "\"");
            con.setRequestProperty("Content-Type", "application/vnd.avg.zen-v1.2+json; charset=utf-8");
            con.setDoOutput(true);
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            con.connect();

            DataOutputStream writer = new DataOutputStream(con.getOutputStream());
            // write parameters
            writer.write(body.getBytes("UTF-8"));
            writer.writeBytes("\n\n");
            writer.flush();

            int responseCode = con.getResponseCode();
            Logger.debug("TriggerRemoteActionRequest: response code is " + responseCode);

            // The status is recorded as it is, so a 4xx or 5xx response still returns normally,
            // with that code as the level.
            log.setLevel(responseCode);
        } catch (Exception e) {
            Logger.logException(e);

            Logger.warn("TriggerRemoteActionRequest: " + e.getMessage());

            // -1 marks a call that ended in an exception instead of an HTTP status.
            log.setLevel(-1);
        } finally {

            if (con != null) {
                con.disconnect();
            }
        }

        return log;
    }
}
