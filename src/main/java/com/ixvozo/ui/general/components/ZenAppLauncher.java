package com.ixvozo.ui.general.components;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvozo.device.MarketUrls;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Opens the Zen app, or its store page when it is not installed.
 */
public class ZenAppLauncher {

	public static final String ZEN_PACKAGE = "com.ixvozo.zen";

	public static boolean isInstalled(Context context) {
		return context.getPackageManager().getLaunchIntentForPackage(ZEN_PACKAGE) != null;
	}

	/**
	 * @param origin where the user asked for it, the store link's medium; the campaign is the
	 *            calling app
	 */
	public static void open(Context context, LicenseInfo license, String origin) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(ZEN_PACKAGE);
		if (intent == null) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MarketUrls.buildMarketUrl(ZEN_PACKAGE, origin, context.getPackageName())));
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Logger.error("ZenAppLauncher: no store app");
		}
	}
}
