package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;

import com.ixvozo.toolkit.R;
import com.ixvozo.toolkit.logging.Logger;

/**
 * A provider implementation for Facebook ads network.
 */
public class FacebookProvider extends AdProvider implements com.c.a.c {

	private final String providerName = "facebook";
	
	private com.c.a.f adView;
	private String placementId;
	
	@Override
	public void load(Context context, AdsManager manager, String account, String data, String language, boolean isDebug) {
		super.load(context, manager, account, data, language, isDebug);
		
		// validation of facebook useability
		try {
			// Failure is reported when the package com.facebook.katana is not installed; any other
			// lookup error lets loading continue.
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
		} catch (PackageManager.NameNotFoundException e) {
			// facebook app not installed
			reportFailure();
			return;
		} catch (Exception e) {
			// other error, continue
		}		
		
		// Kept for showAd and reportClick, which identify the ad by placement id.
		placementId = data;
		
		adView = new com.c.a.f(context.getApplicationContext(), data, com.c.a.e.BANNER_HEIGHT_50);
		adView.setId(R.id.dynamic_ads_manager_facebook);
		adView.setAdListener(this);
		// Hidden until onAdLoaded passes it to showAd with 200.
		adView.setVisibility(View.GONE);
		
		attachView(manager, adView);
		
		adView.a();
	}
	
	@Override
	public void onConfigChanged(Context context, Configuration config) {
	}

	@Override
	protected void destroyAd() {
		if (adView != null)
			adView.b();
	}

	@Override
	public void onError(com.c.a.a_2 ad, com.c.a.b error) {
		Logger.log("failed to load facebook ad. code: " + error.a() + " message: " + error.b());
		reportFailure();
	}

	@Override
	public void onAdLoaded(com.c.a.a_2 ad) {
		showAd(adView, placementId, 200);
	}

	@Override
	public void onAdClicked(com.c.a.a_2 ad) {
		reportClick(placementId);
	}
}
