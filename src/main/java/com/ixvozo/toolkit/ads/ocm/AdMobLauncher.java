package com.ixvozo.toolkit.ads.ocm;

import android.content.Context;
import android.os.Handler;

import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Preloads and shows a campaign's interstitial ad. No ad network is joined to this app, so a
 * preload loads nothing and there is never an ad to show.
 */
public class AdMobLauncher {

	public AdMobLauncher(Context context) {
	}

	public void preload(Handler handler, String uri, OcmCampaign campaign) {
		Logger.log("no ad network for " + uri);
	}

	public void show(Handler handler) {
		Logger.log("no ad loaded");
	}
}
