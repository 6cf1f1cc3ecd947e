package com.miui.maml;

/**
 * Holds only int constants, 308 of them, with no methods. Each field is a compile-time constant,
 * so Java copies its value into every class that reads it when that class is compiled. Changing a
 * value here has no effect on classes already built against the old value until they are
 * recompiled as well. Because the values are constant expressions they can also serve as switch
 * case labels. Two fields sharing a value would then make such a switch fail to compile.
 */
public final class R$color {

    /**
     * From here through m3_slider_active_track_color the values rise by exactly one per line with
     * no gaps, 2131100000 to 2131100306, which is 307 fields. Inserting a field inside this run
     * without renumbering the ones after it produces a duplicate value.
     */
    public static final int keyboard_preview_text = 2131100000;
    public static final int keyguard_bouncer_background_mask_in_editormode = 2131100001;
    public static final int keyguard_charging_extreme_power_info_text_color = 2131100002;
    public static final int keyguard_charging_info_bg_color = 2131100003;
    public static final int keyguard_charging_info_cicle_color = 2131100004;
    public static final int keyguard_charging_info_temp_high_color = 2131100005;
    public static final int keyguard_charging_info_text_dark_color = 2131100006;
    public static final int keyguard_charging_info_text_middle_color = 2131100007;
    public static final int keyguard_charging_info_vertical_separator_color = 2131100008;
    public static final int keyguard_charging_particle_color = 2131100009;
    public static final int keyguard_charging_view_bg_color = 2131100010;
    public static final int keyguard_charging_view_bg_color_dark = 2131100011;
    public static final int keyguard_charging_view_color = 2131100012;
    public static final int keyguard_charging_view_need_reset_color = 2131100013;
    public static final int keyguard_emergency_carrier_area_text_color = 2131100014;
    public static final int keyguard_face_unlock_text_color = 2131100015;
    public static final int keyguard_forget_password_text_color_light = 2131100016;
    public static final int keyguard_left_view_item_name_color = 2131100017;
    public static final int keyguard_left_view_item_number_color = 2131100018;
    public static final int keyguard_settings_bg_color = 2131100019;
    public static final int keyguard_shadow_color = 2131100020;
    public static final int keyguard_user_switcher_background_gradient_color = 2131100021;
    public static final int keyguard_wireless_charging_bg = 2131100022;
    public static final int kg_user_avatar_frame = 2131100023;
    public static final int kg_user_switcher_activated_background_color = 2131100024;
    public static final int kg_user_switcher_avatar_icon_color = 2131100025;
    public static final int kg_user_switcher_restricted_avatar_icon_color = 2131100026;
    public static final int kg_user_switcher_rounded_background_color = 2131100027;
    public static final int kg_user_switcher_selected_avatar_icon_color = 2131100028;
    public static final int ksh_application_group_color = 2131100029;
    public static final int ksh_key_item_background = 2131100030;
    public static final int ksh_key_item_color = 2131100031;
    public static final int ksh_key_item_new_background = 2131100032;
    public static final int large_date_text_color = 2131100033;
    public static final int lb_action_text_color = 2131100034;
    public static final int lb_background_protection = 2131100035;
    public static final int lb_basic_card_bg_color = 2131100036;
    public static final int lb_basic_card_content_text_color = 2131100037;
    public static final int lb_basic_card_info_bg_color = 2131100038;
    public static final int lb_basic_card_title_text_color = 2131100039;
    public static final int lb_browse_header_color = 2131100040;
    public static final int lb_browse_header_description_color = 2131100041;
    public static final int lb_browse_title_color = 2131100042;
    public static final int lb_control_button_color = 2131100043;
    public static final int lb_control_button_text = 2131100044;
    public static final int lb_default_brand_color = 2131100045;
    public static final int lb_default_brand_color_dark = 2131100046;
    public static final int lb_default_search_color = 2131100047;
    public static final int lb_default_search_icon_color = 2131100048;
    public static final int lb_details_description_body_color = 2131100049;
    public static final int lb_details_description_color = 2131100050;
    public static final int lb_details_overview_bg_color = 2131100051;
    public static final int lb_error_background_color_opaque = 2131100052;
    public static final int lb_error_background_color_translucent = 2131100053;
    public static final int lb_error_message = 2131100054;
    public static final int lb_grey = 2131100055;
    public static final int lb_guidedactions_background = 2131100056;
    public static final int lb_guidedactions_background_dark = 2131100057;
    public static final int lb_guidedactions_item_unselected_text_color = 2131100058;
    public static final int lb_list_item_unselected_text_color = 2131100059;
    public static final int lb_media_background_color = 2131100060;
    public static final int lb_page_indicator_arrow_background = 2131100061;
    public static final int lb_page_indicator_arrow_shadow = 2131100062;
    public static final int lb_page_indicator_dot = 2131100063;
    public static final int lb_playback_background_progress_color = 2131100064;
    public static final int lb_playback_controls_background_dark = 2131100065;
    public static final int lb_playback_controls_background_light = 2131100066;
    public static final int lb_playback_controls_time_text_color = 2131100067;
    public static final int lb_playback_icon_highlight_no_theme = 2131100068;
    public static final int lb_playback_media_row_highlight_color = 2131100069;
    public static final int lb_playback_media_row_separator_highlight_color = 2131100070;
    public static final int lb_playback_now_playing_bar_color = 2131100071;
    public static final int lb_playback_progress_color_no_theme = 2131100072;
    public static final int lb_playback_progress_secondary_color_no_theme = 2131100073;
    public static final int lb_playback_secondary_progress_color = 2131100074;
    public static final int lb_search_bar_hint = 2131100075;
    public static final int lb_search_bar_hint_speech_mode = 2131100076;
    public static final int lb_search_bar_text = 2131100077;
    public static final int lb_search_bar_text_speech_mode = 2131100078;
    public static final int lb_search_plate_hint_text_color = 2131100079;
    public static final int lb_speech_orb_not_recording = 2131100080;
    public static final int lb_speech_orb_not_recording_icon = 2131100081;
    public static final int lb_speech_orb_not_recording_pulsed = 2131100082;
    public static final int lb_speech_orb_recording = 2131100083;
    public static final int lb_tv_white = 2131100084;
    public static final int lb_view_dim_mask_color = 2131100085;
    public static final int legacy_icon_background = 2131100086;
    public static final int letterbox_dialog_background = 2131100087;
    public static final int letterbox_education_dismiss_button_background_ripple = 2131100088;
    public static final int letterbox_education_text_secondary = 2131100089;
    public static final int letterbox_restart_button_background_ripple = 2131100090;
    public static final int letterbox_restart_dismiss_button_background_ripple = 2131100091;
    public static final int light_foreground = 2131100092;
    public static final int light_mode_icon_color_dual_tone_background = 2131100093;
    public static final int light_mode_icon_color_dual_tone_fill = 2131100094;
    public static final int light_mode_icon_color_single_tone = 2131100095;
    public static final int light_mode_icon_transparent_color_single_tone = 2131100096;
    public static final int list_item_bg_color_pressed = 2131100097;
    public static final int lock_screen_magazine_preview_fullscreen_bottom_content_text_color = 2131100098;
    public static final int lock_screen_magazine_preview_fullscreen_bottom_title_layout_title_text_color = 2131100099;
    public static final int lock_screen_magazine_preview_fullscreen_global_bottom_content_text_color = 2131100100;
    public static final int lock_screen_numeric_keyboard_alphabet_text_color = 2131100101;
    public static final int lock_screen_numeric_keyboard_number_text_color = 2131100102;
    /**
     * The names with this prefix fill the last 204 fields of the run, from 2131100103 to
     * 2131100306. They keep the same string ordering as the fields above them.
     */
    public static final int m3_appbar_overlay_color = 2131100103;
    public static final int m3_assist_chip_icon_tint_color = 2131100104;
    public static final int m3_assist_chip_stroke_color = 2131100105;
    public static final int m3_button_background_color_selector = 2131100106;
    public static final int m3_button_foreground_color_selector = 2131100107;
    public static final int m3_button_outline_color_selector = 2131100108;
    public static final int m3_button_ripple_color = 2131100109;
    public static final int m3_button_ripple_color_selector = 2131100110;
    public static final int m3_calendar_item_disabled_text = 2131100111;
    public static final int m3_calendar_item_stroke_color = 2131100112;
    public static final int m3_card_foreground_color = 2131100113;
    public static final int m3_card_ripple_color = 2131100114;
    public static final int m3_card_stroke_color = 2131100115;
    public static final int m3_checkbox_button_tint = 2131100116;
    public static final int m3_chip_assist_text_color = 2131100117;
    public static final int m3_chip_background_color = 2131100118;
    public static final int m3_chip_ripple_color = 2131100119;
    public static final int m3_chip_stroke_color = 2131100120;
    public static final int m3_chip_text_color = 2131100121;
    public static final int m3_dark_default_color_primary_text = 2131100122;
    public static final int m3_dark_default_color_secondary_text = 2131100123;
    public static final int m3_dark_highlighted_text = 2131100124;
    public static final int m3_dark_hint_foreground = 2131100125;
    public static final int m3_dark_primary_text_disable_only = 2131100126;
    public static final int m3_default_color_primary_text = 2131100127;
    public static final int m3_default_color_secondary_text = 2131100128;
    public static final int m3_dynamic_dark_default_color_primary_text = 2131100129;
    public static final int m3_dynamic_dark_default_color_secondary_text = 2131100130;
    public static final int m3_dynamic_dark_highlighted_text = 2131100131;
    public static final int m3_dynamic_dark_hint_foreground = 2131100132;
    public static final int m3_dynamic_dark_primary_text_disable_only = 2131100133;
    public static final int m3_dynamic_default_color_primary_text = 2131100134;
    public static final int m3_dynamic_default_color_secondary_text = 2131100135;
    public static final int m3_dynamic_highlighted_text = 2131100136;
    public static final int m3_dynamic_hint_foreground = 2131100137;
    public static final int m3_dynamic_primary_text_disable_only = 2131100138;
    public static final int m3_efab_ripple_color_selector = 2131100139;
    public static final int m3_elevated_chip_background_color = 2131100140;
    public static final int m3_fab_efab_background_color_selector = 2131100141;
    public static final int m3_fab_efab_foreground_color_selector = 2131100142;
    public static final int m3_fab_ripple_color_selector = 2131100143;
    public static final int m3_filled_icon_button_container_color_selector = 2131100144;
    public static final int m3_filled_icon_button_icon_color_selector = 2131100145;
    public static final int m3_highlighted_text = 2131100146;
    public static final int m3_hint_foreground = 2131100147;
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100148;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100149;
    public static final int m3_navigation_bar_ripple_color_selector = 2131100150;
    public static final int m3_navigation_item_background_color = 2131100151;
    public static final int m3_navigation_item_icon_tint = 2131100152;
    public static final int m3_navigation_item_ripple_color = 2131100153;
    public static final int m3_navigation_item_text_color = 2131100154;
    public static final int m3_popupmenu_overlay_color = 2131100155;
    public static final int m3_primary_text_disable_only = 2131100156;
    public static final int m3_radiobutton_button_tint = 2131100157;
    public static final int m3_radiobutton_ripple_tint = 2131100158;
    /**
     * black comes before the dynamic series and white comes after tertiary99 (2131100302, with
     * white at 2131100303). This is simply where "black" and "white" sort against "dynamic" and
     * "tertiary".
     */
    public static final int m3_ref_palette_black = 2131100159;
    /**
     * Each tone series has 13 fields, so a series spans 13 consecutive values. The dynamic neutral
     * series, for example, runs from 2131100160 to 2131100172. A tone missing from one series
     * would shift every value after it.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 2131100160;
    public static final int m3_ref_palette_dynamic_neutral10 = 2131100161;
    /**
     * Values follow the plain string order of the names, not the numbers inside them. So
     * neutral100 (2131100162) falls between neutral10 (2131100161) and neutral20 (2131100163). The
     * same holds for every tone series below: primary100 is 2131100188, well before primary99 at
     * 2131100198. Adding an offset to one tone's value to reach another tone gives the wrong
     * field.
     */
    public static final int m3_ref_palette_dynamic_neutral100 = 2131100162;
    public static final int m3_ref_palette_dynamic_neutral20 = 2131100163;
    public static final int m3_ref_palette_dynamic_neutral30 = 2131100164;
    public static final int m3_ref_palette_dynamic_neutral40 = 2131100165;
    public static final int m3_ref_palette_dynamic_neutral50 = 2131100166;
    public static final int m3_ref_palette_dynamic_neutral60 = 2131100167;
    public static final int m3_ref_palette_dynamic_neutral70 = 2131100168;
    public static final int m3_ref_palette_dynamic_neutral80 = 2131100169;
    public static final int m3_ref_palette_dynamic_neutral90 = 2131100170;
    public static final int m3_ref_palette_dynamic_neutral95 = 2131100171;
    public static final int m3_ref_palette_dynamic_neutral99 = 2131100172;
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100173;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100174;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100175;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100176;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100177;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100178;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100179;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100180;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100181;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100182;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100183;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100184;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100185;
    public static final int m3_ref_palette_dynamic_primary0 = 2131100186;
    public static final int m3_ref_palette_dynamic_primary10 = 2131100187;
    public static final int m3_ref_palette_dynamic_primary100 = 2131100188;
    public static final int m3_ref_palette_dynamic_primary20 = 2131100189;
    public static final int m3_ref_palette_dynamic_primary30 = 2131100190;
    public static final int m3_ref_palette_dynamic_primary40 = 2131100191;
    public static final int m3_ref_palette_dynamic_primary50 = 2131100192;
    public static final int m3_ref_palette_dynamic_primary60 = 2131100193;
    public static final int m3_ref_palette_dynamic_primary70 = 2131100194;
    public static final int m3_ref_palette_dynamic_primary80 = 2131100195;
    public static final int m3_ref_palette_dynamic_primary90 = 2131100196;
    public static final int m3_ref_palette_dynamic_primary95 = 2131100197;
    public static final int m3_ref_palette_dynamic_primary99 = 2131100198;
    public static final int m3_ref_palette_dynamic_secondary0 = 2131100199;
    public static final int m3_ref_palette_dynamic_secondary10 = 2131100200;
    public static final int m3_ref_palette_dynamic_secondary100 = 2131100201;
    public static final int m3_ref_palette_dynamic_secondary20 = 2131100202;
    public static final int m3_ref_palette_dynamic_secondary30 = 2131100203;
    public static final int m3_ref_palette_dynamic_secondary40 = 2131100204;
    public static final int m3_ref_palette_dynamic_secondary50 = 2131100205;
    public static final int m3_ref_palette_dynamic_secondary60 = 2131100206;
    public static final int m3_ref_palette_dynamic_secondary70 = 2131100207;
    public static final int m3_ref_palette_dynamic_secondary80 = 2131100208;
    public static final int m3_ref_palette_dynamic_secondary90 = 2131100209;
    public static final int m3_ref_palette_dynamic_secondary95 = 2131100210;
    public static final int m3_ref_palette_dynamic_secondary99 = 2131100211;
    public static final int m3_ref_palette_dynamic_tertiary0 = 2131100212;
    public static final int m3_ref_palette_dynamic_tertiary10 = 2131100213;
    public static final int m3_ref_palette_dynamic_tertiary100 = 2131100214;
    public static final int m3_ref_palette_dynamic_tertiary20 = 2131100215;
    public static final int m3_ref_palette_dynamic_tertiary30 = 2131100216;
    public static final int m3_ref_palette_dynamic_tertiary40 = 2131100217;
    public static final int m3_ref_palette_dynamic_tertiary50 = 2131100218;
    public static final int m3_ref_palette_dynamic_tertiary60 = 2131100219;
    public static final int m3_ref_palette_dynamic_tertiary70 = 2131100220;
    public static final int m3_ref_palette_dynamic_tertiary80 = 2131100221;
    public static final int m3_ref_palette_dynamic_tertiary90 = 2131100222;
    public static final int m3_ref_palette_dynamic_tertiary95 = 2131100223;
    public static final int m3_ref_palette_dynamic_tertiary99 = 2131100224;
    public static final int m3_ref_palette_error0 = 2131100225;
    public static final int m3_ref_palette_error10 = 2131100226;
    public static final int m3_ref_palette_error100 = 2131100227;
    public static final int m3_ref_palette_error20 = 2131100228;
    public static final int m3_ref_palette_error30 = 2131100229;
    public static final int m3_ref_palette_error40 = 2131100230;
    public static final int m3_ref_palette_error50 = 2131100231;
    public static final int m3_ref_palette_error60 = 2131100232;
    public static final int m3_ref_palette_error70 = 2131100233;
    public static final int m3_ref_palette_error80 = 2131100234;
    public static final int m3_ref_palette_error90 = 2131100235;
    public static final int m3_ref_palette_error95 = 2131100236;
    public static final int m3_ref_palette_error99 = 2131100237;
    public static final int m3_ref_palette_neutral0 = 2131100238;
    public static final int m3_ref_palette_neutral10 = 2131100239;
    public static final int m3_ref_palette_neutral100 = 2131100240;
    public static final int m3_ref_palette_neutral20 = 2131100241;
    public static final int m3_ref_palette_neutral30 = 2131100242;
    public static final int m3_ref_palette_neutral40 = 2131100243;
    public static final int m3_ref_palette_neutral50 = 2131100244;
    public static final int m3_ref_palette_neutral60 = 2131100245;
    public static final int m3_ref_palette_neutral70 = 2131100246;
    public static final int m3_ref_palette_neutral80 = 2131100247;
    public static final int m3_ref_palette_neutral90 = 2131100248;
    public static final int m3_ref_palette_neutral95 = 2131100249;
    public static final int m3_ref_palette_neutral99 = 2131100250;
    public static final int m3_ref_palette_neutral_variant0 = 2131100251;
    public static final int m3_ref_palette_neutral_variant10 = 2131100252;
    public static final int m3_ref_palette_neutral_variant100 = 2131100253;
    public static final int m3_ref_palette_neutral_variant20 = 2131100254;
    public static final int m3_ref_palette_neutral_variant30 = 2131100255;
    public static final int m3_ref_palette_neutral_variant40 = 2131100256;
    public static final int m3_ref_palette_neutral_variant50 = 2131100257;
    public static final int m3_ref_palette_neutral_variant60 = 2131100258;
    public static final int m3_ref_palette_neutral_variant70 = 2131100259;
    public static final int m3_ref_palette_neutral_variant80 = 2131100260;
    public static final int m3_ref_palette_neutral_variant90 = 2131100261;
    public static final int m3_ref_palette_neutral_variant95 = 2131100262;
    public static final int m3_ref_palette_neutral_variant99 = 2131100263;
    public static final int m3_ref_palette_primary0 = 2131100264;
    public static final int m3_ref_palette_primary10 = 2131100265;
    public static final int m3_ref_palette_primary100 = 2131100266;
    public static final int m3_ref_palette_primary20 = 2131100267;
    public static final int m3_ref_palette_primary30 = 2131100268;
    public static final int m3_ref_palette_primary40 = 2131100269;
    public static final int m3_ref_palette_primary50 = 2131100270;
    public static final int m3_ref_palette_primary60 = 2131100271;
    public static final int m3_ref_palette_primary70 = 2131100272;
    public static final int m3_ref_palette_primary80 = 2131100273;
    public static final int m3_ref_palette_primary90 = 2131100274;
    public static final int m3_ref_palette_primary95 = 2131100275;
    public static final int m3_ref_palette_primary99 = 2131100276;
    public static final int m3_ref_palette_secondary0 = 2131100277;
    public static final int m3_ref_palette_secondary10 = 2131100278;
    public static final int m3_ref_palette_secondary100 = 2131100279;
    public static final int m3_ref_palette_secondary20 = 2131100280;
    public static final int m3_ref_palette_secondary30 = 2131100281;
    public static final int m3_ref_palette_secondary40 = 2131100282;
    public static final int m3_ref_palette_secondary50 = 2131100283;
    public static final int m3_ref_palette_secondary60 = 2131100284;
    public static final int m3_ref_palette_secondary70 = 2131100285;
    public static final int m3_ref_palette_secondary80 = 2131100286;
    public static final int m3_ref_palette_secondary90 = 2131100287;
    public static final int m3_ref_palette_secondary95 = 2131100288;
    public static final int m3_ref_palette_secondary99 = 2131100289;
    public static final int m3_ref_palette_tertiary0 = 2131100290;
    public static final int m3_ref_palette_tertiary10 = 2131100291;
    public static final int m3_ref_palette_tertiary100 = 2131100292;
    public static final int m3_ref_palette_tertiary20 = 2131100293;
    public static final int m3_ref_palette_tertiary30 = 2131100294;
    public static final int m3_ref_palette_tertiary40 = 2131100295;
    public static final int m3_ref_palette_tertiary50 = 2131100296;
    public static final int m3_ref_palette_tertiary60 = 2131100297;
    public static final int m3_ref_palette_tertiary70 = 2131100298;
    public static final int m3_ref_palette_tertiary80 = 2131100299;
    public static final int m3_ref_palette_tertiary90 = 2131100300;
    public static final int m3_ref_palette_tertiary95 = 2131100301;
    public static final int m3_ref_palette_tertiary99 = 2131100302;
    public static final int m3_ref_palette_white = 2131100303;
    public static final int m3_selection_control_ripple_color_selector = 2131100304;
    public static final int m3_simple_item_ripple_color = 2131100305;
    /**
     * Highest value in the class, 2131100306. The next unused value above the run is 2131100307.
     * The value just below the run, 2131099999, is already taken by keyboard_key_text_normal.
     */
    public static final int m3_slider_active_track_color = 2131100306;
    /**
     * Declared last but valued 2131099999, one below keyboard_preview_text at 2131100000, so
     * declaration order and value order differ here. The value does fit the name order, since
     * "keyboard_key" sorts before "keyboard_preview". Anything that treats the first or last
     * declared field as the lowest or highest value would be wrong for this class. Keep it
     * distinct from every other value here.
     */
    public static final int keyboard_key_text_normal = 2131099999;

}
