/*
 * Sends one HTTP call to the anti-theft service for the chosen device action and returns the
 * response body as a string, or an empty string when any step fails. The action decides the path
 * suffix and the HTTP method, and only LOCK sends a form-encoded body, which getQuery builds. The
 * Authorization header uses the UA or Bearer scheme depending on the flag. If the response carries
 * a "set-token" header, its value replaces the auth token stored in the application settings,
 * which the other request classes read for their own calls.
 */
package com.ixvozo.libzen.request;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.antitheft.DeviceAction;
import com.ixvozo.libzen.appsupport.MiscUtils;
import com.ixvozo.libzen.appsupport.UrlUtils;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * General request for anti-theft actions
 */
public class AntiTheftActionRequest extends SpiceRequest<String> {

    /**
     * Connection timeout of HttpURLConnection. Expressed in milliseconds.
     */
    public static final int CONNECTION_TIMEOUT = 40000;
    /**
     * Read timeout of HttpURLConnection. Expressed in milliseconds.
     */
    public static final int READ_TIMEOUT = 60000;

    /**
     * The action to be performed
     */
    private final DeviceAction action;

    /**
     * Device ID
     */
    private String deviceId;

    /**
     * Access token
     */
    private String token;

    /**
     * PIN
     */
    private String pin;

    /**
     * line 1 displayed on lock screen
     */
    private String line1;

    /**
     * Flag to specify if the access token is a UA token (otherwise it is sent as a Bearer token).
     */
    private boolean isUAToken;

    /**
     * UA id
     */
    private String uaId;

    /**
     * Values are stored as given, and each action reads only some of them: deviceId is used by
     * every action except GET_DEVICES, pin and line1 only by LOCK, and uaId only by
     * GET_ACTION_STATE.
     */
    public AntiTheftActionRequest(final DeviceAction actionToBePerformed, final String deviceId, final String token, final String pin, final String line1, final boolean isUAToken, final String uaId) {
        super(String.class);
        this.action = actionToBePerformed;
        this.deviceId = deviceId;
        this.token = token;
        this.pin = pin;
        this.line1 = line1;
        this.isUAToken = isUAToken;
        this.uaId = uaId;
    }

    /**
     * Catches every Exception, so an empty return string stands both for a failed call and for an
     * empty response body.
     */
    @Override
    public String loadDataFromNetwork() {

        URL url = null;
        HttpURLConnection con = null;
        final List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
        String urlString = UrlUtils.getFindrUrl();
        // GET is the default; LOCK, UNLOCK, SHOUT and LOCATE switch it to POST.
        String method = "GET";

        Logger.debug("Execute remote Anti-Theft action: " + action);

        // The device id is appended without URL encoding; for example, LOCK with device "d1" gives
        // the base URL followed by "/lock/d1".
        switch (action) {
            case GET_DEVICES:
                urlString += "/devices";
                break;
            case GET_DEVICE_LOCATION:
                urlString += "/location/" + deviceId;
                break;
            case GET_DEVICE_INFO:
                urlString += "/device/" + deviceId;
                break;
            case LOCK:
                urlString += "/lock/" + deviceId;
                method = "POST";                
                // Each value goes through URLEncoder in getQuery, so a null pin or line1 throws
                // there, and the outer catch turns that into an empty result.
                nameValuePairList.add(new BasicNameValuePair("pwd", pin));
                nameValuePairList.add(new BasicNameValuePair("line1", line1));
                // remaining lock screen lines are sent blank
                nameValuePairList.add(new BasicNameValuePair("line2", " "));
                nameValuePairList.add(new BasicNameValuePair("line3", " "));
                break;
            case UNLOCK:
                urlString += "/unlock/" + deviceId;
                method = "POST";
                break;
            case SHOUT:
                urlString += "/shout/" + deviceId;
                method = "POST";
                break;
            case LOCATE:
                urlString += "/locate/" + deviceId;
                method = "POST";
                break;
            case GET_ACTION_STATE:
                urlString += "/actionStatus/" + deviceId + "/" + uaId;
                Logger.debug("TriggerAntitheftActionRequest " + action + " uaid: " + this.uaId);
                break;
        }

        String result = "";

        try {
            url = new URL(urlString);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod(method);

            final String prefix;
            // The same token string is sent under either scheme; only the prefix word changes.
            if(isUAToken){
                prefix = "UA";
            }else{
                prefix = "Bearer";
            }

            con.setRequestProperty("Authorization", prefix + " " + token);
            con.setConnectTimeout(CONNECTION_TIMEOUT);
            con.setReadTimeout(READ_TIMEOUT);

            // Only LOCK writes a body; UNLOCK, SHOUT and LOCATE are sent as POSTs with nothing in
            // the body. setDoOutput must be set before getOutputStream is called.
            if (action == DeviceAction.LOCK) {
                con.setDoOutput(true);
                final OutputStream os = con.getOutputStream();
                final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(getQuery(nameValuePairList));
                writer.flush();
                writer.close();
                os.close();
                con.connect();
            }


            // For calls without a body, getResponseCode is what actually sends the request and
            // waits for the status line.
            int responseCode = con.getResponseCode();
            Logger.debug("TriggerAntitheftActionRequest " + action + " device ID: " + deviceId);
            Logger.debug("TriggerAntitheftActionRequest " + action + " response code: " + responseCode);
            Logger.debug("TriggerAntitheftActionRequest " + action + " token used: " + prefix);
            // The header is read before the body, so a returned token is still saved when
            // getInputStream later throws, as HttpURLConnection does for error statuses.
            String tokenInResponse = con.getHeaderField("set-token");
            Logger.debug("TriggerAntitheftActionRequest " + action + " token received: " + (tokenInResponse != null));
            if (tokenInResponse != null) {
                AVGZenApplication.getAppSettings().setAuthToken(tokenInResponse);
            }

            InputStream is = null;

            // The inner catch logs and rethrows, so the outer catch logs the same exception again
            // and resets the result.
            try {
                is = con.getInputStream();

                result = MiscUtils.readStream(is);

            } catch (Exception e) {
                Logger.logException(e);
                throw e;
            } finally {
                if (is != null) {
                    is.close();
                }
            }
        } catch (Exception e) {
            Logger.logException(e);

            Logger.warn("TriggerAnti-TheftRemoteActionRequest: " + e.getMessage());

            // Clears any partly assigned result, so a failure always returns "".
            result = "";
        } finally {

            if (con != null) {
                con.disconnect();
            }
        }

        return result;
    }

    /**
     * Joins the pairs as name=value separated by "&", URL-encoding both sides in UTF-8, where a
     * space becomes "+". For example, pin "12 34" with line1 "Hi!" gives
     * "pwd=12+34&line1=Hi%21&line2=+&line3=+". An empty list gives "".
     */
    private String getQuery(List<NameValuePair> nvp) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (NameValuePair pair : nvp) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }

        return result.toString();
    }
}
