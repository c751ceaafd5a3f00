package com.ixvozo.ui.general;

/**
 * Aliases for array resource ids; each must name an existing R.array entry.
 */
public final class OverflowMenuResources {
    //@formatter:off

    /** menu items of the native ads overflow menu */
	public static final int native_ads_overflow_menu_items = R.array.native_ads_overflow_menu_items;
	
    /** rate us supported languages */
	public static final int rate_us_keys = R.array.rate_us_keys;
	
    /** rate us values */
	public static final int rate_us_values = R.array.rate_us_values;
	
    //@formatter:on
}
