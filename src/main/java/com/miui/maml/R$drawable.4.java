package com.miui.maml;

/**
 * Drawable resource ids as plain int constants. Each is a compile-time constant, so Java copies
 * its value into every class that reads it. Code compiled against an older copy of this class
 * keeps the old numbers until it is recompiled, so every user has to be rebuilt with this file
 * whenever a value changes.
 */
public final class R$drawable {
    /**
     * Within this listing each value is exactly one more than the one before, in declaration
     * order. The numbers are fixed when the class is built, so code should refer to a drawable by
     * its field name rather than by a literal or computed value.
     */
    public static final int ic_important_outline = 0x7f081024;

    public static final int ic_info = 0x7f081025;

    public static final int ic_info_outline = 0x7f081026;

    public static final int ic_instant_app_badge = 0x7f081027;

    public static final int ic_instant_app_badge_themed = 0x7f081028;

    public static final int ic_invert_colors = 0x7f081029;

    public static final int ic_keyboard_backlight = 0x7f08102a;

    public static final int ic_keyboard_black_24dp = 0x7f08102b;

    public static final int ic_keyboard_tab_36dp = 0x7f08102c;

    public static final int ic_kg_fingerprint = 0x7f08102d;

    public static final int ic_ksh_key_backspace = 0x7f08102e;

    public static final int ic_ksh_key_down = 0x7f08102f;

    public static final int ic_ksh_key_enter = 0x7f081030;

    public static final int ic_ksh_key_left = 0x7f081031;

    public static final int ic_ksh_key_meta = 0x7f081032;

    public static final int ic_ksh_key_right = 0x7f081033;

    public static final int ic_ksh_key_up = 0x7f081034;

    public static final int ic_left = 0x7f081035;

    public static final int ic_location = 0x7f081036;

    public static final int ic_lock = 0x7f081037;

    public static final int ic_lock_aod = 0x7f081038;

    public static final int ic_lockscreen_emergencycall_normal = 0x7f081039;

    public static final int ic_lockscreen_emergencycall_pressed = 0x7f08103a;

    public static final int ic_lockscreen_ime = 0x7f08103b;

    public static final int ic_lockscreen_sim = 0x7f08103c;

    public static final int ic_lte_mobiledata = 0x7f08103d;

    public static final int ic_lte_plus_mobiledata = 0x7f08103e;

    public static final int ic_m3_chip_check = 0x7f08103f;

    public static final int ic_m3_chip_checked_circle = 0x7f081040;

    public static final int ic_m3_chip_close = 0x7f081041;

    public static final int ic_magnification_corner_bottom_left = 0x7f081042;

    public static final int ic_magnification_corner_bottom_right = 0x7f081043;

    public static final int ic_magnification_corner_top_left = 0x7f081044;

    public static final int ic_magnification_corner_top_right = 0x7f081045;

    public static final int ic_magnification_menu_close = 0x7f081046;

    public static final int ic_magnification_menu_large = 0x7f081047;

    public static final int ic_magnification_menu_medium = 0x7f081048;

    public static final int ic_magnification_menu_small = 0x7f081049;

    public static final int ic_manage_users = 0x7f08104a;

    public static final int ic_media_avr_device = 0x7f08104b;

    public static final int ic_media_car = 0x7f08104c;

    public static final int ic_media_computer = 0x7f08104d;

    public static final int ic_media_connecting_container = 0x7f08104e;

    public static final int ic_media_display_device = 0x7f08104f;

    public static final int ic_media_explicit_indicator = 0x7f081050;

    public static final int ic_media_game_console = 0x7f081051;

    public static final int ic_media_group_device = 0x7f081052;

    public static final int ic_media_home_devices = 0x7f081053;

    public static final int ic_media_like = 0x7f081054;

    public static final int ic_media_lyric = 0x7f081055;

    public static final int ic_media_next = 0x7f081056;

    public static final int ic_media_pause = 0x7f081057;

    public static final int ic_media_pause_container = 0x7f081058;

    /**
     * The pause, play and stop icons each have a dark and a light variant, with light one above
     * dark. ic_media_pause and ic_media_play also exist without a variant suffix, so choosing a
     * themed icon means choosing the suffixed name explicitly.
     */
    public static final int ic_media_pause_dark = 0x7f081059;

    public static final int ic_media_pause_light = 0x7f08105a;

    public static final int ic_media_play = 0x7f08105b;

    public static final int ic_media_play_container = 0x7f08105c;

    public static final int ic_media_play_dark = 0x7f08105d;

    public static final int ic_media_play_light = 0x7f08105e;

    public static final int ic_media_prev = 0x7f08105f;

    public static final int ic_media_projection_permission = 0x7f081060;

    public static final int ic_media_seamless = 0x7f081061;

    public static final int ic_media_seamless_others = 0x7f081062;

    public static final int ic_media_smartwatch = 0x7f081063;

    public static final int ic_media_speaker_device = 0x7f081064;

    public static final int ic_media_stop_dark = 0x7f081065;

    public static final int ic_media_stop_light = 0x7f081066;

    public static final int ic_media_tablet = 0x7f081067;

    public static final int ic_memory = 0x7f081068;

    public static final int ic_menu = 0x7f081069;

    public static final int ic_message = 0x7f08106a;

    public static final int ic_mic_26dp = 0x7f08106b;

    public static final int ic_mic_off = 0x7f08106c;

    public static final int ic_miplay_headset = 0x7f08106d;

    public static final int ic_miplay_headset_others = 0x7f08106e;

    public static final int ic_miplay_phone = 0x7f08106f;

    public static final int ic_miui_indicator_disable = 0x7f081070;

    public static final int ic_miui_indicator_enable = 0x7f081071;

    public static final int ic_miui_ksh_meta_left = 0x7f081072;

    public static final int ic_miui_ksh_meta_wrapper = 0x7f081073;

    public static final int ic_miui_qs_bluetooth_detail_empty = 0x7f081074;

    /**
     * The five strength levels occupy consecutive values, so level n is 0x7f081075 + n. For
     * example, level 4 gives 0x7f081079. One step further, 0x7f08107a, is ic_mode_edit, so any
     * index-based pick must stay within 0..4.
     */
    public static final int ic_mobile_call_strength_0 = 0x7f081075;

    public static final int ic_mobile_call_strength_1 = 0x7f081076;

    public static final int ic_mobile_call_strength_2 = 0x7f081077;

    public static final int ic_mobile_call_strength_3 = 0x7f081078;

    public static final int ic_mobile_call_strength_4 = 0x7f081079;

    public static final int ic_mode_edit = 0x7f08107a;

    public static final int ic_more_vert = 0x7f08107b;

    public static final int ic_move_magnification = 0x7f08107c;

    /**
     * Frames 00 to 30 come in dark/light pairs. Frame n dark is 0x7f08107d + 2n, and its light
     * twin is one higher. For frame 30 that is 0x7f08107d + 60 = 0x7f0810b9 for dark and
     * 0x7f0810ba for light. That gives 31 frames and 62 ids in all, ending right before the
     * connecting set.
     */
    public static final int ic_mr_button_connected_00_dark = 0x7f08107d;

    public static final int ic_mr_button_connected_00_light = 0x7f08107e;

    public static final int ic_mr_button_connected_01_dark = 0x7f08107f;

    public static final int ic_mr_button_connected_01_light = 0x7f081080;

    public static final int ic_mr_button_connected_02_dark = 0x7f081081;

    public static final int ic_mr_button_connected_02_light = 0x7f081082;

    public static final int ic_mr_button_connected_03_dark = 0x7f081083;

    public static final int ic_mr_button_connected_03_light = 0x7f081084;

    public static final int ic_mr_button_connected_04_dark = 0x7f081085;

    public static final int ic_mr_button_connected_04_light = 0x7f081086;

    public static final int ic_mr_button_connected_05_dark = 0x7f081087;

    public static final int ic_mr_button_connected_05_light = 0x7f081088;

    public static final int ic_mr_button_connected_06_dark = 0x7f081089;

    public static final int ic_mr_button_connected_06_light = 0x7f08108a;

    public static final int ic_mr_button_connected_07_dark = 0x7f08108b;

    public static final int ic_mr_button_connected_07_light = 0x7f08108c;

    public static final int ic_mr_button_connected_08_dark = 0x7f08108d;

    public static final int ic_mr_button_connected_08_light = 0x7f08108e;

    public static final int ic_mr_button_connected_09_dark = 0x7f08108f;

    public static final int ic_mr_button_connected_09_light = 0x7f081090;

    public static final int ic_mr_button_connected_10_dark = 0x7f081091;

    public static final int ic_mr_button_connected_10_light = 0x7f081092;

    public static final int ic_mr_button_connected_11_dark = 0x7f081093;

    public static final int ic_mr_button_connected_11_light = 0x7f081094;

    public static final int ic_mr_button_connected_12_dark = 0x7f081095;

    public static final int ic_mr_button_connected_12_light = 0x7f081096;

    public static final int ic_mr_button_connected_13_dark = 0x7f081097;

    public static final int ic_mr_button_connected_13_light = 0x7f081098;

    public static final int ic_mr_button_connected_14_dark = 0x7f081099;

    public static final int ic_mr_button_connected_14_light = 0x7f08109a;

    public static final int ic_mr_button_connected_15_dark = 0x7f08109b;

    public static final int ic_mr_button_connected_15_light = 0x7f08109c;

    public static final int ic_mr_button_connected_16_dark = 0x7f08109d;

    public static final int ic_mr_button_connected_16_light = 0x7f08109e;

    public static final int ic_mr_button_connected_17_dark = 0x7f08109f;

    public static final int ic_mr_button_connected_17_light = 0x7f0810a0;

    public static final int ic_mr_button_connected_18_dark = 0x7f0810a1;

    public static final int ic_mr_button_connected_18_light = 0x7f0810a2;

    public static final int ic_mr_button_connected_19_dark = 0x7f0810a3;

    public static final int ic_mr_button_connected_19_light = 0x7f0810a4;

    public static final int ic_mr_button_connected_20_dark = 0x7f0810a5;

    public static final int ic_mr_button_connected_20_light = 0x7f0810a6;

    public static final int ic_mr_button_connected_21_dark = 0x7f0810a7;

    public static final int ic_mr_button_connected_21_light = 0x7f0810a8;

    public static final int ic_mr_button_connected_22_dark = 0x7f0810a9;

    public static final int ic_mr_button_connected_22_light = 0x7f0810aa;

    public static final int ic_mr_button_connected_23_dark = 0x7f0810ab;

    public static final int ic_mr_button_connected_23_light = 0x7f0810ac;

    public static final int ic_mr_button_connected_24_dark = 0x7f0810ad;

    public static final int ic_mr_button_connected_24_light = 0x7f0810ae;

    public static final int ic_mr_button_connected_25_dark = 0x7f0810af;

    public static final int ic_mr_button_connected_25_light = 0x7f0810b0;

    public static final int ic_mr_button_connected_26_dark = 0x7f0810b1;

    public static final int ic_mr_button_connected_26_light = 0x7f0810b2;

    public static final int ic_mr_button_connected_27_dark = 0x7f0810b3;

    public static final int ic_mr_button_connected_27_light = 0x7f0810b4;

    public static final int ic_mr_button_connected_28_dark = 0x7f0810b5;

    public static final int ic_mr_button_connected_28_light = 0x7f0810b6;

    public static final int ic_mr_button_connected_29_dark = 0x7f0810b7;

    public static final int ic_mr_button_connected_29_light = 0x7f0810b8;

    public static final int ic_mr_button_connected_30_dark = 0x7f0810b9;

    public static final int ic_mr_button_connected_30_light = 0x7f0810ba;

    /**
     * Same layout as the connected set: frame n dark is 0x7f0810bb + 2n, with light one above it.
     * Frame 30 gives 0x7f0810f7 dark and 0x7f0810f8 light. An index past 30 would land on
     * ic_mr_button_disabled_dark, not on another frame.
     */
    public static final int ic_mr_button_connecting_00_dark = 0x7f0810bb;

    public static final int ic_mr_button_connecting_00_light = 0x7f0810bc;

    public static final int ic_mr_button_connecting_01_dark = 0x7f0810bd;

    public static final int ic_mr_button_connecting_01_light = 0x7f0810be;

    public static final int ic_mr_button_connecting_02_dark = 0x7f0810bf;

    public static final int ic_mr_button_connecting_02_light = 0x7f0810c0;

    public static final int ic_mr_button_connecting_03_dark = 0x7f0810c1;

    public static final int ic_mr_button_connecting_03_light = 0x7f0810c2;

    public static final int ic_mr_button_connecting_04_dark = 0x7f0810c3;

    public static final int ic_mr_button_connecting_04_light = 0x7f0810c4;

    public static final int ic_mr_button_connecting_05_dark = 0x7f0810c5;

    public static final int ic_mr_button_connecting_05_light = 0x7f0810c6;

    public static final int ic_mr_button_connecting_06_dark = 0x7f0810c7;

    public static final int ic_mr_button_connecting_06_light = 0x7f0810c8;

    public static final int ic_mr_button_connecting_07_dark = 0x7f0810c9;

    public static final int ic_mr_button_connecting_07_light = 0x7f0810ca;

    public static final int ic_mr_button_connecting_08_dark = 0x7f0810cb;

    public static final int ic_mr_button_connecting_08_light = 0x7f0810cc;

    public static final int ic_mr_button_connecting_09_dark = 0x7f0810cd;

    public static final int ic_mr_button_connecting_09_light = 0x7f0810ce;

    public static final int ic_mr_button_connecting_10_dark = 0x7f0810cf;

    public static final int ic_mr_button_connecting_10_light = 0x7f0810d0;

    public static final int ic_mr_button_connecting_11_dark = 0x7f0810d1;

    public static final int ic_mr_button_connecting_11_light = 0x7f0810d2;

    public static final int ic_mr_button_connecting_12_dark = 0x7f0810d3;

    public static final int ic_mr_button_connecting_12_light = 0x7f0810d4;

    public static final int ic_mr_button_connecting_13_dark = 0x7f0810d5;

    public static final int ic_mr_button_connecting_13_light = 0x7f0810d6;

    public static final int ic_mr_button_connecting_14_dark = 0x7f0810d7;

    public static final int ic_mr_button_connecting_14_light = 0x7f0810d8;

    public static final int ic_mr_button_connecting_15_dark = 0x7f0810d9;

    public static final int ic_mr_button_connecting_15_light = 0x7f0810da;

    public static final int ic_mr_button_connecting_16_dark = 0x7f0810db;

    public static final int ic_mr_button_connecting_16_light = 0x7f0810dc;

    public static final int ic_mr_button_connecting_17_dark = 0x7f0810dd;

    public static final int ic_mr_button_connecting_17_light = 0x7f0810de;

    public static final int ic_mr_button_connecting_18_dark = 0x7f0810df;

    public static final int ic_mr_button_connecting_18_light = 0x7f0810e0;

    public static final int ic_mr_button_connecting_19_dark = 0x7f0810e1;

    public static final int ic_mr_button_connecting_19_light = 0x7f0810e2;

    public static final int ic_mr_button_connecting_20_dark = 0x7f0810e3;

    public static final int ic_mr_button_connecting_20_light = 0x7f0810e4;

    public static final int ic_mr_button_connecting_21_dark = 0x7f0810e5;

    public static final int ic_mr_button_connecting_21_light = 0x7f0810e6;

    public static final int ic_mr_button_connecting_22_dark = 0x7f0810e7;

    public static final int ic_mr_button_connecting_22_light = 0x7f0810e8;

    public static final int ic_mr_button_connecting_23_dark = 0x7f0810e9;

    public static final int ic_mr_button_connecting_23_light = 0x7f0810ea;

    public static final int ic_mr_button_connecting_24_dark = 0x7f0810eb;

    public static final int ic_mr_button_connecting_24_light = 0x7f0810ec;

    public static final int ic_mr_button_connecting_25_dark = 0x7f0810ed;

    public static final int ic_mr_button_connecting_25_light = 0x7f0810ee;

    public static final int ic_mr_button_connecting_26_dark = 0x7f0810ef;

    public static final int ic_mr_button_connecting_26_light = 0x7f0810f0;

    public static final int ic_mr_button_connecting_27_dark = 0x7f0810f1;

    public static final int ic_mr_button_connecting_27_light = 0x7f0810f2;

    public static final int ic_mr_button_connecting_28_dark = 0x7f0810f3;

    public static final int ic_mr_button_connecting_28_light = 0x7f0810f4;

    public static final int ic_mr_button_connecting_29_dark = 0x7f0810f5;

    public static final int ic_mr_button_connecting_29_light = 0x7f0810f6;

    public static final int ic_mr_button_connecting_30_dark = 0x7f0810f7;

    public static final int ic_mr_button_connecting_30_light = 0x7f0810f8;

    /**
     * The disabled and disconnected states also come as dark/light pairs with light one above
     * dark. Unlike the animation frames above, they have no frame number, so each is a single
     * drawable.
     */
    public static final int ic_mr_button_disabled_dark = 0x7f0810f9;

    public static final int ic_mr_button_disabled_light = 0x7f0810fa;

    public static final int ic_mr_button_disconnected_dark = 0x7f0810fb;

    public static final int ic_mr_button_disconnected_light = 0x7f0810fc;

    /**
     * Unlike the button states above, this one has no dark/light twin.
     */
    public static final int ic_mr_button_grey = 0x7f0810fd;

    public static final int ic_mtrl_checked_circle = 0x7f0810fe;

    public static final int ic_mtrl_chip_checked_black = 0x7f0810ff;

    public static final int ic_mtrl_chip_checked_circle = 0x7f081100;

    public static final int ic_mtrl_chip_close_circle = 0x7f081101;

    public static final int ic_music_note = 0x7f081102;

    /**
     * Levels 0 to 4 are consecutive, so level n is 0x7f081103 + n; level 4 gives 0x7f081107. The
     * next value, 0x7f081108, is ic_no_sim, so the same 0..4 range limit applies as for the
     * call-strength set.
     */
    public static final int ic_no_internet_wifi_signal_0 = 0x7f081103;

    public static final int ic_no_internet_wifi_signal_1 = 0x7f081104;

    public static final int ic_no_internet_wifi_signal_2 = 0x7f081105;

    public static final int ic_no_internet_wifi_signal_3 = 0x7f081106;

    public static final int ic_no_internet_wifi_signal_4 = 0x7f081107;

    public static final int ic_no_sim = 0x7f081108;

    public static final int ic_note_task_shortcut_keyguard = 0x7f081109;

    public static final int ic_note_task_shortcut_widget = 0x7f08110a;

    public static final int ic_note_task_shortcut_widget_background = 0x7f08110b;

    public static final int ic_note_task_shortcut_widget_foreground = 0x7f08110c;

    public static final int ic_notification_overlay = 0x7f08110d;

    public static final int ic_notifications_alert = 0x7f08110e;

    public static final int ic_notifications_automatic = 0x7f08110f;

    public static final int ic_notifications_silence = 0x7f081110;

    public static final int ic_open_in_full = 0x7f081111;

    public static final int ic_open_in_new = 0x7f081112;

    public static final int ic_open_in_new_window = 0x7f081113;

    public static final int ic_pages = 0x7f081114;

    public static final int ic_palette = 0x7f081115;

    public static final int ic_person = 0x7f081116;

    public static final int ic_person_add = 0x7f081117;

    public static final int ic_phone_missed = 0x7f081118;

    public static final int ic_play_games = 0x7f081119;

    public static final int ic_power_low = 0x7f08111a;

    public static final int ic_power_saver = 0x7f08111b;

    public static final int ic_present_to_all = 0x7f08111c;

    public static final int ic_progress_activity = 0x7f08111d;

    public static final int ic_qr_code_scanner = 0x7f08111e;

    /**
     * Many quick-settings icons come as separate on/off or enabled/disabled fields instead of one
     * drawable with states. Switching state means switching which of the two ids is used.
     */
    public static final int ic_qs_auto_rotate_disabled = 0x7f08111f;

    public static final int ic_qs_auto_rotate_enabled = 0x7f081120;

    public static final int ic_qs_battery_saver_off = 0x7f081121;

    public static final int ic_qs_battery_saver_on = 0x7f081122;

    public static final int ic_qs_bg_disabled = 0x7f081123;

    public static final int ic_qs_bg_enabled = 0x7f081124;

    public static final int ic_qs_bg_restricted = 0x7f081125;

    public static final int ic_qs_bluetooth_connecting = 0x7f081126;

    public static final int ic_qs_bluetooth_detail_empty = 0x7f081127;

    public static final int ic_qs_bluetooth_device_bracelet = 0x7f081128;

    public static final int ic_qs_bluetooth_device_car = 0x7f081129;

    public static final int ic_qs_bluetooth_device_cellphone = 0x7f08112a;

    public static final int ic_qs_bluetooth_device_common = 0x7f08112b;

    public static final int ic_qs_bluetooth_device_headphones = 0x7f08112c;

    public static final int ic_qs_bluetooth_device_headset = 0x7f08112d;

    public static final int ic_qs_bluetooth_device_hearing_aid = 0x7f08112e;

    public static final int ic_qs_bluetooth_device_imaging = 0x7f08112f;

    public static final int ic_qs_bluetooth_device_keyboard = 0x7f081130;

    public static final int ic_qs_bluetooth_device_laptop = 0x7f081131;

    public static final int ic_qs_bluetooth_device_mikey = 0x7f081132;

    public static final int ic_qs_bluetooth_device_misc = 0x7f081133;

    public static final int ic_qs_bluetooth_device_mivr = 0x7f081134;

    public static final int ic_qs_bluetooth_device_network = 0x7f081135;

    public static final int ic_qs_bluetooth_device_pen = 0x7f081136;

    public static final int ic_qs_bluetooth_device_pointing = 0x7f081137;

    public static final int ic_qs_bluetooth_device_tv = 0x7f081138;

    public static final int ic_qs_bluetooth_off = 0x7f081139;

    public static final int ic_qs_bluetooth_on = 0x7f08113a;

    public static final int ic_qs_brightness_auto = 0x7f08113b;

    public static final int ic_qs_brightness_manual = 0x7f08113c;

    public static final int ic_qs_cancel = 0x7f08113d;

    public static final int ic_qs_cast_detail_empty = 0x7f08113e;

    public static final int ic_qs_circle = 0x7f08113f;

    public static final int ic_qs_color_correction = 0x7f081140;

    public static final int ic_qs_data_disabled = 0x7f081141;

    public static final int ic_qs_data_off = 0x7f081142;

    public static final int ic_qs_data_on = 0x7f081143;

    public static final int ic_qs_detail_item_selected = 0x7f081144;

    public static final int ic_qs_dnd_detail_empty = 0x7f081145;

    public static final int ic_qs_dnd_off = 0x7f081146;

    public static final int ic_qs_dnd_on = 0x7f081147;

    public static final int ic_qs_drive_disabled = 0x7f081148;

    public static final int ic_qs_drive_enabled = 0x7f081149;

    public static final int ic_qs_dual_location_disabled = 0x7f08114a;

    public static final int ic_qs_dual_location_enabled = 0x7f08114b;

    public static final int ic_qs_edit = 0x7f08114c;

    public static final int ic_qs_extreme_battery_saver_off = 0x7f08114d;

    public static final int ic_qs_extreme_battery_saver_on = 0x7f08114e;

    public static final int ic_qs_flashlight_disabled = 0x7f08114f;

    public static final int ic_qs_flashlight_enabled = 0x7f081150;

    /**
     * Flashlight has a third state, unavailable, next to enabled and disabled. A two-way on/off
     * switch would never select it.
     */
    public static final int ic_qs_flashlight_unavailable = 0x7f081151;

    public static final int ic_qs_font_scaling = 0x7f081152;

    public static final int ic_qs_footer_managed = 0x7f081153;

    public static final int ic_qs_googlehome = 0x7f081154;

    public static final int ic_qs_googlepay = 0x7f081155;

    public static final int ic_qs_hotspot = 0x7f081156;

    public static final int ic_qs_hotspot_disabled = 0x7f081157;

    public static final int ic_qs_hotspot_enabled = 0x7f081158;

    public static final int ic_qs_minus = 0x7f081159;

    public static final int ic_qs_mute_off = 0x7f08115a;

    public static final int ic_qs_mute_on = 0x7f08115b;

    public static final int ic_qs_nfc = 0x7f08115c;

    public static final int ic_qs_nfc_disabled = 0x7f08115d;

    public static final int ic_qs_nfc_enabled = 0x7f08115e;

    public static final int ic_qs_night_mode_off = 0x7f08115f;

    public static final int ic_qs_night_mode_on = 0x7f081160;

    public static final int ic_qs_no_internet_available = 0x7f081161;

    public static final int ic_qs_no_internet_unavailable = 0x7f081162;

    public static final int ic_qs_no_sim = 0x7f081163;

    public static final int ic_qs_paper_mode_off = 0x7f081164;

    public static final int ic_qs_paper_mode_on = 0x7f081165;

    public static final int ic_qs_plus = 0x7f081166;

    public static final int ic_qs_screen_button_disabled = 0x7f081167;

    public static final int ic_qs_screen_button_enabled = 0x7f081168;

    /**
     * The screen button also has an unavailable drawable besides enabled and disabled, like
     * flashlight.
     */
    public static final int ic_qs_screen_button_unavailable = 0x7f081169;

    public static final int ic_qs_screen_saver = 0x7f08116a;

    public static final int ic_qs_screen_saver_undocked = 0x7f08116b;

    public static final int ic_qs_screenlock = 0x7f08116c;

    public static final int ic_qs_screenshot = 0x7f08116d;

    public static final int ic_qs_signal_in = 0x7f08116e;

    public static final int ic_qs_signal_out = 0x7f08116f;

    /**
     * Each SIM slot has four variants in the same order: plain, disable, switch and
     * switch_disabled. Slot 2's variants sit exactly four above slot 1's. For example,
     * ic_qs_sim_card1_switch at 0x7f081172 pairs with ic_qs_sim_card2_switch at 0x7f081176.
     */
    public static final int ic_qs_sim_card1 = 0x7f081170;

    public static final int ic_qs_sim_card1_disable = 0x7f081171;

    public static final int ic_qs_sim_card1_switch = 0x7f081172;

    public static final int ic_qs_sim_card1_switch_disabled = 0x7f081173;

    public static final int ic_qs_sim_card2 = 0x7f081174;

    public static final int ic_qs_sim_card2_disable = 0x7f081175;

    public static final int ic_qs_sim_card2_switch = 0x7f081176;

    public static final int ic_qs_sim_card2_switch_disabled = 0x7f081177;

    /**
     * This enable/disable pair uses the words enable and disable, where most pairs above end in
     * enabled/disabled or on/off. A lookup that builds field names from a suffix must handle each
     * spelling.
     */
    public static final int ic_qs_slt_disable = 0x7f081178;

    public static final int ic_qs_slt_enable = 0x7f081179;
}
