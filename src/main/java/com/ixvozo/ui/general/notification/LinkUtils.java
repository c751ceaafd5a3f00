/*
 * Checks whether any activity can open a web link by asking the package manager to resolve a VIEW
 * intent for an http address. It then sets up TextViews to match. With a handler present, links
 * stay clickable and use LinkMovementMethod. With none, links are made unclickable and the
 * movement method is cleared. hasBrowser runs the same check without touching any views.
 */
package com.ixvozo.ui.general.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LinkUtils {

	/**
	 * Sets link handling on the given TextView objects depending on whether a browser is
	 * available, and returns whether one is.
	 */
	
	public static boolean linkifyViews(Context context,
			ArrayList<TextView> textViews) {
		boolean hasBrowser = false;
		boolean linksClickable = true;
		MovementMethod linkMovementMethod = null;

		List<ResolveInfo> browsers = queryBrowsers(context);
		// A null or empty list of resolved activities counts as no browser.
		if (browsers != null && browsers.size() > 0) {
			linkMovementMethod = LinkMovementMethod.getInstance();
			hasBrowser = true;
		} else {
			linksClickable = false;
		}

		if (textViews != null) {
			applyLinkSettings(textViews, linksClickable, linkMovementMethod);
		}

		return hasBrowser;
	}

	private static List<ResolveInfo> queryBrowsers(Context ctx) {
		// The address is only used to find activities able to handle http links. Nothing is
		// opened.
		Intent anyBrowserIntent = new Intent(Intent.ACTION_VIEW);
		anyBrowserIntent.setData(Uri.parse("http://www.google.com"));

		PackageManager pm = ctx.getPackageManager();
		// 0 passes no query flags to queryIntentActivities.
		int queryResult = 0;

		List<ResolveInfo> browsers = pm.queryIntentActivities(anyBrowserIntent,
				queryResult);
		return browsers;
	}

	public static boolean hasBrowser(Context ctx) {
	
		return linkifyViews(ctx,null);
	}

	
	private static void applyLinkSettings(ArrayList<TextView> textViews,
			boolean linksClickable, MovementMethod linkMovementMethod) {
		for (TextView tv : textViews) {
			tv.setLinksClickable(linksClickable);
			tv.setMovementMethod(linkMovementMethod);
		}
	}
}
