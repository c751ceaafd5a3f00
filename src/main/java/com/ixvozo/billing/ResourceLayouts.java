/*
 * Maps layout names to int constants in the same way as ResourceIds: a static table with no
 * methods. All fields but two are compile-time constants copied into callers when they are
 * compiled. The two exceptions, billing_not_supported and gms_activity, are blank finals filled in
 * by the static block at the end. Values run from 2130903040 (ab_tabs_holder) to 2130903214
 * (zen_menu_layout), a range disjoint from the one in ResourceIds, so no number here equals one
 * there.
 */
package com.ixvozo.billing;

/**
 * Every member is static, so callers use the class name and never need an instance. Field names
 * follow alphabetical order, which mostly, but not strictly, matches ascending values.
 */
public final class ResourceLayouts {
    public static final int ab_tabs_holder = 2130903040;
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
    public static final int abc_screen_content_include = 2130903058;
    public static final int abc_screen_simple = 2130903059;
    public static final int abc_screen_simple_overlay_action_mode = 2130903060;
    public static final int abc_screen_toolbar = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    public static final int abc_select_dialog_material = 2130903064;
    public static final int about_layout = 2130903065;
    public static final int activation_activity = 2130903066;
    public static final int activation_view = 2130903067;
    /**
     * The numbering is not dense. activation_view holds 2130903067 and alert_dialog_progress holds
     * 2130903077, and no field in this class holds any of the nine values between them. Treat each
     * constant as an opaque value, not as an index into a contiguous range.
     */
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
    /**
     * Blank final assigned 2130903087 in the static block. That value lies between
     * basic_pager_layout (2130903086) and billing_upgrade_item (2130903088), so its alphabetical
     * position still matches value order. Because it is not a constant expression, it cannot be
     * used as a case label.
     */
    public static final int billing_not_supported;
    public static final int billing_upgrade_item = 2130903088;
    public static final int billing_upgrade_layout = 2130903089;
    public static final int capture = 2130903090;
    public static final int custom_action_bar_title = 2130903093;
    public static final int custom_simple_r_notification = 2130903094;
    public static final int dashboard_button_view = 2130903095;
    public static final int dashboard_landing_list_view = 2130903096;
    /**
     * Shares its name with ResourceIds.dashboard_layout, which holds 2131689717. The two are
     * unrelated numbers, so the class qualifier on each reference matters.
     */
    public static final int dashboard_layout = 2130903097;
    public static final int dashboard_list_view = 2130903098;
    public static final int dashboard_list_view_item = 2130903099;
    public static final int dashboard_view = 2130903100;
    public static final int date_picker = 2130903101;
    public static final int dialog_list_item = 2130903130;
    public static final int drawer_activity_layout = 2130903140;
    public static final int drawer_enabled_landing_layout = 2130903141;
    public static final int dual_pane = 2130903142;
    public static final int enter_license = 2130903144;
    public static final int forgot_password_dialog_layout = 2130903145;
    public static final int fragment_activity = 2130903146;
    public static final int fragment_title = 2130903148;
    public static final int gauge_view = 2130903149;
    /**
     * Blank final assigned 2130903150 in the static block. That value sits between gauge_view
     * (2130903149) and indeterminate_progress_layout (2130903158).
     */
    public static final int gms_activity;
    public static final int indeterminate_progress_layout = 2130903158;
    public static final int join_network_layout = 2130903159;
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
    public static final int more_avg_apps = 2130903174;
    public static final int my_account_login_fragment = 2130903175;
    public static final int notification_media_action = 2130903176;
    public static final int notification_media_cancel_action = 2130903177;
    public static final int notification_template_big_media = 2130903178;
    public static final int notification_template_big_media_narrow = 2130903179;
    public static final int notification_template_lines = 2130903180;
    public static final int notification_template_media = 2130903181;
    public static final int notification_template_part_chronometer = 2130903182;
    public static final int notification_template_part_time = 2130903183;
    public static final int onboarding_view = 2130903184;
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
    public static final int settings_list_item = 2130903197;
    public static final int settings_list_item_with_icon = 2130903198;
    public static final int share_dialog_activity = 2130903199;
    public static final int social_panel_layout = 2130903200;
    public static final int support_simple_spinner_dropdown_item = 2130903202;
    public static final int tab_indicator = 2130903203;
    /**
     * A compile-time constant here, while ResourceIds.tool_bar is a blank final with a different
     * value. Only this one can serve as a case label in a switch.
     */
    public static final int tool_bar = 2130903206;
    public static final int tos_fragment = 2130903207;
    public static final int undo_widget_layout = 2130903209;
    public static final int zen_drawer_header_item = 2130903211;
    public static final int zen_menu_item_layout = 2130903213;
    /**
     * Holds the highest value in this class, 2130903214.
     */
    public static final int zen_menu_layout = 2130903214;

    // Assigned at class initialization so that these are not compile-time constants
    static {
        // Both blank finals must be assigned exactly once in this block, or compilation fails.
        // Reading either of them initializes the class first. Reading any other field here does
        // not, because those are constant variables whose values are inlined into the caller.
        billing_not_supported = 2130903087;
        gms_activity = 2130903150;
    }
}
