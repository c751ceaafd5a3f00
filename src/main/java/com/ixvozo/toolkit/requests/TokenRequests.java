package com.ixvozo.toolkit.requests;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.toolkit.zen.client.UaClient;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Asks the account (UA) server for a token of this device off the main thread; the reply
 * ({"token": ...}) goes to the handler as a Message whose what is the HTTP status (-1 when the
 * server could not be reached) and obj the body.
 */
public final class TokenRequests {

	private TokenRequests() {
	}

	public static void requestToken(Activity activity, final Handler handler, final String deviceId,
			final String unlockCode, final boolean register) {
		final android.content.Context context = activity.getApplicationContext();
		new Thread(new Runnable() {
			@Override
			public void run() {
				int status = -1;
				String body = "";
				try {
					JSONObject request = new JSONObject();
					request.put("device_id", deviceId);
					request.put("unlock_code", unlockCode);
					request.put("register", register);
					HttpResponse response = UaClient.post(context, ServerUrls.UA_URL + "/ua/token", request);
					if (response != null) {
						status = response.getStatusLine().getStatusCode();
						body = EntityUtils.toString(response.getEntity(), "UTF-8");
					}
				} catch (Exception e) {
					Logger.logException(e);
				}
				handler.sendMessage(Message.obtain(handler, status, body));
			}
		}, "ua-token").start();
	}
}
