/*
 * Fetches display prices for a service: fetchPrices builds the prices URL, adding the carrier's
 * mnc and mcc only when both are known, fetchJson downloads and parses the reply, and
 * extractPriceTag turns each entry of service_price_response.prices into one string. Any failure
 * before that array is read is logged and leaves a list holding a single empty string.
 */
package com.ixvozo.billing.fortumo;

import android.text.TextUtils;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.d.SystemCertificateStore;
import com.ixvozo.toolkit.task.ServerUrls;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FortumoPriceApi {

    /**
     * Returns the parsed body of a 200 reply, or null for any other status, any exception while
     * connecting or reading, or a body that is not a JSON object; timeout, in milliseconds,
     * applies to both connecting and reading.
     */
    private static JSONObject fetchJson(URL url, int timeout) {

        String jsonStr = null;
        HttpURLConnection conn;
        try {
            conn = SystemCertificateStore.openConnection(url);
            conn.setDoInput(true);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);

            conn.connect();

            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream lResponseInputStream = conn.getInputStream();
                char[] buf = new char[4096];
                Writer writer = new StringWriter();
                InputStreamReader reader = new InputStreamReader(lResponseInputStream, Charset.forName("UTF-8"));
                int len;
                while ((len = reader.read(buf)) != -1) {
                    writer.write(buf, 0, len);
                }
                writer.flush();
                jsonStr = writer.toString();
                writer.close();
            }
            else {
                Logger.error("price api response error, error code: " + conn.getResponseCode());
            }
            conn.disconnect();

        } catch (Exception ex) {
            Logger.error(ex);
        }

        JSONObject jsonObject = null;
        if (jsonStr != null) {
            try {
                jsonObject = new JSONObject(jsonStr);
            } catch (JSONException e) {
                Logger.error(e);
            }
        }
        return jsonObject;
    }

    public static List<String> fetchPrices(String serviceId, String mnc, String mcc, int timeout) {
        URL url = null;
        List<String> prices = new ArrayList<String>();

        try
        {
            // Both codes must be non-empty; if only one is known, neither is sent and the plain
            // URL is used.
            if (!TextUtils.isEmpty(mnc) && !TextUtils.isEmpty(mcc))
            {
                // sim exists, a valid mnc and mcc are sent to fortumo
                String baseUrl = ServerUrls.resolve(String.format("https://prices.example/api/v1/services/%s/prices", serviceId));
                // For mnc "1" and mcc "262" the query part becomes "?mnc=1&mcc=262".
                String urlWithMccMnc = baseUrl + "?" + "mnc=" + mnc + "&" + "mcc=" + mcc;
                url = new URL(urlWithMccMnc);
                Logger.info("sending request to URL: " + url.toString());
            }
            else
            {
                // no SIM is inserted or if there is a sim but its mnc or mcc haven't been fetched then we will have them as null
                // therefore we will not add "?mnc=xxx&mcc=xxx" to the price url.
                url = new URL(ServerUrls.resolve(String.format("https://prices.example/api/v1/services/%s/prices", serviceId)));
            }

        } catch (MalformedURLException e) {
            Logger.error(e);
        }

        // url stays null only when URL construction threw, and then no request is made.
        if (url != null) {
            JSONObject jsonPrices = fetchJson(url, timeout);

            if (jsonPrices != null) {
                JSONObject servicePriceResponse = jsonPrices.optJSONObject("service_price_response");
                if (servicePriceResponse != null) {
                    JSONArray jsonPricesArray =  servicePriceResponse.optJSONArray("prices");
                    if (jsonPricesArray != null) {
                        for (int i =0 ; i < jsonPricesArray.length(); i++) {
                            JSONObject obj = jsonPricesArray.optJSONObject(i);
                            String price = extractPriceTag(obj);
                            // extractPriceTag never returns null, so an entry that is not an
                            // object or has no usable price still adds an empty string at its
                            // position; for two entries where only the first has price_display
                            // "X", the list is ["X", ""].
                            if (price != null) {
                                prices.add(price);
                            }
                        }
                    }
                    else {
                        Logger.error("prices json array was empty");
                    }
                }
                else {
                    Logger.error("could not find service_price_response in current json response");
                }
            }
        }
        // Callers can rely on at least one element: FortumoStore.queryProducts reads price.get(0)
        // directly.
        if (prices.size() == 0) {
            prices.add("");   // we add an empty string instead of an invalid null string
        }

        return prices;
    }

    /**
     * Prefers price_display; otherwise joins price and currency with a space, so price "1.99" and
     * currency "EUR" give "1.99 EUR"; if either is missing, or obj is null, the result is the
     * empty string.
     */
    private static String extractPriceTag(JSONObject obj) {

        String priceTag = "";   // initialize priceTag to an empty string and not to null.

        if (obj != null) {

            String priceDisplayStr = obj.optString("price_display");
            if (TextUtils.isEmpty(priceDisplayStr)){
                // price_display string does not exist...
                // try to construct the price tag from price and currency
                String priceStr = obj.optString("price");
                String currencyStr = obj.optString("currency");
                if (!TextUtils.isEmpty(priceStr) && !TextUtils.isEmpty(currencyStr)) {
                    priceTag = priceStr + " " + currencyStr;
                }
                else {
                    Logger.warn("no display string and missing info to create price tag.");
                }
            }
            else {
                priceTag = priceDisplayStr;
            }
        }

        return priceTag;
    }

}
