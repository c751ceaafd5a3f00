package com.ixvozo.toolkit.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.toolkit.task.DeviceInfoCollector;
import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.toolkit.uid.UidProvider;
import com.ixvozo.toolkit.zen.client.UaClient;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

/**
 * Sends a support ticket with this device's description to the support server off the main
 * thread, then broadcasts "inAppIntentFilterScreen" saying whether it was taken.
 */
public final class ContactSupport {

	public static final String ACTION_TICKET = "inAppIntentFilterScreen";
	public static final String EXTRA_DONE = "done";

	private ContactSupport() {
	}

	public static void open(Activity activity) {
		final Context context = activity.getApplicationContext();
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject ticket = new JSONObject();
				boolean done = false;
				if (DeviceInfoCollector.collect(context, ticket)) {
					try {
						ticket.put("uid", UidProvider.getUid(context));
					} catch (Exception ignore) {
					}
					HttpResponse response = UaClient.post(context, ServerUrls.SUPPORT_URL, ticket);
					done = response != null && response.getStatusLine().getStatusCode() / 100 == 2;
				}
				context.sendBroadcast(new Intent(ACTION_TICKET).putExtra(EXTRA_DONE, done));
			}
		}, "support-ticket").start();
	}
}
