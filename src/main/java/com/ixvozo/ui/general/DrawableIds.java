/*
 * Collects int constants in one final class, each taken from the R.drawable field with the same
 * name and grouped under header comments by area of the UI. The class has no methods, no mutable
 * state and no logic: callers read a field and use the int it holds. Every field is static and
 * final, so once the class is initialized each value is fixed and every thread reading it sees the
 * same number. The only link to R.drawable is by name, so adding, renaming or removing an entry
 * there needs the same edit here, or the class stops compiling.
 */
package com.ixvozo.ui.general;

/**
 * Final, so it can't be subclassed. It declares no constructor, so Java supplies a default one,
 * but no member needs an instance because every field is static. If R.drawable's fields are
 * compile-time constants, the language treats these as constant expressions too, and code that
 * reads them keeps the number fixed at its own build. A change on the R.drawable side then reaches
 * those callers only when they are rebuilt. Otherwise each read goes through this class and
 * triggers its initialization first.
 */
public final class DrawableIds {

    //General
    public static final int btn_pro_uprgade_now = R.drawable.btn_pro_uprgade_now;
    /**
     * Each name appears the same on both sides of the assignment, spelling included, because the
     * right side must match an existing R.drawable member. Changing only the left side renames the
     * constant for every caller. Changing only the right side compiles only if R.drawable has a
     * member under the new name.
     */
    public static final int btn_pro_no_thanks_gray = R.drawable.btn_pro_no_thanks_gray;
    public static final int upgrade_icon_green = R.drawable.upgrade_icon_green;
    public static final int upgrade_icon_gold = R.drawable.upgrade_icon_gold;
    public static final int upgrade_icon_current = R.drawable.upgrade_icon_current;
    public static final int avg_logo = R.drawable.avg_logo;
    public static final int banner_background = R.drawable.banner_background;
    public static final int actionbar_menu = R.drawable.actionbar_menu;
    public static final int menu_icon = R.drawable.menu_icon;
    /**
     * actionbar_menu and actionbar_menu_p are two separate constants that share a stem. Nothing
     * here relates them, so choosing between them is left to the code that reads them.
     */
    public static final int actionbar_menu_p = R.drawable.actionbar_menu_p;

    //Buttons and check boxes
    public static final int btn_green_default_pressed_holo_dark = R.drawable.btn_green_default_pressed_holo_dark;
    /**
     * Fields here come in families that share a stem, such as btn_green_…, btn_default_… or
     * btn_check_on_…, and differ by a suffix like pressed, focused, disabled or disabled_focused.
     * This class doesn't tie a family together or pick a member by state. Code that wants one
     * variant must name that field itself, and adding a state means adding one more field per
     * family.
     */
    public static final int btn_green_default_disabled_focused_holo_dark = R.drawable.btn_green_default_disabled_focused_holo_dark;
    public static final int btn_green_default_disabled_holo_dark = R.drawable.btn_green_default_disabled_holo_dark;
    public static final int btn_green_default_focused_holo_dark = R.drawable.btn_green_default_focused_holo_dark;
    public static final int btn_green_holo_dark = R.drawable.btn_green_holo_dark;
    public static final int btn_green_normal_holo_dark = R.drawable.btn_green_normal_holo_dark;
    public static final int btn_default_holo_dark = R.drawable.btn_default_holo_dark;
    public static final int btn_default_disabled_focused_holo_dark = R.drawable.btn_default_disabled_focused_holo_dark;
    public static final int btn_default_disabled_holo_dark = R.drawable.btn_default_disabled_holo_dark;
    public static final int btn_default_focused_holo_dark = R.drawable.btn_default_focused_holo_dark;
    public static final int btn_default_normal_holo_dark = R.drawable.btn_default_normal_holo_dark;
    public static final int btn_default_pressed_holo_dark = R.drawable.btn_default_pressed_holo_dark;
    public static final int btn_check_holo_dark = R.drawable.btn_check_holo_dark;
    public static final int btn_check_off = R.drawable.btn_check_off;
    public static final int btn_check_off_disabled_focused_holo_dark = R.drawable.btn_check_off_disabled_focused_holo_dark;
    public static final int btn_check_off_disabled_holo_dark = R.drawable.btn_check_off_disabled_holo_dark;
    public static final int btn_check_off_focused_holo_dark = R.drawable.btn_check_off_focused_holo_dark;
    public static final int btn_check_off_holo_dark = R.drawable.btn_check_off_holo_dark;
    public static final int btn_check_off_pressed_holo_dark = R.drawable.btn_check_off_pressed_holo_dark;
    public static final int btn_check_on = R.drawable.btn_check_on;
    /**
     * The btn_check_on_… and btn_check_off_… sets mirror each other, and btn_check_on and
     * btn_check_off stand beside them as bare names. All of them are independent ints, so renaming
     * one member of a set leaves the others untouched.
     */
    public static final int btn_check_on_disabled_focused_holo_dark = R.drawable.btn_check_on_disabled_focused_holo_dark;
    public static final int btn_check_on_disabled_holo_dark = R.drawable.btn_check_on_disabled_holo_dark;
    public static final int btn_check_on_focused_holo_dark = R.drawable.btn_check_on_focused_holo_dark;
    public static final int btn_check_on_holo_dark = R.drawable.btn_check_on_holo_dark;
    public static final int btn_check_on_pressed_holo_dark = R.drawable.btn_check_on_pressed_holo_dark;
    public static final int btn_toggle = R.drawable.btn_toggle;
    public static final int btn_toggle_bg = R.drawable.btn_toggle_bg;
    public static final int btn_toggle_off = R.drawable.btn_toggle_off;
    public static final int btn_toggle_on = R.drawable.btn_toggle_on;
    public static final int bullet = R.drawable.bullet;
    public static final int button_blue_off = R.drawable.button_blue_off;
    public static final int button_blue_on = R.drawable.button_blue_on;
    public static final int check_box_empty = R.drawable.check_box_empty;
    /**
     * check_box_empty, check_box_full and check_box_half_full are three separate values. Showing a
     * partial state means reading check_box_half_full explicitly, because no lookup here maps a
     * state to a field.
     */
    public static final int check_box_full = R.drawable.check_box_full;
    public static final int check_box_half_full = R.drawable.check_box_half_full;
    public static final int bg_blue = R.drawable.bg_blue;

    //Call Screener
    public static final int circle = R.drawable.circle;
    /**
     * The Call Screener entries don't depend on one another. tile_frame and tile_frame_p, and
     * circle, outer_circle and circle_tablet, are each their own constant, and the choice among
     * them rests with the caller.
     */
    public static final int tool_bar = R.drawable.tool_bar;
    public static final int tile_frame = R.drawable.tile_frame;
    public static final int tile_frame_p = R.drawable.tile_frame_p;
    public static final int outer_circle = R.drawable.outer_circle;
    public static final int circle_tablet = R.drawable.circle_tablet;

    //Share screen
    public static final int gift_icon = R.drawable.gift_icon;

    //Webview
    public static final int drawer_home_icon = R.drawable.drawer_home_icon;
    /**
     * drawer_down_arrow and drawer_up_arrow, and drawer_log_in and drawer_log_out, are pairs that
     * only callers switch between. notification_avg_symbol also sits under this header. Header
     * comments only help readers find a field: moving a field to another group changes nothing
     * when the program runs.
     */
    public static final int drawer_apps_icon = R.drawable.drawer_apps_icon;
    public static final int drawer_zen_icon = R.drawable.drawer_zen_icon;
    public static final int drawer_myaccount_icon = R.drawable.drawer_myaccount_icon;
    public static final int drawer_upgrade_icon = R.drawable.drawer_upgrade_icon;
    public static final int drawer_settings_icon = R.drawable.drawer_settings_icon;
    public static final int drawer_help_icon = R.drawable.drawer_help_icon;
    public static final int drawer_down_arrow = R.drawable.drawer_down_arrow;
    public static final int drawer_up_arrow = R.drawable.drawer_up_arrow;
    public static final int drawer_invite_code_icon = R.drawable.drawer_invite_code_icon;
    public static final int drawer_avg_symbol = R.drawable.drawer_avg_symbol;
    public static final int drawer_log_in = R.drawable.drawer_log_in;
    public static final int drawer_log_out = R.drawable.drawer_log_out;
    public static final int notification_avg_symbol = R.drawable.notification_avg_symbol;


    //Share screen
    public static final int get_more_ordinary = R.drawable.get_more_ordinary;
    /**
     * Two blocks carry the Share screen header, but a header is only a comment. The blocks have no
     * connection in code, and fields from either are read the same way, as DrawableIds plus the
     * field name.
     */
    public static final int get_more_half = R.drawable.get_more_half;
    public static final int share_app = R.drawable.share_app;
    public static final int share_now = R.drawable.share_now;
    public static final int rate_app = R.drawable.rate_app;

    //Registration
    public static final int logo_avg = R.drawable.logo_avg;
    /**
     * logo_avg here and avg_logo in the General group are different names and so different fields,
     * each reading its own R.drawable member. Whether their two numbers are equal depends only on
     * R.drawable.
     */
    public static final int dlg_ic_license = R.drawable.dlg_ic_license;
    public static final int email_icon = R.drawable.email_icon;
    public static final int password_icon = R.drawable.password_icon;

    //Activity SelectFriends
    public static final int onboarding_indicator_icon_disabled = R.drawable.onboarding_indicator_icon_disabled;
    /**
     * onboarding_indicator_icon and its _disabled partner make a two-state pair. The class holds
     * both values and leaves the choice to the caller.
     */
    public static final int onboarding_indicator_icon = R.drawable.onboarding_indicator_icon;

    // ActivityInvite
    public static final int toast = R.drawable.toast;

    //APP LAND
    public static final int btn_appland = R.drawable.btn_appland;

    //GO-PRO
    public static final int go_pro_current = R.drawable.go_pro_current;
    /**
     * Callers read these qualified by the class name, as in DrawableIds.pressed, so short general
     * names here such as pressed, and toast above, don't clash with names in calling code. A
     * static import changes that: a local variable or field of the same name in the importing
     * class shadows the imported one.
     */
    public static final int go_pro_half = R.drawable.go_pro_half;
    public static final int go_pro_icon = R.drawable.go_pro_icon;
    public static final int go_pro_icon_p = R.drawable.go_pro_icon_p;
    public static final int outer_circle_large = R.drawable.outer_circle_large;
    public static final int pressed = R.drawable.pressed;
    /**
     * go_pro_button_selector and the go_pro_icon/go_pro_icon_p pair are exposed side by side as
     * separate ids. Reading the selector's id says nothing about the icon ids, which keep their
     * own values.
     */
    public static final int go_pro_button_selector = R.drawable.go_pro_button_selector;
    public static final int go_pro_badge_icon = R.drawable.go_pro_badge_icon;
    public static final int go_pro_star_icon = R.drawable.go_pro_star_icon;

    //UNDO_BAR
    public static final int undo_btn_bg = R.drawable.undo_btn_bg;
    /**
     * undo_btn_bg and its _focused and _pressed variants are three independent values.
     * ic_action_undo and undo_widget_bg complete this group.
     */
    public static final int undo_btn_bg_focused = R.drawable.undo_btn_bg_focused;
    public static final int undo_btn_bg_pressed = R.drawable.undo_btn_bg_pressed;
    public static final int ic_action_undo = R.drawable.ic_action_undo;
    public static final int undo_widget_bg = R.drawable.undo_widget_bg;

    //PROMOTION_CARD
    public static final int promotion_close_icon = R.drawable.promotion_close_icon;
    /**
     * The promotion card's close icon and percentage background are two unrelated ints. Neither is
     * derived from the other.
     */
    public static final int promotion_percentage_background = R.drawable.promotion_percentage_background;

    //File manager
    public static final int list_item_bg = R.drawable.list_item_bg;

    //ONBOARDING
    public static final int on_boarding_background = R.drawable.on_boarding_background;
    /**
     * tab_indicator stands alone. The six tab_… fields cover selected and unselected tabs, each in
     * a focused, a pressed and a plain form, and each must be chosen by name.
     */
    public static final int tab_indicator = R.drawable.tab_indicator;
    public static final int lolipop_fix_background = R.drawable.lolipop_fix_background;
    public static final int tab_selected_focused_holo = R.drawable.tab_selected_focused_holo;
    public static final int tab_selected_holo = R.drawable.tab_selected_holo;
    public static final int tab_selected_pressed_holo = R.drawable.tab_selected_pressed_holo;
    public static final int tab_unselected_focused_holo = R.drawable.tab_unselected_focused_holo;
    public static final int tab_unselected_holo = R.drawable.tab_unselected_holo;
    public static final int tab_unselected_pressed_holo = R.drawable.tab_unselected_pressed_holo;

    //ADS
    public static final int ad_choices_icon = R.drawable.ad_choices_icon;

    //NOTIFICATIONS
    public static final int close_icon = R.drawable.close_icon;

    //BATTERY
    public static final int battery_notification_icon_large_warn = R.drawable.battery_notification_icon_large_warn;
    /**
     * The two battery notification ids share the prefix battery_notification_icon_large_ and
     * differ only in their final words. They are separate fields with their own values.
     */
    public static final int battery_notification_icon_large_auto_power_save = R.drawable.battery_notification_icon_large_auto_power_save;

    //FEATURES
    public static final int login_feature_top_bg = R.drawable.login_feature_top_bg;
    /**
     * login_feature_top_bg and login_feature_bottom_bg are separate halves.
     * progress_bar_capsule_ltr and progress_bar_background are two more independent progress ids,
     * with no link to the Progress bars group further down.
     */
    public static final int login_feature_bottom_bg = R.drawable.login_feature_bottom_bg;
    public static final int progress_bar_capsule_ltr = R.drawable.progress_bar_capsule_ltr;
    public static final int progress_bar_background = R.drawable.progress_bar_background;

    //PERMISSION DIALOG
    public static final int permission_dialog_background_top = R.drawable.permission_dialog_background_top;
    /**
     * permission_dialog_button_bg_selector appears next to its _pressed and _normal parts, each as
     * its own id. ads_remove_english and ads_remove_other_languages, and show_password_on and
     * show_password_off, are pairs whose choice belongs to callers.
     */
    public static final int permission_dialog_background_bottom = R.drawable.permission_dialog_background_bottom;
    public static final int ads_remove_other_languages = R.drawable.ads_remove_other_languages;
    public static final int ads_remove_english = R.drawable.ads_remove_english;
    public static final int permission_dialog_button_bg_selector = R.drawable.permission_dialog_button_bg_selector;
    public static final int permission_dialog_button_bg_pressed = R.drawable.permission_dialog_button_bg_pressed;
    public static final int permission_dialog_button_bg_normal = R.drawable.permission_dialog_button_bg_normal;
    public static final int show_password_on = R.drawable.show_password_on;
    public static final int show_password_off = R.drawable.show_password_off;
    public static final int common_full_open_on_phone = R.drawable.common_full_open_on_phone;


    // original drawables from sdk
    public static final int abc_ic_clear_mtrl_alpha  = R.drawable.abc_ic_clear_mtrl_alpha;
    /**
     * This block keeps the exact names R.drawable uses, including suffixes such as _mtrl_alpha,
     * _mtrl_am_alpha and _mtrl_mult. Digits in names like abc_btn_check_to_on_mtrl_000 and _015,
     * or abc_btn_switch_to_on_mtrl_00012, are just part of the identifiers. The doubled space
     * before each equals sign is formatting only.
     */
    public static final int abc_ic_ab_back_mtrl_am_alpha  = R.drawable.abc_ic_ab_back_mtrl_am_alpha;
    public static final int abc_ic_commit_search_api_mtrl_alpha  = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    public static final int dialog_full_holo_dark  = R.drawable.dialog_full_holo_dark;
    public static final int abc_ic_go_search_api_mtrl_alpha  = R.drawable.abc_ic_go_search_api_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha  = R.drawable.abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_menu_copy_mtrl_am_alpha  = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha  = R.drawable.abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha  = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_paste_mtrl_am_alpha  = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_spinner_mtrl_am_alpha  = R.drawable.abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material  = R.drawable.abc_spinner_textfield_background_material;
    public static final int list_divider_holo_dark  = R.drawable.list_divider_holo_dark;
    public static final int abc_item_background_holo_dark  = R.drawable.abc_item_background_holo_dark;
    /**
     * Light and dark forms, like abc_item_background_holo_dark and _light or the
     * abc_list_selector_… pairs below, are separate constants. Picking the one that fits a theme
     * happens where the value is used.
     */
    public static final int abc_item_background_holo_light  = R.drawable.abc_item_background_holo_light;
    public static final int abc_control_background_material  = R.drawable.abc_control_background_material;
    public static final int abc_cab_background_internal_bg  = R.drawable.abc_cab_background_internal_bg;
    public static final int abc_menu_hardkey_panel_mtrl_mult  = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_textfield_search_default_mtrl_alpha  = R.drawable.abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha  = R.drawable.abc_textfield_search_activated_mtrl_alpha;
    public static final int textfield_disabled_focused_holo_dark  = R.drawable.textfield_disabled_focused_holo_dark;
    public static final int textfield_disabled_holo_dark  = R.drawable.textfield_disabled_holo_dark;
    public static final int textfield_default_holo_dark  = R.drawable.textfield_default_holo_dark;
    public static final int textfield_activated_holo_dark  = R.drawable.textfield_activated_holo_dark;
    public static final int abc_popup_background_mtrl_mult  = R.drawable.abc_popup_background_mtrl_mult;
    public static final int abc_textfield_default_mtrl_alpha  = R.drawable.abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_activated_mtrl_alpha  = R.drawable.abc_textfield_activated_mtrl_alpha;
    public static final int abc_text_cursor_material  = R.drawable.abc_text_cursor_material;
    public static final int abc_tab_indicator_material  = R.drawable.abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha  = R.drawable.abc_tab_indicator_mtrl_alpha;
    public static final int abc_dialog_material_background_light  = R.drawable.abc_dialog_material_background_light;
    public static final int abc_dialog_material_background_dark  = R.drawable.abc_dialog_material_background_dark;
    public static final int abc_btn_switch_to_on_mtrl_00012  = R.drawable.abc_btn_switch_to_on_mtrl_00012;
    public static final int abc_btn_switch_to_on_mtrl_00001  = R.drawable.abc_btn_switch_to_on_mtrl_00001;
    public static final int abc_btn_check_to_on_mtrl_000  = R.drawable.abc_btn_check_to_on_mtrl_000;
    public static final int abc_btn_check_to_on_mtrl_015  = R.drawable.abc_btn_check_to_on_mtrl_015;
    public static final int abc_list_selector_disabled_holo_dark  = R.drawable.abc_list_selector_disabled_holo_dark;
    public static final int abc_list_selector_disabled_holo_light  = R.drawable.abc_list_selector_disabled_holo_light;
    public static final int abc_list_focused_holo  = R.drawable.abc_list_focused_holo;
    public static final int abc_list_pressed_holo_dark  = R.drawable.abc_list_pressed_holo_dark;
    public static final int abc_list_longpressed_holo  = R.drawable.abc_list_longpressed_holo;
    public static final int abc_list_selector_holo_dark  = R.drawable.abc_list_selector_holo_dark;
    public static final int abc_list_selector_holo_light  = R.drawable.abc_list_selector_holo_light;
    public static final int abc_list_selector_background_transition_holo_light  = R.drawable.abc_list_selector_background_transition_holo_light;
    public static final int abc_list_selector_background_transition_holo_dark  = R.drawable.abc_list_selector_background_transition_holo_dark;
    public static final int abc_list_pressed_holo_light  = R.drawable.abc_list_pressed_holo_light;
    public static final int abc_btn_default_mtrl_shape  = R.drawable.abc_btn_default_mtrl_shape;
    public static final int abc_btn_borderless_material  = R.drawable.abc_btn_borderless_material;
    public static final int abc_btn_colored_material  = R.drawable.abc_btn_colored_material;
    public static final int abc_switch_thumb_material  = R.drawable.abc_switch_thumb_material;
    public static final int abc_btn_check_material  = R.drawable.abc_btn_check_material;
    public static final int abc_btn_radio_to_on_mtrl_000  = R.drawable.abc_btn_radio_to_on_mtrl_000;
    public static final int abc_btn_radio_to_on_mtrl_015  = R.drawable.abc_btn_radio_to_on_mtrl_015;
    public static final int abc_btn_radio_material  = R.drawable.abc_btn_radio_material;
    public static final int abc_textfield_search_material  = R.drawable.abc_textfield_search_material;
    public static final int abc_ratingbar_full_material  = R.drawable.abc_ratingbar_full_material;
    public static final int abc_btn_rating_star_on_mtrl_alpha  = R.drawable.abc_btn_rating_star_on_mtrl_alpha;
    public static final int abc_btn_rating_star_off_mtrl_alpha  = R.drawable.abc_btn_rating_star_off_mtrl_alpha;
    public static final int abc_cab_background_top_mtrl_alpha  = R.drawable.abc_cab_background_top_mtrl_alpha;
    public static final int abc_cab_background_top_material  = R.drawable.abc_cab_background_top_material;
    public static final int abc_switch_track_mtrl_alpha  = R.drawable.abc_switch_track_mtrl_alpha;
    public static final int abc_list_divider_mtrl_alpha  = R.drawable.abc_list_divider_mtrl_alpha;
    public static final int abc_ab_share_pack_mtrl_alpha  = R.drawable.abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material  = R.drawable.abc_action_bar_item_background_material;
    public static final int abc_edit_text_material  = R.drawable.abc_edit_text_material;
    public static final int abc_ic_voice_search_api_mtrl_alpha  = R.drawable.abc_ic_voice_search_api_mtrl_alpha;
    public static final int abc_ic_search_api_mtrl_alpha  = R.drawable.abc_ic_search_api_mtrl_alpha;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha  = R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha;



    //Share app
    public static final int google_plus_app = R.drawable.google_plus_app;

    // Drawer Icons
    public static final int ic_drawer = R.drawable.ic_drawer;

    // list dialog check box background
    public static final int partial_selection_checkbox_selector = R.drawable.partial_selection_checkbox_selector;

    // Google Play services
    public static final int ic_plusone_small_off_client = R.drawable.ic_plusone_small_off_client;
    /**
     * The four ic_plusone_…_off_client ids differ only by the size word in their names: small,
     * medium, standard or tall.
     */
    public static final int ic_plusone_medium_off_client = R.drawable.ic_plusone_medium_off_client;
    public static final int ic_plusone_standard_off_client = R.drawable.ic_plusone_standard_off_client;
    public static final int ic_plusone_tall_off_client = R.drawable.ic_plusone_tall_off_client;
    public static final int common_ic_googleplayservices = R.drawable.common_ic_googleplayservices;
    /**
     * The sign-in ids come in twelve icon and twelve text variants. Each combines a state word
     * (normal, pressed, focus, disabled or disabled_focus) with dark or light, plus a bare _dark
     * and _light form for each. Every combination is its own field, so a caller must name the
     * exact one it wants.
     */
    public static final int common_signin_btn_icon_dark = R.drawable.common_signin_btn_icon_dark;
    public static final int common_signin_btn_icon_disabled_dark = R.drawable.common_signin_btn_icon_disabled_dark;
    public static final int common_signin_btn_icon_disabled_focus_dark = R.drawable.common_signin_btn_icon_disabled_focus_dark;
    public static final int common_signin_btn_icon_disabled_focus_light = R.drawable.common_signin_btn_icon_disabled_focus_light;
    public static final int common_signin_btn_icon_disabled_light = R.drawable.common_signin_btn_icon_disabled_light;
    public static final int common_signin_btn_icon_focus_dark = R.drawable.common_signin_btn_icon_focus_dark;
    public static final int common_signin_btn_icon_focus_light = R.drawable.common_signin_btn_icon_focus_light;
    public static final int common_signin_btn_icon_light = R.drawable.common_signin_btn_icon_light;
    public static final int common_signin_btn_icon_normal_dark = R.drawable.common_signin_btn_icon_normal_dark;
    public static final int common_signin_btn_icon_normal_light = R.drawable.common_signin_btn_icon_normal_light;
    public static final int common_signin_btn_icon_pressed_dark = R.drawable.common_signin_btn_icon_pressed_dark;
    public static final int common_signin_btn_icon_pressed_light = R.drawable.common_signin_btn_icon_pressed_light;
    public static final int common_signin_btn_text_dark = R.drawable.common_signin_btn_text_dark;
    public static final int common_signin_btn_text_disabled_dark = R.drawable.common_signin_btn_text_disabled_dark;
    public static final int common_signin_btn_text_disabled_focus_dark = R.drawable.common_signin_btn_text_disabled_focus_dark;
    public static final int common_signin_btn_text_disabled_focus_light = R.drawable.common_signin_btn_text_disabled_focus_light;
    public static final int common_signin_btn_text_disabled_light = R.drawable.common_signin_btn_text_disabled_light;
    public static final int common_signin_btn_text_focus_dark = R.drawable.common_signin_btn_text_focus_dark;
    public static final int common_signin_btn_text_focus_light = R.drawable.common_signin_btn_text_focus_light;
    public static final int common_signin_btn_text_light = R.drawable.common_signin_btn_text_light;
    public static final int common_signin_btn_text_normal_dark = R.drawable.common_signin_btn_text_normal_dark;
    public static final int common_signin_btn_text_normal_light = R.drawable.common_signin_btn_text_normal_light;
    public static final int common_signin_btn_text_pressed_dark = R.drawable.common_signin_btn_text_pressed_dark;
    public static final int common_signin_btn_text_pressed_light = R.drawable.common_signin_btn_text_pressed_light;

    // Action bar
    public static final int action_bar_stripe = R.drawable.action_bar_stripe;
    /**
     * nook_actionbar_logo_pro, tablet_actionbar_logo_free and tablet_actionbar_logo_pro are
     * separate entries. Deciding which one to show is up to the reader. avg_icon at the end is
     * distinct from avg_logo and drawer_avg_symbol.
     */
    public static final int action_bar_up_background = R.drawable.action_bar_up_background;
    public static final int av_action_bar_background = R.drawable.av_action_bar_background;
    public static final int btn_menu_actionbar = R.drawable.btn_menu_actionbar;
    public static final int nook_actionbar_logo_pro = R.drawable.nook_actionbar_logo_pro;
    public static final int tablet_actionbar_logo_free = R.drawable.tablet_actionbar_logo_free;
    public static final int tablet_actionbar_logo_pro = R.drawable.tablet_actionbar_logo_pro;
    public static final int avg_icon = R.drawable.avg_icon;

    // Buttons
    public static final int btn_blue_holo_dark = R.drawable.btn_blue_holo_dark;
    /**
     * The btn_radio_on_… and btn_radio_off_… sets have five members each: disabled_focused,
     * disabled, focused, plain and pressed. btn_radio_holo_dark and btn_radio_label_background
     * stand beside them. The gray and green shape ids each have a _pressed twin, and
     * click_to_close and click_to_open form a pair.
     */
    public static final int btn_blue_normal_holo_dark = R.drawable.btn_blue_normal_holo_dark;
    public static final int btn_radio_holo_dark = R.drawable.btn_radio_holo_dark;
    public static final int btn_radio_label_background = R.drawable.btn_radio_label_background;
    public static final int btn_radio_off_disabled_focused_holo_dark = R.drawable.btn_radio_off_disabled_focused_holo_dark;
    public static final int btn_radio_off_disabled_holo_dark = R.drawable.btn_radio_off_disabled_holo_dark;
    public static final int btn_radio_off_focused_holo_dark = R.drawable.btn_radio_off_focused_holo_dark;
    public static final int btn_radio_off_holo_dark = R.drawable.btn_radio_off_holo_dark;
    public static final int btn_radio_off_pressed_holo_dark = R.drawable.btn_radio_off_pressed_holo_dark;
    public static final int btn_radio_on_disabled_focused_holo_dark = R.drawable.btn_radio_on_disabled_focused_holo_dark;
    public static final int btn_radio_on_disabled_holo_dark = R.drawable.btn_radio_on_disabled_holo_dark;
    public static final int btn_radio_on_focused_holo_dark = R.drawable.btn_radio_on_focused_holo_dark;
    public static final int btn_radio_on_holo_dark = R.drawable.btn_radio_on_holo_dark;
    public static final int btn_radio_on_pressed_holo_dark = R.drawable.btn_radio_on_pressed_holo_dark;
    public static final int gray_btn_background_mtrl_shape = R.drawable.gray_btn_background_mtrl_shape;
    public static final int gray_btn_background_mtrl_shape_pressed = R.drawable.gray_btn_background_mtrl_shape_pressed;
    public static final int green_btn_background_mtrl_shape = R.drawable.green_btn_background_mtrl_shape;
    public static final int green_btn_background_mtrl_shape_pressed = R.drawable.green_btn_background_mtrl_shape_pressed;
    public static final int selector_simple_btn_bg = R.drawable.selector_simple_btn_bg;
    public static final int click_to_close = R.drawable.click_to_close;
    public static final int click_to_open = R.drawable.click_to_open;

    // Dialogs
    public static final int dialog_bottom_holo_dark = R.drawable.dialog_bottom_holo_dark;
    /**
     * dialog_top_holo_dark, dialog_middle_holo_dark and dialog_bottom_holo_dark are separate
     * pieces. Putting them together in order happens outside this class. The error and warning
     * icons are single values.
     */
    public static final int dialog_icon_error = R.drawable.dialog_icon_error;
    public static final int dialog_icon_warning = R.drawable.dialog_icon_warning;
    public static final int dialog_middle_holo_dark = R.drawable.dialog_middle_holo_dark;
    public static final int dialog_top_holo_dark = R.drawable.dialog_top_holo_dark;

    // Lists and drawer
    public static final int dashboard_list_item = R.drawable.dashboard_list_item;
    /**
     * list_item_bg_inverse and list_item_bg_pressed share a stem with list_item_bg in the File
     * manager group, but they are different fields under different headers and don't affect one
     * another.
     */
    public static final int divider_vertical_holo_dark = R.drawable.divider_vertical_holo_dark;
    public static final int drawer_menu_item_bg = R.drawable.drawer_menu_item_bg;
    public static final int drawer_menu_top_item_bg = R.drawable.drawer_menu_top_item_bg;
    public static final int list_divider = R.drawable.list_divider;
    public static final int list_item_bg_inverse = R.drawable.list_item_bg_inverse;
    public static final int list_item_bg_pressed = R.drawable.list_item_bg_pressed;
    public static final int section_divider = R.drawable.section_divider;
    public static final int selector_simple_list_item = R.drawable.selector_simple_list_item;
    public static final int selector_tab_bg = R.drawable.selector_tab_bg;

    // Text fields
    public static final int edit_text_holo_dark = R.drawable.edit_text_holo_dark;
    /**
     * edit_text_holo_dark and edit_text_red are two independent ids for text fields.
     */
    public static final int edit_text_red = R.drawable.edit_text_red;

    // Progress bars
    public static final int animated_progress_indeterminate_horizontal = R.drawable.animated_progress_indeterminate_horizontal;
    /**
     * horizontal_animated_progress_bar_step_N exists for N = 1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21
     * and 22, twelve fields in all. progressbar_indeterminate_holo1 to holo8 run in sequence.
     * These numbers are only parts of names: the class gives no array or lookup by index, so code
     * that steps through them must list each field itself.
     */
    public static final int horizontal_animated_progress_bar_step_1 = R.drawable.horizontal_animated_progress_bar_step_1;
    public static final int horizontal_animated_progress_bar_step_3 = R.drawable.horizontal_animated_progress_bar_step_3;
    public static final int horizontal_animated_progress_bar_step_5 = R.drawable.horizontal_animated_progress_bar_step_5;
    public static final int horizontal_animated_progress_bar_step_7 = R.drawable.horizontal_animated_progress_bar_step_7;
    public static final int horizontal_animated_progress_bar_step_9 = R.drawable.horizontal_animated_progress_bar_step_9;
    public static final int horizontal_animated_progress_bar_step_11 = R.drawable.horizontal_animated_progress_bar_step_11;
    public static final int horizontal_animated_progress_bar_step_13 = R.drawable.horizontal_animated_progress_bar_step_13;
    public static final int horizontal_animated_progress_bar_step_15 = R.drawable.horizontal_animated_progress_bar_step_15;
    public static final int horizontal_animated_progress_bar_step_17 = R.drawable.horizontal_animated_progress_bar_step_17;
    public static final int horizontal_animated_progress_bar_step_19 = R.drawable.horizontal_animated_progress_bar_step_19;
    public static final int horizontal_animated_progress_bar_step_21 = R.drawable.horizontal_animated_progress_bar_step_21;
    public static final int horizontal_animated_progress_bar_step_22 = R.drawable.horizontal_animated_progress_bar_step_22;
    public static final int progress_bg_holo_dark = R.drawable.progress_bg_holo_dark;
    public static final int progress_horizontal_holo_dark = R.drawable.progress_horizontal_holo_dark;
    public static final int progress_indeterminate_horizontal_holo = R.drawable.progress_indeterminate_horizontal_holo;
    public static final int progress_primary_holo_dark = R.drawable.progress_primary_holo_dark;
    public static final int progress_secondary_holo_dark = R.drawable.progress_secondary_holo_dark;
    public static final int progressbar_indeterminate_holo1 = R.drawable.progressbar_indeterminate_holo1;
    public static final int progressbar_indeterminate_holo2 = R.drawable.progressbar_indeterminate_holo2;
    public static final int progressbar_indeterminate_holo3 = R.drawable.progressbar_indeterminate_holo3;
    public static final int progressbar_indeterminate_holo4 = R.drawable.progressbar_indeterminate_holo4;
    public static final int progressbar_indeterminate_holo5 = R.drawable.progressbar_indeterminate_holo5;
    public static final int progressbar_indeterminate_holo6 = R.drawable.progressbar_indeterminate_holo6;
    public static final int progressbar_indeterminate_holo7 = R.drawable.progressbar_indeterminate_holo7;
    public static final int progressbar_indeterminate_holo8 = R.drawable.progressbar_indeterminate_holo8;

    // Seek bars
    public static final int scrubber_control_disabled_holo = R.drawable.scrubber_control_disabled_holo;
    /**
     * scrubber_control_selector_holo appears in the same group as the disabled, focused, normal
     * and pressed scrubber_control_… ids. The selector and each state id are exposed separately,
     * along with the primary, secondary, progress and track ids.
     */
    public static final int scrubber_control_focused_holo = R.drawable.scrubber_control_focused_holo;
    public static final int scrubber_control_normal_holo = R.drawable.scrubber_control_normal_holo;
    public static final int scrubber_control_pressed_holo = R.drawable.scrubber_control_pressed_holo;
    public static final int scrubber_control_selector_holo = R.drawable.scrubber_control_selector_holo;
    public static final int scrubber_primary_holo = R.drawable.scrubber_primary_holo;
    public static final int scrubber_progress_horizontal_holo_dark = R.drawable.scrubber_progress_horizontal_holo_dark;
    public static final int scrubber_secondary_holo = R.drawable.scrubber_secondary_holo;
    public static final int scrubber_track_holo_dark = R.drawable.scrubber_track_holo_dark;

    // Native ads and notifications
    public static final int native_ad_bg_placeholder = R.drawable.native_ad_bg_placeholder;
    /**
     * No initializer in the class reads another of its fields, so the order in which the fields
     * are initialized, this last group included, has no effect on any value. New fields can be
     * added in any group.
     */
    public static final int native_ad_icon_placeholder = R.drawable.native_ad_icon_placeholder;
    public static final int place_holder_small_image = R.drawable.place_holder_small_image;
    public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
    public static final int rating_stars_full = R.drawable.rating_stars_full;

}
