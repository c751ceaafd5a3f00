/*
 * Declares 438 named int constants, one per drawable-style name, collected in a single holder type
 * with no behaviour of its own. The values are distinct and together fill the range 2130837504 to
 * 2130837941 with no gaps. Most names are in alphabetical order and take consecutive values, so
 * each constant is normally one more than the constant above it. Some values are written in
 * hexadecimal and the rest in decimal, but each hex literal is the same number the decimal run
 * would give at that spot. The one exception to the ordering is notification_template_icon_bg,
 * whose value comes after the last entry.
 */
package com.ixvozo.libzen;

/**
 * The class is final and has only static final int fields with constant initializers, so Java
 * treats each one as a compile-time constant. Code that references a field gets the number copied
 * into its own class file, so a changed value is only seen after those callers are recompiled. The
 * fields can also be used as switch case labels, where two constants with the same value would be
 * a compile error. Every value here is below Integer.MAX_VALUE (2147483647), so none is negative.
 */
public final class DrawableIds {

    /**
     * This is the base of the sequence, 2130837504, which is 0x7f020000. Every later value is this
     * base plus the entry's position in the ordering. For example, the entry eighty places further
     * down, add_device_noborder, is 2130837504 + 80 = 2130837584.
     */
    public static final int ab_button = 2130837504;
    /**
     * The suffixed variants of ab_button take the next two values, so ab_button, ab_button_d and
     * ab_button_p are three consecutive ints. Code should still name each constant rather than add
     * an offset to ab_button, because inserting a name earlier in the ordering shifts them all.
     */
    public static final int ab_button_d = 2130837505;
    public static final int ab_button_p = 2130837506;
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837507;
    public static final int abc_action_bar_item_background_material = 2130837508;
    public static final int abc_btn_borderless_material = 2130837509;
    public static final int abc_btn_check_material = 2130837510;
    /**
     * The numeric suffixes are compared as text, so _000 comes before _015 and each pair gets
     * adjacent values, 2130837511 and 2130837512. The radio pair a few entries below and the
     * switch pair with _00001 and _00012 follow the same pattern.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_colored_material = 2130837513;
    public static final int abc_btn_default_mtrl_shape = 2130837514;
    public static final int abc_btn_radio_material = 2130837515;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837516;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837517;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837518;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837519;
    /**
     * The leading zeros in _00001 and _00012 keep the text order and the numeric order the same
     * for this pair, so the lower-numbered name gets the lower value, 2130837520 against
     * 2130837521.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837520;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837521;
    public static final int abc_cab_background_internal_bg = 2130837522;
    public static final int abc_cab_background_top_material = 2130837523;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837524;
    public static final int abc_control_background_material = 2130837525;
    public static final int abc_dialog_material_background_dark = 2130837526;
    public static final int abc_dialog_material_background_light = 2130837527;
    public static final int abc_edit_text_material = 2130837528;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837529;
    public static final int abc_ic_clear_mtrl_alpha = 2130837530;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837531;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837532;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837533;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837534;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837535;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837536;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837537;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837538;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837539;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837540;
    public static final int abc_item_background_holo_dark = 2130837541;
    public static final int abc_item_background_holo_light = 2130837542;
    public static final int abc_list_divider_mtrl_alpha = 2130837543;
    public static final int abc_list_focused_holo = 2130837544;
    public static final int abc_list_longpressed_holo = 2130837545;
    public static final int abc_list_pressed_holo_dark = 2130837546;
    public static final int abc_list_pressed_holo_light = 2130837547;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837548;
    public static final int abc_list_selector_background_transition_holo_light = 2130837549;
    public static final int abc_list_selector_disabled_holo_dark = 2130837550;
    public static final int abc_list_selector_disabled_holo_light = 2130837551;
    public static final int abc_list_selector_holo_dark = 2130837552;
    public static final int abc_list_selector_holo_light = 2130837553;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837554;
    public static final int abc_popup_background_mtrl_mult = 2130837555;
    public static final int abc_ratingbar_full_material = 2130837556;
    public static final int abc_spinner_mtrl_am_alpha = 2130837557;
    public static final int abc_spinner_textfield_background_material = 2130837558;
    public static final int abc_switch_thumb_material = 2130837559;
    public static final int abc_switch_track_mtrl_alpha = 2130837560;
    public static final int abc_tab_indicator_material = 2130837561;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837562;
    public static final int abc_text_cursor_material = 2130837563;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837564;
    public static final int abc_textfield_default_mtrl_alpha = 2130837565;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837566;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837567;
    public static final int abc_textfield_search_material = 2130837568;
    public static final int action_bar_back_icon = 2130837569;
    public static final int action_bar_drawer_icon = 2130837570;
    public static final int action_bar_logo_my_account = 2130837571;
    public static final int action_bar_messages_icon = 2130837572;
    public static final int action_bar_overlay = 2130837573;
    public static final int action_bar_stripe = 2130837574;
    public static final int action_bar_up_background = 2130837575;
    public static final int actionbar = 2130837576;
    public static final int actionbar_back_selector = 2130837577;
    public static final int actionbar_logo_my_account = 2130837578;
    public static final int actionbar_menu = 2130837579;
    public static final int actionbar_menu_p = 2130837580;
    public static final int ad_choices_icon = 2130837581;
    public static final int add_device = 2130837582;
    /**
     * This is the first hexadecimal literal in the list. 0x7f02004f is 2130837583, which is one
     * more than add_device (2130837582) and one less than add_device_noborder (0x7f020050,
     * 2130837584). So the change of base does not break the sequence.
     */
    public static final int add_device_border = 0x7f02004f;
    public static final int add_device_noborder = 0x7f020050;
    /**
     * The six page-counter constants alternate empty and full for pages 1 to 3. Entries for the
     * same page are adjacent, and the same state on neighbouring pages differs by 2. For example,
     * page 1 empty is 2130837585 and page 2 empty is 2130837587. Any arithmetic built on that
     * spacing only holds while no name falls between them in the ordering.
     */
    public static final int add_device_page_counter_1_empty = 2130837585;
    public static final int add_device_page_counter_1_full = 2130837586;
    public static final int add_device_page_counter_2_empty = 2130837587;
    public static final int add_device_page_counter_2_full = 2130837588;
    public static final int add_device_page_counter_3_empty = 2130837589;
    public static final int add_device_page_counter_3_full = 2130837590;
    public static final int ads_remove_english = 2130837591;
    public static final int ads_remove_other_languages = 2130837592;
    public static final int android_device_icon = 2130837593;
    public static final int android_phone = 2130837594;
    /**
     * Each _disable variant comes straight after its base name and takes the next value, as
     * android_phone 2130837594 and android_phone_disable 2130837595 show. The same holds for
     * android_tablet, desktop2, imac, laptop and macbook further down.
     */
    public static final int android_phone_disable = 2130837595;
    public static final int android_tablet = 2130837596;
    public static final int android_tablet_disable = 2130837597;
    public static final int animated_progress_indeterminate_horizontal = 2130837598;
    public static final int app_android_av = 2130837599;
    public static final int app_android_cleaner = 2130837600;
    public static final int app_antivirus_free = 2130837601;
    public static final int app_desktop_av = 2130837602;
    public static final int app_internet_security = 2130837603;
    public static final int app_mac_av = 2130837604;
    public static final int app_mac_cleaner = 2130837605;
    public static final int app_pc_tuneup = 2130837606;
    public static final int attention_icon = 2130837607;
    public static final int av_action_bar_background = 2130837608;
    /**
     * 0x7f020069 is 2130837609: the base plus 105, one after app_mac_cleaner-adjacent attention
     * and background entries end at 2130837608, and one before the next decimal value 2130837610.
     */
    public static final int avg_icon = 0x7f020069;
    public static final int avg_logo = 2130837610;
    public static final int back_normal = 2130837611;
    public static final int back_pressed = 2130837612;
    public static final int back_tiles_normal = 2130837613;
    public static final int banner_background = 2130837614;
    public static final int battery_notification_icon_large_auto_power_save = 2130837615;
    public static final int battery_notification_icon_large_warn = 2130837616;
    public static final int bg_blue = 2130837617;
    public static final int btn_appland = 2130837618;
    public static final int btn_blue_holo_dark = 2130837619;
    public static final int btn_blue_normal_holo_dark = 2130837620;
    /**
     * The hexadecimal value 0x7f020075 equals 2130837621, so btn_check_holo_dark sits one below
     * btn_check_off (2130837622). The off and on families that follow use the same state-suffix
     * order, disabled_focused, disabled, focused, plain and pressed, which is alphabetical.
     */
    public static final int btn_check_holo_dark = 0x7f020075;
    public static final int btn_check_off = 2130837622;
    public static final int btn_check_off_disabled_focused_holo_dark = 2130837623;
    public static final int btn_check_off_disabled_holo_dark = 2130837624;
    public static final int btn_check_off_focused_holo_dark = 2130837625;
    public static final int btn_check_off_holo_dark = 2130837626;
    public static final int btn_check_off_pressed_holo_dark = 2130837627;
    public static final int btn_check_on = 2130837628;
    public static final int btn_check_on_disabled_focused_holo_dark = 2130837629;
    public static final int btn_check_on_disabled_holo_dark = 2130837630;
    public static final int btn_check_on_focused_holo_dark = 2130837631;
    public static final int btn_check_on_holo_dark = 2130837632;
    public static final int btn_check_on_pressed_holo_dark = 2130837633;
    /**
     * The btn_default family is in alphabetical order, not grouped by state. So
     * btn_default_holo_dark (2130837637) comes before btn_default_normal_holo_dark (2130837638)
     * and after the three disabled and focused variants.
     */
    public static final int btn_default_disabled_focused_holo_dark = 2130837634;
    public static final int btn_default_disabled_holo_dark = 2130837635;
    public static final int btn_default_focused_holo_dark = 2130837636;
    public static final int btn_default_holo_dark = 2130837637;
    public static final int btn_default_normal_holo_dark = 2130837638;
    public static final int btn_default_pressed_holo_dark = 2130837639;
    public static final int btn_green_default_disabled_focused_holo_dark = 2130837640;
    public static final int btn_green_default_disabled_holo_dark = 2130837641;
    public static final int btn_green_default_focused_holo_dark = 2130837642;
    public static final int btn_green_default_pressed_holo_dark = 2130837643;
    public static final int btn_green_holo_dark = 2130837644;
    public static final int btn_green_normal_holo_dark = 2130837645;
    public static final int btn_menu_actionbar = 2130837646;
    public static final int btn_pro_no_thanks_gray = 2130837647;
    public static final int btn_pro_uprgade_now = 2130837648;
    public static final int btn_radio_holo_dark = 2130837649;
    public static final int btn_radio_label_background = 2130837650;
    public static final int btn_radio_off_disabled_focused_holo_dark = 2130837651;
    public static final int btn_radio_off_disabled_holo_dark = 2130837652;
    public static final int btn_radio_off_focused_holo_dark = 2130837653;
    public static final int btn_radio_off_holo_dark = 2130837654;
    public static final int btn_radio_off_pressed_holo_dark = 2130837655;
    public static final int btn_radio_on_disabled_focused_holo_dark = 2130837656;
    public static final int btn_radio_on_disabled_holo_dark = 2130837657;
    public static final int btn_radio_on_focused_holo_dark = 2130837658;
    public static final int btn_radio_on_holo_dark = 2130837659;
    public static final int btn_radio_on_pressed_holo_dark = 2130837660;
    public static final int btn_toggle = 2130837661;
    public static final int btn_toggle_bg = 2130837662;
    public static final int btn_toggle_off = 2130837663;
    public static final int btn_toggle_on = 2130837664;
    public static final int bullet = 2130837665;
    public static final int button_bg = 2130837666;
    public static final int button_blue_off = 2130837667;
    public static final int button_blue_on = 2130837668;
    public static final int cancel_button = 2130837669;
    public static final int check_box = 2130837670;
    public static final int check_box_empty = 2130837671;
    public static final int check_box_full = 2130837672;
    public static final int check_box_half_full = 2130837673;
    public static final int circle = 2130837674;
    public static final int circle_shape = 2130837675;
    public static final int circle_tablet = 2130837676;
    public static final int click_to_close = 2130837677;
    public static final int click_to_open = 2130837678;
    public static final int close_icon = 2130837679;
    public static final int cloud_icon = 2130837680;
    public static final int common_full_open_on_phone = 2130837681;
    /**
     * The common_signin_btn entries form 24 consecutive values from 2130837683 to 2130837706. They
     * are split by icon versus text first, then by state and theme in text order, so the dark and
     * light forms of a state are not always next to each other.
     */
    public static final int common_ic_googleplayservices = 2130837682;
    public static final int common_signin_btn_icon_dark = 2130837683;
    public static final int common_signin_btn_icon_disabled_dark = 2130837684;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837685;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837686;
    public static final int common_signin_btn_icon_disabled_light = 2130837687;
    public static final int common_signin_btn_icon_focus_dark = 2130837688;
    public static final int common_signin_btn_icon_focus_light = 2130837689;
    public static final int common_signin_btn_icon_light = 2130837690;
    public static final int common_signin_btn_icon_normal_dark = 2130837691;
    public static final int common_signin_btn_icon_normal_light = 2130837692;
    public static final int common_signin_btn_icon_pressed_dark = 2130837693;
    public static final int common_signin_btn_icon_pressed_light = 2130837694;
    public static final int common_signin_btn_text_dark = 2130837695;
    public static final int common_signin_btn_text_disabled_dark = 2130837696;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837697;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837698;
    public static final int common_signin_btn_text_disabled_light = 2130837699;
    public static final int common_signin_btn_text_focus_dark = 2130837700;
    public static final int common_signin_btn_text_focus_light = 2130837701;
    public static final int common_signin_btn_text_light = 2130837702;
    public static final int common_signin_btn_text_normal_dark = 2130837703;
    public static final int common_signin_btn_text_normal_light = 2130837704;
    public static final int common_signin_btn_text_pressed_dark = 2130837705;
    public static final int common_signin_btn_text_pressed_light = 2130837706;
    public static final int component_antitheft_border = 2130837707;
    public static final int copiable_background = 2130837708;
    public static final int dashboard_list_item = 2130837709;
    /**
     * 0x7f0200ce is 2130837710: the base plus 206. It continues the decimal run between
     * dashboard_list_item (2130837709) and design_fab_background (2130837711).
     */
    public static final int default_icon = 0x7f0200ce;
    public static final int design_fab_background = 2130837711;
    public static final int design_snackbar_background = 2130837712;
    public static final int desktop2 = 2130837713;
    public static final int desktop2_disable = 2130837714;
    public static final int detail_app_selector = 2130837715;
    public static final int dialog1of2 = 2130837716;
    public static final int dialog2of2 = 2130837717;
    public static final int dialog_bottom_holo_dark = 2130837718;
    public static final int dialog_full_holo_dark = 2130837719;
    public static final int dialog_icon_error = 2130837720;
    public static final int dialog_icon_warning = 2130837721;
    public static final int dialog_middle_holo_dark = 2130837722;
    public static final int dialog_top_holo_dark = 2130837723;
    public static final int divider_vertical_holo_dark = 2130837724;
    public static final int dlg_ic_license = 2130837725;
    public static final int done_button = 2130837726;
    public static final int drawer_apps_icon = 2130837727;
    public static final int drawer_avg_symbol = 2130837728;
    public static final int drawer_down_arrow = 2130837729;
    /**
     * 0x7f0200e2 is 2130837730 and 0x7f0200ea below is 2130837738. Both fit the decimal neighbours
     * on each side, so these two drawer entries are in sequence despite the base change.
     */
    public static final int drawer_help_icon = 0x7f0200e2;
    public static final int drawer_home_icon = 2130837731;
    public static final int drawer_invite_code_icon = 2130837732;
    public static final int drawer_log_in = 2130837733;
    public static final int drawer_log_out = 2130837734;
    public static final int drawer_menu_item_bg = 2130837735;
    public static final int drawer_menu_top_item_bg = 2130837736;
    public static final int drawer_myaccount_icon = 2130837737;
    public static final int drawer_settings_icon = 0x7f0200ea;
    public static final int drawer_up_arrow = 2130837739;
    public static final int drawer_upgrade_icon = 2130837740;
    public static final int drawer_zen_icon = 2130837741;
    /**
     * 0x7f0200ee equals 2130837742, one below edit_text_red at 2130837743.
     */
    public static final int edit_text_holo_dark = 0x7f0200ee;
    public static final int edit_text_red = 2130837743;
    public static final int email_icon = 2130837744;
    public static final int empty_gauge = 2130837745;
    public static final int fab_add_icon_white = 2130837746;
    public static final int footer_action_selector = 2130837747;
    public static final int fortumo_notification = 2130837748;
    public static final int get_more_half = 2130837749;
    public static final int get_more_ordinary = 2130837750;
    public static final int gift_icon = 2130837751;
    public static final int go_pro_badge_icon = 2130837752;
    public static final int go_pro_button_selector = 2130837753;
    public static final int go_pro_current = 2130837754;
    public static final int go_pro_half = 2130837755;
    /**
     * 0x7f0200fc equals 2130837756, and its _p variant right after is 2130837757 in decimal.
     */
    public static final int go_pro_icon = 0x7f0200fc;
    public static final int go_pro_icon_p = 2130837757;
    public static final int go_pro_star_icon = 2130837758;
    public static final int google_plus_app = 2130837759;
    public static final int gray_btn_background_mtrl_shape = 2130837760;
    public static final int gray_btn_background_mtrl_shape_pressed = 2130837761;
    public static final int green_btn_background_mtrl_shape = 2130837762;
    public static final int green_btn_background_mtrl_shape_pressed = 2130837763;
    public static final int grey_stripe = 2130837764;
    /**
     * The step numbers are ordered as text, so step_1 is followed by 11, 13, 15, 17, 19, 21 and
     * 22, and then by 3, 5, 7 and 9. As a result step_1 is 2130837765 but step_3 is 2130837773.
     * Any code that steps through these by adding 1 to a value would get step_11 after step_1, not
     * step_3.
     */
    public static final int horizontal_animated_progress_bar_step_1 = 2130837765;
    public static final int horizontal_animated_progress_bar_step_11 = 2130837766;
    public static final int horizontal_animated_progress_bar_step_13 = 2130837767;
    public static final int horizontal_animated_progress_bar_step_15 = 2130837768;
    public static final int horizontal_animated_progress_bar_step_17 = 2130837769;
    public static final int horizontal_animated_progress_bar_step_19 = 2130837770;
    public static final int horizontal_animated_progress_bar_step_21 = 2130837771;
    public static final int horizontal_animated_progress_bar_step_22 = 2130837772;
    public static final int horizontal_animated_progress_bar_step_3 = 2130837773;
    public static final int horizontal_animated_progress_bar_step_5 = 2130837774;
    public static final int horizontal_animated_progress_bar_step_7 = 2130837775;
    public static final int horizontal_animated_progress_bar_step_9 = 2130837776;
    public static final int horizontal_seperator = 2130837777;
    public static final int ic_action_undo = 2130837778;
    public static final int ic_drawer = 2130837779;
    public static final int ic_plusone_medium_off_client = 2130837780;
    public static final int ic_plusone_small_off_client = 2130837781;
    public static final int ic_plusone_standard_off_client = 2130837782;
    public static final int ic_plusone_tall_off_client = 2130837783;
    public static final int imac = 2130837784;
    public static final int imac_disable = 2130837785;
    public static final int invite_by_email_icon = 2130837786;
    public static final int invite_by_sms_icon = 2130837787;
    public static final int item_background = 2130837788;
    public static final int landing_icon_anti_theft_mobile = 2130837789;
    public static final int landing_icon_hma = 2130837790;
    public static final int landing_icon_performance = 2130837791;
    public static final int landing_icon_privacy_mobile = 2130837792;
    public static final int landing_icon_privacy_pc = 2130837793;
    /**
     * 0x7f020122 equals 2130837794, which fits between landing_icon_privacy_pc (2130837793) and
     * landing_icon_web_tuneup_pc (2130837795).
     */
    public static final int landing_icon_protection = 0x7f020122;
    public static final int landing_icon_web_tuneup_pc = 2130837795;
    public static final int laptop = 2130837796;
    public static final int laptop_disable = 2130837797;
    public static final int link_background = 2130837798;
    public static final int list_anti_virus_app = 2130837799;
    public static final int list_divider = 2130837800;
    public static final int list_divider_holo_dark = 2130837801;
    /**
     * The nine list_indicator constants run as hexadecimal 0x7f02012a to 0x7f020132, which is
     * 2130837802 to 2130837810. list_divider_holo_dark above is 2130837801 and list_item_bg below
     * is 2130837811, so the run has no gaps.
     */
    public static final int list_indicator_attention_orange = 0x7f02012a;
    public static final int list_indicator_attention_red = 0x7f02012b;
    public static final int list_indicator_attention_required = 0x7f02012c;
    public static final int list_indicator_blue = 0x7f02012d;
    public static final int list_indicator_not_set = 0x7f02012e;
    public static final int list_indicator_orange = 0x7f02012f;
    public static final int list_indicator_protected = 0x7f020130;
    public static final int list_indicator_red = 0x7f020131;
    public static final int list_indicator_threats_found = 0x7f020132;
    public static final int list_item_bg = 2130837811;
    public static final int list_item_bg_inverse = 2130837812;
    public static final int list_item_bg_pressed = 2130837813;
    public static final int list_selector_background_disabled = 2130837814;
    public static final int list_selector_background_focused = 2130837815;
    public static final int list_selector_background_normal = 2130837816;
    public static final int list_selector_background_pressed = 2130837817;
    public static final int lock = 2130837818;
    public static final int login_feature_bottom_bg = 2130837819;
    public static final int login_feature_top_bg = 2130837820;
    public static final int logo_avg = 2130837821;
    public static final int lolipop_fix_background = 2130837822;
    public static final int macbook = 2130837823;
    public static final int macbook_disable = 2130837824;
    public static final int manage_devices_add_device_icon = 2130837825;
    public static final int manage_devices_add_device_icon_disabled = 2130837826;
    public static final int map = 2130837827;
    public static final int menu_icon = 2130837828;
    public static final int my_account_email_icon = 2130837829;
    public static final int my_account_manage_devices_icon = 2130837830;
    public static final int my_account_mobile_icon = 2130837831;
    public static final int my_account_password_icon = 2130837832;
    public static final int native_ad_bg_placeholder = 2130837833;
    public static final int native_ad_icon_placeholder = 2130837834;
    public static final int navigation_menu = 2130837835;
    public static final int newitem_background = 2130837836;
    public static final int nook_actionbar_logo_pro = 2130837837;
    /**
     * 0x7f02014e equals 2130837838. The notification cluster below mixes decimal and hex, and it
     * contains the only value that is out of sequence.
     */
    public static final int notification_avg_symbol = 0x7f02014e;
    public static final int notification_icon = 2130837839;
    /**
     * The three notification_indicator values are 0x7f020150, 0x7f020151 and 0x7f020152, which are
     * 2130837840 to 2130837842. They are consecutive and one above notification_icon at
     * 2130837839.
     */
    public static final int notification_indicator_blue = 0x7f020150;
    public static final int notification_indicator_orange = 0x7f020151;
    public static final int notification_indicator_red = 0x7f020152;
    /**
     * This value, 2130837941, is the highest in the class. It is one more than welcome_logo_zen
     * (2130837940) rather than one more than notification_indicator_red (2130837842). So the value
     * at this spot in the ordering, 2130837843, goes to notification_zen_symbol on the next entry.
     */
    public static final int notification_template_icon_bg = 2130837941;
    /**
     * 0x7f020153 equals 2130837843, the value that would follow notification_indicator_red. From
     * here to the end, each value is one less than counting entries from the top of the list would
     * give. That is because notification_template_icon_bg took its number from past the end.
     */
    public static final int notification_zen_symbol = 0x7f020153;
    /**
     * The decimal run picks up again one above notification_zen_symbol. For example,
     * on_boarding_background is 2130837844 and onboarding_indicator_icon is 2130837845.
     */
    public static final int on_boarding_background = 2130837844;
    public static final int onboarding_indicator_icon = 2130837845;
    public static final int onboarding_indicator_icon_disabled = 2130837846;
    public static final int outer_circle = 2130837847;
    public static final int outer_circle_large = 2130837848;
    public static final int partial_selection_checkbox_selector = 2130837849;
    public static final int password_icon = 2130837850;
    public static final int permission_dialog_background_bottom = 2130837851;
    public static final int permission_dialog_background_top = 2130837852;
    public static final int permission_dialog_button_bg_normal = 2130837853;
    public static final int permission_dialog_button_bg_pressed = 2130837854;
    public static final int permission_dialog_button_bg_selector = 2130837855;
    public static final int place_holder_small_image = 2130837856;
    public static final int pressed = 2130837857;
    public static final int progress_bar_background = 2130837858;
    public static final int progress_bar_capsule_ltr = 2130837859;
    public static final int progress_bg_holo_dark = 2130837860;
    public static final int progress_horizontal_holo_dark = 2130837861;
    public static final int progress_indeterminate_horizontal_holo = 2130837862;
    public static final int progress_primary_holo_dark = 2130837863;
    public static final int progress_secondary_holo_dark = 2130837864;
    /**
     * The eight progressbar_indeterminate_holo constants use single-digit suffixes, so text order
     * and numeric order agree. holo1 is 2130837865 and holoN is 2130837864 + N, up to holo8 at
     * 2130837872.
     */
    public static final int progressbar_indeterminate_holo1 = 2130837865;
    public static final int progressbar_indeterminate_holo2 = 2130837866;
    public static final int progressbar_indeterminate_holo3 = 2130837867;
    public static final int progressbar_indeterminate_holo4 = 2130837868;
    public static final int progressbar_indeterminate_holo5 = 2130837869;
    public static final int progressbar_indeterminate_holo6 = 2130837870;
    public static final int progressbar_indeterminate_holo7 = 2130837871;
    /**
     * These numbered frames are the last of the eight. Their numbered siblings, the
     * horizontal_animated_progress_bar steps above, do not have this matching order between suffix
     * and value.
     */
    public static final int progressbar_indeterminate_holo8 = 2130837872;
    public static final int promotion_close_icon = 2130837873;
    public static final int promotion_percentage_background = 2130837874;
    public static final int rate_app = 2130837875;
    public static final int rating_stars_full = 2130837876;
    public static final int refresh_icon = 2130837877;
    public static final int scrollbar_thumb = 2130837878;
    public static final int scrollbar_track = 2130837879;
    public static final int scrubber_control_disabled_holo = 2130837880;
    public static final int scrubber_control_focused_holo = 2130837881;
    public static final int scrubber_control_normal_holo = 2130837882;
    public static final int scrubber_control_pressed_holo = 2130837883;
    public static final int scrubber_control_selector_holo = 2130837884;
    public static final int scrubber_primary_holo = 2130837885;
    public static final int scrubber_progress_horizontal_holo_dark = 2130837886;
    public static final int scrubber_secondary_holo = 2130837887;
    public static final int scrubber_track_holo_dark = 2130837888;
    public static final int section_divider = 2130837889;
    /**
     * The selector_ constants take five consecutive values, from selector_button at 2130837890 to
     * selector_tab_bg at 2130837894, in text order of their suffixes.
     */
    public static final int selector_button = 2130837890;
    public static final int selector_button_text = 2130837891;
    public static final int selector_simple_btn_bg = 2130837892;
    public static final int selector_simple_list_item = 2130837893;
    public static final int selector_tab_bg = 2130837894;
    public static final int share_app = 2130837895;
    public static final int share_icon = 2130837896;
    public static final int share_now = 2130837897;
    public static final int shout = 2130837898;
    public static final int shout_enabled = 2130837899;
    public static final int show_password_off = 2130837900;
    public static final int show_password_on = 2130837901;
    /**
     * tab_indicator is 2130837902. The six tab_selected and tab_unselected variants follow as
     * 2130837903 to 2130837908, in text order of their state suffixes.
     */
    public static final int tab_indicator = 2130837902;
    public static final int tab_selected_focused_holo = 2130837903;
    public static final int tab_selected_holo = 2130837904;
    public static final int tab_selected_pressed_holo = 2130837905;
    public static final int tab_unselected_focused_holo = 2130837906;
    public static final int tab_unselected_holo = 2130837907;
    public static final int tab_unselected_pressed_holo = 2130837908;
    public static final int tablet_actionbar_logo_free = 2130837909;
    public static final int tablet_actionbar_logo_pro = 2130837910;
    public static final int textfield_activated_holo_dark = 2130837911;
    public static final int textfield_default_holo_dark = 2130837912;
    public static final int textfield_disabled_focused_holo_dark = 2130837913;
    public static final int textfield_disabled_holo_dark = 2130837914;
    public static final int textfield_focused_holo_dark = 2130837915;
    /**
     * 0x7f02019c equals 2130837916. Because of the one-place shift after
     * notification_template_icon_bg, that is base plus 412, not base plus the entry count from the
     * top. It is one more than textfield_focused_holo_dark at 2130837915.
     */
    public static final int textfield_mistake_holo_dark = 0x7f02019c;
    public static final int textfield_multiline_activated_holo_dark = 2130837917;
    public static final int textfield_multiline_default_holo_dark = 2130837918;
    public static final int textfield_multiline_disabled_focused_holo_dark = 2130837919;
    public static final int textfield_multiline_disabled_holo_dark = 2130837920;
    public static final int textfield_multiline_focused_holo_dark = 2130837921;
    public static final int tile_frame = 2130837922;
    public static final int tile_frame_p = 2130837923;
    public static final int title_color = 2130837924;
    public static final int toast = 2130837925;
    public static final int tool_bar = 2130837926;
    /**
     * The five tutorial constants in hex, 0x7f0201a7 to 0x7f0201ab, are 2130837927 to 2130837931.
     * They are consecutive, and tutorial_text_area follows in decimal at 2130837932.
     */
    public static final int tutorial_1 = 0x7f0201a7;
    public static final int tutorial_2 = 0x7f0201a8;
    public static final int tutorial_3 = 0x7f0201a9;
    public static final int tutorial_scroll_circle_empty = 0x7f0201aa;
    public static final int tutorial_scroll_circle_full = 0x7f0201ab;
    public static final int tutorial_text_area = 2130837932;
    public static final int undo_btn_bg = 2130837933;
    public static final int undo_btn_bg_focused = 2130837934;
    public static final int undo_btn_bg_pressed = 2130837935;
    public static final int undo_widget_bg = 2130837936;
    /**
     * 0x7f0201b1 equals 2130837937. The two upgrade_icon entries after it are 2130837938 and
     * 2130837939 in decimal.
     */
    public static final int upgrade_icon_current = 0x7f0201b1;
    public static final int upgrade_icon_gold = 2130837938;
    public static final int upgrade_icon_green = 2130837939;
    /**
     * 0x7f0201b4 is 2130837940, the end of the consecutive run. Only
     * notification_template_icon_bg, at 2130837941, is higher. A new constant given the next free
     * number would need 2130837942 to stay distinct from every value above.
     */
    public static final int welcome_logo_zen = 0x7f0201b4;
}
