/*
 * Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads (Play services), which
 * no registry serves: the callbacks of an ad view, empty by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdClosed() {
	}
}
