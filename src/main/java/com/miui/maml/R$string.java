package com.miui.maml;

/**
 * Generated string-resource ID constants.
 */
public final class R$string {
    /**
     * These are compile-time constants, so Java copies each value into every class that reads it.
     * A change here reaches those classes only when they are recompiled too. The values must agree
     * with the resource table packaged alongside this class, so any edit has to come from the same
     * build that produced that table.
     */
    public static final int assistant_attention_content_description = 0x7f130151;
    public static final int atmosphere_pressure_unit = 0x7f130152;
    public static final int audio_status = 0x7f130153;
    public static final int auto_brightness_off = 0x7f130154;
    public static final int auto_brightness_on = 0x7f130155;
    public static final int auto_data_switch_dialog_negative_button = 0x7f130156;
    public static final int auto_data_switch_dialog_positive_button = 0x7f130157;
    public static final int auto_data_switch_disable_message = 0x7f130158;
    public static final int auto_data_switch_disable_title = 0x7f130159;
    public static final int auto_disable_screenbuttons_disable_toast_text = 0x7f13015a;
    public static final int auto_disable_screenbuttons_enable_toast_text = 0x7f13015b;
    public static final int auto_saver_okay_action = 0x7f13015c;
    public static final int auto_saver_text = 0x7f13015d;
    public static final int auto_saver_title = 0x7f13015e;
    public static final int avatar_picker_title = 0x7f13015f;
    /**
     * The plain name back comes before every back_ name, because the shorter prefix sorts first.
     */
    public static final int back = 0x7f130160;
    public static final int back_button_text = 0x7f130161;
    public static final int back_navigation_animation = 0x7f130162;
    public static final int back_navigation_animation_dialog = 0x7f130163;
    public static final int back_navigation_animation_summary = 0x7f130164;
    public static final int basic_status = 0x7f130165;
    public static final int battery = 0x7f130166;
    public static final int battery_detail_switch_title = 0x7f130167;
    public static final int battery_info_status_charging = 0x7f130168;
    public static final int battery_info_status_charging_dock = 0x7f130169;
    public static final int battery_info_status_charging_fast = 0x7f13016a;
    public static final int battery_info_status_charging_slow = 0x7f13016b;
    public static final int battery_info_status_charging_wireless = 0x7f13016c;
    public static final int battery_info_status_discharging = 0x7f13016d;
    public static final int battery_info_status_full = 0x7f13016e;
    public static final int battery_info_status_full_charged = 0x7f13016f;
    public static final int battery_info_status_not_charging = 0x7f130170;
    public static final int battery_info_status_unknown = 0x7f130171;
    public static final int battery_low_description = 0x7f130172;
    public static final int battery_low_intro = 0x7f130173;
    public static final int battery_low_percent_format = 0x7f130174;
    public static final int battery_low_title = 0x7f130175;
    public static final int battery_meter_bg_path = 0x7f130176;
    public static final int battery_meter_charging_mask_path = 0x7f130177;
    public static final int battery_meter_charging_path = 0x7f130178;
    public static final int battery_meter_percent_sign = 0x7f130179;
    public static final int battery_meter_progress_mask_path = 0x7f13017a;
    public static final int battery_meter_progress_path = 0x7f13017b;
    public static final int battery_meter_quick_charging_mask_path = 0x7f13017c;
    public static final int battery_meter_quick_charging_path = 0x7f13017d;
    public static final int battery_meter_very_low_overlay_symbol = 0x7f13017e;
    public static final int battery_saver_confirmation_ok = 0x7f13017f;
    public static final int battery_saver_confirmation_title = 0x7f130180;
    public static final int battery_saver_confirmation_title_generic = 0x7f130181;
    public static final int battery_saver_dismiss_action = 0x7f130182;
    public static final int battery_saver_start_action = 0x7f130183;
    public static final int battery_state_unknown_notification_text = 0x7f130184;
    public static final int battery_state_unknown_notification_title = 0x7f130185;
    public static final int biometric_dialog_authenticated = 0x7f130186;
    public static final int biometric_dialog_confirm = 0x7f130187;
    public static final int biometric_dialog_credential_attempts_before_wipe = 0x7f130188;
    public static final int biometric_dialog_credential_too_many_attempts = 0x7f130189;
    public static final int biometric_dialog_empty_space_description = 0x7f13018a;
    public static final int biometric_dialog_face_icon_description_authenticated = 0x7f13018b;
    public static final int biometric_dialog_face_icon_description_authenticating = 0x7f13018c;
    public static final int biometric_dialog_face_icon_description_confirmed = 0x7f13018d;
    public static final int biometric_dialog_face_icon_description_idle = 0x7f13018e;
    public static final int biometric_dialog_last_attempt_before_wipe_dialog_title = 0x7f13018f;
    public static final int biometric_dialog_last_password_attempt_before_wipe_device = 0x7f130190;
    public static final int biometric_dialog_last_password_attempt_before_wipe_profile = 0x7f130191;
    public static final int biometric_dialog_last_password_attempt_before_wipe_user = 0x7f130192;
    public static final int biometric_dialog_last_pattern_attempt_before_wipe_device = 0x7f130193;
    public static final int biometric_dialog_last_pattern_attempt_before_wipe_profile = 0x7f130194;
    public static final int biometric_dialog_last_pattern_attempt_before_wipe_user = 0x7f130195;
    public static final int biometric_dialog_last_pin_attempt_before_wipe_device = 0x7f130196;
    public static final int biometric_dialog_last_pin_attempt_before_wipe_profile = 0x7f130197;
    public static final int biometric_dialog_last_pin_attempt_before_wipe_user = 0x7f130198;
    public static final int biometric_dialog_tap_confirm = 0x7f130199;
    public static final int biometric_dialog_tap_confirm_with_face = 0x7f13019a;
    public static final int biometric_dialog_tap_confirm_with_face_alt_1 = 0x7f13019b;
    public static final int biometric_dialog_tap_confirm_with_face_alt_2 = 0x7f13019c;
    public static final int biometric_dialog_tap_confirm_with_face_alt_3 = 0x7f13019d;
    public static final int biometric_dialog_try_again = 0x7f13019e;
    public static final int biometric_dialog_use_password = 0x7f13019f;
    public static final int biometric_dialog_use_pattern = 0x7f1301a0;
    public static final int biometric_dialog_use_pin = 0x7f1301a1;
    public static final int biometric_dialog_wrong_password = 0x7f1301a2;
    public static final int biometric_dialog_wrong_pattern = 0x7f1301a3;
    public static final int biometric_dialog_wrong_pin = 0x7f1301a4;
    public static final int biometric_re_enroll_dialog_cancel = 0x7f1301a5;
    public static final int biometric_re_enroll_dialog_confirm = 0x7f1301a6;
    public static final int biometric_re_enroll_notification_content = 0x7f1301a7;
    public static final int birthday_status = 0x7f1301a8;
    public static final int birthday_status_content_description = 0x7f1301a9;
    public static final int blob_expires_text = 0x7f1301aa;
    public static final int blob_id_text = 0x7f1301ab;
    public static final int bluetooth_a2dp_profile_summary_connected = 0x7f1301ac;
    public static final int bluetooth_a2dp_profile_summary_use_for = 0x7f1301ad;
    public static final int bluetooth_active_battery_level = 0x7f1301ae;
    public static final int bluetooth_active_battery_level_untethered = 0x7f1301af;
    public static final int bluetooth_active_no_battery_level = 0x7f1301b0;
    public static final int bluetooth_battery_level = 0x7f1301b1;
    public static final int bluetooth_battery_level_untethered = 0x7f1301b2;
    public static final int bluetooth_bc_profile_summary_connected = 0x7f1301b3;
    public static final int bluetooth_bc_profile_summary_use_for = 0x7f1301b4;
    /**
     * bluetooth_connected precedes its longer variants, such as the _battery_level and _no_a2dp
     * forms, for the same prefix reason. Each variant has its own ID, so picking one string never
     * implies another.
     */
    public static final int bluetooth_connected = 0x7f1301b5;
    public static final int bluetooth_connected_battery_level = 0x7f1301b6;
    public static final int bluetooth_connected_no_a2dp = 0x7f1301b7;
    public static final int bluetooth_connected_no_a2dp_battery_level = 0x7f1301b8;
    public static final int bluetooth_connected_no_headset = 0x7f1301b9;
    public static final int bluetooth_connected_no_headset_battery_level = 0x7f1301ba;
    public static final int bluetooth_connected_no_headset_no_a2dp = 0x7f1301bb;
    public static final int bluetooth_connected_no_headset_no_a2dp_battery_level = 0x7f1301bc;
    public static final int bluetooth_connecting = 0x7f1301bd;
    public static final int bluetooth_disable_absolute_volume = 0x7f1301be;
    public static final int bluetooth_disable_absolute_volume_summary = 0x7f1301bf;
    public static final int bluetooth_disconnected = 0x7f1301c0;
    public static final int bluetooth_disconnecting = 0x7f1301c1;
    public static final int bluetooth_dun_profile_summary_connected = 0x7f1301c2;
    public static final int bluetooth_dun_profile_summary_use_for = 0x7f1301c3;
    public static final int bluetooth_enable_gabeldorsche = 0x7f1301c4;
    public static final int bluetooth_enable_gabeldorsche_summary = 0x7f1301c5;
    public static final int bluetooth_headset_profile_summary_connected = 0x7f1301c6;
    public static final int bluetooth_headset_profile_summary_use_for = 0x7f1301c7;
    public static final int bluetooth_hearing_aid_left_active = 0x7f1301c8;
    public static final int bluetooth_hearing_aid_left_and_right_active = 0x7f1301c9;
    public static final int bluetooth_hearing_aid_profile_summary_connected = 0x7f1301ca;
    public static final int bluetooth_hearing_aid_profile_summary_use_for = 0x7f1301cb;
    public static final int bluetooth_hearing_aid_right_active = 0x7f1301cc;
    public static final int bluetooth_hid_profile_summary_connected = 0x7f1301cd;
    public static final int bluetooth_hid_profile_summary_use_for = 0x7f1301ce;
    public static final int bluetooth_le_audio_profile_summary_connected = 0x7f1301cf;
    public static final int bluetooth_le_audio_profile_summary_use_for = 0x7f1301d0;
    public static final int bluetooth_map_profile_summary_connected = 0x7f1301d1;
    public static final int bluetooth_map_profile_summary_use_for = 0x7f1301d2;
    public static final int bluetooth_opp_profile_summary_connected = 0x7f1301d3;
    public static final int bluetooth_opp_profile_summary_not_connected = 0x7f1301d4;
    public static final int bluetooth_opp_profile_summary_use_for = 0x7f1301d5;
    public static final int bluetooth_pairing = 0x7f1301d6;
    public static final int bluetooth_pairing_accept = 0x7f1301d7;
    public static final int bluetooth_pairing_accept_all_caps = 0x7f1301d8;
    public static final int bluetooth_pairing_decline = 0x7f1301d9;
    public static final int bluetooth_pairing_device_down_error_message = 0x7f1301da;
    public static final int bluetooth_pairing_error_message = 0x7f1301db;
    public static final int bluetooth_pairing_pin_error_message = 0x7f1301dc;
    public static final int bluetooth_pairing_rejected_error_message = 0x7f1301dd;
    public static final int bluetooth_pairing_will_share_phonebook = 0x7f1301de;
    public static final int bluetooth_pan_nap_profile_summary_connected = 0x7f1301df;
    public static final int bluetooth_pan_profile_summary_use_for = 0x7f1301e0;
    public static final int bluetooth_pan_user_profile_summary_connected = 0x7f1301e1;
    /**
     * The bluetooth_profile_ names form one contiguous run of IDs from 0x7f1301e2 to 0x7f1301f3.
     * They are ordered by name, not by any profile numbering, and pbap_summary sits right after
     * pbap.
     */
    public static final int bluetooth_profile_a2dp = 0x7f1301e2;
    public static final int bluetooth_profile_a2dp_high_quality = 0x7f1301e3;
    public static final int bluetooth_profile_a2dp_high_quality_unknown_codec = 0x7f1301e4;
    public static final int bluetooth_profile_bc = 0x7f1301e5;
    public static final int bluetooth_profile_broadcast = 0x7f1301e6;
    public static final int bluetooth_profile_dun = 0x7f1301e7;
    public static final int bluetooth_profile_headset = 0x7f1301e8;
    public static final int bluetooth_profile_hearing_aid = 0x7f1301e9;
    public static final int bluetooth_profile_hid = 0x7f1301ea;
    public static final int bluetooth_profile_le_audio = 0x7f1301eb;
    public static final int bluetooth_profile_map = 0x7f1301ec;
    public static final int bluetooth_profile_opp = 0x7f1301ed;
    public static final int bluetooth_profile_pan = 0x7f1301ee;
    public static final int bluetooth_profile_pan_nap = 0x7f1301ef;
    public static final int bluetooth_profile_pbap = 0x7f1301f0;
    public static final int bluetooth_profile_pbap_summary = 0x7f1301f1;
    public static final int bluetooth_profile_sap = 0x7f1301f2;
    public static final int bluetooth_profile_vcp = 0x7f1301f3;
    public static final int bluetooth_sap_profile_summary_connected = 0x7f1301f4;
    public static final int bluetooth_sap_profile_summary_use_for = 0x7f1301f5;
    public static final int bluetooth_select_a2dp_codec_bits_per_sample = 0x7f1301f6;
    public static final int bluetooth_select_a2dp_codec_bits_per_sample_dialog_title = 0x7f1301f7;
    public static final int bluetooth_select_a2dp_codec_channel_mode = 0x7f1301f8;
    public static final int bluetooth_select_a2dp_codec_channel_mode_dialog_title = 0x7f1301f9;
    public static final int bluetooth_select_a2dp_codec_ldac_playback_quality = 0x7f1301fa;
    public static final int bluetooth_select_a2dp_codec_ldac_playback_quality_dialog_title = 0x7f1301fb;
    public static final int bluetooth_select_a2dp_codec_sample_rate = 0x7f1301fc;
    public static final int bluetooth_select_a2dp_codec_sample_rate_dialog_title = 0x7f1301fd;
    public static final int bluetooth_select_a2dp_codec_streaming_label = 0x7f1301fe;
    public static final int bluetooth_select_a2dp_codec_type = 0x7f1301ff;
    /**
     * 0x7f1301ff followed by 0x7f130200 is an ordinary increment across a hex digit boundary, not
     * a break in the sequence.
     */
    public static final int bluetooth_select_a2dp_codec_type_dialog_title = 0x7f130200;
    public static final int bluetooth_select_a2dp_codec_type_help_info = 0x7f130201;
    public static final int bluetooth_select_avrcp_version_dialog_title = 0x7f130202;
    public static final int bluetooth_select_avrcp_version_string = 0x7f130203;
    public static final int bluetooth_select_map_version_dialog_title = 0x7f130204;
    public static final int bluetooth_select_map_version_string = 0x7f130205;
    public static final int bluetooth_show_devices_without_names = 0x7f130206;
    public static final int bluetooth_show_devices_without_names_summary = 0x7f130207;
    public static final int bluetooth_talkback_bluetooth = 0x7f130208;
    public static final int bluetooth_talkback_computer = 0x7f130209;
    public static final int bluetooth_talkback_group = 0x7f13020a;
    public static final int bluetooth_talkback_headphone = 0x7f13020b;
    public static final int bluetooth_talkback_headset = 0x7f13020c;
    public static final int bluetooth_talkback_imaging = 0x7f13020d;
    public static final int bluetooth_talkback_input_peripheral = 0x7f13020e;
    public static final int bluetooth_talkback_phone = 0x7f13020f;
    /**
     * bottom_sheet_behavior sorts before bottomsheet_action_collapse because '_' compares lower
     * than 's'. Similar-looking names can sit apart or together depending on underscores.
     */
    public static final int bottom_sheet_behavior = 0x7f130210;
    public static final int bottomsheet_action_collapse = 0x7f130211;
    public static final int bottomsheet_action_expand = 0x7f130212;
    public static final int bottomsheet_action_expand_halfway = 0x7f130213;
    public static final int bottomsheet_drag_handle_clicked = 0x7f130214;
    public static final int bottomsheet_drag_handle_content_description = 0x7f130215;
    public static final int bouncer_face_not_recognized = 0x7f130216;
    public static final int broadcasting_description_is_broadcasting = 0x7f130217;
    public static final int bt_hci_snoop_log = 0x7f130218;
    public static final int bt_hci_snoop_log_summary = 0x7f130219;
    public static final int bt_is_off = 0x7f13021a;
    public static final int bt_le_audio_broadcast_dialog_different_output = 0x7f13021b;
    public static final int bt_le_audio_broadcast_dialog_sub_title = 0x7f13021c;
    public static final int bt_le_audio_broadcast_dialog_switch_app = 0x7f13021d;
    public static final int bt_le_audio_broadcast_dialog_title = 0x7f13021e;
    public static final int bt_le_audio_broadcast_dialog_unknown_name = 0x7f13021f;
    public static final int bubble_accessibility_action_add_back = 0x7f130220;
    public static final int bubble_accessibility_action_move_bottom_left = 0x7f130221;
    public static final int bubble_accessibility_action_move_bottom_right = 0x7f130222;
    public static final int bubble_accessibility_action_move_top_left = 0x7f130223;
    public static final int bubble_accessibility_action_move_top_right = 0x7f130224;
    public static final int bubble_content_description_single = 0x7f130225;
    public static final int bubble_content_description_stack = 0x7f130226;
    public static final int bubble_dismiss_text = 0x7f130227;
    public static final int bubble_overflow_button_content_description = 0x7f130228;
    public static final int bubble_overflow_empty_subtitle = 0x7f130229;
    public static final int bubble_overflow_empty_title = 0x7f13022a;
    public static final int bubbles_app_settings = 0x7f13022b;
    public static final int bubbles_dont_bubble_conversation = 0x7f13022c;
    public static final int bubbles_settings_button_description = 0x7f13022d;
    public static final int bubbles_user_education_description = 0x7f13022e;
    public static final int bubbles_user_education_got_it = 0x7f13022f;
    public static final int bubbles_user_education_manage = 0x7f130230;
    public static final int bubbles_user_education_manage_title = 0x7f130231;
    public static final int bubbles_user_education_title = 0x7f130232;
    public static final int bugreport_in_power = 0x7f130233;
    public static final int bugreport_in_power_summary = 0x7f130234;
    public static final int build_number_clip_data_label = 0x7f130235;
    public static final int build_number_copy_toast = 0x7f130236;
    public static final int cache_db_name = 0x7f130237;
    public static final int cached_apps_freezer_device_default = 0x7f130238;
    public static final int cached_apps_freezer_disabled = 0x7f130239;
    public static final int cached_apps_freezer_enabled = 0x7f13023a;
    public static final int cached_apps_freezer_reboot_dialog_text = 0x7f13023b;
    public static final int calendar_component_name = 0x7f13023c;
    public static final int call_from_work_profile_action = 0x7f13023d;
    public static final int call_from_work_profile_close = 0x7f13023e;
    public static final int call_from_work_profile_text = 0x7f13023f;
    public static final int call_from_work_profile_title = 0x7f130240;
    public static final int call_notification_answer_action = 0x7f130241;
    public static final int call_notification_answer_video_action = 0x7f130242;
    public static final int call_notification_decline_action = 0x7f130243;
    public static final int call_notification_hang_up_action = 0x7f130244;
    public static final int call_notification_incoming_text = 0x7f130245;
    public static final int call_notification_ongoing_text = 0x7f130246;
    public static final int call_notification_screening_text = 0x7f130247;
    public static final int camera_and_microphone_blocked_dream_overlay_content_description = 0x7f130248;
    public static final int camera_blocked_dream_overlay_content_description = 0x7f130249;
    public static final int camera_compat_dismiss_button_description = 0x7f13024a;
    public static final int camera_compat_treatment_applied_button_description = 0x7f13024b;
    public static final int camera_compat_treatment_suggested_button_description = 0x7f13024c;
    public static final int camera_hint = 0x7f13024d;
    public static final int camera_recording_announcement = 0x7f13024e;
    public static final int camera_stopped_recording_announcement = 0x7f13024f;
    public static final int cancel = 0x7f130250;
    public static final int carrier_network_change_mode = 0x7f130251;
    public static final int category_clone = 0x7f130252;
    public static final int category_personal = 0x7f130253;
    public static final int category_work = 0x7f130254;
    public static final int cell_data_off = 0x7f130255;
    public static final int cell_data_off_content_description = 0x7f130256;
    public static final int certinstaller_package = 0x7f130257;
    public static final int character_counter_content_description = 0x7f130258;
    public static final int character_counter_overflowed_content_description = 0x7f130259;
    public static final int character_counter_pattern = 0x7f13025a;
    public static final int charge_length_format = 0x7f13025b;
    /**
     * Names are ordered by plain string comparison, not by numeric meaning, and IDs follow that
     * order. So chinese_day_10 through chinese_day_19 sit between chinese_day_1 and chinese_day_2.
     * Code must not compute a day's ID as chinese_day_1 plus an offset.
     */
    public static final int chinese_day_1 = 0x7f13025c;
    public static final int chinese_day_10 = 0x7f13025d;
    public static final int chinese_day_11 = 0x7f13025e;
    public static final int chinese_day_12 = 0x7f13025f;
    public static final int chinese_day_13 = 0x7f130260;
    public static final int chinese_day_14 = 0x7f130261;
    public static final int chinese_day_15 = 0x7f130262;
    public static final int chinese_day_16 = 0x7f130263;
    public static final int chinese_day_17 = 0x7f130264;
    public static final int chinese_day_18 = 0x7f130265;
    public static final int chinese_day_19 = 0x7f130266;
    /**
     * chinese_day_2 is 0x7f130267, which is 11 above chinese_day_1 (0x7f13025c), not 1. Ten
     * two-digit days sort between them.
     */
    public static final int chinese_day_2 = 0x7f130267;
    public static final int chinese_day_20 = 0x7f130268;
    public static final int chinese_day_21 = 0x7f130269;
    public static final int chinese_day_22 = 0x7f13026a;
    public static final int chinese_day_23 = 0x7f13026b;
    public static final int chinese_day_24 = 0x7f13026c;
    public static final int chinese_day_25 = 0x7f13026d;
    public static final int chinese_day_26 = 0x7f13026e;
    public static final int chinese_day_27 = 0x7f13026f;
    public static final int chinese_day_28 = 0x7f130270;
    public static final int chinese_day_29 = 0x7f130271;
    /**
     * chinese_day_3 follows chinese_day_29 and precedes chinese_day_30. The one-digit day 3 sorts
     * just before the two-digit days that start with 3.
     */
    public static final int chinese_day_3 = 0x7f130272;
    public static final int chinese_day_30 = 0x7f130273;
    /**
     * chinese_day_4 through chinese_day_9 come last among the numbered days and are contiguous,
     * because no two-digit day starts with those digits.
     */
    public static final int chinese_day_4 = 0x7f130274;
    public static final int chinese_day_5 = 0x7f130275;
    public static final int chinese_day_6 = 0x7f130276;
    public static final int chinese_day_7 = 0x7f130277;
    public static final int chinese_day_8 = 0x7f130278;
    public static final int chinese_day_9 = 0x7f130279;
    /**
     * chinese_day_elementary sorts after every numbered day, because a letter compares greater
     * than a digit. It closes the chinese_day_ group at 0x7f13027a.
     */
    public static final int chinese_day_elementary = 0x7f13027a;
    /**
     * Digit names are in alphabetical order of the English word, so eight is first and zero is
     * last. The ID order has no link to the digit value. For example, chinese_digit_one is
     * 0x7f13027f and chinese_digit_zero is 0x7f130285.
     */
    public static final int chinese_digit_eight = 0x7f13027b;
    public static final int chinese_digit_five = 0x7f13027c;
    public static final int chinese_digit_four = 0x7f13027d;
    public static final int chinese_digit_nine = 0x7f13027e;
    public static final int chinese_digit_one = 0x7f13027f;
    public static final int chinese_digit_seven = 0x7f130280;
    public static final int chinese_digit_six = 0x7f130281;
    public static final int chinese_digit_ten = 0x7f130282;
    public static final int chinese_digit_three = 0x7f130283;
    public static final int chinese_digit_two = 0x7f130284;
    public static final int chinese_digit_zero = 0x7f130285;
    public static final int chinese_leap = 0x7f130286;
    /**
     * chinese_month precedes chinese_month_april because a string that is a prefix of another
     * sorts first. The same rule puts back before back_button_text.
     */
    public static final int chinese_month = 0x7f130287;
    /**
     * Month names are alphabetical, so april comes first and september last. January is
     * 0x7f13028c, not the start of the group. Calendar order cannot be derived from these IDs.
     */
    public static final int chinese_month_april = 0x7f130288;
    public static final int chinese_month_august = 0x7f130289;
    public static final int chinese_month_december = 0x7f13028a;
    public static final int chinese_month_february = 0x7f13028b;
    public static final int chinese_month_january = 0x7f13028c;
    public static final int chinese_month_july = 0x7f13028d;
    public static final int chinese_month_june = 0x7f13028e;
    public static final int chinese_month_march = 0x7f13028f;
    public static final int chinese_month_may = 0x7f130290;
    public static final int chinese_month_november = 0x7f130291;
    public static final int chinese_month_october = 0x7f130292;
    public static final int chinese_month_september = 0x7f130293;
    /**
     * Animal names are also alphabetical (chicken, cow, dog, dragon, horse, monkey), so their ID
     * order has no link to any cycle order.
     */
    public static final int chinese_symbol_animals_chicken = 0x7f130294;
    public static final int chinese_symbol_animals_cow = 0x7f130295;
    public static final int chinese_symbol_animals_dog = 0x7f130296;
    public static final int chinese_symbol_animals_dragon = 0x7f130297;
    public static final int chinese_symbol_animals_horse = 0x7f130298;
    public static final int chinese_symbol_animals_monkey = 0x7f130299;
}
