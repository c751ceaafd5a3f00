/*
 * Creates a 50 dp high Facebook banner for the placement id passed as data, but only when the
 * Facebook app package is installed; otherwise it reports a failure at once. The view is attached
 * hidden and then loaded, and this class acts as its own ad listener. A load shows the view
 * through showAd with 200, an error is logged and reported as a failure, and a click is reported
 * with the stored placement id.
 */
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
public class FacebookProvider extends AdProvider implements com.facebook.ads.AdListener {

	private final String providerName = "facebook";
	
	private com.facebook.ads.AdView adView;
	private String placementId;
	
	@Override
	public void load(Context context, AdsManager manager, String account, String data, String language, boolean isDebug) {
		super.load(context, manager, account, data, language, isDebug);
		
		// validation of facebook useability
		try {
			// A missing package throws NameNotFoundException, which ends the load with a failure
			// report and leaves adView null. Any other exception is ignored and loading goes on.
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
		} catch (PackageManager.NameNotFoundException e) {
			// facebook app not installed
			reportFailure();
			return;
		} catch (Exception e) {
			// other error, continue
		}		
		
		placementId = data;
		
		adView = new com.facebook.ads.AdView(context.getApplicationContext(), data, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		adView.setId(R.id.dynamic_ads_manager_facebook);
		adView.setAdListener(this);
		// Stays hidden until onAdLoaded calls showAd.
		adView.setVisibility(View.GONE);
		
		attachView(manager, adView);
		
		adView.loadAd();
	}
	
	@Override
	public void onConfigChanged(Context context, Configuration config) {
	}

	@Override
	protected void destroyAd() {
		if (adView != null)
			adView.destroy();
	}

	@Override
	public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
		Logger.log("failed to load facebook ad. code: " + error.getErrorCode() + " message: " + error.getErrorMessage());
		reportFailure();
	}

	@Override
	public void onAdLoaded(com.facebook.ads.Ad ad) {
		showAd(adView, placementId, 200);
	}

	@Override
	public void onAdClicked(com.facebook.ads.Ad ad) {
		reportClick(placementId);
	}
}
