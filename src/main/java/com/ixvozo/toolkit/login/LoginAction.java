package com.ixvozo.toolkit.login;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.toolkit.zen.client.UaClient;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Signs in to the account (UA) server, or creates the account there, off the main thread; the
 * reply goes to the handler as a Message whose what is the HTTP status (-1 when the server could not be reached) and obj the body.
 */
public final class LoginAction {

	private LoginAction() {
	}

	public static void launch(final Context context, final Handler handler, final String login,
			final String password, final boolean create) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int status = -1;
				String body = "";
				try {
					JSONObject request = new JSONObject();
					request.put("login", login);
					request.put("password", password);
					request.put("create", create);
					HttpResponse response = UaClient.post(context, ServerUrls.UA_URL + "/ua/login", request);
					if (response != null) {
						status = response.getStatusLine().getStatusCode();
						body = EntityUtils.toString(response.getEntity(), "UTF-8");
					}
				} catch (Exception e) {
					Logger.logException(e);
				}
				handler.sendMessage(Message.obtain(handler, status, body));
			}
		}, "ua-login").start();
	}
}
