package com.ixvozo.toolkit.zen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.ixvozo.toolkit.config.ConfigReader;

/**
 * The Zen state of this device, kept in prefs "zen_settings": the account login and its
 * credentials (written by UaClient), the device's Zen id and name, the push registration id and
 * the pending flags; and the Zen feature's config (module 23000), copied into prefs "zen_config".
 */
public final class ZenSettings {

	public static final int STATE_LOGGED_OUT = 0;
	public static final int STATE_PENDING = 1;
	public static final int STATE_SET_UP = 2;

	private ZenSettings() {
	}

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("zen_settings", Context.MODE_PRIVATE);
	}

	private static SharedPreferences getConfig(Context context) {
		return context.getSharedPreferences("zen_config", Context.MODE_PRIVATE);
	}

	public static boolean isLoggedIn(Context context) {
		return getPrefs(context).getBoolean("logged_in", false);
	}

	public static boolean isConnectedToUa(Context context) {
		return isLoggedIn(context);
	}

	/** Whether this device is joined to a Zen network: it has a Zen device id. */
	public static boolean isConnected(Context context) {
		return isSetUp(context);
	}

	/** Whether this device is managed from another one of the network. */
	public static boolean isManaged(Context context) {
		return isConnected(context) && getConfig(context).getBoolean("managed", false);
	}

	/** The Zen device id, a joined device's when it has joined a network; "" when there is none. */
	public static String getDeviceId(Context context) {
		return getPrefs(context).getString("device_id", getPrefs(context).getString("joined_device_id", ""));
	}

	public static String getStoredDeviceName(Context context) {
		return getPrefs(context).getString("device_name", null);
	}

	public static String getDefaultDeviceName(Context context) {
		return Build.MODEL;
	}

	public static String getDeviceModel(Context context) {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	/** The account's login, a joined device's when it has joined a network. */
	public static String getLoginName(Context context) {
		return getPrefs(context).getString("login_name", getPrefs(context).getString("joined_login_name", null));
	}

	public static int getZenState(Context context) {
		if (isSetUp(context)) {
			return STATE_SET_UP;
		}
		return isPending(context) ? STATE_PENDING : STATE_LOGGED_OUT;
	}

	public static boolean isJoined(Context context) {
		return !TextUtils.isEmpty(getPrefs(context).getString("joined_login_name", null));
	}

	public static boolean isJoinedNetwork(Context context) {
		return isJoined(context);
	}

	public static void clearAll(Context context) {
		getPrefs(context).edit().clear().commit();
	}

	public static void setConfigUpdatePending(Context context, boolean pending) {
		getPrefs(context).edit().putBoolean("config_update_pending", pending).commit();
	}

	/** Copies the Zen feature's config. */
	public static void setConfig(Context context, ConfigReader config) {
		config.loadConfig(23000, getConfig(context));
	}

	/** Whether this app is registered for the Zen report broadcast. */
	public static boolean loadRegistered(Context context) {
		return getConfig(context).getBoolean("registered", false);
	}

	/** Whether this device is set up in Zen: it has its Zen device id. */
	public static boolean isSetUp(Context context) {
		return !TextUtils.isEmpty(getDeviceId(context));
	}

	/** Whether a login waits for the device to be set up. */
	public static boolean isPending(Context context) {
		return getPrefs(context).getBoolean("pending", false);
	}

	public static void clearPending(Context context) {
		getPrefs(context).edit().remove("pending").commit();
	}

	/** Whether reports may go to the server. */
	public static boolean isReady(Context context) {
		return getPrefs(context).getBoolean("ready", true);
	}

	public static void setReady(Context context, boolean ready) {
		getPrefs(context).edit().putBoolean("ready", ready).commit();
	}

	public static String getRegistrationId(Context context) {
		return getPrefs(context).getString("registration_id", null);
	}

	public static void saveRegistrationId(Context context, String id) {
		getPrefs(context).edit().putString("registration_id", id).commit();
	}
}
