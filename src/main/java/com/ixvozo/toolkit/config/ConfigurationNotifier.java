package com.ixvozo.toolkit.config;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.zen.ZenSettings;

/**
 * Tells the Zen feature that the account changed (its command 23001): whether an account is
 * logged in now and which app says so.
 */
public final class ConfigurationNotifier {

	private ConfigurationNotifier() {
	}

	public static void notifyAccountChanged(Context context) {
		Bundle extras = new Bundle();
		extras.putBoolean("is_logged_in", !TextUtils.isEmpty(ZenSettings.getLoginName(context)));
		extras.putString("package_name", context.getPackageName());
		EventReporter.report(context, 23000, 23001, extras);
	}
}
