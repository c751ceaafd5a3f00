package com.ixvozo.toolkit.zen.client;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.toolkit.uid.UidProvider;
import com.ixvozo.toolkit.zen.GsonFactory;
import com.ixvozo.toolkit.zen.ReportBuilder;
import com.ixvozo.toolkit.zen.ZenSettings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client of the account (UA) server and of the Zen report server, and the account state it
 * keeps in ZenSettings' prefs. Each request is a POST of JSON.
 */
public final class UaClient {

	private static final String[] LOGIN_KEYS = {"logged_in", "pending", "login_name", "joined_login_name", "joined_device_id", "ua_token"};

	private UaClient() {
	}

	/** Keeps the account's login values (every String of the Bundle); null removes them. */
	public static void setCredentials(Context context, Bundle credentials) {
		SharedPreferences.Editor editor = ZenSettings.getPrefs(context).edit();
		if (credentials == null) {
			editor.remove("login_name").remove("joined_login_name").remove("ua_token").remove("device_id").remove("joined_device_id");
		} else {
			for (String key : credentials.keySet()) {
				Object value = credentials.get(key);
				if (value instanceof String) {
					editor.putString(key, (String) value);
				}
			}
			// The login waits for the device to be set up in Zen.
			editor.putBoolean("pending", !ZenSettings.isSetUp(context));
		}
		editor.commit();
	}

	public static void setLoggedIn(Context context, boolean loggedIn) {
		SharedPreferences.Editor editor = ZenSettings.getPrefs(context).edit().putBoolean("logged_in", loggedIn);
		if (!loggedIn) {
			editor.remove("pending");
		}
		editor.commit();
	}

	public static void setActive(Context context, boolean active) {
		ZenSettings.getPrefs(context).edit().putBoolean("active", active).commit();
	}

	/** Forgets the account's login. */
	public static void clearData(Context context) {
		SharedPreferences.Editor editor = ZenSettings.getPrefs(context).edit();
		for (String key : LOGIN_KEYS) {
			editor.remove(key);
		}
		editor.commit();
	}

	/** The server ended the login: removes the account, forgets the login and the device's Zen state. */
	public static void forceLogout(Context context) {
		for (Account account : AccountManager.get(context).getAccountsByType("com.ixvozo.avg_account_auth")) {
			AccountManager.get(context).removeAccount(account, null, null);
		}
		ZenSettings.clearAll(context);
	}

	/** Has the Zen feature send a fresh report. */
	public static void refresh(Context context) {
		sendRequest(context, "refresh");
	}

	/** Has the Zen feature send its report, with the trigger that asked for it. */
	public static void sendRequest(Context context, String trigger) {
		Bundle extras = new Bundle();
		extras.putString("extra_trigger", trigger);
		EventReporter.report(context, 23000, 23002, extras);
	}

	public static ResultCode sendReport(Context context, ReportBuilder reporter, String trigger) {
		return toResultCode(post(context, ServerUrls.ZEN_REPORT_URL, report(context, reporter, reporter.getAppId(), trigger)));
	}

	public static ResultCode sendAlive(Context context, String trigger, ReportBuilder reporter) {
		return toResultCode(post(context, ServerUrls.ZEN_ALIVE_URL, report(context, null, reporter.getAppId(), trigger)));
	}

	/** Sends the push registration id. */
	public static ResultCode sendConfigUpdate(Context context, String appId, String token) {
		JSONObject registration = new JSONObject();
		put(registration, "uid", UidProvider.getUid(context));
		put(registration, "device_id", ZenSettings.getDeviceId(context));
		put(registration, "app_id", appId);
		put(registration, "gcm_token", token);
		return toResultCode(post(context, ServerUrls.ZEN_REGISTRATION_URL, registration));
	}

	/** Checks the account token with the account server. */
	public static ResultCode verify(Context context, String token) {
		JSONObject request = new JSONObject();
		put(request, "uid", UidProvider.getUid(context));
		put(request, "token", token);
		return toResultCode(post(context, ServerUrls.UA_URL + "/ua/verify", request));
	}

	/** Joins this device to the account of the token, or registers it anew, with its report. */
	public static HttpResponse send(Context context, String uaToken, boolean register, ReportBuilder reporter, String trigger) {
		JSONObject request = reporter == null ? new JSONObject() : report(context, reporter, reporter.getAppId(), trigger);
		put(request, "ua_token", uaToken);
		put(request, "register", register);
		put(request, "trigger", trigger);
		return post(context, ServerUrls.UA_URL + "/ua/zen", request);
	}

	/** Joins this device to a Zen network with its report. */
	public static HttpResponse sendRequest(Context context, ReportBuilder reporter, String appId, String trigger) {
		return post(context, ServerUrls.UA_URL + "/ua/join", report(context, reporter, appId, trigger));
	}

	private static JSONObject report(Context context, ReportBuilder reporter, String appId, String trigger) {
		JSONObject report = new JSONObject();
		put(report, "uid", UidProvider.getUid(context));
		put(report, "device_id", ZenSettings.getDeviceId(context));
		put(report, "app_id", appId);
		put(report, "trigger", trigger);
		if (reporter != null) {
			put(report, "report", GsonFactory.createGson().create().toJson(reporter.buildReport(context)));
		}
		return report;
	}

	private static void put(JSONObject json, String key, Object value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			Logger.logException(e);
		}
	}

	private static ResultCode toResultCode(HttpResponse response) {
		if (response == null) {
			return ResultCode.CONNECTION_ERROR;
		}
		switch (response.getStatusLine().getStatusCode()) {
		case 200:
		case 201:
		case 204:
			return ResultCode.SUCCESS;
		case 400:
			return ResultCode.DATA_ERROR;
		case 401:
		case 403:
			return ResultCode.UNAUTHORIZED;
		case 404:
		case 410:
			return ResultCode.DEVICE_REMOVED;
		default:
			return ResultCode.DEFAULT_ERROR;
		}
	}

	/**
	 * POSTs the JSON to the url off the main thread; the reply goes to the handler as a Message whose
	 * what is the HTTP status (-1 when the server could not be reached) and obj the body.
	 */
	public static void postInBackground(final Context context, final String url, final JSONObject request,
			final Handler handler, String threadName) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int status = -1;
				String body = "";
				try {
					HttpResponse response = post(context, url, request);
					if (response != null) {
						status = response.getStatusLine().getStatusCode();
						body = EntityUtils.toString(response.getEntity(), "UTF-8");
					}
				} catch (Exception e) {
					Logger.logException(e);
				}
				handler.sendMessage(Message.obtain(handler, status, body));
			}
		}, threadName).start();
	}

	/** POSTs the JSON to the url; the server's response, or null when it could not be reached. */
	public static HttpResponse post(Context context, String url, JSONObject body) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(ServerUrls.resolve(url)).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			int status = connection.getResponseCode();
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0; ) {
					bytes.write(buffer, 0, n);
				}
				in.close();
			}
			BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, connection.getResponseMessage());
			response.setEntity(new StringEntity(bytes.toString("UTF-8"), "UTF-8"));
			return response;
		} catch (Exception e) {
			Logger.logException(e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
