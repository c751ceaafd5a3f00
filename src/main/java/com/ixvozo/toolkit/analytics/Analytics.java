package com.ixvozo.toolkit.analytics;

import android.content.Context;

import com.ixvozo.toolkit.logging.Logger;

/**
 * The app's usage tracking: events, screens and transactions. No tracking service is joined to this
 * app, so each hit goes to the log. A null Context is allowed.
 */
public final class Analytics {

	private static final String TAG = "Analytics";

	private Analytics() {
	}

	public static void trackEvent(Context context, String category, String action, String label, Integer value) {
		Logger.log(TAG, "event " + category + "/" + action + "/" + label + "/" + value);
	}

	public static void trackScreen(Context context, String screen) {
		Logger.log(TAG, "screen " + screen);
	}

	public static void trackView(Context context, String screen) {
		trackScreen(context, screen);
	}

	public static void reportTransaction(Context context, String id, double total, String affiliation,
			double tax, double shipping, String currency, TransactionItem item) {
		Logger.log(TAG, "transaction " + id + " " + total + " " + currency + " (" + affiliation + ", tax " + tax
				+ ", shipping " + shipping + ") " + item);
	}
}
