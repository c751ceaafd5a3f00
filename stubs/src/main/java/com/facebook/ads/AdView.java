/*
 * Stand-in for com.facebook.ads.AdView of Facebook Audience Network, which no registry serves
 * here: a plain view that keeps its placement id and size and, on loadAd, tells its listener
 * that the ad was loaded. No ad is fetched or drawn.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

	private final String placementId;
	private final AdSize adSize;
	private AdListener adListener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
		this.adSize = adSize;
	}

	public String getPlacementId() {
		return placementId;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	@Override
	public void loadAd() {
		if (adListener != null) {
			adListener.onAdLoaded(this);
		}
	}

	@Override
	public void destroy() {
		adListener = null;
	}
}
