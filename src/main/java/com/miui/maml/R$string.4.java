package com.miui.maml;

// This file is an excerpt of a larger class. It shows one section of the string resource
// identifiers.
public final class R$string {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. A value changed here is not seen by callers that were already compiled until they are
     * rebuilt as well.
     */
    public static final int miui_rhombus_clock_date = 2131953538;
    public static final int miui_rhombus_clock_week = 2131953539;
    public static final int miui_rhombus_clock_week_full = 2131953540;
    public static final int miui_screen_rotation_freeze_message = 2131953541;
    public static final int miui_smart_frame_clock_date = 2131953542;
    public static final int miui_smart_frame_clock_week = 2131953543;
    public static final int miui_snooze_always_float = 2131953544;
    public static final int miui_snooze_cancel = 2131953545;
    public static final int miui_snooze_default_time = 2131953546;
    public static final int miui_snooze_to_settings = 2131953547;
    public static final int miui_snooze_toast_hint_default = 2131953548;
    public static final int miui_snooze_toast_hint_until_unlock_screen = 2131953549;
    public static final int miui_snooze_until_unlock_screen = 2131953550;
    public static final int miui_snooze_user_set_fail = 2131953551;
    public static final int miui_snooze_user_set_success = 2131953552;
    public static final int miui_unimportant_notifications = 2131953553;
    public static final int miui_vertical_time_format_12 = 2131953554;
    public static final int miui_vertical_time_format_24 = 2131953555;
    public static final int miuix_access_state_desc = 2131953556;
    public static final int miuix_alphabet_indexer_name = 2131953557;
    public static final int miuix_appcompat_action_mode_deselect_all = 2131953558;
    public static final int miuix_appcompat_action_mode_select_all = 2131953559;
    public static final int miuix_appcompat_action_mode_title_empty = 2131953560;
    public static final int miuix_appcompat_actionbar_immersion_button_more_description = 2131953561;
    public static final int miuix_appcompat_cancel_description = 2131953562;
    public static final int miuix_appcompat_confirm_description = 2131953563;
    public static final int miuix_appcompat_delete_description = 2131953564;
    public static final int miuix_appcompat_deselect_all = 2131953565;
    public static final int miuix_appcompat_deselect_all_description = 2131953566;
    public static final int miuix_appcompat_edit = 2131953567;
    public static final int miuix_appcompat_search_action_mode_cancel = 2131953568;
    public static final int miuix_appcompat_search_input_description = 2131953569;
    public static final int miuix_appcompat_select_all = 2131953570;
    public static final int miuix_appcompat_select_all_description = 2131953571;
    public static final int miuix_appcompat_select_item = 2131953572;
    public static final int miuix_indexer_collect = 2131953573;
    public static final int miuix_indexer_selected = 2131953574;
    /**
     * These names are used exactly as spelled. Renaming a field here without renaming the resource
     * would break the match with the resource table.
     */
    public static final int miuix_sbl_tracking_progress_labe_pull_to_refresh = 2131953575;
    public static final int miuix_sbl_tracking_progress_labe_refreshed = 2131953576;
    public static final int miuix_sbl_tracking_progress_labe_refreshing = 2131953577;
    public static final int miuix_sbl_tracking_progress_labe_release_to_refresh = 2131953578;
    public static final int miuix_sbl_tracking_progress_labe_up_nodata = 2131953579;
    public static final int miuix_sbl_tracking_progress_labe_up_none = 2131953580;
    public static final int miuix_sbl_tracking_progress_labe_up_refresh = 2131953581;
    public static final int miuix_sbl_tracking_progress_labe_up_refresh_fail = 2131953582;
    /**
     * This run covers 2131953459 to 2131953537 and continues directly into the run that opens the
     * class at 2131953538.
     */
    public static final int midnight = 2131953459;
    public static final int minimize_button_text = 2131953460;
    public static final int missed_call = 2131953461;
    public static final int miui_clock_city_name_local = 2131953462;
    public static final int miui_clock_city_name_second = 2131953463;
    public static final int miui_clock_fancy_colon = 2131953464;
    public static final int miui_clock_time_format_12 = 2131953465;
    public static final int miui_clock_time_format_24 = 2131953466;
    public static final int miui_digital_clock_dot = 2131953467;
    public static final int miui_keyboard_shortcut_click = 2131953468;
    public static final int miui_keyboard_shortcut_double_click = 2131953469;
    public static final int miui_keyboard_shortcut_system_dock = 2131953470;
    public static final int miui_keyboard_shortcut_system_quickly_recent = 2131953471;
    public static final int miui_keyguard_ble_unlock_succeed_msg = 2131953472;
    public static final int miui_lock_empty = 2131953473;
    public static final int miui_lock_screen_date = 2131953474;
    public static final int miui_lock_screen_date_12 = 2131953475;
    public static final int miui_lock_screen_date_two_lines = 2131953476;
    public static final int miui_lock_screen_date_two_lines_12 = 2131953477;
    public static final int miui_lock_screen_large_date = 2131953478;
    public static final int miui_lock_screen_large_date_12 = 2131953479;
    /**
     * The 24 solar-term entries run from 2131953480 to 2131953503 in alphabetical order, not in
     * calendar order. autumn_begins comes first and winter_solstice last, so adding a term's
     * position in the year to the first ID gives the wrong string.
     */
    public static final int miui_lock_solar_term_autumn_begins = 2131953480;
    public static final int miui_lock_solar_term_autumn_equinox = 2131953481;
    public static final int miui_lock_solar_term_clear_and_bright = 2131953482;
    public static final int miui_lock_solar_term_cold_dews = 2131953483;
    public static final int miui_lock_solar_term_grain_buds = 2131953484;
    public static final int miui_lock_solar_term_grain_in_ear = 2131953485;
    public static final int miui_lock_solar_term_grain_rain = 2131953486;
    public static final int miui_lock_solar_term_great_cold = 2131953487;
    public static final int miui_lock_solar_term_great_heat = 2131953488;
    public static final int miui_lock_solar_term_heavy_snow = 2131953489;
    public static final int miui_lock_solar_term_hoar_frost_falls = 2131953490;
    public static final int miui_lock_solar_term_insects_awaken = 2131953491;
    public static final int miui_lock_solar_term_light_snow = 2131953492;
    public static final int miui_lock_solar_term_slight_cold = 2131953493;
    public static final int miui_lock_solar_term_slight_heat = 2131953494;
    public static final int miui_lock_solar_term_spring_begins = 2131953495;
    public static final int miui_lock_solar_term_stopping_the_heat = 2131953496;
    public static final int miui_lock_solar_term_summer_begins = 2131953497;
    public static final int miui_lock_solar_term_summer_solstice = 2131953498;
    public static final int miui_lock_solar_term_the_rains = 2131953499;
    public static final int miui_lock_solar_term_vernal_equinox = 2131953500;
    public static final int miui_lock_solar_term_white_dews = 2131953501;
    public static final int miui_lock_solar_term_winter_begins = 2131953502;
    public static final int miui_lock_solar_term_winter_solstice = 2131953503;
    public static final int miui_magazine_c_clock_style1_week = 2131953504;
    public static final int miui_magazine_c_clock_style2_date = 2131953505;
    public static final int miui_magazine_c_clock_style2_date_content_description = 2131953506;
    public static final int miui_magazine_clock_date = 2131953507;
    public static final int miui_magazine_clock_date_content_description = 2131953508;
    public static final int miui_magazine_clock_week = 2131953509;
    public static final int miui_notification_menu_aggregate_feedback = 2131953510;
    public static final int miui_notification_menu_allow = 2131953511;
    public static final int miui_notification_menu_feedback_success = 2131953512;
    public static final int miui_notification_menu_fold = 2131953513;
    public static final int miui_notification_menu_more_setting = 2131953514;
    public static final int miui_notification_menu_msg_fold = 2131953515;
    public static final int miui_notification_menu_msg_not_allow = 2131953516;
    public static final int miui_notification_menu_msg_unfocus = 2131953517;
    public static final int miui_notification_menu_msg_unfold = 2131953518;
    public static final int miui_notification_menu_setting_success = 2131953519;
    public static final int miui_notification_menu_snooze = 2131953520;
    public static final int miui_notification_menu_snooze_title = 2131953521;
    public static final int miui_notification_menu_title_aggregate_feedback = 2131953522;
    public static final int miui_notification_menu_title_fold = 2131953523;
    public static final int miui_notification_menu_title_not_allow = 2131953524;
    public static final int miui_notification_menu_title_unfocus = 2131953525;
    public static final int miui_notification_menu_title_unfold = 2131953526;
    public static final int miui_notification_menu_unfocus = 2131953527;
    public static final int miui_notification_menu_unfold = 2131953528;
    public static final int miui_notification_slide_menu_msg_ongoing = 2131953529;
    public static final int miui_notification_slide_menu_ongoing = 2131953530;
    public static final int miui_quick_settings_tiles_default = 2131953531;
    public static final int miui_quick_settings_tiles_default_international = 2131953532;
    public static final int miui_quick_settings_tiles_default_pad = 2131953533;
    public static final int miui_quick_settings_tiles_default_pad_international = 2131953534;
    public static final int miui_quick_settings_tiles_stock = 2131953535;
    public static final int miui_quick_settings_tiles_stock_pad = 2131953536;
    public static final int miui_restart_button_description = 2131953537;
    /**
     * This run starts at 2131953358, one past managed_user_title, and ends at 2131953458, one
     * before midnight.
     */
    public static final int material_clock_display_divider = 2131953358;
    public static final int material_clock_toggle_content_description = 2131953359;
    public static final int material_hour_selection = 2131953360;
    public static final int material_hour_suffix = 2131953361;
    public static final int material_minute_selection = 2131953362;
    public static final int material_minute_suffix = 2131953363;
    public static final int material_motion_easing_accelerated = 2131953364;
    public static final int material_motion_easing_decelerated = 2131953365;
    public static final int material_motion_easing_emphasized = 2131953366;
    public static final int material_motion_easing_linear = 2131953367;
    public static final int material_motion_easing_standard = 2131953368;
    public static final int material_slider_range_end = 2131953369;
    public static final int material_slider_range_start = 2131953370;
    public static final int material_timepicker_am = 2131953371;
    public static final int material_timepicker_clock_mode_description = 2131953372;
    public static final int material_timepicker_hour = 2131953373;
    public static final int material_timepicker_minute = 2131953374;
    public static final int material_timepicker_pm = 2131953375;
    public static final int material_timepicker_select_time = 2131953376;
    public static final int material_timepicker_text_input_mode_description = 2131953377;
    public static final int maximize_button_text = 2131953378;
    public static final int media_category = 2131953379;
    public static final int media_move_closer_to_end_cast = 2131953380;
    public static final int media_move_closer_to_start_cast = 2131953381;
    public static final int media_output_broadcast = 2131953382;
    public static final int media_output_broadcast_code = 2131953383;
    public static final int media_output_broadcast_code_hint_no_less_than_min = 2131953384;
    public static final int media_output_broadcast_dialog_save = 2131953385;
    public static final int media_output_broadcast_edit_hint_no_more_than_max = 2131953386;
    public static final int media_output_broadcast_last_update_error = 2131953387;
    public static final int media_output_broadcast_name = 2131953388;
    public static final int media_output_broadcast_start_failed = 2131953389;
    public static final int media_output_broadcast_starting = 2131953390;
    public static final int media_output_broadcast_update_error = 2131953391;
    public static final int media_output_broadcasting_message = 2131953392;
    public static final int media_output_dialog_accessibility_seekbar = 2131953393;
    public static final int media_output_dialog_accessibility_title = 2131953394;
    public static final int media_output_dialog_add_output = 2131953395;
    public static final int media_output_dialog_button_stop_casting = 2131953396;
    public static final int media_output_dialog_connect_failed = 2131953397;
    public static final int media_output_dialog_disconnected = 2131953398;
    public static final int media_output_dialog_group = 2131953399;
    public static final int media_output_dialog_launch_app_text = 2131953400;
    public static final int media_output_dialog_multiple_devices = 2131953401;
    public static final int media_output_dialog_pairing_new = 2131953402;
    public static final int media_output_dialog_single_device = 2131953403;
    public static final int media_output_dialog_unknown_launch_app_name = 2131953404;
    public static final int media_output_dialog_volume_percentage = 2131953405;
    public static final int media_output_end_session_dialog_stop = 2131953406;
    public static final int media_output_end_session_dialog_summary = 2131953407;
    public static final int media_output_first_broadcast_title = 2131953408;
    public static final int media_output_first_notify_broadcast_message = 2131953409;
    public static final int media_output_group_title_speakers_and_displays = 2131953410;
    public static final int media_output_group_title_suggested_device = 2131953411;
    public static final int media_output_status_device_in_low_power_mode = 2131953412;
    public static final int media_output_status_not_support_downloads = 2131953413;
    public static final int media_output_status_require_premium = 2131953414;
    public static final int media_output_status_track_unsupported = 2131953415;
    public static final int media_output_status_try_after_ad = 2131953416;
    public static final int media_output_status_unauthorized = 2131953417;
    public static final int media_output_status_unknown_error = 2131953418;
    public static final int media_projection_action_text = 2131953419;
    public static final int media_projection_dialog_title = 2131953420;
    public static final int media_projection_dialog_warning = 2131953421;
    public static final int media_projection_entry_app_permission_dialog_continue = 2131953422;
    public static final int media_projection_entry_app_permission_dialog_title = 2131953423;
    public static final int media_projection_entry_app_permission_dialog_warning_entire_screen = 2131953424;
    public static final int media_projection_entry_app_permission_dialog_warning_single_app = 2131953425;
    public static final int media_projection_entry_cast_permission_dialog_continue = 2131953426;
    public static final int media_projection_entry_cast_permission_dialog_title = 2131953427;
    public static final int media_projection_entry_cast_permission_dialog_warning_entire_screen = 2131953428;
    public static final int media_projection_entry_cast_permission_dialog_warning_single_app = 2131953429;
    public static final int media_projection_entry_generic_permission_dialog_continue = 2131953430;
    public static final int media_projection_entry_generic_permission_dialog_title = 2131953431;
    public static final int media_projection_entry_generic_permission_dialog_warning_entire_screen = 2131953432;
    public static final int media_projection_entry_generic_permission_dialog_warning_single_app = 2131953433;
    public static final int media_projection_sys_service_dialog_title = 2131953434;
    public static final int media_projection_sys_service_dialog_warning = 2131953435;
    public static final int media_seamless_other_device = 2131953436;
    public static final int media_transfer_default_device_name = 2131953437;
    public static final int media_transfer_dock_speaker_device_name = 2131953438;
    public static final int media_transfer_external_device_name = 2131953439;
    public static final int media_transfer_failed = 2131953440;
    public static final int media_transfer_loading = 2131953441;
    public static final int media_transfer_playing_different_device = 2131953442;
    public static final int media_transfer_playing_this_device = 2131953443;
    public static final int media_transfer_receiver_content_description_unknown_app = 2131953444;
    public static final int media_transfer_receiver_content_description_with_app_name = 2131953445;
    public static final int media_transfer_this_device_name = 2131953446;
    public static final int media_transfer_this_phone = 2131953447;
    public static final int media_transfer_undo = 2131953448;
    public static final int media_transfer_wired_device_name = 2131953449;
    public static final int media_transfer_wired_usb_device_name = 2131953450;
    public static final int media_ttt_default_device_type = 2131953451;
    public static final int megabyte_per_second = 2131953452;
    public static final int messages_count_overflow_indicator = 2131953453;
    public static final int mic_and_camera_recording_announcement = 2131953454;
    public static final int mic_camera_stopped_recording_announcement = 2131953455;
    public static final int mic_recording_announcement = 2131953456;
    public static final int mic_stopped_recording_announcement = 2131953457;
    public static final int microphone_blocked_dream_overlay_content_description = 2131953458;
    /**
     * lockscreen_access_pattern_area holds 2131953315, the lowest value in this section. Its run
     * ends at 2131953357.
     */
    public static final int lockscreen_access_pattern_area = 2131953315;
    public static final int lockscreen_access_pattern_cell_added = 2131953316;
    public static final int lockscreen_access_pattern_cell_added_verbose = 2131953317;
    public static final int lockscreen_access_pattern_cleared = 2131953318;
    public static final int lockscreen_access_pattern_detected = 2131953319;
    public static final int lockscreen_access_pattern_start = 2131953320;
    public static final int lockscreen_charging_msg = 2131953321;
    public static final int lockscreen_clock_id_fallback = 2131953322;
    public static final int lockscreen_none = 2131953323;
    public static final int lockscreen_shortcut_left = 2131953324;
    public static final int lockscreen_shortcut_right = 2131953325;
    public static final int lockscreen_unlock_left = 2131953326;
    public static final int lockscreen_unlock_right = 2131953327;
    public static final int log_access_confirmation_allow = 2131953328;
    public static final int log_access_confirmation_body = 2131953329;
    public static final int log_access_confirmation_deny = 2131953330;
    public static final int log_access_confirmation_learn_more = 2131953331;
    public static final int log_access_confirmation_learn_more_at = 2131953332;
    public static final int log_access_confirmation_learn_more_url = 2131953333;
    public static final int log_access_confirmation_title = 2131953334;
    public static final int m3_sys_motion_easing_emphasized = 2131953335;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131953336;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131953337;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131953338;
    public static final int m3_sys_motion_easing_legacy = 2131953339;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131953340;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131953341;
    public static final int m3_sys_motion_easing_linear = 2131953342;
    public static final int m3_sys_motion_easing_standard = 2131953343;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131953344;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131953345;
    public static final int magnification_controls_title = 2131953346;
    public static final int magnification_drag_corner_to_resize = 2131953347;
    public static final int magnification_mode_switch_description = 2131953348;
    public static final int magnification_mode_switch_state_full_screen = 2131953349;
    public static final int magnification_mode_switch_state_window = 2131953350;
    public static final int magnification_open_settings_click_label = 2131953351;
    public static final int magnification_window_title = 2131953352;
    public static final int manage_bubbles_text = 2131953353;
    public static final int manage_notifications_history_text = 2131953354;
    public static final int manage_notifications_text = 2131953355;
    public static final int manage_users = 2131953356;
    public static final int managed_user_title = 2131953357;
    /**
     * mobile_carrier_text_format follows the last miuix_ entry, 2131953582. This run ends at
     * 2131953640, the highest value in this section.
     */
    public static final int mobile_carrier_text_format = 2131953583;
    public static final int mobile_data = 2131953584;
    public static final int mobile_data_always_on = 2131953585;
    public static final int mobile_data_always_on_summary = 2131953586;
    public static final int mobile_data_connection_active = 2131953587;
    public static final int mobile_data_disable_message = 2131953588;
    public static final int mobile_data_disable_message_default_carrier = 2131953589;
    public static final int mobile_data_disable_title = 2131953590;
    public static final int mobile_data_no_connection = 2131953591;
    public static final int mobile_data_off_summary = 2131953592;
    public static final int mobile_data_poor_connection = 2131953593;
    public static final int mobile_data_settings_title = 2131953594;
    public static final int mobile_data_temp_connection_active = 2131953595;
    public static final int mobile_data_text_format = 2131953596;
    public static final int mock_location_app = 2131953597;
    public static final int mock_location_app_not_set = 2131953598;
    public static final int mock_location_app_set = 2131953599;
    /**
     * The full, short and shortest forms of this day name take three consecutive values,
     * 2131953600 to 2131953602.
     */
    public static final int monday = 2131953600;
    public static final int monday_short = 2131953601;
    public static final int monday_shortest = 2131953602;
    public static final int monitoring_button_view_controls = 2131953603;
    public static final int monitoring_button_view_policies = 2131953604;
    public static final int monitoring_description_ca_certificate = 2131953605;
    public static final int monitoring_description_managed_device_named_vpn = 2131953606;
    public static final int monitoring_description_managed_profile_ca_certificate = 2131953607;
    public static final int monitoring_description_managed_profile_named_vpn = 2131953608;
    public static final int monitoring_description_managed_profile_network_logging = 2131953609;
    public static final int monitoring_description_management = 2131953610;
    public static final int monitoring_description_management_ca_certificate = 2131953611;
    public static final int monitoring_description_management_network_logging = 2131953612;
    public static final int monitoring_description_named_management = 2131953613;
    public static final int monitoring_description_named_vpn = 2131953614;
    public static final int monitoring_description_parental_controls = 2131953615;
    public static final int monitoring_description_personal_profile_named_vpn = 2131953616;
    public static final int monitoring_description_two_named_vpns = 2131953617;
    public static final int monitoring_description_vpn_settings = 2131953618;
    public static final int monitoring_description_vpn_settings_separator = 2131953619;
    public static final int monitoring_financed_description_named_management = 2131953620;
    public static final int monitoring_subtitle_ca_certificate = 2131953621;
    public static final int monitoring_subtitle_network_logging = 2131953622;
    public static final int monitoring_subtitle_vpn = 2131953623;
    public static final int monitoring_title_device_owned = 2131953624;
    public static final int monitoring_title_financed_device = 2131953625;
    /**
     * Months take three consecutive values each (full, short, shortest) and are ordered
     * alphabetically: april 2131953626, august 2131953629, december 2131953632, february
     * 2131953635, january 2131953638. Calendar month numbers therefore cannot be turned into IDs
     * by arithmetic from any one of these.
     */
    public static final int month_april = 2131953626;
    public static final int month_april_short = 2131953627;
    public static final int month_april_shortest = 2131953628;
    public static final int month_august = 2131953629;
    public static final int month_august_short = 2131953630;
    public static final int month_august_shortest = 2131953631;
    public static final int month_december = 2131953632;
    public static final int month_december_short = 2131953633;
    public static final int month_december_shortest = 2131953634;
    public static final int month_february = 2131953635;
    public static final int month_february_short = 2131953636;
    public static final int month_february_shortest = 2131953637;
    public static final int month_january = 2131953638;
    public static final int month_january_short = 2131953639;
    public static final int month_january_shortest = 2131953640;
}
