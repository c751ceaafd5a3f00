/*
 * Maps layout names to int constants for the UI package, as a final class of public static final
 * fields with no methods or state. Most fields carry an inline literal and are compile-time
 * constants, while the rest are blank finals that the static block assigns once each. Both kinds
 * share one numeric run, so the form a field takes says nothing about its value. Values also skip
 * numbers, so no field can be worked out from another by offset.
 */
package com.ixvozo.ui.general;

public final class LayoutResources {
	/**
	 * An inline literal is copied by the compiler into each class that names it, so a changed
	 * number reaches callers only once they are recompiled.
	 */
	public final static int ab_tabs_holder = 2130903040;
	public final static int abc_action_bar_title_item = 2130903041;
	public final static int abc_action_bar_up_container = 2130903042;
	public final static int abc_action_bar_view_list_nav_layout = 2130903043;
	public final static int abc_action_menu_item_layout = 2130903044;
	public final static int abc_action_menu_layout = 2130903045;
	public final static int abc_action_mode_bar = 2130903046;
	public final static int abc_action_mode_close_item_material = 2130903047;
	public final static int abc_activity_chooser_view = 2130903048;
	public final static int abc_activity_chooser_view_list_item = 2130903049;
	public final static int abc_alert_dialog_material = 2130903050;
	public final static int abc_dialog_title_material = 2130903051;
	public final static int abc_expanded_menu_layout = 2130903052;
	public final static int abc_list_menu_item_checkbox = 2130903053;
	public final static int abc_list_menu_item_icon = 2130903054;
	public final static int abc_list_menu_item_layout = 2130903055;
	public final static int abc_list_menu_item_radio = 2130903056;
	public final static int abc_popup_menu_item_layout = 2130903057;
	public final static int abc_screen_content_include = 2130903058;
	public final static int abc_screen_simple = 2130903059;
	public final static int abc_screen_simple_overlay_action_mode = 2130903060;
	public final static int abc_screen_toolbar = 2130903061;
	public final static int abc_search_dropdown_item_icons_2line = 2130903062;
	public final static int abc_search_view = 2130903063;
	public final static int abc_select_dialog_material = 2130903064;
	/**
	 * Blank final set in the static block; its value 2130903065 falls between the inline
	 * abc_select_dialog_material (2130903064) and activation_activity (2130903066).
	 */
	public final static int about_layout;
	public final static int activation_activity = 2130903066;
	public final static int activation_view = 2130903067;
	/**
	 * Values jump here: activation_view is 2130903067 and this field is 2130903077, so counting up
	 * by one from a neighbour reaches no declared layout.
	 */
	public final static int alert_dialog_progress;
	public final static int app_landing_button_new = 2130903078;
	public final static int app_locker_expire_dialog = 2130903079;
	public final static int app_progress_bar = 2130903080;
	public final static int app_wall_fragment = 2130903081;
	public final static int app_wall_main_card = 2130903082;
	public final static int app_wall_secondary_card = 2130903083;
	public final static int banner_app_wall = 2130903085;
	public final static int basic_pager_layout = 2130903086;
	public final static int capture = 2130903090;
	public final static int custom_action_bar_title = 2130903093;
	/**
	 * Static and inline fields interleave here: this one is 2130903094, the next two are
	 * 2130903095 and 2130903096, then come inline dashboard_layout at 2130903097 and static
	 * dashboard_list_view at 2130903098.
	 */
	public final static int custom_simple_r_notification;
	public final static int dashboard_button_view;
	public final static int dashboard_landing_list_view;
	public final static int dashboard_layout = 2130903097;
	public final static int dashboard_list_view;
	public final static int dashboard_list_view_item;
	public final static int dashboard_view;
	public final static int date_picker = 2130903101;
	public final static int dialog_list_item = 2130903130;
	public final static int drawer_activity_layout;
	public final static int drawer_enabled_landing_layout;
	public final static int dual_pane = 2130903142;
	public final static int enter_license = 2130903144;
	public final static int forgot_password_dialog_layout = 2130903145;
	/**
	 * Not a constant expression, so a switch over layout ids cannot use it as a case label; an if
	 * comparison works instead.
	 */
	public final static int fragment_activity;
	public final static int fragment_title = 2130903148;
	public final static int gauge_view;
	public final static int indeterminate_progress_layout = 2130903158;
	public final static int join_network_layout;
	public final static int landing;
	public final static int landing_dashboard_view;
	public final static int list_content = 2130903162;
	public final static int list_content_cmb = 2130903163;
	public final static int list_item_header_view = 2130903164;
	public final static int listview_ad_item = 2130903165;
	public final static int listview_fragment;
	public final static int login_header = 2130903167;
	public final static int login_header_bullet;
	public final static int manage_devices_layout;
	public final static int more_avg_apps;
	public final static int my_account_login_fragment;
	/**
	 * The eight notification fields from here run without a gap, 2130903176 through 2130903183.
	 */
	public final static int notification_media_action = 2130903176;
	public final static int notification_media_cancel_action = 2130903177;
	public final static int notification_template_big_media = 2130903178;
	public final static int notification_template_big_media_narrow = 2130903179;
	public final static int notification_template_lines = 2130903180;
	public final static int notification_template_media = 2130903181;
	public final static int notification_template_part_chronometer = 2130903182;
	public final static int notification_template_part_time = 2130903183;
	public final static int onboarding_view = 2130903184;
	public final static int overlay_layout = 2130903186;
	public final static int popup_hint_layout;
	public final static int pro_features_view = 2130903188;
	public final static int promotion_area_list_item = 2130903189;
	public final static int promotion_area_view = 2130903190;
	public final static int promotion_option_list_item = 2130903191;
	/**
	 * Assigned in the static block; its value 2130903192 lies between the inline
	 * promotion_option_list_item (2130903191) and select_dialog_item_material (2130903193).
	 */
	public final static int rate_us_dialog_activity;
	public final static int select_dialog_item_material = 2130903193;
	public final static int select_dialog_multichoice_material = 2130903194;
	public final static int select_dialog_singlechoice_material = 2130903195;
	public final static int settings_list_item;
	public final static int settings_list_item_with_icon = 2130903198;
	public final static int share_dialog_activity;
	public final static int social_panel_layout;
	public final static int support_simple_spinner_dropdown_item = 2130903202;
	public final static int tab_indicator = 2130903203;
	/**
	 * ViewIdResources declares a field with the same name but a different number (2130903206 here,
	 * 2131689809 there), so the qualifying class decides which id a caller gets.
	 */
	public final static int tool_bar = 2130903206;
	public final static int tos_fragment = 2130903207;
	public final static int undo_widget_layout = 2130903209;
	public final static int zen_drawer_header_item;
	public final static int zen_menu_item_layout;
	public final static int zen_menu_layout;

	static {
		// Assignments follow declaration order, and each blank final must be assigned exactly once
		// here or the class does not compile. The block runs when code first reads one of these
		// non-constant fields, not when it reads an inline one.
		about_layout = 2130903065;
		alert_dialog_progress = 2130903077;
		custom_simple_r_notification = 2130903094;
		dashboard_button_view = 2130903095;
		dashboard_landing_list_view = 2130903096;
		dashboard_list_view = 2130903098;
		dashboard_list_view_item = 2130903099;
		dashboard_view = 2130903100;
		drawer_activity_layout = 2130903140;
		drawer_enabled_landing_layout = 2130903141;
		fragment_activity = 2130903146;
		gauge_view = 2130903149;
		join_network_layout = 2130903159;
		landing = 2130903160;
		landing_dashboard_view = 2130903161;
		listview_fragment = 2130903166;
		login_header_bullet = 2130903168;
		manage_devices_layout = 2130903169;
		more_avg_apps = 2130903174;
		my_account_login_fragment = 2130903175;
		popup_hint_layout = 2130903187;
		rate_us_dialog_activity = 2130903192;
		settings_list_item = 2130903197;
		share_dialog_activity = 2130903199;
		social_panel_layout = 2130903200;
		zen_drawer_header_item = 2130903211;
		zen_menu_item_layout = 2130903213;
		// The last three static-assigned fields take 2130903211, 2130903213 and 2130903214, and no
		// field declared here holds 2130903212.
		zen_menu_layout = 2130903214;
	}

}
