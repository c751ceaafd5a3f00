/*
 * Maps several hundred text-entry names to fixed int identifiers; the class has no methods and no
 * instance state, and every member is a public static final int. Fields given a value in their
 * declaration are compile-time constants, so other classes compile the number into their own code,
 * while the blank finals are filled once by the static block when the class first initializes.
 * Declarations are sorted by name in code-point order: uppercase letters, then digits and '_',
 * then lowercase letters. Most values form one run that rises by one per name in that same order,
 * with a few smaller runs kept apart from it.
 */
package com.ixvozo.libzen;

/**
 * String resource identifiers.
 */
public final class StringResources {
	public static final int CH = 2131165234;
	public static final int FF = 2131165235;
	public static final int IE = 2131165236;
	/**
	 * The abc_ names take 2131165184 through 2131165200, one apart in declaration order, the
	 * lowest values here. As compile-time constants they are copied into any class that names
	 * them, so a changed number has no effect on such a class until it is recompiled.
	 */
	public static final int abc_action_bar_home_description = 2131165184;
	public static final int abc_action_bar_home_description_format = 2131165185;
	public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
	public static final int abc_action_bar_up_description = 2131165187;
	public static final int abc_action_menu_overflow_description = 2131165188;
	public static final int abc_action_mode_done = 2131165189;
	public static final int abc_activity_chooser_view_see_all = 2131165190;
	public static final int abc_activitychooserview_choose_application = 2131165191;
	public static final int abc_search_hint = 2131165192;
	public static final int abc_searchview_description_clear = 2131165193;
	public static final int abc_searchview_description_query = 2131165194;
	public static final int abc_searchview_description_search = 2131165195;
	public static final int abc_searchview_description_submit = 2131165196;
	public static final int abc_searchview_description_voice = 2131165197;
	public static final int abc_shareactionprovider_share_with = 2131165198;
	public static final int abc_shareactionprovider_share_with_application = 2131165199;
	public static final int abc_toolbar_collapse_description = 2131165200;
	/**
	 * about_action_bar_title at 2131165237 starts the main run, which rises by one per name in
	 * declaration order through zen_login_password at 2131165973. Blank finals count as members of
	 * the run: about_share_body and about_share_subject take 2131165238 and 2131165239 in the
	 * static block, and about_version resumes at 2131165240. Names whose values lie in another run
	 * are passed over without leaving a gap.
	 */
	public static final int about_action_bar_title = 2131165237;
	/**
	 * Without an initializer here, this field compiles only if the static block assigns it exactly
	 * once, and a read from another class first runs that block if this class is not yet
	 * initialized.
	 */
	public static final int about_share_body;
	public static final int about_share_subject;
	public static final int about_version = 2131165240;
	/**
	 * accept sorts right beside accept_eula but holds 2131165982 from a higher run, whereas
	 * accept_eula holds 2131165241 in the main run. Neighbouring names therefore imply nothing
	 * about neighbouring values; account_name just below, at 2131165983, belongs to that higher
	 * run as well.
	 */
	public static final int accept = 2131165982;
	public static final int accept_eula = 2131165241;
	public static final int account_name = 2131165983;
	/**
	 * With the static-block values slotted in, this stretch has no gap: accept_eula 2131165241,
	 * action_bar_location_suffix 2131165242, action_button_locate 2131165243, action_button_lock
	 * 2131165244, action_button_shout 2131165245 and action_button_unlock 2131165246.
	 */
	public static final int action_bar_location_suffix;
	public static final int action_button_locate = 2131165243;
	public static final int action_button_lock;
	public static final int action_button_shout = 2131165245;
	public static final int action_button_unlock;
	/**
	 * Because action_cancelled and the other blank finals are not constant expressions, they
	 * cannot appear as case labels in a switch or as annotation element values; code that branches
	 * on them has to compare them with == in if statements.
	 */
	public static final int action_cancelled;
	public static final int action_cancelled_fail;
	public static final int action_goto_av;
	public static final int action_goto_cleaner;
	public static final int action_goto_privacyfix = 2131165251;
	public static final int action_not_completed;
	public static final int actions_subtitle_inprogress;
	public static final int actions_subtitle_pending;
	/**
	 * The activation_ names hold 2131165255 to 2131165259, right after actions_subtitle_pending at
	 * 2131165254 from the static block. Adding a name in sorted order anywhere in the main run
	 * while keeping the one-per-name spacing means moving every later value in the run, including
	 * those assigned in the static block.
	 */
	public static final int activation_agreeing = 2131165255;
	public static final int activation_and = 2131165256;
	public static final int activation_open_source = 2131165257;
	public static final int activation_privacy = 2131165258;
	public static final int activation_terms = 2131165259;
	public static final int add_device_btn_back = 2131165260;
	public static final int add_device_btn_next = 2131165261;
	public static final int add_device_btn_send = 2131165262;
	public static final int add_device_main_screen = 2131165263;
	public static final int add_device_subtitle_step3 = 2131165264;
	/**
	 * add_device_title takes 2131165265 from the static block, between add_device_subtitle_step3
	 * at 2131165264 and add_device_title_step1 at 2131165266; its number can only be changed in
	 * the static block, since this line holds none.
	 */
	public static final int add_device_title;
	public static final int add_device_title_step1 = 2131165266;
	public static final int add_device_title_step2 = 2131165267;
	public static final int add_device_title_step3 = 2131165268;
	/**
	 * The adddevice_ names sort after every add_device_ name because '_' is below 'd' in
	 * code-point order, and their values 2131165269 to 2131165276 follow add_device_title_step3 at
	 * 2131165268 directly.
	 */
	public static final int adddevice_choose_devicetype = 2131165269;
	public static final int adddevice_enter_email = 2131165270;
	public static final int adddevice_enter_name = 2131165271;
	public static final int adddevice_getting_invitation_code = 2131165272;
	public static final int adddevice_header = 2131165273;
	public static final int adddevice_hint_email = 2131165274;
	public static final int adddevice_hint_name = 2131165275;
	public static final int adddevice_send_via_sms = 2131165276;
	/**
	 * The android_ names take 2131165277 to 2131165281; each is a compile-time constant, so
	 * reading one from elsewhere never triggers initialization of this class.
	 */
	public static final int android_av_description = 2131165277;
	public static final int android_av_name = 2131165278;
	public static final int android_av_performance_description = 2131165279;
	public static final int android_cleaner_description = 2131165280;
	public static final int android_cleaner_name = 2131165281;
	/**
	 * antiTheftState precedes anti_Theft_State_bad, which precedes anti_theft_locate_failed,
	 * because uppercase 'T' is below '_' and '_' is below lowercase 't'. The values keep that
	 * order: 2131165282 here, 2131165283 for antiTheftState_0, 2131165284 for anti_Theft_State_bad
	 * and 2131165286 for anti_theft_locate_failed.
	 */
	public static final int antiTheftState = 2131165282;
	public static final int antiTheftState_0 = 2131165283;
	public static final int anti_Theft_State_bad;
	public static final int anti_Theft_State_ok;
	public static final int anti_theft_locate_failed;
	public static final int anti_theft_locate_success;
	public static final int anti_theft_location_not_found;
	public static final int anti_theft_lock_failed;
	public static final int anti_theft_lock_success;
	public static final int anti_theft_request_cancelled;
	public static final int anti_theft_request_failed;
	public static final int anti_theft_shout_failed;
	public static final int anti_theft_shout_success;
	/**
	 * anti_theft_shouting, at 2131165295, is the only initialized name from anti_Theft_State_bad
	 * to anti_theft_unlock_success; the static block supplies 2131165293 and 2131165294 before it
	 * and 2131165296 and 2131165297 after it, so the run has no hole here.
	 */
	public static final int anti_theft_shouting = 2131165295;
	public static final int anti_theft_unlock_failed;
	public static final int anti_theft_unlock_success;
	/**
	 * Numeric suffixes sort as text, not as numbers: antirootkit_100 gets 2131165299 ahead of
	 * antirootkit_15 at 2131165300. A value cannot be computed by adding a suffix to a base, so
	 * each entry must be read from its own declaration.
	 */
	public static final int antirootkit_0 = 2131165298;
	public static final int antirootkit_100 = 2131165299;
	public static final int antirootkit_15 = 2131165300;
	public static final int antirootkit_91 = 2131165301;
	/**
	 * The antispam_ names hold 2131165302 to 2131165306 and the antispy_ names 2131165307 to
	 * 2131165311; within each group the text order puts the _100 name second, right after _0.
	 */
	public static final int antispam_0 = 2131165302;
	public static final int antispam_100 = 2131165303;
	public static final int antispam_50 = 2131165304;
	public static final int antispam_52 = 2131165305;
	public static final int antispam_55 = 2131165306;
	public static final int antispy_0 = 2131165307;
	public static final int antispy_100 = 2131165308;
	public static final int antispy_50 = 2131165309;
	public static final int antispy_55 = 2131165310;
	public static final int antispy_85 = 2131165311;
	/**
	 * The antivirus_ names take 2131165312 to 2131165318 in the text order _0, _100, _20, _50,
	 * _55, _85, _91, so antivirus_20 is 2131165314 although 20 is smaller than 100.
	 */
	public static final int antivirus_0 = 2131165312;
	public static final int antivirus_100 = 2131165313;
	public static final int antivirus_20 = 2131165314;
	public static final int antivirus_50 = 2131165315;
	public static final int antivirus_55 = 2131165316;
	public static final int antivirus_85 = 2131165317;
	public static final int antivirus_91 = 2131165318;
	/**
	 * appBackupState, appLockerState and appUninstallerState, at 2131165319 to 2131165321, sort
	 * before app_locker_expired_button_no at 2131165322 because their uppercase letters fall below
	 * '_'.
	 */
	public static final int appBackupState = 2131165319;
	public static final int appLockerState = 2131165320;
	public static final int appUninstallerState = 2131165321;
	public static final int app_locker_expired_button_no = 2131165322;
	public static final int app_name = 2131165323;
	/**
	 * app_name_free and app_name_pro are blank finals set to 2131165324 and 2131165325 in the
	 * static block, between app_name at 2131165323 and app_outdated at 2131165326.
	 */
	public static final int app_name_free;
	public static final int app_name_pro;
	public static final int app_outdated = 2131165326;
	public static final int app_outdated_close = 2131165327;
	public static final int app_outdated_update = 2131165328;
	public static final int app_wall_fragment_title = 2131165329;
	/**
	 * appbar_scrolling_view_behavior at 2131165984 and the two auth_ names at 2131165986 and
	 * 2131165987 belong to the higher run, so the main run goes straight from
	 * app_wall_fragment_title at 2131165329 to application_installed at 2131165330.
	 */
	public static final int appbar_scrolling_view_behavior = 2131165984;
	public static final int application_installed;
	public static final int application_not_installed;
	public static final int auth_google_play_services_client_facebook_display_name = 2131165986;
	public static final int auth_google_play_services_client_google_display_name = 2131165987;
	public static final int authentication_failure;
	/**
	 * autoCleanFrequency at 2131165333 follows authentication_failure at 2131165332 from the
	 * static block, since 'h' sorts below 'o' in the fourth character.
	 */
	public static final int autoCleanFrequency = 2131165333;
	public static final int avgzen_log_in = 2131165334;
	public static final int batteryHealth = 2131165335;
	/**
	 * The billing_ names hold the consecutive values 2131165336 through 2131165348, all
	 * compile-time constants.
	 */
	public static final int billing_actionbar_title = 2131165336;
	public static final int billing_check_connectivity = 2131165337;
	public static final int billing_fortumo_failed_notification_text = 2131165338;
	public static final int billing_fortumo_failed_notification_title = 2131165339;
	public static final int billing_fortumo_success_notification_text = 2131165340;
	public static final int billing_fortumo_success_notification_title = 2131165341;
	public static final int billing_no_items = 2131165342;
	public static final int billing_not_supported_bottom = 2131165343;
	public static final int billing_not_supported_close = 2131165344;
	public static final int billing_not_supported_middle = 2131165345;
	public static final int billing_not_supported_top = 2131165346;
	public static final int billing_options_title = 2131165347;
	public static final int billing_upgrade_button = 2131165348;
	public static final int body_help_preference = 2131165349;
	/**
	 * The camel-case names ending in State, such as browserCleanerState at 2131165350 and
	 * cacheCleanerState at 2131165352, sit in the main run by name like the rest; nothing in the
	 * class groups them apart.
	 */
	public static final int browserCleanerState = 2131165350;
	public static final int browser_is_not_available_toast = 2131165351;
	public static final int cacheCleanerState = 2131165352;
	public static final int callBlockerState = 2131165353;
	public static final int cameraTrapState = 2131165354;
	/**
	 * cancel is a blank final at 2131165355, between cameraTrapState at 2131165354 and
	 * cancel_invite at 2131165356; a class that reads cancel runs the static block first if this
	 * class is not yet initialized, while reading cancel_invite does not.
	 */
	public static final int cancel;
	public static final int cancel_invite = 2131165356;
	public static final int cant_open_configuration_not_present = 2131165357;
	public static final int cnmCleanerState = 2131165358;
	/**
	 * The common_ names take 2131165201 through 2131165232, carrying on from the abc_ run that
	 * ends at 2131165200 even though their declarations sit here by name;
	 * status_bar_notification_info_overflow at 2131165233 further down continues the same low
	 * stretch.
	 */
	public static final int common_android_wear_notification_needs_update_text = 2131165201;
	public static final int common_android_wear_update_text = 2131165202;
	public static final int common_android_wear_update_title = 2131165203;
	public static final int common_google_play_services_api_unavailable_text = 2131165204;
	public static final int common_google_play_services_enable_button = 2131165205;
	public static final int common_google_play_services_enable_text = 2131165206;
	public static final int common_google_play_services_enable_title = 2131165207;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131165208;
	public static final int common_google_play_services_install_button = 2131165209;
	public static final int common_google_play_services_install_text_phone = 2131165210;
	public static final int common_google_play_services_install_text_tablet = 2131165211;
	public static final int common_google_play_services_install_title = 2131165212;
	public static final int common_google_play_services_invalid_account_text = 2131165213;
	public static final int common_google_play_services_invalid_account_title = 2131165214;
	public static final int common_google_play_services_needs_enabling_title = 2131165215;
	public static final int common_google_play_services_network_error_text = 2131165216;
	public static final int common_google_play_services_network_error_title = 2131165217;
	public static final int common_google_play_services_notification_needs_update_title = 2131165218;
	public static final int common_google_play_services_notification_ticker = 2131165219;
	public static final int common_google_play_services_sign_in_failed_text = 2131165220;
	public static final int common_google_play_services_sign_in_failed_title = 2131165221;
	public static final int common_google_play_services_unknown_issue = 2131165222;
	public static final int common_google_play_services_unsupported_text = 2131165223;
	public static final int common_google_play_services_unsupported_title = 2131165224;
	public static final int common_google_play_services_update_button = 2131165225;
	public static final int common_google_play_services_update_text = 2131165226;
	public static final int common_google_play_services_update_title = 2131165227;
	public static final int common_google_play_services_updating_text = 2131165228;
	public static final int common_google_play_services_updating_title = 2131165229;
	public static final int common_open_on_phone = 2131165230;
	public static final int common_signin_button_text = 2131165231;
	public static final int common_signin_button_text_long = 2131165232;
	/**
	 * component_antitheft_loading at 2131165359 resumes the main run after cnmCleanerState at
	 * 2131165358, skipping the common_ names, whose values belong to the low stretch.
	 */
	public static final int component_antitheft_loading = 2131165359;
	public static final int component_antitheft_locating = 2131165360;
	public static final int computer = 2131165361;
	public static final int congratulations = 2131165362;
	public static final int connected_as = 2131165363;
	public static final int connection_error = 2131165364;
	/**
	 * create_calendar_message and create_calendar_title, at 2131165988 and 2131165989, and
	 * custom_rich_notification_icon at 2131165990 lie in the higher run, so connection_error at
	 * 2131165364 is followed in the main run by current_license at 2131165365.
	 */
	public static final int create_calendar_message = 2131165988;
	public static final int create_calendar_title = 2131165989;
	public static final int current_license = 2131165365;
	public static final int custom_rich_notification_icon = 2131165990;
	public static final int dataUsageState = 2131165366;
	/**
	 * date_format is a blank final at 2131165367; with date_tag_days_ago in another run, the main
	 * run goes on to date_tag_more_than_a_month at 2131165368 through date_tag_yesterday at
	 * 2131165371, all set in the static block.
	 */
	public static final int date_format;
	/**
	 * date_tag_days_ago and days_ago, at 2131165974 and 2131165975, open a short run above the
	 * main one that holds a few scattered names; its values do not follow name order, since
	 * install_now, which sorts early, has 2131165981, one above support_body_mobile at 2131165980.
	 */
	public static final int date_tag_days_ago = 2131165974;
	public static final int date_tag_more_than_a_month;
	public static final int date_tag_never;
	public static final int date_tag_today;
	public static final int date_tag_yesterday;
	public static final int days_ago = 2131165975;
	public static final int dde_overlay_no_network = 2131165372;
	/**
	 * decline at 2131165991 belongs to the higher run, between custom_rich_notification_icon at
	 * 2131165990 and ga_trackingId at 2131165992.
	 */
	public static final int decline = 2131165991;
	/**
	 * All seven detail_suggest_ names and details_device_cannot_loaded are blank finals, filled
	 * with the consecutive values 2131165373 to 2131165380 by the static block.
	 */
	public static final int detail_suggest_app;
	public static final int detail_suggest_dlg_header;
	public static final int detail_suggest_message;
	public static final int detail_suggest_message_hma;
	public static final int detail_suggest_message_performance;
	public static final int detail_suggest_message_privacy;
	public static final int detail_suggest_message_protection;
	public static final int details_device_cannot_loaded;
	/**
	 * deviceSIMLockState, at 2131165381, sorts before every device_ name because 'S' is below '_'.
	 */
	public static final int deviceSIMLockState = 2131165381;
	/**
	 * From device_action_add to device_this_device the static block sets every value except
	 * device_option_removing_dlg, device_option_renaming_dlg and device_option_renaming_ok, which
	 * carry 2131165390, 2131165395 and 2131165397 here; together they fill 2131165382 to
	 * 2131165400 without a gap.
	 */
	public static final int device_action_add;
	public static final int device_lock;
	public static final int device_option_btn_cancel;
	public static final int device_option_btn_ok;
	public static final int device_option_device_not_found;
	public static final int device_option_remove;
	public static final int device_option_remove_title;
	public static final int device_option_removing_conflict;
	public static final int device_option_removing_dlg = 2131165390;
	public static final int device_option_removing_fails;
	public static final int device_option_rename;
	public static final int device_option_rename_empty;
	public static final int device_option_rename_title;
	public static final int device_option_renaming_dlg = 2131165395;
	public static final int device_option_renaming_fails;
	public static final int device_option_renaming_ok = 2131165397;
	public static final int device_pending;
	public static final int device_shouting;
	public static final int device_this_device;
	/**
	 * The device_type_ names take 2131165401 to 2131165406; device_unlock, a blank final, takes
	 * the next value, 2131165407.
	 */
	public static final int device_type_android_phone = 2131165401;
	public static final int device_type_android_tablet = 2131165402;
	public static final int device_type_desktop = 2131165403;
	public static final int device_type_imac = 2131165404;
	public static final int device_type_laptop = 2131165405;
	public static final int device_type_macbook = 2131165406;
	public static final int device_unlock;
	/**
	 * The devicedata_ names at 2131165408 to 2131165413 and the devicetype_ names at 2131165414 to
	 * 2131165419 follow device_unlock because '_' sorts below every lowercase letter.
	 */
	public static final int devicedata_desktop = 2131165408;
	public static final int devicedata_mac = 2131165409;
	public static final int devicedata_mobile = 2131165410;
	public static final int devicedata_type_name_android = 2131165411;
	public static final int devicedata_type_name_desktop = 2131165412;
	public static final int devicedata_type_name_mac = 2131165413;
	public static final int devicetype_and_phone = 2131165414;
	public static final int devicetype_and_tablet = 2131165415;
	public static final int devicetype_mac_desktop = 2131165416;
	public static final int devicetype_mac_laptop = 2131165417;
	public static final int devicetype_win_desktop = 2131165418;
	public static final int devicetype_win_laptop = 2131165419;
	/**
	 * The six dialog_button_ names are blank finals holding 2131165420 to 2131165425, with
	 * dialog_button_shout and dialog_button_shout_2 on the adjacent values 2131165423 and
	 * 2131165424.
	 */
	public static final int dialog_button_authenticate;
	public static final int dialog_button_locate;
	public static final int dialog_button_lock;
	public static final int dialog_button_shout;
	public static final int dialog_button_shout_2;
	public static final int dialog_button_unlock;
	/**
	 * From dialog_cancel_invitation at 2131165426 to dialog_shout_body at 2131165445, only
	 * dialog_emailsent_close, at 2131165428, is assigned in the static block.
	 */
	public static final int dialog_cancel_invitation = 2131165426;
	public static final int dialog_emailsent_checkbox = 2131165427;
	public static final int dialog_emailsent_close;
	public static final int dialog_emailsent_desc = 2131165429;
	public static final int dialog_emailsent_title = 2131165430;
	public static final int dialog_invitation_by_email = 2131165431;
	public static final int dialog_invitation_by_sms = 2131165432;
	public static final int dialog_invitation_title = 2131165433;
	public static final int dialog_lock_default_msg = 2131165434;
	public static final int dialog_lock_description_1 = 2131165435;
	public static final int dialog_lock_description_2 = 2131165436;
	public static final int dialog_lock_description_3 = 2131165437;
	public static final int dialog_lock_hint_1 = 2131165438;
	public static final int dialog_lock_hint_2 = 2131165439;
	public static final int dialog_lock_hint_3 = 2131165440;
	public static final int dialog_logout = 2131165441;
	public static final int dialog_password_confirmation = 2131165442;
	public static final int dialog_password_confirmation_hint = 2131165443;
	public static final int dialog_resend_invitation = 2131165444;
	public static final int dialog_shout_body = 2131165445;
	/**
	 * The dialog_title_ names are blank finals except dialog_title_get_devices at 2131165447,
	 * which sits between dialog_title_authenticate at 2131165446 and dialog_title_locate at
	 * 2131165448 from the static block.
	 */
	public static final int dialog_title_authenticate;
	public static final int dialog_title_get_devices = 2131165447;
	public static final int dialog_title_locate;
	public static final int dialog_title_lock;
	public static final int dialog_title_shout;
	public static final int dialog_title_unlock;
	/**
	 * disabled at 2131165452 and enabled at 2131165471 are unrelated by value; each is placed by
	 * name, so the numbers between them belong to the names sorted between them.
	 */
	public static final int disabled = 2131165452;
	public static final int diskCleanerAmountCleaned = 2131165453;
	public static final int diskCleanerLastRun = 2131165454;
	public static final int diskCleanerState = 2131165455;
	public static final int doNotTrackState = 2131165456;
	/**
	 * download_from_google_play is a blank final at 2131165457, between doNotTrackState at
	 * 2131165456 and drawer_log_out at 2131165458; doNotTrackState sorts first because 'N' is
	 * below 'w'.
	 */
	public static final int download_from_google_play;
	public static final int drawer_log_out = 2131165458;
	public static final int drawer_my_account = 2131165459;
	public static final int duplicateFinderAmountCleaned = 2131165460;
	public static final int duplicateFinderLastRun = 2131165461;
	public static final int duplicateFinderState = 2131165462;
	public static final int email = 2131165463;
	public static final int empty_string = 2131165464;
	/**
	 * The ems_ suffixes follow text order, _0, _100, _55, _56, _57, _91, on the values 2131165465
	 * to 2131165470.
	 */
	public static final int ems_0 = 2131165465;
	public static final int ems_100 = 2131165466;
	public static final int ems_55 = 2131165467;
	public static final int ems_56 = 2131165468;
	public static final int ems_57 = 2131165469;
	public static final int ems_91 = 2131165470;
	public static final int enabled = 2131165471;
	public static final int enter_invitation = 2131165472;
	public static final int enter_serial_again = 2131165473;
	public static final int enter_unlock_password = 2131165474;
	public static final int entireScannedState = 2131165475;
	public static final int error = 2131165476;
	public static final int error_mail_in_use = 2131165477;
	/**
	 * error_msg_noInternet, a blank final at 2131165478, is read at run time, while its neighbours
	 * error_mail_in_use at 2131165477 and error_valid_mail at 2131165479 are folded into their
	 * readers at compile time.
	 */
	public static final int error_msg_noInternet;
	public static final int error_valid_mail = 2131165479;
	public static final int error_valid_password = 2131165480;
	/**
	 * The eula_ names hold 2131165481 to 2131165488; eula_links at 2131165484 is the one set in
	 * the static block.
	 */
	public static final int eula_connect_links = 2131165481;
	public static final int eula_description_app = 2131165482;
	public static final int eula_intro_links = 2131165483;
	public static final int eula_links;
	public static final int eula_privacy_link = 2131165485;
	public static final int eula_tos_link = 2131165486;
	public static final int eula_welcome = 2131165487;
	public static final int eula_welcome_to = 2131165488;
	public static final int feed_card_dismiss_button_title = 2131165489;
	public static final int fileSizeSuffix = 2131165490;
	public static final int firewall = 2131165491;
	/**
	 * The firewall_ suffixes sort as text, so firewall_10 comes first at 2131165492, right after
	 * firewall at 2131165491, and firewall_5 takes 2131165501, after firewall_49 at 2131165500 and
	 * before firewall_50 at 2131165502.
	 */
	public static final int firewall_10 = 2131165492;
	public static final int firewall_100 = 2131165493;
	public static final int firewall_11 = 2131165494;
	public static final int firewall_13 = 2131165495;
	public static final int firewall_14 = 2131165496;
	public static final int firewall_20 = 2131165497;
	public static final int firewall_43 = 2131165498;
	public static final int firewall_47 = 2131165499;
	public static final int firewall_49 = 2131165500;
	public static final int firewall_5 = 2131165501;
	public static final int firewall_50 = 2131165502;
	public static final int firewall_56 = 2131165503;
	public static final int firewall_87 = 2131165504;
	/**
	 * first_scan_never is a blank final at 2131165505, after firewall_87 at 2131165504, since 'e'
	 * in firewall sorts below 's' in first.
	 */
	public static final int first_scan_never;
	/**
	 * fixproblemsState at 2131165506 comes before fixproblemsState_0 because a name sorts before
	 * any longer name it prefixes; fixproblemsState_pattern at 2131165509 sorts after the digit
	 * suffixes because 'p' is above them.
	 */
	public static final int fixproblemsState = 2131165506;
	public static final int fixproblemsState_0 = 2131165507;
	public static final int fixproblemsState_1 = 2131165508;
	public static final int fixproblemsState_pattern = 2131165509;
	public static final int forgot_password = 2131165510;
	public static final int forgot_password_dialog_message = 2131165511;
	/**
	 * freeupspaceState through freeupspaceState_pattern hold 2131165512 to 2131165516 by the same
	 * prefix-first rule.
	 */
	public static final int freeupspaceState = 2131165512;
	public static final int freeupspaceState_0 = 2131165513;
	public static final int freeupspaceState_1 = 2131165514;
	public static final int freeupspaceState_2 = 2131165515;
	public static final int freeupspaceState_pattern = 2131165516;
	/**
	 * ga_trackingId at 2131165992 lies in the higher run, so globalCleanerState at 2131165517
	 * follows freeupspaceState_pattern at 2131165516 directly.
	 */
	public static final int ga_trackingId = 2131165992;
	/**
	 * globalCleanerState, globalState and globalState_pattern hold 2131165517 to 2131165519 and
	 * precede global_0 at 2131165520, because 'C' and 'S' sort below '_'.
	 */
	public static final int globalCleanerState = 2131165517;
	public static final int globalState = 2131165518;
	public static final int globalState_pattern = 2131165519;
	public static final int global_0 = 2131165520;
	/**
	 * The three global_Cleaner_State_ names are blank finals at 2131165521 to 2131165523.
	 */
	public static final int global_Cleaner_State_daily;
	public static final int global_Cleaner_State_never;
	public static final int global_Cleaner_State_weekly;
	public static final int go_to_antivirus = 2131165524;
	public static final int go_to_cleaner = 2131165525;
	public static final int go_to_privacyfix = 2131165526;
	public static final int header_connected_as = 2131165527;
	public static final int help = 2131165528;
	/**
	 * help_about_desc through help_faq_title get 2131165529 to 2131165535 in the static block;
	 * help_msg_open_ticket and help_preference keep 2131165536 and 2131165537 here, and the last
	 * three help_ names return to the static block at 2131165538.
	 */
	public static final int help_about_desc;
	public static final int help_about_title;
	public static final int help_contact_desc;
	public static final int help_contact_title;
	public static final int help_fails_ticket;
	public static final int help_faq_desc;
	public static final int help_faq_title;
	public static final int help_msg_open_ticket = 2131165536;
	public static final int help_preference = 2131165537;
	public static final int help_title;
	public static final int help_youtube_desc;
	public static final int help_youtube_title;
	public static final int historyCleanerState = 2131165541;
	public static final int home = 2131165542;
	public static final int home_fragment_title = 2131165543;
	public static final int ias_alert_dialog_message = 2131165544;
	public static final int ias_alert_dialog_title = 2131165545;
	public static final int ias_help_contact_body = 2131165546;
	public static final int ias_help_contact_header = 2131165547;
	public static final int ias_progress_dialog_title = 2131165548;
	public static final int identity = 2131165549;
	/**
	 * idpState at 2131165550 and its suffixed names at 2131165551 to 2131165558 are compile-time
	 * constants placed in the text order of their suffixes.
	 */
	public static final int idpState = 2131165550;
	public static final int idpState_0 = 2131165551;
	public static final int idpState_100 = 2131165552;
	public static final int idpState_50 = 2131165553;
	public static final int idpState_55 = 2131165554;
	public static final int idpState_57 = 2131165555;
	public static final int idpState_85 = 2131165556;
	public static final int idpState_91 = 2131165557;
	public static final int idpState_92 = 2131165558;
	/**
	 * install_now, at 2131165981, is the last value of the short run that begins at 2131165974;
	 * the main run passes from idpState_92 at 2131165558 to join_network at 2131165559.
	 */
	public static final int install_now = 2131165981;
	public static final int join_network = 2131165559;
	public static final int join_network_enter_pin = 2131165560;
	public static final int join_network_incorrent_pin = 2131165561;
	/**
	 * lastScanDate, lastScanTimeDate, lastVirusDbUpdateDate and lastVirusDefUpdate hold 2131165562
	 * to 2131165565 and precede last_analysis_time at 2131165566, as uppercase letters sort below
	 * '_'.
	 */
	public static final int lastScanDate = 2131165562;
	public static final int lastScanTimeDate = 2131165563;
	public static final int lastVirusDbUpdateDate = 2131165564;
	public static final int lastVirusDefUpdate = 2131165565;
	public static final int last_analysis_time = 2131165566;
	/**
	 * last_mac_av_scan is a blank final at 2131165567, between last_analysis_time at 2131165566
	 * and last_update at 2131165568.
	 */
	public static final int last_mac_av_scan;
	public static final int last_update = 2131165568;
	/**
	 * license_100 at 2131165569 sorts before license_activation_block_title at 2131165570 because
	 * digits are below lowercase letters.
	 */
	public static final int license_100 = 2131165569;
	public static final int license_activation_block_title = 2131165570;
	public static final int license_activation_enter_manually = 2131165571;
	public static final int license_activation_licensed_pro_toast = 2131165572;
	public static final int license_activation_pro_title = 2131165573;
	public static final int license_activation_scan_qr = 2131165574;
	public static final int license_in_use = 2131165575;
	public static final int license_invalid_body = 2131165576;
	public static final int license_invalid_title = 2131165577;
	public static final int license_scan_qr = 2131165578;
	public static final int linkscanner_0 = 2131165579;
	public static final int linkscanner_100 = 2131165580;
	public static final int linkscanner_50 = 2131165581;
	public static final int linkscanner_55 = 2131165582;
	public static final int linkscanner_56 = 2131165583;
	public static final int linkscanner_85 = 2131165584;
	public static final int linkscanner_91 = 2131165585;
	public static final int log_out = 2131165586;
	public static final int logging_in = 2131165587;
	public static final int login_connect_to = 2131165588;
	public static final int login_email_invalid;
	public static final int login_email_notregistered = 2131165590;
	public static final int login_forgot_password = 2131165591;
	public static final int login_header;
	public static final int login_hint_email = 2131165593;
	public static final int login_hint_password = 2131165594;
	public static final int login_msg_generic = 2131165595;
	public static final int login_msg_invalid_credentials = 2131165596;
	public static final int login_msg_no_zen = 2131165597;
	public static final int login_password_invalid = 2131165598;
	public static final int login_show_password = 2131165599;
	public static final int login_skip = 2131165600;
	public static final int logout_dialog = 2131165601;
	public static final int logout_dialog_title = 2131165602;
	public static final int logout_expired_session = 2131165603;
	public static final int logout_from_av_dialog = 2131165604;
	/**
	 * The mac_ names take 2131165605 to 2131165608, right after logout_from_av_dialog at
	 * 2131165604.
	 */
	public static final int mac_av_description = 2131165605;
	public static final int mac_av_name = 2131165606;
	public static final int mac_cleaner_description = 2131165607;
	public static final int mac_cleaner_name = 2131165608;
	public static final int main_menu_subscribe = 2131165609;
	/**
	 * maintenanceState at 2131165610 leads its group; maintenanceState_date_pattern, a blank final
	 * at 2131165615, sits after maintenanceState_3 at 2131165614 and before
	 * maintenanceState_value_0 at 2131165616, because 'd' is below 'v'.
	 */
	public static final int maintenanceState = 2131165610;
	public static final int maintenanceState_0 = 2131165611;
	public static final int maintenanceState_1 = 2131165612;
	public static final int maintenanceState_2 = 2131165613;
	public static final int maintenanceState_3 = 2131165614;
	public static final int maintenanceState_date_pattern;
	public static final int maintenanceState_value_0 = 2131165616;
	public static final int maintenanceState_value_1 = 2131165617;
	public static final int maintenanceState_value_2 = 2131165618;
	public static final int maintenanceState_value_3 = 2131165619;
	public static final int manage_devices = 2131165620;
	public static final int manage_devices_connected_to_zen = 2131165621;
	public static final int meesages_view_device_link = 2131165622;
	public static final int memory_loading = 2131165623;
	public static final int menu_menu = 2131165624;
	public static final int menu_more = 2131165625;
	/**
	 * Of the menu_option_ names, menu_option_help and menu_option_settings are blank finals at
	 * 2131165627 and 2131165632; the rest keep 2131165626 and 2131165628 to 2131165634 here.
	 */
	public static final int menu_option_about = 2131165626;
	public static final int menu_option_help;
	public static final int menu_option_login = 2131165628;
	public static final int menu_option_logout = 2131165629;
	public static final int menu_option_moreapps = 2131165630;
	public static final int menu_option_refresh = 2131165631;
	public static final int menu_option_settings;
	public static final int menu_option_settings_av = 2131165633;
	public static final int menu_option_settings_zen = 2131165634;
	/**
	 * messages_title is a blank final at 2131165635, after menu_option_settings_zen at 2131165634.
	 */
	public static final int messages_title;
	public static final int more_apps = 2131165636;
	public static final int moreapps_title = 2131165637;
	public static final int msg_camera_framework_bug = 2131165638;
	/**
	 * msg_cancellation_fails, a blank final at 2131165639, precedes the msg_default_ names at
	 * 2131165640 to 2131165644.
	 */
	public static final int msg_cancellation_fails;
	public static final int msg_default_format = 2131165640;
	public static final int msg_default_meta = 2131165641;
	public static final int msg_default_status = 2131165642;
	public static final int msg_default_time = 2131165643;
	public static final int msg_default_type = 2131165644;
	/**
	 * msg_invitation_by_sms_fails to msg_no_notifications take 2131165645 to 2131165649 in the
	 * static block; msg_send_email and msg_send_remote_action then keep 2131165650 and 2131165651
	 * here before msg_updating_fails returns to the static block at 2131165652.
	 */
	public static final int msg_invitation_by_sms_fails;
	public static final int msg_invitation_fails;
	public static final int msg_invitation_resend;
	public static final int msg_invitation_rsend_fails;
	public static final int msg_no_notifications;
	public static final int msg_send_email = 2131165650;
	public static final int msg_send_remote_action = 2131165651;
	public static final int msg_updating_fails;
	public static final int my_zen_network = 2131165653;
	public static final int native_ads_remove_ads = 2131165654;
	public static final int native_ads_sponsored_title = 2131165655;
	/**
	 * The netscanner_ suffixes in text order, _0, _1, _100, _15, _5, _50, _55, _85, _91, hold
	 * 2131165656 to 2131165664, so netscanner_5 is 2131165660, after netscanner_15.
	 */
	public static final int netscanner_0 = 2131165656;
	public static final int netscanner_1 = 2131165657;
	public static final int netscanner_100 = 2131165658;
	public static final int netscanner_15 = 2131165659;
	public static final int netscanner_5 = 2131165660;
	public static final int netscanner_50 = 2131165661;
	public static final int netscanner_55 = 2131165662;
	public static final int netscanner_85 = 2131165663;
	public static final int netscanner_91 = 2131165664;
	/**
	 * network_update_notification and no_app_store_available are blank finals at 2131165665 and
	 * 2131165666; network sorts after netscanner because 's' is below 'w'.
	 */
	public static final int network_update_notification;
	public static final int no_app_store_available;
	public static final int no_apps_title = 2131165667;
	public static final int no_devices = 2131165668;
	public static final int no_devices_av_download = 2131165669;
	public static final int no_devices_av_info = 2131165670;
	public static final int no_devices_invite_btn = 2131165671;
	/**
	 * no_threats is a blank final at 2131165672, after no_devices_invite_btn at 2131165671.
	 */
	public static final int no_threats;
	/**
	 * notification_action_completed is a blank final at 2131165673, yet
	 * notification_action_not_completed right below it is initialized with 2131165976; names with
	 * related wording can sit in different runs and be treated differently at compile time.
	 */
	public static final int notification_action_completed;
	public static final int notification_action_not_completed = 2131165976;
	public static final int notification_added;
	public static final int notification_added_new_device;
	public static final int notification_android_av_antitheft_disabled;
	public static final int notification_android_av_antitheft_enabled;
	public static final int notification_av_antispy_disabled;
	public static final int notification_av_antivirus_disabled;
	public static final int notification_av_firewall_disabled;
	public static final int notification_av_idp_disabled;
	public static final int notification_av_residentshield_disabled;
	public static final int notification_av_update_disabled;
	public static final int notification_data_threshold;
	public static final int notification_header;
	public static final int notification_maintenance_completed_issues;
	public static final int notification_maintenance_completed_no_issues;
	public static final int notification_not_protected;
	public static final int notification_realtime_protection_not_available = 2131165977;
	public static final int notification_removed;
	public static final int notification_scan_completed;
	public static final int notification_scan_completed_threats;
	public static final int notification_scan_not_done;
	public static final int notification_tu_oneclick_more_14_days;
	public static final int notification_tu_oneclick_not_run;
	public static final int notification_updated = 2131165978;
	/**
	 * ok is a blank final at 2131165695, continuing straight from notification_tu_oneclick_not_run
	 * at 2131165694.
	 */
	public static final int ok;
	public static final int onboarding_button_tos = 2131165696;
	public static final int oneClickState = 2131165697;
	/**
	 * oneClickState_20 and oneClickState_30 take 2131165698 and 2131165699, after oneClickState at
	 * 2131165697.
	 */
	public static final int oneClickState_20 = 2131165698;
	public static final int oneClickState_30 = 2131165699;
	public static final int or = 2131165700;
	/**
	 * out_of_date_text at 2131165979 is in the short run, so pcHealthState at 2131165701 directly
	 * follows or at 2131165700.
	 */
	public static final int out_of_date_text = 2131165979;
	/**
	 * The pcHealthState_problem_ suffixes sort as text, so pcHealthState_problem_1 is 2131165703,
	 * pcHealthState_problem_10 is 2131165704, and pcHealthState_problem_2 is only reached at
	 * 2131165714, after _19; pcHealthState_problem_9 ends the group at 2131165737.
	 */
	public static final int pcHealthState = 2131165701;
	public static final int pcHealthState_problem = 2131165702;
	public static final int pcHealthState_problem_1 = 2131165703;
	public static final int pcHealthState_problem_10 = 2131165704;
	public static final int pcHealthState_problem_11 = 2131165705;
	public static final int pcHealthState_problem_12 = 2131165706;
	public static final int pcHealthState_problem_13 = 2131165707;
	public static final int pcHealthState_problem_14 = 2131165708;
	public static final int pcHealthState_problem_15 = 2131165709;
	public static final int pcHealthState_problem_16 = 2131165710;
	public static final int pcHealthState_problem_17 = 2131165711;
	public static final int pcHealthState_problem_18 = 2131165712;
	public static final int pcHealthState_problem_19 = 2131165713;
	public static final int pcHealthState_problem_2 = 2131165714;
	public static final int pcHealthState_problem_20 = 2131165715;
	public static final int pcHealthState_problem_21 = 2131165716;
	public static final int pcHealthState_problem_22 = 2131165717;
	public static final int pcHealthState_problem_23 = 2131165718;
	public static final int pcHealthState_problem_24 = 2131165719;
	public static final int pcHealthState_problem_25 = 2131165720;
	public static final int pcHealthState_problem_26 = 2131165721;
	public static final int pcHealthState_problem_27 = 2131165722;
	public static final int pcHealthState_problem_28 = 2131165723;
	public static final int pcHealthState_problem_29 = 2131165724;
	public static final int pcHealthState_problem_3 = 2131165725;
	public static final int pcHealthState_problem_30 = 2131165726;
	public static final int pcHealthState_problem_31 = 2131165727;
	public static final int pcHealthState_problem_32 = 2131165728;
	public static final int pcHealthState_problem_33 = 2131165729;
	public static final int pcHealthState_problem_34 = 2131165730;
	public static final int pcHealthState_problem_35 = 2131165731;
	public static final int pcHealthState_problem_4 = 2131165732;
	public static final int pcHealthState_problem_5 = 2131165733;
	public static final int pcHealthState_problem_6 = 2131165734;
	public static final int pcHealthState_problem_7 = 2131165735;
	public static final int pcHealthState_problem_8 = 2131165736;
	public static final int pcHealthState_problem_9 = 2131165737;
	/**
	 * pcPerformanceState_problem_ follows the same text order: _4 is 2131165773, _40 to _46 are
	 * 2131165774 to 2131165780, and _5 is 2131165781; the group ends with _9 at 2131165785.
	 */
	public static final int pcPerformanceState = 2131165738;
	public static final int pcPerformanceState_problem = 2131165739;
	public static final int pcPerformanceState_problem_1 = 2131165740;
	public static final int pcPerformanceState_problem_10 = 2131165741;
	public static final int pcPerformanceState_problem_11 = 2131165742;
	public static final int pcPerformanceState_problem_12 = 2131165743;
	public static final int pcPerformanceState_problem_13 = 2131165744;
	public static final int pcPerformanceState_problem_14 = 2131165745;
	public static final int pcPerformanceState_problem_15 = 2131165746;
	public static final int pcPerformanceState_problem_16 = 2131165747;
	public static final int pcPerformanceState_problem_17 = 2131165748;
	public static final int pcPerformanceState_problem_18 = 2131165749;
	public static final int pcPerformanceState_problem_19 = 2131165750;
	public static final int pcPerformanceState_problem_2 = 2131165751;
	public static final int pcPerformanceState_problem_20 = 2131165752;
	public static final int pcPerformanceState_problem_21 = 2131165753;
	public static final int pcPerformanceState_problem_22 = 2131165754;
	public static final int pcPerformanceState_problem_23 = 2131165755;
	public static final int pcPerformanceState_problem_24 = 2131165756;
	public static final int pcPerformanceState_problem_25 = 2131165757;
	public static final int pcPerformanceState_problem_26 = 2131165758;
	public static final int pcPerformanceState_problem_27 = 2131165759;
	public static final int pcPerformanceState_problem_28 = 2131165760;
	public static final int pcPerformanceState_problem_29 = 2131165761;
	public static final int pcPerformanceState_problem_3 = 2131165762;
	public static final int pcPerformanceState_problem_30 = 2131165763;
	public static final int pcPerformanceState_problem_31 = 2131165764;
	public static final int pcPerformanceState_problem_32 = 2131165765;
	public static final int pcPerformanceState_problem_33 = 2131165766;
	public static final int pcPerformanceState_problem_34 = 2131165767;
	public static final int pcPerformanceState_problem_35 = 2131165768;
	public static final int pcPerformanceState_problem_36 = 2131165769;
	public static final int pcPerformanceState_problem_37 = 2131165770;
	public static final int pcPerformanceState_problem_38 = 2131165771;
	public static final int pcPerformanceState_problem_39 = 2131165772;
	public static final int pcPerformanceState_problem_4 = 2131165773;
	public static final int pcPerformanceState_problem_40 = 2131165774;
	public static final int pcPerformanceState_problem_41 = 2131165775;
	public static final int pcPerformanceState_problem_42 = 2131165776;
	public static final int pcPerformanceState_problem_43 = 2131165777;
	public static final int pcPerformanceState_problem_44 = 2131165778;
	public static final int pcPerformanceState_problem_45 = 2131165779;
	public static final int pcPerformanceState_problem_46 = 2131165780;
	public static final int pcPerformanceState_problem_5 = 2131165781;
	public static final int pcPerformanceState_problem_6 = 2131165782;
	public static final int pcPerformanceState_problem_7 = 2131165783;
	public static final int pcPerformanceState_problem_8 = 2131165784;
	public static final int pcPerformanceState_problem_9 = 2131165785;
	/**
	 * The pc_ names hold 2131165786 to 2131165798; the only blank final among them takes
	 * 2131165791 in the static block, between 2131165790 and 2131165792 declared here.
	 */
	public static final int pc_av_description = 2131165786;
	public static final int pc_av_free_description = 2131165787;
	public static final int pc_av_free_name = 2131165788;
	public static final int pc_av_name = 2131165789;
	public static final int pc_hma_description = 2131165790;
	public static final int pc_hma_full_description;
	public static final int pc_hma_name = 2131165792;
	public static final int pc_privacyfix_description = 2131165793;
	public static final int pc_privacyfix_name = 2131165794;
	public static final int pc_tu_description = 2131165795;
	public static final int pc_tu_name = 2131165796;
	public static final int pc_webtuneup_description = 2131165797;
	public static final int pc_webtuneup_name = 2131165798;
	/**
	 * The pcanalyzer_ names at 2131165799 to 2131165802 come after every pc_ name because '_' is
	 * below 'a'; their suffixes run _0, _100, _199, _86 in text order.
	 */
	public static final int pcanalyzer_0 = 2131165799;
	public static final int pcanalyzer_100 = 2131165800;
	public static final int pcanalyzer_199 = 2131165801;
	public static final int pcanalyzer_86 = 2131165802;
	/**
	 * pending_device and pending_invitation are blank finals at 2131165803 and 2131165804.
	 */
	public static final int pending_device;
	public static final int pending_invitation;
	public static final int please_wait = 2131165805;
	public static final int popup_logout_in_progress = 2131165806;
	/**
	 * privacyFixState and privacySettingsState, at 2131165807 and 2131165808, precede the privacy_
	 * names at 2131165809 to 2131165815 because 'F' and 'S' sort below '_'.
	 */
	public static final int privacyFixState = 2131165807;
	public static final int privacySettingsState = 2131165808;
	public static final int privacy_day_remaining = 2131165809;
	public static final int privacy_days_remaining = 2131165810;
	public static final int privacy_expired = 2131165811;
	public static final int privacy_pro_features = 2131165812;
	public static final int privacy_pro_trial = 2131165813;
	public static final int privacy_trial_expired = 2131165814;
	public static final int privacy_upgrade = 2131165815;
	/**
	 * pro and product_overview are blank finals at 2131165816 and 2131165817; pro sorts first as a
	 * prefix of product_overview.
	 */
	public static final int pro;
	public static final int product_overview;
	public static final int progress_loading = 2131165818;
	public static final int progress_updating = 2131165819;
	public static final int promotion_area_all_options_enabled = 2131165820;
	public static final int promotion_option_enable = 2131165821;
	public static final int promotion_option_install = 2131165822;
	public static final int promotion_option_not_intrested = 2131165823;
	public static final int promotion_option_setup = 2131165824;
	/**
	 * The quicktune_ suffixes run _0, _100, _86, _91 in text order on 2131165825 to 2131165828.
	 */
	public static final int quicktune_0 = 2131165825;
	public static final int quicktune_100 = 2131165826;
	public static final int quicktune_86 = 2131165827;
	public static final int quicktune_91 = 2131165828;
	public static final int rate_us_dialog_body = 2131165829;
	/**
	 * rate_us_dialog_later and rate_us_dialog_no_thanks take 2131165830 and 2131165831 in the
	 * static block, between rate_us_dialog_body at 2131165829 and rate_us_dialog_rate_button at
	 * 2131165832.
	 */
	public static final int rate_us_dialog_later;
	public static final int rate_us_dialog_no_thanks;
	public static final int rate_us_dialog_rate_button = 2131165832;
	public static final int rate_us_dialog_title = 2131165833;
	/**
	 * rate_us_key_demo at 2131165993 is the first rate_us_key_ name, and the group lies in the
	 * higher run rather than the main one.
	 */
	public static final int rate_us_key_demo = 2131165993;
	public static final int rate_us_key_message_section;
	public static final int rate_us_key_successfully_located;
	public static final int rate_us_key_successfully_maintenance;
	public static final int rate_us_key_tap_notification;
	/**
	 * The rate_us_manager_ names take 2131165998, 2131165999 and 2131166000, and the
	 * store_picture_ names further down carry on from there.
	 */
	public static final int rate_us_manager_share_body = 2131165998;
	public static final int rate_us_manager_share_subject = 2131165999;
	public static final int rate_us_manager_share_title = 2131166000;
	/**
	 * realtimeProtectionState at 2131165834 resumes the main run after rate_us_dialog_title at
	 * 2131165833, skipping the rate_us_key_ and rate_us_manager_ names, which belong to the higher
	 * run.
	 */
	public static final int realtimeProtectionState = 2131165834;
	public static final int recommended_for_you = 2131165835;
	public static final int recommended_for_you_new = 2131165836;
	public static final int remove_ads = 2131165837;
	public static final int remove_device = 2131165838;
	public static final int request_failed = 2131165839;
	public static final int rescueCenterState = 2131165840;
	public static final int rescueCenterState_10 = 2131165841;
	public static final int rescueCenterState_50 = 2131165842;
	public static final int resend_invite = 2131165843;
	/**
	 * The residentshield_ suffixes run _1, _100, _20, _5, _50, _55, _56, _57, _85, _91 on
	 * 2131165844 to 2131165853, so residentshield_5 is 2131165847, after residentshield_20.
	 */
	public static final int residentshield_1 = 2131165844;
	public static final int residentshield_100 = 2131165845;
	public static final int residentshield_20 = 2131165846;
	public static final int residentshield_5 = 2131165847;
	public static final int residentshield_50 = 2131165848;
	public static final int residentshield_55 = 2131165849;
	public static final int residentshield_56 = 2131165850;
	public static final int residentshield_57 = 2131165851;
	public static final int residentshield_85 = 2131165852;
	public static final int residentshield_91 = 2131165853;
	public static final int resource_not_found = 2131165854;
	public static final int result_text = 2131165855;
	public static final int secureSearchState = 2131165856;
	/**
	 * setting_device_cannot_loaded, a blank final at 2131165857, and the other setting_ names sort
	 * before settings at 2131165861 because '_' is below 's'.
	 */
	public static final int setting_device_cannot_loaded;
	public static final int setting_notification_off = 2131165858;
	public static final int setting_notification_on = 2131165859;
	public static final int setting_saving = 2131165860;
	public static final int settings = 2131165861;
	public static final int settings_device_btn_cancel = 2131165862;
	public static final int settings_device_btn_remove = 2131165863;
	public static final int settings_device_cancel = 2131165864;
	public static final int settings_device_name = 2131165865;
	/**
	 * Inside the settings_ group the static block supplies settings_device_name_empty at
	 * 2131165866, settings_edit_device_fails at 2131165872 and settings_title at 2131165875; the
	 * other values from 2131165862 to 2131165874 are set here.
	 */
	public static final int settings_device_name_empty;
	public static final int settings_device_remove = 2131165867;
	public static final int settings_device_remove_subtitle = 2131165868;
	public static final int settings_device_remove_title = 2131165869;
	public static final int settings_device_save = 2131165870;
	public static final int settings_device_type = 2131165871;
	public static final int settings_edit_device_fails;
	public static final int settings_status_update = 2131165873;
	public static final int settings_subtitle_device = 2131165874;
	public static final int settings_title;
	public static final int share_dialog_body = 2131165876;
	public static final int share_dialog_rate_button = 2131165877;
	public static final int share_dialog_title = 2131165878;
	/**
	 * share_using is a blank final at 2131165879, after the share_dialog_ names at 2131165876 to
	 * 2131165878 and before the sharing_ names starting at 2131165880.
	 */
	public static final int share_using;
	public static final int sharing_btn_later = 2131165880;
	public static final int sharing_btn_no_thanks = 2131165881;
	public static final int sharing_btn_now = 2131165882;
	public static final int sharing_text = 2131165883;
	public static final int sharing_title = 2131165884;
	public static final int show_password = 2131165885;
	public static final int siteSafetyState = 2131165886;
	public static final int smsScannerState = 2131165887;
	/**
	 * sms_invitation_message, a blank final at 2131165888, follows smsScannerState at 2131165887
	 * since 'S' sorts below '_'.
	 */
	public static final int sms_invitation_message;
	public static final int span_mark_1 = 2131165889;
	public static final int span_mark_2 = 2131165890;
	public static final int speedupState = 2131165891;
	public static final int speedupState_0 = 2131165892;
	public static final int speedupState_1 = 2131165893;
	public static final int speedupState_2 = 2131165894;
	public static final int speedupState_pattern = 2131165895;
	/**
	 * status_bar_notification_info_overflow holds 2131165233, the value just after the common_ run
	 * ends at 2131165232, not a main-run value; storageState at 2131165896 follows
	 * speedupState_pattern at 2131165895 directly.
	 */
	public static final int status_bar_notification_info_overflow = 2131165233;
	public static final int storageState = 2131165896;
	/**
	 * store_picture_message and store_picture_title carry the two largest values in the class,
	 * 2131166001 and 2131166002.
	 */
	public static final int store_picture_message = 2131166001;
	public static final int store_picture_title = 2131166002;
	/**
	 * support_body_desktop at 2131165897 and support_body_mobile at 2131165980 are in different
	 * runs; the main run steps from support_body_desktop to support_header_desktop at 2131165898.
	 */
	public static final int support_body_desktop = 2131165897;
	public static final int support_body_mobile = 2131165980;
	public static final int support_header_desktop = 2131165898;
	public static final int support_header_mobile = 2131165899;
	public static final int taskKillerState = 2131165900;
	public static final int testing = 2131165901;
	public static final int text_view = 2131165902;
	public static final int threatsState = 2131165903;
	/**
	 * threats_found and tile_anti_theft are blank finals at 2131165904 and 2131165905, between
	 * threatsState at 2131165903 and the next tile_ name at 2131165906.
	 */
	public static final int threats_found;
	public static final int tile_anti_theft;
	public static final int tile_hma = 2131165906;
	public static final int tile_performance = 2131165907;
	public static final int tile_privacy = 2131165908;
	public static final int tile_privacy_and_identity = 2131165909;
	public static final int tile_protection = 2131165910;
	public static final int tile_support = 2131165911;
	public static final int tile_webtuneup = 2131165912;
	public static final int title_About_preference = 2131165913;
	public static final int title_help_preference = 2131165914;
	/**
	 * toast_no_cancel_txt and the six tutorial_ title and description names are blank finals at
	 * 2131165915 to 2131165921; tutorial_next and tutorial_skip keep 2131165922 and 2131165923
	 * here.
	 */
	public static final int toast_no_cancel_txt;
	public static final int tutorial_1_desc;
	public static final int tutorial_1_title;
	public static final int tutorial_2_desc;
	public static final int tutorial_2_title;
	public static final int tutorial_3_desc;
	public static final int tutorial_3_title;
	public static final int tutorial_next = 2131165922;
	public static final int tutorial_skip = 2131165923;
	public static final int txt_btn_login = 2131165924;
	public static final int txt_desc_login = 2131165925;
	public static final int undo = 2131165926;
	/**
	 * The units_ names are in letter order, B, EB, GB, KB, MB, PB, TB, on 2131165927 to
	 * 2131165933, so their values do not rise with unit size; units_KB is 2131165930, above
	 * units_GB at 2131165929.
	 */
	public static final int units_B = 2131165927;
	public static final int units_EB = 2131165928;
	public static final int units_GB = 2131165929;
	public static final int units_KB = 2131165930;
	public static final int units_MB = 2131165931;
	public static final int units_PB = 2131165932;
	public static final int units_TB = 2131165933;
	public static final int unknown = 2131165934;
	/**
	 * The update_ suffixes run _0, _100, _48, _49, _55, _84, _93 on 2131165935 to 2131165941.
	 */
	public static final int update_0 = 2131165935;
	public static final int update_100 = 2131165936;
	public static final int update_48 = 2131165937;
	public static final int update_49 = 2131165938;
	public static final int update_55 = 2131165939;
	public static final int update_84 = 2131165940;
	public static final int update_93 = 2131165941;
	public static final int updating_device = 2131165942;
	public static final int upgrade = 2131165943;
	public static final int upgrade_dialog_close_button = 2131165944;
	public static final int upgrade_dialog_downgrade_message = 2131165945;
	public static final int upgrade_dialog_downgrade_negative_button = 2131165946;
	public static final int upgrade_dialog_downgrade_positive_button = 2131165947;
	public static final int upgrade_dialog_pro_upgrade_message = 2131165948;
	public static final int upgrade_dialog_title = 2131165949;
	public static final int upgrade_notification_licence_free = 2131165950;
	public static final int upgrade_notification_licence_pro = 2131165951;
	public static final int upgrade_notification_trail_extended = 2131165952;
	/**
	 * virusDefinitionMacState at 2131165953 precedes virusDefinitionState at 2131165954 because
	 * 'M' is below 'S'.
	 */
	public static final int virusDefinitionMacState = 2131165953;
	public static final int virusDefinitionState = 2131165954;
	public static final int waiting_dialog_sending_request = 2131165955;
	public static final int webScannerState = 2131165956;
	public static final int webshield = 2131165957;
	/**
	 * The five webtuneup_ names are blank finals at 2131165958 to 2131165962, directly after
	 * webshield at 2131165957.
	 */
	public static final int webtuneup_disabled;
	public static final int webtuneup_enabled;
	public static final int webtuneup_incompatible;
	public static final int webtuneup_incompatible_with_default;
	public static final int webtuneup_notinstalled;
	public static final int wrong_account_credentials = 2131165963;
	public static final int wrong_pin;
	public static final int wtu_status_disabled;
	public static final int wtu_status_enabled;
	public static final int wtu_status_not_activated;
	public static final int your_license_has_been_activated_ = 2131165968;
	public static final int zen_create_account = 2131165969;
	public static final int zen_create_account_password = 2131165970;
	public static final int zen_email = 2131165971;
	public static final int zen_log_in = 2131165972;
	/**
	 * zen_login_password at 2131165973 closes the main run; the next value, 2131165974, is
	 * date_tag_days_ago from the short run.
	 */
	public static final int zen_login_password = 2131165973;

	// These identifiers are assigned at class initialization, so they are not compile-time constants.
	static {
		// Statements follow declaration order, so a value can be matched to its name by position;
		// none reads another field, so reordering them changes nothing, but removing one, or
		// assigning a field twice, stops the class from compiling.
		about_share_body = 2131165238;
		about_share_subject = 2131165239;
		action_bar_location_suffix = 2131165242;
		action_button_lock = 2131165244;
		action_button_unlock = 2131165246;
		action_cancelled = 2131165247;
		action_cancelled_fail = 2131165248;
		action_goto_av = 2131165249;
		action_goto_cleaner = 2131165250;
		action_not_completed = 2131165252;
		actions_subtitle_inprogress = 2131165253;
		actions_subtitle_pending = 2131165254;
		// The jump from 2131165254 to 2131165265 is filled by initialized declarations above, the
		// activation_ and add_device_ names at 2131165255 to 2131165264.
		add_device_title = 2131165265;
		// These thirteen consecutive statements cover 2131165284 to 2131165297 with 2131165295
		// left out, because anti_theft_shouting carries that value in its declaration.
		anti_Theft_State_bad = 2131165284;
		anti_Theft_State_ok = 2131165285;
		anti_theft_locate_failed = 2131165286;
		anti_theft_locate_success = 2131165287;
		anti_theft_location_not_found = 2131165288;
		anti_theft_lock_failed = 2131165289;
		anti_theft_lock_success = 2131165290;
		anti_theft_request_cancelled = 2131165291;
		anti_theft_request_failed = 2131165292;
		anti_theft_shout_failed = 2131165293;
		anti_theft_shout_success = 2131165294;
		anti_theft_unlock_failed = 2131165296;
		anti_theft_unlock_success = 2131165297;
		app_name_free = 2131165324;
		app_name_pro = 2131165325;
		application_installed = 2131165330;
		application_not_installed = 2131165331;
		authentication_failure = 2131165332;
		// cancel at 2131165355 stands alone here; cancel_invite at 2131165356, next to it by name,
		// is a compile-time constant declared above.
		cancel = 2131165355;
		// date_format and the four date_tag_ values run 2131165367 to 2131165371 without a gap,
		// because date_tag_days_ago takes its value from the short run.
		date_format = 2131165367;
		date_tag_more_than_a_month = 2131165368;
		date_tag_never = 2131165369;
		date_tag_today = 2131165370;
		date_tag_yesterday = 2131165371;
		detail_suggest_app = 2131165373;
		detail_suggest_dlg_header = 2131165374;
		detail_suggest_message = 2131165375;
		detail_suggest_message_hma = 2131165376;
		detail_suggest_message_performance = 2131165377;
		detail_suggest_message_privacy = 2131165378;
		detail_suggest_message_protection = 2131165379;
		details_device_cannot_loaded = 2131165380;
		// A value changed in this block reaches every reading class at run time without
		// recompiling it, unlike the initialized fields above, whose numbers are compiled into
		// their readers.
		device_action_add = 2131165382;
		device_lock = 2131165383;
		device_option_btn_cancel = 2131165384;
		device_option_btn_ok = 2131165385;
		device_option_device_not_found = 2131165386;
		device_option_remove = 2131165387;
		device_option_remove_title = 2131165388;
		device_option_removing_conflict = 2131165389;
		device_option_removing_fails = 2131165391;
		device_option_rename = 2131165392;
		device_option_rename_empty = 2131165393;
		device_option_rename_title = 2131165394;
		device_option_renaming_fails = 2131165396;
		device_pending = 2131165398;
		device_shouting = 2131165399;
		device_this_device = 2131165400;
		device_unlock = 2131165407;
		// The dialog_button_ values 2131165420 to 2131165425 are contiguous; the dialog_title_
		// statements below skip 2131165447, held by dialog_title_get_devices above.
		dialog_button_authenticate = 2131165420;
		dialog_button_locate = 2131165421;
		dialog_button_lock = 2131165422;
		dialog_button_shout = 2131165423;
		dialog_button_shout_2 = 2131165424;
		dialog_button_unlock = 2131165425;
		dialog_emailsent_close = 2131165428;
		dialog_title_authenticate = 2131165446;
		dialog_title_locate = 2131165448;
		dialog_title_lock = 2131165449;
		dialog_title_shout = 2131165450;
		dialog_title_unlock = 2131165451;
		// download_from_google_play at 2131165457 is the only static-block value between
		// 2131165452 and 2131165477.
		download_from_google_play = 2131165457;
		// error_msg_noInternet, eula_links and first_scan_never sit at 2131165478, 2131165484 and
		// 2131165505, each between initialized neighbours.
		error_msg_noInternet = 2131165478;
		eula_links = 2131165484;
		first_scan_never = 2131165505;
		global_Cleaner_State_daily = 2131165521;
		global_Cleaner_State_never = 2131165522;
		global_Cleaner_State_weekly = 2131165523;
		help_about_desc = 2131165529;
		help_about_title = 2131165530;
		help_contact_desc = 2131165531;
		help_contact_title = 2131165532;
		help_fails_ticket = 2131165533;
		help_faq_desc = 2131165534;
		help_faq_title = 2131165535;
		help_title = 2131165538;
		help_youtube_desc = 2131165539;
		help_youtube_title = 2131165540;
		last_mac_av_scan = 2131165567;
		// login_email_invalid and login_header, at 2131165589 and 2131165592, are three apart
		// because two initialized login_ names hold 2131165590 and 2131165591.
		login_email_invalid = 2131165589;
		login_header = 2131165592;
		maintenanceState_date_pattern = 2131165615;
		menu_option_help = 2131165627;
		menu_option_settings = 2131165632;
		messages_title = 2131165635;
		msg_cancellation_fails = 2131165639;
		msg_invitation_by_sms_fails = 2131165645;
		msg_invitation_fails = 2131165646;
		msg_invitation_resend = 2131165647;
		msg_invitation_rsend_fails = 2131165648;
		msg_no_notifications = 2131165649;
		msg_updating_fails = 2131165652;
		network_update_notification = 2131165665;
		no_app_store_available = 2131165666;
		no_threats = 2131165672;
		// The notification_ statements cover every value from 2131165673 to 2131165694 in a row;
		// the initialized notification_ names that interleave with them by name hold values in the
		// short run, so they leave no gap here.
		notification_action_completed = 2131165673;
		notification_added = 2131165674;
		notification_added_new_device = 2131165675;
		notification_android_av_antitheft_disabled = 2131165676;
		notification_android_av_antitheft_enabled = 2131165677;
		notification_av_antispy_disabled = 2131165678;
		notification_av_antivirus_disabled = 2131165679;
		notification_av_firewall_disabled = 2131165680;
		notification_av_idp_disabled = 2131165681;
		notification_av_residentshield_disabled = 2131165682;
		notification_av_update_disabled = 2131165683;
		notification_data_threshold = 2131165684;
		notification_header = 2131165685;
		notification_maintenance_completed_issues = 2131165686;
		notification_maintenance_completed_no_issues = 2131165687;
		notification_not_protected = 2131165688;
		notification_removed = 2131165689;
		notification_scan_completed = 2131165690;
		notification_scan_completed_threats = 2131165691;
		notification_scan_not_done = 2131165692;
		notification_tu_oneclick_more_14_days = 2131165693;
		notification_tu_oneclick_not_run = 2131165694;
		ok = 2131165695;
		// This one value, 2131165791, lies between two initialized pc_ declarations at 2131165790
		// and 2131165792.
		pc_hma_full_description = 2131165791;
		pending_device = 2131165803;
		pending_invitation = 2131165804;
		pro = 2131165816;
		product_overview = 2131165817;
		rate_us_dialog_later = 2131165830;
		rate_us_dialog_no_thanks = 2131165831;
		// These four values, 2131165994 to 2131165997, come from the higher run rather than the
		// main run, so the static block does not track a single sequence; its order follows names
		// alone.
		rate_us_key_message_section = 2131165994;
		rate_us_key_successfully_located = 2131165995;
		rate_us_key_successfully_maintenance = 2131165996;
		rate_us_key_tap_notification = 2131165997;
		setting_device_cannot_loaded = 2131165857;
		settings_device_name_empty = 2131165866;
		settings_edit_device_fails = 2131165872;
		settings_title = 2131165875;
		share_using = 2131165879;
		sms_invitation_message = 2131165888;
		threats_found = 2131165904;
		tile_anti_theft = 2131165905;
		toast_no_cancel_txt = 2131165915;
		tutorial_1_desc = 2131165916;
		tutorial_1_title = 2131165917;
		tutorial_2_desc = 2131165918;
		tutorial_2_title = 2131165919;
		tutorial_3_desc = 2131165920;
		tutorial_3_title = 2131165921;
		// The webtuneup_ values end at 2131165962; 2131165963 is wrong_account_credentials
		// declared above, and wrong_pin and the wtu_status_ names then take 2131165964 to
		// 2131165967.
		webtuneup_disabled = 2131165958;
		webtuneup_enabled = 2131165959;
		webtuneup_incompatible = 2131165960;
		webtuneup_incompatible_with_default = 2131165961;
		webtuneup_notinstalled = 2131165962;
		wrong_pin = 2131165964;
		wtu_status_disabled = 2131165965;
		wtu_status_enabled = 2131165966;
		// wtu_status_not_activated, at 2131165967, is the last assignment; once this block
		// completes the class counts as initialized, and no code in the class assigns these fields
		// again.
		wtu_status_not_activated = 2131165967;
	}
}
