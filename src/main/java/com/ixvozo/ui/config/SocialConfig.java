/*
 * Three flags, fixed at construction, for showing the like, share and rate buttons, taken by the
 * constructor in that order.
 */
package com.ixvozo.ui.config;

/**
 * Which social buttons are shown.
 */
public class SocialConfig {

	public final boolean showLike;
	public final boolean showShare;
	public final boolean showRate;

	public SocialConfig(boolean showLike, boolean showShare, boolean showRate) {
		this.showLike = showLike;
		this.showShare = showShare;
		this.showRate = showRate;
	}
}
