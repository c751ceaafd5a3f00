/*
 * Holds a fixed table of public static final int constants, one per named UI string entry, grouped
 * by blank lines and a few doc comments by the screen or feature that uses them. The class has no
 * methods or state beyond these fields, and callers read them directly. Each initializer is a
 * literal, so every field is a compile-time constant that the Java compiler copies into each class
 * that reads it. A changed value therefore reaches callers only after they are recompiled. Within
 * several groups the values follow the alphabetical order of the names rather than the declaration
 * order, so code must use the field names and never compute one value from another.
 */
package com.ixvozo.ui.general;

/**
 * Contains references to string resources
 */
@SuppressWarnings("javadoc")
public final class StringResources {

    /**
     * The three about_ values run 2131165237, 2131165238 and 2131165239, and about_version,
     * declared much further down, continues them with 2131165240. Neighbouring values therefore do
     * not imply neighbouring declarations.
     */
    public final static int about_action_bar_title = 2131165237;
    public final static int about_share_body = 2131165238;
    public final static int about_share_subject = 2131165239;
    public final static int menu_menu = 2131165624;
    public final static int menu_more = 2131165625;

    /**
     * The help-related values are far apart, with 2131165349, 2131165528 and 2131165914 here.
     * Grouping in this file reflects usage only, not numeric closeness.
     */
    public final static int body_help_preference = 2131165349;
    public final static int help = 2131165528;
    public final static int title_help_preference = 2131165914;

    public final static int app_name = 2131165323;

    public final static int join_network = 2131165559;
    public final static int join_network_incorrent_pin = 2131165561;

    public final static int forgot_password = 2131165510;

    public final static int log_out = 2131165586;
    /**
     * The zen_ account values 2131165969 to 2131165973 rise with the alphabetical order of the
     * name endings: create_account, create_account_password, email (declared further down at
     * 2131165971), log_in and login_password.
     */
    public final static int zen_create_account = 2131165969;
    public final static int zen_create_account_password = 2131165970;
    public final static int zen_log_in = 2131165972;
    public final static int zen_login_password = 2131165973;

    public final static int wrong_account_credentials = 2131165963;
    public final static int my_zen_network = 2131165653;
    public final static int manage_devices = 2131165620;
    public final static int drawer_my_account = 2131165459;
    public final static int drawer_log_out = 2131165458;
    public final static int enter_invitation = 2131165472;
    public final static int error_mail_in_use = 2131165477;
    public final static int error_valid_mail = 2131165479;
    public final static int error_valid_password = 2131165480;
    public final static int ok = 2131165695;

    public final static int connection_error = 2131165364;
    public final static int cancel = 2131165355;
    public final static int logout_dialog = 2131165601;
    public final static int logout_dialog_title = 2131165602;
    public final static int more_apps = 2131165636;
    public final static int browser_is_not_available_toast = 2131165351;

    public final static int logout_from_av_dialog = 2131165604;

    /** Rate us dialogs */
    public final static int rate_us_dialog_title = 2131165833;
    /**
     * The values in this dialog group rise with the name endings, not with the order shown: body
     * 2131165829, later 2131165830, no_thanks 2131165831, rate_button 2131165832, title
     * 2131165833. Picking a button by position or offset would return the wrong text.
     */
    public final static int rate_us_dialog_body = 2131165829;
    public final static int rate_us_dialog_rate_button = 2131165832;
    public final static int rate_us_dialog_no_thanks = 2131165831;
    public final static int rate_us_dialog_later = 2131165830;
    
    /** Share dialog */
    public final static int share_dialog_title = 2131165878;
    /**
     * The same ordering holds here: body is 2131165876, rate_button 2131165877 and title
     * 2131165878, although the title is declared first.
     */
    public final static int share_dialog_body = 2131165876;
    public final static int share_dialog_rate_button = 2131165877;
    
    /** Privacy related values */
    public final static int privacy_trial_expired = 2131165814;
    /**
     * The privacy values fill 2131165809 through 2131165815 with no gaps. day_remaining (809) and
     * days_remaining (810) are separate entries, so a caller choosing singular or plural text must
     * pick the field explicitly.
     */
    public final static int privacy_pro_trial = 2131165813;
    public final static int privacy_days_remaining = 2131165810;
    public final static int privacy_day_remaining = 2131165809;
    public final static int privacy_expired = 2131165811;
    public final static int privacy_pro_features = 2131165812;
    public final static int privacy_upgrade = 2131165815;

    public final static int connected_as = 2131165363;
    public final static int dde_overlay_no_network = 2131165372;
    public final static int testing = 2131165901;
    public final static int settings = 2131165861;
    
    public final static int or = 2131165700;
    /**
     * decline (2131165991) and accept (2131165982) sit apart from or and upgrade numerically even
     * though the four are declared together.
     */
    public final static int decline = 2131165991;
    public final static int upgrade = 2131165943;
    public final static int accept = 2131165982;
    
    /**
     * The promotion option values run all_options_enabled 2131165820, enable 2131165821, install
     * 2131165822, not_intrested 2131165823, setup 2131165824. This is not the declaration order,
     * so a switch over options must map each option to its named field.
     */
    public final static int promotion_area_all_options_enabled = 2131165820;
    public final static int promotion_option_not_intrested = 2131165823;
    public final static int promotion_option_enable = 2131165821;
    public final static int promotion_option_setup = 2131165824;
    public final static int promotion_option_install = 2131165822;
    
    /** New Rate / Share dialogs */
    public final static int rate_us_key_demo = 2131165993;
    /**
     * The rate_us_manager_ share values are 2131165998 for body, 2131165999 for subject and
     * 2131166000 for title, again ordered by the name endings rather than as declared.
     */
    public final static int rate_us_manager_share_subject = 2131165999;
    public final static int rate_us_manager_share_body = 2131165998;
    public final static int rate_us_manager_share_title = 2131166000;

    public final static int about_version = 2131165240;
    public final static int activation_agreeing = 2131165255;
    public final static int activation_and = 2131165256;
    public final static int activation_terms = 2131165259;
    public final static int activation_privacy = 2131165258;
    public final static int activation_open_source = 2131165257;

    public final static int onboarding_button_tos = 2131165696;

    public static final int license_activation_enter_manually = 2131165571;
    public static final int license_scan_qr = 2131165578;
    
    /**
     * The ias_ values span 2131165544 to 2131165548 in the order alert message, alert title, help
     * body, help header, progress title. A title and its matching message are therefore not
     * adjacent in a predictable direction.
     */
    public final static int ias_alert_dialog_title = 2131165545;

    public final static int ias_alert_dialog_message = 2131165544;

    public final static int ias_progress_dialog_title = 2131165548;

    public final static int ias_help_contact_header = 2131165547;

    public final static int ias_help_contact_body = 2131165546;
    
    public final static int native_ads_remove_ads = 2131165654;
    public final static int native_ads_sponsored_title = 2131165655;
    public final static int join_network_enter_pin = 2131165560;
    public final static int result_text = 2131165855;
    public final static int show_password = 2131165885;

    public final static int license_activation_block_title = 2131165570;
    public final static int enter_unlock_password = 2131165474;
    public final static int current_license = 2131165365;
    public final static int recommended_for_you_new = 2131165836;

    public final static int app_locker_expired_button_no = 2131165322;

    public final static int app_wall_fragment_title = 2131165329;

    public final static int manage_devices_connected_to_zen = 2131165621;
    public final static int zen_email = 2131165971;
    public final static int please_wait = 2131165805;
    public final static int license_in_use = 2131165575;
    public final static int feed_card_dismiss_button_title = 2131165489;

    public final static int custom_rich_notification_icon = 2131165990;
    public final static int install_now = 2131165981;

    public final static int account_name = 2131165983;

    public final static int create_calendar_message = 2131165988;
    public final static int create_calendar_title = 2131165989;
    public final static int store_picture_message = 2131166001;
    public final static int store_picture_title = 2131166002;

    /**
     * The abc_ fields below take consecutive values in declaration order, from 2131165184 up to
     * 2131165200 for abc_toolbar_collapse_description. Even so, callers read each by name rather
     * than by offset from the first.
     */
    public final static int abc_action_bar_home_description = 2131165184;
    public final static int abc_action_bar_home_description_format = 2131165185;
    public final static int abc_action_bar_home_subtitle_description_format = 2131165186;
    public final static int abc_action_bar_up_description = 2131165187;
    public final static int abc_action_menu_overflow_description = 2131165188;
    public final static int abc_action_mode_done = 2131165189;
    public final static int abc_activity_chooser_view_see_all = 2131165190;
    public final static int abc_activitychooserview_choose_application = 2131165191;
    public final static int abc_search_hint = 2131165192;
    public final static int abc_searchview_description_clear = 2131165193;
    public final static int abc_searchview_description_query = 2131165194;
    public final static int abc_searchview_description_search = 2131165195;
    public final static int abc_searchview_description_submit = 2131165196;
    public final static int abc_searchview_description_voice = 2131165197;
    public final static int abc_shareactionprovider_share_with = 2131165198;
    public final static int abc_shareactionprovider_share_with_application = 2131165199;
    public final static int abc_toolbar_collapse_description = 2131165200;

    public final static int auth_google_play_services_client_facebook_display_name = 2131165986;
    public final static int auth_google_play_services_client_google_display_name = 2131165987;

    /**
     * The common_ fields from here through common_signin_button_text_long take consecutive values
     * 2131165201 to 2131165232 in declaration order. Inserting or reordering a field here does not
     * renumber the others, because each value is written out literally.
     */
    public final static int common_android_wear_notification_needs_update_text = 2131165201;
    public final static int common_android_wear_update_text = 2131165202;
    public final static int common_android_wear_update_title = 2131165203;
    public final static int common_google_play_services_api_unavailable_text = 2131165204;
    public final static int common_google_play_services_enable_button = 2131165205;
    public final static int common_google_play_services_enable_text = 2131165206;
    public final static int common_google_play_services_enable_title = 2131165207;
    public final static int common_google_play_services_error_notification_requested_by_msg = 2131165208;
    public final static int common_google_play_services_install_button = 2131165209;
    public final static int common_google_play_services_install_text_phone = 2131165210;
    public final static int common_google_play_services_install_text_tablet = 2131165211;
    public final static int common_google_play_services_install_title = 2131165212;
    public final static int common_google_play_services_invalid_account_text = 2131165213;
    public final static int common_google_play_services_invalid_account_title = 2131165214;
    public final static int common_google_play_services_needs_enabling_title = 2131165215;
    public final static int common_google_play_services_network_error_text = 2131165216;
    public final static int common_google_play_services_network_error_title = 2131165217;
    public final static int common_google_play_services_notification_needs_update_title = 2131165218;
    public final static int common_google_play_services_notification_ticker = 2131165219;
    public final static int common_google_play_services_sign_in_failed_text = 2131165220;
    public final static int common_google_play_services_sign_in_failed_title = 2131165221;
    public final static int common_google_play_services_unknown_issue = 2131165222;
    public final static int common_google_play_services_unsupported_text = 2131165223;
    public final static int common_google_play_services_unsupported_title = 2131165224;
    public final static int common_google_play_services_update_button = 2131165225;
    public final static int common_google_play_services_update_text = 2131165226;
    public final static int common_google_play_services_update_title = 2131165227;
    public final static int common_google_play_services_updating_text = 2131165228;
    public final static int common_google_play_services_updating_title = 2131165229;
    public final static int common_open_on_phone = 2131165230;
    public final static int common_signin_button_text = 2131165231;
    public final static int common_signin_button_text_long = 2131165232;

    public final static int disabled = 2131165452;
    public final static int enabled = 2131165471;
    public final static int enter_serial_again = 2131165473;
    public final static int error = 2131165476;
    public final static int fileSizeSuffix = 2131165490;
    public final static int forgot_password_dialog_message = 2131165511;
    public final static int help_preference = 2131165537;
    public final static int home = 2131165542;
    public final static int license_activation_licensed_pro_toast = 2131165572;
    public final static int license_activation_pro_title = 2131165573;
    public final static int license_activation_scan_qr = 2131165574;
    public final static int license_invalid_body = 2131165576;
    public final static int license_invalid_title = 2131165577;
    public final static int login_skip = 2131165600;
    public final static int main_menu_subscribe = 2131165609;
    public final static int memory_loading = 2131165623;
    public final static int msg_camera_framework_bug = 2131165638;
    public final static int msg_default_format = 2131165640;
    public final static int msg_default_meta = 2131165641;
    public final static int msg_default_status = 2131165642;
    public final static int msg_default_time = 2131165643;
    public final static int msg_default_type = 2131165644;
    public final static int recommended_for_you = 2131165835;
    public final static int remove_ads = 2131165837;
    public final static int share_using = 2131165879;
    /**
     * Its value 2131165233 directly follows common_signin_button_text_long (2131165232), even
     * though it is declared among unrelated fields. Declaration order carries no meaning for the
     * values.
     */
    public final static int status_bar_notification_info_overflow = 2131165233;
    public final static int text_view = 2131165902;
    public final static int title_About_preference = 2131165913;
    public final static int undo = 2131165926;

    /**
     * The unit values rise with the alphabetical order of the suffixes: B 2131165927, EB 928, GB
     * 929, KB 930, MB 931, PB 932, TB 933. Stepping through sizes B, KB, MB, GB and so on by
     * adding 1 to units_B would give EB for the second step, so formatting code must map each unit
     * to its named field.
     */
    public final static int units_B = 2131165927;
    public final static int units_EB = 2131165928;
    public final static int units_GB = 2131165929;
    public final static int units_KB = 2131165930;
    public final static int units_MB = 2131165931;
    public final static int units_PB = 2131165932;
    public final static int units_TB = 2131165933;

    /**
     * The upgrade_ values run 2131165944 to 2131165952 without gaps and in declaration order,
     * which here is also the alphabetical order of the names.
     */
    public final static int upgrade_dialog_close_button = 2131165944;
    public final static int upgrade_dialog_downgrade_message = 2131165945;
    public final static int upgrade_dialog_downgrade_negative_button = 2131165946;
    public final static int upgrade_dialog_downgrade_positive_button = 2131165947;
    public final static int upgrade_dialog_pro_upgrade_message = 2131165948;
    public final static int upgrade_dialog_title = 2131165949;
    public final static int upgrade_notification_licence_free = 2131165950;
    public final static int upgrade_notification_licence_pro = 2131165951;
    public final static int upgrade_notification_trail_extended = 2131165952;
}
