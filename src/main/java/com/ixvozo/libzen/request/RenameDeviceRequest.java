/*
 * Renames a device by sending a PUT with the JSON body {"device_type": type, "name": name} to the
 * device's "shared" endpoint under the stored zen id. The request is authorized with the stored
 * auth token. It returns the device id when the status is 200 and throws ApiException for any
 * other status; errors while building the body or connecting also propagate to the caller.
 */
package com.ixvozo.libzen.request;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.appsupport.UrlUtils;
import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class RenameDeviceRequest extends SpiceRequest<String> {

    private String mDeviceName;
    private String mDeviceType;
    private String mDeviceId;

    public RenameDeviceRequest(String deviceId, String type, String name) {
        super(String.class);
        mDeviceName = name;
        mDeviceType = type;
        mDeviceId = deviceId;
    }

    @Override
    public String loadDataFromNetwork() throws Exception {

        // The token and zen id are read when the request runs, not when it is built, so a token
        // replaced in between by another request is the one that gets used.
        String accessToken = AVGZenApplication.getAppSettings().getAuthToken();
        String zenId = AVGZenApplication.getAppSettings().getZenId();
        String urlString = UrlUtils.getZenUrl() + "/zen/" + zenId + "/device/" + mDeviceId + "/shared";

        Logger.debug("RenameDeviceRequest->url=" + urlString);
        String body = "";
        JSONObject parama = new JSONObject();
        // A failure while building the JSON is logged and replaced by a generic Exception, so the
        // original cause reaches only the log.
        try {
            parama.put("device_type", mDeviceType);
            parama.put("name", mDeviceName);
            body = parama.toString();

            Logger.debug("RenameDeviceRequest: request body -> " + body);
        } catch(Exception e) {
            Logger.error(e.getMessage());
            throw new Exception("Fails when construct the request to rename device");
        }
        URL url = null;
        HttpURLConnection con = null;

        try {
            url = new URL(urlString);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("PUT");
            con.setRequestProperty("User-Agent",
                    UrlUtils.getUserAgent(AVGZenApplication.getInstance().getApplicationContext(), "RenameDeviceRequest"));
            con.setRequestProperty("Host", UrlUtils.getZenApiHost());
            con.setRequestProperty("Accept", "text/vnd.avg.zen-v1.2+plain; charset=utf-8");
            con.setRequestProperty("Authorization", "ZenAuth token=\"" + accessToken + "\"");
            con.setRequestProperty("Content-Type", "application/vnd.avg.zen-v1.2+json; charset=utf-8");
            con.setDoOutput(true);
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            // The connection is opened before the output stream is requested, and the body is
            // written only after all headers are set.
            con.connect();

            OutputStreamWriter writer = new OutputStreamWriter(con.getOutputStream());
            // write parameters
            writer.write(body);
            writer.flush();
            writer.close();

            // Any status other than 200 raises ApiException with the code and message, for example
            // 204 or 404.
            int responseCode = con.getResponseCode();
            Logger.debug("RenameDeviceRequest: response code is " + responseCode);

            if (responseCode != 200) {
                throw new ApiException(new Exception("Fail request in RenameDeviceRequest"), responseCode, con.getResponseMessage());
            }
            // Returns the device id that was passed in, not the response body, so the caller knows
            // which device was renamed.
            return mDeviceId;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
