/*
 * Stand-in for com.google.android.gcm.GCMBaseIntentService of the old GCM client library (gcm.jar),
 * which no registry serves: an IntentService that hands the push service's intents to its
 * callbacks: a registration id, an unregistration, an error or a message.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	private final String[] senderIds;

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService-" + (senderIds.length > 0 ? senderIds[0] : ""));
		this.senderIds = senderIds;
	}

	protected String[] getSenderIds(Context context) {
		return senderIds;
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		Context context = getApplicationContext();
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
			String registrationId = intent.getStringExtra("registration_id");
			String error = intent.getStringExtra("error");
			String unregistered = intent.getStringExtra("unregistered");
			if (registrationId != null) {
				onRegistered(context, registrationId);
			} else if (unregistered != null) {
				onUnregistered(context, unregistered);
			} else if (error != null) {
				onError(context, error);
			}
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
			onMessage(context, intent);
		}
	}

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);
}
