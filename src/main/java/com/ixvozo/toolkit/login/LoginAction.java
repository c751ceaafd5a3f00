package com.ixvozo.toolkit.login;

import android.content.Context;
import android.os.Handler;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.toolkit.zen.client.UaClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in to the account (UA) server, or creates the account there, off the main thread; the
 * reply goes to the handler as a Message whose what is the HTTP status (-1 when the server could not be reached) and obj the body.
 */
public final class LoginAction {

	private LoginAction() {
	}

	public static void launch(Context context, Handler handler, String login, String password, boolean create) {
		JSONObject request = new JSONObject();
		try {
			request.put("login", login).put("password", password).put("create", create);
		} catch (JSONException e) {
			Logger.logException(e);
		}
		UaClient.postInBackground(context, ServerUrls.UA_URL + "/ua/login", request, handler, "ua-login");
	}
}
