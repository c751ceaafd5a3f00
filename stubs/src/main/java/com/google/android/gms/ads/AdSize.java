/*
 * Stand-in for com.google.android.gms.ads.AdSize of Google Mobile Ads (Play services), which no
 * registry serves: the two banner sizes the app names, as width and height in dp (-1 full width,
 * -2 automatic height).
 */
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize(-1, -2);
	public static final AdSize LEADERBOARD = new AdSize(728, 90);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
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
