/*
 * Holds int id constants, one per field, with nothing to run and no state, so the class is only
 * ever read. The values run from 2130903040 to 2130903214 and go up by exactly one on each line in
 * listing order, giving 175 consecutive ids with no gaps or repeats. Each field is a compile-time
 * constant, so javac copies the number into every class that reads it. A class built against an
 * old value keeps that old value until it is recompiled.
 */
package com.ixvozo.libzen;

/**
 * Final, with only static members, so it cannot be subclassed and callers read every value through
 * the class name without creating an instance.
 */
public final class LayoutIds {
	/**
	 * Base of the run: 2130903040 is 0x7F030000, which under Android's resource id layout splits
	 * into package byte 0x7F, type byte 0x03 and entry index 0x0000; the following fields keep
	 * 0x7F03 in the upper 16 bits and raise only the entry index.
	 */
	public static final int ab_tabs_holder = 2130903040;
	/**
	 * Entry 1: 2130903041 - 2130903040 = 1, giving 0x7F030001; a field's distance from the base
	 * equals its position counted from zero in the list.
	 */
	public static final int abc_action_bar_title_item = 2130903041;
	public static final int abc_action_bar_up_container = 2130903042;
	public static final int abc_action_bar_view_list_nav_layout = 2130903043;
	public static final int abc_action_menu_item_layout = 2130903044;
	public static final int abc_action_menu_layout = 2130903045;
	public static final int abc_action_mode_bar = 2130903046;
	public static final int abc_action_mode_close_item_material = 2130903047;
	public static final int abc_activity_chooser_view = 2130903048;
	public static final int abc_activity_chooser_view_list_item = 2130903049;
	public static final int abc_alert_dialog_material = 2130903050;
	public static final int abc_dialog_title_material = 2130903051;
	public static final int abc_expanded_menu_layout = 2130903052;
	public static final int abc_list_menu_item_checkbox = 2130903053;
	public static final int abc_list_menu_item_icon = 2130903054;
	public static final int abc_list_menu_item_layout = 2130903055;
	public static final int abc_list_menu_item_radio = 2130903056;
	public static final int abc_popup_menu_item_layout = 2130903057;
	/**
	 * Entry 18: 2130903058 - 2130903040 = 18, which is 0x12, so the full id is 0x7F030012.
	 */
	public static final int abc_screen_content_include = 2130903058;
	public static final int abc_screen_simple = 2130903059;
	public static final int abc_screen_simple_overlay_action_mode = 2130903060;
	public static final int abc_screen_toolbar = 2130903061;
	public static final int abc_search_dropdown_item_icons_2line = 2130903062;
	public static final int abc_search_view = 2130903063;
	public static final int abc_select_dialog_material = 2130903064;
	/**
	 * Entry 25: 2130903065 - 2130903040 = 25, which is 0x19, so the id reads 0x7F030019.
	 */
	public static final int about_layout = 2130903065;
	public static final int activation_activity = 2130903066;
	public static final int activation_view = 2130903067;
	public static final int activity_add_device = 2130903068;
	public static final int activity_detail = 2130903069;
	public static final int activity_detail_header = 2130903070;
	public static final int activity_eula = 2130903071;
	public static final int activity_help = 2130903072;
	public static final int activity_home = 2130903073;
	public static final int activity_messages = 2130903074;
	public static final int activity_settings = 2130903075;
	/**
	 * Entry 36 (0x7F030024). The upper 16 bits are the same for every field here, so ordering two
	 * of these ids numerically orders them by entry index, which matches listing order.
	 */
	public static final int add_device_device_row = 2130903076;
	public static final int alert_dialog_progress = 2130903077;
	public static final int app_landing_button_new = 2130903078;
	public static final int app_locker_expire_dialog = 2130903079;
	public static final int app_progress_bar = 2130903080;
	public static final int app_wall_fragment = 2130903081;
	public static final int app_wall_main_card = 2130903082;
	public static final int app_wall_secondary_card = 2130903083;
	public static final int bad_billing_configuration = 2130903084;
	public static final int banner_app_wall = 2130903085;
	public static final int basic_pager_layout = 2130903086;
	public static final int billing_not_supported = 2130903087;
	public static final int billing_upgrade_item = 2130903088;
	public static final int billing_upgrade_layout = 2130903089;
	/**
	 * Entry 50 (0x7F030032). The top byte 0x7F is below 0x80, so the sign bit is clear and every
	 * value in this class is a positive int; a top byte of 0x80 or more would turn the same bit
	 * pattern negative in Java.
	 */
	public static final int capture = 2130903090;
	public static final int checkbox = 2130903091;
	public static final int content_antitheft = 2130903092;
	public static final int custom_action_bar_title = 2130903093;
	public static final int custom_simple_r_notification = 2130903094;
	public static final int dashboard_button_view = 2130903095;
	public static final int dashboard_landing_list_view = 2130903096;
	public static final int dashboard_layout = 2130903097;
	public static final int dashboard_list_view = 2130903098;
	public static final int dashboard_list_view_item = 2130903099;
	public static final int dashboard_view = 2130903100;
	public static final int date_picker = 2130903101;
	/**
	 * Because these are constant expressions they may be used as switch case labels. Two fields
	 * sharing one value would then make such a switch fail to compile with a duplicate label, so
	 * values must stay distinct within the class.
	 */
	public static final int design_layout_snackbar = 2130903102;
	public static final int design_layout_snackbar_include = 2130903103;
	public static final int design_layout_tab_icon = 2130903104;
	public static final int design_layout_tab_text = 2130903105;
	public static final int design_navigation_item = 2130903106;
	public static final int design_navigation_item_header = 2130903107;
	public static final int design_navigation_item_separator = 2130903108;
	public static final int design_navigation_item_subheader = 2130903109;
	public static final int design_navigation_menu = 2130903110;
	public static final int detail_actionbutton_component_layout = 2130903111;
	public static final int detail_antitheft_layout = 2130903112;
	public static final int detail_application_layout = 2130903113;
	public static final int detail_component_layout = 2130903114;
	public static final int detail_datacomponent_layout = 2130903115;
	public static final int detail_date_component_layout = 2130903116;
	public static final int detail_invisible_component_layout = 2130903117;
	public static final int detail_map_footer = 2130903118;
	public static final int detail_single_component_layout = 2130903119;
	public static final int detail_switch_component_layout = 2130903120;
	public static final int detail_threats_layout = 2130903121;
	public static final int detail_two_columns_component_layout = 2130903122;
	/**
	 * Entry 83: 2130903123 - 2130903040 = 83, which is 0x53, giving 0x7F030053.
	 */
	public static final int device_item_list = 2130903123;
	public static final int device_option_row = 2130903124;
	public static final int devices_list = 2130903125;
	public static final int dialog_authentication = 2130903126;
	public static final int dialog_basic_waiting = 2130903127;
	public static final int dialog_confirm = 2130903128;
	public static final int dialog_email_sent = 2130903129;
	public static final int dialog_list_item = 2130903130;
	public static final int dialog_lock_device = 2130903131;
	public static final int dialog_options = 2130903132;
	public static final int dialog_options_no_icon = 2130903133;
	public static final int dialog_outdated_app = 2130903134;
	public static final int dialog_remove_device = 2130903135;
	public static final int dialog_rename_device = 2130903136;
	public static final int dialog_sharing = 2130903137;
	public static final int dialog_shout = 2130903138;
	public static final int dialog_waiting_action = 2130903139;
	public static final int drawer_activity_layout = 2130903140;
	public static final int drawer_enabled_landing_layout = 2130903141;
	public static final int dual_pane = 2130903142;
	public static final int edit_activity = 2130903143;
	public static final int enter_license = 2130903144;
	public static final int forgot_password_dialog_layout = 2130903145;
	public static final int fragment_activity = 2130903146;
	public static final int fragment_antitheft_map = 2130903147;
	public static final int fragment_title = 2130903148;
	public static final int gauge_view = 2130903149;
	public static final int gms_activity = 2130903150;
	public static final int help_row = 2130903151;
	public static final int home_app_row = 2130903152;
	public static final int home_list_apps = 2130903153;
	public static final int home_login_fragment = 2130903154;
	public static final int home_pending_fragment = 2130903155;
	public static final int home_tiles_fragment = 2130903156;
	public static final int home_updating_fragment = 2130903157;
	public static final int indeterminate_progress_layout = 2130903158;
	public static final int join_network_layout = 2130903159;
	/**
	 * Entry 120: 2130903160 - 2130903040 = 120, which is 0x78, so the id is 0x7F030078.
	 */
	public static final int landing = 2130903160;
	public static final int landing_dashboard_view = 2130903161;
	public static final int list_content = 2130903162;
	public static final int list_content_cmb = 2130903163;
	public static final int list_item_header_view = 2130903164;
	public static final int listview_ad_item = 2130903165;
	public static final int listview_fragment = 2130903166;
	public static final int login_header = 2130903167;
	public static final int login_header_bullet = 2130903168;
	public static final int manage_devices_layout = 2130903169;
	public static final int messages_app_layout = 2130903170;
	public static final int messages_component_layout = 2130903171;
	public static final int messages_device_layout = 2130903172;
	public static final int messages_separator_layout = 2130903173;
	public static final int more_avg_apps = 2130903174;
	public static final int my_account_login_fragment = 2130903175;
	/**
	 * Entry 136 (0x88). The entry index occupies only the low 16 bits, so a run like this can
	 * reach 0xFFFF before it would carry into the type byte; this one stops far below that at
	 * 0xAE.
	 */
	public static final int notification_media_action = 2130903176;
	public static final int notification_media_cancel_action = 2130903177;
	public static final int notification_template_big_media = 2130903178;
	public static final int notification_template_big_media_narrow = 2130903179;
	public static final int notification_template_lines = 2130903180;
	public static final int notification_template_media = 2130903181;
	public static final int notification_template_part_chronometer = 2130903182;
	public static final int notification_template_part_time = 2130903183;
	public static final int onboarding_view = 2130903184;
	public static final int option_row = 2130903185;
	public static final int overlay_layout = 2130903186;
	public static final int popup_hint_layout = 2130903187;
	public static final int pro_features_view = 2130903188;
	public static final int promotion_area_list_item = 2130903189;
	public static final int promotion_area_view = 2130903190;
	public static final int promotion_option_list_item = 2130903191;
	public static final int rate_us_dialog_activity = 2130903192;
	public static final int select_dialog_item_material = 2130903193;
	public static final int select_dialog_multichoice_material = 2130903194;
	public static final int select_dialog_singlechoice_material = 2130903195;
	public static final int settings_device_row = 2130903196;
	public static final int settings_list_item = 2130903197;
	public static final int settings_list_item_with_icon = 2130903198;
	public static final int share_dialog_activity = 2130903199;
	public static final int social_panel_layout = 2130903200;
	public static final int steps_indicator = 2130903201;
	/**
	 * Entry 162: 2130903202 - 2130903040 = 162, which is 0xA2, giving 0x7F0300A2.
	 */
	public static final int support_simple_spinner_dropdown_item = 2130903202;
	public static final int tab_indicator = 2130903203;
	public static final int tile_layout = 2130903204;
	public static final int toast = 2130903205;
	public static final int tool_bar = 2130903206;
	public static final int tos_fragment = 2130903207;
	public static final int tutorial_fragment = 2130903208;
	public static final int undo_widget_layout = 2130903209;
	public static final int view_notification = 2130903210;
	public static final int zen_drawer_header_item = 2130903211;
	public static final int zen_hom_menu_notification_item = 2130903212;
	public static final int zen_menu_item_layout = 2130903213;
	/**
	 * Last and highest value: 2130903214 is 0x7F0300AE, entry 174, so the class spans 175 ids. The
	 * next number after this run is 2130903215.
	 */
	public static final int zen_menu_layout = 2130903214;
}
