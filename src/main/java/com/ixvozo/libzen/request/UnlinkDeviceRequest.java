/*
 * Unlinks a device by sending a POST with no body to its "unlink" endpoint under the stored zen
 * id, authorized with the stored auth token. It returns the device id on status 200 and throws
 * ApiException for any other status. Connection and I/O errors propagate unchanged, and the
 * connection is disconnected in every case.
 */
package com.ixvozo.libzen.request;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.appsupport.UrlUtils;
import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class UnlinkDeviceRequest extends SpiceRequest<String> {

    private String mDeviceId;

    public UnlinkDeviceRequest(String deviceId) {
        super(String.class);
        this.mDeviceId = deviceId;
    }

    @Override
    public String loadDataFromNetwork() throws ApiException, IOException {
        String accessToken = AVGZenApplication.getAppSettings().getAuthToken();
        String zenId = AVGZenApplication.getAppSettings().getZenId();
        String urlString = UrlUtils.getZenUrl() + "/zen/" + zenId + "/device/" + mDeviceId + "/unlink";

        Logger.debug("UnlinkDeviceRequest->url=" + urlString);

        URL url;
        HttpURLConnection con = null;

        try {
            url = new URL(urlString);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setRequestProperty("User-Agent",
                    UrlUtils.getUserAgent(AVGZenApplication.getInstance().getApplicationContext(), "UnlinkDeviceRequest"));
            con.setRequestProperty("Host", UrlUtils.getZenApiHost());
            con.setRequestProperty("Accept", "text/vnd.avg.zen-v1.2+plain; charset=utf-8");
            con.setRequestProperty("Authorization", "ZenAuth token=\"" + accessToken + "\"");
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);

            // No explicit connect call is made; getResponseCode opens the connection, sends the
            // request and reads the status.
            int responseCode = con.getResponseCode();
            Logger.debug("UnlinkDeviceRequest: response code is " + responseCode);

            // Only 200 counts as success; any other code, including other 2xx codes, is reported
            // through ApiException.
            if (responseCode != 200) {
                throw new ApiException(new Exception("Fail request in UnlinkDeviceRequest"), responseCode, con.getResponseMessage());
            }
            return mDeviceId;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
