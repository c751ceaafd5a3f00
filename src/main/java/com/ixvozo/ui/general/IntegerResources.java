/*
 * Holds named int constants for the UI package, with no methods, instances or mutable state. Most
 * fields take an inline literal and are compile-time constants copied into callers, while six
 * blank finals get their numbers in the static block and are read from this class at run time.
 */
package com.ixvozo.ui.general;

public final class IntegerResources {

	public final static int abc_config_activityDefaultDur = 2131427339;
	public final static int abc_config_activityShortDur = 2131427340;
	public final static int abc_max_action_buttons = 2131427332;
	public static final int cancel_button_image_alpha = 2131427341;
	/**
	 * Blank final set in the static block, so it is not a constant expression: it cannot label a
	 * switch case, and reading it first initializes this class.
	 */
	public static final int cooldown_fallback_rate_later;
	public static final int cooldown_fallback_rate_no_thanks;
	public static final int cooldown_fallback_rate_share_later;
	public final static int dashboard_buttons_weight = 2131427333;
	public final static int dual_pane_bottom_weight = 2131427328;
	public final static int dual_pane_top_weight = 2131427329;
	public final static int google_play_services_version = 2131427345;
	public final static int overlay_web_view_height_ratio_landscape = 2131427335;
	public final static int overlay_web_view_height_ratio_portrait = 2131427336;
	public final static int progressBarDuration = 2131427330;
	public final static int progressBarSecondAnimationOffset = 2131427331;
	public static final int rate_us_min_launches;
	public final static int refreshRateBig;
	public final static int refreshRateSmall;
	public final static int status_bar_notification_info_maxnum = 2131427350;

	static {
		cooldown_fallback_rate_later = 2131427342;
		cooldown_fallback_rate_no_thanks = 2131427343;
		cooldown_fallback_rate_share_later = 2131427344;
		rate_us_min_launches = 2131427349;
		refreshRateBig = 2131427337;
		refreshRateSmall = 2131427338;
	}

}
