package com.miui.maml;

/**
 * Each field is a drawable resource id in the 0xPPTTEEEE layout: package byte, type byte, then a
 * 16-bit entry index. Every value here shares the package byte 0x7f and the type byte 0x08. Only
 * the entry index changes from field to field.
 */
public final class R$drawable {
    /**
     * The decimal in each comment is the same number as the hex literal. For example, 0x7f080eb0
     * is 0x7f080000 (2131230720) plus 0xeb0 (3760), which is 2131234480. If one side is edited
     * without the other, the two stop agreeing.
     */
    public static final int gxzw_star_recognizing_anim_21 /* 2131234480 */ = 0x7f080eb0;
    public static final int gxzw_star_recognizing_anim_22 /* 2131234481 */ = 0x7f080eb1;
    public static final int gxzw_star_recognizing_anim_23 /* 2131234482 */ = 0x7f080eb2;
    public static final int gxzw_star_recognizing_anim_24 /* 2131234483 */ = 0x7f080eb3;
    public static final int gxzw_star_recognizing_anim_25 /* 2131234484 */ = 0x7f080eb4;
    public static final int gxzw_star_recognizing_anim_26 /* 2131234485 */ = 0x7f080eb5;
    public static final int gxzw_star_recognizing_anim_27 /* 2131234486 */ = 0x7f080eb6;
    public static final int gxzw_star_recognizing_anim_28 /* 2131234487 */ = 0x7f080eb7;
    public static final int gxzw_star_recognizing_anim_29 /* 2131234488 */ = 0x7f080eb8;
    /**
     * Because the suffixes are not zero-padded, frame 3 sorts after frame 29. So anim_3
     * (0x7f080eb9) is larger than anim_29 (0x7f080eb8). Frame ids cannot be reached by adding the
     * frame number to an earlier frame's id. Each frame has to be looked up by its own field.
     */
    public static final int gxzw_star_recognizing_anim_3 /* 2131234489 */ = 0x7f080eb9;
    /**
     * Frame 30 sits between frames 3 and 4 for the same reason. Here anim_30 is 0x7f080eba, anim_3
     * is 0x7f080eb9 and anim_4 is 0x7f080ebb.
     */
    public static final int gxzw_star_recognizing_anim_30 /* 2131234490 */ = 0x7f080eba;
    public static final int gxzw_star_recognizing_anim_4 /* 2131234491 */ = 0x7f080ebb;
    public static final int gxzw_star_recognizing_anim_5 /* 2131234492 */ = 0x7f080ebc;
    public static final int gxzw_star_recognizing_anim_6 /* 2131234493 */ = 0x7f080ebd;
    public static final int gxzw_star_recognizing_anim_7 /* 2131234494 */ = 0x7f080ebe;
    public static final int gxzw_star_recognizing_anim_8 /* 2131234495 */ = 0x7f080ebf;
    public static final int gxzw_star_recognizing_anim_9 /* 2131234496 */ = 0x7f080ec0;
    /**
     * This is the first name after the star animation frames. Its id is one past the last of them,
     * anim_9 at 0x7f080ec0, and not one past anim_30.
     */
    public static final int gxzw_white_halo_light /* 2131234497 */ = 0x7f080ec1;
    public static final int half_rounded_left_bk /* 2131234498 */ = 0x7f080ec2;
    public static final int half_rounded_right_bk /* 2131234499 */ = 0x7f080ec3;
    public static final int handle_menu_background /* 2131234500 */ = 0x7f080ec4;
    public static final int health_icon_calories_25 /* 2131234501 */ = 0x7f080ec5;
    public static final int health_icon_sleep_25 /* 2131234502 */ = 0x7f080ec6;
    public static final int health_icon_sport_time_25 /* 2131234503 */ = 0x7f080ec7;
    public static final int health_icon_stand_count_27 /* 2131234504 */ = 0x7f080ec8;
    public static final int health_icon_step_count_25 /* 2131234505 */ = 0x7f080ec9;
    public static final int hearing /* 2131234506 */ = 0x7f080eca;
    public static final int home_icon /* 2131234507 */ = 0x7f080ecb;
    public static final int horizontal_ellipsis /* 2131234508 */ = 0x7f080ecc;
    public static final int ic_1x_mobiledata /* 2131234509 */ = 0x7f080ecd;
    public static final int ic_3g_mobiledata /* 2131234510 */ = 0x7f080ece;
    public static final int ic_4g_lte_mobiledata /* 2131234511 */ = 0x7f080ecf;
    public static final int ic_4g_lte_plus_mobiledata /* 2131234512 */ = 0x7f080ed0;
    public static final int ic_4g_mobiledata /* 2131234513 */ = 0x7f080ed1;
    public static final int ic_4g_plus_mobiledata /* 2131234514 */ = 0x7f080ed2;
    public static final int ic_5g_e_mobiledata /* 2131234515 */ = 0x7f080ed3;
    public static final int ic_5g_mobiledata /* 2131234516 */ = 0x7f080ed4;
    public static final int ic_5g_plus_mobiledata /* 2131234517 */ = 0x7f080ed5;
    /**
     * A name that is a prefix of another sorts first. ic_5g_plus_mobiledata (0x7f080ed5) therefore
     * comes directly before its _default variant (0x7f080ed6).
     */
    public static final int ic_5g_plus_mobiledata_default /* 2131234518 */ = 0x7f080ed6;
    public static final int ic_5g_uwb_mobiledata /* 2131234519 */ = 0x7f080ed7;
    public static final int ic_access_alarms_big /* 2131234520 */ = 0x7f080ed8;
    public static final int ic_account_circle /* 2131234521 */ = 0x7f080ed9;
    public static final int ic_account_circle_filled /* 2131234522 */ = 0x7f080eda;
    public static final int ic_account_circle_outline /* 2131234523 */ = 0x7f080edb;
    public static final int ic_activity_down /* 2131234524 */ = 0x7f080edc;
    public static final int ic_activity_up /* 2131234525 */ = 0x7f080edd;
    public static final int ic_add /* 2131234526 */ = 0x7f080ede;
    public static final int ic_add_a_photo /* 2131234527 */ = 0x7f080edf;
    public static final int ic_add_circle /* 2131234528 */ = 0x7f080ee0;
    public static final int ic_add_supervised_user /* 2131234529 */ = 0x7f080ee1;
    public static final int ic_admin_panel_settings /* 2131234530 */ = 0x7f080ee2;
    public static final int ic_adv_audio /* 2131234531 */ = 0x7f080ee3;
    public static final int ic_alarm /* 2131234532 */ = 0x7f080ee4;
    public static final int ic_alarm_dim /* 2131234533 */ = 0x7f080ee5;
    public static final int ic_android /* 2131234534 */ = 0x7f080ee6;
    public static final int ic_arrow_back /* 2131234535 */ = 0x7f080ee7;
    public static final int ic_arrow_down_24dp /* 2131234536 */ = 0x7f080ee8;
    public static final int ic_arrow_forward /* 2131234537 */ = 0x7f080ee9;
    public static final int ic_arrow_top_left_and_bottom_right /* 2131234538 */ = 0x7f080eea;
    public static final int ic_arrow_top_right_and_bottom_left /* 2131234539 */ = 0x7f080eeb;
    public static final int ic_audiotrack_dark /* 2131234540 */ = 0x7f080eec;
    public static final int ic_audiotrack_light /* 2131234541 */ = 0x7f080eed;
    public static final int ic_avatar_choose_photo /* 2131234542 */ = 0x7f080eee;
    public static final int ic_avatar_guest_user /* 2131234543 */ = 0x7f080eef;
    public static final int ic_avatar_take_photo /* 2131234544 */ = 0x7f080ef0;
    public static final int ic_avatar_user /* 2131234545 */ = 0x7f080ef1;
    public static final int ic_avatar_with_badge /* 2131234546 */ = 0x7f080ef2;
    public static final int ic_backspace_24dp /* 2131234547 */ = 0x7f080ef3;
    public static final int ic_backspace_black_24dp /* 2131234548 */ = 0x7f080ef4;
    public static final int ic_baseline_devices_24 /* 2131234549 */ = 0x7f080ef5;
    public static final int ic_baseline_expand_more_24 /* 2131234550 */ = 0x7f080ef6;
    public static final int ic_battery_unknown /* 2131234551 */ = 0x7f080ef7;
    public static final int ic_blank /* 2131234552 */ = 0x7f080ef8;
    public static final int ic_bluetooth_connected /* 2131234553 */ = 0x7f080ef9;
    public static final int ic_brightness /* 2131234554 */ = 0x7f080efa;
    public static final int ic_brightness_full /* 2131234555 */ = 0x7f080efb;
    public static final int ic_brightness_high /* 2131234556 */ = 0x7f080efc;
    public static final int ic_brightness_low /* 2131234557 */ = 0x7f080efd;
    public static final int ic_brightness_medium /* 2131234558 */ = 0x7f080efe;
    public static final int ic_broadcast_code_eye /* 2131234559 */ = 0x7f080eff;
    public static final int ic_bt_le_audio /* 2131234560 */ = 0x7f080f00;
    public static final int ic_bt_le_audio_speakers /* 2131234561 */ = 0x7f080f01;
    public static final int ic_cake /* 2131234562 */ = 0x7f080f02;
    public static final int ic_call_answer /* 2131234563 */ = 0x7f080f03;
    public static final int ic_call_answer_low /* 2131234564 */ = 0x7f080f04;
    public static final int ic_call_answer_video /* 2131234565 */ = 0x7f080f05;
    public static final int ic_call_answer_video_low /* 2131234566 */ = 0x7f080f06;
    public static final int ic_call_decline /* 2131234567 */ = 0x7f080f07;
    public static final int ic_call_decline_low /* 2131234568 */ = 0x7f080f08;
    public static final int ic_camera /* 2131234569 */ = 0x7f080f09;
    public static final int ic_camera_alt_24dp /* 2131234570 */ = 0x7f080f0a;
    public static final int ic_carrier_wifi /* 2131234571 */ = 0x7f080f0b;
    public static final int ic_cast /* 2131234572 */ = 0x7f080f0c;
    public static final int ic_cast_connected /* 2131234573 */ = 0x7f080f0d;
    public static final int ic_cast_connected_fill /* 2131234574 */ = 0x7f080f0e;
    public static final int ic_cc_qs_airplane_off /* 2131234575 */ = 0x7f080f0f;
    public static final int ic_cc_qs_airplane_on /* 2131234576 */ = 0x7f080f10;
    public static final int ic_cc_qs_auto_brightness_off /* 2131234577 */ = 0x7f080f11;
    public static final int ic_cc_qs_auto_brightness_on /* 2131234578 */ = 0x7f080f12;
    public static final int ic_cc_qs_bg_active_auto_brightness /* 2131234579 */ = 0x7f080f13;
    public static final int ic_cc_qs_bg_active_battery_related /* 2131234580 */ = 0x7f080f14;
    public static final int ic_cc_qs_bg_active_normal /* 2131234581 */ = 0x7f080f15;
    public static final int ic_cc_qs_bg_inactive /* 2131234582 */ = 0x7f080f16;
    public static final int ic_cc_qs_bg_unavailable /* 2131234583 */ = 0x7f080f17;
    public static final int ic_cc_qs_bluetooth_off /* 2131234584 */ = 0x7f080f18;
    public static final int ic_cc_qs_bluetooth_on /* 2131234585 */ = 0x7f080f19;
    public static final int ic_cc_qs_cellular_off /* 2131234586 */ = 0x7f080f1a;
    public static final int ic_cc_qs_cellular_on /* 2131234587 */ = 0x7f080f1b;
    public static final int ic_cc_qs_drive_mode_off /* 2131234588 */ = 0x7f080f1c;
    public static final int ic_cc_qs_drive_mode_on /* 2131234589 */ = 0x7f080f1d;
    public static final int ic_cc_qs_flashlight_off /* 2131234590 */ = 0x7f080f1e;
    public static final int ic_cc_qs_flashlight_on /* 2131234591 */ = 0x7f080f1f;
    public static final int ic_cc_qs_gps_off /* 2131234592 */ = 0x7f080f20;
    public static final int ic_cc_qs_gps_on /* 2131234593 */ = 0x7f080f21;
    public static final int ic_cc_qs_hotspot_off /* 2131234594 */ = 0x7f080f22;
    public static final int ic_cc_qs_hotspot_on /* 2131234595 */ = 0x7f080f23;
    public static final int ic_cc_qs_location_off /* 2131234596 */ = 0x7f080f24;
    public static final int ic_cc_qs_location_on /* 2131234597 */ = 0x7f080f25;
    public static final int ic_cc_qs_mute_off /* 2131234598 */ = 0x7f080f26;
    public static final int ic_cc_qs_mute_on /* 2131234599 */ = 0x7f080f27;
    public static final int ic_cc_qs_nfc_off /* 2131234600 */ = 0x7f080f28;
    public static final int ic_cc_qs_nfc_on /* 2131234601 */ = 0x7f080f29;
    public static final int ic_cc_qs_night_mode_off /* 2131234602 */ = 0x7f080f2a;
    public static final int ic_cc_qs_night_mode_on /* 2131234603 */ = 0x7f080f2b;
    public static final int ic_cc_qs_paper_mode_off /* 2131234604 */ = 0x7f080f2c;
    public static final int ic_cc_qs_paper_mode_on /* 2131234605 */ = 0x7f080f2d;
    public static final int ic_cc_qs_power_save_off /* 2131234606 */ = 0x7f080f2e;
    public static final int ic_cc_qs_power_save_on /* 2131234607 */ = 0x7f080f2f;
    public static final int ic_cc_qs_quiet_off /* 2131234608 */ = 0x7f080f30;
    public static final int ic_cc_qs_quiet_on /* 2131234609 */ = 0x7f080f31;
    public static final int ic_cc_qs_rotation_lock_off /* 2131234610 */ = 0x7f080f32;
    public static final int ic_cc_qs_rotation_lock_on /* 2131234611 */ = 0x7f080f33;
    public static final int ic_cc_qs_screen_lock_off /* 2131234612 */ = 0x7f080f34;
    public static final int ic_cc_qs_screen_lock_on /* 2131234613 */ = 0x7f080f35;
    public static final int ic_cc_qs_screen_shot_off /* 2131234614 */ = 0x7f080f36;
    public static final int ic_cc_qs_screen_shot_on /* 2131234615 */ = 0x7f080f37;
    public static final int ic_cc_qs_settings /* 2131234616 */ = 0x7f080f38;
    public static final int ic_cc_qs_sync_off /* 2131234617 */ = 0x7f080f39;
    public static final int ic_cc_qs_sync_on /* 2131234618 */ = 0x7f080f3a;
    public static final int ic_cc_qs_vibrate_off /* 2131234619 */ = 0x7f080f3b;
    public static final int ic_cc_qs_vibrate_on /* 2131234620 */ = 0x7f080f3c;
    public static final int ic_cc_qs_wifi_off /* 2131234621 */ = 0x7f080f3d;
    public static final int ic_cc_qs_wifi_on /* 2131234622 */ = 0x7f080f3e;
    public static final int ic_celebration /* 2131234623 */ = 0x7f080f3f;
    public static final int ic_check_box /* 2131234624 */ = 0x7f080f40;
    public static final int ic_check_box_blue_24dp /* 2131234625 */ = 0x7f080f41;
    public static final int ic_check_box_outline_24dp /* 2131234626 */ = 0x7f080f42;
    public static final int ic_checked_checkbox /* 2131234627 */ = 0x7f080f43;
    public static final int ic_chevron_icon /* 2131234628 */ = 0x7f080f44;
    public static final int ic_circle_check_box /* 2131234629 */ = 0x7f080f45;
    public static final int ic_circular_unchecked /* 2131234630 */ = 0x7f080f46;
    public static final int ic_clock_black_24dp /* 2131234631 */ = 0x7f080f47;
    public static final int ic_clone_app_badge /* 2131234632 */ = 0x7f080f48;
    public static final int ic_clone_app_badge_themed /* 2131234633 */ = 0x7f080f49;
    public static final int ic_close /* 2131234634 */ = 0x7f080f4a;
    public static final int ic_close_white /* 2131234635 */ = 0x7f080f4b;
    public static final int ic_close_white_rounded /* 2131234636 */ = 0x7f080f4c;
    public static final int ic_contact_photo_bg /* 2131234637 */ = 0x7f080f4d;
    public static final int ic_contact_photo_fg /* 2131234638 */ = 0x7f080f4e;
    public static final int ic_contact_photo_mask /* 2131234639 */ = 0x7f080f4f;
    public static final int ic_content_paste /* 2131234640 */ = 0x7f080f50;
    public static final int ic_contrast_high /* 2131234641 */ = 0x7f080f51;
    public static final int ic_contrast_medium /* 2131234642 */ = 0x7f080f52;
    public static final int ic_contrast_standard /* 2131234643 */ = 0x7f080f53;
    public static final int ic_control_magnification_grey /* 2131234644 */ = 0x7f080f54;
    public static final int ic_conversation_icon /* 2131234645 */ = 0x7f080f55;
    public static final int ic_corp_badge_off /* 2131234646 */ = 0x7f080f56;
    public static final int ic_data_saver /* 2131234647 */ = 0x7f080f57;
    public static final int ic_data_saver_off /* 2131234648 */ = 0x7f080f58;
    public static final int ic_device_air_freshener /* 2131234649 */ = 0x7f080f59;
    public static final int ic_device_air_freshener_off /* 2131234650 */ = 0x7f080f5a;
    public static final int ic_device_air_freshener_on /* 2131234651 */ = 0x7f080f5b;
    public static final int ic_device_air_purifier /* 2131234652 */ = 0x7f080f5c;
    public static final int ic_device_air_purifier_off /* 2131234653 */ = 0x7f080f5d;
    public static final int ic_device_air_purifier_on /* 2131234654 */ = 0x7f080f5e;
    /**
     * In each device group the plain name comes first, followed by _off, _off_anim, _on and
     * _on_anim in that order. So the _on_anim id is the plain id plus 4 only in groups that have
     * both anim entries. For example, ic_device_blinds is 0x7f080f5f and ic_device_blinds_on_anim
     * is 0x7f080f63. Groups without anim entries, such as ic_device_cooking, have just three
     * consecutive ids.
     */
    public static final int ic_device_blinds /* 2131234655 */ = 0x7f080f5f;
    public static final int ic_device_blinds_off /* 2131234656 */ = 0x7f080f60;
    public static final int ic_device_blinds_off_anim /* 2131234657 */ = 0x7f080f61;
    public static final int ic_device_blinds_on /* 2131234658 */ = 0x7f080f62;
    public static final int ic_device_blinds_on_anim /* 2131234659 */ = 0x7f080f63;
    public static final int ic_device_camera /* 2131234660 */ = 0x7f080f64;
    public static final int ic_device_camera_off /* 2131234661 */ = 0x7f080f65;
    public static final int ic_device_camera_off_anim /* 2131234662 */ = 0x7f080f66;
    public static final int ic_device_camera_on /* 2131234663 */ = 0x7f080f67;
    public static final int ic_device_camera_on_anim /* 2131234664 */ = 0x7f080f68;
    public static final int ic_device_cooking /* 2131234665 */ = 0x7f080f69;
    public static final int ic_device_cooking_off /* 2131234666 */ = 0x7f080f6a;
    public static final int ic_device_cooking_on /* 2131234667 */ = 0x7f080f6b;
    public static final int ic_device_dishwasher /* 2131234668 */ = 0x7f080f6c;
    public static final int ic_device_dishwasher_off /* 2131234669 */ = 0x7f080f6d;
    public static final int ic_device_dishwasher_on /* 2131234670 */ = 0x7f080f6e;
    public static final int ic_device_display /* 2131234671 */ = 0x7f080f6f;
    public static final int ic_device_display_off /* 2131234672 */ = 0x7f080f70;
    public static final int ic_device_display_on /* 2131234673 */ = 0x7f080f71;
    public static final int ic_device_door /* 2131234674 */ = 0x7f080f72;
    public static final int ic_device_door_off /* 2131234675 */ = 0x7f080f73;
    public static final int ic_device_door_on /* 2131234676 */ = 0x7f080f74;
    public static final int ic_device_doorbell /* 2131234677 */ = 0x7f080f75;
    public static final int ic_device_doorbell_off /* 2131234678 */ = 0x7f080f76;
    public static final int ic_device_doorbell_on /* 2131234679 */ = 0x7f080f77;
    public static final int ic_device_drawer /* 2131234680 */ = 0x7f080f78;
    public static final int ic_device_drawer_off /* 2131234681 */ = 0x7f080f79;
    public static final int ic_device_drawer_on /* 2131234682 */ = 0x7f080f7a;
    public static final int ic_device_fan /* 2131234683 */ = 0x7f080f7b;
    public static final int ic_device_fan_off /* 2131234684 */ = 0x7f080f7c;
    public static final int ic_device_fan_off_anim /* 2131234685 */ = 0x7f080f7d;
    public static final int ic_device_fan_on /* 2131234686 */ = 0x7f080f7e;
    public static final int ic_device_fan_on_anim /* 2131234687 */ = 0x7f080f7f;
    public static final int ic_device_garage /* 2131234688 */ = 0x7f080f80;
    public static final int ic_device_garage_off /* 2131234689 */ = 0x7f080f81;
    public static final int ic_device_garage_off_anim /* 2131234690 */ = 0x7f080f82;
    public static final int ic_device_garage_on /* 2131234691 */ = 0x7f080f83;
    public static final int ic_device_garage_on_anim /* 2131234692 */ = 0x7f080f84;
    public static final int ic_device_gate /* 2131234693 */ = 0x7f080f85;
    public static final int ic_device_gate_off /* 2131234694 */ = 0x7f080f86;
    public static final int ic_device_gate_on /* 2131234695 */ = 0x7f080f87;
    public static final int ic_device_hood /* 2131234696 */ = 0x7f080f88;
    public static final int ic_device_hood_off /* 2131234697 */ = 0x7f080f89;
    public static final int ic_device_hood_on /* 2131234698 */ = 0x7f080f8a;
    public static final int ic_device_kettle /* 2131234699 */ = 0x7f080f8b;
    public static final int ic_device_kettle_off /* 2131234700 */ = 0x7f080f8c;
    public static final int ic_device_kettle_on /* 2131234701 */ = 0x7f080f8d;
    public static final int ic_device_light /* 2131234702 */ = 0x7f080f8e;
    public static final int ic_device_light_off /* 2131234703 */ = 0x7f080f8f;
    public static final int ic_device_light_off_anim /* 2131234704 */ = 0x7f080f90;
    public static final int ic_device_light_on /* 2131234705 */ = 0x7f080f91;
    public static final int ic_device_light_on_anim /* 2131234706 */ = 0x7f080f92;
    public static final int ic_device_lock /* 2131234707 */ = 0x7f080f93;
    public static final int ic_device_lock_off /* 2131234708 */ = 0x7f080f94;
    public static final int ic_device_lock_off_anim /* 2131234709 */ = 0x7f080f95;
    public static final int ic_device_lock_on /* 2131234710 */ = 0x7f080f96;
    public static final int ic_device_lock_on_anim /* 2131234711 */ = 0x7f080f97;
    public static final int ic_device_microwave /* 2131234712 */ = 0x7f080f98;
    public static final int ic_device_microwave_off /* 2131234713 */ = 0x7f080f99;
    public static final int ic_device_microwave_on /* 2131234714 */ = 0x7f080f9a;
    public static final int ic_device_mop /* 2131234715 */ = 0x7f080f9b;
    public static final int ic_device_mop_off /* 2131234716 */ = 0x7f080f9c;
    public static final int ic_device_mop_on /* 2131234717 */ = 0x7f080f9d;
    public static final int ic_device_multicooker /* 2131234718 */ = 0x7f080f9e;
    public static final int ic_device_multicooker_off /* 2131234719 */ = 0x7f080f9f;
    public static final int ic_device_multicooker_on /* 2131234720 */ = 0x7f080fa0;
    public static final int ic_device_outdoor_garden /* 2131234721 */ = 0x7f080fa1;
    public static final int ic_device_outdoor_garden_off /* 2131234722 */ = 0x7f080fa2;
    public static final int ic_device_outdoor_garden_on /* 2131234723 */ = 0x7f080fa3;
    public static final int ic_device_outlet /* 2131234724 */ = 0x7f080fa4;
    public static final int ic_device_outlet_off /* 2131234725 */ = 0x7f080fa5;
    public static final int ic_device_outlet_off_anim /* 2131234726 */ = 0x7f080fa6;
    public static final int ic_device_outlet_on /* 2131234727 */ = 0x7f080fa7;
    public static final int ic_device_outlet_on_anim /* 2131234728 */ = 0x7f080fa8;
    public static final int ic_device_pergola /* 2131234729 */ = 0x7f080fa9;
    public static final int ic_device_pergola_off /* 2131234730 */ = 0x7f080faa;
    public static final int ic_device_pergola_on /* 2131234731 */ = 0x7f080fab;
    public static final int ic_device_refrigerator /* 2131234732 */ = 0x7f080fac;
    public static final int ic_device_refrigerator_off /* 2131234733 */ = 0x7f080fad;
    public static final int ic_device_refrigerator_on /* 2131234734 */ = 0x7f080fae;
    public static final int ic_device_remote_control /* 2131234735 */ = 0x7f080faf;
    public static final int ic_device_remote_control_off /* 2131234736 */ = 0x7f080fb0;
    public static final int ic_device_remote_control_on /* 2131234737 */ = 0x7f080fb1;
    public static final int ic_device_security_system /* 2131234738 */ = 0x7f080fb2;
    public static final int ic_device_security_system_off /* 2131234739 */ = 0x7f080fb3;
    public static final int ic_device_security_system_off_anim /* 2131234740 */ = 0x7f080fb4;
    public static final int ic_device_security_system_on /* 2131234741 */ = 0x7f080fb5;
    public static final int ic_device_security_system_on_anim /* 2131234742 */ = 0x7f080fb6;
    public static final int ic_device_set_top /* 2131234743 */ = 0x7f080fb7;
    public static final int ic_device_set_top_off /* 2131234744 */ = 0x7f080fb8;
    public static final int ic_device_set_top_on /* 2131234745 */ = 0x7f080fb9;
    public static final int ic_device_sprinkler /* 2131234746 */ = 0x7f080fba;
    public static final int ic_device_sprinkler_off /* 2131234747 */ = 0x7f080fbb;
    public static final int ic_device_sprinkler_on /* 2131234748 */ = 0x7f080fbc;
    public static final int ic_device_styler /* 2131234749 */ = 0x7f080fbd;
    public static final int ic_device_styler_off /* 2131234750 */ = 0x7f080fbe;
    public static final int ic_device_styler_on /* 2131234751 */ = 0x7f080fbf;
    public static final int ic_device_switch /* 2131234752 */ = 0x7f080fc0;
    public static final int ic_device_switch_off /* 2131234753 */ = 0x7f080fc1;
    public static final int ic_device_switch_off_anim /* 2131234754 */ = 0x7f080fc2;
    public static final int ic_device_switch_on /* 2131234755 */ = 0x7f080fc3;
    public static final int ic_device_switch_on_anim /* 2131234756 */ = 0x7f080fc4;
    public static final int ic_device_thermostat /* 2131234757 */ = 0x7f080fc5;
    /**
     * The digit in _24 sorts before the letter o, so this entry falls between ic_device_thermostat
     * and its _off variant. As a result, the thermostat group spans six ids instead of five.
     */
    public static final int ic_device_thermostat_24 /* 2131234758 */ = 0x7f080fc6;
    public static final int ic_device_thermostat_off /* 2131234759 */ = 0x7f080fc7;
    public static final int ic_device_thermostat_off_anim /* 2131234760 */ = 0x7f080fc8;
    public static final int ic_device_thermostat_on /* 2131234761 */ = 0x7f080fc9;
    public static final int ic_device_thermostat_on_anim /* 2131234762 */ = 0x7f080fca;
    public static final int ic_device_tv /* 2131234763 */ = 0x7f080fcb;
    public static final int ic_device_tv_off /* 2131234764 */ = 0x7f080fcc;
    public static final int ic_device_tv_off_anim /* 2131234765 */ = 0x7f080fcd;
    public static final int ic_device_tv_on /* 2131234766 */ = 0x7f080fce;
    public static final int ic_device_tv_on_anim /* 2131234767 */ = 0x7f080fcf;
    public static final int ic_device_unknown /* 2131234768 */ = 0x7f080fd0;
    public static final int ic_device_unknown_off /* 2131234769 */ = 0x7f080fd1;
    public static final int ic_device_unknown_on /* 2131234770 */ = 0x7f080fd2;
    public static final int ic_device_vacuum /* 2131234771 */ = 0x7f080fd3;
    public static final int ic_device_vacuum_off /* 2131234772 */ = 0x7f080fd4;
    public static final int ic_device_vacuum_off_anim /* 2131234773 */ = 0x7f080fd5;
    public static final int ic_device_vacuum_on /* 2131234774 */ = 0x7f080fd6;
    public static final int ic_device_vacuum_on_anim /* 2131234775 */ = 0x7f080fd7;
    public static final int ic_device_valve /* 2131234776 */ = 0x7f080fd8;
    public static final int ic_device_valve_off /* 2131234777 */ = 0x7f080fd9;
    public static final int ic_device_valve_on /* 2131234778 */ = 0x7f080fda;
    public static final int ic_device_washer /* 2131234779 */ = 0x7f080fdb;
    public static final int ic_device_washer_off /* 2131234780 */ = 0x7f080fdc;
    public static final int ic_device_washer_on /* 2131234781 */ = 0x7f080fdd;
    public static final int ic_device_water /* 2131234782 */ = 0x7f080fde;
    public static final int ic_device_water_heater /* 2131234783 */ = 0x7f080fdf;
    public static final int ic_device_water_heater_off /* 2131234784 */ = 0x7f080fe0;
    public static final int ic_device_water_heater_on /* 2131234785 */ = 0x7f080fe1;
    public static final int ic_device_water_off /* 2131234786 */ = 0x7f080fe2;
    public static final int ic_device_water_on /* 2131234787 */ = 0x7f080fe3;
    public static final int ic_device_window /* 2131234788 */ = 0x7f080fe4;
    public static final int ic_device_window_off /* 2131234789 */ = 0x7f080fe5;
    public static final int ic_device_window_on /* 2131234790 */ = 0x7f080fe6;
    public static final int ic_dialog_close_dark /* 2131234791 */ = 0x7f080fe7;
    public static final int ic_dialog_close_light /* 2131234792 */ = 0x7f080fe8;
    public static final int ic_do_not_disturb /* 2131234793 */ = 0x7f080fe9;
    public static final int ic_doc_document /* 2131234794 */ = 0x7f080fea;
    public static final int ic_dock_device /* 2131234795 */ = 0x7f080feb;
    public static final int ic_docked_tablet /* 2131234796 */ = 0x7f080fec;
    public static final int ic_done_black_24dp /* 2131234797 */ = 0x7f080fed;
    public static final int ic_done_wht /* 2131234798 */ = 0x7f080fee;
    public static final int ic_e_mobiledata /* 2131234799 */ = 0x7f080fef;
    public static final int ic_earbuds_advanced /* 2131234800 */ = 0x7f080ff0;
    public static final int ic_emergency /* 2131234801 */ = 0x7f080ff1;
    public static final int ic_emergency_star /* 2131234802 */ = 0x7f080ff2;
    public static final int ic_error_outline /* 2131234803 */ = 0x7f080ff3;
    public static final int ic_esim_card /* 2131234804 */ = 0x7f080ff4;
    public static final int ic_fingerprint /* 2131234805 */ = 0x7f080ff5;
    public static final int ic_flashlight_off /* 2131234806 */ = 0x7f080ff6;
    public static final int ic_flashlight_on /* 2131234807 */ = 0x7f080ff7;
    public static final int ic_friction_lock_closed /* 2131234808 */ = 0x7f080ff8;
    public static final int ic_g_mobiledata /* 2131234809 */ = 0x7f080ff9;
    public static final int ic_gift /* 2131234810 */ = 0x7f080ffa;
    /**
     * The collapse frames use two-digit suffixes, so string order and frame order match. Frame n
     * is ic_group_collapse_00 plus n. For example, 0x7f080ffb + 15 = 0x7f08100a, which is
     * ic_group_collapse_15.
     */
    public static final int ic_group_collapse_00 /* 2131234811 */ = 0x7f080ffb;
    public static final int ic_group_collapse_01 /* 2131234812 */ = 0x7f080ffc;
    public static final int ic_group_collapse_02 /* 2131234813 */ = 0x7f080ffd;
    public static final int ic_group_collapse_03 /* 2131234814 */ = 0x7f080ffe;
    public static final int ic_group_collapse_04 /* 2131234815 */ = 0x7f080fff;
    /**
     * The entry index carries from 0x0fff to 0x1000 here. It is a full 16-bit field, so the type
     * byte stays 0x08. 0x7f080fff + 1 gives 0x7f081000, not a value in another type.
     */
    public static final int ic_group_collapse_05 /* 2131234816 */ = 0x7f081000;
    public static final int ic_group_collapse_06 /* 2131234817 */ = 0x7f081001;
    public static final int ic_group_collapse_07 /* 2131234818 */ = 0x7f081002;
    public static final int ic_group_collapse_08 /* 2131234819 */ = 0x7f081003;
    public static final int ic_group_collapse_09 /* 2131234820 */ = 0x7f081004;
    public static final int ic_group_collapse_10 /* 2131234821 */ = 0x7f081005;
    public static final int ic_group_collapse_11 /* 2131234822 */ = 0x7f081006;
    public static final int ic_group_collapse_12 /* 2131234823 */ = 0x7f081007;
    public static final int ic_group_collapse_13 /* 2131234824 */ = 0x7f081008;
    public static final int ic_group_collapse_14 /* 2131234825 */ = 0x7f081009;
    public static final int ic_group_collapse_15 /* 2131234826 */ = 0x7f08100a;
    /**
     * The expand frames directly follow the collapse frames. ic_group_expand_00 (0x7f08100b) is
     * ic_group_collapse_15 plus 1, and ic_group_expand_15 is 0x7f08101a. Any new name that sorts
     * between these two groups would split that run.
     */
    public static final int ic_group_expand_00 /* 2131234827 */ = 0x7f08100b;
    public static final int ic_group_expand_01 /* 2131234828 */ = 0x7f08100c;
    public static final int ic_group_expand_02 /* 2131234829 */ = 0x7f08100d;
    public static final int ic_group_expand_03 /* 2131234830 */ = 0x7f08100e;
    public static final int ic_group_expand_04 /* 2131234831 */ = 0x7f08100f;
    public static final int ic_group_expand_05 /* 2131234832 */ = 0x7f081010;
    public static final int ic_group_expand_06 /* 2131234833 */ = 0x7f081011;
    public static final int ic_group_expand_07 /* 2131234834 */ = 0x7f081012;
    public static final int ic_group_expand_08 /* 2131234835 */ = 0x7f081013;
    public static final int ic_group_expand_09 /* 2131234836 */ = 0x7f081014;
    public static final int ic_group_expand_10 /* 2131234837 */ = 0x7f081015;
    public static final int ic_group_expand_11 /* 2131234838 */ = 0x7f081016;
    public static final int ic_group_expand_12 /* 2131234839 */ = 0x7f081017;
    public static final int ic_group_expand_13 /* 2131234840 */ = 0x7f081018;
    public static final int ic_group_expand_14 /* 2131234841 */ = 0x7f081019;
    public static final int ic_group_expand_15 /* 2131234842 */ = 0x7f08101a;
    /**
     * The entry after the expand frames is one past ic_group_expand_15. Both 16-frame runs
     * together take the 32 ids from 0x7f080ffb through 0x7f08101a.
     */
    public static final int ic_h_mobiledata /* 2131234843 */ = 0x7f08101b;
    public static final int ic_h_plus_mobiledata /* 2131234844 */ = 0x7f08101c;
    public static final int ic_headphone /* 2131234845 */ = 0x7f08101d;
    public static final int ic_headset /* 2131234846 */ = 0x7f08101e;
    public static final int ic_headset_mic /* 2131234847 */ = 0x7f08101f;
    public static final int ic_help /* 2131234848 */ = 0x7f081020;
    public static final int ic_help_actionbar /* 2131234849 */ = 0x7f081021;
    public static final int ic_hotspot /* 2131234850 */ = 0x7f081022;
    /**
     * This is the highest id shown here. The next drawable name in sort order would receive
     * 0x7f081024.
     */
    public static final int ic_ime_switcher_default /* 2131234851 */ = 0x7f081023;
}
