package com.miui.maml;

/**
 * Holds the integer IDs of drawable resources, one public static final int per name, with no
 * methods. Because each field is a compile-time constant, Java copies its value into every class
 * compiled against it. Editing a value here does not reach callers until they are recompiled too.
 * Across this table the values rise by exactly one per field, in name order, with no gaps.
 */
public final class R$drawable {
    /**
     * Android resource IDs pack three parts into one int as 0xPPTTEEEE. Here 0x7f081750 splits
     * into package 0x7f, type 0x08 and entry 0x1750. Every field in this class shares the 0x7f08
     * prefix, so only the low 16 bits differ between entries.
     */
    public static final int qs_extra_dim_icon_off = 0x7f081750;
    public static final int qs_extra_dim_icon_on = 0x7f081751;
    public static final int qs_flashlight_icon_off = 0x7f081752;
    public static final int qs_flashlight_icon_on = 0x7f081753;
    public static final int qs_footer_action_circle = 0x7f081754;
    public static final int qs_footer_action_circle_color = 0x7f081755;
    public static final int qs_footer_actions_background = 0x7f081756;
    public static final int qs_footer_edit_circle = 0x7f081757;
    public static final int qs_hotspot_icon_off = 0x7f081758;
    public static final int qs_hotspot_icon_on = 0x7f081759;
    public static final int qs_hotspot_icon_search = 0x7f08175a;
    public static final int qs_ic_wifi_lock = 0x7f08175b;
    public static final int qs_invert_colors_icon_off = 0x7f08175c;
    public static final int qs_invert_colors_icon_on = 0x7f08175d;
    public static final int qs_light_dark_theme_icon_off = 0x7f08175e;
    public static final int qs_light_dark_theme_icon_on = 0x7f08175f;
    public static final int qs_location_icon_off = 0x7f081760;
    public static final int qs_location_icon_on = 0x7f081761;
    public static final int qs_media_art_background = 0x7f081762;
    public static final int qs_media_background = 0x7f081763;
    public static final int qs_media_icon_background = 0x7f081764;
    public static final int qs_media_light_source = 0x7f081765;
    public static final int qs_media_outline_album_bg = 0x7f081766;
    public static final int qs_media_outline_button = 0x7f081767;
    public static final int qs_media_outline_layout_bg = 0x7f081768;
    public static final int qs_media_rec_scrim = 0x7f081769;
    public static final int qs_media_recommendation_bg_gradient = 0x7f08176a;
    public static final int qs_media_round_button_background = 0x7f08176b;
    public static final int qs_media_scrim = 0x7f08176c;
    public static final int qs_media_seamless_background = 0x7f08176d;
    public static final int qs_media_solid_button = 0x7f08176e;
    public static final int qs_mic_access_off = 0x7f08176f;
    public static final int qs_mic_access_on = 0x7f081770;
    public static final int qs_nightlight_icon_off = 0x7f081771;
    public static final int qs_nightlight_icon_on = 0x7f081772;
    public static final int qs_page_indicator_dot = 0x7f081773;
    public static final int qs_screen_record_icon_off = 0x7f081774;
    public static final int qs_screen_record_icon_on = 0x7f081775;
    public static final int qs_security_footer_background = 0x7f081776;
    public static final int qs_tile_background = 0x7f081777;
    public static final int qs_tile_background_shape = 0x7f081778;
    public static final int qs_tile_expand_indicator = 0x7f081779;
    public static final int reachability_education_ic_left_hand = 0x7f08177a;
    public static final int reachability_education_ic_right_hand = 0x7f08177b;
    public static final int recents_onboarding_toast_rounded_background = 0x7f08177c;
    public static final int rectglass_normal = 0x7f08177d;
    public static final int remote_input_view_text_bg = 0x7f08177e;
    public static final int rhombus_notification_i_colon = 0x7f08177f;
    public static final int right_colored_ribbons_1 = 0x7f081780;
    public static final int right_colored_ribbons_2 = 0x7f081781;
    public static final int right_rounded_ripple = 0x7f081782;
    public static final int right_shape = 0x7f081783;
    public static final int ripple_drawable = 0x7f081784;
    public static final int ripple_drawable_20dp = 0x7f081785;
    public static final int ripple_drawable_pin = 0x7f081786;
    public static final int ripplebg = 0x7f081787;
    public static final int rounded = 0x7f081788;
    public static final int rounded_bg = 0x7f081789;
    public static final int rounded_bg_bottom = 0x7f08178a;
    public static final int rounded_bg_full = 0x7f08178b;
    public static final int rounded_bg_full_large_radius = 0x7f08178c;
    public static final int rounded_bk = 0x7f08178d;
    public static final int rounded_corner_bottom = 0x7f08178e;
    public static final int rounded_corner_bottom_secondary = 0x7f08178f;
    public static final int rounded_corner_top = 0x7f081790;
    public static final int rounded_corner_top_secondary = 0x7f081791;
    public static final int rounded_corners = 0x7f081792;
    public static final int rounded_full_bg_bottom = 0x7f081793;
    public static final int rounded_rect_background = 0x7f081794;
    public static final int rounded_ripple = 0x7f081795;
    public static final int rounded_secondary = 0x7f081796;
    public static final int scorecard = 0x7f081797;
    public static final int screen_pinning_bg_circ = 0x7f081798;
    public static final int screen_pinning_light_bg_circ = 0x7f081799;
    /**
     * The rotation suffixes sort as text, not as numbers: rot180, rot270, rot90. So ID order here
     * does not match angle order. A lookup by angle has to name each field rather than step
     * through consecutive values.
     */
    public static final int screen_round_corner_bottom = 0x7f08179a;
    public static final int screen_round_corner_bottom_rot180 = 0x7f08179b;
    public static final int screen_round_corner_bottom_rot270 = 0x7f08179c;
    public static final int screen_round_corner_bottom_rot90 = 0x7f08179d;
    public static final int screen_round_corner_top = 0x7f08179e;
    public static final int screen_round_corner_top_rot180 = 0x7f08179f;
    public static final int screen_round_corner_top_rot270 = 0x7f0817a0;
    public static final int screen_round_corner_top_rot90 = 0x7f0817a1;
    public static final int screenrecord_button_background_solid = 0x7f0817a2;
    public static final int screenrecord_options_spinner_popup_background = 0x7f0817a3;
    public static final int screenrecord_spinner_background = 0x7f0817a4;
    public static final int screenshare_options_spinner_background = 0x7f0817a5;
    public static final int screenshot_edit_background = 0x7f0817a6;
    public static final int sec_flares_oval_bg = 0x7f0817a7;
    public static final int sec_flares_round_bg = 0x7f0817a8;
    public static final int securitycenter_icon = 0x7f0817a9;
    public static final int seekpoint_highlight = 0x7f0817aa;
    public static final int seekpoint_normal = 0x7f0817ab;
    public static final int segmented_buttons_background = 0x7f0817ac;
    public static final int settings_icon = 0x7f0817ad;
    public static final int settings_input_antenna = 0x7f0817ae;
    public static final int settingslib_arrow_drop_down = 0x7f0817af;
    public static final int settingslib_btn_colored_material = 0x7f0817b0;
    public static final int settingslib_card_background = 0x7f0817b1;
    public static final int settingslib_ic_cross = 0x7f0817b2;
    public static final int settingslib_ic_info_outline_24 = 0x7f0817b3;
    public static final int settingslib_progress_horizontal = 0x7f0817b4;
    public static final int settingslib_spinner_background = 0x7f0817b5;
    public static final int settingslib_spinner_dropdown_background = 0x7f0817b6;
    public static final int settingslib_switch_bar_bg_disabled = 0x7f0817b7;
    public static final int settingslib_switch_bar_bg_off = 0x7f0817b8;
    public static final int settingslib_switch_bar_bg_on = 0x7f0817b9;
    public static final int settingslib_switch_thumb = 0x7f0817ba;
    public static final int settingslib_switch_track = 0x7f0817bb;
    public static final int settingslib_tabs_background = 0x7f0817bc;
    public static final int settingslib_tabs_indicator_background = 0x7f0817bd;
    public static final int settingslib_thumb_disabled = 0x7f0817be;
    public static final int settingslib_thumb_off = 0x7f0817bf;
    public static final int settingslib_thumb_on = 0x7f0817c0;
    public static final int settingslib_thumb_selector = 0x7f0817c1;
    public static final int settingslib_track_disabled_background = 0x7f0817c2;
    public static final int settingslib_track_off_background = 0x7f0817c3;
    public static final int settingslib_track_on_background = 0x7f0817c4;
    public static final int settingslib_track_selector = 0x7f0817c5;
    /**
     * The six sf_shape entries are numbered 1 to 6 in their names and take consecutive IDs
     * 0x7f0817c6 to 0x7f0817cb, so shape n = 0x7f0817c5 + n for n from 1 to 6. That holds only
     * while no other name sorts between them.
     */
    public static final int sf_shape1 = 0x7f0817c6;
    public static final int sf_shape2 = 0x7f0817c7;
    public static final int sf_shape3 = 0x7f0817c8;
    public static final int sf_shape4 = 0x7f0817c9;
    public static final int sf_shape5 = 0x7f0817ca;
    public static final int sf_shape6 = 0x7f0817cb;
    public static final int shape_bubble_message_bg_left = 0x7f0817cc;
    public static final int shape_bubble_message_bg_right = 0x7f0817cd;
    public static final int shortcut_button_colored = 0x7f0817ce;
    public static final int shortcut_button_focus_colored = 0x7f0817cf;
    public static final int shortcut_dialog_bg = 0x7f0817d0;
    public static final int shortcut_search_background = 0x7f0817d1;
    /**
     * Each 5G state has three entries: base, _darkmode and _tint. Both "off" entries sort before
     * "on", giving 0x7f0817d2 to 0x7f0817d4 for off and 0x7f0817d5 to 0x7f0817d7 for on.
     */
    public static final int signal_5g_off = 0x7f0817d2;
    public static final int signal_5g_off_darkmode = 0x7f0817d3;
    public static final int signal_5g_off_tint = 0x7f0817d4;
    public static final int signal_5g_on = 0x7f0817d5;
    public static final int signal_5g_on_darkmode = 0x7f0817d6;
    public static final int signal_5g_on_tint = 0x7f0817d7;
    public static final int sim_unlock_confirm_pinnum_disable = 0x7f0817d8;
    public static final int sim_unlock_confirm_pinnum_normal = 0x7f0817d9;
    public static final int sim_unlock_confirm_pinnum_pressed = 0x7f0817da;
    public static final int size_compat_restart_button = 0x7f0817db;
    public static final int size_compat_restart_button_ripple = 0x7f0817dc;
    public static final int sliding_panel_visualization_bg = 0x7f0817dd;
    public static final int sliding_panel_visualization_dot_bar = 0x7f0817de;
    public static final int sliding_panel_visualization_shadow_dot_bar = 0x7f0817df;
    public static final int smart_reply_button_background = 0x7f0817e0;
    public static final int somatosensory_cold = 0x7f0817e1;
    public static final int somatosensory_cold_round = 0x7f0817e2;
    public static final int somatosensory_comfortable = 0x7f0817e3;
    public static final int somatosensory_comfortable_round = 0x7f0817e4;
    public static final int somatosensory_empty = 0x7f0817e5;
    public static final int somatosensory_empty_round = 0x7f0817e6;
    public static final int somatosensory_hot = 0x7f0817e7;
    public static final int somatosensory_hot_round = 0x7f0817e8;
    public static final int square_bk = 0x7f0817e9;
    public static final int square_ripple = 0x7f0817ea;
    public static final int star = 0x7f0817eb;
    public static final int stat_notify_call_mute = 0x7f0817ec;
    public static final int stat_notify_call_mute_darkmode = 0x7f0817ed;
    public static final int stat_notify_call_mute_tint = 0x7f0817ee;
    public static final int stat_notify_image_error = 0x7f0817ef;
    public static final int stat_sys_airplane_mode = 0x7f0817f0;
    public static final int stat_sys_alarm = 0x7f0817f1;
    public static final int stat_sys_alarm_darkmode = 0x7f0817f2;
    public static final int stat_sys_alarm_dim = 0x7f0817f3;
    public static final int stat_sys_alarm_dim_darkmode = 0x7f0817f4;
    public static final int stat_sys_alarm_dim_tint = 0x7f0817f5;
    public static final int stat_sys_alarm_tint = 0x7f0817f6;
    /**
     * This first handsfree battery level uses the suffix "_not_tint", while levels 2 to 5 use
     * "_tint". Anything that pairs these variants by building a name from a fixed suffix will find
     * no "_1_tint" entry here.
     */
    public static final int stat_sys_bluetooth_handsfree_battery_1 = 0x7f0817f7;
    public static final int stat_sys_bluetooth_handsfree_battery_1_darkmode = 0x7f0817f8;
    public static final int stat_sys_bluetooth_handsfree_battery_1_not_tint = 0x7f0817f9;
    public static final int stat_sys_bluetooth_handsfree_battery_2 = 0x7f0817fa;
    public static final int stat_sys_bluetooth_handsfree_battery_2_darkmode = 0x7f0817fb;
    public static final int stat_sys_bluetooth_handsfree_battery_2_tint = 0x7f0817fc;
    public static final int stat_sys_bluetooth_handsfree_battery_3 = 0x7f0817fd;
    public static final int stat_sys_bluetooth_handsfree_battery_3_darkmode = 0x7f0817fe;
    public static final int stat_sys_bluetooth_handsfree_battery_3_tint = 0x7f0817ff;
    /**
     * The entry index carries from 0x17ff to 0x1800 at this point. The sequence stays continuous;
     * only the hex digits change width in the middle.
     */
    public static final int stat_sys_bluetooth_handsfree_battery_4 = 0x7f081800;
    public static final int stat_sys_bluetooth_handsfree_battery_4_darkmode = 0x7f081801;
    public static final int stat_sys_bluetooth_handsfree_battery_4_tint = 0x7f081802;
    public static final int stat_sys_bluetooth_handsfree_battery_5 = 0x7f081803;
    public static final int stat_sys_bluetooth_handsfree_battery_5_darkmode = 0x7f081804;
    public static final int stat_sys_bluetooth_handsfree_battery_5_tint = 0x7f081805;
    public static final int stat_sys_branded_vpn = 0x7f081806;
    public static final int stat_sys_car = 0x7f081807;
    public static final int stat_sys_car_darkmode = 0x7f081808;
    public static final int stat_sys_car_tint = 0x7f081809;
    public static final int stat_sys_cast = 0x7f08180a;
    public static final int stat_sys_data_bluetooth = 0x7f08180b;
    public static final int stat_sys_data_bluetooth_connected = 0x7f08180c;
    public static final int stat_sys_data_bluetooth_connected_darkmode = 0x7f08180d;
    public static final int stat_sys_data_bluetooth_connected_tint = 0x7f08180e;
    public static final int stat_sys_data_bluetooth_darkmode = 0x7f08180f;
    public static final int stat_sys_data_bluetooth_in = 0x7f081810;
    public static final int stat_sys_data_bluetooth_in_darkmode = 0x7f081811;
    public static final int stat_sys_data_bluetooth_in_tint = 0x7f081812;
    public static final int stat_sys_data_bluetooth_inout = 0x7f081813;
    public static final int stat_sys_data_bluetooth_inout_darkmode = 0x7f081814;
    public static final int stat_sys_data_bluetooth_inout_tint = 0x7f081815;
    public static final int stat_sys_data_bluetooth_out = 0x7f081816;
    public static final int stat_sys_data_bluetooth_out_darkmode = 0x7f081817;
    public static final int stat_sys_data_bluetooth_out_tint = 0x7f081818;
    public static final int stat_sys_data_bluetooth_tint = 0x7f081819;
    /**
     * "_small" sorts before "_tint" but after "_darkmode". As a result, the roaming entry's own
     * _tint (0x7f08181f) comes after all three "_small" entries instead of next to its base.
     */
    public static final int stat_sys_data_connected_roam = 0x7f08181a;
    public static final int stat_sys_data_connected_roam_darkmode = 0x7f08181b;
    public static final int stat_sys_data_connected_roam_small = 0x7f08181c;
    public static final int stat_sys_data_connected_roam_small_darkmode = 0x7f08181d;
    public static final int stat_sys_data_connected_roam_small_tint = 0x7f08181e;
    public static final int stat_sys_data_connected_roam_tint = 0x7f08181f;
    public static final int stat_sys_data_saver = 0x7f081820;
    public static final int stat_sys_data_saver_darkmode = 0x7f081821;
    public static final int stat_sys_data_saver_tint = 0x7f081822;
    public static final int stat_sys_dnd = 0x7f081823;
    public static final int stat_sys_ethernet = 0x7f081824;
    public static final int stat_sys_ethernet_fully = 0x7f081825;
    public static final int stat_sys_gps_on = 0x7f081826;
    public static final int stat_sys_gps_on_darkmode = 0x7f081827;
    public static final int stat_sys_gps_on_tint = 0x7f081828;
    public static final int stat_sys_han = 0x7f081829;
    public static final int stat_sys_han_darkmode = 0x7f08182a;
    public static final int stat_sys_han_tint = 0x7f08182b;
    public static final int stat_sys_headset = 0x7f08182c;
    public static final int stat_sys_headset_darkmode = 0x7f08182d;
    public static final int stat_sys_headset_mic = 0x7f08182e;
    public static final int stat_sys_headset_tint = 0x7f08182f;
    public static final int stat_sys_headset_without_mic = 0x7f081830;
    public static final int stat_sys_headset_without_mic_darkmode = 0x7f081831;
    public static final int stat_sys_headset_without_mic_tint = 0x7f081832;
    public static final int stat_sys_hotspot = 0x7f081833;
    /**
     * The hotspot signal levels 0 to 4 each take three IDs (base, _darkmode, _tint), so they sit 3
     * apart: 0x7f081834, 0x7f081837, 0x7f08183a, 0x7f08183d and 0x7f081840. The plain
     * "stat_sys_hotspot" entry just above is not part of this stride.
     */
    public static final int stat_sys_hotspot_signal_0 = 0x7f081834;
    public static final int stat_sys_hotspot_signal_0_darkmode = 0x7f081835;
    public static final int stat_sys_hotspot_signal_0_tint = 0x7f081836;
    public static final int stat_sys_hotspot_signal_1 = 0x7f081837;
    public static final int stat_sys_hotspot_signal_1_darkmode = 0x7f081838;
    public static final int stat_sys_hotspot_signal_1_tint = 0x7f081839;
    public static final int stat_sys_hotspot_signal_2 = 0x7f08183a;
    public static final int stat_sys_hotspot_signal_2_darkmode = 0x7f08183b;
    public static final int stat_sys_hotspot_signal_2_tint = 0x7f08183c;
    public static final int stat_sys_hotspot_signal_3 = 0x7f08183d;
    public static final int stat_sys_hotspot_signal_3_darkmode = 0x7f08183e;
    public static final int stat_sys_hotspot_signal_3_tint = 0x7f08183f;
    public static final int stat_sys_hotspot_signal_4 = 0x7f081840;
    public static final int stat_sys_hotspot_signal_4_darkmode = 0x7f081841;
    public static final int stat_sys_hotspot_signal_4_tint = 0x7f081842;
    public static final int stat_sys_house_play = 0x7f081843;
    public static final int stat_sys_house_play_darkmode = 0x7f081844;
    public static final int stat_sys_house_play_tint = 0x7f081845;
    public static final int stat_sys_managed_profile_not_owner_user = 0x7f081846;
    public static final int stat_sys_managed_profile_not_owner_user_darkmode = 0x7f081847;
    public static final int stat_sys_managed_profile_not_owner_user_tint = 0x7f081848;
    /**
     * The "_off" names sort between "_darkmode" and "_tint" of the plain status entry. The status
     * icon therefore spans 0x7f081849 to 0x7f08184e with the three off variants nested inside.
     */
    public static final int stat_sys_managed_profile_status = 0x7f081849;
    public static final int stat_sys_managed_profile_status_darkmode = 0x7f08184a;
    public static final int stat_sys_managed_profile_status_off = 0x7f08184b;
    public static final int stat_sys_managed_profile_status_off_darkmode = 0x7f08184c;
    public static final int stat_sys_managed_profile_status_off_tint = 0x7f08184d;
    public static final int stat_sys_managed_profile_status_tint = 0x7f08184e;
    public static final int stat_sys_micphone = 0x7f08184f;
    public static final int stat_sys_micphone_darkmode = 0x7f081850;
    public static final int stat_sys_micphone_tint = 0x7f081851;
    public static final int stat_sys_nfc = 0x7f081852;
    public static final int stat_sys_nfc_darkmode = 0x7f081853;
    public static final int stat_sys_nfc_tint = 0x7f081854;
    public static final int stat_sys_no_sim = 0x7f081855;
    public static final int stat_sys_no_sim_darkmode = 0x7f081856;
    public static final int stat_sys_no_sim_tint = 0x7f081857;
    public static final int stat_sys_pad = 0x7f081858;
    public static final int stat_sys_pad_darkmode = 0x7f081859;
    public static final int stat_sys_pad_tint = 0x7f08185a;
    public static final int stat_sys_pc = 0x7f08185b;
    public static final int stat_sys_pc_darkmode = 0x7f08185c;
    public static final int stat_sys_pc_tint = 0x7f08185d;
    public static final int stat_sys_phone = 0x7f08185e;
    public static final int stat_sys_phone_darkmode = 0x7f08185f;
    public static final int stat_sys_phone_tint = 0x7f081860;
    public static final int stat_sys_quiet_mode = 0x7f081861;
    public static final int stat_sys_quiet_mode_darkmode = 0x7f081862;
    public static final int stat_sys_quiet_mode_tint = 0x7f081863;
    public static final int stat_sys_ringer_silent = 0x7f081864;
    public static final int stat_sys_ringer_silent_darkmode = 0x7f081865;
    public static final int stat_sys_ringer_silent_tint = 0x7f081866;
    public static final int stat_sys_ringer_vibrate = 0x7f081867;
    public static final int stat_sys_ringer_vibrate_darkmode = 0x7f081868;
    public static final int stat_sys_ringer_vibrate_tint = 0x7f081869;
    public static final int stat_sys_roaming = 0x7f08186a;
    public static final int stat_sys_roaming_large = 0x7f08186b;
    public static final int stat_sys_rotate_landscape = 0x7f08186c;
    public static final int stat_sys_rotate_portrait = 0x7f08186d;
    /**
     * The plain screen-record entry sorts before its numbered frames 1 to 3, giving four
     * consecutive IDs from 0x7f08186e to 0x7f081871.
     */
    public static final int stat_sys_screen_record = 0x7f08186e;
    public static final int stat_sys_screen_record_1 = 0x7f08186f;
    public static final int stat_sys_screen_record_2 = 0x7f081870;
    public static final int stat_sys_screen_record_3 = 0x7f081871;
    public static final int stat_sys_sensors_off = 0x7f081872;
    /**
     * Each signal level from 0 to 5 takes six consecutive IDs: base, _darkmode, _no_voice,
     * _no_voice_darkmode, _no_voice_tint and _tint. That makes the levels exactly 6 apart, so
     * level 5 = 0x7f081873 + 6 * 5 = 0x7f081891. This stride only holds while the set of names
     * stays as it is. Adding or removing a variant name for any level changes the spacing and
     * every later value.
     */
    public static final int stat_sys_signal_0 = 0x7f081873;
    public static final int stat_sys_signal_0_darkmode = 0x7f081874;
    public static final int stat_sys_signal_0_no_voice = 0x7f081875;
    public static final int stat_sys_signal_0_no_voice_darkmode = 0x7f081876;
    public static final int stat_sys_signal_0_no_voice_tint = 0x7f081877;
    public static final int stat_sys_signal_0_tint = 0x7f081878;
    public static final int stat_sys_signal_1 = 0x7f081879;
    public static final int stat_sys_signal_1_darkmode = 0x7f08187a;
    public static final int stat_sys_signal_1_no_voice = 0x7f08187b;
    public static final int stat_sys_signal_1_no_voice_darkmode = 0x7f08187c;
    public static final int stat_sys_signal_1_no_voice_tint = 0x7f08187d;
    public static final int stat_sys_signal_1_tint = 0x7f08187e;
    public static final int stat_sys_signal_2 = 0x7f08187f;
    public static final int stat_sys_signal_2_darkmode = 0x7f081880;
    public static final int stat_sys_signal_2_no_voice = 0x7f081881;
    public static final int stat_sys_signal_2_no_voice_darkmode = 0x7f081882;
    public static final int stat_sys_signal_2_no_voice_tint = 0x7f081883;
    public static final int stat_sys_signal_2_tint = 0x7f081884;
    public static final int stat_sys_signal_3 = 0x7f081885;
    public static final int stat_sys_signal_3_darkmode = 0x7f081886;
    public static final int stat_sys_signal_3_no_voice = 0x7f081887;
    public static final int stat_sys_signal_3_no_voice_darkmode = 0x7f081888;
    public static final int stat_sys_signal_3_no_voice_tint = 0x7f081889;
    public static final int stat_sys_signal_3_tint = 0x7f08188a;
    public static final int stat_sys_signal_4 = 0x7f08188b;
    public static final int stat_sys_signal_4_darkmode = 0x7f08188c;
    public static final int stat_sys_signal_4_no_voice = 0x7f08188d;
    public static final int stat_sys_signal_4_no_voice_darkmode = 0x7f08188e;
    public static final int stat_sys_signal_4_no_voice_tint = 0x7f08188f;
    public static final int stat_sys_signal_4_tint = 0x7f081890;
    public static final int stat_sys_signal_5 = 0x7f081891;
    public static final int stat_sys_signal_5_darkmode = 0x7f081892;
    public static final int stat_sys_signal_5_no_voice = 0x7f081893;
    public static final int stat_sys_signal_5_no_voice_darkmode = 0x7f081894;
    public static final int stat_sys_signal_5_no_voice_tint = 0x7f081895;
    public static final int stat_sys_signal_5_tint = 0x7f081896;
    public static final int stat_sys_signal_data_left = 0x7f081897;
    public static final int stat_sys_signal_data_left_darkmode = 0x7f081898;
    public static final int stat_sys_signal_data_left_tint = 0x7f081899;
    public static final int stat_sys_signal_flightmode = 0x7f08189a;
    public static final int stat_sys_signal_flightmode_darkmode = 0x7f08189b;
    public static final int stat_sys_signal_flightmode_tint = 0x7f08189c;
    /**
     * Names sort by character code, and '_' (0x5F) comes after every digit. So
     * "stat_sys_signal_hd_1" is followed by the three "hd_12..." names (0x7f08189e to 0x7f0818a0)
     * before "hd_1_darkmode" (0x7f0818a1). The variants of one level are therefore not always
     * adjacent, and code must not find a variant by adding a fixed offset to its base ID.
     */
    public static final int stat_sys_signal_hd_1 = 0x7f08189d;
    public static final int stat_sys_signal_hd_12 = 0x7f08189e;
    public static final int stat_sys_signal_hd_12_darkmode = 0x7f08189f;
    public static final int stat_sys_signal_hd_12_tint = 0x7f0818a0;
    public static final int stat_sys_signal_hd_1_darkmode = 0x7f0818a1;
}
