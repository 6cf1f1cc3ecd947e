/*
 * Maps string resource names to fixed int IDs of the kind that Android resource lookups such as
 * Resources.getString(int) take, so code can name a string instead of writing a raw number. The
 * class holds only public static final int fields with constant initializers, so it has no
 * methods, no mutable state and no required call order. The compiler copies each value into the
 * bytecode of every class that reads it. The upper section writes values in hexadecimal and the
 * lower section in decimal, but both use one numeric scale, and no two names declared here share a
 * value.
 */
package com.miui.maml;

/**
 * Generated string-resource ID constants.
 */
public final class R$string {
    /**
     * 0x7f130151 is 2131951953 in decimal, the lowest value in the hexadecimal section. Every
     * field is a compile-time constant, so a class that reads one stores the number itself rather
     * than a reference to this field. A changed value therefore reaches that class only after it
     * is recompiled as well.
     */
    public static final int assistant_attention_content_description = 0x7f130151;
    /**
     * In the hexadecimal section, values rise by one as names rise in ASCII order.
     * atmosphere_pressure_unit gets 0x7f130152, one above assistant_attention_content_description,
     * because "as" sorts before "at". A new name slotted between two others would need the values
     * after it shifted, not just a free number.
     */
    public static final int atmosphere_pressure_unit = 0x7f130152;
    public static final int audio_status = 0x7f130153;
    /**
     * auto_brightness_off is 0x7f130154 and auto_brightness_on is 0x7f130155 only because "of"
     * sorts before "on". Nothing in the numbers says which state each one is, so callers must use
     * the names and never compare or add to the raw values.
     */
    public static final int auto_brightness_off = 0x7f130154;
    public static final int auto_brightness_on = 0x7f130155;
    /**
     * The four auto_data_switch_ names take 0x7f130156 to 0x7f130159. Within that run,
     * "dialog_negative" sorts before "dialog_positive", and both sort before "disable_", because
     * 'a' in "dialog" comes before 's' in "disable".
     */
    public static final int auto_data_switch_dialog_negative_button = 0x7f130156;
    public static final int auto_data_switch_dialog_positive_button = 0x7f130157;
    public static final int auto_data_switch_disable_message = 0x7f130158;
    public static final int auto_data_switch_disable_title = 0x7f130159;
    /**
     * The two auto_disable_screenbuttons_ names follow the auto_data_switch_ run: "auto_di" sorts
     * after "auto_da". They differ only at "disable" and "enable", so disable takes 0x7f13015a and
     * enable takes 0x7f13015b.
     */
    public static final int auto_disable_screenbuttons_disable_toast_text = 0x7f13015a;
    public static final int auto_disable_screenbuttons_enable_toast_text = 0x7f13015b;
    /**
     * auto_saver_okay_action, auto_saver_text and auto_saver_title take 0x7f13015c to 0x7f13015e.
     * "te" sorts before "ti", so the text entry sits one below the title entry.
     */
    public static final int auto_saver_okay_action = 0x7f13015c;
    public static final int auto_saver_text = 0x7f13015d;
    public static final int auto_saver_title = 0x7f13015e;
    public static final int avatar_picker_title = 0x7f13015f;
    /**
     * back is 0x7f130160, and back_button_text is 0x7f130161. A name that is a prefix of another
     * sorts first, so a bare word always comes just before its longer forms in this sequence.
     */
    public static final int back = 0x7f130160;
    public static final int back_button_text = 0x7f130161;
    /**
     * back_navigation_animation (0x7f130162) comes before its _dialog and _summary forms
     * (0x7f130163, 0x7f130164). This is the same prefix rule, and then "d" sorts before "s".
     */
    public static final int back_navigation_animation = 0x7f130162;
    public static final int back_navigation_animation_dialog = 0x7f130163;
    public static final int back_navigation_animation_summary = 0x7f130164;
    /**
     * basic_status (0x7f130165) sits just before the battery run because "bas" sorts before "bat".
     */
    public static final int basic_status = 0x7f130165;
    /**
     * The battery names run from battery (0x7f130166) to battery_state_unknown_notification_title
     * (0x7f130185). That is 0x185 − 0x166 + 1 = 32 values, which matches the 32 declarations in
     * that stretch, so the run has no gaps or repeats.
     */
    public static final int battery = 0x7f130166;
    public static final int battery_detail_switch_title = 0x7f130167;
    /**
     * The ten battery_info_status_ names take 0x7f130168 to 0x7f130171. The bare charging name
     * takes 0x168, and its _dock, _fast, _slow and _wireless forms follow in that order, because
     * each extends "charging" and sorts after it.
     */
    public static final int battery_info_status_charging = 0x7f130168;
    public static final int battery_info_status_charging_dock = 0x7f130169;
    public static final int battery_info_status_charging_fast = 0x7f13016a;
    public static final int battery_info_status_charging_slow = 0x7f13016b;
    public static final int battery_info_status_charging_wireless = 0x7f13016c;
    public static final int battery_info_status_discharging = 0x7f13016d;
    /**
     * battery_info_status_full (0x7f13016e) precedes battery_info_status_full_charged (0x7f13016f)
     * under the prefix rule. Both precede not_charging (0x7f130170) and unknown (0x7f130171).
     */
    public static final int battery_info_status_full = 0x7f13016e;
    public static final int battery_info_status_full_charged = 0x7f13016f;
    public static final int battery_info_status_not_charging = 0x7f130170;
    public static final int battery_info_status_unknown = 0x7f130171;
    /**
     * battery_low_description, _intro, _percent_format and _title take 0x7f130172 to 0x7f130175,
     * which follows alphabetical order of the fifth word.
     */
    public static final int battery_low_description = 0x7f130172;
    public static final int battery_low_intro = 0x7f130173;
    public static final int battery_low_percent_format = 0x7f130174;
    public static final int battery_low_title = 0x7f130175;
    /**
     * The nine battery_meter_ names run from 0x7f130176 to 0x7f13017e. percent_sign (0x179) sits
     * between charging_path and progress_mask_path because "pe" sorts before "pr". Whatever text
     * each resource holds, these fields carry only the int.
     */
    public static final int battery_meter_bg_path = 0x7f130176;
    public static final int battery_meter_charging_mask_path = 0x7f130177;
    public static final int battery_meter_charging_path = 0x7f130178;
    public static final int battery_meter_percent_sign = 0x7f130179;
    public static final int battery_meter_progress_mask_path = 0x7f13017a;
    public static final int battery_meter_progress_path = 0x7f13017b;
    /**
     * battery_meter_quick_charging_mask_path (0x7f13017c) comes before
     * battery_meter_quick_charging_path (0x7f13017d). At the point where they differ, 'm' sorts
     * before 'p'.
     */
    public static final int battery_meter_quick_charging_mask_path = 0x7f13017c;
    public static final int battery_meter_quick_charging_path = 0x7f13017d;
    public static final int battery_meter_very_low_overlay_symbol = 0x7f13017e;
    /**
     * The five battery_saver_ names take 0x7f13017f to 0x7f130183. confirmation_title (0x180)
     * precedes confirmation_title_generic (0x181) under the prefix rule.
     */
    public static final int battery_saver_confirmation_ok = 0x7f13017f;
    public static final int battery_saver_confirmation_title = 0x7f130180;
    public static final int battery_saver_confirmation_title_generic = 0x7f130181;
    public static final int battery_saver_dismiss_action = 0x7f130182;
    public static final int battery_saver_start_action = 0x7f130183;
    /**
     * battery_state_unknown_notification_text (0x7f130184) sorts after battery_saver_ because "sa"
     * sorts before "st". It closes the battery run just below title at 0x185.
     */
    public static final int battery_state_unknown_notification_text = 0x7f130184;
    public static final int battery_state_unknown_notification_title = 0x7f130185;
    /**
     * The biometric_dialog_ names run from 0x7f130186 to 0x7f1301a4. That is 0x1a4 − 0x186 + 1 =
     * 31 values for 31 declarations.
     */
    public static final int biometric_dialog_authenticated = 0x7f130186;
    public static final int biometric_dialog_confirm = 0x7f130187;
    /**
     * credential_attempts_before_wipe (0x188) precedes credential_too_many_attempts (0x189)
     * because 'a' sorts before 't'. Both come after "confirm" (0x187), since "con" sorts before
     * "cre".
     */
    public static final int biometric_dialog_credential_attempts_before_wipe = 0x7f130188;
    public static final int biometric_dialog_credential_too_many_attempts = 0x7f130189;
    public static final int biometric_dialog_empty_space_description = 0x7f13018a;
    /**
     * The four face_icon_description_ names sort by their last word: authenticated (0x18b),
     * authenticating (0x18c), confirmed (0x18d) and idle (0x18e). "authenticated" precedes
     * "authenticating" because 'e' sorts before 'i'.
     */
    public static final int biometric_dialog_face_icon_description_authenticated = 0x7f13018b;
    public static final int biometric_dialog_face_icon_description_authenticating = 0x7f13018c;
    public static final int biometric_dialog_face_icon_description_confirmed = 0x7f13018d;
    public static final int biometric_dialog_face_icon_description_idle = 0x7f13018e;
    /**
     * last_attempt_before_wipe_dialog_title (0x18f) comes first among the "last_" names, because
     * "last_a" sorts before "last_p".
     */
    public static final int biometric_dialog_last_attempt_before_wipe_dialog_title = 0x7f13018f;
    /**
     * The nine last_<credential>_attempt_before_wipe_<scope> names form three groups of three.
     * password takes 0x190 to 0x192, pattern takes 0x193 to 0x195 ("pas" sorts before "pat"), and
     * pin takes 0x196 to 0x198. Inside each group the order is device, profile, user. Neighbouring
     * IDs therefore do not map to one credential type in a fixed step.
     */
    public static final int biometric_dialog_last_password_attempt_before_wipe_device = 0x7f130190;
    public static final int biometric_dialog_last_password_attempt_before_wipe_profile = 0x7f130191;
    public static final int biometric_dialog_last_password_attempt_before_wipe_user = 0x7f130192;
    public static final int biometric_dialog_last_pattern_attempt_before_wipe_device = 0x7f130193;
    public static final int biometric_dialog_last_pattern_attempt_before_wipe_profile = 0x7f130194;
    public static final int biometric_dialog_last_pattern_attempt_before_wipe_user = 0x7f130195;
    public static final int biometric_dialog_last_pin_attempt_before_wipe_device = 0x7f130196;
    public static final int biometric_dialog_last_pin_attempt_before_wipe_profile = 0x7f130197;
    public static final int biometric_dialog_last_pin_attempt_before_wipe_user = 0x7f130198;
    /**
     * tap_confirm is 0x199, and tap_confirm_with_face is 0x19a. The numbered alternatives _alt_1
     * to _alt_3 follow at 0x19b to 0x19d, so the alt number plus 0x19a gives its ID only while
     * this run stays unchanged.
     */
    public static final int biometric_dialog_tap_confirm = 0x7f130199;
    public static final int biometric_dialog_tap_confirm_with_face = 0x7f13019a;
    public static final int biometric_dialog_tap_confirm_with_face_alt_1 = 0x7f13019b;
    public static final int biometric_dialog_tap_confirm_with_face_alt_2 = 0x7f13019c;
    public static final int biometric_dialog_tap_confirm_with_face_alt_3 = 0x7f13019d;
    /**
     * try_again (0x19e) precedes the three use_ names (0x19f to 0x1a1) and the three wrong_ names
     * (0x1a2 to 0x1a4). In both triples the order is password, pattern, pin.
     */
    public static final int biometric_dialog_try_again = 0x7f13019e;
    public static final int biometric_dialog_use_password = 0x7f13019f;
    public static final int biometric_dialog_use_pattern = 0x7f1301a0;
    public static final int biometric_dialog_use_pin = 0x7f1301a1;
    public static final int biometric_dialog_wrong_password = 0x7f1301a2;
    public static final int biometric_dialog_wrong_pattern = 0x7f1301a3;
    public static final int biometric_dialog_wrong_pin = 0x7f1301a4;
    /**
     * The three biometric_re_enroll_ names (0x7f1301a5 to 0x7f1301a7) follow every
     * biometric_dialog_ name because "d" sorts before "r" at that position.
     */
    public static final int biometric_re_enroll_dialog_cancel = 0x7f1301a5;
    public static final int biometric_re_enroll_dialog_confirm = 0x7f1301a6;
    public static final int biometric_re_enroll_notification_content = 0x7f1301a7;
    /**
     * birthday_status (0x7f1301a8) and its _content_description form (0x7f1301a9) sort after
     * "biometric" because "bio" sorts before "bir".
     */
    public static final int birthday_status = 0x7f1301a8;
    public static final int birthday_status_content_description = 0x7f1301a9;
    /**
     * blob_expires_text (0x1aa) and blob_id_text (0x1ab) sit between birthday_ and bluetooth_
     * because "bl" sorts after "bi" and "blo" sorts before "blu".
     */
    public static final int blob_expires_text = 0x7f1301aa;
    public static final int blob_id_text = 0x7f1301ab;
    /**
     * The bluetooth_ names run from 0x7f1301ac to 0x7f13020f. That is 0x20f − 0x1ac + 1 = 100
     * values for 100 declarations, the largest single-prefix run in the hexadecimal section.
     */
    public static final int bluetooth_a2dp_profile_summary_connected = 0x7f1301ac;
    public static final int bluetooth_a2dp_profile_summary_use_for = 0x7f1301ad;
    /**
     * The active_ names come first after a2dp_, and the battery_level forms follow a pattern: base
     * (0x1ae), _untethered (0x1af), then active_no_battery_level (0x1b0). "battery" sorts before
     * "no_battery".
     */
    public static final int bluetooth_active_battery_level = 0x7f1301ae;
    public static final int bluetooth_active_battery_level_untethered = 0x7f1301af;
    public static final int bluetooth_active_no_battery_level = 0x7f1301b0;
    /**
     * bluetooth_battery_level (0x1b1) and its _untethered form (0x1b2) follow the active_ names,
     * because "ac" sorts before "ba".
     */
    public static final int bluetooth_battery_level = 0x7f1301b1;
    public static final int bluetooth_battery_level_untethered = 0x7f1301b2;
    public static final int bluetooth_bc_profile_summary_connected = 0x7f1301b3;
    public static final int bluetooth_bc_profile_summary_use_for = 0x7f1301b4;
    /**
     * The eight bluetooth_connected names take 0x1b5 to 0x1bc. The bare form comes first, then
     * _battery_level, then the _no_a2dp, _no_headset and _no_headset_no_a2dp variants, each
     * followed by its own _battery_level form.
     */
    public static final int bluetooth_connected = 0x7f1301b5;
    public static final int bluetooth_connected_battery_level = 0x7f1301b6;
    public static final int bluetooth_connected_no_a2dp = 0x7f1301b7;
    public static final int bluetooth_connected_no_a2dp_battery_level = 0x7f1301b8;
    public static final int bluetooth_connected_no_headset = 0x7f1301b9;
    public static final int bluetooth_connected_no_headset_battery_level = 0x7f1301ba;
    public static final int bluetooth_connected_no_headset_no_a2dp = 0x7f1301bb;
    public static final int bluetooth_connected_no_headset_no_a2dp_battery_level = 0x7f1301bc;
    /**
     * bluetooth_connecting (0x1bd) follows every bluetooth_connected name because 'e' in
     * "connected" sorts before 'i' in "connecting".
     */
    public static final int bluetooth_connecting = 0x7f1301bd;
    public static final int bluetooth_disable_absolute_volume = 0x7f1301be;
    public static final int bluetooth_disable_absolute_volume_summary = 0x7f1301bf;
    /**
     * bluetooth_disable_absolute_volume, and its summary, take 0x1be and 0x1bf, ahead of
     * disconnected (0x1c0) and disconnecting (0x1c1). "disa" sorts before "disc".
     */
    public static final int bluetooth_disconnected = 0x7f1301c0;
    public static final int bluetooth_disconnecting = 0x7f1301c1;
    public static final int bluetooth_dun_profile_summary_connected = 0x7f1301c2;
    public static final int bluetooth_dun_profile_summary_use_for = 0x7f1301c3;
    /**
     * bluetooth_enable_gabeldorsche (0x1c4) and its _summary (0x1c5) sort after dun_ and before
     * headset_.
     */
    public static final int bluetooth_enable_gabeldorsche = 0x7f1301c4;
    public static final int bluetooth_enable_gabeldorsche_summary = 0x7f1301c5;
    public static final int bluetooth_headset_profile_summary_connected = 0x7f1301c6;
    public static final int bluetooth_headset_profile_summary_use_for = 0x7f1301c7;
    /**
     * hearing_aid_left_active (0x1c8) precedes hearing_aid_left_and_right_active (0x1c9) because
     * "left_ac" sorts before "left_an". hearing_aid_right_active (0x1cc) comes only after the
     * profile_summary pair, since 'p' sorts before 'r'.
     */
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
    /**
     * bluetooth_pairing (0x1d6) starts a nine-name run ending at 0x1de. accept_all_caps (0x1d8)
     * follows accept (0x1d7) under the prefix rule, and the error-message names sort by the word
     * before "error".
     */
    public static final int bluetooth_pairing = 0x7f1301d6;
    public static final int bluetooth_pairing_accept = 0x7f1301d7;
    public static final int bluetooth_pairing_accept_all_caps = 0x7f1301d8;
    public static final int bluetooth_pairing_decline = 0x7f1301d9;
    public static final int bluetooth_pairing_device_down_error_message = 0x7f1301da;
    public static final int bluetooth_pairing_error_message = 0x7f1301db;
    public static final int bluetooth_pairing_pin_error_message = 0x7f1301dc;
    public static final int bluetooth_pairing_rejected_error_message = 0x7f1301dd;
    public static final int bluetooth_pairing_will_share_phonebook = 0x7f1301de;
    /**
     * pan_nap_profile_summary_connected (0x1df) precedes pan_profile_summary_use_for (0x1e0),
     * which precedes pan_user_profile_summary_connected (0x1e1). That order follows 'n', 'p', 'u'
     * after "pan_".
     */
    public static final int bluetooth_pan_nap_profile_summary_connected = 0x7f1301df;
    public static final int bluetooth_pan_profile_summary_use_for = 0x7f1301e0;
    public static final int bluetooth_pan_user_profile_summary_connected = 0x7f1301e1;
    /**
     * The eighteen bluetooth_profile_ names take 0x1e2 to 0x1f3. a2dp is followed by its
     * _high_quality form and then _high_quality_unknown_codec, each a prefix of the next.
     */
    public static final int bluetooth_profile_a2dp = 0x7f1301e2;
    public static final int bluetooth_profile_a2dp_high_quality = 0x7f1301e3;
    public static final int bluetooth_profile_a2dp_high_quality_unknown_codec = 0x7f1301e4;
    /**
     * bluetooth_profile_bc (0x1e5) precedes bluetooth_profile_broadcast (0x1e6) because 'c' sorts
     * before 'r' after "b".
     */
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
    /**
     * bluetooth_profile_pan_nap (0x1ef) follows pan (0x1ee), and pbap (0x1f0) follows both,
     * because "pa" sorts before "pb".
     */
    public static final int bluetooth_profile_pan_nap = 0x7f1301ef;
    public static final int bluetooth_profile_pbap = 0x7f1301f0;
    public static final int bluetooth_profile_pbap_summary = 0x7f1301f1;
    public static final int bluetooth_profile_sap = 0x7f1301f2;
    public static final int bluetooth_profile_vcp = 0x7f1301f3;
    public static final int bluetooth_sap_profile_summary_connected = 0x7f1301f4;
    public static final int bluetooth_sap_profile_summary_use_for = 0x7f1301f5;
    /**
     * The sixteen bluetooth_select_ names take 0x1f6 to 0x205. Each a2dp_codec_ setting is paired
     * with its _dialog_title form one value higher, for example sample_rate at 0x1fc and
     * sample_rate_dialog_title at 0x1fd.
     */
    public static final int bluetooth_select_a2dp_codec_bits_per_sample = 0x7f1301f6;
    public static final int bluetooth_select_a2dp_codec_bits_per_sample_dialog_title = 0x7f1301f7;
    public static final int bluetooth_select_a2dp_codec_channel_mode = 0x7f1301f8;
    public static final int bluetooth_select_a2dp_codec_channel_mode_dialog_title = 0x7f1301f9;
    public static final int bluetooth_select_a2dp_codec_ldac_playback_quality = 0x7f1301fa;
    public static final int bluetooth_select_a2dp_codec_ldac_playback_quality_dialog_title = 0x7f1301fb;
    public static final int bluetooth_select_a2dp_codec_sample_rate = 0x7f1301fc;
    public static final int bluetooth_select_a2dp_codec_sample_rate_dialog_title = 0x7f1301fd;
    public static final int bluetooth_select_a2dp_codec_streaming_label = 0x7f1301fe;
    /**
     * a2dp_codec_type (0x1ff) is followed by _dialog_title (0x200) and then _help_info (0x201),
     * because 'd' sorts before 'h'.
     */
    public static final int bluetooth_select_a2dp_codec_type = 0x7f1301ff;
    public static final int bluetooth_select_a2dp_codec_type_dialog_title = 0x7f130200;
    public static final int bluetooth_select_a2dp_codec_type_help_info = 0x7f130201;
    /**
     * avrcp_version_dialog_title (0x202) precedes avrcp_version_string (0x203), and the map_ pair
     * repeats that order at 0x204 and 0x205.
     */
    public static final int bluetooth_select_avrcp_version_dialog_title = 0x7f130202;
    public static final int bluetooth_select_avrcp_version_string = 0x7f130203;
    public static final int bluetooth_select_map_version_dialog_title = 0x7f130204;
    public static final int bluetooth_select_map_version_string = 0x7f130205;
    public static final int bluetooth_show_devices_without_names = 0x7f130206;
    public static final int bluetooth_show_devices_without_names_summary = 0x7f130207;
    /**
     * The eight bluetooth_talkback_ names take 0x208 to 0x20f. headphone (0x20b) precedes headset
     * (0x20c) because "headp" sorts before "heads". phone at 0x20f closes the bluetooth run.
     */
    public static final int bluetooth_talkback_bluetooth = 0x7f130208;
    public static final int bluetooth_talkback_computer = 0x7f130209;
    public static final int bluetooth_talkback_group = 0x7f13020a;
    public static final int bluetooth_talkback_headphone = 0x7f13020b;
    public static final int bluetooth_talkback_headset = 0x7f13020c;
    public static final int bluetooth_talkback_imaging = 0x7f13020d;
    public static final int bluetooth_talkback_input_peripheral = 0x7f13020e;
    public static final int bluetooth_talkback_phone = 0x7f13020f;
    /**
     * bottom_sheet_behavior (0x210) precedes every bottomsheet_ name (0x211 to 0x215), because the
     * underscore (0x5F) sorts before the letter 's'.
     */
    public static final int bottom_sheet_behavior = 0x7f130210;
    public static final int bottomsheet_action_collapse = 0x7f130211;
    public static final int bottomsheet_action_expand = 0x7f130212;
    public static final int bottomsheet_action_expand_halfway = 0x7f130213;
    public static final int bottomsheet_drag_handle_clicked = 0x7f130214;
    public static final int bottomsheet_drag_handle_content_description = 0x7f130215;
    /**
     * bouncer_face_not_recognized (0x216) and broadcasting_description_is_broadcasting (0x217) sit
     * between the bottom and bt_ names. "bou" sorts after "bot", and "br" sorts before "bt".
     */
    public static final int bouncer_face_not_recognized = 0x7f130216;
    public static final int broadcasting_description_is_broadcasting = 0x7f130217;
    /**
     * bt_hci_snoop_log and its summary take 0x218 and 0x219, then bt_is_off takes 0x21a, because
     * "bt_h" sorts before "bt_i".
     */
    public static final int bt_hci_snoop_log = 0x7f130218;
    public static final int bt_hci_snoop_log_summary = 0x7f130219;
    public static final int bt_is_off = 0x7f13021a;
    /**
     * The five bt_le_audio_broadcast_dialog_ names take 0x21b to 0x21f in the alphabetical order
     * of their endings.
     */
    public static final int bt_le_audio_broadcast_dialog_different_output = 0x7f13021b;
    public static final int bt_le_audio_broadcast_dialog_sub_title = 0x7f13021c;
    public static final int bt_le_audio_broadcast_dialog_switch_app = 0x7f13021d;
    public static final int bt_le_audio_broadcast_dialog_title = 0x7f13021e;
    public static final int bt_le_audio_broadcast_dialog_unknown_name = 0x7f13021f;
    /**
     * The eleven bubble_ names (0x220 to 0x22a) precede the eight bubbles_ names (0x22b to 0x232),
     * because '_' sorts before 's'.
     */
    public static final int bubble_accessibility_action_add_back = 0x7f130220;
    /**
     * The four move_ accessibility actions sort bottom_left, bottom_right, top_left, top_right
     * (0x221 to 0x224). Their IDs do not encode the corner in any arithmetic way beyond that
     * order.
     */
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
    /**
     * bubbles_user_education_ has five names. manage (0x231) precedes manage_title (0x232)? No:
     * description (0x22e), got_it (0x22f), manage (0x230), manage_title (0x231) and title (0x232)
     * follow alphabetical order with the prefix rule.
     */
    public static final int bubbles_user_education_description = 0x7f13022e;
    public static final int bubbles_user_education_got_it = 0x7f13022f;
    public static final int bubbles_user_education_manage = 0x7f130230;
    public static final int bubbles_user_education_manage_title = 0x7f130231;
    public static final int bubbles_user_education_title = 0x7f130232;
    /**
     * bugreport_in_power and its summary (0x233, 0x234) come before build_number_ (0x235, 0x236)
     * because "bug" sorts before "bui".
     */
    public static final int bugreport_in_power = 0x7f130233;
    public static final int bugreport_in_power_summary = 0x7f130234;
    public static final int build_number_clip_data_label = 0x7f130235;
    public static final int build_number_copy_toast = 0x7f130236;
    /**
     * cache_db_name (0x237) precedes the four cached_apps_freezer_ names (0x238 to 0x23b) because
     * '_' sorts before 'd'.
     */
    public static final int cache_db_name = 0x7f130237;
    public static final int cached_apps_freezer_device_default = 0x7f130238;
    public static final int cached_apps_freezer_disabled = 0x7f130239;
    public static final int cached_apps_freezer_enabled = 0x7f13023a;
    public static final int cached_apps_freezer_reboot_dialog_text = 0x7f13023b;
    /**
     * calendar_component_name (0x23c) is followed by four call_from_work_profile_ names (0x23d to
     * 0x240) and seven call_notification_ names (0x241 to 0x247). "cale" sorts before "call".
     */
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
    /**
     * The eight camera_ names take 0x248 to 0x24f. camera_and_microphone_blocked... (0x248)
     * precedes camera_blocked... (0x249) because "an" sorts before "bl".
     */
    public static final int camera_and_microphone_blocked_dream_overlay_content_description = 0x7f130248;
    public static final int camera_blocked_dream_overlay_content_description = 0x7f130249;
    public static final int camera_compat_dismiss_button_description = 0x7f13024a;
    public static final int camera_compat_treatment_applied_button_description = 0x7f13024b;
    public static final int camera_compat_treatment_suggested_button_description = 0x7f13024c;
    public static final int camera_hint = 0x7f13024d;
    public static final int camera_recording_announcement = 0x7f13024e;
    public static final int camera_stopped_recording_announcement = 0x7f13024f;
    /**
     * cancel is 0x7f130250 and follows every camera_ name because "cam" sorts before "can".
     */
    public static final int cancel = 0x7f130250;
    public static final int carrier_network_change_mode = 0x7f130251;
    /**
     * category_clone, category_personal and category_work take 0x252 to 0x254 in alphabetical, not
     * display, order.
     */
    public static final int category_clone = 0x7f130252;
    public static final int category_personal = 0x7f130253;
    public static final int category_work = 0x7f130254;
    public static final int cell_data_off = 0x7f130255;
    public static final int cell_data_off_content_description = 0x7f130256;
    public static final int certinstaller_package = 0x7f130257;
    /**
     * The three character_counter_ names take 0x258 to 0x25a. content_description (0x258) precedes
     * overflowed_content_description (0x259) and pattern (0x25a).
     */
    public static final int character_counter_content_description = 0x7f130258;
    public static final int character_counter_overflowed_content_description = 0x7f130259;
    public static final int character_counter_pattern = 0x7f13025a;
    /**
     * charge_length_format (0x25b) precedes the chinese_ names because "cha" sorts before "chi".
     */
    public static final int charge_length_format = 0x7f13025b;
    /**
     * The chinese_day_ suffixes sort as text, not as numbers. chinese_day_1 is 0x25c, and
     * chinese_day_10 to chinese_day_19 follow at 0x25d to 0x266 before chinese_day_2 appears.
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
     * chinese_day_2 is 0x7f130267, one above chinese_day_19 (0x266). So chinese_day_1 + 1 gives
     * chinese_day_10, not day 2, and a day number cannot be turned into its ID by adding an
     * offset.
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
     * chinese_day_3 (0x272) follows chinese_day_29 (0x271), and chinese_day_30 (0x273) follows it
     * in turn. Only days 4 to 9 (0x274 to 0x279) run in numeric order, because each is a single
     * digit with no longer forms.
     */
    public static final int chinese_day_3 = 0x7f130272;
    public static final int chinese_day_30 = 0x7f130273;
    public static final int chinese_day_4 = 0x7f130274;
    public static final int chinese_day_5 = 0x7f130275;
    public static final int chinese_day_6 = 0x7f130276;
    public static final int chinese_day_7 = 0x7f130277;
    public static final int chinese_day_8 = 0x7f130278;
    public static final int chinese_day_9 = 0x7f130279;
    /**
     * chinese_day_elementary (0x27a) comes after every numbered day because letters sort after
     * digits.
     */
    public static final int chinese_day_elementary = 0x7f13027a;
    /**
     * The eleven chinese_digit_ names sort by their English word. eight is 0x27b, five 0x27c, four
     * 0x27d, nine 0x27e, one 0x27f, seven 0x280, six 0x281, ten 0x282, three 0x283, two 0x284 and
     * zero 0x285. So digit n is not chinese_digit_zero + n.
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
    /**
     * chinese_digit_zero is 0x285, and 0x285 + 1 = 0x286 is chinese_leap, not any digit. This
     * shows again that these IDs carry no numeric meaning.
     */
    public static final int chinese_digit_zero = 0x7f130285;
    public static final int chinese_leap = 0x7f130286;
    /**
     * chinese_month (0x287) precedes twelve chinese_month_ names sorted by English month name,
     * from april (0x288) to september (0x293). january falls at 0x28c, so a month index from a
     * calendar cannot be added to a base ID.
     */
    public static final int chinese_month = 0x7f130287;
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
     * The twelve chinese_symbol_animals_ names take 0x294 to 0x29f, alphabetically from chicken to
     * tiger. That is 0x29f − 0x294 + 1 = 12, which matches the twelve declarations on both sides
     * of the spacing change.
     */
    public static final int chinese_symbol_animals_chicken = 0x7f130294;
    public static final int chinese_symbol_animals_cow = 0x7f130295;
    public static final int chinese_symbol_animals_dog = 0x7f130296;
    public static final int chinese_symbol_animals_dragon = 0x7f130297;
    public static final int chinese_symbol_animals_horse = 0x7f130298;
    public static final int chinese_symbol_animals_monkey = 0x7f130299;

    /**
     * From here the declarations drop the spaces around "=". Layout does not change the value: the
     * sequence continues at 0x29a, one above chinese_symbol_animals_monkey at 0x299.
     */
    public static final int chinese_symbol_animals_mouse=0x7f13029a;
    public static final int chinese_symbol_animals_pig=0x7f13029b;
    public static final int chinese_symbol_animals_rabbit=0x7f13029c;
    public static final int chinese_symbol_animals_sheep=0x7f13029d;
    public static final int chinese_symbol_animals_snake=0x7f13029e;
    public static final int chinese_symbol_animals_tiger=0x7f13029f;
    /**
     * choose_profile (0x2a0) follows the chinese_ names because "chi" sorts before "cho". It
     * precedes classic_calendar_ because "ch" sorts before "cl".
     */
    public static final int choose_profile=0x7f1302a0;
    public static final int classic_calendar_day_of_week_format=0x7f1302a1;
    public static final int classic_calendar_month_of_year_format=0x7f1302a2;
    /**
     * clear_adb_keys, clear_all_notifications_text and clear_text_end_icon_content_description
     * take 0x2a3 to 0x2a5. clearable_edittext_clear_description (0x2a6) follows them because
     * "clear_" sorts before "cleara".
     */
    public static final int clear_adb_keys=0x7f1302a3;
    public static final int clear_all_notifications_text=0x7f1302a4;
    public static final int clear_text_end_icon_content_description=0x7f1302a5;
    public static final int clearable_edittext_clear_description=0x7f1302a6;
    public static final int click_to_enter_text=0x7f1302a7;
    /**
     * The clipboard names run from clipboard (0x2a8) to clipboard_text_hidden (0x2b8). That is
     * 0x2b8 − 0x2a8 + 1 = 17 values for 17 declarations, with the bare name first under the prefix
     * rule.
     */
    public static final int clipboard=0x7f1302a8;
    public static final int clipboard_asterisks=0x7f1302a9;
    public static final int clipboard_content_copied=0x7f1302aa;
    public static final int clipboard_dismiss_description=0x7f1302ab;
    /**
     * clipboard_edit (0x2ac) is followed by its four extensions (0x2ad to 0x2b0). clipboard_editor
     * (0x2b1) comes after all of them, because "edit_" sorts before "edito".
     */
    public static final int clipboard_edit=0x7f1302ac;
    public static final int clipboard_edit_image_description=0x7f1302ad;
    public static final int clipboard_edit_source=0x7f1302ae;
    public static final int clipboard_edit_text_description=0x7f1302af;
    public static final int clipboard_edit_text_done=0x7f1302b0;
    public static final int clipboard_editor=0x7f1302b1;
    public static final int clipboard_image_copied=0x7f1302b2;
    public static final int clipboard_image_preview=0x7f1302b3;
    public static final int clipboard_overlay_text_copied=0x7f1302b4;
    public static final int clipboard_overlay_window_name=0x7f1302b5;
    public static final int clipboard_send_nearby_description=0x7f1302b6;
    public static final int clipboard_text_copied=0x7f1302b7;
    public static final int clipboard_text_hidden=0x7f1302b8;
    /**
     * clock_12hr_format (0x2b9) precedes clock_24hr_format (0x2ba) because '1' sorts before '2'.
     * After them come clock_component_name and the three clock_title_ names.
     */
    public static final int clock_12hr_format=0x7f1302b9;
    public static final int clock_24hr_format=0x7f1302ba;
    public static final int clock_component_name=0x7f1302bb;
    public static final int clock_title_analog=0x7f1302bc;
    public static final int clock_title_bubble=0x7f1302bd;
    public static final int clock_title_default=0x7f1302be;
    /**
     * close (0x2bf) is followed by close_button_text (0x2c0) and close_text (0x2c1).
     * collapse_menu_text (0x2c2) follows because "cle" and "clo" sort before "col".
     */
    public static final int close=0x7f1302bf;
    public static final int close_button_text=0x7f1302c0;
    public static final int close_text=0x7f1302c1;
    public static final int collapse_menu_text=0x7f1302c2;
    /**
     * The 36 config_ names run from 0x2c3 to 0x2e6, since 0x2e6 − 0x2c3 + 1 = 36. Their mixed-case
     * spelling sorts by character code, so capital letters come before the underscore and
     * lower-case letters come after it.
     */
    public static final int config_appStoreAppLinkTemplate=0x7f1302c3;
    public static final int config_appStorePackageName=0x7f1302c4;
    /**
     * config_batteryStateUnknownUrl (0x2c5) precedes config_batterymeterShieldPath (0x2c6),
     * because the capital 'S' (0x53) sorts before the lower-case 'm' (0x6D).
     */
    public static final int config_batteryStateUnknownUrl=0x7f1302c5;
    public static final int config_batterymeterShieldPath=0x7f1302c6;
    public static final int config_cameraGesturePackage=0x7f1302c7;
    public static final int config_cameraProtectionExcludedPackages=0x7f1302c8;
    public static final int config_communalSourceComponent=0x7f1302c9;
    public static final int config_communalSourceConnector=0x7f1302ca;
    public static final int config_defaultPictureInPictureScreenEdgeInsets=0x7f1302cb;
    public static final int config_frontBuiltInDisplayCutoutProtection=0x7f1302cc;
    public static final int config_lowLightDreamComponent=0x7f1302cd;
    /**
     * config_navBarLayout (0x2ce) is followed by Handle (0x2cf) and Quickstep (0x2d0), and only
     * then by _left (0x2d1). 'H' and 'Q' sort before '_', which sorts before every lower-case
     * letter.
     */
    public static final int config_navBarLayout=0x7f1302ce;
    public static final int config_navBarLayoutHandle=0x7f1302cf;
    public static final int config_navBarLayoutQuickstep=0x7f1302d0;
    public static final int config_navBarLayout_left=0x7f1302d1;
    public static final int config_navBarLayout_reverse=0x7f1302d2;
    public static final int config_navBarLayout_reverse_left=0x7f1302d3;
    public static final int config_navBarLayout_reverse_right=0x7f1302d4;
    public static final int config_navBarLayout_right=0x7f1302d5;
    /**
     * config_preferredEmergencySosPackage (0x2d6) precedes config_protectedCameraId (0x2d7)
     * because "pre" sorts before "pro".
     */
    public static final int config_preferredEmergencySosPackage=0x7f1302d6;
    public static final int config_protectedCameraId=0x7f1302d7;
    /**
     * config_rat_2g, _3g and _4g take 0x2d8 to 0x2da, and config_rat_unknown takes 0x2db, because
     * digits sort before letters.
     */
    public static final int config_rat_2g=0x7f1302d8;
    public static final int config_rat_3g=0x7f1302d9;
    public static final int config_rat_4g=0x7f1302da;
    public static final int config_rat_unknown=0x7f1302db;
    public static final int config_recentsComponent=0x7f1302dc;
    public static final int config_remoteCopyPackage=0x7f1302dd;
    public static final int config_rounded_mask=0x7f1302de;
    /**
     * config_sceenshotWorkProfileFilesApp (0x2df) precedes
     * config_screenshotAppClipsActivityComponent (0x2e0), because "sce" sorts before "scr". The
     * names are used exactly as spelled.
     */
    public static final int config_sceenshotWorkProfileFilesApp=0x7f1302df;
    public static final int config_screenshotAppClipsActivityComponent=0x7f1302e0;
    public static final int config_screenshotEditor=0x7f1302e1;
    public static final int config_smartspaceTrampolineActivityComponent=0x7f1302e2;
    /**
     * config_systemUIFactoryComponent (0x2e3) precedes config_systemUIVendorServiceComponent
     * (0x2e4) because 'F' sorts before 'V'.
     */
    public static final int config_systemUIFactoryComponent=0x7f1302e3;
    public static final int config_systemUIVendorServiceComponent=0x7f1302e4;
    public static final int config_udfpsIcon=0x7f1302e5;
    public static final int config_wallpaperPickerPackage=0x7f1302e6;
    /**
     * confirm (0x2e7) is followed by the two confirm_enable_oem_unlock_ names and confirm_pin_msg
     * (0x2e8 to 0x2ea).
     */
    public static final int confirm=0x7f1302e7;
    public static final int confirm_enable_oem_unlock_text=0x7f1302e8;
    public static final int confirm_enable_oem_unlock_title=0x7f1302e9;
    public static final int confirm_pin_msg=0x7f1302ea;
    /**
     * connected_via_network_scorer (0x2ec) precedes connected_via_network_scorer_default (0x2ed)
     * under the prefix rule. connected_via_app (0x2eb) comes first because 'a' sorts before 'n'.
     */
    public static final int connected_via_app=0x7f1302eb;
    public static final int connected_via_network_scorer=0x7f1302ec;
    public static final int connected_via_network_scorer_default=0x7f1302ed;
    public static final int content_description_menu_button=0x7f1302ee;
    /**
     * control_center_notification_switch_guide (0x2ef) and control_quick_settings_tiles_super_save
     * (0x2f0) precede every controls_ name, because "control_" sorts before "controls".
     */
    public static final int control_center_notification_switch_guide=0x7f1302ef;
    public static final int control_quick_settings_tiles_super_save=0x7f1302f0;
    /**
     * The controls_ names run from 0x2f1 to 0x333. That is 0x333 − 0x2f1 + 1 = 67 values for 67
     * declarations.
     */
    public static final int controls_confirmation_message=0x7f1302f1;
    public static final int controls_dialog_message=0x7f1302f2;
    public static final int controls_dialog_ok=0x7f1302f3;
    public static final int controls_dialog_remove=0x7f1302f4;
    public static final int controls_dialog_title=0x7f1302f5;
    /**
     * The six controls_error_ names take 0x2f6 to 0x2fb. removed (0x2f8) is followed by
     * removed_message (0x2f9) and removed_title (0x2fa), then timeout (0x2fb).
     */
    public static final int controls_error_failed=0x7f1302f6;
    public static final int controls_error_generic=0x7f1302f7;
    public static final int controls_error_removed=0x7f1302f8;
    public static final int controls_error_removed_message=0x7f1302f9;
    public static final int controls_error_removed_title=0x7f1302fa;
    public static final int controls_error_timeout=0x7f1302fb;
    /**
     * The twelve controls_favorite_ names take 0x2fc to 0x307. rearrange (0x302) precedes
     * rearrange_button (0x303) under the prefix rule.
     */
    public static final int controls_favorite_add_controls=0x7f1302fc;
    public static final int controls_favorite_back_to_editing=0x7f1302fd;
    public static final int controls_favorite_default_title=0x7f1302fe;
    public static final int controls_favorite_load_error=0x7f1302ff;
    public static final int controls_favorite_load_none=0x7f130300;
    public static final int controls_favorite_other_zone_header=0x7f130301;
    public static final int controls_favorite_rearrange=0x7f130302;
    public static final int controls_favorite_rearrange_button=0x7f130303;
    public static final int controls_favorite_removed=0x7f130304;
    public static final int controls_favorite_see_other_apps=0x7f130305;
    public static final int controls_favorite_subtitle=0x7f130306;
    public static final int controls_favorite_toast_no_changes=0x7f130307;
    /**
     * The nineteen controls_media_ names take 0x308 to 0x31a. The five button_ names sort by their
     * last word: connecting, next, pause, play, prev.
     */
    public static final int controls_media_active_session=0x7f130308;
    public static final int controls_media_button_connecting=0x7f130309;
    public static final int controls_media_button_next=0x7f13030a;
    public static final int controls_media_button_pause=0x7f13030b;
    public static final int controls_media_button_play=0x7f13030c;
    public static final int controls_media_button_prev=0x7f13030d;
    public static final int controls_media_close_session=0x7f13030e;
    public static final int controls_media_dismiss_button=0x7f13030f;
    public static final int controls_media_empty_title=0x7f130310;
    public static final int controls_media_playing_item_description=0x7f130311;
    public static final int controls_media_resume=0x7f130312;
    public static final int controls_media_seekbar_description=0x7f130313;
    public static final int controls_media_settings_button=0x7f130314;
    /**
     * The controls_media_smartspace_rec_ names take 0x315 to 0x319. item_description (0x317)
     * precedes item_no_artist_description (0x318) because 'd' sorts before 'n'.
     */
    public static final int controls_media_smartspace_rec_description=0x7f130315;
    public static final int controls_media_smartspace_rec_header=0x7f130316;
    public static final int controls_media_smartspace_rec_item_description=0x7f130317;
    public static final int controls_media_smartspace_rec_item_no_artist_description=0x7f130318;
    public static final int controls_media_smartspace_rec_title=0x7f130319;
    public static final int controls_media_title=0x7f13031a;
    /**
     * controls_menu_add (0x31b) precedes controls_menu_add_another_app (0x31c), which precedes
     * edit (0x31d) and remove (0x31e).
     */
    public static final int controls_menu_add=0x7f13031b;
    public static final int controls_menu_add_another_app=0x7f13031c;
    public static final int controls_menu_edit=0x7f13031d;
    public static final int controls_menu_remove=0x7f13031e;
    public static final int controls_number_of_favorites=0x7f13031f;
    public static final int controls_open_app=0x7f130320;
    public static final int controls_panel_authorization=0x7f130321;
    public static final int controls_panel_authorization_title=0x7f130322;
    public static final int controls_panel_remove_app_authorization=0x7f130323;
    /**
     * The five controls_pin_ names take 0x324 to 0x328. instructions (0x324) precedes
     * instructions_retry (0x325), and use_alphanumeric, verify and wrong follow in alphabetical
     * order.
     */
    public static final int controls_pin_instructions=0x7f130324;
    public static final int controls_pin_instructions_retry=0x7f130325;
    public static final int controls_pin_use_alphanumeric=0x7f130326;
    public static final int controls_pin_verify=0x7f130327;
    public static final int controls_pin_wrong=0x7f130328;
    public static final int controls_providers_title=0x7f130329;
    public static final int controls_removed=0x7f13032a;
    public static final int controls_seeding_in_progress=0x7f13032b;
    /**
     * The six controls_settings_ names take 0x32c to 0x331. Each dialog's message comes one value
     * below its title, for example show_controls_dialog_message at 0x32e and _title at 0x32f.
     */
    public static final int controls_settings_dialog_neutral_button=0x7f13032c;
    public static final int controls_settings_dialog_positive_button=0x7f13032d;
    public static final int controls_settings_show_controls_dialog_message=0x7f13032e;
    public static final int controls_settings_show_controls_dialog_title=0x7f13032f;
    public static final int controls_settings_trivial_controls_dialog_message=0x7f130330;
    public static final int controls_settings_trivial_controls_dialog_title=0x7f130331;
    public static final int controls_structure_tooltip=0x7f130332;
    public static final int controls_tile_locked=0x7f130333;
    /**
     * copy (0x334) follows controls_tile_locked (0x333) because "cont" sorts before "copy".
     * creating_new_guest and creating_new_user follow at 0x335 and 0x336.
     */
    public static final int copy=0x7f130334;
    public static final int creating_new_guest_dialog_message=0x7f130335;
    public static final int creating_new_user_dialog_message=0x7f130336;
    /**
     * csd_500_system_lowered_text (0x337) precedes csd_button_keep_listening (0x338), because the
     * digit '5' sorts before the letter 'b'.
     */
    public static final int csd_500_system_lowered_text=0x7f130337;
    public static final int csd_button_keep_listening=0x7f130338;
    public static final int csd_button_lower_volume=0x7f130339;
    public static final int csd_lowered_title=0x7f13033a;
    public static final int csd_system_lowered_text=0x7f13033b;
    /**
     * The six daltonizer_ names take 0x33c to 0x341. The five mode_ entries sort alphabetically,
     * and type_overridden comes last because "mode" sorts before "type".
     */
    public static final int daltonizer_mode_deuteranomaly=0x7f13033c;
    public static final int daltonizer_mode_disabled=0x7f13033d;
    public static final int daltonizer_mode_monochromacy=0x7f13033e;
    public static final int daltonizer_mode_protanomaly=0x7f13033f;
    public static final int daltonizer_mode_tritanomaly=0x7f130340;
    public static final int daltonizer_type_overridden=0x7f130341;
    /**
     * The three dark_mode_power_save_alert_dialog_ names take 0x342 to 0x344 in the order confirm,
     * message, title.
     */
    public static final int dark_mode_power_save_alert_dialog_confirm=0x7f130342;
    public static final int dark_mode_power_save_alert_dialog_message=0x7f130343;
    public static final int dark_mode_power_save_alert_dialog_title=0x7f130344;
    /**
     * The 21 data_connection_ names take 0x345 to 0x359. data_connection_3_5g (0x345) and its
     * _plus form (0x346) precede data_connection_3g (0x347), because '_' (0x5F) sorts before 'g'
     * (0x67).
     */
    public static final int data_connection_3_5g=0x7f130345;
    public static final int data_connection_3_5g_plus=0x7f130346;
    public static final int data_connection_3g=0x7f130347;
    /**
     * 4g (0x348) is followed by 4g_lte, 4g_lte_plus and 4g_plus (0x349 to 0x34b), because "4g_l"
     * sorts before "4g_p".
     */
    public static final int data_connection_4g=0x7f130348;
    public static final int data_connection_4g_lte=0x7f130349;
    public static final int data_connection_4g_lte_plus=0x7f13034a;
    public static final int data_connection_4g_plus=0x7f13034b;
    /**
     * 5g (0x34c) is followed by _basic, _plus, _sa and _uwb (0x34d to 0x350), and 5ge_html comes
     * last at 0x351, because "5g_" sorts before "5ge".
     */
    public static final int data_connection_5g=0x7f13034c;
    public static final int data_connection_5g_basic=0x7f13034d;
    public static final int data_connection_5g_plus=0x7f13034e;
    public static final int data_connection_5g_sa=0x7f13034f;
    public static final int data_connection_5g_uwb=0x7f130350;
    public static final int data_connection_5ge_html=0x7f130351;
    /**
     * carrier_wifi, cdma, edge, gprs, lte, lte_plus, no_internet and roaming (0x352 to 0x359)
     * close the data_connection_ run after every numbered generation, because digits sort before
     * letters.
     */
    public static final int data_connection_carrier_wifi=0x7f130352;
    public static final int data_connection_cdma=0x7f130353;
    public static final int data_connection_edge=0x7f130354;
    public static final int data_connection_gprs=0x7f130355;
    public static final int data_connection_lte=0x7f130356;
    public static final int data_connection_lte_plus=0x7f130357;
    public static final int data_connection_no_internet=0x7f130358;
    public static final int data_connection_roaming=0x7f130359;
    /**
     * data_saver (0x35a) precedes the seven data_usage_ names (0x35b to 0x361), because 's' sorts
     * before 'u'.
     */
    public static final int data_saver=0x7f13035a;
    /**
     * data_usage_disabled_dialog (0x35b) is followed by _enable, _mobile_title and _title (0x35c
     * to 0x35e). Then come data_usage_ota and the two uninstalled_apps names.
     */
    public static final int data_usage_disabled_dialog=0x7f13035b;
    public static final int data_usage_disabled_dialog_enable=0x7f13035c;
    public static final int data_usage_disabled_dialog_mobile_title=0x7f13035d;
    public static final int data_usage_disabled_dialog_title=0x7f13035e;
    public static final int data_usage_ota=0x7f13035f;
    public static final int data_usage_uninstalled_apps=0x7f130360;
    public static final int data_usage_uninstalled_apps_users=0x7f130361;
    /**
     * The three date_picker_label_ names (0x362 to 0x364) sort day, month, year. date_picker_lunar
     * (0x365) follows them because "la" sorts before "lu".
     */
    public static final int date_picker_label_day=0x7f130362;
    public static final int date_picker_label_month=0x7f130363;
    public static final int date_picker_label_year=0x7f130364;
    public static final int date_picker_lunar=0x7f130365;
    public static final int date_time_picker_dialog_title=0x7f130366;
    /**
     * days_timestamp (0x367) follows date_time_picker_dialog_title (0x366) because "date" sorts
     * before "days".
     */
    public static final int days_timestamp=0x7f130367;
    /**
     * The fourteen debug_ names take 0x368 to 0x375. debug_app (0x368) precedes debug_app_not_set
     * and debug_app_set, and debug_applications_category (0x36b) follows, because '_' sorts before
     * 'l'.
     */
    public static final int debug_app=0x7f130368;
    public static final int debug_app_not_set=0x7f130369;
    public static final int debug_app_set=0x7f13036a;
    public static final int debug_applications_category=0x7f13036b;
    public static final int debug_debugging_category=0x7f13036c;
    public static final int debug_drawing_category=0x7f13036d;
    public static final int debug_hw_drawing_category=0x7f13036e;
    /**
     * debug_hw_overdraw (0x36f) follows debug_hw_drawing_category (0x36e) because 'd' sorts before
     * 'o'.
     */
    public static final int debug_hw_overdraw=0x7f13036f;
    public static final int debug_input_category=0x7f130370;
    public static final int debug_layout=0x7f130371;
    public static final int debug_layout_summary=0x7f130372;
    public static final int debug_monitoring_category=0x7f130373;
    public static final int debug_networking_category=0x7f130374;
    public static final int debug_view_attributes=0x7f130375;
    public static final int default_lockscreen_unlock_hint_text=0x7f130376;
    public static final int default_user_icon_description=0x7f130377;
    /**
     * delete (0x378) precedes delete_blob_confirmation_text (0x379) and delete_blob_text (0x37a)
     * under the prefix rule, with 'c' before 't'.
     */
    public static final int delete=0x7f130378;
    public static final int delete_blob_confirmation_text=0x7f130379;
    public static final int delete_blob_text=0x7f13037a;
    public static final int demo_mode=0x7f13037b;
    public static final int desktop_mode=0x7f13037c;
    public static final int desktop_text=0x7f13037d;
    public static final int dessert_case=0x7f13037e;
    /**
     * dev_logpersist_ and dev_settings_ (0x37f to 0x382) precede the four development_settings_
     * names (0x383 to 0x386), because "dev_" sorts before "deve".
     */
    public static final int dev_logpersist_clear_warning_message=0x7f13037f;
    public static final int dev_logpersist_clear_warning_title=0x7f130380;
    public static final int dev_settings_warning_message=0x7f130381;
    public static final int dev_settings_warning_title=0x7f130382;
    public static final int development_settings_enable=0x7f130383;
    public static final int development_settings_not_available=0x7f130384;
    public static final int development_settings_summary=0x7f130385;
    public static final int development_settings_title=0x7f130386;
    /**
     * device_locked_without_biometric (0x387) is followed by its _face (0x388) and _finger (0x389)
     * forms.
     */
    public static final int device_locked_without_biometric=0x7f130387;
    public static final int device_locked_without_biometric_face=0x7f130388;
    public static final int device_locked_without_biometric_finger=0x7f130389;
    public static final int dialog_forget_password_cancel=0x7f13038a;
    public static final int dialog_forget_password_message=0x7f13038b;
    public static final int dialog_forget_password_ok=0x7f13038c;
    public static final int digital_clock_dot=0x7f13038d;
    public static final int direct_boot_unaware_dialog_message=0x7f13038e;
    /**
     * disable_carrier_button_text and the two disable_overlays names (0x38f to 0x391) precede
     * disabled (0x392) because '_' sorts before 'd'. The three disabled_by_ names follow at 0x393
     * to 0x395.
     */
    public static final int disable_carrier_button_text=0x7f13038f;
    public static final int disable_overlays=0x7f130390;
    public static final int disable_overlays_summary=0x7f130391;
    public static final int disabled=0x7f130392;
    public static final int disabled_by_admin=0x7f130393;
    public static final int disabled_by_admin_summary_text=0x7f130394;
    public static final int disabled_by_app_ops_text=0x7f130395;
    public static final int divider_title=0x7f130396;
    /**
     * dnd_is_off (0x397) precedes dnd_is_on (0x398) because "of" sorts before "on". The numbers
     * carry no on or off meaning.
     */
    public static final int dnd_is_off=0x7f130397;
    public static final int dnd_is_on=0x7f130398;
    public static final int dnd_notification_warnings_title=0x7f130399;
    public static final int dnd_suppressing_shade_text=0x7f13039a;
    /**
     * The three do_ disclosure names (0x39b to 0x39d) precede the five dock_ names (0x39e to
     * 0x3a2), because '_' sorts before 'c'.
     */
    public static final int do_disclosure_generic=0x7f13039b;
    public static final int do_disclosure_with_name=0x7f13039c;
    public static final int do_financed_disclosure_with_name=0x7f13039d;
    public static final int dock_alignment_not_charging=0x7f13039e;
    public static final int dock_alignment_slow_charging=0x7f13039f;
    public static final int dock_forced_resizable=0x7f1303a0;
    public static final int dock_multi_instances_not_supported_text=0x7f1303a1;
    public static final int dock_non_resizeble_failed_to_dock_text=0x7f1303a2;
    /**
     * done (0x3a3), download_lock_wallpaper (0x3a4) and doze_brightness_sensor_type (0x3a5) follow
     * the dock_ run in the order "don", "dow", "doz".
     */
    public static final int done=0x7f1303a3;
    public static final int download_lock_wallpaper=0x7f1303a4;
    public static final int doze_brightness_sensor_type=0x7f1303a5;
    /**
     * The thirteen drag_shadow_ names take 0x3a6 to 0x3b2. freeform_mini_ entries (0x3a6 to 0x3a8)
     * precede freeform_open (0x3a9), because "mi" sorts before "op".
     */
    public static final int drag_shadow_freeform_mini_open=0x7f1303a6;
    public static final int drag_shadow_freeform_mini_unsupported=0x7f1303a7;
    public static final int drag_shadow_freeform_mini_unsupported_app=0x7f1303a8;
    public static final int drag_shadow_freeform_open=0x7f1303a9;
    public static final int drag_shadow_freeform_unsupported=0x7f1303aa;
    public static final int drag_shadow_freeform_unsupported_app=0x7f1303ab;
    public static final int drag_shadow_fullscreen_open=0x7f1303ac;
    public static final int drag_shadow_split_bottom_open=0x7f1303ad;
    public static final int drag_shadow_split_left_open=0x7f1303ae;
    public static final int drag_shadow_split_right_open=0x7f1303af;
    public static final int drag_shadow_split_top_open=0x7f1303b0;
    public static final int drag_shadow_split_unsupported=0x7f1303b1;
    public static final int drag_shadow_split_unsupported_app=0x7f1303b2;
    /**
     * drag_split_not_supported (0x3b3) follows every drag_shadow_ name because "sh" sorts before
     * "sp". The four drag_to_ names follow at 0x3b4 to 0x3b7.
     */
    public static final int drag_split_not_supported=0x7f1303b3;
    public static final int drag_to_add_tiles=0x7f1303b4;
    public static final int drag_to_rearrange_tiles=0x7f1303b5;
    public static final int drag_to_remove_disabled=0x7f1303b6;
    public static final int drag_to_remove_tiles=0x7f1303b7;
    /**
     * The eight dream_overlay_status_bar_ names take 0x3b8 to 0x3bf. camera_mic_off (0x3ba)
     * precedes camera_off (0x3bb) because "camera_m" sorts before "camera_o".
     */
    public static final int dream_overlay_status_bar_alarm_set=0x7f1303b8;
    public static final int dream_overlay_status_bar_assistant_attention_indicator=0x7f1303b9;
    public static final int dream_overlay_status_bar_camera_mic_off=0x7f1303ba;
    public static final int dream_overlay_status_bar_camera_off=0x7f1303bb;
    public static final int dream_overlay_status_bar_mic_off=0x7f1303bc;
    public static final int dream_overlay_status_bar_notification_indicator=0x7f1303bd;
    public static final int dream_overlay_status_bar_priority_mode=0x7f1303be;
    public static final int dream_overlay_status_bar_wifi_off=0x7f1303bf;
    public static final int dream_overlay_weather_complication_desc=0x7f1303c0;
    /**
     * dream_time_complication_12_hr_time_format (0x3c1) precedes the 24_hr form (0x3c2) because
     * '1' sorts before '2'.
     */
    public static final int dream_time_complication_12_hr_time_format=0x7f1303c1;
    public static final int dream_time_complication_24_hr_time_format=0x7f1303c2;
    public static final int early_morning=0x7f1303c3;
    /**
     * The twelve earthly_branches_ names take 0x3c4 to 0x3cf, alphabetically from chen to zi.
     * Their order in the traditional cycle is not reflected in these values, so a cycle index
     * cannot be added to a base ID.
     */
    public static final int earthly_branches_chen=0x7f1303c4;
    public static final int earthly_branches_chou=0x7f1303c5;
    public static final int earthly_branches_hai=0x7f1303c6;
    public static final int earthly_branches_mao=0x7f1303c7;
    public static final int earthly_branches_shen=0x7f1303c8;
    public static final int earthly_branches_si=0x7f1303c9;
    public static final int earthly_branches_wei=0x7f1303ca;
    public static final int earthly_branches_wu=0x7f1303cb;
    public static final int earthly_branches_xu=0x7f1303cc;
    public static final int earthly_branches_yin=0x7f1303cd;
    public static final int earthly_branches_you=0x7f1303ce;
    public static final int earthly_branches_zi=0x7f1303cf;
    /**
     * emergency_call_string (0x3d0) comes first among the "em" names, and empty (0x3d1) precedes
     * its four extensions (0x3d2 to 0x3d5) under the prefix rule.
     */
    public static final int emergency_call_string=0x7f1303d0;
    public static final int empty=0x7f1303d1;
    public static final int empty_shade_text=0x7f1303d2;
    public static final int empty_status=0x7f1303d3;
    public static final int empty_title=0x7f1303d4;
    public static final int empty_user_name=0x7f1303d5;
    /**
     * The seventeen enable_ names take 0x3d6 to 0x3e6. enable_adb (0x3d6) is followed by
     * enable_adb_summary, enable_adb_wireless and enable_adb_wireless_summary in that prefix
     * order.
     */
    public static final int enable_adb=0x7f1303d6;
    public static final int enable_adb_summary=0x7f1303d7;
    public static final int enable_adb_wireless=0x7f1303d8;
    public static final int enable_adb_wireless_summary=0x7f1303d9;
    public static final int enable_bluetooth_confirmation_ok=0x7f1303da;
    public static final int enable_bluetooth_message=0x7f1303db;
    public static final int enable_bluetooth_title=0x7f1303dc;
    public static final int enable_demo_mode=0x7f1303dd;
    public static final int enable_freeform_support=0x7f1303de;
    public static final int enable_freeform_support_summary=0x7f1303df;
    public static final int enable_gpu_debug_layers=0x7f1303e0;
    public static final int enable_gpu_debug_layers_summary=0x7f1303e1;
    public static final int enable_opengl_traces_title=0x7f1303e2;
    public static final int enable_terminal_summary=0x7f1303e3;
    public static final int enable_terminal_title=0x7f1303e4;
    public static final int enable_verbose_vendor_logging=0x7f1303e5;
    public static final int enable_verbose_vendor_logging_summary=0x7f1303e6;
    /**
     * enabled_by_admin (0x3e7) follows every enable_ name because "enable_" sorts before
     * "enabled".
     */
    public static final int enabled_by_admin=0x7f1303e7;
    public static final int enhanced_connectivity_summary=0x7f1303e8;
    /**
     * eras_ad (0x3e9) precedes eras_bc (0x3ea) only alphabetically. The IDs do not order the eras
     * themselves.
     */
    public static final int eras_ad=0x7f1303e9;
    public static final int eras_bc=0x7f1303ea;
    public static final int error_a11y_label=0x7f1303eb;
    public static final int error_disable_esim_msg=0x7f1303ec;
    public static final int error_disable_esim_title=0x7f1303ed;
    public static final int error_icon_content_description=0x7f1303ee;
    public static final int ethernet_label=0x7f1303ef;
    public static final int evening=0x7f1303f0;
    public static final int expand_button_title=0x7f1303f1;
    public static final int expand_menu_text=0x7f1303f2;
    public static final int exposed_dropdown_menu_content_description=0x7f1303f3;
    /**
     * external_source_trusted (0x3f4) precedes external_source_untrusted (0x3f5) because 't' sorts
     * before 'u'.
     */
    public static final int external_source_trusted=0x7f1303f4;
    public static final int external_source_untrusted=0x7f1303f5;
    public static final int fab_transformation_scrim_behavior=0x7f1303f6;
    public static final int fab_transformation_sheet_behavior=0x7f1303f7;
    /**
     * The four face_re_enroll_ names (0x3f8 to 0x3fb) precede face_reenroll_failure_dialog_content
     * (0x3fc), because "re_" sorts before "ree".
     */
    public static final int face_re_enroll_dialog_content=0x7f1303f8;
    public static final int face_re_enroll_dialog_title=0x7f1303f9;
    public static final int face_re_enroll_notification_name=0x7f1303fa;
    public static final int face_re_enroll_notification_title=0x7f1303fb;
    public static final int face_reenroll_failure_dialog_content=0x7f1303fc;
    /**
     * The face_unlock_ names run from 0x3fd to 0x40d. That is 0x40d − 0x3fd + 1 = 17 values, split
     * across the spacing change but still consecutive.
     */
    public static final int face_unlock_be_on_the_screen=0x7f1303fd;
    public static final int face_unlock_check_failed=0x7f1303fe;
    public static final int face_unlock_fail=0x7f1303ff;
    public static final int face_unlock_fail_retry=0x7f130400;
    public static final int face_unlock_fail_retry_global=0x7f130401;
    public static final int face_unlock_locked=0x7f130402;
    public static final int face_unlock_not_found=0x7f130403;
    public static final int face_unlock_open_eye=0x7f130404;
    /**
     * face_unlock_password_and_fingerprint (0x405) and face_unlock_passwork (0x406) differ only at
     * 'd' and 'k', so they sit next to each other. The names must be used exactly as spelled.
     */
    public static final int face_unlock_password_and_fingerprint=0x7f130405;
    public static final int face_unlock_passwork=0x7f130406;

    // String resource identifier constants.
    public static final int face_unlock_passwork_and_fingerprint   = 0x7f130407;
    /**
     * Alignment spaces before "=" do not change anything. face_unlock_pattern_and_fingerprint is
     * 0x408, one above face_unlock_passwork_and_fingerprint at 0x407.
     */
    public static final int face_unlock_pattern_and_fingerprint   = 0x7f130408;
    public static final int face_unlock_pin_and_fingerprint      = 0x7f130409;
    public static final int face_unlock_reveal_eye               = 0x7f13040a;
    public static final int face_unlock_reveal_mouth             = 0x7f13040b;
    public static final int face_unlock_success                 = 0x7f13040c;
    public static final int face_unlock_swipe_up_retry          = 0x7f13040d;
    /**
     * The four failed_attempts_now_wiping_ names take 0x40e to 0x411. They follow face_ because
     * "fac" sorts before "fai". dialog_dismiss (0x40f) sits between device and profile because
     * "dev" sorts before "dia".
     */
    public static final int failed_attempts_now_wiping_device   = 0x7f13040e;
    public static final int failed_attempts_now_wiping_dialog_dismiss = 0x7f13040f;
    public static final int failed_attempts_now_wiping_profile   = 0x7f130410;
    public static final int failed_attempts_now_wiping_user     = 0x7f130411;
    /**
     * failed_to_open_app_settings_toast (0x412) follows the failed_attempts_ names because 'a'
     * sorts before 't'.
     */
    public static final int failed_to_open_app_settings_toast   = 0x7f130412;
    /**
     * The five feedback_ names (0x413 to 0x417) sort alerted, demoted, promoted, prompt, silenced.
     * promoted precedes prompt because 'o' sorts before 'p'.
     */
    public static final int feedback_alerted                    = 0x7f130413;
    public static final int feedback_demoted                    = 0x7f130414;
    public static final int feedback_promoted                   = 0x7f130415;
    public static final int feedback_prompt                     = 0x7f130416;
    public static final int feedback_silenced                   = 0x7f130417;
    /**
     * The six fgs_ names take 0x418 to 0x41d. fgs_manager_app_item_stop_button_label (0x419)
     * precedes its _stopped_label form (0x41a) because 'l' sorts before 's'.
     */
    public static final int fgs_dot_content_description          = 0x7f130418;
    public static final int fgs_manager_app_item_stop_button_label = 0x7f130419;
    public static final int fgs_manager_app_item_stop_button_stopped_label = 0x7f13041a;
    public static final int fgs_manager_dialog_message           = 0x7f13041b;
    public static final int fgs_manager_dialog_title            = 0x7f13041c;
    public static final int fgs_manager_footer_label            = 0x7f13041d;
    /**
     * finger_error_single_mode (0x41e) precedes every fingerprint_ name because '_' (0x5F) sorts
     * before 'p' (0x70).
     */
    public static final int finger_error_single_mode            = 0x7f13041e;
    /**
     * The fingerprint_ names run from 0x41f to 0x437. That is 0x437 − 0x41f + 1 = 25 values for 25
     * declarations.
     */
    public static final int fingerprint_add_text                    = 0x7f13041f;
    public static final int fingerprint_add_title                   = 0x7f130420;
    /**
     * fingerprint_again_identified_msg (0x421) is followed by its _password, _pattern and _pin
     * forms (0x422 to 0x424). The credential order matches the biometric_dialog_ names above.
     */
    public static final int fingerprint_again_identified_msg        = 0x7f130421;
    public static final int fingerprint_again_identified_msg_password = 0x7f130422;
    public static final int fingerprint_again_identified_msg_pattern  = 0x7f130423;
    public static final int fingerprint_again_identified_msg_pin      = 0x7f130424;
    public static final int fingerprint_dialog_touch_sensor           = 0x7f130425;
    public static final int fingerprint_dialog_use_fingerprint_instead = 0x7f130426;
    /**
     * fingerprint_enter_second_psw_msg (0x427) precedes _msg_oldman (0x428) and _title (0x429)
     * under the prefix rule.
     */
    public static final int fingerprint_enter_second_psw_msg          = 0x7f130427;
    public static final int fingerprint_enter_second_psw_msg_oldman   = 0x7f130428;
    public static final int fingerprint_enter_second_psw_title        = 0x7f130429;
    /**
     * The six fingerprint_not_identified_ names take 0x42a to 0x42f. msg is followed by msg_lock,
     * msg_password, msg_pattern and msg_pin, and title comes last.
     */
    public static final int fingerprint_not_identified_msg            = 0x7f13042a;
    public static final int fingerprint_not_identified_msg_lock       = 0x7f13042b;
    public static final int fingerprint_not_identified_msg_password   = 0x7f13042c;
    public static final int fingerprint_not_identified_msg_pattern    = 0x7f13042d;
    public static final int fingerprint_not_identified_msg_pin        = 0x7f13042e;
    public static final int fingerprint_not_identified_title          = 0x7f13042f;
    /**
     * The five fingerprint_re_enroll_ names (0x430 to 0x434) precede
     * fingerprint_reenroll_failure_dialog_content (0x435). This is the same '_' before 'e'
     * ordering seen with the face_ names.
     */
    public static final int fingerprint_re_enroll_dialog_content      = 0x7f130430;
    public static final int fingerprint_re_enroll_dialog_content_singular = 0x7f130431;
    public static final int fingerprint_re_enroll_dialog_title        = 0x7f130432;
    public static final int fingerprint_re_enroll_notification_name   = 0x7f130433;
    public static final int fingerprint_re_enroll_notification_title  = 0x7f130434;
    public static final int fingerprint_reenroll_failure_dialog_content = 0x7f130435;
    public static final int fingerprint_try_again_msg                 = 0x7f130436;
    public static final int fingerprint_try_again_text                = 0x7f130437;
    /**
     * flash_device (0x438) and the two float_ names (0x439, 0x43a) sit between fingerprint_ and
     * fmt_, because "fi" sorts before "fl" and "fl" sorts before "fm".
     */
    public static final int flash_device                              = 0x7f130438;
    public static final int float_button_text                         = 0x7f130439;
    public static final int float_notification_snooze_strategy        = 0x7f13043a;
    /**
     * The fmt_ names run from 0x43b to 0x46e. That is 0x46e − 0x43b + 1 = 52 values for 52
     * declarations. fmt_chinese_date (0x43b) precedes every fmt_date name because 'c' sorts before
     * 'd'.
     */
    public static final int fmt_chinese_date                          = 0x7f13043b;
    /**
     * fmt_date (0x43c) is followed by day, long_, numeric_ and short_ forms in alphabetical order.
     * So fmt_date_long_month is 0x43e, fmt_date_numeric_day is 0x442, and fmt_date_short_month is
     * 0x448.
     */
    public static final int fmt_date                                  = 0x7f13043c;
    public static final int fmt_date_day                              = 0x7f13043d;
    public static final int fmt_date_long_month                       = 0x7f13043e;
    public static final int fmt_date_long_month_day                   = 0x7f13043f;
    public static final int fmt_date_long_year_month                  = 0x7f130440;
    public static final int fmt_date_long_year_month_day              = 0x7f130441;
    public static final int fmt_date_numeric_day                      = 0x7f130442;
    public static final int fmt_date_numeric_month                    = 0x7f130443;
    public static final int fmt_date_numeric_month_day                = 0x7f130444;
    public static final int fmt_date_numeric_year                     = 0x7f130445;
    public static final int fmt_date_numeric_year_month               = 0x7f130446;
    public static final int fmt_date_numeric_year_month_day           = 0x7f130447;
    public static final int fmt_date_short_month                      = 0x7f130448;
    public static final int fmt_date_short_month_day                  = 0x7f130449;
    public static final int fmt_date_short_year_month                 = 0x7f13044a;
    public static final int fmt_date_short_year_month_day             = 0x7f13044b;
    /**
     * fmt_date_time (0x44c) precedes fmt_date_time_timezone (0x44d), which precedes
     * fmt_date_timezone (0x44e), because "time_" sorts before "timez". fmt_date_year (0x44f) ends
     * the date names.
     */
    public static final int fmt_date_time                             = 0x7f13044c;
    public static final int fmt_date_time_timezone                    = 0x7f13044d;
    public static final int fmt_date_timezone                         = 0x7f13044e;
    public static final int fmt_date_year                             = 0x7f13044f;
    /**
     * fmt_time (0x450) precedes the 12hour and 24hour forms, because the prefix sorts first and
     * '1' sorts before '2'.
     */
    public static final int fmt_time                                  = 0x7f130450;
    /**
     * The eight fmt_time_12hour names take 0x451 to 0x458. Each minute or second form is followed
     * by its _pm variant only where that name exists, so fmt_time_12hour_pm comes last at 0x458.
     */
    public static final int fmt_time_12hour                           = 0x7f130451;
    public static final int fmt_time_12hour_minute                    = 0x7f130452;
    public static final int fmt_time_12hour_minute_pm                 = 0x7f130453;
    public static final int fmt_time_12hour_minute_second             = 0x7f130454;
    public static final int fmt_time_12hour_minute_second_millis      = 0x7f130455;
    public static final int fmt_time_12hour_minute_second_millis_pm   = 0x7f130456;
    public static final int fmt_time_12hour_minute_second_pm          = 0x7f130457;
    public static final int fmt_time_12hour_pm                        = 0x7f130458;
    /**
     * The five fmt_time_24hour names take 0x459 to 0x45d? No: they take 0x459 to 0x45c, four
     * values, and have no _pm variants. fmt_time_millis (0x45d) follows them because digits sort
     * before letters.
     */
    public static final int fmt_time_24hour                           = 0x7f130459;
    public static final int fmt_time_24hour_minute                    = 0x7f13045a;
    public static final int fmt_time_24hour_minute_second             = 0x7f13045b;
    public static final int fmt_time_24hour_minute_second_millis      = 0x7f13045c;
    public static final int fmt_time_millis                           = 0x7f13045d;
    public static final int fmt_time_minute                           = 0x7f13045e;
    public static final int fmt_time_minute_second                    = 0x7f13045f;
    public static final int fmt_time_minute_second_millis             = 0x7f130460;
    public static final int fmt_time_second                           = 0x7f130461;
    public static final int fmt_time_second_millis                    = 0x7f130462;
    /**
     * fmt_time_timezone (0x463) precedes fmt_timezone (0x464) because "time_" sorts before
     * "timez".
     */
    public static final int fmt_time_timezone                         = 0x7f130463;
    public static final int fmt_timezone                              = 0x7f130464;
    /**
     * fmt_weekday (0x465) is followed by ten extensions up to fmt_weekday_timezone (0x46e).
     * fmt_weekday_date_time (0x467) precedes fmt_weekday_date_time_timezone (0x468) and
     * fmt_weekday_date_timezone (0x469).
     */
    public static final int fmt_weekday                               = 0x7f130465;
    public static final int fmt_weekday_date                          = 0x7f130466;
    public static final int fmt_weekday_date_time                     = 0x7f130467;
    public static final int fmt_weekday_date_time_timezone            = 0x7f130468;
    public static final int fmt_weekday_date_timezone                 = 0x7f130469;
    public static final int fmt_weekday_long                          = 0x7f13046a;
    public static final int fmt_weekday_short                         = 0x7f13046b;
    public static final int fmt_weekday_time                          = 0x7f13046c;
    public static final int fmt_weekday_time_timezone                 = 0x7f13046d;
    public static final int fmt_weekday_timezone                      = 0x7f13046e;
    /**
     * font_scale_percentage (0x46f) precedes the three font_scaling_ names (0x470 to 0x472)
     * because "scale_" sorts before "scali".
     */
    public static final int font_scale_percentage                     = 0x7f13046f;
    public static final int font_scaling_dialog_title                 = 0x7f130470;
    public static final int font_scaling_larger                       = 0x7f130471;
    public static final int font_scaling_smaller                      = 0x7f130472;
    /**
     * The eight force_ names take 0x473 to 0x47a, each followed by its _summary form.
     * forced_resizable_secondary_display (0x47b) comes after them because "force_" sorts before
     * "forced".
     */
    public static final int force_allow_on_external                   = 0x7f130473;
    public static final int force_allow_on_external_summary           = 0x7f130474;
    public static final int force_msaa                                = 0x7f130475;
    public static final int force_msaa_summary                       = 0x7f130476;
    public static final int force_resizable_activities               = 0x7f130477;
    public static final int force_resizable_activities_summary       = 0x7f130478;
    public static final int force_rtl_layout_all_locales             = 0x7f130479;
    public static final int force_rtl_layout_all_locales_summary     = 0x7f13047a;
    public static final int forced_resizable_secondary_display       = 0x7f13047b;
    /**
     * forget_password_string (0x47c) precedes forget_password_string_for_esim (0x47d) under the
     * prefix rule.
     */
    public static final int forget_password_string                   = 0x7f13047c;
    public static final int forget_password_string_for_esim          = 0x7f13047d;
    /**
     * The format_ names run from 0x47e to 0x49a. That is 0x49a − 0x47e + 1 = 29 values for 29
     * declarations. They come after fmt_ and font_ because "fm" sorts before "fo" and "for" sorts
     * before "form".
     */
    public static final int format_chs_day                           = 0x7f13047e;
    public static final int format_chs_hour                          = 0x7f13047f;
    public static final int format_chs_minute                        = 0x7f130480;
    public static final int format_chs_month_day                     = 0x7f130481;
    public static final int format_chs_solar                         = 0x7f130482;
    /**
     * format_count_denominator (0x483) precedes format_count_denominator_2 (0x484) under the
     * prefix rule.
     */
    public static final int format_count_denominator                 = 0x7f130483;
    public static final int format_count_denominator_2               = 0x7f130484;
    public static final int format_day_desc                         = 0x7f130485;
    public static final int format_day_week_desc                    = 0x7f130486;
    public static final int format_full_day_of_week                 = 0x7f130487;
    public static final int format_full_month_of_year               = 0x7f130488;
    public static final int format_hour_minute                      = 0x7f130489;
    /**
     * format_lunar_calendar_month_day (0x48a) is followed by its _desc form (0x48b) and then
     * format_lunar_calendar_solar_terms (0x48c).
     */
    public static final int format_lunar_calendar_month_day         = 0x7f13048a;
    public static final int format_lunar_calendar_month_day_desc   = 0x7f13048b;
    public static final int format_lunar_calendar_solar_terms       = 0x7f13048c;
    public static final int format_minute_desc                     = 0x7f13048d;
    /**
     * format_month_and_day (0x48e) precedes format_month_day_desc (0x48f) because "month_a" sorts
     * before "month_d". The month_day forms then run to format_month_day_week_solar_desc at 0x496.
     */
    public static final int format_month_and_day                   = 0x7f13048e;
    public static final int format_month_day_desc                  = 0x7f13048f;
    public static final int format_month_day_lunar_calendar_month_day_desc = 0x7f130490;
    public static final int format_month_day_style1                = 0x7f130491;
    public static final int format_month_day_style2                = 0x7f130492;
    public static final int format_month_day_week                  = 0x7f130493;
    public static final int format_month_day_week_desc             = 0x7f130494;
    public static final int format_month_day_week_lunar_calendar_month_day_desc = 0x7f130495;
    public static final int format_month_day_week_solar_desc       = 0x7f130496;
    public static final int format_number_hour_desc               = 0x7f130497;
    public static final int format_solar_lunar_calendar_month_day_desc = 0x7f130498;
    public static final int format_week_day_style1                = 0x7f130499;
    public static final int format_week_day_style1_desc           = 0x7f13049a;
    /**
     * friday (0x49b), friday_short (0x49c) and friday_shortest (0x49d) follow the prefix rule. The
     * same triple pattern repeats for monday and for the month_ names further down.
     */
    public static final int friday                                     = 0x7f13049b;
    public static final int friday_short                               = 0x7f13049c;
    public static final int friday_shortest                            = 0x7f13049d;
    /**
     * The eleven fs_gesture_ names (0x49e to 0x4a8, skipping none) and
     * fs_gesture_switch_recents_summary (0x4a9) precede the two fsg_demo_ names (0x4aa, 0x4ab),
     * because "fs_" sorts before "fsg".
     */
    public static final int fs_gesture_back_home_summary              = 0x7f13049e;
    public static final int fs_gesture_back_ready_title               = 0x7f13049f;
    public static final int fs_gesture_final_over                     = 0x7f1304a0;
    public static final int fs_gesture_final_restart                  = 0x7f1304a1;
    public static final int fs_gesture_final_see_more                 = 0x7f1304a2;
    public static final int fs_gesture_final_summary                 = 0x7f1304a3;
    public static final int fs_gesture_final_title                   = 0x7f1304a4;
    public static final int fs_gesture_finish                        = 0x7f1304a5;
    public static final int fs_gesture_left_back_ready_summary       = 0x7f1304a6;
    public static final int fs_gesture_right_back_ready_summary      = 0x7f1304a7;
    public static final int fs_gesture_skip                          = 0x7f1304a8;
    public static final int fs_gesture_switch_recents_summary        = 0x7f1304a9;
    public static final int fsg_demo_back                            = 0x7f1304aa;
    public static final int fsg_demo_go_on                          = 0x7f1304ab;
    /**
     * fullscreen_text (0x4ac) follows fsg_demo_go_on because "fs" sorts before "fu".
     */
    public static final int fullscreen_text                          = 0x7f1304ac;
    public static final int game_status                              = 0x7f1304ad;
    public static final int global_action_lock_message              = 0x7f1304ae;
    public static final int global_action_screenshot                = 0x7f1304af;
    public static final int global_action_smart_lock_disabled      = 0x7f1304b0;
    /**
     * go_to_web (0x4b1) precedes got_it (0x4b2) because "go_" sorts before "got".
     */
    public static final int go_to_web                               = 0x7f1304b1;
    public static final int got_it                                  = 0x7f1304b2;
    public static final int grant_admin                              = 0x7f1304b3;
    /**
     * The fourteen group_system_ names take 0x4b4 to 0x4c1. Six access_ names come first, and
     * cycle_back precedes cycle_forward.
     */
    public static final int group_system_access_all_apps_search     = 0x7f1304b4;
    public static final int group_system_access_google_assistant     = 0x7f1304b5;
    public static final int group_system_access_home_screen         = 0x7f1304b6;
    public static final int group_system_access_notification_shade   = 0x7f1304b7;
    public static final int group_system_access_system_app_shortcuts = 0x7f1304b8;
    public static final int group_system_access_system_settings     = 0x7f1304b9;
    public static final int group_system_cycle_back                = 0x7f1304ba;
    public static final int group_system_cycle_forward             = 0x7f1304bb;
    public static final int group_system_full_screenshot            = 0x7f1304bc;
    public static final int group_system_go_back                   = 0x7f1304bd;
    public static final int group_system_hide_reshow_taskbar        = 0x7f1304be;
    public static final int group_system_lock_screen               = 0x7f1304bf;
    public static final int group_system_overview_open_apps        = 0x7f1304c0;
    public static final int group_system_quick_memo               = 0x7f1304c1;
    /**
     * The guest_ names run from 0x4c2 to 0x4df. That is 0x4df − 0x4c2 + 1 = 30 values for 30
     * declarations.
     */
    public static final int guest_exit_button                      = 0x7f1304c2;
    public static final int guest_exit_clear_data_button           = 0x7f1304c3;
    public static final int guest_exit_dialog_button                = 0x7f1304c4;
    /**
     * guest_exit_dialog_message (0x4c5) precedes _message_non_ephemeral (0x4c6), and the title
     * pair follows at 0x4c7 and 0x4c8, because "m" sorts before "t".
     */
    public static final int guest_exit_dialog_message               = 0x7f1304c5;
    public static final int guest_exit_dialog_message_non_ephemeral  = 0x7f1304c6;
    public static final int guest_exit_dialog_title                 = 0x7f1304c7;
    public static final int guest_exit_dialog_title_non_ephemeral    = 0x7f1304c8;
    public static final int guest_exit_guest                       = 0x7f1304c9;
    public static final int guest_exit_guest_dialog_message         = 0x7f1304ca;
    public static final int guest_exit_quick_settings_button       = 0x7f1304cb;
    public static final int guest_exit_save_data_button            = 0x7f1304cc;
    public static final int guest_new_guest                        = 0x7f1304cd;
    public static final int guest_notification_app_name            = 0x7f1304ce;
    /**
     * The four guest_notification_ names after app_name take 0x4cf to 0x4d2. ephemeral precedes
     * non_ephemeral, which precedes non_ephemeral_non_first_login, which precedes session_active.
     */
    public static final int guest_notification_ephemeral            = 0x7f1304cf;
    public static final int guest_notification_non_ephemeral         = 0x7f1304d0;
    public static final int guest_notification_non_ephemeral_non_first_login = 0x7f1304d1;
    public static final int guest_notification_session_active        = 0x7f1304d2;
    public static final int guest_remove_guest_confirm_button        = 0x7f1304d3;
    public static final int guest_remove_guest_dialog_title          = 0x7f1304d4;
    public static final int guest_reset_and_restart_dialog_message   = 0x7f1304d5;
    public static final int guest_reset_and_restart_dialog_title    = 0x7f1304d6;
    public static final int guest_reset_button                     = 0x7f1304d7;
    public static final int guest_reset_guest                      = 0x7f1304d8;
    public static final int guest_reset_guest_confirm_button         = 0x7f1304d9;
    public static final int guest_reset_guest_dialog_title          = 0x7f1304da;
    public static final int guest_resetting                          = 0x7f1304db;
    /**
     * The four guest_wipe_session_ names (0x4dc to 0x4df) sort dontwipe, message, title, wipe,
     * ending the guest_ run.
     */
    public static final int guest_wipe_session_dontwipe             = 0x7f1304dc;
    public static final int guest_wipe_session_message              = 0x7f1304dd;
    public static final int guest_wipe_session_title                = 0x7f1304de;
    public static final int guest_wipe_session_wipe                 = 0x7f1304df;
    /**
     * The gxzw_ names run from 0x4e0 to 0x4fb. That is 0x4fb − 0x4e0 + 1 = 28 values for 28
     * declarations. Most gxzw_quick_open_ entries are followed by a _sub form one value higher.
     */
    public static final int gxzw_area                               = 0x7f1304e0;
    public static final int gxzw_press_harder                       = 0x7f1304e1;
    public static final int gxzw_quick_close                        = 0x7f1304e2;
    public static final int gxzw_quick_open_add_event              = 0x7f1304e3;
    public static final int gxzw_quick_open_add_event_sub            = 0x7f1304e4;
    public static final int gxzw_quick_open_alipay_pay              = 0x7f1304e5;
    public static final int gxzw_quick_open_alipay_pay_sub           = 0x7f1304e6;
    public static final int gxzw_quick_open_alipay_scan             = 0x7f1304e7;
    public static final int gxzw_quick_open_alipay_scan_sub          = 0x7f1304e8;
    public static final int gxzw_quick_open_qr_code                 = 0x7f1304e9;
    public static final int gxzw_quick_open_qr_code_sub              = 0x7f1304ea;
    public static final int gxzw_quick_open_search                  = 0x7f1304eb;
    public static final int gxzw_quick_open_search_sub               = 0x7f1304ec;
    public static final int gxzw_quick_open_skip_teach             = 0x7f1304ed;
    public static final int gxzw_quick_open_title                   = 0x7f1304ee;
    public static final int gxzw_quick_open_wechat_pay              = 0x7f1304ef;
    public static final int gxzw_quick_open_wechat_pay_sub           = 0x7f1304f0;
    public static final int gxzw_quick_open_wechat_scan             = 0x7f1304f1;
    public static final int gxzw_quick_open_wechat_scan_sub          = 0x7f1304f2;
    /**
     * gxzw_quick_open_xiaoai_sub (0x4f3) precedes _title1 (0x4f4) and _title2 (0x4f5) because 's'
     * sorts before 't', and '1' sorts before '2'.
     */
    public static final int gxzw_quick_open_xiaoai_sub               = 0x7f1304f3;
    public static final int gxzw_quick_open_xiaoai_title1            = 0x7f1304f4;
    public static final int gxzw_quick_open_xiaoai_title2            = 0x7f1304f5;
    public static final int gxzw_quick_tip_press                    = 0x7f1304f6;
    public static final int gxzw_quick_tip_slide                    = 0x7f1304f7;
    /**
     * gxzw_try_again (0x4f8) precedes gxzw_try_more_again (0x4f9), and the two use_password names
     * (0x4fa, 0x4fb) close the run.
     */
    public static final int gxzw_try_again                           = 0x7f1304f8;
    public static final int gxzw_try_more_again                      = 0x7f1304f9;
    public static final int gxzw_use_password                       = 0x7f1304fa;
    public static final int gxzw_use_password_to_unlock             = 0x7f1304fb;
    public static final int handle_text                              = 0x7f1304fc;
    public static final int hdcp_checking_dialog_title              = 0x7f1304fd;
    public static final int hdcp_checking_title                     = 0x7f1304fe;
    /**
     * The four hdmi_cec_set_menu_language_ names take 0x4ff to 0x502 in the order accept, decline,
     * description, title.
     */
    public static final int hdmi_cec_set_menu_language_accept       = 0x7f1304ff;
    public static final int hdmi_cec_set_menu_language_decline       = 0x7f130500;
    public static final int hdmi_cec_set_menu_language_description   = 0x7f130501;
    public static final int hdmi_cec_set_menu_language_title         = 0x7f130502;
    /**
     * heads_up_snooze_toast (0x503) precedes headset (0x504) because '_' sorts before 'e'.
     */
    public static final int heads_up_snooze_toast                   = 0x7f130503;
    public static final int headset                                  = 0x7f130504;
    /**
     * The thirteen health_ names take 0x505 to 0x511. The four health_chart_sleep_time_ ratings
     * sort good, low, normal, very_good (0x508 to 0x50b), which is alphabetical and not a scale.
     */
    public static final int health_chart_calories_schedule_format_desc = 0x7f130505;
    public static final int health_chart_calories_unit               = 0x7f130506;
    public static final int health_chart_sleep_time_format           = 0x7f130507;
    public static final int health_chart_sleep_time_good             = 0x7f130508;
    public static final int health_chart_sleep_time_low              = 0x7f130509;
    public static final int health_chart_sleep_time_normal           = 0x7f13050a;
    public static final int health_chart_sleep_time_very_good         = 0x7f13050b;
    public static final int health_chart_sport_time_schedule_format_desc = 0x7f13050c;
    public static final int health_chart_stand_schedule_format_desc   = 0x7f13050d;
    public static final int health_chart_step_count_schedule_format_desc = 0x7f13050e;
    public static final int health_chart_step_count_unit             = 0x7f13050f;
    public static final int health_no_data                           = 0x7f130510;
    public static final int health_sleep_desc                        = 0x7f130511;
    public static final int heap_dump_tile_name                      = 0x7f130512;
    /**
     * The ten heavenly_stems_ names take 0x513 to 0x51c, alphabetically from bing to yi. Any
     * cyclic order of the stems has to come from a mapping elsewhere, not from these values.
     */
    public static final int heavenly_stems_bing                     = 0x7f130513;
    public static final int heavenly_stems_ding                    = 0x7f130514;
    public static final int heavenly_stems_geng                    = 0x7f130515;
    public static final int heavenly_stems_gui                    = 0x7f130516;
    public static final int heavenly_stems_ji                     = 0x7f130517;
    public static final int heavenly_stems_jia                    = 0x7f130518;
    public static final int heavenly_stems_ren                    = 0x7f130519;
    public static final int heavenly_stems_wu                    = 0x7f13051a;
    public static final int heavenly_stems_xin                    = 0x7f13051b;
    public static final int heavenly_stems_yi                    = 0x7f13051c;
    public static final int help_feedback_label                   = 0x7f13051d;
    public static final int help_label                            = 0x7f13051e;
    public static final int help_uri_battery_saver_learn_more_link_target = 0x7f13051f;
    /**
     * hide_bottom_view_on_scroll_behavior (0x520) precedes the nine high_temp_ names (0x521 to
     * 0x529) because "hid" sorts before "hig".
     */
    public static final int hide_bottom_view_on_scroll_behavior   = 0x7f130520;
    /**
     * high_temp_alarm_ (0x521 to 0x524) precedes high_temp_dialog_ (0x525 to 0x527) and
     * high_temp_notif_message (0x528). high_temp_title (0x529) comes last because "t" sorts after
     * "n".
     */
    public static final int high_temp_alarm_help_care_steps      = 0x7f130521;
    public static final int high_temp_alarm_help_url            = 0x7f130522;
    public static final int high_temp_alarm_notify_message     = 0x7f130523;
    public static final int high_temp_alarm_title               = 0x7f130524;
    public static final int high_temp_dialog_help_text         = 0x7f130525;
    public static final int high_temp_dialog_help_url          = 0x7f130526;
    public static final int high_temp_dialog_message          = 0x7f130527;
    public static final int high_temp_notif_message           = 0x7f130528;
    public static final int high_temp_title                    = 0x7f130529;
    public static final int home                                = 0x7f13052a;
    /**
     * The two home_quick_affordance_unavailable_ names (0x52b, 0x52c) follow home (0x52a) under
     * the prefix rule, with configure before install.
     */
    public static final int home_quick_affordance_unavailable_configure_the_app = 0x7f13052b;
    public static final int home_quick_affordance_unavailable_install_the_app = 0x7f13052c;
    /**
     * The eight how_to_ names take 0x52d to 0x534. how_to_use_app_quick (0x52f) precedes its
     * _hide_line_summary (0x530) and _summary (0x531) forms.
     */
    public static final int how_to_back_home                    = 0x7f13052d;
    public static final int how_to_switch_recents              = 0x7f13052e;
    public static final int how_to_use_app_quick               = 0x7f13052f;
    public static final int how_to_use_app_quick_hide_line_summary = 0x7f130530;
    public static final int how_to_use_app_quick_summary       = 0x7f130531;
    public static final int how_to_use_drawer                   = 0x7f130532;
    public static final int how_to_use_drawer_summary          = 0x7f130533;
    public static final int how_to_use_fsg                     = 0x7f130534;
    public static final int humidity_format                    = 0x7f130535;
    public static final int humidity_format_with_unit          = 0x7f130536;
    public static final int icon_content_description           = 0x7f130537;
    public static final int ime_security_warning               = 0x7f130538;
    public static final int immediately_destroy_activities     = 0x7f130539;
    public static final int immediately_destroy_activities_summary = 0x7f13053a;
    /**
     * ims_reg_status_not_registered (0x53b) precedes ims_reg_status_registered (0x53c) because 'n'
     * sorts before 'r', and ims_reg_title (0x53d) follows because "s" sorts before "t".
     */
    public static final int ims_reg_status_not_registered     = 0x7f13053b;
    public static final int ims_reg_status_registered          = 0x7f13053c;
    public static final int ims_reg_title                      = 0x7f13053d;
    /**
     * inactive_app_active_summary (0x53e) and inactive_app_inactive_summary (0x53f) precede
     * inactive_apps_title (0x540) because "app_" sorts before "apps".
     */
    public static final int inactive_app_active_summary           = 0x7f13053e;
    public static final int inactive_app_inactive_summary        = 0x7f13053f;
    public static final int inactive_apps_title                = 0x7f130540;
    public static final int inattentive_sleep_warning_message  = 0x7f130541;
    public static final int inattentive_sleep_warning_title     = 0x7f130542;
    /**
     * incorrect_pincode (0x543) and incorrect_pukcode (0x544) differ at 'i' and 'u' and follow the
     * inattentive_ pair because "inat" sorts before "inco".
     */
    public static final int incorrect_pincode                        = 0x7f130543;
    public static final int incorrect_pukcode                        = 0x7f130544;
    public static final int inline_done_button                       = 0x7f130545;
    public static final int inline_ok_button                         = 0x7f130546;
    public static final int inline_turn_off_notifications           = 0x7f130547;
    /**
     * The input_ names run from 0x548 to 0x560. That is 0x560 − 0x548 + 1 = 25 values for 25
     * declarations.
     */
    public static final int input_access_emoji                      = 0x7f130548;
    public static final int input_access_voice_typing              = 0x7f130549;
    public static final int input_lockscreen_password_hint_text     = 0x7f13054a;
    public static final int input_lockscreen_pattern_hint_text      = 0x7f13054b;
    public static final int input_lockscreen_pin_hint_text          = 0x7f13054c;
    /**
     * input_password_after_boot_msg (0x54d) is followed by six _can_not_switch_when_ variants
     * (0x54e to 0x553) and _must_enter_owner_space (0x554). "c" sorts before "m".
     */
    public static final int input_password_after_boot_msg           = 0x7f13054d;
    public static final int input_password_after_boot_msg_can_not_switch_when_calling = 0x7f13054e;
    public static final int input_password_after_boot_msg_can_not_switch_when_desktop_mode_active = 0x7f13054f;
    public static final int input_password_after_boot_msg_can_not_switch_when_extrememode_active = 0x7f130550;
    /**
     * _extrememode_active (0x550) precedes _extrememode_endurance_battery_zero_active (0x551)
     * because "a" sorts before "e" right after "extrememode_".
     */
    public static final int input_password_after_boot_msg_can_not_switch_when_extrememode_endurance_battery_zero_active = 0x7f130551;
    public static final int input_password_after_boot_msg_can_not_switch_when_greenkid_active = 0x7f130552;
    public static final int input_password_after_boot_msg_can_not_switch_when_superpower_active = 0x7f130553;
    public static final int input_password_after_boot_msg_must_enter_owner_space = 0x7f130554;
    /**
     * input_password_hint_text (0x555) follows every after_boot_msg name because "a" sorts before
     * "h".
     */
    public static final int input_password_hint_text               = 0x7f130555;
    public static final int input_pattern_after_boot_msg           = 0x7f130556;
    public static final int input_pattern_after_face_not_allowed    = 0x7f130557;
    public static final int input_pattern_after_restart_msg        = 0x7f130558;
    public static final int input_pattern_hint_text                = 0x7f130559;
    public static final int input_pattern_or_finger_after_face_not_allowed = 0x7f13055a;
    /**
     * input_pin_after_boot_msg (0x55b) and input_pin_code (0x55c) are followed by input_puk_code
     * (0x55d) and input_second_pattern_after_restart_msg (0x55e).
     */
    public static final int input_pin_after_boot_msg              = 0x7f13055b;
    public static final int input_pin_code                         = 0x7f13055c;
    public static final int input_puk_code                         = 0x7f13055d;
    public static final int input_second_pattern_after_restart_msg = 0x7f13055e;
    public static final int input_switch_input_language_next       = 0x7f13055f;
    /**
     * 0x7f130560 is 2131952992 in decimal, the highest value in the hexadecimal section. It is
     * below 2131953315, the lowest decimal value in the section that follows, so the two notations
     * never produce the same ID.
     */
    public static final int input_switch_input_language_previous   = 0x7f130560;

    // This file is an excerpt of a larger class. It shows one section of the string resource
    // identifiers.
    public static final int miui_rhombus_clock_date = 2131953538;
    public static final int miui_rhombus_clock_week = 2131953539;
    public static final int miui_rhombus_clock_week_full = 2131953540;
    public static final int miui_screen_rotation_freeze_message = 2131953541;
    public static final int miui_smart_frame_clock_date = 2131953542;
    public static final int miui_smart_frame_clock_week = 2131953543;
    /**
     * The nine miui_snooze_ names take 2131953544 to 2131953552. toast_hint_default precedes
     * toast_hint_until_unlock_screen because 'd' sorts before 'u'.
     */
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
    /**
     * miui_vertical_time_format_12 (2131953554) precedes _24 (2131953555) because '1' sorts before
     * '2'. The suffix is part of the name and cannot be used to compute an ID.
     */
    public static final int miui_vertical_time_format_12 = 2131953554;
    public static final int miui_vertical_time_format_24 = 2131953555;
    /**
     * The miuix_ names take 2131953556 to 2131953582, which is 27 values for 27 declarations. They
     * follow every miui_ name because "miui_" sorts before "miuix".
     */
    public static final int miuix_access_state_desc = 2131953556;
    public static final int miuix_alphabet_indexer_name = 2131953557;
    /**
     * The fifteen miuix_appcompat_ names take 2131953558 to 2131953572. deselect_all (2131953565)
     * precedes deselect_all_description (2131953566), and the select_all pair repeats that order
     * at 2131953570 and 2131953571.
     */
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
     * The eight miuix_sbl_tracking_progress_labe_ names take 2131953575 to 2131953582. up_refresh
     * (2131953581) precedes up_refresh_fail (2131953582) under the prefix rule.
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
     * midnight is 2131953459, which is 123 below the 2131953582 on the line above. When adding a
     * name here, take its ID from the resource build output, not from the preceding line plus one.
     */
    public static final int midnight = 2131953459;
    public static final int minimize_button_text = 2131953460;
    public static final int missed_call = 2131953461;
    /**
     * The five miui_clock_ names take 2131953462 to 2131953466. time_format_12 precedes
     * time_format_24, and city_name_local precedes city_name_second.
     */
    public static final int miui_clock_city_name_local = 2131953462;
    public static final int miui_clock_city_name_second = 2131953463;
    public static final int miui_clock_fancy_colon = 2131953464;
    public static final int miui_clock_time_format_12 = 2131953465;
    public static final int miui_clock_time_format_24 = 2131953466;
    public static final int miui_digital_clock_dot = 2131953467;
    /**
     * The four miui_keyboard_shortcut_ names take 2131953468 to 2131953471. click precedes
     * double_click, which precedes the two system_ entries.
     */
    public static final int miui_keyboard_shortcut_click = 2131953468;
    public static final int miui_keyboard_shortcut_double_click = 2131953469;
    public static final int miui_keyboard_shortcut_system_dock = 2131953470;
    public static final int miui_keyboard_shortcut_system_quickly_recent = 2131953471;
    public static final int miui_keyguard_ble_unlock_succeed_msg = 2131953472;
    public static final int miui_lock_empty = 2131953473;
    /**
     * The six miui_lock_screen_ date names take 2131953474 to 2131953479. Each has a _12 form one
     * value higher, for example large_date at 2131953478 and large_date_12 at 2131953479.
     */
    public static final int miui_lock_screen_date = 2131953474;
    public static final int miui_lock_screen_date_12 = 2131953475;
    public static final int miui_lock_screen_date_two_lines = 2131953476;
    public static final int miui_lock_screen_date_two_lines_12 = 2131953477;
    public static final int miui_lock_screen_large_date = 2131953478;
    public static final int miui_lock_screen_large_date_12 = 2131953479;
    /**
     * The 24 miui_lock_solar_term_ names take 2131953480 to 2131953503, sorted alphabetically by
     * their English phrase. spring_begins sits at 2131953495, not at the start, so a term's place
     * in the year cannot be added to a base ID.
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
    /**
     * The six magazine clock names take 2131953504 to 2131953509. miui_magazine_c_ names precede
     * miui_magazine_clock_ names because "c_" sorts before "cl".
     */
    public static final int miui_magazine_c_clock_style1_week = 2131953504;
    public static final int miui_magazine_c_clock_style2_date = 2131953505;
    public static final int miui_magazine_c_clock_style2_date_content_description = 2131953506;
    public static final int miui_magazine_clock_date = 2131953507;
    public static final int miui_magazine_clock_date_content_description = 2131953508;
    public static final int miui_magazine_clock_week = 2131953509;
    /**
     * The nineteen miui_notification_menu_ names take 2131953510 to 2131953528. The five title_
     * entries (2131953522 to 2131953526) sit between snooze_title and unfocus, because "ti" sorts
     * after "sn" and before "un".
     */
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
    /**
     * miui_notification_slide_menu_msg_ongoing (2131953529) precedes
     * miui_notification_slide_menu_ongoing (2131953530) because 'm' sorts before 'o'.
     */
    public static final int miui_notification_slide_menu_msg_ongoing = 2131953529;
    public static final int miui_notification_slide_menu_ongoing = 2131953530;
    /**
     * The six miui_quick_settings_tiles_ names take 2131953531 to 2131953536. default is followed
     * by _international, _pad and _pad_international, and the two stock_ forms come last.
     */
    public static final int miui_quick_settings_tiles_default = 2131953531;
    public static final int miui_quick_settings_tiles_default_international = 2131953532;
    public static final int miui_quick_settings_tiles_default_pad = 2131953533;
    public static final int miui_quick_settings_tiles_default_pad_international = 2131953534;
    public static final int miui_quick_settings_tiles_stock = 2131953535;
    public static final int miui_quick_settings_tiles_stock_pad = 2131953536;
    /**
     * 2131953537 is followed in value by 2131953538, the first decimal constant declared above.
     * The values continue across that jump in declaration order.
     */
    public static final int miui_restart_button_description = 2131953537;
    /**
     * material_clock_display_divider is 2131953358, which is 0x7f1306ce. Its run goes up to
     * microphone_blocked_dream_overlay_content_description at 2131953458, which is one below
     * midnight.
     */
    public static final int material_clock_display_divider = 2131953358;
    public static final int material_clock_toggle_content_description = 2131953359;
    public static final int material_hour_selection = 2131953360;
    public static final int material_hour_suffix = 2131953361;
    public static final int material_minute_selection = 2131953362;
    public static final int material_minute_suffix = 2131953363;
    /**
     * The five material_motion_easing_ names take 2131953364 to 2131953368 in alphabetical order:
     * accelerated, decelerated, emphasized, linear, standard.
     */
    public static final int material_motion_easing_accelerated = 2131953364;
    public static final int material_motion_easing_decelerated = 2131953365;
    public static final int material_motion_easing_emphasized = 2131953366;
    public static final int material_motion_easing_linear = 2131953367;
    public static final int material_motion_easing_standard = 2131953368;
    /**
     * material_slider_range_end (2131953369) precedes material_slider_range_start (2131953370)
     * because 'e' sorts before 's'. The lower ID does not mean the lower end of a range.
     */
    public static final int material_slider_range_end = 2131953369;
    public static final int material_slider_range_start = 2131953370;
    /**
     * The seven material_timepicker_ names take 2131953371 to 2131953377. am and pm are not
     * adjacent (2131953371 and 2131953375) because clock_mode_description, hour and minute sort
     * between them.
     */
    public static final int material_timepicker_am = 2131953371;
    public static final int material_timepicker_clock_mode_description = 2131953372;
    public static final int material_timepicker_hour = 2131953373;
    public static final int material_timepicker_minute = 2131953374;
    public static final int material_timepicker_pm = 2131953375;
    public static final int material_timepicker_select_time = 2131953376;
    public static final int material_timepicker_text_input_mode_description = 2131953377;
    public static final int maximize_button_text = 2131953378;
    /**
     * The media_ names run from 2131953379 to 2131953451, which is 73 values for 73 declarations.
     */
    public static final int media_category = 2131953379;
    /**
     * media_move_closer_to_end_cast (2131953380) precedes media_move_closer_to_start_cast
     * (2131953381) because 'e' sorts before 's'.
     */
    public static final int media_move_closer_to_end_cast = 2131953380;
    public static final int media_move_closer_to_start_cast = 2131953381;
    /**
     * The eleven media_output_broadcast names take 2131953382 to 2131953392.
     * media_output_broadcast precedes its _code form, and _code precedes
     * _code_hint_no_less_than_min under the prefix rule.
     */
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
    /**
     * The thirteen media_output_dialog_ names take 2131953393 to 2131953405. accessibility_seekbar
     * precedes accessibility_title, and volume_percentage comes last.
     */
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
    /**
     * The seven media_output_status_ names take 2131953412 to 2131953418 in alphabetical order
     * from device_in_low_power_mode to unknown_error.
     */
    public static final int media_output_status_device_in_low_power_mode = 2131953412;
    public static final int media_output_status_not_support_downloads = 2131953413;
    public static final int media_output_status_require_premium = 2131953414;
    public static final int media_output_status_track_unsupported = 2131953415;
    public static final int media_output_status_try_after_ad = 2131953416;
    public static final int media_output_status_unauthorized = 2131953417;
    public static final int media_output_status_unknown_error = 2131953418;
    /**
     * The seventeen media_projection_ names take 2131953419 to 2131953435. The three entry_ groups
     * (app, cast, generic) each hold continue, title, warning_entire_screen and
     * warning_single_app, four consecutive values per group.
     */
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
    /**
     * The fourteen media_transfer_ names take 2131953437 to 2131953450. wired_device_name
     * (2131953449) precedes wired_usb_device_name (2131953450) because 'd' sorts before 'u'.
     */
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
    /**
     * megabyte_per_second (2131953452) and messages_count_overflow_indicator (2131953453) follow
     * media_ names because "med" sorts before "meg" and "meg" sorts before "mes".
     */
    public static final int megabyte_per_second = 2131953452;
    public static final int messages_count_overflow_indicator = 2131953453;
    /**
     * The four mic_ names take 2131953454 to 2131953457. mic_and_camera_recording_announcement
     * precedes mic_camera_stopped_recording_announcement because "an" sorts before "ca".
     */
    public static final int mic_and_camera_recording_announcement = 2131953454;
    public static final int mic_camera_stopped_recording_announcement = 2131953455;
    public static final int mic_recording_announcement = 2131953456;
    public static final int mic_stopped_recording_announcement = 2131953457;
    public static final int microphone_blocked_dream_overlay_content_description = 2131953458;
    /**
     * lockscreen_access_pattern_area is 2131953315, which is 0x7f1306a3, the lowest value in the
     * decimal section. Its run of 43 names ends at managed_user_title, 2131953357.
     */
    public static final int lockscreen_access_pattern_area = 2131953315;
    public static final int lockscreen_access_pattern_cell_added = 2131953316;
    /**
     * lockscreen_access_pattern_cell_added (2131953316) precedes its _verbose form (2131953317)
     * under the prefix rule. cleared, detected and start follow in alphabetical order.
     */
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
    /**
     * The seven log_access_confirmation_ names take 2131953328 to 2131953334. learn_more is
     * followed by learn_more_at and learn_more_url under the prefix rule.
     */
    public static final int log_access_confirmation_allow = 2131953328;
    public static final int log_access_confirmation_body = 2131953329;
    public static final int log_access_confirmation_deny = 2131953330;
    public static final int log_access_confirmation_learn_more = 2131953331;
    public static final int log_access_confirmation_learn_more_at = 2131953332;
    public static final int log_access_confirmation_learn_more_url = 2131953333;
    public static final int log_access_confirmation_title = 2131953334;
    /**
     * The eleven m3_sys_motion_easing_ names take 2131953335 to 2131953345. They follow log_
     * because "lo" sorts before "m3", and precede magnification_ because the digit '3' sorts
     * before the letter 'a'.
     */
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
    /**
     * The seven magnification_ names take 2131953346 to 2131953352. The two mode_switch_state_
     * names sort full_screen before window.
     */
    public static final int magnification_controls_title = 2131953346;
    public static final int magnification_drag_corner_to_resize = 2131953347;
    public static final int magnification_mode_switch_description = 2131953348;
    public static final int magnification_mode_switch_state_full_screen = 2131953349;
    public static final int magnification_mode_switch_state_window = 2131953350;
    public static final int magnification_open_settings_click_label = 2131953351;
    public static final int magnification_window_title = 2131953352;
    /**
     * manage_users (2131953356) precedes managed_user_title (2131953357) because "manage_" sorts
     * before "managed". The next value, 2131953358, belongs to material_clock_display_divider,
     * declared above.
     */
    public static final int manage_bubbles_text = 2131953353;
    public static final int manage_notifications_history_text = 2131953354;
    public static final int manage_notifications_text = 2131953355;
    public static final int manage_users = 2131953356;
    public static final int managed_user_title = 2131953357;
    /**
     * mobile_carrier_text_format is 2131953583, one above
     * miuix_sbl_tracking_progress_labe_up_refresh_fail (2131953582). Through the end of the class
     * the values again rise by one per line.
     */
    public static final int mobile_carrier_text_format = 2131953583;
    /**
     * mobile_data (2131953584) precedes its twelve extensions (2131953585 to 2131953596).
     * always_on precedes always_on_summary, and text_format comes last.
     */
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
    /**
     * mock_location_app (2131953597) is followed by _not_set and _set, because "not" sorts before
     * "set". All three follow mobile_ because 'b' sorts before 'c'.
     */
    public static final int mock_location_app = 2131953597;
    public static final int mock_location_app_not_set = 2131953598;
    public static final int mock_location_app_set = 2131953599;
    /**
     * monday, monday_short and monday_shortest take 2131953600 to 2131953602, in the same prefix
     * pattern as the friday names above.
     */
    public static final int monday = 2131953600;
    public static final int monday_short = 2131953601;
    public static final int monday_shortest = 2131953602;
    /**
     * The 23 monitoring_ names take 2131953603 to 2131953625. monitoring_description_ entries
     * (2131953605 to 2131953619) precede monitoring_financed_ and monitoring_subtitle_ entries,
     * because 'd' sorts before 'f' and 's'.
     */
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
     * The month_ names come in threes (full, _short, _shortest) and sort by month name. april is
     * at 2131953626, august at 2131953629, december at 2131953632, february at 2131953635 and
     * january at 2131953638, so calendar position cannot be used to compute an ID.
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
    /**
     * month_january_shortest is 2131953640, which is 0x7f1307e8, the highest value declared here.
     * From 2131953315 to 2131953640 the decimal section uses 326 consecutive values for 326 names,
     * with no repeats.
     */
    public static final int month_january_shortest = 2131953640;
}
