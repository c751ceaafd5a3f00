/*
 * Fetches the zen record with a GET request, asking for JSON and authorizing with the stored token
 * and zen id, and returns the response body as a string. A status other than 200 raises
 * ApiException. That exception, and any I/O error, reaches the caller unchanged through
 * sneakyThrow, even though loadDataFromNetwork declares no exceptions.
 */
package com.ixvozo.libzen.request;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.appsupport.MiscUtils;
import com.ixvozo.libzen.appsupport.UrlUtils;
import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ZenDataRequest extends SpiceRequest<String> {

    public ZenDataRequest() {
        super(String.class);
    }

    /**
     * Although no throws clause is declared, ApiException and I/O exceptions still propagate to
     * the caller.
     */
    @Override
    public String loadDataFromNetwork() {

        URL url = null;
        HttpURLConnection con = null;

        String accessToken = AVGZenApplication.getAppSettings().getAuthToken();
        String zenId = AVGZenApplication.getAppSettings().getZenId();
        String urlString = UrlUtils.getZenUrl() + "/zen/" + zenId;

        Logger.debug("ZenDataRequest->url=" + urlString);

        String result = "";

        try {
            url = new URL(urlString);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setRequestProperty("User-Agent",
                    UrlUtils.getUserAgent(AVGZenApplication.getInstance().getApplicationContext(), "ZenDataRequest"));
            con.setRequestProperty("Host", UrlUtils.getZenApiHost());
            // This Accept value asks for JSON, where the other Zen requests ask for plain text.
            con.setRequestProperty("Accept", "application/vnd.avg.zen-v1.2+json; charset=utf-8");
            con.setRequestProperty("Authorization", "ZenAuth token=\"" + accessToken + "\"");
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            con.setDoInput(true);

            int responseCode = con.getResponseCode();
            Logger.debug("ZenDataRequest: response code is " + responseCode);

            // On any status other than 200 the body is not read, and the exception leaves through
            // the catch below.
            if (responseCode != 200) {
                Logger.error("Response code is: " + responseCode);
                throw new ApiException(new Exception("Fail request in ZenDataRequest."), responseCode, con.getResponseMessage());
            } else {
                InputStream is = null;

                try {
                    is = con.getInputStream();

                    result = MiscUtils.readStream(is);

                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
            }

        } catch (Exception e) {
            // rethrown unchanged, without declaring checked exceptions
            throw sneakyThrow(e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }

        // Reached only after a 200 response whose body was read.
        return result;
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original throwable is thrown as is.
     * Callers write "throw sneakyThrow(e)" so the code path is seen to end there; the method never
     * actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
