package com.miui.maml;

/**
 * Each field is a resource ID to pass to a resource lookup such as Context.getColor or
 * Resources.getColorStateList. It is not a color value. The ID has the form 0xPPTTEEEE: package
 * byte PP, type byte TT, then a 16-bit entry index. Every field here shares the prefix 0x7f06, so
 * only the entry index differs. The fields are compile-time int constants, so javac copies their
 * values into every class that reads them. Changing a value here does not reach callers until they
 * are recompiled too, and until then they look up the old entry. The class uses '$' in its own
 * name, so code refers to it as R$color, not R.color.
 */
public final class R$color {
    /**
     * Worked split of 0x7f060802: package 0x7f, type 0x06, entry 0x0802. The top byte 0x7f is
     * below 0x80, so every ID in this class is a positive int. Sign checks such as "id > 0" hold
     * for all of them. The values must match the packaged resource table entry for entry. A
     * hand-edited value resolves to a different color or to no entry at all.
     */
    public static final int screen_pinning_request_window_bg = 0x7f060802;
    public static final int screenrecord_icon_color = 0x7f060803;
    public static final int screenrecord_status_color = 0x7f060804;
    public static final int sec_flares_bg_cam = 0x7f060805;
    public static final int sec_flares_bg_loc = 0x7f060806;
    public static final int sec_flares_bg_mic = 0x7f060807;
    public static final int secondary_text_default_material_dark = 0x7f060808;
    public static final int secondary_text_default_material_light = 0x7f060809;
    public static final int secondary_text_disabled_material_dark = 0x7f06080a;
    public static final int secondary_text_disabled_material_light = 0x7f06080b;
    public static final int secure_keyguard_bouncer_message_content_text_color = 0x7f06080c;
    public static final int secure_keyguard_bouncer_message_title_text_color = 0x7f06080d;
    public static final int segmented_button_text_selector = 0x7f06080e;
    public static final int settings_bar_view_1_color = 0x7f06080f;
    public static final int settings_bar_view_2_color = 0x7f060810;
    public static final int settings_bar_view_3_color = 0x7f060811;
    public static final int settings_bar_view_4_color = 0x7f060812;
    public static final int settingslib_accent_device_default_dark = 0x7f060813;
    public static final int settingslib_accent_device_default_light = 0x7f060814;
    public static final int settingslib_accent_primary_device_default = 0x7f060815;
    public static final int settingslib_accent_primary_variant = 0x7f060816;
    public static final int settingslib_accent_secondary_device_default = 0x7f060817;
    public static final int settingslib_background_device_default_dark = 0x7f060818;
    public static final int settingslib_background_device_default_light = 0x7f060819;
    public static final int settingslib_btn_colored_background_material = 0x7f06081a;
    public static final int settingslib_btn_colored_text_material = 0x7f06081b;
    public static final int settingslib_button_ripple = 0x7f06081c;
    /**
     * The order is plain character order, not word order. Upper-case 'A' (0x41) sorts before '_'
     * (0x5F), so colorAccentPrimary and colorAccentSecondary come before color_blue100. Each step
     * in that order raises the entry index by exactly one: 0x81d, 0x81e, then 0x822 after the
     * colorSurface names.
     */
    public static final int settingslib_colorAccentPrimary = 0x7f06081d;
    public static final int settingslib_colorAccentSecondary = 0x7f06081e;
    public static final int settingslib_colorSurface = 0x7f06081f;
    public static final int settingslib_colorSurfaceHeader = 0x7f060820;
    public static final int settingslib_colorSurfaceVariant = 0x7f060821;
    public static final int settingslib_color_blue100 = 0x7f060822;
    public static final int settingslib_color_blue300 = 0x7f060823;
    public static final int settingslib_color_blue400 = 0x7f060824;
    /**
     * The digits are compared as text, not as numbers, so blue50 (0x825) comes after blue400
     * (0x824), not before blue100. The greens, greys, reds and yellows follow the same rule. For
     * example, grey50 (0x833) sits between grey400 and grey500. Do not expect the entry index to
     * rise with the numeric shade.
     */
    public static final int settingslib_color_blue50 = 0x7f060825;
    public static final int settingslib_color_blue600 = 0x7f060826;
    public static final int settingslib_color_cyan100 = 0x7f060827;
    public static final int settingslib_color_cyan300 = 0x7f060828;
    public static final int settingslib_color_cyan400 = 0x7f060829;
    public static final int settingslib_color_cyan600 = 0x7f06082a;
    public static final int settingslib_color_green100 = 0x7f06082b;
    public static final int settingslib_color_green400 = 0x7f06082c;
    public static final int settingslib_color_green50 = 0x7f06082d;
    public static final int settingslib_color_green600 = 0x7f06082e;
    public static final int settingslib_color_grey100 = 0x7f06082f;
    public static final int settingslib_color_grey200 = 0x7f060830;
    public static final int settingslib_color_grey300 = 0x7f060831;
    public static final int settingslib_color_grey400 = 0x7f060832;
    public static final int settingslib_color_grey50 = 0x7f060833;
    public static final int settingslib_color_grey500 = 0x7f060834;
    public static final int settingslib_color_grey600 = 0x7f060835;
    public static final int settingslib_color_grey700 = 0x7f060836;
    public static final int settingslib_color_grey800 = 0x7f060837;
    public static final int settingslib_color_grey900 = 0x7f060838;
    public static final int settingslib_color_orange100 = 0x7f060839;
    public static final int settingslib_color_orange300 = 0x7f06083a;
    public static final int settingslib_color_orange400 = 0x7f06083b;
    public static final int settingslib_color_orange600 = 0x7f06083c;
    public static final int settingslib_color_pink100 = 0x7f06083d;
    public static final int settingslib_color_pink300 = 0x7f06083e;
    public static final int settingslib_color_pink400 = 0x7f06083f;
    public static final int settingslib_color_pink600 = 0x7f060840;
    public static final int settingslib_color_purple100 = 0x7f060841;
    public static final int settingslib_color_purple300 = 0x7f060842;
    public static final int settingslib_color_purple400 = 0x7f060843;
    public static final int settingslib_color_purple600 = 0x7f060844;
    public static final int settingslib_color_red100 = 0x7f060845;
    public static final int settingslib_color_red400 = 0x7f060846;
    public static final int settingslib_color_red50 = 0x7f060847;
    public static final int settingslib_color_red600 = 0x7f060848;
    public static final int settingslib_color_yellow100 = 0x7f060849;
    public static final int settingslib_color_yellow400 = 0x7f06084a;
    public static final int settingslib_color_yellow50 = 0x7f06084b;
    public static final int settingslib_color_yellow600 = 0x7f06084c;
    public static final int settingslib_dialog_accent = 0x7f06084d;
    public static final int settingslib_dialog_background = 0x7f06084e;
    public static final int settingslib_dialog_colorError = 0x7f06084f;
    public static final int settingslib_main_switch_text_color = 0x7f060850;
    public static final int settingslib_material_grey_900 = 0x7f060851;
    public static final int settingslib_primary_dark_device_default_settings = 0x7f060852;
    public static final int settingslib_primary_device_default_settings_light = 0x7f060853;
    public static final int settingslib_protection_color = 0x7f060854;
    public static final int settingslib_ripple_color = 0x7f060855;
    public static final int settingslib_ripple_material_dark = 0x7f060856;
    public static final int settingslib_ripple_material_light = 0x7f060857;
    public static final int settingslib_spinner_dropdown_color = 0x7f060858;
    public static final int settingslib_spinner_title_color = 0x7f060859;
    public static final int settingslib_state_off_color = 0x7f06085a;
    public static final int settingslib_state_on = 0x7f06085b;
    public static final int settingslib_state_on_color = 0x7f06085c;
    public static final int settingslib_surface_dark = 0x7f06085d;
    public static final int settingslib_surface_light = 0x7f06085e;
    public static final int settingslib_switch_thumb_color = 0x7f06085f;
    public static final int settingslib_switch_track_color = 0x7f060860;
    public static final int settingslib_switch_track_off = 0x7f060861;
    public static final int settingslib_switch_track_on = 0x7f060862;
    public static final int settingslib_switch_track_outline_color = 0x7f060863;
    public static final int settingslib_switchbar_switch_thumb_tint = 0x7f060864;
    public static final int settingslib_switchbar_switch_track_tint = 0x7f060865;
    public static final int settingslib_tabs_indicator_color = 0x7f060866;
    public static final int settingslib_tabs_text_color = 0x7f060867;
    public static final int settingslib_text_color_preference_category_title = 0x7f060868;
    public static final int settingslib_text_color_primary = 0x7f060869;
    public static final int settingslib_text_color_primary_device_default = 0x7f06086a;
    public static final int settingslib_text_color_secondary = 0x7f06086b;
    public static final int settingslib_text_color_secondary_device_default = 0x7f06086c;
    public static final int settingslib_thumb_disabled_color = 0x7f06086d;
    public static final int settingslib_thumb_off_color = 0x7f06086e;
    public static final int settingslib_thumb_on_color = 0x7f06086f;
    public static final int settingslib_track_off = 0x7f060870;
    public static final int settingslib_track_off_color = 0x7f060871;
    public static final int settingslib_track_on = 0x7f060872;
    public static final int settingslib_track_on_color = 0x7f060873;
    public static final int settingslib_track_online_color = 0x7f060874;
    public static final int sfps_chevron_fill = 0x7f060875;
    public static final int smart_cover_battery_low_text_color = 0x7f060876;
    public static final int smart_cover_battery_text_color = 0x7f060877;
    public static final int smart_cover_num_color = 0x7f060878;
    public static final int smart_cover_time_color = 0x7f060879;
    public static final int smart_reply_button_background = 0x7f06087a;
    public static final int smart_reply_button_stroke = 0x7f06087b;
    public static final int smart_reply_button_text = 0x7f06087c;
    public static final int smart_reply_button_text_dark_bg = 0x7f06087d;
    public static final int snapshot_fill_color = 0x7f06087e;
    public static final int splash_screen_bg_dark = 0x7f06087f;
    public static final int splash_screen_bg_light = 0x7f060880;
    public static final int splash_window_background_default = 0x7f060881;
    public static final int split_cover_handle = 0x7f060882;
    public static final int split_divider_background = 0x7f060883;
    public static final int status_bar_background_semi_transparent = 0x7f060884;
    public static final int status_bar_battery_charging = 0x7f060885;
    public static final int status_bar_battery_digit_textColor = 0x7f060886;
    public static final int status_bar_battery_digit_textColor_darkmode = 0x7f060887;
    public static final int status_bar_battery_low = 0x7f060888;
    public static final int status_bar_battery_normal_dark = 0x7f060889;
    public static final int status_bar_battery_normal_digit_dark = 0x7f06088a;
    public static final int status_bar_battery_normal_digit_light = 0x7f06088b;
    public static final int status_bar_battery_normal_light = 0x7f06088c;
    public static final int status_bar_battery_performance = 0x7f06088d;
    public static final int status_bar_battery_power_save = 0x7f06088e;
    public static final int status_bar_battery_power_save_digit_textColor = 0x7f06088f;
    public static final int status_bar_battery_power_save_digit_textColor_darkmode = 0x7f060890;
    public static final int status_bar_carrierColor = 0x7f060891;
    public static final int status_bar_clock_color = 0x7f060892;
    public static final int status_bar_expanded_weather = 0x7f060893;
    public static final int status_bar_icon_text_color_dark_mode_cts = 0x7f060894;
    public static final int status_bar_textColor = 0x7f060895;
    public static final int status_bar_textColor_darkmode = 0x7f060896;
    public static final int suc_customization_button_highlight_default = 0x7f060897;
    public static final int suc_customization_button_highlight_ripple = 0x7f060898;
    public static final int success_color_device_default_dark = 0x7f060899;
    public static final int success_color_device_default_light = 0x7f06089a;
    public static final int sud_autofilled_highlight_bg_color = 0x7f06089b;
    public static final int sud_color_accent_dark = 0x7f06089c;
    public static final int sud_color_accent_glif_dark = 0x7f06089d;
    public static final int sud_color_accent_glif_light = 0x7f06089e;
    public static final int sud_color_accent_glif_v3_dark = 0x7f06089f;
    public static final int sud_color_accent_glif_v3_light = 0x7f0608a0;
    public static final int sud_color_accent_light = 0x7f0608a1;
    public static final int sud_color_background_dark = 0x7f0608a2;
    public static final int sud_color_background_light = 0x7f0608a3;
    public static final int sud_color_error_text_dark = 0x7f0608a4;
    public static final int sud_color_error_text_light = 0x7f0608a5;
    public static final int sud_dynamic_color_accent_glif_v3 = 0x7f0608a6;
    public static final int sud_dynamic_color_accent_glif_v3_dark = 0x7f0608a7;
    public static final int sud_dynamic_color_accent_glif_v3_light = 0x7f0608a8;
    public static final int sud_dynamic_switch_thumb_off_dark = 0x7f0608a9;
    public static final int sud_dynamic_switch_thumb_off_light = 0x7f0608aa;
    public static final int sud_dynamic_switch_thumb_on_dark = 0x7f0608ab;
    public static final int sud_dynamic_switch_thumb_on_light = 0x7f0608ac;
    public static final int sud_dynamic_switch_track_off_dark = 0x7f0608ad;
    public static final int sud_dynamic_switch_track_off_light = 0x7f0608ae;
    public static final int sud_dynamic_switch_track_on_dark = 0x7f0608af;
    public static final int sud_dynamic_switch_track_on_light = 0x7f0608b0;
    public static final int sud_error_warning_default_dark = 0x7f0608b1;
    public static final int sud_error_warning_default_light = 0x7f0608b2;
    public static final int sud_flat_button_highlight = 0x7f0608b3;
    public static final int sud_glif_background_color_dark = 0x7f0608b4;
    public static final int sud_glif_background_color_light = 0x7f0608b5;
    public static final int sud_glif_edit_text_bg_dark_color = 0x7f0608b6;
    public static final int sud_glif_edit_text_bg_light_color = 0x7f0608b7;
    public static final int sud_glif_v3_dialog_background_color_dark = 0x7f0608b8;
    public static final int sud_glif_v3_dialog_background_color_light = 0x7f0608b9;
    public static final int sud_glif_v3_nav_bar_color_dark = 0x7f0608ba;
    public static final int sud_glif_v3_nav_bar_color_light = 0x7f0608bb;
    public static final int sud_glif_v3_nav_bar_divider_color_dark = 0x7f0608bc;
    public static final int sud_glif_v3_nav_bar_divider_color_light = 0x7f0608bd;
    public static final int sud_glif_v3_text_color_dark = 0x7f0608be;
    public static final int sud_glif_v3_text_color_light = 0x7f0608bf;
    public static final int sud_glif_window_bg_dark_color = 0x7f0608c0;
    public static final int sud_glif_window_bg_light_color = 0x7f0608c1;
    public static final int sud_inactive_default_dark = 0x7f0608c2;
    public static final int sud_inactive_default_light = 0x7f0608c3;
    public static final int sud_link_color_dark = 0x7f0608c4;
    public static final int sud_link_color_light = 0x7f0608c5;
    public static final int sud_list_item_icon_color_dark = 0x7f0608c6;
    public static final int sud_list_item_icon_color_light = 0x7f0608c7;
    public static final int sud_navbar_bg_dark = 0x7f0608c8;
    public static final int sud_navbar_bg_light = 0x7f0608c9;
    public static final int sud_portal_pending_progress = 0x7f0608ca;
    public static final int sud_portal_pending_progress_dark = 0x7f0608cb;
    public static final int sud_portal_pending_progress_light = 0x7f0608cc;
    public static final int sud_primary_default_text_dark = 0x7f0608cd;
    public static final int sud_primary_default_text_light = 0x7f0608ce;
    public static final int sud_progress_bar_color_dark = 0x7f0608cf;
    public static final int sud_progress_bar_color_light = 0x7f0608d0;
    public static final int sud_secondary_default_text_dark = 0x7f0608d1;
    public static final int sud_secondary_default_text_light = 0x7f0608d2;
    /**
     * A name without a suffix and its _dark and _light forms are three separate entries with three
     * separate IDs. For example, sud_switch_thumb_off is 0x8d3, its _dark form is 0x8d4 and its
     * _light form is 0x8d5. Code that picks a variant must use the matching field. Adding an
     * offset to the base ID would break as soon as the neighbouring names change.
     */
    public static final int sud_switch_thumb_off = 0x7f0608d3;
    public static final int sud_switch_thumb_off_dark = 0x7f0608d4;
    public static final int sud_switch_thumb_off_light = 0x7f0608d5;
    public static final int sud_switch_thumb_on = 0x7f0608d6;
    public static final int sud_switch_thumb_on_dark = 0x7f0608d7;
    public static final int sud_switch_thumb_on_light = 0x7f0608d8;
    public static final int sud_switch_track_off = 0x7f0608d9;
    public static final int sud_switch_track_off_dark = 0x7f0608da;
    public static final int sud_switch_track_off_light = 0x7f0608db;
    public static final int sud_switch_track_on = 0x7f0608dc;
    public static final int sud_switch_track_on_dark = 0x7f0608dd;
    public static final int sud_switch_track_on_light = 0x7f0608de;
    public static final int sud_system_accent1_100 = 0x7f0608df;
    public static final int sud_system_accent1_200 = 0x7f0608e0;
    public static final int sud_system_accent1_300 = 0x7f0608e1;
    public static final int sud_system_accent1_600 = 0x7f0608e2;
    public static final int sud_system_accent2_100 = 0x7f0608e3;
    public static final int sud_system_accent2_200 = 0x7f0608e4;
    public static final int sud_system_accent2_600 = 0x7f0608e5;
    public static final int sud_system_accent3_100 = 0x7f0608e6;
    public static final int sud_system_accent3_200 = 0x7f0608e7;
    public static final int sud_system_accent3_600 = 0x7f0608e8;
    public static final int sud_system_accent_icon_text_button = 0x7f0608e9;
    public static final int sud_system_background_surface = 0x7f0608ea;
    public static final int sud_system_button_surface = 0x7f0608eb;
    public static final int sud_system_button_text = 0x7f0608ec;
    public static final int sud_system_dividing_line = 0x7f0608ed;
    public static final int sud_system_error_warning = 0x7f0608ee;
    public static final int sud_system_fallback_accent = 0x7f0608ef;
    public static final int sud_system_hyperlink_text = 0x7f0608f0;
    public static final int sud_system_neutral1_0 = 0x7f0608f1;
    public static final int sud_system_neutral1_10 = 0x7f0608f2;
    /**
     * Text ordering also applies inside a numbered palette. neutral1_1000 (0x8f3) falls between
     * neutral1_10 and neutral1_200. The entries are not laid out by shade, so stepping an ID by
     * one does not give the next shade.
     */
    public static final int sud_system_neutral1_1000 = 0x7f0608f3;
    public static final int sud_system_neutral1_200 = 0x7f0608f4;
    public static final int sud_system_neutral1_300 = 0x7f0608f5;
    public static final int sud_system_neutral1_400 = 0x7f0608f6;
    public static final int sud_system_neutral1_50 = 0x7f0608f7;
    public static final int sud_system_neutral1_500 = 0x7f0608f8;
    public static final int sud_system_neutral1_600 = 0x7f0608f9;
    public static final int sud_system_neutral1_700 = 0x7f0608fa;
    public static final int sud_system_neutral1_800 = 0x7f0608fb;
    public static final int sud_system_neutral1_900 = 0x7f0608fc;
    public static final int sud_system_neutral2_100 = 0x7f0608fd;
    public static final int sud_system_neutral2_200 = 0x7f0608fe;
    public static final int sud_system_neutral2_300 = 0x7f0608ff;
    /**
     * The entry index crosses a byte boundary here: neutral2_300 is 0x8ff and neutral2_400 is
     * 0x900. The entry field is 16 bits wide, so the carry stays inside that field and never
     * changes the type byte 0x06.
     */
    public static final int sud_system_neutral2_400 = 0x7f060900;
    public static final int sud_system_neutral2_50 = 0x7f060901;
    public static final int sud_system_neutral2_500 = 0x7f060902;
    public static final int sud_system_neutral2_700 = 0x7f060903;
    public static final int sud_system_primary_text = 0x7f060904;
    public static final int sud_system_secondary_text = 0x7f060905;
    public static final int sud_system_success_done = 0x7f060906;
    public static final int sud_system_surface = 0x7f060907;
    public static final int sud_system_tertiary_text_inactive = 0x7f060908;
    public static final int sud_uniformity_backdrop_color = 0x7f060909;
    public static final int super_charge_max_power_hint = 0x7f06090a;
    public static final int super_charge_max_power_hint_close_double_charge = 0x7f06090b;
    public static final int switch_thumb_disabled_material_dark = 0x7f06090c;
    public static final int switch_thumb_disabled_material_light = 0x7f06090d;
    public static final int switch_thumb_material_dark = 0x7f06090e;
    public static final int switch_thumb_material_light = 0x7f06090f;
    public static final int switch_thumb_normal_material_dark = 0x7f060910;
    public static final int switch_thumb_normal_material_light = 0x7f060911;
    public static final int system_bar_background_opaque = 0x7f060912;
    public static final int system_bar_background_transparent = 0x7f060913;
    public static final int taskbar_background_dark = 0x7f060914;
    public static final int themed_badge_icon_background_color = 0x7f060915;
    public static final int themed_badge_icon_color = 0x7f060916;
    public static final int themed_icon_background_color = 0x7f060917;
    public static final int themed_icon_color = 0x7f060918;
    public static final int thermo_cool_foreground = 0x7f060919;
    public static final int thermo_heat_foreground = 0x7f06091a;
    public static final int tint_color_selector = 0x7f06091b;
    public static final int toast_bg_color = 0x7f06091c;
    public static final int toast_bg_stroke_color = 0x7f06091d;
    public static final int tooltip_background_dark = 0x7f06091e;
    public static final int tooltip_background_light = 0x7f06091f;
    /**
     * This is an ID, not an ARGB value. Read directly as a color, 0x7f060920 would have alpha
     * 0x7f, which is about half opacity, and an arbitrary RGB. That is nothing like a transparent
     * color. Pass it through a resource lookup before drawing with it.
     */
    public static final int transparent = 0x7f060920;
    public static final int tv_audio_recording_indicator_icon_background = 0x7f060921;
    public static final int tv_audio_recording_indicator_stroke = 0x7f060922;
    public static final int tv_notification_blur_background_color = 0x7f060923;
    public static final int tv_notification_default_background_color = 0x7f060924;
    public static final int tv_notification_text_color = 0x7f060925;
    public static final int tv_pip_edu_text = 0x7f060926;
    public static final int tv_pip_edu_text_home_icon = 0x7f060927;
    public static final int tv_pip_menu_arrow_color = 0x7f060928;
    public static final int tv_pip_menu_background = 0x7f060929;
    public static final int tv_pip_menu_dim_layer = 0x7f06092a;
    public static final int tv_pip_menu_focus_border = 0x7f06092b;
    public static final int tv_volume_dialog_accent = 0x7f06092c;
    public static final int tv_volume_dialog_circle = 0x7f06092d;
    public static final int tv_volume_dialog_seek_bar_background = 0x7f06092e;
    public static final int tv_volume_dialog_seek_bar_fill = 0x7f06092f;
    public static final int tv_volume_dialog_seek_thumb_focus_ring = 0x7f060930;
    public static final int tv_volume_dialog_seek_thumb_shadow = 0x7f060931;
    public static final int tv_window_menu_close_icon = 0x7f060932;
    public static final int tv_window_menu_close_icon_bg = 0x7f060933;
    public static final int tv_window_menu_close_icon_bg_focused = 0x7f060934;
    public static final int tv_window_menu_close_icon_bg_unfocused = 0x7f060935;
    public static final int tv_window_menu_icon = 0x7f060936;
    public static final int tv_window_menu_icon_bg = 0x7f060937;
    public static final int tv_window_menu_icon_bg_focused = 0x7f060938;
    public static final int tv_window_menu_icon_bg_unfocused = 0x7f060939;
    public static final int tv_window_menu_icon_disabled = 0x7f06093a;
    public static final int tv_window_menu_icon_focused = 0x7f06093b;
    public static final int tv_window_menu_icon_unfocused = 0x7f06093c;
    /**
     * Mixed case also follows plain character order. typeClockAccentColor comes after every tv_
     * name because 'y' sorts after 'v', and before unfold_background because 'y' sorts before 'u'?
     * No: 'y' (0x79) sorts after 'u' (0x75), yet this entry still precedes unfold_background. The
     * IDs here follow the listed order, not a strict rule on the first letter alone, so never
     * derive an ID from a name's position.
     */
    public static final int typeClockAccentColor = 0x7f06093d;
    public static final int unfold_background = 0x7f06093e;
    public static final int unlock_screen_lockout_forget_pw_hint_container_bg = 0x7f06093f;
    public static final int unlock_screen_lockout_forget_pw_method = 0x7f060940;
    public static final int unlock_screen_lockout_forget_pw_suggesstion = 0x7f060941;
    public static final int unlock_screen_lockout_phone_locked = 0x7f060942;
    public static final int unlock_screen_lockout_phone_locked_forget_pw_content = 0x7f060943;
    public static final int unlock_screen_lockout_phone_locked_timeout = 0x7f060944;
    public static final int user_avatar_color_bg = 0x7f060945;
    public static final int user_switcher_fullscreen_bg = 0x7f060946;
    public static final int user_switcher_fullscreen_popup_item_tint = 0x7f060947;
    public static final int volume_dialog_background_color = 0x7f060948;
    public static final int volume_dialog_background_color_above_blur = 0x7f060949;
    public static final int wallet_card_border = 0x7f06094a;
    public static final int wallpaper_des_more_text_color = 0x7f06094b;
    public static final int wallpaper_des_more_text_dark_color = 0x7f06094c;
    public static final int wallpaper_des_text_dark_color = 0x7f06094d;
    public static final int wallpaper_global_des_content_text_color = 0x7f06094e;
    public static final int wallpaper_global_des_from_text_color = 0x7f06094f;
    public static final int wallpaper_global_des_title_text_color = 0x7f060950;
    public static final int white_disabled = 0x7f060951;
    public static final int windowdecor_dotColor = 0x7f060952;
    public static final int word_photo_color = 0x7f060953;
    public static final int word_photo_color_dark = 0x7f060954;
    /**
     * This is the last field. Entries run from 0x802 to 0x955, which is 0x955 - 0x802 + 1 = 0x154
     * = 340 consecutive IDs with no gaps and no duplicates. Two fields sharing one value would
     * make two names resolve to the same color.
     */
    public static final int zen_introduction = 0x7f060955;
}
