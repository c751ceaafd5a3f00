/*
 * Holds named int identifiers for drawables, one public static final int field per name, with no
 * methods and no instance state. Other code reads a field by name and passes the int on wherever
 * an identifier is expected. Most fields are constant expressions that the compiler copies into
 * each class that reads them. Two fields, avg_logo and dlg_ic_license, get their values in the
 * static initializer at the end, so callers read those two at run time. Every value shares the
 * high half 0x7f02, and the low half differs per name.
 */
package com.ixvozo.billing;

/**
 * Being final, the class cannot be subclassed, and it declares no constructor. Because nearly
 * every field is a compile-time constant, changing a value here has no effect on an already
 * compiled caller until that caller is recompiled. Such callers have the literal baked in rather
 * than reading this class. The values are distinct but not contiguous, so code should look them up
 * by field name and never compute one identifier from another.
 */
public final class DrawableIds {
	/**
	 * The abc_ prefixed names run in alphabetical order with values rising by exactly one per
	 * field, from 0x7f020003 here to 0x7f020040 for abc_textfield_search_material. That gives
	 * sixty-two fields and sixty-two consecutive values with no holes. Inserting a name into this
	 * run without renumbering would collide with its neighbour.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020003;
	public static final int abc_action_bar_item_background_material = 0x7f020004;
	public static final int abc_btn_borderless_material = 0x7f020005;
	public static final int abc_btn_check_material = 0x7f020006;
	/**
	 * The _000 and _015 suffixes sort as text, and their values are consecutive (0x7f020007 then
	 * 0x7f020008). Code that needs the second entry of such a pair should name that field rather
	 * than add one to the first.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020007;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020008;
	public static final int abc_btn_colored_material = 0x7f020009;
	public static final int abc_btn_default_mtrl_shape = 0x7f02000a;
	public static final int abc_btn_radio_material = 0x7f02000b;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02000c;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000d;
	public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f02000e;
	public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000f;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f020010;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f020011;
	public static final int abc_cab_background_internal_bg = 0x7f020012;
	public static final int abc_cab_background_top_material = 0x7f020013;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f020014;
	public static final int abc_control_background_material = 0x7f020015;
	public static final int abc_dialog_material_background_dark = 0x7f020016;
	public static final int abc_dialog_material_background_light = 0x7f020017;
	public static final int abc_edit_text_material = 0x7f020018;
	public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020019;
	public static final int abc_ic_clear_mtrl_alpha = 0x7f02001a;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f02001b;
	public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f02001c;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001d;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001e;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f02001f;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f020020;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f020021;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020022;
	public static final int abc_ic_search_api_mtrl_alpha = 0x7f020023;
	public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f020024;
	public static final int abc_item_background_holo_dark = 0x7f020025;
	public static final int abc_item_background_holo_light = 0x7f020026;
	public static final int abc_list_divider_mtrl_alpha = 0x7f020027;
	public static final int abc_list_focused_holo = 0x7f020028;
	public static final int abc_list_longpressed_holo = 0x7f020029;
	public static final int abc_list_pressed_holo_dark = 0x7f02002a;
	public static final int abc_list_pressed_holo_light = 0x7f02002b;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002c;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f02002d;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f02002e;
	public static final int abc_list_selector_disabled_holo_light = 0x7f02002f;
	public static final int abc_list_selector_holo_dark = 0x7f020030;
	public static final int abc_list_selector_holo_light = 0x7f020031;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020032;
	public static final int abc_popup_background_mtrl_mult = 0x7f020033;
	public static final int abc_ratingbar_full_material = 0x7f020034;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f020035;
	public static final int abc_spinner_textfield_background_material = 0x7f020036;
	public static final int abc_switch_thumb_material = 0x7f020037;
	public static final int abc_switch_track_mtrl_alpha = 0x7f020038;
	public static final int abc_tab_indicator_material = 0x7f020039;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f02003a;
	public static final int abc_text_cursor_material = 0x7f02003b;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f02003c;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f02003d;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f02003e;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f02003f;
	public static final int abc_textfield_search_material = 0x7f020040;
	/**
	 * The run breaks here: abc_textfield_search_material ends at 0x7f020040 and this field starts
	 * at 0x7f020046. No field in this class holds 0x7f020041 through 0x7f020045, so a reverse
	 * lookup from value to name must allow for values with no entry.
	 */
	public static final int action_bar_stripe = 0x7f020046;
	public static final int action_bar_up_background = 0x7f020047;
	public static final int actionbar_menu = 0x7f02004b;
	public static final int actionbar_menu_p = 0x7f02004c;
	public static final int ad_choices_icon = 0x7f02004d;
	public static final int ads_remove_english = 0x7f020057;
	public static final int ads_remove_other_languages = 0x7f020058;
	public static final int animated_progress_indeterminate_horizontal = 0x7f02005e;
	public static final int av_action_bar_background = 0x7f020068;
	public static final int avg_icon = 0x7f020069;
	/**
	 * Blank final, so unlike its neighbours it is not a constant expression. It cannot serve as a
	 * case label in a switch, and each read goes through this class at run time. That read
	 * triggers class initialization and runs the static block below before the value is seen, so
	 * the read never observes the default zero from outside this class.
	 */
	public static final int avg_logo;
	public static final int banner_background = 0x7f02006e;
	public static final int battery_notification_icon_large_auto_power_save = 0x7f02006f;
	public static final int battery_notification_icon_large_warn = 0x7f020070;
	public static final int bg_blue = 0x7f020071;
	public static final int btn_appland = 0x7f020072;
	/**
	 * The btn_check_off_* and btn_check_on_* names that follow split each look into state
	 * variants: normal, focused, pressed, disabled, and disabled plus focused. Because ordering is
	 * alphabetical, the state order differs between off and on only if the names differ. Code
	 * choosing a variant by state should map each state to its field explicitly.
	 */
	public static final int btn_blue_holo_dark = 0x7f020073;
	public static final int btn_blue_normal_holo_dark = 0x7f020074;
	public static final int btn_check_holo_dark = 0x7f020075;
	public static final int btn_check_off = 0x7f020076;
	public static final int btn_check_off_disabled_focused_holo_dark = 0x7f020077;
	public static final int btn_check_off_disabled_holo_dark = 0x7f020078;
	public static final int btn_check_off_focused_holo_dark = 0x7f020079;
	public static final int btn_check_off_holo_dark = 0x7f02007a;
	public static final int btn_check_off_pressed_holo_dark = 0x7f02007b;
	public static final int btn_check_on = 0x7f02007c;
	public static final int btn_check_on_disabled_focused_holo_dark = 0x7f02007d;
	public static final int btn_check_on_disabled_holo_dark = 0x7f02007e;
	public static final int btn_check_on_focused_holo_dark = 0x7f02007f;
	public static final int btn_check_on_holo_dark = 0x7f020080;
	public static final int btn_check_on_pressed_holo_dark = 0x7f020081;
	public static final int btn_default_disabled_focused_holo_dark = 0x7f020082;
	public static final int btn_default_disabled_holo_dark = 0x7f020083;
	public static final int btn_default_focused_holo_dark = 0x7f020084;
	public static final int btn_default_holo_dark = 0x7f020085;
	public static final int btn_default_normal_holo_dark = 0x7f020086;
	public static final int btn_default_pressed_holo_dark = 0x7f020087;
	/**
	 * The green set has no plain normal_holo_dark entry ahead of holo_dark. Alphabetical order
	 * places btn_green_holo_dark at 0x7f02008c and btn_green_normal_holo_dark after it at
	 * 0x7f02008d, the reverse of the default button set above.
	 */
	public static final int btn_green_default_disabled_focused_holo_dark = 0x7f020088;
	public static final int btn_green_default_disabled_holo_dark = 0x7f020089;
	public static final int btn_green_default_focused_holo_dark = 0x7f02008a;
	public static final int btn_green_default_pressed_holo_dark = 0x7f02008b;
	public static final int btn_green_holo_dark = 0x7f02008c;
	public static final int btn_green_normal_holo_dark = 0x7f02008d;
	public static final int btn_menu_actionbar = 0x7f02008e;
	public static final int btn_pro_no_thanks_gray = 0x7f02008f;
	public static final int btn_pro_uprgade_now = 0x7f020090;
	public static final int btn_radio_holo_dark = 0x7f020091;
	public static final int btn_radio_label_background = 0x7f020092;
	public static final int btn_radio_off_disabled_focused_holo_dark = 0x7f020093;
	public static final int btn_radio_off_disabled_holo_dark = 0x7f020094;
	public static final int btn_radio_off_focused_holo_dark = 0x7f020095;
	public static final int btn_radio_off_holo_dark = 0x7f020096;
	public static final int btn_radio_off_pressed_holo_dark = 0x7f020097;
	public static final int btn_radio_on_disabled_focused_holo_dark = 0x7f020098;
	public static final int btn_radio_on_disabled_holo_dark = 0x7f020099;
	public static final int btn_radio_on_focused_holo_dark = 0x7f02009a;
	public static final int btn_radio_on_holo_dark = 0x7f02009b;
	public static final int btn_radio_on_pressed_holo_dark = 0x7f02009c;
	public static final int btn_toggle = 0x7f02009d;
	public static final int btn_toggle_bg = 0x7f02009e;
	public static final int btn_toggle_off = 0x7f02009f;
	public static final int btn_toggle_on = 0x7f0200a0;
	public static final int bullet = 0x7f0200a1;
	/**
	 * A gap sits here: bullet holds 0x7f0200a1 and this field 0x7f0200a3, so 0x7f0200a2 has no
	 * name in this class.
	 */
	public static final int button_blue_off = 0x7f0200a3;
	public static final int button_blue_on = 0x7f0200a4;
	public static final int check_box_empty = 0x7f0200a7;
	public static final int check_box_full = 0x7f0200a8;
	public static final int check_box_half_full = 0x7f0200a9;
	public static final int circle = 0x7f0200aa;
	public static final int circle_tablet = 0x7f0200ac;
	public static final int click_to_close = 0x7f0200ad;
	public static final int click_to_open = 0x7f0200ae;
	public static final int close_icon = 0x7f0200af;
	public static final int common_full_open_on_phone = 0x7f0200b1;
	public static final int common_ic_googleplayservices = 0x7f0200b2;
	/**
	 * The common_signin_btn_ fields form one consecutive run of twenty-four values, 0x7f0200b3
	 * through 0x7f0200ca. They cover icon and text variants, each in dark and light, across
	 * normal, focused, pressed, disabled and disabled plus focused states.
	 */
	public static final int common_signin_btn_icon_dark = 0x7f0200b3;
	public static final int common_signin_btn_icon_disabled_dark = 0x7f0200b4;
	public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f0200b5;
	public static final int common_signin_btn_icon_disabled_focus_light = 0x7f0200b6;
	public static final int common_signin_btn_icon_disabled_light = 0x7f0200b7;
	public static final int common_signin_btn_icon_focus_dark = 0x7f0200b8;
	public static final int common_signin_btn_icon_focus_light = 0x7f0200b9;
	public static final int common_signin_btn_icon_light = 0x7f0200ba;
	public static final int common_signin_btn_icon_normal_dark = 0x7f0200bb;
	public static final int common_signin_btn_icon_normal_light = 0x7f0200bc;
	public static final int common_signin_btn_icon_pressed_dark = 0x7f0200bd;
	public static final int common_signin_btn_icon_pressed_light = 0x7f0200be;
	public static final int common_signin_btn_text_dark = 0x7f0200bf;
	public static final int common_signin_btn_text_disabled_dark = 0x7f0200c0;
	public static final int common_signin_btn_text_disabled_focus_dark = 0x7f0200c1;
	public static final int common_signin_btn_text_disabled_focus_light = 0x7f0200c2;
	public static final int common_signin_btn_text_disabled_light = 0x7f0200c3;
	public static final int common_signin_btn_text_focus_dark = 0x7f0200c4;
	public static final int common_signin_btn_text_focus_light = 0x7f0200c5;
	public static final int common_signin_btn_text_light = 0x7f0200c6;
	public static final int common_signin_btn_text_normal_dark = 0x7f0200c7;
	public static final int common_signin_btn_text_normal_light = 0x7f0200c8;
	public static final int common_signin_btn_text_pressed_dark = 0x7f0200c9;
	public static final int common_signin_btn_text_pressed_light = 0x7f0200ca;
	public static final int dashboard_list_item = 0x7f0200cd;
	public static final int dialog_bottom_holo_dark = 0x7f0200d6;
	public static final int dialog_full_holo_dark = 0x7f0200d7;
	public static final int dialog_icon_error = 0x7f0200d8;
	public static final int dialog_icon_warning = 0x7f0200d9;
	public static final int dialog_middle_holo_dark = 0x7f0200da;
	public static final int dialog_top_holo_dark = 0x7f0200db;
	public static final int divider_vertical_holo_dark = 0x7f0200dc;
	/**
	 * Second blank final, assigned only in the static block. The same limits as avg_logo apply: it
	 * is not usable where a constant expression is required, and reading it triggers
	 * initialization of this class.
	 */
	public static final int dlg_ic_license;
	public static final int drawer_apps_icon = 0x7f0200df;
	public static final int drawer_avg_symbol = 0x7f0200e0;
	public static final int drawer_down_arrow = 0x7f0200e1;
	public static final int drawer_help_icon = 0x7f0200e2;
	public static final int drawer_home_icon = 0x7f0200e3;
	public static final int drawer_invite_code_icon = 0x7f0200e4;
	public static final int drawer_log_in = 0x7f0200e5;
	public static final int drawer_log_out = 0x7f0200e6;
	public static final int drawer_menu_item_bg = 0x7f0200e7;
	public static final int drawer_menu_top_item_bg = 0x7f0200e8;
	public static final int drawer_myaccount_icon = 0x7f0200e9;
	public static final int drawer_settings_icon = 0x7f0200ea;
	public static final int drawer_up_arrow = 0x7f0200eb;
	public static final int drawer_upgrade_icon = 0x7f0200ec;
	public static final int drawer_zen_icon = 0x7f0200ed;
	public static final int edit_text_holo_dark = 0x7f0200ee;
	public static final int edit_text_red = 0x7f0200ef;
	public static final int email_icon = 0x7f0200f0;
	public static final int fortumo_notification = 0x7f0200f4;
	public static final int get_more_half = 0x7f0200f5;
	public static final int get_more_ordinary = 0x7f0200f6;
	public static final int gift_icon = 0x7f0200f7;
	public static final int go_pro_badge_icon = 0x7f0200f8;
	public static final int go_pro_button_selector = 0x7f0200f9;
	public static final int go_pro_current = 0x7f0200fa;
	public static final int go_pro_half = 0x7f0200fb;
	public static final int go_pro_icon = 0x7f0200fc;
	public static final int go_pro_icon_p = 0x7f0200fd;
	public static final int go_pro_star_icon = 0x7f0200fe;
	public static final int google_plus_app = 0x7f0200ff;
	public static final int gray_btn_background_mtrl_shape = 0x7f020100;
	public static final int gray_btn_background_mtrl_shape_pressed = 0x7f020101;
	public static final int green_btn_background_mtrl_shape = 0x7f020102;
	public static final int green_btn_background_mtrl_shape_pressed = 0x7f020103;
	/**
	 * The step numbers sort as text, not as numbers, so values do not follow step order. step_1 is
	 * 0x7f020105, step_11 is 0x7f020106, and step_3 is only 0x7f02010d. Code assembling these
	 * frames in animation order must list the fields by name, because step_1 plus two yields
	 * step_13, not step_3.
	 */
	public static final int horizontal_animated_progress_bar_step_1 = 0x7f020105;
	public static final int horizontal_animated_progress_bar_step_11 = 0x7f020106;
	public static final int horizontal_animated_progress_bar_step_13 = 0x7f020107;
	public static final int horizontal_animated_progress_bar_step_15 = 0x7f020108;
	public static final int horizontal_animated_progress_bar_step_17 = 0x7f020109;
	public static final int horizontal_animated_progress_bar_step_19 = 0x7f02010a;
	public static final int horizontal_animated_progress_bar_step_21 = 0x7f02010b;
	public static final int horizontal_animated_progress_bar_step_22 = 0x7f02010c;
	public static final int horizontal_animated_progress_bar_step_3 = 0x7f02010d;
	public static final int horizontal_animated_progress_bar_step_5 = 0x7f02010e;
	public static final int horizontal_animated_progress_bar_step_7 = 0x7f02010f;
	public static final int horizontal_animated_progress_bar_step_9 = 0x7f020110;
	public static final int ic_action_undo = 0x7f020112;
	public static final int ic_drawer = 0x7f020113;
	public static final int ic_plusone_medium_off_client = 0x7f020114;
	public static final int ic_plusone_small_off_client = 0x7f020115;
	public static final int ic_plusone_standard_off_client = 0x7f020116;
	public static final int ic_plusone_tall_off_client = 0x7f020117;
	public static final int list_divider = 0x7f020128;
	public static final int list_divider_holo_dark = 0x7f020129;
	public static final int list_item_bg = 0x7f020133;
	public static final int list_item_bg_inverse = 0x7f020134;
	public static final int list_item_bg_pressed = 0x7f020135;
	public static final int login_feature_bottom_bg = 0x7f02013b;
	public static final int login_feature_top_bg = 0x7f02013c;
	public static final int logo_avg = 0x7f02013d;
	public static final int lolipop_fix_background = 0x7f02013e;
	public static final int menu_icon = 0x7f020144;
	public static final int native_ad_bg_placeholder = 0x7f020149;
	public static final int native_ad_icon_placeholder = 0x7f02014a;
	public static final int nook_actionbar_logo_pro = 0x7f02014d;
	public static final int notification_avg_symbol = 0x7f02014e;
	/**
	 * This value, 0x7f0201b5, is higher than any other field here, yet its name sits between
	 * notification_avg_symbol at 0x7f02014e and on_boarding_background at 0x7f020154. Sorting
	 * fields by name therefore does not sort them by value.
	 */
	public static final int notification_template_icon_bg = 0x7f0201b5;
	public static final int on_boarding_background = 0x7f020154;
	public static final int onboarding_indicator_icon = 0x7f020155;
	public static final int onboarding_indicator_icon_disabled = 0x7f020156;
	public static final int outer_circle = 0x7f020157;
	public static final int outer_circle_large = 0x7f020158;
	public static final int partial_selection_checkbox_selector = 0x7f020159;
	public static final int password_icon = 0x7f02015a;
	public static final int permission_dialog_background_bottom = 0x7f02015b;
	public static final int permission_dialog_background_top = 0x7f02015c;
	public static final int permission_dialog_button_bg_normal = 0x7f02015d;
	public static final int permission_dialog_button_bg_pressed = 0x7f02015e;
	public static final int permission_dialog_button_bg_selector = 0x7f02015f;
	public static final int place_holder_small_image = 0x7f020160;
	public static final int pressed = 0x7f020161;
	public static final int progress_bar_background = 0x7f020162;
	public static final int progress_bar_capsule_ltr = 0x7f020163;
	public static final int progress_bg_holo_dark = 0x7f020164;
	public static final int progress_horizontal_holo_dark = 0x7f020165;
	public static final int progress_indeterminate_horizontal_holo = 0x7f020166;
	public static final int progress_primary_holo_dark = 0x7f020167;
	public static final int progress_secondary_holo_dark = 0x7f020168;
	/**
	 * These eight indeterminate frames are consecutive, 0x7f020169 through 0x7f020170, and their
	 * single-digit suffixes sort the same as text and as numbers. For example, holo3 is 0x7f020169
	 * plus two, which is 0x7f02016b. That arithmetic holds only within these eight fields.
	 */
	public static final int progressbar_indeterminate_holo1 = 0x7f020169;
	public static final int progressbar_indeterminate_holo2 = 0x7f02016a;
	public static final int progressbar_indeterminate_holo3 = 0x7f02016b;
	public static final int progressbar_indeterminate_holo4 = 0x7f02016c;
	public static final int progressbar_indeterminate_holo5 = 0x7f02016d;
	public static final int progressbar_indeterminate_holo6 = 0x7f02016e;
	public static final int progressbar_indeterminate_holo7 = 0x7f02016f;
	public static final int progressbar_indeterminate_holo8 = 0x7f020170;
	public static final int promotion_close_icon = 0x7f020171;
	public static final int promotion_percentage_background = 0x7f020172;
	public static final int rate_app = 0x7f020173;
	public static final int rating_stars_full = 0x7f020174;
	public static final int scrollbar_thumb = 0x7f020176;
	public static final int scrollbar_track = 0x7f020177;
	public static final int scrubber_control_disabled_holo = 0x7f020178;
	public static final int scrubber_control_focused_holo = 0x7f020179;
	public static final int scrubber_control_normal_holo = 0x7f02017a;
	public static final int scrubber_control_pressed_holo = 0x7f02017b;
	public static final int scrubber_control_selector_holo = 0x7f02017c;
	public static final int scrubber_primary_holo = 0x7f02017d;
	public static final int scrubber_progress_horizontal_holo_dark = 0x7f02017e;
	public static final int scrubber_secondary_holo = 0x7f02017f;
	public static final int scrubber_track_holo_dark = 0x7f020180;
	public static final int section_divider = 0x7f020181;
	public static final int selector_simple_btn_bg = 0x7f020184;
	public static final int selector_simple_list_item = 0x7f020185;
	public static final int selector_tab_bg = 0x7f020186;
	public static final int share_app = 0x7f020187;
	public static final int share_now = 0x7f020189;
	public static final int show_password_off = 0x7f02018c;
	public static final int show_password_on = 0x7f02018d;
	public static final int tab_indicator = 0x7f02018e;
	/**
	 * Tab backgrounds come in selected and unselected sets, each with plain, focused and pressed
	 * forms, on six consecutive values, 0x7f02018f through 0x7f020194. Selected entries come first
	 * because selected sorts before unselected.
	 */
	public static final int tab_selected_focused_holo = 0x7f02018f;
	public static final int tab_selected_holo = 0x7f020190;
	public static final int tab_selected_pressed_holo = 0x7f020191;
	public static final int tab_unselected_focused_holo = 0x7f020192;
	public static final int tab_unselected_holo = 0x7f020193;
	public static final int tab_unselected_pressed_holo = 0x7f020194;
	/**
	 * The free and pro action bar logos are adjacent values, 0x7f020195 and 0x7f020196. A caller
	 * picking one by a flag should still name both fields rather than offset from one.
	 */
	public static final int tablet_actionbar_logo_free = 0x7f020195;
	public static final int tablet_actionbar_logo_pro = 0x7f020196;
	public static final int textfield_activated_holo_dark = 0x7f020197;
	public static final int textfield_default_holo_dark = 0x7f020198;
	public static final int textfield_disabled_focused_holo_dark = 0x7f020199;
	public static final int textfield_disabled_holo_dark = 0x7f02019a;
	public static final int tile_frame = 0x7f0201a2;
	public static final int tile_frame_p = 0x7f0201a3;
	public static final int toast = 0x7f0201a5;
	public static final int tool_bar = 0x7f0201a6;
	public static final int undo_btn_bg = 0x7f0201ad;
	public static final int undo_btn_bg_focused = 0x7f0201ae;
	public static final int undo_btn_bg_pressed = 0x7f0201af;
	public static final int undo_widget_bg = 0x7f0201b0;
	/**
	 * Last constant field, and the close of the main ascending sequence at 0x7f0201b3. The only
	 * higher value in the class is notification_template_icon_bg.
	 */
	public static final int upgrade_icon_current = 0x7f0201b1;
	public static final int upgrade_icon_gold = 0x7f0201b2;
	public static final int upgrade_icon_green = 0x7f0201b3;

	static {
		// Each blank final must be assigned exactly once on every path through this block, or the
		// class fails to compile. This value, 0x7f02006a, fills the slot between avg_icon at
		// 0x7f020069 and the gap before banner_background at 0x7f02006e, so it stays distinct from
		// the constant fields.
		avg_logo = 0x7f02006a;
		// 0x7f0200dd falls between divider_vertical_holo_dark at 0x7f0200dc and drawer_apps_icon
		// at 0x7f0200df, keeping the value distinct. No field holds 0x7f0200de.
		dlg_ic_license = 0x7f0200dd;
	}
}
