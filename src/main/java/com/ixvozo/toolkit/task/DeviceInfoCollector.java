package com.ixvozo.toolkit.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.client.UaClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The device's description for the toolkit's server, and the batched request that carries the
 * tasks' data there: one POST of {uid, params, requests, data} to the task runner's server, whose
 * reply is {status, results} with each task's result under its code.
 */
public class DeviceInfoCollector {

	public static final int STATUS_OK = 0;
	public static final int STATUS_CONNECTION_ERROR = 1;
	public static final int STATUS_SERVER_ERROR = 2;
	public static final int STATUS_EMPTY = 3;

	private JSONObject results;

	/** Puts the device's model, OS, locale and the app's package and version into info. */
	public static boolean collect(Context context, JSONObject info) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			info.put("package", context.getPackageName());
			info.put("version_name", packageInfo.versionName);
			info.put("version_code", packageInfo.versionCode);
			info.put("manufacturer", Build.MANUFACTURER);
			info.put("model", Build.MODEL);
			info.put("os", "android");
			info.put("os_version", Build.VERSION.RELEASE);
			info.put("sdk", Build.VERSION.SDK_INT);
			info.put("locale", Locale.getDefault().toString());
			return true;
		} catch (Exception e) {
			Logger.logException(e);
			return false;
		}
	}

	public static boolean fillDeviceInfo(Context context, JSONObject info) {
		return collect(context, info);
	}

	/** Sends the batch; gives one of the STATUS_ values, and the results by code on STATUS_OK. */
	public int send(Context context, JSONObject params, JSONArray requests, JSONObject data, String uid) {
		results = null;
		try {
			JSONObject body = new JSONObject();
			body.put("uid", uid);
			body.put("params", params);
			body.put("requests", requests);
			body.put("data", data);
			HttpResponse response = UaClient.post(context, new ServerConfig(context).getServerUri().toString(), body);
			if (response == null) {
				return STATUS_CONNECTION_ERROR;
			}
			if (response.getStatusLine().getStatusCode() != HttpURLConnection.HTTP_OK) {
				return STATUS_SERVER_ERROR;
			}
			JSONObject reply = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
			results = reply.optJSONObject("results");
			if (results == null || results.length() == 0) {
				return STATUS_EMPTY;
			}
			return reply.optInt("status", STATUS_OK);
		} catch (Exception e) {
			Logger.logException(e);
			return STATUS_CONNECTION_ERROR;
		}
	}

	public JSONObject getResults() {
		return results;
	}

	static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
