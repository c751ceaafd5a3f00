/*
 * Maps names to fixed int identifiers for colors, held as public static final fields of one final
 * class with no methods and no instance state. Callers read the fields directly. Each field is a
 * compile-time constant, so the Java compiler copies its value into every class that uses it, and
 * changing a number here has no effect on already compiled users until they are recompiled. No two
 * fields share a value. The values fall into two runs, a lower one from 2131623937 to 2131624218
 * and a higher one from 2131624220 to 2131624239, and each run rises in the order the fields are
 * listed.
 */
package com.ixvozo.ui.general;

/**
 * Declared final so it cannot be subclassed. With no constructor declared, Java supplies a public
 * no-argument one, but an instance holds nothing because every member is static. Fields are listed
 * in alphabetical order of their names, not in value order, so the two runs of values interleave
 * down the list. Because the values are compile-time constants and distinct, they can serve as
 * case labels in a switch without a duplicate-label error.
 */
public final class ColorResources {
    /**
     * Opens the higher run. This field and the next two take 2131624220 to 2131624222, while the
     * field after them drops to 2131623937, the lowest value in the class, so neighbours in the
     * list are not neighbours in value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131624220;
    public static final int abc_background_cache_hint_selector_material_light = 2131624221;
    public static final int abc_color_highlight_material = 2131624222;
    /**
     * Lowest value of the lower run. After five higher-run fields, that run resumes at 2131623938
     * with the search-url text entries.
     */
    public static final int abc_input_method_navigation_guard = 2131623937;
    /**
     * Continues the higher run with five fields, 2131624223 to 2131624227. The higher run has no
     * gaps anywhere: its twenty fields take every value from 2131624220 up to 2131624239.
     */
    public static final int abc_primary_text_disable_only_material_dark = 2131624223;
    public static final int abc_primary_text_disable_only_material_light = 2131624224;
    public static final int abc_primary_text_material_dark = 2131624225;
    public static final int abc_primary_text_material_light = 2131624226;
    public static final int abc_search_url_text = 2131624227;
    public static final int abc_search_url_text_normal = 2131623938;
    public static final int abc_search_url_text_pressed = 2131623939;
    public static final int abc_search_url_text_selected = 2131623940;
    public static final int abc_secondary_text_material_dark = 2131624228;
    public static final int abc_secondary_text_material_light = 2131624229;
    /**
     * The lower run has gaps. 2131623940 just above is followed by 2131623942 here, so 2131623941
     * belongs to no field. Code must not derive a field's value from its position in the list or
     * by adding one to a neighbour.
     */
    public static final int accent_material_dark = 2131623942;
    public static final int accent_material_light = 2131623943;
    public static final int anti_theft_login = 2131623945;
    public static final int app_wall_ad_text_color = 2131623946;
    public static final int avg_notification_logo_background = 2131623947;
    public static final int background_dark = 2131623948;
    public static final int background_floating_material_dark = 2131623950;
    public static final int background_floating_material_light = 2131623951;
    public static final int background_holo_light = 2131623952;
    public static final int background_light = 2131623953;
    public static final int background_material_dark = 2131623955;
    public static final int background_material_light = 2131623956;
    /**
     * Another gap: 2131623956 above jumps to 2131623960 here, leaving three values unused.
     */
    public static final int battery_state_bg = 2131623960;
    public static final int battery_state_bg_new = 2131623961;
    public static final int black = 2131623962;
    public static final int blue = 2131623964;
    public static final int blue1 = 2131623965;
    public static final int blue_btn_text = 2131623966;
    public static final int blue_note = 2131623967;
    public static final int bottom_btn_bg = 2131623968;
    public static final int bright_foreground_dark = 2131623969;
    public static final int bright_foreground_disabled_holo_dark = 2131623970;
    public static final int bright_foreground_disabled_material_dark = 2131623971;
    public static final int bright_foreground_disabled_material_light = 2131623972;
    public static final int bright_foreground_holo_dark = 2131623973;
    public static final int bright_foreground_inverse_material_dark = 2131623974;
    public static final int bright_foreground_inverse_material_light = 2131623975;
    public static final int bright_foreground_light = 2131623976;
    public static final int bright_foreground_light_disabled = 2131623977;
    public static final int bright_foreground_material_dark = 2131623978;
    public static final int bright_foreground_material_light = 2131623979;
    public static final int button_color_blue = 2131623980;
    public static final int button_color_green = 2131623981;
    public static final int button_material_dark = 2131623982;
    public static final int button_material_light = 2131623983;
    public static final int button_text_color = 2131623984;
    public static final int card_action = 2131623985;
    public static final int card_background = 2131623986;
    public static final int card_separator_color = 2131623987;
    public static final int card_subtitle = 2131623988;
    public static final int card_title = 2131623989;
    public static final int cardview_dark_background = 2131623990;
    public static final int cardview_light_background = 2131623991;
    public static final int cardview_shadow_end_color = 2131623992;
    public static final int cardview_shadow_start_color = 2131623993;
    public static final int clr_green_result_ok = 2131623994;
    public static final int clr_left_gragment_bg = 2131623995;
    public static final int cmb_items_separator = 2131623996;
    public static final int color_primary = 2131623998;
    public static final int color_primary_dark = 2131623999;
    public static final int common_action_bar_splitter = 2131624000;
    public static final int common_signin_btn_dark_text_default = 2131624001;
    public static final int common_signin_btn_dark_text_disabled = 2131624002;
    public static final int common_signin_btn_dark_text_focused = 2131624003;
    public static final int common_signin_btn_dark_text_pressed = 2131624004;
    public static final int common_signin_btn_default_background = 2131624005;
    public static final int common_signin_btn_light_text_default = 2131624006;
    public static final int common_signin_btn_light_text_disabled = 2131624007;
    public static final int common_signin_btn_light_text_focused = 2131624008;
    public static final int common_signin_btn_light_text_pressed = 2131624009;
    /**
     * These two belong to the higher run, at 2131624230 and 2131624231, although the similarly
     * named text entries just above use 2131624001 to 2131624009 in the lower run.
     */
    public static final int common_signin_btn_text_dark = 2131624230;
    public static final int common_signin_btn_text_light = 2131624231;
    public static final int dark_gray = 2131624012;
    public static final int dark_gray_bg = 2131624013;
    public static final int dashboard_subtitle_grey = 2131624014;
    public static final int dashboard_text_green = 2131624015;
    public static final int dashboard_text_green_disabled = 2131624016;
    public static final int dashboard_text_grey = 2131624017;
    public static final int dashboard_text_orange = 2131624018;
    public static final int dashboard_text_red = 2131624019;
    public static final int dashboard_text_red_disabled = 2131624020;
    public static final int dashboard_text_white = 2131624021;
    /**
     * A wider gap: from 2131624021 just above to 2131624031 here, nine values are unused.
     */
    public static final int dialog_background = 2131624031;
    public static final int dialog_blue = 2131624033;
    public static final int dialog_green = 2131624034;
    public static final int dialog_header_text = 2131624035;
    public static final int dialog_running_text = 2131624036;
    public static final int dim_foreground_disabled_material_dark = 2131624037;
    public static final int dim_foreground_disabled_material_light = 2131624038;
    public static final int dim_foreground_material_dark = 2131624039;
    public static final int dim_foreground_material_light = 2131624040;
    public static final int disabled = 2131624041;
    public static final int disabled_grey = 2131624042;
    public static final int disabled_text = 2131624043;
    public static final int drawer_bg = 2131624044;
    public static final int drawer_list_item_split = 2131624045;
    public static final int foreground_material_dark = 2131624048;
    public static final int foreground_material_light = 2131624049;
    public static final int gauge_green_bottom = 2131624050;
    public static final int gauge_green_top = 2131624051;
    public static final int gauge_orange_bottom = 2131624052;
    public static final int gauge_orange_top = 2131624053;
    public static final int gauge_red_bottom = 2131624054;
    public static final int gauge_red_top = 2131624055;
    public static final int gauge_tiles_green = 2131624056;
    public static final int gauge_tiles_red = 2131624057;
    public static final int gauge_tiles_yellow = 2131624058;
    public static final int gray = 2131624059;
    public static final int green = 2131624063;
    public static final int green1 = 2131624064;
    public static final int grey_bg = 2131624066;
    public static final int grey_header = 2131624067;
    public static final int grey_text = 2131624068;
    public static final int highlighted_text_holo_dark = 2131624069;
    public static final int highlighted_text_light = 2131624070;
    public static final int highlighted_text_material_dark = 2131624071;
    public static final int highlighted_text_material_light = 2131624072;
    public static final int hint_foreground_holo_dark = 2131624073;
    public static final int hint_foreground_material_dark = 2131624074;
    public static final int hint_foreground_material_light = 2131624075;
    public static final int holo_blue_light = 2131624076;
    public static final int holo_blue_light_pressed = 2131624077;
    public static final int hyper_link = 2131624078;
    public static final int items_list_color = 2131624079;
    public static final int light_blue = 2131624080;
    public static final int link_blue = 2131624081;
    public static final int login = 2131624083;
    public static final int main_screen_text = 2131624084;
    /**
     * From this field through the md_ group to md_white_thirty_alpha, 37 fields take 2131624085 to
     * 2131624121 with no gap.
     */
    public static final int material_blue_grey_800 = 2131624085;
    public static final int material_blue_grey_900 = 2131624086;
    public static final int material_blue_grey_950 = 2131624087;
    public static final int material_deep_teal_200 = 2131624088;
    public static final int material_deep_teal_500 = 2131624089;
    public static final int material_grey_100 = 2131624090;
    public static final int material_grey_300 = 2131624091;
    public static final int material_grey_50 = 2131624092;
    public static final int material_grey_600 = 2131624093;
    public static final int material_grey_800 = 2131624094;
    public static final int material_grey_850 = 2131624095;
    public static final int material_grey_900 = 2131624096;
    public static final int md_app_landing_pressed = 2131624097;
    public static final int md_black_fifteen_alpha = 2131624098;
    public static final int md_blue_hundred_alpha = 2131624099;
    public static final int md_drawer_background = 2131624100;
    public static final int md_drawer_login_background = 2131624101;
    public static final int md_green_hundred_alpha = 2131624102;
    public static final int md_light_blue = 2131624103;
    public static final int md_light_green = 2131624104;
    public static final int md_light_yellow = 2131624105;
    public static final int md_lighter_blue = 2131624106;
    public static final int md_orange = 2131624107;
    public static final int md_pro_features_item_background = 2131624108;
    public static final int md_pro_features_upgrade_now_btn = 2131624109;
    public static final int md_pro_features_upgrade_now_btn_gray = 2131624110;
    public static final int md_pro_features_upgrade_now_btn_gray_pressed = 2131624111;
    public static final int md_pro_features_upgrade_now_btn_pressed = 2131624112;
    public static final int md_red = 2131624113;
    public static final int md_white = 2131624114;
    public static final int md_white_eighty_five_alpha = 2131624115;
    public static final int md_white_eighty_seven_alpha = 2131624116;
    public static final int md_white_fifty_four_alpha = 2131624117;
    public static final int md_white_sixty_alpha = 2131624118;
    public static final int md_white_sixty_five_alpha = 2131624119;
    public static final int md_white_ten_alpha = 2131624120;
    public static final int md_white_thirty_alpha = 2131624121;
    /**
     * Gap of seven: 2131624121 above is followed by 2131624129 here.
     */
    public static final int navigation_bar_color = 2131624129;
    public static final int new_green = 2131624130;
    public static final int new_orange = 2131624131;
    public static final int orange = 2131624136;
    public static final int orange_warning = 2131624138;
    public static final int permission_dialog_bg_color = 2131624139;
    public static final int permission_icon_shadow = 2131624140;
    public static final int permission_overlay_bg_color = 2131624141;
    public static final int permission_overlay_button_color = 2131624142;
    public static final int pink = 2131624143;
    /**
     * Gap of two: 2131624143 above is followed by 2131624146, so 2131624144 and 2131624145 are
     * unused.
     */
    public static final int possible_result_points = 2131624146;
    public static final int primary_dark_material_dark = 2131624147;
    public static final int primary_dark_material_light = 2131624148;
    public static final int primary_material_dark = 2131624149;
    public static final int primary_material_light = 2131624150;
    public static final int primary_text_default_material_dark = 2131624151;
    public static final int primary_text_default_material_light = 2131624152;
    public static final int primary_text_disabled_material_dark = 2131624153;
    public static final int primary_text_disabled_material_light = 2131624154;
    /**
     * The only higher-run field among the primary text entries, at 2131624232. The lower run
     * continues around it, from 2131624154 just above to 2131624155 just below.
     */
    public static final int primary_text_holo_dark = 2131624232;
    public static final int pro_features_color = 2131624155;
    public static final int promotion_black = 2131624156;
    public static final int red = 2131624157;
    public static final int red1 = 2131624158;
    public static final int result_image_border = 2131624160;
    public static final int result_minor_text = 2131624161;
    public static final int result_points = 2131624162;
    public static final int result_text = 2131624163;
    public static final int result_view = 2131624164;
    public static final int rich_notification_bg_dark = 2131624165;
    public static final int rich_notification_bg_white = 2131624166;
    public static final int rich_notification_button_green = 2131624167;
    public static final int rich_notification_text_dark = 2131624168;
    public static final int rich_notification_text_light_blue = 2131624169;
    public static final int rich_notification_text_white = 2131624170;
    public static final int ripple_material_dark = 2131624171;
    public static final int ripple_material_light = 2131624172;
    public static final int scan_results_promotion_blue = 2131624173;
    public static final int screen_background_black = 2131624174;
    public static final int secondary_text_default_material_dark = 2131624175;
    public static final int secondary_text_default_material_light = 2131624176;
    public static final int secondary_text_disabled_material_dark = 2131624177;
    public static final int secondary_text_disabled_material_light = 2131624178;
    public static final int selected_list_item_bg = 2131624179;
    public static final int semi_transparent = 2131624180;
    public static final int separator_color = 2131624182;
    public static final int solid_blue = 2131624184;
    public static final int solid_green = 2131624185;
    public static final int solid_red = 2131624186;
    public static final int solid_yellow = 2131624187;
    public static final int sra_group_text = 2131624188;
    public static final int status_text = 2131624189;
    public static final int switch_thumb_disabled_material_dark = 2131624190;
    public static final int switch_thumb_disabled_material_light = 2131624191;
    /**
     * These two sit in the higher run at 2131624233 and 2131624234, while the disabled and normal
     * variants around them use lower values such as 2131624190 and 2131624192.
     */
    public static final int switch_thumb_material_dark = 2131624233;
    public static final int switch_thumb_material_light = 2131624234;
    public static final int switch_thumb_normal_material_dark = 2131624192;
    public static final int switch_thumb_normal_material_light = 2131624193;
    /**
     * The higher run continues with 2131624235 and 2131624236. It resumes at 2131624237 and
     * 2131624238 for the two white text fields a few entries below.
     */
    public static final int tab_indicator_text = 2131624235;
    public static final int text_color_fragment_sub_title_selector = 2131624236;
    public static final int text_color_green = 2131624194;
    public static final int text_color_primary = 2131624195;
    public static final int text_color_white = 2131624237;
    public static final int text_color_white_link = 2131624238;
    public static final int tiles_text_white = 2131624199;
    /**
     * Last field of the higher run and the largest value in the class. The field below it with a
     * longer, similar name uses 2131624200, so the two names refer to different identifiers.
     */
    public static final int traffic_text = 2131624239;
    public static final int traffic_text_color = 2131624200;
    public static final int traffic_text_disable_color = 2131624201;
    public static final int translucent_background = 2131624202;
    public static final int transparent = 2131624203;
    public static final int transparent_background = 2131624204;
    public static final int transperent_grey = 2131624205;
    public static final int undo_btn_focused = 2131624206;
    public static final int undo_btn_pressed = 2131624207;
    public static final int undo_btn_text_color = 2131624208;
    public static final int undo_widget_bg_color = 2131624209;
    public static final int viewfinder_frame = 2131624210;
    public static final int viewfinder_laser = 2131624211;
    public static final int viewfinder_mask = 2131624212;
    public static final int violet = 2131624213;
    public static final int welcome_button_text_color = 2131624214;
    public static final int white = 2131624215;
    public static final int window_background_1 = 2131624216;
    public static final int window_background_2 = 2131624217;
    /**
     * Largest value of the lower run. The next integer, 2131624219, is used by no field, which
     * leaves a single-value gap before the higher run starts at 2131624220.
     */
    public static final int yellow = 2131624218;
}
