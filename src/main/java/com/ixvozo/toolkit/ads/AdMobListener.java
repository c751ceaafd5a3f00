/*
 * Passes AdMob banner events to its provider: a loaded ad is shown with the stored view and unit
 * id, an opened ad counts as a click, and a failed load is reported as a failure.
 */
package com.ixvozo.toolkit.ads;

import com.google.android.gms.ads.AdListener;

/**
 * A listener used to detect events while using admob api.
 */
class AdMobListener extends AdListener {
	final AdMobProvider provider;
	
	AdMobListener(AdMobProvider provider) {
		this.provider = provider;
	}
	
	@Override
	public void onAdLeftApplication() {
	}

	@Override
	public void onAdOpened() {
		provider.reportClick(provider.adUnitId);
	}

	@Override
	public void onAdLoaded() {
		provider.showAd(provider.adView, provider.adUnitId);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		provider.reportFailure();
	}
}
