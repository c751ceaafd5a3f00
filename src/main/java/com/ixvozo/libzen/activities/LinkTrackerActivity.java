package com.ixvozo.libzen.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Used for adding analytics to outside links where the user can press them
 * Converts links of type "com.ixvozo.zen.links.someval://someurl"
 * to the link following the prefix. In addition it creates the needed analytics
 *
 *
 */
public final class LinkTrackerActivity extends Activity
{
	private static final String TOS_LINK =				"com.ixvozo.zen.links.tos://";
	private static final String PRIVACY_POLICY_LINK =	"com.ixvozo.zen.links.privacy://";
	private static final String TOS_CATEGORY = 			"TOS";
	private static final String PP_CATEGORY = 			"PP";

	/**
	 * 1.Gets activity data
	 * 2.Parses data to real link and category for analytics
	 * 3.Sends analytics
	 * 4.Creates a view intent for the link
	 * 5.Starts Activity with the created intent and closes itself
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		try {
			final Uri uri = getIntent().getData();

			if (uri == null) {
				finish();
			}
			else {
				final String urlString = uri.toString();
				final int startIndex;
				final String category;

				// create category according to given link data
				if (urlString.startsWith(PRIVACY_POLICY_LINK)) {
					// Drops the whole 28-character privacy prefix; only the text after '://' is
					// parsed as the target URI.
					startIndex = PRIVACY_POLICY_LINK.length();
					category = PP_CATEGORY;
				}
				else if (urlString.startsWith(TOS_LINK)) {
					startIndex = TOS_LINK.length();
					category = TOS_CATEGORY;
				}
				else {
					// no matching link data
					finish();
					return;
				}

				// analytics
				final String action = "Tap";
				Analytics.trackEvent(this, "Welcome", category, action, null);

				// build final link and open it
				final String link = urlString.substring(startIndex, urlString.length());
				final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
				startActivity(intent);
				finish();
			}
		}
		catch (Exception e) {
			// Any failure, such as no app handling the view intent, is logged and the activity
			// still closes.
			Logger.error(e.getMessage());
			finish();
		}
	}
}
