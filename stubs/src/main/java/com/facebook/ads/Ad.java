/*
 * Stand-in for com.facebook.ads.Ad of Facebook Audience Network, which no registry serves here:
 * an ad that can be loaded and destroyed.
 */
package com.facebook.ads;

public interface Ad {

	void loadAd();

	void destroy();
}
