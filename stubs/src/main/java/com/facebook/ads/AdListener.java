/*
 * Stand-in for com.facebook.ads.AdListener of Facebook Audience Network, which no registry serves
 * here: the callbacks of an ad.
 */
package com.facebook.ads;

public interface AdListener {

	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);
}
