/*
 * Holds a flat table of named int constants that the rest of the program reads by static
 * reference. There are no methods, and nothing changes after class initialization. Most fields are
 * compile-time constants, so their literal values are copied into each referencing class when that
 * class is compiled. Five fields are blank finals filled in by the static block at the end, so
 * reads of those go through this class at run time and trigger its initialization. Fields are
 * ordered alphabetically by name, not by value, so neighbouring lines rarely hold neighbouring
 * numbers.
 */
package com.ixvozo.billing;

/**
 * Every member is static, so callers read the constants through the class name and never need an
 * instance; final only blocks subclassing. Values here run from 2131689472
 * (action_bar_activity_content) to 2131689975 (drawer_listView_main). That range is disjoint from
 * the 2130903040 to 2130903214 range in ResourceLayouts, so a number taken from one class never
 * equals a number from the other.
 */
public final class ResourceIds {
    public static final int action0 = 2131689911;
    public static final int actionBarUpButton = 2131689701;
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
     * The numbered app_wall_button fields sit in text order, so app_wall_button_10 is listed right
     * after app_wall_button_1. By value the run is dense: app_wall_button_n equals
     * app_wall_button_1 plus n minus 1 for n from 1 to 10. For example, 2131689640 + 9 =
     * 2131689649 for app_wall_button_10, and 2131689640 + 8 = 2131689648 for app_wall_button_9.
     */
    public static final int app_wall_button_1 = 2131689640;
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
    public static final int bottom_layout_container = 2131689604;
    public static final int btn_ok = 2131689832;
    public static final int btn_scan_qr = 2131689831;
    public static final int buttonAboutMoveApps = 2131689593;
    public static final int buttonBillingUpgrade = 2131689678;
    /**
     * Blank final whose value, 2131689668, comes from the static block rather than this line.
     * Unlike its neighbours it is not a constant expression, so it cannot be used as a case label
     * in a switch. A reference to it reads the field at run time instead of copying the number
     * into the caller, so changing its value does not require recompiling the classes that use it.
     */
    public static final int buttonClose;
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
    public static final int cancel_action = 2131689698;
    public static final int changeFormLink = 2131689901;
    public static final int check = 2131689950;
    public static final int checkbox = 2131689570;
    public static final int chronometer = 2131689917;
    public static final int collapseActionView = 2131689541;
    public static final int content = 2131689597;
    public static final int contentPanel = 2131689563;
    public static final int contentPlaceHolder = 2131689871;
    public static final int contents_supplement_text_view = 2131689692;
    public static final int contents_text_view = 2131689691;
    public static final int custom = 2131689567;
    public static final int customPanel = 2131689566;
    public static final int custom_r_notification_icon = 2131689704;
    public static final int custom_r_notification_text = 2131689706;
    public static final int custom_r_notification_title = 2131689705;
    public static final int dashboard = 2131689713;
    public static final int dashboardButton = 2131689709;
    public static final int dashboardPlaceHolder = 2131689870;
    public static final int dashboard_gauge = 2131689718;
    /**
     * ResourceLayouts also has a field named dashboard_layout, holding 2130903097. The class
     * qualifier decides which of the two numbers a reference gets.
     */
    public static final int dashboard_layout = 2131689717;
    public static final int dashboradViewContainer = 2131689899;
    public static final int datePicker = 2131689719;
    /**
     * decode, decode_failed and decode_succeeded hold the consecutive values 2131689477,
     * 2131689478 and 2131689479.
     */
    public static final int decode = 2131689477;
    public static final int decode_failed = 2131689478;
    public static final int decode_succeeded = 2131689479;
    public static final int decor_content_parent = 2131689576;
    public static final int default_activity_button = 2131689555;
    public static final int disableHome = 2131689500;
    public static final int drawer = 2131689811;
    public static final int drawer_listView_main = 2131689975;
    public static final int drawer_menu_item_button = 2131689974;
    public static final int drawer_menu_item_divider = 2131689973;
    public static final int dualPaneLayout = 2131689869;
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
    /**
     * Blank final assigned 2131689848 in the static block. It is a separate field from error_text
     * on the next line (2131689661); the names differ only by case and an underscore, so using the
     * wrong one still compiles but yields the other value.
     */
    public static final int errorText;
    public static final int error_text = 2131689661;
    public static final int expand_activities_button = 2131689553;
    public static final int expanded_menu = 2131689569;
    public static final int feature_text = 2131689951;
    public static final int filteringBar = 2131689873;
    public static final int formTitle = 2131689900;
    public static final int format_text_view = 2131689684;
    public static final int format_text_view_label = 2131689683;
    public static final int fragmentContainer = 2131689810;
    public static final int fragment_content = 2131689818;
    public static final int fragment_footer = 2131689817;
    public static final int fragment_list = 2131689816;
    public static final int fragment_scan = 2131689815;
    public static final int fragment_sub_title_text = 2131689840;
    public static final int fragment_title_text = 2131689842;
    public static final int fullScreenLayout = 2131689868;
    public static final int gauge = 2131689631;
    public static final int gauge_icon = 2131689844;
    public static final int home = 2131689483;
    public static final int homeAsUp = 2131689501;
    public static final int icon = 2131689557;
    public static final int ifRoom = 2131689542;
    public static final int image = 2131689554;
    public static final int imageViewAboutAppIcon = 2131689595;
    public static final int imageViewBillingPromotion = 2131689674;
    public static final int imageViewCancelAppWall = 2131689663;
    public static final int imageViewGift = 2131689662;
    public static final int imageViewPromotionOptions = 2131689935;
    public static final int info = 2131689920;
    public static final int item_icon = 2131689714;
    public static final int item_subtitle = 2131689716;
    public static final int item_title = 2131689715;
    public static final int item_touch_helper_previous_elevation = 2131689484;
    public static final int landingGaugeHolder = 2131689872;
    public static final int launch_product_query = 2131689485;
    public static final int layoutBullets = 2131689910;
    public static final int left_content = 2131689814;
    public static final int line1 = 2131689915;
    public static final int line3 = 2131689919;
    public static final int linearLayoutContainer1 = 2131689673;
    public static final int linearLayoutContainer2 = 2131689675;
    public static final int linearLayoutContainerParent = 2131689672;
    public static final int list = 2131689852;
    public static final int listContainer = 2131689876;
    public static final int listHeaderPlaceholder = 2131689875;
    /**
     * listItem1, listItem2 and listItem3 hold the consecutive values 2131689710, 2131689711 and
     * 2131689712.
     */
    public static final int listItem1 = 2131689710;
    public static final int listItem2 = 2131689711;
    public static final int listItem3 = 2131689712;
    public static final int listMode = 2131689497;
    public static final int listViewBillingOptions = 2131689677;
    public static final int listViewPromotionAreaPromotions = 2131689937;
    public static final int list_item = 2131689556;
    public static final int list_seperator = 2131689948;
    public static final int ll_content = 2131689843;
    public static final int ll_footer = 2131689930;
    public static final int ll_header = 2131689946;
    public static final int ll_selection = 2131689947;
    public static final int ll_texts = 2131689949;
    /**
     * Blank final assigned 2131689846 in the static block, so it is read at run time and is not
     * usable as a case label.
     */
    public static final int loadingView;
    public static final int loginBulletsLayout = 2131689884;
    public static final int logo_avg = 2131689962;
    public static final int mailIconUA = 2131689908;
    public static final int media_actions = 2131689913;
    public static final int meta_text_view = 2131689690;
    public static final int meta_text_view_label = 2131689689;
    public static final int middle = 2131689534;
    public static final int middle_part = 2131689602;
    public static final int moreAppsWebView = 2131689898;
    public static final int multiply = 2131689523;
    public static final int nativeAdsMenu = 2131689881;
    public static final int navigationPlaceHolder = 2131689812;
    public static final int never = 2131689543;
    public static final int none = 2131689502;
    public static final int normal = 2131689498;
    public static final int on_boarding_layout = 2131689922;
    public static final int outer_circle = 2131689845;
    public static final int overlay_main_layout = 2131689927;
    public static final int overlay_web_view = 2131689928;
    public static final int page_indicator = 2131689924;
    public static final int pager = 2131689923;
    public static final int parentPanel = 2131689559;
    public static final int passwordIconUA = 2131689909;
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
    public static final int rootDialogLayout = 2131689939;
    public static final int root_layout = 2131689707;
    public static final int screen = 2131689524;
    public static final int scrollView = 2131689564;
    public static final int scrollViewAbout = 2131689596;
    public static final int search_badge = 2131689582;
    public static final int search_bar = 2131689581;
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
    public static final int separator = 2131689633;
    public static final int settings_list_item_layout = 2131689945;
    public static final int shortcut = 2131689571;
    public static final int showCustom = 2131689503;
    public static final int showHome = 2131689504;
    public static final int showTitle = 2131689505;
    public static final int simple_r_notification_layout = 2131689703;
    public static final int sliding_tabs = 2131689664;
    public static final int socialPanelView = 2131689594;
    public static final int split_action_bar = 2131689493;
    public static final int src_atop = 2131689525;
    public static final int src_in = 2131689526;
    public static final int src_over = 2131689527;
    public static final int status_bar_latest_event_content = 2131689912;
    public static final int status_view = 2131689694;
    public static final int subTitle = 2131689634;
    public static final int submit_area = 2131689589;
    public static final int subtitle = 2131689708;
    public static final int summary = 2131689952;
    public static final int tabMode = 2131689499;
    public static final int tabhost = 2131689548;
    public static final int tabs_navigation = 2131689813;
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
    public static final int title = 2131689558;
    public static final int title_separator = 2131689841;
    public static final int title_template = 2131689561;
    /**
     * Blank final assigned 2131689809 in the static block. ResourceLayouts declares a tool_bar
     * too, but there it is a compile-time constant with the value 2130903206. A switch can
     * therefore use ResourceLayouts.tool_bar as a case label but not this one.
     */
    public static final int tool_bar;
    public static final int toolbar_nav_button = 2131689494;
    public static final int topPanel = 2131689560;
    public static final int tv_current_license = 2131689826;
    public static final int tv_enter_manually = 2131689829;
    public static final int tv_or = 2131689828;
    public static final int tv_scan_qr = 2131689827;
    public static final int tv_text2 = 2131689833;
    public static final int tv_trial_state = 2131689931;
    public static final int tv_upgrade = 2131689932;
    public static final int type_text_view = 2131689686;
    public static final int type_text_view_label = 2131689685;
    public static final int undo = 2131689969;
    public static final int up = 2131689495;
    public static final int upgradeButton = 2131689702;
    public static final int upperHeadLayout = 2131689885;
    public static final int upper_text = 2131689632;
    public static final int useLogo = 2131689506;
    public static final int viewfinder_view = 2131689680;
    public static final int viewpager = 2131689665;
    /**
     * Blank final assigned 2131689847 in the static block. Like the other four, it is read from
     * this class at run time instead of being copied into callers.
     */
    public static final int webView;
    public static final int withText = 2131689544;
    /**
     * Last field of the alphabetical run. New fields can go anywhere in the list, because a
     * field's position has no effect on its value.
     */
    public static final int wrap_content = 2131689547;

    // Assigned at class initialization so that these are not compile-time constants
    static {
        // Java requires each static blank final to be definitely assigned exactly once in a static
        // initializer. Dropping any of these five lines, or assigning a field twice, makes
        // compilation fail.
        buttonClose = 2131689668;
        // errorText gets 2131689848 here, while error_text keeps its own compile-time value of
        // 2131689661.
        errorText = 2131689848;
        // loadingView (2131689846), webView (2131689847) and errorText (2131689848) hold three
        // consecutive values. The order of the assignments in this block does not affect them,
        // because each is a plain literal.
        loadingView = 2131689846;
        // This is the id-table tool_bar, distinct from ResourceLayouts.tool_bar. Reading it
        // initializes this class first, whereas reading a compile-time constant field does not
        // trigger initialization.
        tool_bar = 2131689809;
        // webView receives 2131689847, one above loadingView, even though it is assigned after
        // tool_bar.
        webView = 2131689847;
    }
}
