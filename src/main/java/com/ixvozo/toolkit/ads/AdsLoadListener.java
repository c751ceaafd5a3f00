package com.ixvozo.toolkit.ads;

/**
 * Hears whether the ads finished loading.
 */
public interface AdsLoadListener {

	void onAdsLoaded(boolean isLoadingComplete);
}
