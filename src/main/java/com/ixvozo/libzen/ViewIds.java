/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance state and no
 * logic. Each field is public, static, final and set from a literal, so Java treats it as a
 * constant variable: it can serve as a switch case label, and javac copies the number into every
 * class that names it. Other code uses the class only by reading its fields, so there is no call
 * order and no shared mutable state to manage. The fields fall into two runs separated by a blank
 * line. Each run is listed by name rather than by value.
 */
package com.ixvozo.libzen;

/**
 * Declared final, so no subclass can add entries or hide these fields. No constructor is written,
 * so Java supplies a public no-argument one. An instance would carry no state of its own, so
 * callers reach every value through the class name.
 */
public final class ViewIds {
    /**
     * Values do not ascend with the listing: this entry is 2131689911 while the next is
     * 2131689578. Finding a name from a value therefore needs a scan over all fields or a
     * separately built map, not a binary search over this order.
     */
    public static final int action0 = 2131689911;
    /**
     * javac inlines the literal into each caller at compile time. A changed value here does not
     * reach a caller's compiled class until that caller is rebuilt too. Reading the field also
     * does not trigger initialization of this class.
     */
    public static final int action_bar = 2131689578;
    public static final int action_bar_activity_content = 2131689472;
    public static final int action_bar_container = 2131689577;
    public static final int action_bar_root = 2131689573;
    public static final int action_bar_spinner = 2131689473;
    public static final int action_bar_subtitle = 2131689550;
    public static final int action_bar_title = 2131689549;
    public static final int action_context_bar = 2131689579;
    public static final int action_divider = 2131689914;
    public static final int action_menu_divider = 2131689474;
    public static final int action_menu_presenter = 2131689475;
    public static final int action_mode_bar = 2131689575;
    public static final int action_mode_bar_stub = 2131689574;
    public static final int action_mode_close_button = 2131689551;
    public static final int activation_screen_content = 2131689603;
    public static final int activity_chooser_view_content = 2131689552;
    public static final int ad_bg = 2131689880;
    public static final int ad_border_layout = 2131689878;
    public static final int ad_data_container = 2131689879;
    public static final int adjust_height = 2131689535;
    public static final int adjust_width = 2131689536;
    public static final int adsRemoveView = 2131689835;
    public static final int alertTitle = 2131689562;
    public static final int always = 2131689540;
    public static final int app_card_view = 2131689659;
    public static final int app_wall_action_button = 2131689657;
    public static final int app_wall_ad_image = 2131689653;
    public static final int app_wall_app_choice_image = 2131689654;
    public static final int app_wall_app_choice_text = 2131689655;
    /**
     * The ten app_wall_button fields take consecutive values, from 2131689640 for _1 to 2131689649
     * for _10, so button n equals 2131689639 + n. Arithmetic from a base like that holds only
     * while every one of the ten literals stays as written, and nothing in the class checks it.
     */
    public static final int app_wall_button_1 = 2131689640;
    /**
     * Sorted by name, _10 sits between _1 and _2, yet its value, 2131689649, is the highest of the
     * ten. Name order and value order differ here.
     */
    public static final int app_wall_button_10 = 2131689649;
    public static final int app_wall_button_2 = 2131689641;
    public static final int app_wall_button_3 = 2131689642;
    public static final int app_wall_button_4 = 2131689643;
    public static final int app_wall_button_5 = 2131689644;
    public static final int app_wall_button_6 = 2131689645;
    public static final int app_wall_button_7 = 2131689646;
    public static final int app_wall_button_8 = 2131689647;
    public static final int app_wall_button_9 = 2131689648;
    public static final int app_wall_image_container = 2131689660;
    public static final int app_wall_upper_container = 2131689652;
    public static final int app_wall_view = 2131689651;
    public static final int auto_focus = 2131689476;
    public static final int banner = 2131689819;
    public static final int barcode_image_view = 2131689682;
    public static final int beginning = 2131689533;
    public static final int block_image = 2131689825;
    public static final int body = 2131689635;
    public static final int bottom = 2131689513;
    public static final int bottom_layout_container = 2131689604;
    /**
     * Because these are constant variables, a switch may use them as case labels. If two labels in
     * one switch resolved to the same number, javac would reject it as a duplicate case. Giving a
     * new field a value already in use can therefore break compilation of such a switch, far from
     * this class.
     */
    public static final int btn_ok = 2131689832;
    /**
     * btn_scan_qr (2131689831) is one below btn_ok (2131689832). Together with edit_code,
     * tv_enter_manually, tv_or, tv_scan_qr, tv_current_license and block_image, it forms a
     * descending run from 2131689832 down to 2131689825 that is spread across the alphabetical
     * listing.
     */
    public static final int btn_scan_qr = 2131689831;
    public static final int buttonAboutMoveApps = 2131689593;
    public static final int buttonBillingUpgrade = 2131689678;
    public static final int buttonClose = 2131689668;
    public static final int buttonJoin = 2131689867;
    public static final int buttonLike = 2131689953;
    public static final int buttonLogin = 2131689907;
    public static final int buttonNo = 2131689636;
    public static final int buttonOk = 2131689889;
    public static final int buttonPanel = 2131689568;
    public static final int buttonRate = 2131689941;
    public static final int buttonShare = 2131689954;
    public static final int buttonShowPassword = 2131689904;
    public static final int buttonUpgrade = 2131689637;
    public static final int button_activation = 2131689607;
    public static final int button_activation_container = 2131689606;
    public static final int button_call_to_action = 2131689882;
    public static final int buttonsLayout = 2131689961;
    public static final int center = 2131689514;
    public static final int center_horizontal = 2131689515;
    public static final int center_vertical = 2131689516;
    public static final int changeFormLink = 2131689901;
    public static final int check = 2131689950;
    public static final int chronometer = 2131689917;
    public static final int clip_horizontal = 2131689528;
    public static final int clip_vertical = 2131689529;
    public static final int cloud_icon = 2131689863;
    public static final int collapseActionView = 2131689541;
    public static final int confirm_dialog_cancel = 2131689789;
    public static final int confirm_dialog_confirm = 2131689790;
    public static final int confirm_dialog_description = 2131689788;
    public static final int confirm_dialog_title = 2131689787;
    /**
     * Every value in the table is far above 127, so two Integer objects boxed from the same
     * constant are not guaranteed to be the same object. Compare boxed copies with equals, or
     * unbox them, rather than using ==.
     */
    public static final int content = 2131689597;
    public static final int contentPanel = 2131689563;
    public static final int contentPlaceHolder = 2131689871;
    public static final int contents_supplement_text_view = 2131689692;
    public static final int contents_text_view = 2131689691;
    public static final int custom = 2131689567;
    public static final int customPanel = 2131689566;
    /**
     * The three custom_r_notification fields hold 2131689704 (icon), 2131689705 (title) and
     * 2131689706 (text). In value order, title comes before text, the reverse of their name order.
     */
    public static final int custom_r_notification_icon = 2131689704;
    public static final int custom_r_notification_text = 2131689706;
    public static final int custom_r_notification_title = 2131689705;
    public static final int dashboard = 2131689713;
    public static final int dashboardButton = 2131689709;
    public static final int dashboardPlaceHolder = 2131689870;
    public static final int dashboard_gauge = 2131689718;
    public static final int dashboard_layout = 2131689717;
    public static final int dashboradViewContainer = 2131689899;
    public static final int datePicker = 2131689719;
    /**
     * decode, decode_failed and decode_succeeded are consecutive at 2131689477, 2131689478 and
     * 2131689479.
     */
    public static final int decode = 2131689477;
    public static final int decode_failed = 2131689478;
    public static final int decode_succeeded = 2131689479;
    public static final int decor_content_parent = 2131689576;
    public static final int default_activity_button = 2131689555;
    public static final int description_layout = 2131689741;
    /**
     * The gap between detail_value_1 (2131689754) and detail_value_2 (2131689757) holds
     * data_title1_txt and data_value1_txt from the second run. The two runs therefore draw on one
     * shared number range, and a value in one run can fall between values of the other.
     */
    public static final int detail_value_1 = 2131689754;
    public static final int detail_value_2 = 2131689757;
    public static final int dialog_descripcion = 2131689792;
    public static final int dialog_title_layout = 2131689800;
    public static final int disableHome = 2131689500;
    public static final int drawer = 2131689811;
    public static final int drawer_listView_main = 2131689975;
    public static final int drawer_menu_item_button = 2131689974;
    public static final int drawer_menu_item_divider = 2131689973;
    public static final int dualPaneLayout = 2131689869;
    /**
     * dummy_view_left (2131689666) and dummy_view_right (2131689667) are adjacent, and buttonClose
     * follows directly at 2131689668.
     */
    public static final int dummy_view_left = 2131689666;
    public static final int dummy_view_right = 2131689667;
    public static final int dynamic_ads_manager_admob = 2131689480;
    public static final int dynamic_ads_manager_avg = 2131689481;
    public static final int dynamic_ads_manager_facebook = 2131689482;
    public static final int editTextEmail = 2131689834;
    public static final int editTextEmailErrorText = 2131689902;
    public static final int editTextPassword = 2131689903;
    public static final int editTextPasswordErrorText = 2131689905;
    public static final int editTextPin = 2131689866;
    public static final int edit_code = 2131689830;
    public static final int edit_query = 2131689580;
    public static final int end = 2131689517;
    public static final int end_padder = 2131689921;
    public static final int enterAlways = 2131689507;
    public static final int enterAlwaysCollapsed = 2131689508;
    /**
     * errorText (2131689848) and error_text (2131689661) are separate fields with different
     * values. Both names compile, so using the wrong one raises no error and simply yields a
     * different number.
     */
    public static final int errorText = 2131689848;
    public static final int error_text = 2131689661;
    public static final int exitUntilCollapsed = 2131689509;
    public static final int expand_activities_button = 2131689553;
    public static final int expanded_menu = 2131689569;
    public static final int feature_text = 2131689951;
    public static final int fill = 2131689530;
    public static final int fill_horizontal = 2131689531;
    public static final int fill_vertical = 2131689518;
    public static final int filteringBar = 2131689873;
    public static final int fixed = 2131689545;
    public static final int formTitle = 2131689900;
    public static final int format_text_view = 2131689684;
    public static final int format_text_view_label = 2131689683;
    public static final int fragmentContainer = 2131689810;
    /**
     * The fragment_ entries rise in the reverse of their name order: fragment_scan is 2131689815,
     * fragment_list 2131689816, fragment_footer 2131689817 and fragment_content 2131689818.
     */
    public static final int fragment_content = 2131689818;
    public static final int fragment_footer = 2131689817;
    public static final int fragment_list = 2131689816;
    public static final int fragment_scan = 2131689815;
    public static final int fragment_sub_title_text = 2131689840;
    public static final int fragment_title_text = 2131689842;
    public static final int fullScreenLayout = 2131689868;
    public static final int gauge_icon = 2131689844;
    public static final int grey_bar = 2131689616;
    public static final int home = 2131689483;
    public static final int homeAsUp = 2131689501;
    public static final int hybrid = 2131689537;
    public static final int icon = 2131689557;
    public static final int icon_layout = 2131689893;
    public static final int ifRoom = 2131689542;
    public static final int image = 2131689554;
    public static final int imageView1 = 2131689778;
    public static final int imageViewAboutAppIcon = 2131689595;
    public static final int imageViewBillingPromotion = 2131689674;
    public static final int imageViewCancelAppWall = 2131689663;
    public static final int imageViewGift = 2131689662;
    public static final int imageViewPromotionOptions = 2131689935;
    public static final int info = 2131689920;
    public static final int invitation_email_header = 2131689610;
    public static final int item_icon = 2131689714;
    public static final int item_subtitle = 2131689716;
    public static final int item_title = 2131689715;
    public static final int item_touch_helper_previous_elevation = 2131689484;
    public static final int landingGaugeHolder = 2131689872;
    public static final int launch_product_query = 2131689485;
    public static final int layoutBullets = 2131689910;
    public static final int layout_buttons = 2131689837;
    public static final int layout_header = 2131689836;
    public static final int layout_invitation_via_email = 2131689609;
    public static final int left = 2131689519;
    public static final int left_content = 2131689814;
    public static final int line1 = 2131689915;
    public static final int line3 = 2131689919;
    public static final int linearLayout = 2131689749;
    public static final int linearLayout1 = 2131689726;
    public static final int linearLayoutContainer1 = 2131689673;
    public static final int linearLayoutContainer2 = 2131689675;
    public static final int linearLayoutContainerParent = 2131689672;
    public static final int list_item = 2131689556;
    public static final int list_seperator = 2131689948;
    public static final int listContainer = 2131689876;
    public static final int listHeaderPlaceholder = 2131689875;
    /**
     * listItem1, listItem2 and listItem3 are consecutive, from 2131689710 to 2131689712, so
     * listItem n equals 2131689709 + n.
     */
    public static final int listItem1 = 2131689710;
    public static final int listItem2 = 2131689711;
    public static final int listItem3 = 2131689712;
    public static final int listMode = 2131689497;
    public static final int listViewBillingOptions = 2131689677;
    public static final int listViewPromotionAreaPromotions = 2131689937;
    public static final int ll_content = 2131689843;
    public static final int ll_footer = 2131689930;
    public static final int ll_header = 2131689946;
    public static final int ll_selection = 2131689947;
    public static final int ll_texts = 2131689949;
    public static final int loadingView = 2131689846;
    public static final int loginBulletsLayout = 2131689884;
    public static final int logo_avg = 2131689962;
    public static final int mailIconUA = 2131689908;
    public static final int media_actions = 2131689913;
    public static final int message_device_desc = 2131689895;
    public static final int meta_text_view = 2131689690;
    public static final int meta_text_view_label = 2131689689;
    public static final int middle = 2131689534;
    public static final int mini = 2131689532;
    public static final int moreAppsWebView = 2131689898;
    public static final int multiply = 2131689523;
    public static final int nativeAdsMenu = 2131689881;
    public static final int never = 2131689543;
    public static final int noapps_title = 2131689851;
    public static final int none = 2131689502;
    public static final int normal = 2131689498;
    public static final int on_boarding_layout = 2131689922;
    public static final int option_icon = 2131689925;
    public static final int option_title = 2131689926;
    public static final int outer_circle = 2131689845;
    public static final int overlay_main_layout = 2131689927;
    public static final int overlay_web_view = 2131689928;
    public static final int page_indicator = 2131689924;
    public static final int pager = 2131689923;
    public static final int parallax = 2131689511;
    public static final int parentPanel = 2131689559;
    public static final int passwordIconUA = 2131689909;
    public static final int pin = 2131689512;
    public static final int preview_view = 2131689679;
    public static final int progress = 2131689629;
    public static final int progressBarParentLayout = 2131689638;
    public static final int progressContainer = 2131689874;
    public static final int progress_bar_runner1 = 2131689639;
    public static final int progress_circular = 2131689486;
    public static final int progress_horizontal = 2131689487;
    public static final int progress_layout_message = 2131689865;
    public static final int progress_layout_progressbar = 2131689864;
    public static final int quit = 2131689488;
    public static final int radio = 2131689572;
    public static final int radioButton = 2131689794;
    public static final int radioButtonBillingOption = 2131689669;
    public static final int recycler_view = 2131689650;
    public static final int restart_preview = 2131689489;
    public static final int result_button_view = 2131689693;
    public static final int result_view = 2131689681;
    public static final int return_scan_result = 2131689490;
    public static final int right = 2131689520;
    public static final int rootDialogLayout = 2131689939;
    public static final int root_layout = 2131689707;
    public static final int row_notifications_txt_layout = 2131689752;
    public static final int satellite = 2131689538;
    public static final int screen = 2131689524;
    public static final int scroll = 2131689510;
    public static final int scrollView = 2131689564;
    public static final int scrollViewAbout = 2131689596;
    public static final int scrollable = 2131689546;
    public static final int search_badge = 2131689582;
    public static final int search_bar = 2131689581;
    /**
     * search_book_contents_failed (2131689491) and search_book_contents_succeeded (2131689492) are
     * adjacent, with failed one below succeeded.
     */
    public static final int search_book_contents_failed = 2131689491;
    public static final int search_book_contents_succeeded = 2131689492;
    public static final int search_button = 2131689583;
    public static final int search_close_btn = 2131689588;
    public static final int search_edit_frame = 2131689584;
    public static final int search_go_btn = 2131689590;
    public static final int search_mag_icon = 2131689585;
    public static final int search_plate = 2131689586;
    public static final int search_src_text = 2131689587;
    public static final int search_voice_btn = 2131689591;
    public static final int select_dialog_listview = 2131689592;
    public static final int settings_list_item_layout = 2131689945;
    public static final int sharing_text = 2131689806;
    public static final int shatring_title = 2131689805;
    public static final int shortcut = 2131689571;
    public static final int showCustom = 2131689503;
    public static final int showHome = 2131689504;
    public static final int showTitle = 2131689505;
    public static final int simple_r_notification_layout = 2131689703;
    public static final int sliding_tabs = 2131689664;
    public static final int snackbar_action = 2131689721;
    public static final int snackbar_text = 2131689720;
    public static final int socialPanelView = 2131689594;
    public static final int split_action_bar = 2131689493;
    public static final int src_atop = 2131689525;
    public static final int src_in = 2131689526;
    public static final int src_over = 2131689527;
    public static final int start = 2131689521;
    public static final int status_bar_latest_event_content = 2131689912;
    public static final int status_view = 2131689694;
    /**
     * step_0 to step_2 are consecutive, so step_n equals 2131689955 + n. For example, step_2 is
     * 2131689955 + 2 = 2131689957.
     */
    public static final int step_0 = 2131689955;
    public static final int step_1 = 2131689956;
    public static final int step_2 = 2131689957;
    public static final int strut = 2131689748;
    /**
     * Java names are case-sensitive, so subTitle here (2131689634) and subtitle two fields below
     * (2131689708) are distinct constants with different values.
     */
    public static final int subTitle = 2131689634;
    public static final int submit_area = 2131689589;
    public static final int subtitle = 2131689708;
    public static final int summary = 2131689952;
    public static final int tabMode = 2131689499;
    public static final int tabhost = 2131689548;
    public static final int tabs_navigation = 2131689813;
    public static final int terrain = 2131689539;
    /**
     * text (2131689630) and text2 (2131689918) are not neighbours in value, unlike the numbered
     * groups elsewhere in the table.
     */
    public static final int text = 2131689630;
    public static final int text2 = 2131689918;
    public static final int textSpacerNoButtons = 2131689565;
    public static final int textView = 2131689793;
    public static final int textViewAboutVersion = 2131689598;
    public static final int textViewAppWallDescription = 2131689658;
    public static final int textViewAppWallTitle = 2131689656;
    public static final int textViewBillingExplanation = 2131689676;
    public static final int textViewBillingOptionSubTitle = 2131689671;
    public static final int textViewBillingOptionTitle = 2131689670;
    public static final int textViewBullet = 2131689886;
    public static final int textViewDialogBody = 2131689940;
    public static final int textViewForgotPassword = 2131689906;
    public static final int textViewHeader = 2131689877;
    public static final int textViewLeaveNetwork = 2131689890;
    public static final int textViewMail = 2131689888;
    public static final int textViewMessage = 2131689929;
    public static final int textViewPrivacyHyperlink = 2131689600;
    public static final int textViewPromotionAreaTitle = 2131689936;
    public static final int textViewPromotionOptionText = 2131689938;
    public static final int textViewPromotionPercentage = 2131689933;
    public static final int textViewPromotionText = 2131689934;
    public static final int textViewSourceLicHyperlink = 2131689601;
    public static final int textViewStatus = 2131689971;
    public static final int textViewTermsHyperlink = 2131689599;
    public static final int textViewTitle = 2131689883;
    public static final int textViewZenConnectedTitle = 2131689887;
    public static final int text_terms_and_privacy_hyperlink = 2131689605;
    public static final int time = 2131689916;
    public static final int time_text_view = 2131689688;
    public static final int time_text_view_label = 2131689687;
    /**
     * title (2131689558) and title_text in the second run (2131689959) are unrelated values
     * despite their shared prefix.
     */
    public static final int title = 2131689558;
    public static final int titleDivider = 2131689803;
    public static final int title_separator = 2131689841;
    public static final int title_template = 2131689561;
    public static final int toolbar_nav_button = 2131689494;
    public static final int top = 2131689522;
    public static final int topPanel = 2131689560;
    public static final int tv_current_license = 2131689826;
    public static final int tv_enter_manually = 2131689829;
    public static final int tv_or = 2131689828;
    public static final int tv_scan_qr = 2131689827;
    public static final int tv_text2 = 2131689833;
    /**
     * tv_trial_state (2131689931) and tv_upgrade (2131689932) are adjacent in both name order and
     * value.
     */
    public static final int tv_trial_state = 2131689931;
    public static final int tv_upgrade = 2131689932;
    public static final int type_text_view = 2131689686;
    public static final int type_text_view_label = 2131689685;
    public static final int undo = 2131689969;
    public static final int up = 2131689495;
    public static final int upperHeadLayout = 2131689885;
    public static final int upper_text = 2131689632;
    public static final int useLogo = 2131689506;
    public static final int view_offset_helper = 2131689496;
    public static final int viewfinder_view = 2131689680;
    public static final int viewpager = 2131689665;
    public static final int webView = 2131689847;
    public static final int withText = 2131689544;
    public static final int wrap_content = 2131689547;

    /**
     * Begins the second run, which restarts name order rather than continuing the first. A new
     * field's name must differ from every field in both runs, since Java rejects two fields of the
     * same name in one class.
     */
    public static final int TextView03 = 2131689774;
    public static final int actionBarUpButton = 2131689701;
    public static final int action_button_layout = 2131689722;
    public static final int action_switch = 2131689771;
    public static final int adddevice_btnsend = 2131689612;
    public static final int adddevice_email = 2131689611;
    public static final int adddevice_list_devicetype = 2131689608;
    public static final int application_description_txt = 2131689744;
    public static final int application_icon = 2131689740;
    public static final int application_name = 2131689891;
    public static final int application_name_txt = 2131689737;
    public static final int application_status_txt = 2131689738;
    public static final int applications_list = 2131689615;
    public static final int background_image = 2131689695;
    public static final int badge = 2131689733;
    public static final int btnAction = 2131689723;
    public static final int btnCancel = 2131689729;
    public static final int btnLogin = 2131689853;
    public static final int btnRemoveDevice = 2131689856;
    public static final int btnResendInvite = 2131689855;
    public static final int button_activate = 2131689618;
    /**
     * button_locate (2131689696) is far from button_lock (2131689735) and button_shout
     * (2131689734). In value order, shout comes just below lock, the reverse of their listed
     * order.
     */
    public static final int button_locate = 2131689696;
    public static final int button_lock = 2131689735;
    public static final int button_shout = 2131689734;
    public static final int cancel_action = 2131689698;
    public static final int checkbox = 2131689570;
    public static final int container = 2131689765;
    /**
     * Each data_title/data_value pair sits on adjacent numbers, with the title one below the
     * value: pair 1 is 2131689755 and 2131689756, pair 2 is 2131689758 and 2131689759, and so on
     * up to 2131689763. The number between pairs 1 and 2, 2131689757, belongs to detail_value_2 in
     * the first run.
     */
    public static final int data_title1_txt = 2131689755;
    public static final int data_title2_txt = 2131689758;
    public static final int data_title3_txt = 2131689760;
    public static final int data_title4_txt = 2131689762;
    public static final int data_value1_txt = 2131689756;
    public static final int data_value2_txt = 2131689759;
    public static final int data_value3_txt = 2131689761;
    public static final int data_value4_txt = 2131689763;
    public static final int description_pending = 2131689854;
    public static final int device_description = 2131689780;
    public static final int device_icon = 2131689627;
    public static final int device_name = 2131689779;
    public static final int device_name_txt = 2131689628;
    public static final int device_option_title = 2131689782;
    public static final int device_region = 2131689626;
    public static final int dialog_icon = 2131689801;
    public static final int dialog_title = 2131689791;
    public static final int edit_password = 2131689784;
    /**
     * et_line1 (2131689799) is one above et_pin_validation (2131689798), so it closes the il_/et_
     * sequence described at il_pin.
     */
    public static final int et_line1 = 2131689799;
    public static final int et_pin = 2131689796;
    public static final int et_pin_validation = 2131689798;
    public static final int field_description_txt = 2131689776;
    public static final int field_txt = 2131689770;
    public static final int field_value_txt = 2131689777;
    public static final int footer_add_device_action = 2131689622;
    /**
     * As with the button pair, frame_shout (2131689838) is one below frame_lock (2131689839), the
     * reverse of their name order.
     */
    public static final int frame_lock = 2131689839;
    public static final int frame_shout = 2131689838;
    public static final int gauge = 2131689631;
    public static final int help_option_description = 2131689850;
    public static final int help_option_title = 2131689849;
    /**
     * The pin fields alternate by value: il_pin 2131689795, et_pin 2131689796, il_pin_validation
     * 2131689797, et_pin_validation 2131689798. Each il_ value is one below its et_ partner.
     */
    public static final int il_pin = 2131689795;
    public static final int il_pin_validation = 2131689797;
    public static final int image_dialog = 2131689808;
    public static final int installed_layout = 2131689736;
    public static final int last_scan_title = 2131689772;
    public static final int linkAction = 2131689724;
    public static final int linkAction_send_sms = 2131689613;
    public static final int linkDownload = 2131689745;
    public static final int linkSuggest = 2131689746;
    public static final int list = 2131689852;
    public static final int listDevices = 2131689783;
    public static final int listOptions = 2131689802;
    public static final int list_help_options = 2131689619;
    public static final int map = 2131689700;
    public static final int map_container = 2131689699;
    public static final int menu_notifications = 2131689976;
    /**
     * 2131689977 is the largest value across both runs. It is 15793670 below Integer.MAX_VALUE
     * (2147483647), so adding an offset greater than 15793670 to it wraps to a negative int
     * without any error.
     */
    public static final int menu_refresh = 2131689977;
    public static final int message = 2131689960;
    public static final int message_list_components = 2131689892;
    public static final int messages_app_layout = 2131689897;
    public static final int messages_list = 2131689623;
    public static final int middle_part = 2131689602;
    public static final int navigationPlaceHolder = 2131689812;
    public static final int new_antitheft_component = 2131689732;
    public static final int notification_text = 2131689958;
    public static final int notification_view = 2131689972;
    public static final int notifications_text_view = 2131689970;
    public static final int notifications_txt = 2131689894;
    public static final int notinstalled_application_name_txt = 2131689742;
    public static final int notinstalled_application_status_txt = 2131689743;
    public static final int notinstalled_layout = 2131689739;
    public static final int num_messages = 2131689781;
    public static final int out_of_date_layout = 2131689861;
    public static final int out_of_date_text = 2131689862;
    public static final int progress_dialog = 2131689785;
    public static final int refresh_icon = 2131689766;
    public static final int row_date_txt = 2131689764;
    public static final int row_description_txt = 2131689750;
    public static final int row_email_txt = 2131689731;
    public static final int row_notifications_txt = 2131689753;
    public static final int row_registered_txt = 2131689730;
    public static final int separator = 2131689633;
    /**
     * The settings_ fields from back to remove run from 2131689820 to 2131689824 in the order
     * back, save, device_name, device_types_list, remove, which does not match their alphabetical
     * order.
     */
    public static final int settings_button_back = 2131689820;
    public static final int settings_button_remove = 2131689824;
    public static final int settings_button_save = 2131689821;
    public static final int settings_device_block = 2131689624;
    public static final int settings_device_name = 2131689822;
    public static final int settings_device_row_icon = 2131689942;
    public static final int settings_device_row_name = 2131689943;
    public static final int settings_device_row_type = 2131689944;
    public static final int settings_device_types_list = 2131689823;
    public static final int settings_devices_list = 2131689625;
    public static final int shring_btn_share_now = 2131689807;
    public static final int status_layout = 2131689725;
    public static final int subtitle_txt = 2131689751;
    public static final int textDeviceName = 2131689804;
    public static final int text_component_desc = 2131689747;
    public static final int text_dialog = 2131689786;
    /**
     * tile1 to tile4 are consecutive, so tile n equals 2131689856 + n. For example, tile4 is
     * 2131689856 + 4 = 2131689860.
     */
    public static final int tile1 = 2131689857;
    public static final int tile2 = 2131689858;
    public static final int tile3 = 2131689859;
    public static final int tile4 = 2131689860;
    public static final int tile_header = 2131689614;
    public static final int title_text = 2131689959;
    public static final int tool_bar = 2131689809;
    /**
     * The tutorial_ fields fill 2131689963 to 2131689968 in the order image, title, description,
     * skip, counter, next. Counter has the second-highest value, even though it is listed first by
     * name.
     */
    public static final int tutorial_counter = 2131689967;
    public static final int tutorial_description = 2131689965;
    public static final int tutorial_image = 2131689963;
    public static final int tutorial_next = 2131689968;
    public static final int tutorial_skip = 2131689966;
    public static final int tutorial_title = 2131689964;
    public static final int txtScanDate = 2131689773;
    public static final int txtStatusSubtitle = 2131689728;
    public static final int txtStatusTitle = 2131689727;
    public static final int txtUpdateDate = 2131689775;
    /**
     * txt_device_name (2131689767), txt_device_last_status (2131689768) and txt_device_address
     * (2131689769) ascend in the reverse of their listed order.
     */
    public static final int txt_device_address = 2131689769;
    public static final int txt_device_last_status = 2131689768;
    public static final int txt_device_name = 2131689767;
    public static final int txt_eula_links = 2131689617;
    public static final int upgradeButton = 2131689702;
    public static final int view_device_link = 2131689896;
    public static final int waiting_location = 2131689697;
    public static final int workspace = 2131689621;
    /**
     * workspace_devices (2131689620) is one below workspace (2131689621), although it is listed
     * after it.
     */
    public static final int workspace_devices = 2131689620;
}
