package com.ixvozo.toolkit.uid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

/**
 * The app's id for this install, made once and kept in prefs, and the device's serial number.
 */
public final class UidProvider {

	private UidProvider() {
	}

	public static synchronized String getUid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("toolkit_uid", Context.MODE_PRIVATE);
		String uid = prefs.getString("uid", null);
		if (uid == null) {
			uid = UUID.randomUUID().toString();
			prefs.edit().putString("uid", uid).commit();
		}
		return uid;
	}

	/** The device's serial number, or null when it is not known. */
	@SuppressWarnings("deprecation")
	public static String getSerialNumber(Context context) {
		String serial = Build.SERIAL;
		return serial == null || Build.UNKNOWN.equals(serial) ? null : serial;
	}
}
