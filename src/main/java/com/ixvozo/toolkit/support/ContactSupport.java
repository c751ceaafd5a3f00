package com.ixvozo.toolkit.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ixvozo.toolkit.task.ServerUrls;

/**
 * Stand-in for the maker's support-ticket service, which is not served: it opens the support
 * address in the browser, where the user writes the ticket, then broadcasts
 * "inAppIntentFilterScreen" saying whether it could be opened.
 */
public final class ContactSupport {

	public static final String ACTION_TICKET = "inAppIntentFilterScreen";
	public static final String EXTRA_DONE = "done";

	private ContactSupport() {
	}

	public static void open(Activity activity) {
		boolean done = true;
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerUrls.SUPPORT_URL)));
		} catch (ActivityNotFoundException e) {
			done = false;
		}
		activity.sendBroadcast(new Intent(ACTION_TICKET).putExtra(EXTRA_DONE, done));
	}
}
