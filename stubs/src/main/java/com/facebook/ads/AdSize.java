/*
 * Stand-in for com.facebook.ads.AdSize of Facebook Audience Network, which no registry serves
 * here: the banner size the app names, as width (-1 full width) and height in dp.
 */
package com.facebook.ads;

public final class AdSize {

	public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
