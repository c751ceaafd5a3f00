package com.ixvozo.toolkit.marketing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvozo.device.MarketUrls;
import com.ixvozo.toolkit.logging.Logger;

/**
 * The upgrade's marketing page: the app's page in the store, with the referrer of this campaign.
 */
public final class MarketingScreen {

	private MarketingScreen() {
	}

	public static void show(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(MarketUrls.buildMarketUrl(context.getPackageName(), "marketing", "Upgrade")));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Logger.logException(e);
		}
	}
}
