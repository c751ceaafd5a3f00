package com.ixvozo.toolkit.requests;

import android.app.Activity;
import android.os.Handler;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.toolkit.zen.client.UaClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the account (UA) server for a token of this device off the main thread; the reply
 * ({"token": ...}) goes to the handler as a Message whose what is the HTTP status (-1 when the
 * server could not be reached) and obj the body.
 */
public final class TokenRequests {

	private TokenRequests() {
	}

	public static void requestToken(Activity activity, Handler handler, String deviceId, String unlockCode,
			boolean register) {
		JSONObject request = new JSONObject();
		try {
			request.put("device_id", deviceId).put("unlock_code", unlockCode).put("register", register);
		} catch (JSONException e) {
			Logger.logException(e);
		}
		UaClient.postInBackground(activity.getApplicationContext(), ServerUrls.UA_URL + "/ua/token", request, handler,
				"ua-token");
	}
}
