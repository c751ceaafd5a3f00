/*
 * Stand-in for com.google.android.gcm.GCMRegistrar of the old GCM client library (gcm.jar), which no
 * registry serves, and for Google's push service behind it: register makes a registration id, keeps
 * it and answers with it as the push service does, in a REGISTRATION broadcast to the app;
 * getRegistrationId gives the kept id, or "" when there is none.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	private GCMRegistrar() {
	}

	public static void register(Context context, String... senderIds) {
		String registrationId = "gcm-" + UUID.randomUUID();
		preferences(context).edit().putString("registration_id", registrationId).commit();
		context.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").addCategory(context.getPackageName())
				.setPackage(context.getPackageName()).putExtra("registration_id", registrationId));
	}

	public static String getRegistrationId(Context context) {
		return preferences(context).getString("registration_id", "");
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}
}
