/*
 * Gives int constants to view ids and related names for the UI package, as a final class of public
 * static final fields with no methods or state. Most fields are inline literals and so
 * compile-time constants. A large group are blank finals set once each in the static block, which
 * runs on the first read of any of them. Values of both kinds interleave in one range with gaps,
 * and some names also appear in the layout class with other numbers, so a field must be taken from
 * this class by name, not worked out from a neighbour.
 */
package com.ixvozo.ui.general;

public final class ViewIdResources {
	/**
	 * Starts a gapless run of eleven values, 2131689911 through 2131689921, spread over action0,
	 * status_bar_latest_event_content, media_actions, action_divider, line1, time, chronometer,
	 * text2, line3, info and end_padder. Declaration order here follows the names, not the values.
	 */
	public final static int action0 = 2131689911;
	/**
	 * Blank final assigned 2131689701 in the static block, so it is not a constant expression: it
	 * cannot label a switch case, and reading it triggers class initialization.
	 */
	public final static int actionBarUpButton;
	public final static int action_bar = 2131689578;
	/**
	 * Part of a gapless run from 2131689472 to 2131689495. The run mixes inline fields with the
	 * static-assigned toolbar_nav_button at 2131689494.
	 */
	public final static int action_bar_activity_content = 2131689472;
	public final static int action_bar_container = 2131689577;
	/**
	 * Values here do not follow the alphabetical field order: action_bar_root 2131689573,
	 * action_mode_bar_stub 2131689574, action_mode_bar 2131689575, decor_content_parent
	 * 2131689576, action_bar_container 2131689577, action_bar 2131689578.
	 */
	public final static int action_bar_root = 2131689573;
	public final static int action_bar_spinner = 2131689473;
	public final static int action_bar_subtitle = 2131689550;
	public final static int action_bar_title = 2131689549;
	public final static int action_context_bar = 2131689579;
	public final static int action_divider = 2131689914;
	public final static int action_menu_divider = 2131689474;
	public final static int action_menu_presenter = 2131689475;
	public final static int action_mode_bar = 2131689575;
	public final static int action_mode_bar_stub = 2131689574;
	public final static int action_mode_close_button = 2131689551;
	public final static int activation_screen_content = 2131689603;
	public final static int activity_chooser_view_content = 2131689552;
	public final static int ad_bg = 2131689880;
	public final static int ad_border_layout = 2131689878;
	public final static int ad_data_container = 2131689879;
	public final static int adjust_height = 2131689535;
	public final static int adjust_width = 2131689536;
	public final static int adsRemoveView;
	/**
	 * Sits inside a contiguous block running from parentPanel (2131689559) to radio (2131689572),
	 * which also holds topPanel, title_template, contentPanel, scrollView, customPanel and
	 * buttonPanel.
	 */
	public final static int alertTitle = 2131689562;
	public final static int always = 2131689540;
	public final static int app_card_view = 2131689659;
	public final static int app_wall_action_button = 2131689657;
	public final static int app_wall_ad_image = 2131689653;
	public final static int app_wall_app_choice_image = 2131689654;
	public final static int app_wall_app_choice_text = 2131689655;
	/**
	 * app_wall_button_1 through app_wall_button_10 run from 2131689640 to 2131689649, so for the
	 * ten shown, button n is 2131689640 + (n - 1); for example button_7 is 2131689646. Nothing in
	 * the class enforces this, and the names sort 1, 10, 2 rather than numerically.
	 */
	public final static int app_wall_button_1 = 2131689640;
	public final static int app_wall_button_10 = 2131689649;
	public final static int app_wall_button_2 = 2131689641;
	public final static int app_wall_button_3 = 2131689642;
	public final static int app_wall_button_4 = 2131689643;
	public final static int app_wall_button_5 = 2131689644;
	public final static int app_wall_button_6 = 2131689645;
	public final static int app_wall_button_7 = 2131689646;
	public final static int app_wall_button_8 = 2131689647;
	public final static int app_wall_button_9 = 2131689648;
	public final static int app_wall_image_container = 2131689660;
	public final static int app_wall_upper_container = 2131689652;
	public final static int app_wall_view = 2131689651;
	public final static int auto_focus = 2131689476;
	public final static int banner;
	public final static int barcode_image_view = 2131689682;
	public final static int beginning = 2131689533;
	public final static int block_image = 2131689825;
	public final static int body = 2131689635;
	public final static int bottom_layout_container = 2131689604;
	public final static int btn_ok = 2131689832;
	public final static int btn_scan_qr = 2131689831;
	/**
	 * Static-assigned. buttonAboutMoveApps 2131689593, socialPanelView 2131689594 and
	 * imageViewAboutAppIcon 2131689595 come just before inline scrollViewAbout 2131689596. The
	 * static content, textViewAboutVersion and the three hyperlink fields then continue through
	 * 2131689601.
	 */
	public final static int buttonAboutMoveApps;
	public final static int buttonJoin;
	public final static int buttonLike;
	public final static int buttonLogin;
	public final static int buttonNo = 2131689636;
	public final static int buttonOk;
	public final static int buttonPanel = 2131689568;
	public final static int buttonRate;
	public final static int buttonShare;
	public final static int buttonShowPassword;
	public final static int buttonUpgrade = 2131689637;
	public final static int button_activation = 2131689607;
	public final static int button_activation_container = 2131689606;
	public final static int button_call_to_action = 2131689882;
	public final static int buttonsLayout = 2131689961;
	public final static int cancel_action = 2131689698;
	/**
	 * Belongs to a static-assigned cluster: formTitle 2131689900, this field 2131689901,
	 * editTextEmailErrorText 2131689902, editTextPassword 2131689903, buttonShowPassword
	 * 2131689904, editTextPasswordErrorText 2131689905, textViewForgotPassword 2131689906,
	 * buttonLogin 2131689907.
	 */
	public final static int changeFormLink;
	public final static int check;
	public final static int checkbox = 2131689570;
	public final static int chronometer = 2131689917;
	public final static int collapseActionView = 2131689541;
	public final static int content;
	public final static int contentPanel = 2131689563;
	public final static int contentPlaceHolder;
	public final static int contents_supplement_text_view = 2131689692;
	public final static int contents_text_view = 2131689691;
	public final static int custom = 2131689567;
	public final static int customPanel = 2131689566;
	/**
	 * The three custom_r_notification fields are declared icon, text, title but valued 2131689704,
	 * 2131689706 and 2131689705, so title sits between icon and text numerically.
	 */
	public final static int custom_r_notification_icon;
	public final static int custom_r_notification_text;
	public final static int custom_r_notification_title;
	public final static int dashboard = 2131689713;
	public final static int dashboardButton;
	public final static int dashboardPlaceHolder;
	public final static int dashboard_gauge;
	public final static int dashboard_layout = 2131689717;
	public final static int dashboradViewContainer;
	public final static int datePicker = 2131689719;
	public final static int decode = 2131689477;
	public final static int decode_failed = 2131689478;
	public final static int decode_succeeded = 2131689479;
	public final static int decor_content_parent = 2131689576;
	public final static int default_activity_button = 2131689555;
	public final static int disableHome = 2131689500;
	public final static int drawer;
	public final static int drawer_listView_main;
	public final static int drawer_menu_item_button;
	public final static int drawer_menu_item_divider;
	public final static int dualPaneLayout;
	public final static int dummy_view_left = 2131689666;
	public final static int dummy_view_right = 2131689667;
	public final static int dynamic_ads_manager_admob = 2131689480;
	public final static int dynamic_ads_manager_avg = 2131689481;
	public final static int dynamic_ads_manager_facebook = 2131689482;
	/**
	 * Set to 2131689834, well apart from the other form fields near 2131689900; names that sit
	 * side by side need not have values that do.
	 */
	public final static int editTextEmail;
	public final static int editTextEmailErrorText;
	public final static int editTextPassword;
	public final static int editTextPasswordErrorText;
	public final static int editTextPin;
	public final static int edit_code = 2131689830;
	public final static int edit_query = 2131689580;
	public final static int end = 2131689517;
	public final static int end_padder = 2131689921;
	public final static int expand_activities_button = 2131689553;
	public final static int expanded_menu = 2131689569;
	public final static int feature_text = 2131689951;
	public final static int filteringBar = 2131689873;
	public final static int formTitle;
	/**
	 * Each label and view pair differs by one, label first: format 2131689683/2131689684, type
	 * 2131689685/2131689686, time 2131689687/2131689688, meta 2131689689/2131689690.
	 */
	public final static int format_text_view = 2131689684;
	public final static int format_text_view_label = 2131689683;
	/**
	 * Static-assigned 2131689810. With tool_bar 2131689809, drawer 2131689811 and
	 * navigationPlaceHolder 2131689812, it comes just before inline tabs_navigation 2131689813 and
	 * left_content 2131689814.
	 */
	public final static int fragmentContainer;
	public final static int fragment_content = 2131689818;
	public final static int fragment_footer = 2131689817;
	public final static int fragment_list = 2131689816;
	public final static int fragment_scan = 2131689815;
	public final static int fragment_sub_title_text = 2131689840;
	public final static int fragment_title_text = 2131689842;
	public final static int fullScreenLayout;
	public final static int gauge = 2131689631;
	public final static int gauge_icon;
	public final static int home = 2131689483;
	public final static int homeAsUp = 2131689501;
	public final static int icon = 2131689557;
	public final static int ifRoom = 2131689542;
	public final static int image = 2131689554;
	public final static int imageViewAboutAppIcon;
	public final static int imageViewCancelAppWall = 2131689663;
	public final static int imageViewGift = 2131689662;
	public final static int imageViewPromotionOptions = 2131689935;
	public final static int info = 2131689920;
	public final static int item_icon;
	public final static int item_subtitle;
	public final static int item_title;
	public final static int item_touch_helper_previous_elevation = 2131689484;
	public final static int landingGaugeHolder = 2131689872;
	public final static int launch_product_query = 2131689485;
	public final static int layoutBullets;
	public final static int left_content = 2131689814;
	public final static int line1 = 2131689915;
	public final static int line3 = 2131689919;
	public final static int list;
	public final static int listContainer = 2131689876;
	public final static int listHeaderPlaceholder = 2131689875;
	/**
	 * listItem1, listItem2 and listItem3 are 2131689710, 2131689711 and 2131689712, one apart and
	 * all set in the static block.
	 */
	public final static int listItem1;
	public final static int listItem2;
	public final static int listItem3;
	public final static int listMode = 2131689497;
	public final static int listViewPromotionAreaPromotions = 2131689937;
	public final static int list_item = 2131689556;
	public final static int list_seperator;
	public final static int ll_content = 2131689843;
	public final static int ll_footer = 2131689930;
	public final static int ll_header;
	public final static int ll_selection;
	public final static int ll_texts = 2131689949;
	public final static int loginBulletsLayout;
	public final static int logo_avg = 2131689962;
	public final static int mailIconUA = 2131689908;
	public final static int media_actions = 2131689913;
	public final static int meta_text_view = 2131689690;
	public final static int meta_text_view_label = 2131689689;
	public final static int middle = 2131689534;
	public final static int middle_part;
	public final static int moreAppsWebView;
	public final static int multiply = 2131689523;
	public final static int nativeAdsMenu = 2131689881;
	public final static int navigationPlaceHolder;
	public final static int never = 2131689543;
	public final static int none = 2131689502;
	public final static int normal = 2131689498;
	public final static int on_boarding_layout = 2131689922;
	public final static int outer_circle;
	public final static int overlay_main_layout = 2131689927;
	public final static int overlay_web_view = 2131689928;
	public final static int page_indicator = 2131689924;
	public final static int pager = 2131689923;
	public final static int parentPanel = 2131689559;
	public final static int passwordIconUA = 2131689909;
	public final static int preview_view = 2131689679;
	public final static int progress = 2131689629;
	public final static int progressBarParentLayout = 2131689638;
	public final static int progressContainer = 2131689874;
	public final static int progress_bar_runner1 = 2131689639;
	public final static int progress_circular = 2131689486;
	public final static int progress_horizontal = 2131689487;
	public final static int progress_layout_message = 2131689865;
	public final static int progress_layout_progressbar = 2131689864;
	public final static int quit = 2131689488;
	public final static int radio = 2131689572;
	public final static int radioButton = 2131689794;
	/**
	 * Continues straight after app_wall_button_10 (2131689649), with app_wall_view following at
	 * 2131689651.
	 */
	public final static int recycler_view = 2131689650;
	public final static int restart_preview = 2131689489;
	public final static int result_button_view = 2131689693;
	public final static int result_view = 2131689681;
	public final static int return_scan_result = 2131689490;
	public final static int rootDialogLayout = 2131689939;
	public final static int root_layout;
	public final static int screen = 2131689524;
	public final static int scrollView = 2131689564;
	public final static int scrollViewAbout = 2131689596;
	/**
	 * The search_* fields and submit_area fill 2131689581 to 2131689591 without a gap, in an order
	 * unlike their names: search_close_btn is 2131689588, submit_area 2131689589 and search_go_btn
	 * 2131689590.
	 */
	public final static int search_badge = 2131689582;
	public final static int search_bar = 2131689581;
	public final static int search_book_contents_failed = 2131689491;
	public final static int search_book_contents_succeeded = 2131689492;
	public final static int search_button = 2131689583;
	public final static int search_close_btn = 2131689588;
	public final static int search_edit_frame = 2131689584;
	public final static int search_go_btn = 2131689590;
	public final static int search_mag_icon = 2131689585;
	public final static int search_plate = 2131689586;
	public final static int search_src_text = 2131689587;
	public final static int search_voice_btn = 2131689591;
	public final static int select_dialog_listview = 2131689592;
	public final static int separator = 2131689633;
	public final static int settings_list_item_layout = 2131689945;
	public final static int shortcut = 2131689571;
	public final static int showCustom = 2131689503;
	public final static int showHome = 2131689504;
	public final static int showTitle = 2131689505;
	public final static int simple_r_notification_layout;
	public final static int sliding_tabs = 2131689664;
	public final static int socialPanelView;
	public final static int split_action_bar = 2131689493;
	public final static int src_atop = 2131689525;
	public final static int src_in = 2131689526;
	public final static int src_over = 2131689527;
	public final static int status_bar_latest_event_content = 2131689912;
	public final static int status_view = 2131689694;
	/**
	 * subTitle (inline, 2131689634) and subtitle (static, 2131689708) differ only in letter case.
	 * Java treats them as separate fields, so a slip in case still compiles and yields the other
	 * id.
	 */
	public final static int subTitle = 2131689634;
	public final static int submit_area = 2131689589;
	public final static int subtitle;
	public final static int summary;
	public final static int tabMode = 2131689499;
	public final static int tabhost = 2131689548;
	public final static int tabs_navigation = 2131689813;
	public final static int text;
	public final static int text_dialog = 2131689786;
	public final static int text2 = 2131689918;
	public final static int textSpacerNoButtons = 2131689565;
	public final static int textView = 2131689793;
	public final static int textViewAboutVersion;
	public final static int textViewAppWallDescription = 2131689658;
	public final static int textViewAppWallTitle = 2131689656;
	public final static int textViewBullet;
	public final static int textViewDialogBody;
	public final static int textViewForgotPassword;
	public final static int textViewHeader = 2131689877;
	public final static int textViewLeaveNetwork;
	public final static int textViewMail;
	public final static int textViewMessage;
	public final static int textViewPrivacyHyperlink;
	public final static int textViewPromotionAreaTitle = 2131689936;
	public final static int textViewPromotionOptionText = 2131689938;
	/**
	 * The promotion fields run from 2131689933 to 2131689938, with tv_trial_state 2131689931 and
	 * tv_upgrade 2131689932 just before them.
	 */
	public final static int textViewPromotionPercentage = 2131689933;
	public final static int textViewPromotionText = 2131689934;
	public final static int textViewSourceLicHyperlink;
	public final static int textViewStatus;
	public final static int textViewTermsHyperlink;
	public final static int textViewTitle;
	public final static int textViewZenConnectedTitle = 2131689887;
	public final static int text_terms_and_privacy_hyperlink = 2131689605;
	public final static int time = 2131689916;
	public final static int time_text_view = 2131689688;
	public final static int time_text_view_label = 2131689687;
	/**
	 * Static-assigned 2131689558, one of the few static values in the low inline range, right
	 * after list_item 2131689556 and icon 2131689557.
	 */
	public final static int title;
	public final static int title_separator = 2131689841;
	public final static int title_template = 2131689561;
	/**
	 * The layout class has a field of the same name holding 2130903206; qualifying with this class
	 * gives 2131689809 instead.
	 */
	public final static int tool_bar;
	public final static int toolbar_nav_button;
	public final static int topPanel = 2131689560;
	public final static int tv_current_license = 2131689826;
	public final static int tv_enter_manually = 2131689829;
	public final static int tv_or = 2131689828;
	public final static int tv_scan_qr = 2131689827;
	public final static int tv_text2 = 2131689833;
	public final static int tv_trial_state = 2131689931;
	public final static int tv_upgrade = 2131689932;
	public final static int type_text_view = 2131689686;
	public final static int type_text_view_label = 2131689685;
	public final static int undo = 2131689969;
	public final static int up = 2131689495;
	public final static int upgradeButton;
	public final static int upperHeadLayout;
	public final static int upper_text = 2131689632;
	public final static int useLogo = 2131689506;
	public final static int viewfinder_view = 2131689680;
	public final static int viewpager = 2131689665;
	public final static int withText = 2131689544;
	public final static int wrap_content = 2131689547;

	static {
		// Assignments run in name order, and each blank final appears once; dropping one or
		// assigning one twice stops compilation. The block runs once, on the first access to any
		// of these fields, and reading only inline constants never runs it.
		actionBarUpButton = 2131689701;
		adsRemoveView = 2131689835;
		banner = 2131689819;
		buttonAboutMoveApps = 2131689593;
		buttonJoin = 2131689867;
		buttonLike = 2131689953;
		buttonLogin = 2131689907;
		buttonOk = 2131689889;
		buttonRate = 2131689941;
		buttonShare = 2131689954;
		buttonShowPassword = 2131689904;
		changeFormLink = 2131689901;
		check = 2131689950;
		content = 2131689597;
		contentPlaceHolder = 2131689871;
		custom_r_notification_icon = 2131689704;
		custom_r_notification_text = 2131689706;
		custom_r_notification_title = 2131689705;
		dashboardButton = 2131689709;
		dashboardPlaceHolder = 2131689870;
		dashboard_gauge = 2131689718;
		dashboradViewContainer = 2131689899;
		drawer = 2131689811;
		// drawer_menu_item_divider 2131689973, drawer_menu_item_button 2131689974 and
		// drawer_listView_main 2131689975 are consecutive values, assigned here in descending
		// order.
		drawer_listView_main = 2131689975;
		drawer_menu_item_button = 2131689974;
		drawer_menu_item_divider = 2131689973;
		dualPaneLayout = 2131689869;
		editTextEmail = 2131689834;
		editTextEmailErrorText = 2131689902;
		editTextPassword = 2131689903;
		editTextPasswordErrorText = 2131689905;
		editTextPin = 2131689866;
		formTitle = 2131689900;
		fragmentContainer = 2131689810;
		fullScreenLayout = 2131689868;
		gauge_icon = 2131689844;
		imageViewAboutAppIcon = 2131689595;
		item_icon = 2131689714;
		item_subtitle = 2131689716;
		item_title = 2131689715;
		layoutBullets = 2131689910;
		list = 2131689852;
		listItem1 = 2131689710;
		listItem2 = 2131689711;
		listItem3 = 2131689712;
		list_seperator = 2131689948;
		// Opens a run from 2131689946 to 2131689954 that alternates with inline fields:
		// ll_selection, list_seperator, inline ll_texts 2131689949, check, inline feature_text
		// 2131689951, summary, buttonLike, buttonShare.
		ll_header = 2131689946;
		ll_selection = 2131689947;
		loginBulletsLayout = 2131689884;
		middle_part = 2131689602;
		moreAppsWebView = 2131689898;
		navigationPlaceHolder = 2131689812;
		outer_circle = 2131689845;
		root_layout = 2131689707;
		simple_r_notification_layout = 2131689703;
		socialPanelView = 2131689594;
		subtitle = 2131689708;
		summary = 2131689952;
		text = 2131689630;
		textViewAboutVersion = 2131689598;
		textViewBullet = 2131689886;
		textViewDialogBody = 2131689940;
		textViewForgotPassword = 2131689906;
		textViewLeaveNetwork = 2131689890;
		textViewMail = 2131689888;
		textViewMessage = 2131689929;
		textViewPrivacyHyperlink = 2131689600;
		textViewSourceLicHyperlink = 2131689601;
		textViewStatus = 2131689971;
		textViewTermsHyperlink = 2131689599;
		textViewTitle = 2131689883;
		title = 2131689558;
		tool_bar = 2131689809;
		// Gets 2131689494, which places it inside the low run of inline ids rather than among the
		// other static-assigned values, most of which lie above 2131689590.
		toolbar_nav_button = 2131689494;
		upgradeButton = 2131689702;
		upperHeadLayout = 2131689885;
	}
}
