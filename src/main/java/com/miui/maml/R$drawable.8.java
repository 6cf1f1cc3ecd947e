package com.miui.maml;

/**
 * Constant drawable resource identifiers.
 */
public final class R$drawable {
    /**
     * Every field is a public static final int set to a literal, so it is a compile-time constant
     * and javac copies the value into each class that reads it. Changing a value here does not
     * update callers that are already compiled; they keep the old number until they are rebuilt.
     */
    public static final int stat_sys_signal_hd_1_tint = 0x7f0818a2;
    public static final int stat_sys_signal_hd_2 = 0x7f0818a3;
    public static final int stat_sys_signal_hd_2_darkmode = 0x7f0818a4;
    public static final int stat_sys_signal_hd_2_tint = 0x7f0818a5;
    public static final int stat_sys_signal_hd_big = 0x7f0818a6;
    public static final int stat_sys_signal_hd_big_darkmode = 0x7f0818a7;
    public static final int stat_sys_signal_hd_big_tint = 0x7f0818a8;
    public static final int stat_sys_signal_hd_notch = 0x7f0818a9;
    public static final int stat_sys_signal_hd_notch_darkmode = 0x7f0818aa;
    public static final int stat_sys_signal_hd_notch_tint = 0x7f0818ab;
    public static final int stat_sys_signal_in_left = 0x7f0818ac;
    public static final int stat_sys_signal_in_left_darkmode = 0x7f0818ad;
    public static final int stat_sys_signal_in_left_tint = 0x7f0818ae;
    public static final int stat_sys_signal_inout_left = 0x7f0818af;
    public static final int stat_sys_signal_inout_left_darkmode = 0x7f0818b0;
    public static final int stat_sys_signal_inout_left_tint = 0x7f0818b1;
    /**
     * "null" sorts between "inout" and "out", so the null triple lies inside the in/inout/out run.
     */
    public static final int stat_sys_signal_null = 0x7f0818b2;
    public static final int stat_sys_signal_null_darkmode = 0x7f0818b3;
    public static final int stat_sys_signal_null_tint = 0x7f0818b4;
    public static final int stat_sys_signal_out_left = 0x7f0818b5;
    public static final int stat_sys_signal_out_left_darkmode = 0x7f0818b6;
    public static final int stat_sys_signal_out_left_tint = 0x7f0818b7;
    public static final int stat_sys_signal_volte = 0x7f0818b8;
    public static final int stat_sys_signal_volte_4g = 0x7f0818b9;
    public static final int stat_sys_signal_volte_4g_darkmode = 0x7f0818ba;
    public static final int stat_sys_signal_volte_4g_tint = 0x7f0818bb;
    /**
     * The variants of one icon are not always next to each other. The _4g triple sorts between
     * stat_sys_signal_volte (0x7f0818b8) and this field (0x7f0818bc), so the dark-mode id is base
     * + 4 here, not base + 1. Look variants up by name rather than by adding a fixed offset.
     */
    public static final int stat_sys_signal_volte_darkmode = 0x7f0818bc;
    public static final int stat_sys_signal_volte_hd_voice = 0x7f0818bd;
    public static final int stat_sys_signal_volte_hd_voice_darkmode = 0x7f0818be;
    public static final int stat_sys_signal_volte_hd_voice_tint = 0x7f0818bf;
    public static final int stat_sys_signal_volte_no_frame = 0x7f0818c0;
    public static final int stat_sys_signal_volte_no_frame_darkmode = 0x7f0818c1;
    public static final int stat_sys_signal_volte_no_frame_tint = 0x7f0818c2;
    public static final int stat_sys_signal_volte_tint = 0x7f0818c3;
    public static final int stat_sys_signal_volte_vo4g = 0x7f0818c4;
    public static final int stat_sys_signal_volte_vo4g_darkmode = 0x7f0818c5;
    public static final int stat_sys_signal_volte_vo4g_tint = 0x7f0818c6;
    public static final int stat_sys_signal_vonr = 0x7f0818c7;
    public static final int stat_sys_signal_vonr_darkmode = 0x7f0818c8;
    public static final int stat_sys_signal_vonr_no_frame = 0x7f0818c9;
    public static final int stat_sys_signal_vonr_no_frame_darkmode = 0x7f0818ca;
    public static final int stat_sys_signal_vonr_no_frame_tint = 0x7f0818cb;
    public static final int stat_sys_signal_vonr_tint = 0x7f0818cc;
    /**
     * This block holds levels 0 to 4, with three entries per level in the order base, _darkmode,
     * _tint. Inside this block only, level N's base is 0x7f0818cd + 3 × N. For example, level 2 is
     * 0x7f0818cd + 6 = 0x7f0818d3.
     */
    public static final int stat_sys_slave_wifi_signal_0 = 0x7f0818cd;
    public static final int stat_sys_slave_wifi_signal_0_darkmode = 0x7f0818ce;
    public static final int stat_sys_slave_wifi_signal_0_tint = 0x7f0818cf;
    public static final int stat_sys_slave_wifi_signal_1 = 0x7f0818d0;
    public static final int stat_sys_slave_wifi_signal_1_darkmode = 0x7f0818d1;
    public static final int stat_sys_slave_wifi_signal_1_tint = 0x7f0818d2;
    public static final int stat_sys_slave_wifi_signal_2 = 0x7f0818d3;
    public static final int stat_sys_slave_wifi_signal_2_darkmode = 0x7f0818d4;
    public static final int stat_sys_slave_wifi_signal_2_tint = 0x7f0818d5;
    public static final int stat_sys_slave_wifi_signal_3 = 0x7f0818d6;
    public static final int stat_sys_slave_wifi_signal_3_darkmode = 0x7f0818d7;
    public static final int stat_sys_slave_wifi_signal_3_tint = 0x7f0818d8;
    public static final int stat_sys_slave_wifi_signal_4 = 0x7f0818d9;
    public static final int stat_sys_slave_wifi_signal_4_darkmode = 0x7f0818da;
    public static final int stat_sys_slave_wifi_signal_4_tint = 0x7f0818db;
    public static final int stat_sys_slt_connected = 0x7f0818dc;
    public static final int stat_sys_slt_connected_darkmode = 0x7f0818dd;
    public static final int stat_sys_slt_connected_tint = 0x7f0818de;
    public static final int stat_sys_slt_disconnected = 0x7f0818df;
    public static final int stat_sys_slt_disconnected_darkmode = 0x7f0818e0;
    public static final int stat_sys_slt_disconnected_tint = 0x7f0818e1;
    public static final int stat_sys_sos = 0x7f0818e2;
    public static final int stat_sys_sos_darkmode = 0x7f0818e3;
    public static final int stat_sys_sos_tint = 0x7f0818e4;
    public static final int stat_sys_sound_box = 0x7f0818e5;
    public static final int stat_sys_sound_box_darkmode = 0x7f0818e6;
    public static final int stat_sys_sound_box_screen = 0x7f0818e7;
    public static final int stat_sys_sound_box_screen_darkmode = 0x7f0818e8;
    public static final int stat_sys_sound_box_screen_tint = 0x7f0818e9;
    public static final int stat_sys_sound_box_tint = 0x7f0818ea;
    public static final int stat_sys_speech_hd = 0x7f0818eb;
    public static final int stat_sys_speech_hd_darkmode = 0x7f0818ec;
    public static final int stat_sys_speech_hd_tint = 0x7f0818ed;
    public static final int stat_sys_stealth_mode = 0x7f0818ee;
    public static final int stat_sys_stealth_mode_darkmode = 0x7f0818ef;
    public static final int stat_sys_stealth_mode_tint = 0x7f0818f0;
    public static final int stat_sys_stereo = 0x7f0818f1;
    public static final int stat_sys_stereo_darkmode = 0x7f0818f2;
    public static final int stat_sys_stereo_tint = 0x7f0818f3;
    public static final int stat_sys_sync = 0x7f0818f4;
    public static final int stat_sys_sync_darkmode = 0x7f0818f5;
    public static final int stat_sys_sync_tint = 0x7f0818f6;
    public static final int stat_sys_tty_mode = 0x7f0818f7;
    public static final int stat_sys_tty_mode_darkmode = 0x7f0818f8;
    public static final int stat_sys_tty_mode_tint = 0x7f0818f9;
    public static final int stat_sys_tv = 0x7f0818fa;
    public static final int stat_sys_tv_darkmode = 0x7f0818fb;
    public static final int stat_sys_tv_tint = 0x7f0818fc;
    public static final int stat_sys_usb_share = 0x7f0818fd;
    public static final int stat_sys_usb_share_darkmode = 0x7f0818fe;
    public static final int stat_sys_usb_share_tint = 0x7f0818ff;
    /**
     * The values carry from 0x7f0818ff to 0x7f081900 here. The +1 step applies to the whole int,
     * not to its low byte alone.
     */
    public static final int stat_sys_volte_no_service = 0x7f081900;
    public static final int stat_sys_volte_no_service_darkmode = 0x7f081901;
    public static final int stat_sys_volte_no_service_tint = 0x7f081902;
    /**
     * This triple is split by the _call entries. stat_sys_vowifi is 0x7f081903, but
     * stat_sys_vowifi_darkmode is 0x7f08190d, ten entries later.
     */
    public static final int stat_sys_vowifi = 0x7f081903;
    /**
     * stat_sys_vowifi_call_1 and _2 sort before stat_sys_vowifi_call_darkmode and _tint. The
     * unnumbered call triple is therefore split as well.
     */
    public static final int stat_sys_vowifi_call = 0x7f081904;
    public static final int stat_sys_vowifi_call_1 = 0x7f081905;
    public static final int stat_sys_vowifi_call_1_darkmode = 0x7f081906;
    public static final int stat_sys_vowifi_call_1_tint = 0x7f081907;
    public static final int stat_sys_vowifi_call_2 = 0x7f081908;
    public static final int stat_sys_vowifi_call_2_darkmode = 0x7f081909;
    public static final int stat_sys_vowifi_call_2_tint = 0x7f08190a;
    public static final int stat_sys_vowifi_call_darkmode = 0x7f08190b;
    public static final int stat_sys_vowifi_call_tint = 0x7f08190c;
    public static final int stat_sys_vowifi_darkmode = 0x7f08190d;
    public static final int stat_sys_vowifi_tint = 0x7f08190e;
    public static final int stat_sys_vowifi_wifi = 0x7f08190f;
    public static final int stat_sys_vowifi_wifi_darkmode = 0x7f081910;
    public static final int stat_sys_vowifi_wifi_tint = 0x7f081911;
    public static final int stat_sys_vpn = 0x7f081912;
    public static final int stat_sys_vpn_darkmode = 0x7f081913;
    /**
     * stat_sys_vpn_ic has no _darkmode or _tint field here. Code that builds a variant name from a
     * base name must allow that variant to be absent.
     */
    public static final int stat_sys_vpn_ic = 0x7f081914;
    public static final int stat_sys_vpn_tint = 0x7f081915;
    public static final int stat_sys_wifi_ap_on = 0x7f081916;
    public static final int stat_sys_wifi_ap_on_darkmode = 0x7f081917;
    public static final int stat_sys_wifi_ap_on_tint = 0x7f081918;
    public static final int stat_sys_wifi_in = 0x7f081919;
    public static final int stat_sys_wifi_in_darkmode = 0x7f08191a;
    public static final int stat_sys_wifi_in_tint = 0x7f08191b;
    public static final int stat_sys_wifi_inout = 0x7f08191c;
    public static final int stat_sys_wifi_inout_darkmode = 0x7f08191d;
    public static final int stat_sys_wifi_inout_tint = 0x7f08191e;
    public static final int stat_sys_wifi_out = 0x7f08191f;
    public static final int stat_sys_wifi_out_darkmode = 0x7f081920;
    public static final int stat_sys_wifi_out_tint = 0x7f081921;
    /**
     * Levels 0 to 4 use the same three-per-level layout as the slave block. Level N's base is
     * 0x7f081922 + 3 × N, so level 4 is 0x7f08192e. The null triple and the unavailable levels
     * follow in that order.
     */
    public static final int stat_sys_wifi_signal_0 = 0x7f081922;
    public static final int stat_sys_wifi_signal_0_darkmode = 0x7f081923;
    public static final int stat_sys_wifi_signal_0_tint = 0x7f081924;
    public static final int stat_sys_wifi_signal_1 = 0x7f081925;
    public static final int stat_sys_wifi_signal_1_darkmode = 0x7f081926;
    public static final int stat_sys_wifi_signal_1_tint = 0x7f081927;
    public static final int stat_sys_wifi_signal_2 = 0x7f081928;
    public static final int stat_sys_wifi_signal_2_darkmode = 0x7f081929;
    public static final int stat_sys_wifi_signal_2_tint = 0x7f08192a;
    public static final int stat_sys_wifi_signal_3 = 0x7f08192b;
    public static final int stat_sys_wifi_signal_3_darkmode = 0x7f08192c;
    public static final int stat_sys_wifi_signal_3_tint = 0x7f08192d;
    public static final int stat_sys_wifi_signal_4 = 0x7f08192e;
    public static final int stat_sys_wifi_signal_4_darkmode = 0x7f08192f;
    public static final int stat_sys_wifi_signal_4_tint = 0x7f081930;
    public static final int stat_sys_wifi_signal_null = 0x7f081931;
    public static final int stat_sys_wifi_signal_null_darkmode = 0x7f081932;
    public static final int stat_sys_wifi_signal_null_tint = 0x7f081933;
    /**
     * The unavailable levels repeat the layout starting at 0x7f081934. Level 3's base is
     * 0x7f081934 + 9 = 0x7f08193d.
     */
    public static final int stat_sys_wifi_signal_unavailable_0 = 0x7f081934;
    public static final int stat_sys_wifi_signal_unavailable_0_darkmode = 0x7f081935;
    public static final int stat_sys_wifi_signal_unavailable_0_tint = 0x7f081936;
    public static final int stat_sys_wifi_signal_unavailable_1 = 0x7f081937;
    public static final int stat_sys_wifi_signal_unavailable_1_darkmode = 0x7f081938;
    public static final int stat_sys_wifi_signal_unavailable_1_tint = 0x7f081939;
    public static final int stat_sys_wifi_signal_unavailable_2 = 0x7f08193a;
    public static final int stat_sys_wifi_signal_unavailable_2_darkmode = 0x7f08193b;
    public static final int stat_sys_wifi_signal_unavailable_2_tint = 0x7f08193c;
    public static final int stat_sys_wifi_signal_unavailable_3 = 0x7f08193d;
    public static final int stat_sys_wifi_signal_unavailable_3_darkmode = 0x7f08193e;
    public static final int stat_sys_wifi_signal_unavailable_3_tint = 0x7f08193f;
    public static final int stat_sys_wifi_signal_unavailable_4 = 0x7f081940;
    public static final int stat_sys_wifi_signal_unavailable_4_darkmode = 0x7f081941;
    public static final int stat_sys_wifi_signal_unavailable_4_tint = 0x7f081942;
    public static final int stat_sys_wireless_headset = 0x7f081943;
    public static final int stat_sys_wireless_headset_darkmode = 0x7f081944;
    public static final int stat_sys_wireless_headset_tint = 0x7f081945;
    /**
     * Names are compared character by character. "stat_" sorts before "statu" because '_' (0x5F)
     * is lower than 'u' (0x75), which is why every stat_sys_ entry comes first.
     */
    public static final int status_background = 0x7f081946;
    public static final int status_bar_notification_section_header_clear_btn = 0x7f081947;
    public static final int status_bar_privacy_camera = 0x7f081948;
    public static final int status_bar_privacy_location = 0x7f081949;
    public static final int status_bar_privacy_micphone = 0x7f08194a;
    public static final int status_bar_user_chip_bg = 0x7f08194b;
    /**
     * "statusbar_" sorts after "status_bar_" because '_' is lower than 'b'. Names that look alike
     * can therefore land apart.
     */
    public static final int statusbar_chip_bg = 0x7f08194c;
    public static final int statusbar_privacy_chip_bg = 0x7f08194d;
    public static final int strong_toast_bg = 0x7f08194e;
    public static final int strong_toast_bg_land = 0x7f08194f;
    public static final int strong_toast_down = 0x7f081950;
    /**
     * The sud_ entries pair _dark with _light rather than using the _darkmode and _tint suffixes.
     * A suffix rule written for the stat_sys_ icons does not match them.
     */
    public static final int sud_autofilled_highlight_mn_bg = 0x7f081951;
    public static final int sud_card_bg = 0x7f081952;
    public static final int sud_card_bg_dark = 0x7f081953;
    public static final int sud_card_bg_light = 0x7f081954;
    public static final int sud_dialog_background_dark = 0x7f081955;
    public static final int sud_dialog_background_light = 0x7f081956;
    public static final int sud_edit_text_bg = 0x7f081957;
    public static final int sud_edit_text_bg_shape = 0x7f081958;
    public static final int sud_fourcolor_progress_bar = 0x7f081959;
    public static final int sud_ic_expand = 0x7f08195a;
    public static final int sud_ic_expand_less = 0x7f08195b;
    public static final int sud_ic_expand_more = 0x7f08195c;
    public static final int sud_layout_background = 0x7f08195d;
    public static final int sud_navbar_btn_bg = 0x7f08195e;
    public static final int sud_navbar_btn_bg_dark = 0x7f08195f;
    public static final int sud_navbar_btn_bg_light = 0x7f081960;
    public static final int sud_navbar_ic_back = 0x7f081961;
    public static final int sud_navbar_ic_down_arrow = 0x7f081962;
    public static final int sud_navbar_ic_left_arrow = 0x7f081963;
    public static final int sud_navbar_ic_more = 0x7f081964;
    public static final int sud_navbar_ic_next = 0x7f081965;
    public static final int sud_navbar_ic_right_arrow = 0x7f081966;
    public static final int sud_scroll_bar_dark = 0x7f081967;
    public static final int sud_scroll_bar_light = 0x7f081968;
    public static final int sud_switch_thumb_off = 0x7f081969;
    public static final int sud_switch_thumb_on = 0x7f08196a;
    public static final int sud_switch_thumb_selector = 0x7f08196b;
    public static final int sud_switch_track_off_background = 0x7f08196c;
    public static final int sud_switch_track_on_background = 0x7f08196d;
    public static final int sud_switch_track_selector = 0x7f08196e;
    public static final int sun = 0x7f08196f;
    public static final int super_lock_icon = 0x7f081970;
    public static final int supermarket_icon = 0x7f081971;
    public static final int switchbar_background = 0x7f081972;
    public static final int system_animation_ongoing_dot = 0x7f081973;
    public static final int system_bar_background = 0x7f081974;
    public static final int test_level_drawable = 0x7f081975;
    public static final int textfield_default_filled = 0x7f081976;
    public static final int thememanager_icon = 0x7f081977;
    public static final int thumbnail_delete_btn_bg = 0x7f081978;
    public static final int toast_frame_new = 0x7f081979;
    public static final int tooltip_frame_dark = 0x7f08197a;
    public static final int tooltip_frame_light = 0x7f08197b;
    public static final int tuner = 0x7f08197c;
    public static final int tv_pip_menu_background = 0x7f08197d;
    public static final int tv_pip_menu_border = 0x7f08197e;
    public static final int tv_split_menu_ic_focus = 0x7f08197f;
    public static final int tv_split_menu_ic_swap = 0x7f081980;
    public static final int tv_volume_dialog_background = 0x7f081981;
    public static final int tv_volume_dialog_circle = 0x7f081982;
    public static final int tv_volume_row_seek_thumb = 0x7f081983;
    public static final int tv_window_button_bg = 0x7f081984;
    public static final int unblock_hw_sensor_all = 0x7f081985;
    public static final int unblock_hw_sensor_all_second = 0x7f081986;
    public static final int unblock_hw_sensor_camera = 0x7f081987;
    public static final int unblock_hw_sensor_microphone = 0x7f081988;
    public static final int unimportant_icon_more = 0x7f081989;
    public static final int unlock_to_fp = 0x7f08198a;
    public static final int unlocked_aod_to_ls = 0x7f08198b;
    public static final int unlocked_ls_to_aod = 0x7f08198c;
    public static final int unlocked_to_aod_lock = 0x7f08198d;
    public static final int unlocked_to_locked = 0x7f08198e;
    public static final int user_avatar_bg = 0x7f08198f;
    public static final int user_switcher_fullscreen_button_bg = 0x7f081990;
    public static final int user_switcher_icon_large = 0x7f081991;
    public static final int vector_drawable_progress_indeterminate_horizontal_trimmed = 0x7f081992;
    public static final int video_icon = 0x7f081993;
    public static final int volume_background_bottom = 0x7f081994;
    public static final int volume_background_top = 0x7f081995;
    public static final int volume_background_top_rounded = 0x7f081996;
    public static final int volume_drawer_bg = 0x7f081997;
    public static final int volume_drawer_selection_bg = 0x7f081998;
    public static final int volume_row_rounded_background = 0x7f081999;
    public static final int volume_row_seekbar = 0x7f08199a;
    public static final int volume_row_seekbar_progress = 0x7f08199b;
    public static final int volume_tool_tip_rounded_bg = 0x7f08199c;
    public static final int wallet_action_button_bg = 0x7f08199d;
    public static final int wallet_app_button_bg = 0x7f08199e;
    public static final int wallet_empty_state_bg = 0x7f08199f;
    public static final int wallpaper = 0x7f0819a0;
    public static final int wallpaper_play = 0x7f0819a1;
    public static final int weather_icon = 0x7f0819a2;
    /**
     * Numbered names sort as text, not as numbers. weather_icon_1 (0x7f0819a5) is followed by
     * weather_icon_10 (0x7f0819a6), and weather_icon_2 only appears at 0x7f0819b3. The id for
     * index N is not base + N.
     */
    public static final int weather_icon_0 = 0x7f0819a3;
    /**
     * Only indices 0, 3, 4, 5, 7, 8, 10, 15, 16 and 18 have a _blur field. For 1, 2, 6, 9, 11 to
     * 14 and 17, a name built as weather_icon_N_blur matches no field.
     */
    public static final int weather_icon_0_blur = 0x7f0819a4;
    public static final int weather_icon_1 = 0x7f0819a5;
    public static final int weather_icon_10 = 0x7f0819a6;
    public static final int weather_icon_10_blur = 0x7f0819a7;
    public static final int weather_icon_11 = 0x7f0819a8;
    public static final int weather_icon_12 = 0x7f0819a9;
    public static final int weather_icon_13 = 0x7f0819aa;
    public static final int weather_icon_14 = 0x7f0819ab;
    public static final int weather_icon_15 = 0x7f0819ac;
    public static final int weather_icon_15_blur = 0x7f0819ad;
    public static final int weather_icon_16 = 0x7f0819ae;
    public static final int weather_icon_16_blur = 0x7f0819af;
    public static final int weather_icon_17 = 0x7f0819b0;
    public static final int weather_icon_18 = 0x7f0819b1;
    public static final int weather_icon_18_blur = 0x7f0819b2;
    public static final int weather_icon_2 = 0x7f0819b3;
    public static final int weather_icon_3 = 0x7f0819b4;
    public static final int weather_icon_3_blur = 0x7f0819b5;
    public static final int weather_icon_4 = 0x7f0819b6;
    public static final int weather_icon_4_blur = 0x7f0819b7;
    public static final int weather_icon_5 = 0x7f0819b8;
    public static final int weather_icon_5_blur = 0x7f0819b9;
    public static final int weather_icon_6 = 0x7f0819ba;
    public static final int weather_icon_7 = 0x7f0819bb;
    public static final int weather_icon_7_blur = 0x7f0819bc;
    public static final int weather_icon_8 = 0x7f0819bd;
    public static final int weather_icon_8_blur = 0x7f0819be;
    public static final int weather_icon_9 = 0x7f0819bf;
    public static final int weather_icon_rain = 0x7f0819c0;
    public static final int weather_icon_sun_down = 0x7f0819c1;
    public static final int weather_icon_sun_up = 0x7f0819c2;
    /**
     * Every wind index has one digit, so text order and numeric order agree here.
     * weather_icon_wind_N is 0x7f0819c3 + N for N from 0 to 7, and wind_7 is 0x7f0819ca.
     */
    public static final int weather_icon_wind_0 = 0x7f0819c3;
    public static final int weather_icon_wind_1 = 0x7f0819c4;
    public static final int weather_icon_wind_2 = 0x7f0819c5;
    public static final int weather_icon_wind_3 = 0x7f0819c6;
    public static final int weather_icon_wind_4 = 0x7f0819c7;
    public static final int weather_icon_wind_5 = 0x7f0819c8;
    public static final int weather_icon_wind_6 = 0x7f0819c9;
    public static final int weather_icon_wind_7 = 0x7f0819ca;
    public static final int wired_charge_video_bg_img = 0x7f0819cb;
    public static final int wired_strong_super_charge_video_bg_img = 0x7f0819cc;
    public static final int wired_super_charge_video_bg_img = 0x7f0819cd;
    public static final int wireless_charge_ball_bg = 0x7f0819ce;
    public static final int wireless_charge_lighting = 0x7f0819cf;
    public static final int wireless_charge_picture = 0x7f0819d0;
    public static final int wireless_charge_video_bg_img = 0x7f0819d1;
    /**
     * There are 24 frames, 0 to 23, listed in text order. _0 is 0x7f0819d2, _1 is 0x7f0819d3 and
     * _10 is 0x7f0819d4, while _2 is 0x7f0819de. A frame sequence has to be built by name or by an
     * explicit table, not by base + index.
     */
    public static final int wireless_rapid_charge_0 = 0x7f0819d2;
    public static final int wireless_rapid_charge_1 = 0x7f0819d3;
    public static final int wireless_rapid_charge_10 = 0x7f0819d4;
    public static final int wireless_rapid_charge_11 = 0x7f0819d5;
    public static final int wireless_rapid_charge_12 = 0x7f0819d6;
    public static final int wireless_rapid_charge_13 = 0x7f0819d7;
    public static final int wireless_rapid_charge_14 = 0x7f0819d8;
    public static final int wireless_rapid_charge_15 = 0x7f0819d9;
    public static final int wireless_rapid_charge_16 = 0x7f0819da;
    public static final int wireless_rapid_charge_17 = 0x7f0819db;
    public static final int wireless_rapid_charge_18 = 0x7f0819dc;
    public static final int wireless_rapid_charge_19 = 0x7f0819dd;
    public static final int wireless_rapid_charge_2 = 0x7f0819de;
    public static final int wireless_rapid_charge_20 = 0x7f0819df;
    public static final int wireless_rapid_charge_21 = 0x7f0819e0;
    public static final int wireless_rapid_charge_22 = 0x7f0819e1;
    public static final int wireless_rapid_charge_23 = 0x7f0819e2;
    public static final int wireless_rapid_charge_3 = 0x7f0819e3;
    public static final int wireless_rapid_charge_4 = 0x7f0819e4;
    public static final int wireless_rapid_charge_5 = 0x7f0819e5;
    public static final int wireless_rapid_charge_6 = 0x7f0819e6;
    public static final int wireless_rapid_charge_7 = 0x7f0819e7;
    public static final int wireless_rapid_charge_8 = 0x7f0819e8;
    public static final int wireless_rapid_charge_9 = 0x7f0819e9;
    /**
     * These two names sort after the rapid_charge run because 's' follows 'r'. They are not
     * grouped with the wired_ charge images.
     */
    public static final int wireless_strong_super_charge_video_bg_img = 0x7f0819ea;
    public static final int wireless_super_charge_video_bg_img = 0x7f0819eb;
    public static final int word_photo_bg_dark = 0x7f0819ec;
    public static final int word_photo_bg_light = 0x7f0819ed;
    public static final int yidian_icon = 0x7f0819ee;
    public static final int zen_introduction_message_background = 0x7f0819ef;
    /**
     * This is the last and highest value, 0x7f0819f0. With the first field at 0x7f0818a2, the
     * class spans 0x7f0819f0 − 0x7f0818a2 + 1 = 335 consecutive ids.
     */
    public static final int zen_mode_bg = 0x7f0819f0;
}
