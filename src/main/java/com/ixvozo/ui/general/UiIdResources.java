/*
 * Re-exports boolean resource ids from this package's R class as int constants. Each holds a
 * resource id, not the boolean itself, so reading a flag needs a Resources lookup such as
 * getBoolean.
 */
package com.ixvozo.ui.general;

public final class UiIdResources {
    //@formatter:off
	public static final int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;
	
	public static final int abc_action_bar_embed_tabs_pre_jb = R.bool.abc_action_bar_embed_tabs_pre_jb;
	
	public static final int abc_config_allowActionMenuItemTextWithIcon = R.bool.abc_config_allowActionMenuItemTextWithIcon;

	public static final int dashboard_list_item_single_line = R.bool.dashboard_list_item_single_line;
	
	/**
	 * The value read through isPortrait, largerThan600 or largerThan720 is whatever the resources
	 * resolve to for the current configuration.
	 */
	public static final int isPortrait = R.bool.isPortrait;
	
	public static final int dashboard_list_valuesitem_single_line = R.bool.dashboard_list_valuesitem_single_line;
	
	public static final int largerThan600 = R.bool.largerThan600;
	
	public static final int largerThan720 = R.bool.largerThan720;
	
	public static final int rate_us_format_share_body_by_server_url = R.bool.rate_us_format_share_body_by_server_url;
	
	/** kill switch for the entire rate us feature */
	public static final int rate_us_master_kill_switch = R.bool.rate_us_master_kill_switch;
	
	/** kill switch for the entire Share feature */
	public static final int share_master_kill_switch = R.bool.share_master_kill_switch;

	/**
	 * The abc_ ids here and at the top keep their resource names, so a renamed resource must be
	 * renamed here too, or this class will not compile.
	 */
	public static final int abc_action_bar_expanded_action_views_exclusive = R.bool.abc_action_bar_expanded_action_views_exclusive;
	public static final int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
	public static final int abc_config_closeDialogWhenTouchOutside = R.bool.abc_config_closeDialogWhenTouchOutside;
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
	
    //@formatter:on
}
