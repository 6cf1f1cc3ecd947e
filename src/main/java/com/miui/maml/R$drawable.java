/*
 * Declares one public static final int per drawable name, with no methods, fields of other types
 * or mutable state, so nothing has to be called in any order and the class only serves as a lookup
 * table of named identifiers. Each value shown is an integer whose upper sixteen bits are 0x7f08,
 * and names mostly appear in ascending string order with values rising by one from entry to entry.
 * Three literal styles are mixed: plain hex, hex with a trailing decimal comment, and plain
 * decimal.
 */
package com.miui.maml;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * constructor, but every member is static and an instance would carry nothing. Because each field
 * is a static final int set from a constant expression, the compiler inlines its value into any
 * class that reads it. A changed value therefore reaches callers only when they are recompiled.
 */
public final class R$drawable {
  /**
   * Within a run, a value is the value of the name sorted just before it plus one. Here
   * abc_ab_share_pack_mtrl_alpha is 0x7f080a7b and the next name gets 0x7f080a7c. Inserting or
   * renaming an entry by hand without renumbering what follows would break that pattern.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080a7b;
  public static final int abc_action_bar_item_background_material=0x7f080a7c;
  public static final int abc_btn_borderless_material=0x7f080a7d;
  public static final int abc_btn_check_material=0x7f080a7e;
  public static final int abc_btn_check_material_anim=0x7f080a7f;
  /**
   * The _000 and _015 suffixes sort as strings, and their values are adjacent: 0x7f080a80, then
   * 0x7f080a81.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f080a80;
  public static final int abc_btn_check_to_on_mtrl_015=0x7f080a81;
  public static final int abc_btn_colored_material=0x7f080a82;
  public static final int abc_btn_default_mtrl_shape=0x7f080a83;
  public static final int abc_btn_radio_material=0x7f080a84;
  public static final int abc_btn_radio_material_anim=0x7f080a85;
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080a86;
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080a87;
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080a88;
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080a89;
  public static final int abc_cab_background_internal_bg=0x7f080a8a;
  public static final int abc_cab_background_top_material=0x7f080a8b;
  public static final int abc_cab_background_top_mtrl_alpha=0x7f080a8c;
  public static final int abc_control_background_material=0x7f080a8d;
  public static final int abc_dialog_material_background=0x7f080a8e;
  public static final int abc_edit_text_material=0x7f080a8f;
  public static final int abc_ic_ab_back_material=0x7f080a90;
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080a91;
  public static final int abc_ic_arrow_forward=0x7f080a92;
  public static final int abc_ic_clear_material=0x7f080a93;
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080a94;
  public static final int abc_ic_go_search_api_material=0x7f080a95;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080a96;
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080a97;
  public static final int abc_ic_menu_overflow_material=0x7f080a98;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080a99;
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080a9a;
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080a9b;
  public static final int abc_ic_permission=0x7f080a9c;
  public static final int abc_ic_search_api_material=0x7f080a9d;
  public static final int abc_ic_slice_send=0x7f080a9e;
  public static final int abc_ic_voice_search_api_material=0x7f080a9f;
  public static final int abc_item_background_holo_dark=0x7f080aa0;
  public static final int abc_item_background_holo_light=0x7f080aa1;
  public static final int abc_list_divider_material=0x7f080aa2;
  public static final int abc_list_divider_mtrl_alpha=0x7f080aa3;
  public static final int abc_list_focused_holo=0x7f080aa4;
  public static final int abc_list_longpressed_holo=0x7f080aa5;
  public static final int abc_list_pressed_holo_dark=0x7f080aa6;
  public static final int abc_list_pressed_holo_light=0x7f080aa7;
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080aa8;
  public static final int abc_list_selector_background_transition_holo_light=0x7f080aa9;
  public static final int abc_list_selector_disabled_holo_dark=0x7f080aaa;
  public static final int abc_list_selector_disabled_holo_light=0x7f080aab;
  public static final int abc_list_selector_holo_dark=0x7f080aac;
  public static final int abc_list_selector_holo_light=0x7f080aad;
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080aae;
  public static final int abc_popup_background_mtrl_mult=0x7f080aaf;
  public static final int abc_ratingbar_indicator_material=0x7f080ab0;
  public static final int abc_ratingbar_material=0x7f080ab1;
  public static final int abc_ratingbar_small_material=0x7f080ab2;
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080ab3;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080ab4;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080ab5;
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080ab6;
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080ab7;
  public static final int abc_seekbar_thumb_material=0x7f080ab8;
  public static final int abc_seekbar_tick_mark_material=0x7f080ab9;
  public static final int abc_seekbar_track_material=0x7f080aba;
  public static final int abc_slice_gradient=0x7f080abb;
  public static final int abc_slice_remote_input_bg=0x7f080abc;
  public static final int abc_slice_ripple_drawable=0x7f080abd;
  public static final int abc_slice_see_more_bg=0x7f080abe;
  public static final int abc_spinner_mtrl_am_alpha=0x7f080abf;
  public static final int abc_spinner_textfield_background_material=0x7f080ac0;
  public static final int abc_star_black_48dp=0x7f080ac1;
  public static final int abc_star_half_black_48dp=0x7f080ac2;
  public static final int abc_switch_thumb_material=0x7f080ac3;
  public static final int abc_switch_track_mtrl_alpha=0x7f080ac4;
  public static final int abc_tab_indicator_material=0x7f080ac5;
  public static final int abc_tab_indicator_mtrl_alpha=0x7f080ac6;
  public static final int abc_text_cursor_material=0x7f080ac7;
  public static final int abc_text_select_handle_left_mtrl=0x7f080ac8;
  public static final int abc_text_select_handle_middle_mtrl=0x7f080ac9;
  public static final int abc_text_select_handle_right_mtrl=0x7f080aca;
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080acb;
  public static final int abc_textfield_default_mtrl_alpha=0x7f080acc;
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080acd;
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080ace;
  public static final int abc_textfield_search_material=0x7f080acf;
  public static final int abc_vector_test=0x7f080ad0;
  public static final int accessibility_floating_menu_background=0x7f080ad1;
  public static final int accessibility_floating_message_background=0x7f080ad2;
  public static final int accessibility_floating_tooltip_background=0x7f080ad3;
  public static final int accessibility_magnification_setting_view_bg=0x7f080ad4;
  public static final int accessibility_magnification_setting_view_image_btn_bg=0x7f080ad5;
  public static final int accessibility_magnification_setting_view_image_btn_layout_bg=0x7f080ad6;
  public static final int accessibility_magnifier_btn_bg=0x7f080ad7;
  public static final int accessibility_window_magnification_background=0x7f080ad8;
  public static final int accessibility_window_magnification_background_change=0x7f080ad9;
  public static final int accessibility_window_magnification_button_done_bg=0x7f080ada;
  public static final int accessibility_window_magnification_drag_corner_background=0x7f080adb;
  public static final int accessibility_window_magnification_drag_handle_background=0x7f080adc;
  public static final int accessibility_window_magnification_drag_handle_background_change=0x7f080add;
  public static final int action_chip_background=0x7f080ade;
  public static final int action_chip_container_background=0x7f080adf;
  public static final int adaptive_icon_drawable_wrapper=0x7f080ae0;
  public static final int add_a_photo_circled=0x7f080ae1;
  public static final int analog_frame=0x7f080ae2;
  public static final int analog_hour_hand=0x7f080ae3;
  public static final int analog_minute_hand=0x7f080ae4;
  public static final int analog_thumbnail=0x7f080ae5;
  /**
   * A field named android is a legal Java identifier because android is not a reserved word. It is
   * used here as a plain constant name like any other.
   */
  public static final int android=0x7f080ae6;
  public static final int android14_patch_adaptive=0x7f080ae7;
  public static final int android14_patch_adaptive_background=0x7f080ae8;
  public static final int android14_patch_adaptive_foreground=0x7f080ae9;
  public static final int android14_patch_monochrome=0x7f080aea;
  public static final int android_12=0x7f080aeb;
  public static final int android_13=0x7f080aec;
  public static final int android_13_mono=0x7f080aed;
  public static final int app_note=0x7f080aee;
  public static final int auth_dialog_enterprise=0x7f080aef;
  public static final int auth_dialog_lock=0x7f080af0;
  public static final int availability_dot_10dp=0x7f080af1;
  public static final int avatar_choose_photo_circled=0x7f080af2;
  public static final int avatar_selector=0x7f080af3;
  public static final int avatar_take_photo_circled=0x7f080af4;
  public static final int avd_hide_password=0x7f080af5;
  /**
   * Each rhombus letter group stores digits 0 to 9 in consecutive values, so a digit d of group a
   * is 0x7f080af6 + d. For example, a_5 is 0x7f080af6 + 5 = 0x7f080afb. Single-digit suffixes keep
   * string order and numeric order the same within a group.
   */
  public static final int avd_rhombus_a_0=0x7f080af6;
  public static final int avd_rhombus_a_1=0x7f080af7;
  public static final int avd_rhombus_a_2=0x7f080af8;
  public static final int avd_rhombus_a_3=0x7f080af9;
  public static final int avd_rhombus_a_4=0x7f080afa;
  public static final int avd_rhombus_a_5=0x7f080afb;
  public static final int avd_rhombus_a_6=0x7f080afc;
  public static final int avd_rhombus_a_7=0x7f080afd;
  public static final int avd_rhombus_a_8=0x7f080afe;
  public static final int avd_rhombus_a_9=0x7f080aff;
  public static final int avd_rhombus_b_0=0x7f080b00;
  public static final int avd_rhombus_b_1=0x7f080b01;
  public static final int avd_rhombus_b_2=0x7f080b02;
  public static final int avd_rhombus_b_3=0x7f080b03;
  public static final int avd_rhombus_b_4=0x7f080b04;
  public static final int avd_rhombus_b_5=0x7f080b05;
  public static final int avd_rhombus_b_6=0x7f080b06;
  public static final int avd_rhombus_b_7=0x7f080b07;
  public static final int avd_rhombus_b_8=0x7f080b08;
  public static final int avd_rhombus_b_9=0x7f080b09;
  /**
   * b_colon sorts after b_9 because the letter c follows the digit 9 in character order, which
   * gives it the value right after b_9, 0x7f080b0a.
   */
  public static final int avd_rhombus_b_colon=0x7f080b0a;
  /**
   * Group c starts at 0x7f080b0b, one past b_colon, so an offset computed from group b's base
   * would land in group c after eleven steps, not ten.
   */
  public static final int avd_rhombus_c_0=0x7f080b0b;
  public static final int avd_rhombus_c_1=0x7f080b0c;
  public static final int avd_rhombus_c_2=0x7f080b0d;
  public static final int avd_rhombus_c_3=0x7f080b0e;
  public static final int avd_rhombus_c_4=0x7f080b0f;
  public static final int avd_rhombus_c_5=0x7f080b10;
  public static final int avd_rhombus_c_6=0x7f080b11;
  public static final int avd_rhombus_c_7=0x7f080b12;
  public static final int avd_rhombus_c_8=0x7f080b13;
  public static final int avd_rhombus_c_9=0x7f080b14;
  public static final int avd_rhombus_d_0=0x7f080b15;
  public static final int avd_rhombus_d_1=0x7f080b16;
  public static final int avd_rhombus_d_2=0x7f080b17;
  public static final int avd_rhombus_d_3=0x7f080b18;
  public static final int avd_rhombus_d_4=0x7f080b19;
  public static final int avd_rhombus_d_5=0x7f080b1a;
  public static final int avd_rhombus_d_6=0x7f080b1b;
  public static final int avd_rhombus_d_7=0x7f080b1c;
  public static final int avd_rhombus_d_8=0x7f080b1d;
  public static final int avd_rhombus_d_9=0x7f080b1e;
  public static final int avd_rhombus_g_0=0x7f080b1f;
  public static final int avd_rhombus_g_1=0x7f080b20;
  public static final int avd_rhombus_g_2=0x7f080b21;
  public static final int avd_rhombus_g_3=0x7f080b22;
  public static final int avd_rhombus_g_4=0x7f080b23;
  public static final int avd_rhombus_g_5=0x7f080b24;
  public static final int avd_rhombus_g_6=0x7f080b25;
  public static final int avd_rhombus_g_7=0x7f080b26;
  public static final int avd_rhombus_g_8=0x7f080b27;
  public static final int avd_rhombus_g_9=0x7f080b28;
  public static final int avd_show_password=0x7f080b29;
  /**
   * The frame entries _0 to _5 occupy 0x7f080b2a to 0x7f080b2f, and the stroke entries continue at
   * 0x7f080b30. So stroke_n equals frame_n + 6; for example, stroke_5 is 0x7f080b2f + 6 =
   * 0x7f080b35.
   */
  public static final int avd_smart_frame_0=0x7f080b2a;
  public static final int avd_smart_frame_1=0x7f080b2b;
  public static final int avd_smart_frame_2=0x7f080b2c;
  public static final int avd_smart_frame_3=0x7f080b2d;
  public static final int avd_smart_frame_4=0x7f080b2e;
  public static final int avd_smart_frame_5=0x7f080b2f;
  public static final int avd_smart_frame_stroke_0=0x7f080b30;
  public static final int avd_smart_frame_stroke_1=0x7f080b31;
  public static final int avd_smart_frame_stroke_2=0x7f080b32;
  public static final int avd_smart_frame_stroke_3=0x7f080b33;
  public static final int avd_smart_frame_stroke_4=0x7f080b34;
  public static final int avd_smart_frame_stroke_5=0x7f080b35;
  /**
   * The battery_meter names fan out by suffix (_dark, _tint, _digit and combinations of them), and
   * the variants of one image are not spaced a fixed distance apart. Each variant should be looked
   * up by its own name, not by adding an offset to a base entry.
   */
  public static final int back_unimportant=0x7f080b36;
  public static final int battery_indicator=0x7f080b37;
  public static final int battery_meter=0x7f080b38;
  public static final int battery_meter_bg=0x7f080b39;
  public static final int battery_meter_bg_charge=0x7f080b3a;
  public static final int battery_meter_bg_charge_dark=0x7f080b3b;
  public static final int battery_meter_bg_charge_tint=0x7f080b3c;
  public static final int battery_meter_bg_dark=0x7f080b3d;
  public static final int battery_meter_bg_performance=0x7f080b3e;
  public static final int battery_meter_bg_performance_charge=0x7f080b3f;
  public static final int battery_meter_bg_performance_charge_dark=0x7f080b40;
  public static final int battery_meter_bg_performance_charge_tint=0x7f080b41;
  public static final int battery_meter_bg_performance_dark=0x7f080b42;
  public static final int battery_meter_bg_performance_quick_charge=0x7f080b43;
  public static final int battery_meter_bg_performance_quick_charge_dark=0x7f080b44;
  public static final int battery_meter_bg_performance_quick_charge_tint=0x7f080b45;
  public static final int battery_meter_bg_performance_tint=0x7f080b46;
  public static final int battery_meter_bg_quick_charge=0x7f080b47;
  public static final int battery_meter_bg_quick_charge_dark=0x7f080b48;
  public static final int battery_meter_bg_quick_charge_tint=0x7f080b49;
  public static final int battery_meter_bg_tint=0x7f080b4a;
  public static final int battery_meter_charging=0x7f080b4b;
  public static final int battery_meter_charging_dark=0x7f080b4c;
  public static final int battery_meter_charging_mask=0x7f080b4d;
  public static final int battery_meter_charging_tint=0x7f080b4e;
  public static final int battery_meter_progress_charging=0x7f080b4f;
  public static final int battery_meter_progress_charging_dark=0x7f080b50;
  public static final int battery_meter_progress_charging_digit=0x7f080b51;
  public static final int battery_meter_progress_charging_digit_dark=0x7f080b52;
  public static final int battery_meter_progress_charging_tint=0x7f080b53;
  public static final int battery_meter_progress_low=0x7f080b54;
  public static final int battery_meter_progress_low_dark=0x7f080b55;
  public static final int battery_meter_progress_low_digit=0x7f080b56;
  public static final int battery_meter_progress_low_digit_dark=0x7f080b57;
  public static final int battery_meter_progress_mask=0x7f080b58;
  public static final int battery_meter_progress_normal=0x7f080b59;
  public static final int battery_meter_progress_normal_dark=0x7f080b5a;
  public static final int battery_meter_progress_normal_digit=0x7f080b5b;
  public static final int battery_meter_progress_normal_digit_dark=0x7f080b5c;
  public static final int battery_meter_progress_performance=0x7f080b5d;
  public static final int battery_meter_progress_performance_charging=0x7f080b5e;
  public static final int battery_meter_progress_performance_charging_dark=0x7f080b5f;
  public static final int battery_meter_progress_performance_charging_digit=0x7f080b60;
  public static final int battery_meter_progress_performance_charging_digit_dark=0x7f080b61;
  public static final int battery_meter_progress_performance_charging_tint=0x7f080b62;
  public static final int battery_meter_progress_performance_dark=0x7f080b63;
  public static final int battery_meter_progress_performance_digit=0x7f080b64;
  public static final int battery_meter_progress_performance_digit_dark=0x7f080b65;
  public static final int battery_meter_progress_performance_quick_charging=0x7f080b66;
  public static final int battery_meter_progress_performance_quick_charging_dark=0x7f080b67;
  public static final int battery_meter_progress_performance_quick_charging_digit=0x7f080b68;
  public static final int battery_meter_progress_performance_quick_charging_digit_dark=0x7f080b69;
  public static final int battery_meter_progress_performance_quick_charging_tint=0x7f080b6a;
  public static final int battery_meter_progress_performance_tint=0x7f080b6b;
  public static final int battery_meter_progress_power_save=0x7f080b6c;
  public static final int battery_meter_progress_power_save_dark=0x7f080b6d;
  public static final int battery_meter_progress_power_save_digit=0x7f080b6e;
  public static final int battery_meter_progress_power_save_digit_dark=0x7f080b6f;
  public static final int battery_meter_progress_quick_charging=0x7f080b70;
  public static final int battery_meter_progress_quick_charging_dark=0x7f080b71;
  public static final int battery_meter_progress_quick_charging_digit=0x7f080b72;
  public static final int battery_meter_progress_quick_charging_digit_dark=0x7f080b73;
  public static final int battery_meter_progress_quick_charging_tint=0x7f080b74;
  public static final int battery_meter_progress_tint=0x7f080b75;
  public static final int battery_meter_quick_charging=0x7f080b76;
  public static final int battery_meter_quick_charging_dark=0x7f080b77;
  public static final int battery_meter_quick_charging_mask=0x7f080b78;
  public static final int battery_meter_quick_charging_tint=0x7f080b79;
  public static final int bg_avatar_selected=0x7f080b7a;
  public static final int bg_smartspace_media_item=0x7f080b7b;
  public static final int ble_unlock_statusbar_icon_unverified=0x7f080b7c;
  public static final int ble_unlock_statusbar_icon_unverified_dark=0x7f080b7d;
  public static final int ble_unlock_statusbar_icon_verified_far=0x7f080b7e;
  public static final int ble_unlock_statusbar_icon_verified_far_dark=0x7f080b7f;
  public static final int ble_unlock_statusbar_icon_verified_near=0x7f080b80;
  public static final int ble_unlock_statusbar_icon_verified_near_dark=0x7f080b81;
  public static final int bottom_sheet_background=0x7f080b82;
  public static final int bottom_sheet_background_with_blur=0x7f080b83;
  public static final int bottom_sheet_button_background=0x7f080b84;
  public static final int bouncer_user_switcher_header_bg=0x7f080b85;
  public static final int bouncer_user_switcher_item_selected_bg=0x7f080b86;
  public static final int bouncer_user_switcher_popup_bg=0x7f080b87;
  public static final int brightness_mirror_background=0x7f080b88;
  public static final int brightness_progress_drawable=0x7f080b89;
  public static final int brightness_progress_full_drawable=0x7f080b8a;
  public static final int brightness_toggle_bg=0x7f080b8b;
  public static final int brightness_toggle_progress=0x7f080b8c;
  public static final int brightness_toggle_progress_bg=0x7f080b8d;
  public static final int brightness_toggle_secondary_progress_bg=0x7f080b8e;
  public static final int brightness_toggle_thumb=0x7f080b8f;
  public static final int broadcast_dialog_btn_bg=0x7f080b90;
  public static final int broadsize_finger_guide_image=0x7f080b91;
  public static final int browser_icon=0x7f080b92;
  public static final int btn_borderless_rect=0x7f080b93;
  public static final int btn_checkbox_checked_mtrl=0x7f080b94;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080b95;
  public static final int btn_checkbox_unchecked_mtrl=0x7f080b96;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080b97;
  public static final int btn_clear_all=0x7f080b98;
  public static final int btn_radio_off_mtrl=0x7f080b99;
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080b9a;
  public static final int btn_radio_on_mtrl=0x7f080b9b;
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080b9c;
  public static final int btn_text_color_next=0x7f080b9d;
  public static final int btn_text_color_normal=0x7f080b9e;
  public static final int bubble_hour_hand=0x7f080b9f;
  public static final int bubble_ic_create_bubble=0x7f080ba0;
  public static final int bubble_ic_empty_overflow_dark=0x7f080ba1;
  public static final int bubble_ic_empty_overflow_light=0x7f080ba2;
  public static final int bubble_ic_overflow_button=0x7f080ba3;
  public static final int bubble_ic_stop_bubble=0x7f080ba4;
  public static final int bubble_manage_btn_bg=0x7f080ba5;
  public static final int bubble_manage_menu_bg=0x7f080ba6;
  public static final int bubble_manage_menu_row=0x7f080ba7;
  public static final int bubble_manage_user_education_bg=0x7f080ba8;
  public static final int bubble_minute_hand=0x7f080ba9;
  public static final int bubble_stack_user_education_bg=0x7f080baa;
  public static final int bubble_stack_user_education_bg_rtl=0x7f080bab;
  public static final int bubble_thumbnail=0x7f080bac;
  /**
   * cactus1 to cactus3 are consecutive, 0x7f080bad to 0x7f080baf.
   */
  public static final int cactus1=0x7f080bad;
  public static final int cactus2=0x7f080bae;
  public static final int cactus3=0x7f080baf;
  public static final int calculator_icon=0x7f080bb0;
  public static final int calendar_icon=0x7f080bb1;
  public static final int camera_compat_dismiss_button=0x7f080bb2;
  public static final int camera_compat_dismiss_ripple=0x7f080bb3;
  public static final int camera_compat_treatment_applied_button=0x7f080bb4;
  public static final int camera_compat_treatment_applied_ripple=0x7f080bb5;
  public static final int camera_compat_treatment_suggested_button=0x7f080bb6;
  public static final int camera_compat_treatment_suggested_ripple=0x7f080bb7;
  public static final int camera_icon=0x7f080bb8;
  public static final int camera_preview=0x7f080bb9;
  public static final int caption_button_pressshape=0x7f080bba;
  public static final int caption_button_selectedshape=0x7f080bbb;
  public static final int caption_close=0x7f080bbc;
  public static final int caption_decor_title=0x7f080bbd;
  public static final int caption_handle_bg=0x7f080bbe;
  public static final int caption_newwindow=0x7f080bbf;
  public static final int caption_normal_freeform=0x7f080bc0;
  public static final int caption_normal_fullscreen=0x7f080bc1;
  public static final int caption_normal_splitbottom=0x7f080bc2;
  public static final int caption_normal_splitleft=0x7f080bc3;
  public static final int caption_normal_splitright=0x7f080bc4;
  public static final int caption_normal_splittop=0x7f080bc5;
  public static final int caption_press_normal=0x7f080bc6;
  public static final int caption_selected_freeform=0x7f080bc7;
  public static final int caption_selected_fullscreen=0x7f080bc8;
  public static final int caption_selected_splitbottom=0x7f080bc9;
  public static final int caption_selected_splitleft=0x7f080bca;
  public static final int caption_selected_splitright=0x7f080bcb;
  public static final int caption_selected_splittop=0x7f080bcc;
  public static final int caption_selector_freeform=0x7f080bcd;

    /**
     * The indentation changes here, but the members remain fields of the same class; the value
     * 0x7f080bce follows caption_selector_freeform's 0x7f080bcd directly.
     */
    public static final int caption_selector_fullscreen=0x7f080bce;
    public static final int caption_selector_press=0x7f080bcf;
    public static final int caption_selector_press_selected=0x7f080bd0;
    public static final int caption_selector_splitbottom=0x7f080bd1;
    public static final int caption_selector_splitleft=0x7f080bd2;
    public static final int caption_selector_splitright=0x7f080bd3;
    public static final int caption_selector_splittop=0x7f080bd4;
    public static final int caption_unenable_freeform=0x7f080bd5;
    public static final int caption_unenable_splitbottom=0x7f080bd6;
    public static final int caption_unenable_splitleft=0x7f080bd7;
    public static final int caption_unenable_splitright=0x7f080bd8;
    public static final int caption_unenable_splittop=0x7f080bd9;
    public static final int car_stat_sys_data_bluetooth_indicator=0x7f080bda;
    public static final int cc_header_background=0x7f080bdb;
    public static final int charge_animation_bottom_light_icon=0x7f080bdc;
    public static final int charge_animation_car_mode_icon=0x7f080bdd;
    public static final int charge_animation_charge_icon=0x7f080bde;
    public static final int charge_animation_fire_light_icon=0x7f080bdf;
    public static final int charge_animation_particle_circle_icon=0x7f080be0;
    public static final int charge_animation_rapid_charge_icon=0x7f080be1;
    public static final int charge_animation_strong_super_rapid_charge_icon=0x7f080be2;
    public static final int charge_animation_super_rapid_charge_icon=0x7f080be3;
    public static final int charge_animation_turbo_icon=0x7f080be4;
    public static final int charge_animation_turbo_tail_icon=0x7f080be5;
    public static final int charge_animation_wired_rotate_circle_icon=0x7f080be6;
    public static final int chipbar_background=0x7f080be7;
    public static final int chipbar_end_button_background=0x7f080be8;
    public static final int circular_background=0x7f080be9;
    public static final int classic_placeholder_icon=0x7f080bea;
    public static final int classic_placeholder_text=0x7f080beb;
    public static final int classic_placeholder_text_large=0x7f080bec;
    public static final int clickable_toast_frame=0x7f080bed;
    public static final int clickalbe_toast_frame=0x7f080bee;
    public static final int clipboard_empty=0x7f080bef;
    public static final int clipboard_full=0x7f080bf0;
    public static final int clipboard_minimized_background=0x7f080bf1;
    public static final int clock_default_thumbnail=0x7f080bf2;
    public static final int cloud=0x7f080bf3;
    public static final int cloud_off=0x7f080bf4;
    public static final int compat_hint_bubble=0x7f080bf5;
    public static final int compat_hint_point=0x7f080bf6;
    public static final int confirm_pinnumber_button=0x7f080bf7;
    public static final int contacts_icon=0x7f080bf8;
    public static final int contrast_dialog_button_background=0x7f080bf9;
    public static final int control_background=0x7f080bfa;
    public static final int control_background_ripple=0x7f080bfb;
    public static final int control_center_detail_item_selectable_background=0x7f080bfc;
    public static final int control_center_detail_item_selectable_background_n=0x7f080bfd;
    public static final int control_center_detail_item_selectable_background_s=0x7f080bfe;
    public static final int control_center_detail_item_unselectable_background=0x7f080bff;
    public static final int control_center_detail_scrollbar=0x7f080c00;
    public static final int control_layer=0x7f080c01;
    public static final int control_no_favorites_background=0x7f080c02;
    public static final int control_spinner_background=0x7f080c03;
    public static final int controls_icon=0x7f080c04;
    public static final int controls_list_divider=0x7f080c05;
    public static final int controls_list_divider_inset=0x7f080c06;
    public static final int controls_panel_background=0x7f080c07;
    public static final int controls_popup_bg=0x7f080c08;
    public static final int controls_popup_item_background=0x7f080c09;
    public static final int dark_drop_down_mark=0x7f080c0a;
    public static final int decor_back_button_dark=0x7f080c0b;
    public static final int decor_close_button_dark=0x7f080c0c;
    public static final int decor_handle_dark=0x7f080c0d;
    public static final int decor_maximize_button_dark=0x7f080c0e;
    public static final int decor_minimize_button_dark=0x7f080c0f;
    public static final int default_thumbnail=0x7f080c10;
    public static final int depth_light_shadow_2=0x7f080c11;
    public static final int depth_light_shadow_3=0x7f080c12;
    public static final int depth_light_shadow_4=0x7f080c13;
    public static final int depth_light_shadow_5=0x7f080c14;
    public static final int depth_light_shadow_6=0x7f080c15;
    public static final int design_fab_background=0x7f080c16;
    public static final int design_ic_visibility=0x7f080c17;
    public static final int design_ic_visibility_off=0x7f080c18;
    public static final int design_password_eye=0x7f080c19;
    public static final int design_snackbar_background=0x7f080c1a;
    public static final int deskclock_icon=0x7f080c1b;
    public static final int desktop_mode_decor_menu_background=0x7f080c1c;
    public static final int desktop_mode_decor_title=0x7f080c1d;
    public static final int desktop_mode_ic_handle_menu_close=0x7f080c1e;
    public static final int desktop_mode_ic_handle_menu_desktop=0x7f080c1f;
    public static final int desktop_mode_ic_handle_menu_floating=0x7f080c20;
    public static final int desktop_mode_ic_handle_menu_fullscreen=0x7f080c21;
    public static final int desktop_mode_ic_handle_menu_screenshot=0x7f080c22;
    public static final int desktop_mode_ic_handle_menu_select=0x7f080c23;
    public static final int desktop_mode_ic_handle_menu_splitscreen=0x7f080c24;
    public static final int desktop_mode_resize_veil_background=0x7f080c25;
    public static final int desktop_windowing_transition_background=0x7f080c26;
    /**
     * The dessert names run in string order, not in any other order the names might suggest, each
     * one higher than the last by one.
     */
    public static final int dessert_android=0x7f080c27;
    public static final int dessert_cupcake=0x7f080c28;
    public static final int dessert_dandroid=0x7f080c29;
    public static final int dessert_donut=0x7f080c2a;
    public static final int dessert_donutburger=0x7f080c2b;
    public static final int dessert_eclair=0x7f080c2c;
    public static final int dessert_flan=0x7f080c2d;
    public static final int dessert_froyo=0x7f080c2e;
    public static final int dessert_gingerbread=0x7f080c2f;
    public static final int dessert_honeycomb=0x7f080c30;
    public static final int dessert_ics=0x7f080c31;
    public static final int dessert_jandycane=0x7f080c32;
    public static final int dessert_jellybean=0x7f080c33;
    public static final int dessert_keylimepie=0x7f080c34;
    public static final int dessert_kitkat=0x7f080c35;
    public static final int dessert_petitfour=0x7f080c36;
    public static final int dessert_zombiegingerbread=0x7f080c37;
    public static final int dialog_bg_light=0x7f080c38;
    public static final int dialog_btn_filled=0x7f080c39;
    public static final int dialog_btn_outline=0x7f080c3a;
    public static final int dismiss_circle_background=0x7f080c3b;
    public static final int dnd_notification_icon=0x7f080c3c;
    public static final int doodle_background_cn=0x7f080c3d;
    public static final int doodle_background_en=0x7f080c3e;
    public static final int drag_tips_background=0x7f080c3f;
    public static final int drag_tips_freeform=0x7f080c40;
    public static final int drag_tips_fullscreen=0x7f080c41;
    public static final int drag_tips_splitleft=0x7f080c42;
    public static final int drag_tips_splitright=0x7f080c43;
    public static final int dream_overlay_assistant_attention_indicator=0x7f080c44;
    public static final int dream_overlay_bottom_affordance_bg=0x7f080c45;
    public static final int dream_overlay_camera_off=0x7f080c46;
    public static final int dream_overlay_mic_and_camera_off=0x7f080c47;
    public static final int dream_overlay_mic_off=0x7f080c48;
    public static final int dream_preview_back_arrow=0x7f080c49;
    public static final int drop_down_mark=0x7f080c4a;
    public static final int edit_text_filled=0x7f080c4b;
    public static final int email_icon=0x7f080c4c;
    public static final int emergency_btn_global=0x7f080c4d;
    public static final int face_dialog_dark_to_checkmark=0x7f080c4e;
    public static final int face_dialog_dark_to_error=0x7f080c4f;
    public static final int face_dialog_error_to_idle=0x7f080c50;
    public static final int face_dialog_idle_static=0x7f080c51;
    public static final int face_dialog_pulse_dark_to_light=0x7f080c52;
    public static final int face_dialog_pulse_light_to_dark=0x7f080c53;
    public static final int face_dialog_wink_from_dark=0x7f080c54;
    public static final int face_unlock_black_error=0x7f080c55;
    public static final int face_unlock_black_success=0x7f080c56;
    public static final int face_unlock_black_success_ani=0x7f080c57;
    public static final int face_unlock_error=0x7f080c58;
    public static final int face_unlock_face=0x7f080c59;
    public static final int face_unlock_face_black=0x7f080c5a;
    public static final int face_unlock_ring=0x7f080c5b;
    public static final int face_unlock_ring_black=0x7f080c5c;
    public static final int face_unlock_success=0x7f080c5d;
    public static final int face_unlock_success_ani=0x7f080c5e;
    public static final int fgs_dialog_background=0x7f080c5f;
    public static final int fgs_dialog_know_background=0x7f080c60;
    public static final int fgs_dot=0x7f080c61;
    public static final int fgs_manager_app_item_stop_button=0x7f080c62;
    /**
     * Each file_icon constant is keyed by a short suffix string. A caller that maps a suffix to
     * one of these values has to name each constant directly, since Java offers no lookup from a
     * suffix string to a static field here.
     */
    public static final int file_icon_3gpp=0x7f080c63;
    public static final int file_icon_aac=0x7f080c64;
    public static final int file_icon_amr=0x7f080c65;
    public static final int file_icon_ape=0x7f080c66;
    public static final int file_icon_apk=0x7f080c67;
    public static final int file_icon_audio=0x7f080c68;
    public static final int file_icon_default=0x7f080c69;
    public static final int file_icon_doc=0x7f080c6a;
    public static final int file_icon_dps=0x7f080c6b;
    public static final int file_icon_dpt=0x7f080c6c;
    public static final int file_icon_et=0x7f080c6d;
    public static final int file_icon_ett=0x7f080c6e;
    public static final int file_icon_flac=0x7f080c6f;
    public static final int file_icon_html=0x7f080c70;
    public static final int file_icon_m4a=0x7f080c71;
    public static final int file_icon_mid=0x7f080c72;
    public static final int file_icon_mp3=0x7f080c73;
    public static final int file_icon_ogg=0x7f080c74;
    public static final int file_icon_pdf=0x7f080c75;
    public static final int file_icon_picture=0x7f080c76;
    public static final int file_icon_pps=0x7f080c77;
    public static final int file_icon_ppt=0x7f080c78;
    public static final int file_icon_rar=0x7f080c79;
    public static final int file_icon_theme=0x7f080c7a;
    public static final int file_icon_txt=0x7f080c7b;
    public static final int file_icon_vcf=0x7f080c7c;
    public static final int file_icon_video=0x7f080c7d;
    public static final int file_icon_wav=0x7f080c7e;
    public static final int file_icon_wma=0x7f080c7f;
    public static final int file_icon_wps=0x7f080c80;
    public static final int file_icon_wpt=0x7f080c81;
    public static final int file_icon_xls=0x7f080c82;
    public static final int file_icon_xml=0x7f080c83;
    public static final int file_icon_zip=0x7f080c84;
    public static final int fileexplorer_icon=0x7f080c85;
    public static final int finger_circle_image_aod=0x7f080c86;
    public static final int finger_circle_image_light=0x7f080c87;
    public static final int finger_circle_image_normal=0x7f080c88;
    public static final int finger_image_grey=0x7f080c89;
    public static final int finger_image_light=0x7f080c8a;
    public static final int finger_image_normal=0x7f080c8b;
    public static final int finger_quick_open_bg=0x7f080c8c;
    public static final int fingerprint_bg=0x7f080c8d;
    public static final int floating_dismiss_gradient=0x7f080c8e;
    public static final int floating_dismiss_gradient_transition=0x7f080c8f;
    public static final int folder_icon=0x7f080c90;
    /**
     * Each font letter group holds eleven entries: digits 0 to 9 followed by colon. So the same
     * slot in the next letter lies eleven higher; for example, font_b_0 is 0x7f080c91 + 11 =
     * 0x7f080c9c.
     */
    public static final int font_a_0=0x7f080c91;
    public static final int font_a_1=0x7f080c92;
    public static final int font_a_2=0x7f080c93;
    public static final int font_a_3=0x7f080c94;
    public static final int font_a_4=0x7f080c95;
    public static final int font_a_5=0x7f080c96;
    public static final int font_a_6=0x7f080c97;
    public static final int font_a_7=0x7f080c98;
    public static final int font_a_8=0x7f080c99;
    public static final int font_a_9=0x7f080c9a;
    public static final int font_a_colon=0x7f080c9b;
    public static final int font_b_0=0x7f080c9c;
    public static final int font_b_1=0x7f080c9d;
    public static final int font_b_2=0x7f080c9e;
    public static final int font_b_3=0x7f080c9f;
    public static final int font_b_4=0x7f080ca0;
    public static final int font_b_5=0x7f080ca1;
    public static final int font_b_6=0x7f080ca2;
    public static final int font_b_7=0x7f080ca3;
    public static final int font_b_8=0x7f080ca4;
    public static final int font_b_9=0x7f080ca5;
    public static final int font_b_colon=0x7f080ca6;
    public static final int font_c_0=0x7f080ca7;
    public static final int font_c_1=0x7f080ca8;
    public static final int font_c_2=0x7f080ca9;
    public static final int font_c_3=0x7f080caa;
    public static final int font_c_4=0x7f080cab;
    public static final int font_c_5=0x7f080cac;
    public static final int font_c_6=0x7f080cad;
    public static final int font_c_7=0x7f080cae;
    public static final int font_c_8=0x7f080caf;
    public static final int font_c_9=0x7f080cb0;
    public static final int font_c_colon=0x7f080cb1;
    public static final int font_d_0=0x7f080cb2;
    public static final int font_d_1=0x7f080cb3;
    public static final int font_d_2=0x7f080cb4;
    public static final int font_d_3=0x7f080cb5;
    public static final int font_d_4=0x7f080cb6;
    public static final int font_d_5=0x7f080cb7;
    public static final int font_d_6=0x7f080cb8;
    public static final int font_d_7=0x7f080cb9;
    public static final int font_d_8=0x7f080cba;
    public static final int font_d_9=0x7f080cbb;
    public static final int font_d_colon=0x7f080cbc;
    public static final int font_e_0=0x7f080cbd;
    public static final int font_e_1=0x7f080cbe;
    public static final int font_e_2=0x7f080cbf;
    public static final int font_e_3=0x7f080cc0;
    public static final int font_e_4=0x7f080cc1;
    public static final int font_e_5=0x7f080cc2;
    public static final int font_e_6=0x7f080cc3;
    public static final int font_e_7=0x7f080cc4;
    public static final int font_e_8=0x7f080cc5;
    public static final int font_e_9=0x7f080cc6;
    public static final int font_e_colon=0x7f080cc7;
    public static final int font_f_0=0x7f080cc8;
    public static final int font_f_1=0x7f080cc9;
    public static final int font_f_2=0x7f080cca;
    public static final int font_f_3=0x7f080ccb;
    public static final int font_f_4=0x7f080ccc;
    public static final int font_f_5=0x7f080ccd;
    public static final int font_f_6=0x7f080cce;
    public static final int font_f_7=0x7f080ccf;
    public static final int font_f_8=0x7f080cd0;
    public static final int font_f_9=0x7f080cd1;
    public static final int font_f_colon=0x7f080cd2;
    public static final int font_g_0=0x7f080cd3;
    public static final int font_g_1=0x7f080cd4;
    public static final int font_g_2=0x7f080cd5;
    public static final int font_g_3=0x7f080cd6;
    public static final int font_g_4=0x7f080cd7;
    public static final int font_g_5=0x7f080cd8;
    public static final int font_g_6=0x7f080cd9;
    public static final int font_g_7=0x7f080cda;
    public static final int font_g_8=0x7f080cdb;
    public static final int font_g_9=0x7f080cdc;
    public static final int font_g_colon=0x7f080cdd;
    public static final int font_h_0=0x7f080cde;
    public static final int font_h_1=0x7f080cdf;
    public static final int font_h_2=0x7f080ce0;
    public static final int font_h_3=0x7f080ce1;
    public static final int font_h_4=0x7f080ce2;
    public static final int font_h_5=0x7f080ce3;
    public static final int font_h_6=0x7f080ce4;
    public static final int font_h_7=0x7f080ce5;
    public static final int font_h_8=0x7f080ce6;
    public static final int font_h_9=0x7f080ce7;
    public static final int font_h_colon=0x7f080ce8;
    public static final int font_i_0=0x7f080ce9;
    public static final int font_i_1=0x7f080cea;
    public static final int font_i_2=0x7f080ceb;
    public static final int font_i_3=0x7f080cec;
    public static final int font_i_4=0x7f080ced;
    public static final int font_i_5=0x7f080cee;
    public static final int font_i_6=0x7f080cef;
    public static final int font_i_7=0x7f080cf0;
    public static final int font_i_8=0x7f080cf1;
    public static final int font_i_9=0x7f080cf2;
    public static final int font_i_colon=0x7f080cf3;
    /**
     * The font_j_h group keeps the eleven-entry layout: digits 0 to 9 at 0x7f080cf4 to 0x7f080cfd,
     * then colon at 0x7f080cfe.
     */
    public static final int font_j_h_0=0x7f080cf4;
    public static final int font_j_h_1=0x7f080cf5;
    public static final int font_j_h_2=0x7f080cf6;
    public static final int font_j_h_3=0x7f080cf7;
    public static final int font_j_h_4=0x7f080cf8;
    public static final int font_j_h_5=0x7f080cf9;
    public static final int font_j_h_6=0x7f080cfa;
    public static final int font_j_h_7=0x7f080cfb;
    public static final int font_j_h_8=0x7f080cfc;
    public static final int font_j_h_9=0x7f080cfd;
    public static final int font_j_h_colon=0x7f080cfe;
    /**
     * The bottom suffixes are zero-padded to two digits, so string order matches numeric order and
     * bottom_NN equals 0x7f080cff + NN. For example, bottom_59 is 0x7f080cff + 0x3b = 0x7f080d3a.
     */
    public static final int font_j_r_bottom_00=0x7f080cff;
    public static final int font_j_r_bottom_01=0x7f080d00;
    public static final int font_j_r_bottom_02=0x7f080d01;
    public static final int font_j_r_bottom_03=0x7f080d02;
    public static final int font_j_r_bottom_04=0x7f080d03;
    public static final int font_j_r_bottom_05=0x7f080d04;
    public static final int font_j_r_bottom_06=0x7f080d05;
    public static final int font_j_r_bottom_07=0x7f080d06;
    public static final int font_j_r_bottom_08=0x7f080d07;
    public static final int font_j_r_bottom_09=0x7f080d08;
    public static final int font_j_r_bottom_10=0x7f080d09;
    public static final int font_j_r_bottom_11=0x7f080d0a;
    public static final int font_j_r_bottom_12=0x7f080d0b;
    public static final int font_j_r_bottom_13=0x7f080d0c;
    public static final int font_j_r_bottom_14=0x7f080d0d;
    public static final int font_j_r_bottom_15=0x7f080d0e;
    public static final int font_j_r_bottom_16=0x7f080d0f;
    public static final int font_j_r_bottom_17=0x7f080d10;
    public static final int font_j_r_bottom_18=0x7f080d11;
    public static final int font_j_r_bottom_19=0x7f080d12;
    public static final int font_j_r_bottom_20=0x7f080d13;
    public static final int font_j_r_bottom_21=0x7f080d14;
    public static final int font_j_r_bottom_22=0x7f080d15;
    public static final int font_j_r_bottom_23=0x7f080d16;
    public static final int font_j_r_bottom_24=0x7f080d17;
    public static final int font_j_r_bottom_25=0x7f080d18;
    public static final int font_j_r_bottom_26=0x7f080d19;
    public static final int font_j_r_bottom_27=0x7f080d1a;
    public static final int font_j_r_bottom_28=0x7f080d1b;
    public static final int font_j_r_bottom_29=0x7f080d1c;
    public static final int font_j_r_bottom_30=0x7f080d1d;
    public static final int font_j_r_bottom_31=0x7f080d1e;
    public static final int font_j_r_bottom_32=0x7f080d1f;
    public static final int font_j_r_bottom_33=0x7f080d20;
    public static final int font_j_r_bottom_34=0x7f080d21;
    public static final int font_j_r_bottom_35=0x7f080d22;
    public static final int font_j_r_bottom_36=0x7f080d23;
    public static final int font_j_r_bottom_37=0x7f080d24;
    public static final int font_j_r_bottom_38=0x7f080d25;
    public static final int font_j_r_bottom_39=0x7f080d26;
    public static final int font_j_r_bottom_40=0x7f080d27;
    public static final int font_j_r_bottom_41=0x7f080d28;
    public static final int font_j_r_bottom_42=0x7f080d29;
    public static final int font_j_r_bottom_43=0x7f080d2a;
    public static final int font_j_r_bottom_44=0x7f080d2b;
    public static final int font_j_r_bottom_45=0x7f080d2c;
    public static final int font_j_r_bottom_46=0x7f080d2d;
    public static final int font_j_r_bottom_47=0x7f080d2e;
    public static final int font_j_r_bottom_48=0x7f080d2f;
    public static final int font_j_r_bottom_49=0x7f080d30;
    public static final int font_j_r_bottom_50=0x7f080d31;
    public static final int font_j_r_bottom_51=0x7f080d32;
    public static final int font_j_r_bottom_52=0x7f080d33;
    public static final int font_j_r_bottom_53=0x7f080d34;
    public static final int font_j_r_bottom_54=0x7f080d35;
    public static final int font_j_r_bottom_55=0x7f080d36;
    public static final int font_j_r_bottom_56=0x7f080d37;
    public static final int font_j_r_bottom_57=0x7f080d38;
    public static final int font_j_r_bottom_58=0x7f080d39;
    public static final int font_j_r_bottom_59=0x7f080d3a;
    /**
     * The top entries follow the bottom ones directly and hold 00 to 23, so top_NN equals
     * 0x7f080d3b + NN; top_23 is 0x7f080d52.
     */
    public static final int font_j_r_top_00=0x7f080d3b;
    public static final int font_j_r_top_01=0x7f080d3c;
    public static final int font_j_r_top_02=0x7f080d3d;
    public static final int font_j_r_top_03=0x7f080d3e;
    public static final int font_j_r_top_04=0x7f080d3f;
    public static final int font_j_r_top_05=0x7f080d40;
    public static final int font_j_r_top_06=0x7f080d41;
    public static final int font_j_r_top_07=0x7f080d42;
    public static final int font_j_r_top_08=0x7f080d43;
    public static final int font_j_r_top_09=0x7f080d44;
    public static final int font_j_r_top_10=0x7f080d45;
    public static final int font_j_r_top_11=0x7f080d46;
    public static final int font_j_r_top_12=0x7f080d47;
    public static final int font_j_r_top_13=0x7f080d48;
    public static final int font_j_r_top_14=0x7f080d49;
    public static final int font_j_r_top_15=0x7f080d4a;
    public static final int font_j_r_top_16=0x7f080d4b;
    public static final int font_j_r_top_17=0x7f080d4c;
    public static final int font_j_r_top_18=0x7f080d4d;
    public static final int font_j_r_top_19=0x7f080d4e;
    public static final int font_j_r_top_20=0x7f080d4f;
    public static final int font_j_r_top_21=0x7f080d50;
    public static final int font_j_r_top_22=0x7f080d51;
    public static final int font_j_r_top_23=0x7f080d52;
    /**
     * The rotation suffixes sort as strings: the base name, then rot180, rot270 and rot90. The
     * value for rot90 is therefore the highest of the four, not the second.
     */
    public static final int force_black_screen_round_corner_top=0x7f080d53;
    public static final int force_black_screen_round_corner_top_rot180=0x7f080d54;
    public static final int force_black_screen_round_corner_top_rot270=0x7f080d55;
    public static final int force_black_screen_round_corner_top_rot90=0x7f080d56;
    public static final int force_black_top_corner=0x7f080d57;
    public static final int force_black_top_corner_rot180=0x7f080d58;
    public static final int force_black_top_corner_rot270=0x7f080d59;
    public static final int force_black_top_corner_rot90=0x7f080d5a;
    public static final int forced_resizable_background=0x7f080d5b;
    public static final int fp_to_locked=0x7f080d5c;

    /**
     * The decimal in each comment is the same number as the hex literal. For example, 0x7f080eb0 =
     * 0x7f080000 + 0xeb0 = 2131230720 + 3760 = 2131234480. If one is edited, the other must be
     * changed to match.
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
     * anim_3 sits between anim_29 and anim_30 because names compare character by character, so a
     * frame number cannot be turned into a value by adding it to anim_1's value.
     */
    public static final int gxzw_star_recognizing_anim_3 /* 2131234489 */ = 0x7f080eb9;
    public static final int gxzw_star_recognizing_anim_30 /* 2131234490 */ = 0x7f080eba;
    public static final int gxzw_star_recognizing_anim_4 /* 2131234491 */ = 0x7f080ebb;
    public static final int gxzw_star_recognizing_anim_5 /* 2131234492 */ = 0x7f080ebc;
    public static final int gxzw_star_recognizing_anim_6 /* 2131234493 */ = 0x7f080ebd;
    public static final int gxzw_star_recognizing_anim_7 /* 2131234494 */ = 0x7f080ebe;
    public static final int gxzw_star_recognizing_anim_8 /* 2131234495 */ = 0x7f080ebf;
    public static final int gxzw_star_recognizing_anim_9 /* 2131234496 */ = 0x7f080ec0;
    public static final int gxzw_white_halo_light /* 2131234497 */ = 0x7f080ec1;
    public static final int half_rounded_left_bk /* 2131234498 */ = 0x7f080ec2;
    public static final int half_rounded_right_bk /* 2131234499 */ = 0x7f080ec3;
    public static final int handle_menu_background /* 2131234500 */ = 0x7f080ec4;
    public static final int health_icon_calories_25 /* 2131234501 */ = 0x7f080ec5;
    public static final int health_icon_sleep_25 /* 2131234502 */ = 0x7f080ec6;
    public static final int health_icon_sport_time_25 /* 2131234503 */ = 0x7f080ec7;
    public static final int health_icon_stand_count_27 /* 2131234504 */ = 0x7f080ec8;
    public static final int health_icon_step_count_25 /* 2131234505 */ = 0x7f080ec9;
    /**
     * The inline decimal form continues through this stretch with the same one-per-entry step;
     * hearing is 2131234506, one above health_icon_step_count_25.
     */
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
    /**
     * Most quick-settings entries come in _off/_on pairs that sort next to each other, with _on
     * one higher than _off. For example, airplane_off is 0x7f080f0f and airplane_on is 0x7f080f10.
     */
    public static final int ic_cc_qs_airplane_off /* 2131234575 */ = 0x7f080f0f;
    public static final int ic_cc_qs_airplane_on /* 2131234576 */ = 0x7f080f10;
    public static final int ic_cc_qs_auto_brightness_off /* 2131234577 */ = 0x7f080f11;
    public static final int ic_cc_qs_auto_brightness_on /* 2131234578 */ = 0x7f080f12;
    /**
     * The ic_cc_qs_bg entries are single names without an _off/_on pair, so the off/on spacing
     * above does not apply to them.
     */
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
    /**
     * The ic_device names come in families of a base, _off and _on, and some families also have
     * _off_anim and _on_anim. Families therefore have three or five members, and the distance from
     * one family to the next changes with that count.
     */
    public static final int ic_device_air_freshener /* 2131234649 */ = 0x7f080f59;
    public static final int ic_device_air_freshener_off /* 2131234650 */ = 0x7f080f5a;
    public static final int ic_device_air_freshener_on /* 2131234651 */ = 0x7f080f5b;
    public static final int ic_device_air_purifier /* 2131234652 */ = 0x7f080f5c;
    public static final int ic_device_air_purifier_off /* 2131234653 */ = 0x7f080f5d;
    public static final int ic_device_air_purifier_on /* 2131234654 */ = 0x7f080f5e;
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
     * The collapse suffixes 00 to 15 are zero-padded, so collapse_NN equals 0x7f080ffb + NN. The
     * run carries cleanly across 0x7f080fff to 0x7f081000 at _05 without any skipped value.
     */
    public static final int ic_group_collapse_00 /* 2131234811 */ = 0x7f080ffb;
    public static final int ic_group_collapse_01 /* 2131234812 */ = 0x7f080ffc;
    public static final int ic_group_collapse_02 /* 2131234813 */ = 0x7f080ffd;
    public static final int ic_group_collapse_03 /* 2131234814 */ = 0x7f080ffe;
    public static final int ic_group_collapse_04 /* 2131234815 */ = 0x7f080fff;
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
     * expand_00 follows collapse_15 directly at 0x7f08100b, so expand_NN equals 0x7f08100b + NN,
     * and expand_15 is 0x7f08101a.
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
    public static final int ic_h_mobiledata /* 2131234843 */ = 0x7f08101b;
    public static final int ic_h_plus_mobiledata /* 2131234844 */ = 0x7f08101c;
    public static final int ic_headphone /* 2131234845 */ = 0x7f08101d;
    public static final int ic_headset /* 2131234846 */ = 0x7f08101e;
    public static final int ic_headset_mic /* 2131234847 */ = 0x7f08101f;
    public static final int ic_help /* 2131234848 */ = 0x7f081020;
    public static final int ic_help_actionbar /* 2131234849 */ = 0x7f081021;
    public static final int ic_hotspot /* 2131234850 */ = 0x7f081022;
    public static final int ic_ime_switcher_default /* 2131234851 */ = 0x7f081023;

    /**
     * From here the literals drop the decimal comment and stand on their own lines with blank
     * lines between. The values still rise by one per entry, starting from
     * ic_ime_switcher_default's 0x7f081023.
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
     * The five call-strength entries hold 0 to 4 at 0x7f081075 + n, so strength_4 is 0x7f081079.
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
     * The dark and light variants alternate, so connected_NN_dark equals 0x7f08107d + 2·NN and the
     * light variant is one higher. For example, 30_dark is 0x7f08107d + 60 = 0x7f0810b9, and
     * 30_light is 0x7f0810ba.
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
     * The connecting run starts one past connected_30_light and uses the same two-per-frame
     * layout: connecting_NN_dark is 0x7f0810bb + 2·NN, so 30_dark is 0x7f0810f7.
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
     * After the animated frames come the four disabled and disconnected states, again as
     * dark/light pairs that sit one apart.
     */
    public static final int ic_mr_button_disabled_dark = 0x7f0810f9;

    public static final int ic_mr_button_disabled_light = 0x7f0810fa;

    public static final int ic_mr_button_disconnected_dark = 0x7f0810fb;

    public static final int ic_mr_button_disconnected_light = 0x7f0810fc;

    public static final int ic_mr_button_grey = 0x7f0810fd;

    public static final int ic_mtrl_checked_circle = 0x7f0810fe;

    public static final int ic_mtrl_chip_checked_black = 0x7f0810ff;

    public static final int ic_mtrl_chip_checked_circle = 0x7f081100;

    public static final int ic_mtrl_chip_close_circle = 0x7f081101;

    public static final int ic_music_note = 0x7f081102;

    /**
     * The no-internet wifi levels 0 to 4 are consecutive at 0x7f081103 + n.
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

    public static final int ic_qs_screen_button_unavailable = 0x7f081169;

    public static final int ic_qs_screen_saver = 0x7f08116a;

    public static final int ic_qs_screen_saver_undocked = 0x7f08116b;

    public static final int ic_qs_screenlock = 0x7f08116c;

    public static final int ic_qs_screenshot = 0x7f08116d;

    public static final int ic_qs_signal_in = 0x7f08116e;

    public static final int ic_qs_signal_out = 0x7f08116f;

    /**
     * The sim_card1 and sim_card2 groups each hold four names in the same suffix order, so the
     * same variant for card 2 is four above the one for card 1; for example, 0x7f081174 versus
     * 0x7f081170.
     */
    public static final int ic_qs_sim_card1 = 0x7f081170;

    public static final int ic_qs_sim_card1_disable = 0x7f081171;

    public static final int ic_qs_sim_card1_switch = 0x7f081172;

    public static final int ic_qs_sim_card1_switch_disabled = 0x7f081173;

    public static final int ic_qs_sim_card2 = 0x7f081174;

    public static final int ic_qs_sim_card2_disable = 0x7f081175;

    public static final int ic_qs_sim_card2_switch = 0x7f081176;

    public static final int ic_qs_sim_card2_switch_disabled = 0x7f081177;

    public static final int ic_qs_slt_disable = 0x7f081178;

    public static final int ic_qs_slt_enable = 0x7f081179;

        /**
         * This stretch is indented further but belongs to the same class, with values continuing
         * upward from 0x7f0812e2.
         */
        public static final int miui_keyboard_low_brightness = 0x7f0812e2;
        public static final int miui_keyboard_shortcuts_background = 0x7f0812e3;
        public static final int miui_keyboard_shortcuts_indicator = 0x7f0812e4;
        public static final int miui_keygiaurd_left_view_list = 0x7f0812e5;
        public static final int miui_keyguard_forget_password_left_normal = 0x7f0812e6;
        public static final int miui_keyguard_forget_password_left_pressed = 0x7f0812e7;
        public static final int miui_keyguard_forget_password_mi = 0x7f0812e8;
        public static final int miui_keyguard_forget_password_poco = 0x7f0812e9;
        public static final int miui_keyguard_forget_password_right_normal = 0x7f0812ea;
        public static final int miui_keyguard_forget_password_right_pressed = 0x7f0812eb;
        public static final int miui_keyguard_forget_password_single_normal = 0x7f0812ec;
        public static final int miui_keyguard_forget_password_single_pressed = 0x7f0812ed;
        public static final int miui_keyguard_forget_password_suggesstions_one = 0x7f0812ee;
        public static final int miui_keyguard_forget_password_suggesstions_two = 0x7f0812ef;
        public static final int miui_keyguard_forget_password_suggestion_declear = 0x7f0812f0;
        public static final int miui_keyguard_forget_password_suggestion_left = 0x7f0812f1;
        public static final int miui_keyguard_forget_password_suggestion_right = 0x7f0812f2;
        public static final int miui_keyguard_input_bg = 0x7f0812f3;
        public static final int miui_keyguard_left_view_torchlight = 0x7f0812f4;
        public static final int miui_keyguard_notification_item_bg_n = 0x7f0812f5;
        public static final int miui_keyguard_notification_item_bg_p = 0x7f0812f6;
        public static final int miui_keyguard_password_view_edit_text_bg = 0x7f0812f7;
        public static final int miui_keyguard_unlock_esim = 0x7f0812f8;
        public static final int miui_keyguard_unlock_sim_1 = 0x7f0812f9;
        public static final int miui_keyguard_unlock_sim_2 = 0x7f0812fa;
        public static final int miui_notification_menu_ic_aggregate_feedback = 0x7f0812fb;
        public static final int miui_notification_menu_ic_allow = 0x7f0812fc;
        public static final int miui_notification_menu_ic_bg_active = 0x7f0812fd;
        public static final int miui_notification_menu_ic_bg_inactive = 0x7f0812fe;
        public static final int miui_notification_menu_ic_close = 0x7f0812ff;
        public static final int miui_notification_menu_ic_fold = 0x7f081300;
        public static final int miui_notification_menu_ic_more_setting = 0x7f081301;
        public static final int miui_notification_menu_ic_snooze = 0x7f081302;
        public static final int miui_notification_slide_menu_ic_bg = 0x7f081303;
        public static final int miui_notification_slide_menu_ic_ongoing = 0x7f081304;
        /**
         * The numeric keyboard digits 0 to 9 are consecutive: miui_numeric_keyboard_d equals
         * 0x7f081305 + d, so digit 9 is 0x7f08130e.
         */
        public static final int miui_numeric_keyboard_0 = 0x7f081305;
        public static final int miui_numeric_keyboard_1 = 0x7f081306;
        public static final int miui_numeric_keyboard_2 = 0x7f081307;
        public static final int miui_numeric_keyboard_3 = 0x7f081308;
        public static final int miui_numeric_keyboard_4 = 0x7f081309;
        public static final int miui_numeric_keyboard_5 = 0x7f08130a;
        public static final int miui_numeric_keyboard_6 = 0x7f08130b;
        public static final int miui_numeric_keyboard_7 = 0x7f08130c;
        public static final int miui_numeric_keyboard_8 = 0x7f08130d;
        public static final int miui_numeric_keyboard_9 = 0x7f08130e;
        public static final int miui_numeric_keyboard_bg = 0x7f08130f;
        public static final int miui_numeric_keyboard_button = 0x7f081310;
        public static final int miui_numeric_keyboard_button_p = 0x7f081311;
        public static final int miui_numeric_keyboard_button_pressed = 0x7f081312;
        public static final int miui_numeric_keyboard_image = 0x7f081313;
        public static final int miui_password_unlock_screen_input_field_bg_error = 0x7f081314;
        public static final int miui_rhombus_colon_circle = 0x7f081315;
        public static final int miui_rhombus_colon_rect_6 = 0x7f081316;
        public static final int miui_rhombus_colon_rect_8 = 0x7f081317;
        public static final int miui_section_header_icon = 0x7f081318;
        public static final int miui_size_compat_restart_button = 0x7f081319;
        public static final int miui_size_compat_restart_button_fade = 0x7f08131a;
        public static final int miui_size_compat_restart_button_fade_selector = 0x7f08131b;
        public static final int miui_size_compat_restart_button_pressed = 0x7f08131c;
        public static final int miui_size_compat_restart_button_ripple = 0x7f08131d;
        public static final int miui_size_compat_restart_button_selector = 0x7f08131e;
        /**
         * The six smart-frame paths hold 1 to 6 at 0x7f08131e + n, so path_6 is 0x7f081324.
         */
        public static final int miui_smart_frame_path_1 = 0x7f08131f;
        public static final int miui_smart_frame_path_2 = 0x7f081320;
        public static final int miui_smart_frame_path_3 = 0x7f081321;
        public static final int miui_smart_frame_path_4 = 0x7f081322;
        public static final int miui_smart_frame_path_5 = 0x7f081323;
        public static final int miui_smart_frame_path_6 = 0x7f081324;
        public static final int miui_unlockscreen_lockout_btn = 0x7f081325;
        public static final int miuifreeform_visual_indicator_background = 0x7f081326;
        /**
         * The action icons mostly come as a _dark then _light pair one apart, which holds for
         * add_secret: 0x7f081327, then 0x7f081328.
         */
        public static final int miuix_action_icon_add_secret_dark = 0x7f081327;
        public static final int miuix_action_icon_add_secret_light = 0x7f081328;
        public static final int miuix_action_icon_back_dark = 0x7f081329;
        public static final int miuix_action_icon_back_light = 0x7f08132a;
        public static final int miuix_action_icon_blocklist_dark = 0x7f08132b;
        public static final int miuix_action_icon_blocklist_light = 0x7f08132c;
        public static final int miuix_action_icon_cancel_dark = 0x7f08132d;
        public static final int miuix_action_icon_cancel_light = 0x7f08132e;
        public static final int miuix_action_icon_confirm_dark = 0x7f08132f;
        public static final int miuix_action_icon_confirm_light = 0x7f081330;
        public static final int miuix_action_icon_copy_dark = 0x7f081331;
        public static final int miuix_action_icon_copy_light = 0x7f081332;
        public static final int miuix_action_icon_cut_dark = 0x7f081333;
        public static final int miuix_action_icon_cut_light = 0x7f081334;
        public static final int miuix_action_icon_delete_dark = 0x7f081335;
        public static final int miuix_action_icon_delete_light = 0x7f081336;
        public static final int miuix_action_icon_deselect_all_dark = 0x7f081337;
        public static final int miuix_action_icon_deselect_all_light = 0x7f081338;
        public static final int miuix_action_icon_discard_dark = 0x7f081339;
        public static final int miuix_action_icon_discard_light = 0x7f08133a;
        public static final int miuix_action_icon_edit_dark = 0x7f08133b;
        public static final int miuix_action_icon_edit_light = 0x7f08133c;
        public static final int miuix_action_icon_edit_message_dark = 0x7f08133d;
        public static final int miuix_action_icon_edit_message_light = 0x7f08133e;
        /**
         * The favorite names break the pairing, because string order places favorite_disable_dark
         * and favorite_disable_light between favorite_dark and favorite_light. favorite_light is
         * 0x7f081342, three above favorite_dark, not one.
         */
        public static final int miuix_action_icon_favorite_dark = 0x7f08133f;
        public static final int miuix_action_icon_favorite_disable_dark = 0x7f081340;
        public static final int miuix_action_icon_favorite_disable_light = 0x7f081341;
        public static final int miuix_action_icon_favorite_light = 0x7f081342;
        public static final int miuix_action_icon_favorite_normal_dark = 0x7f081343;
        public static final int miuix_action_icon_favorite_normal_light = 0x7f081344;
        public static final int miuix_action_icon_immersion_close_dark = 0x7f081345;
        public static final int miuix_action_icon_immersion_close_light = 0x7f081346;
        public static final int miuix_action_icon_immersion_done_dark = 0x7f081347;
        public static final int miuix_action_icon_immersion_done_light = 0x7f081348;
        public static final int miuix_action_icon_immersion_more_dark = 0x7f081349;
        public static final int miuix_action_icon_immersion_more_light = 0x7f08134a;
        public static final int miuix_action_icon_immersion_more_remind_dark = 0x7f08134b;
        public static final int miuix_action_icon_immersion_more_remind_light = 0x7f08134c;
        public static final int miuix_action_icon_info_dark = 0x7f08134d;
        public static final int miuix_action_icon_info_light = 0x7f08134e;
        public static final int miuix_action_icon_more_dark = 0x7f08134f;
        public static final int miuix_action_icon_more_light = 0x7f081350;
        public static final int miuix_action_icon_move_dark = 0x7f081351;
        public static final int miuix_action_icon_move_light = 0x7f081352;
        public static final int miuix_action_icon_navigator_switch_dark = 0x7f081353;
        public static final int miuix_action_icon_navigator_switch_light = 0x7f081354;
        public static final int miuix_action_icon_new_dark = 0x7f081355;
        public static final int miuix_action_icon_new_light = 0x7f081356;
        public static final int miuix_action_icon_order_dark = 0x7f081357;
        public static final int miuix_action_icon_order_light = 0x7f081358;
        public static final int miuix_action_icon_paste_dark = 0x7f081359;
        public static final int miuix_action_icon_paste_light = 0x7f08135a;
        public static final int miuix_action_icon_pause_dark = 0x7f08135b;
        public static final int miuix_action_icon_pause_light = 0x7f08135c;
        public static final int miuix_action_icon_personal_dark = 0x7f08135d;
        public static final int miuix_action_icon_personal_light = 0x7f08135e;
        public static final int miuix_action_icon_play_dark = 0x7f08135f;
        public static final int miuix_action_icon_play_light = 0x7f081360;
        public static final int miuix_action_icon_redo_dark = 0x7f081361;
        public static final int miuix_action_icon_redo_light = 0x7f081362;
        public static final int miuix_action_icon_refresh_dark = 0x7f081363;
        public static final int miuix_action_icon_refresh_light = 0x7f081364;
        public static final int miuix_action_icon_remove_blocklist_dark = 0x7f081365;
        public static final int miuix_action_icon_remove_blocklist_light = 0x7f081366;
        public static final int miuix_action_icon_remove_secret_dark = 0x7f081367;
        public static final int miuix_action_icon_remove_secret_light = 0x7f081368;
        public static final int miuix_action_icon_rename_dark = 0x7f081369;
        public static final int miuix_action_icon_rename_light = 0x7f08136a;
        public static final int miuix_action_icon_restore_dark = 0x7f08136b;
        public static final int miuix_action_icon_restore_light = 0x7f08136c;
        public static final int miuix_action_icon_save_dark = 0x7f08136d;
        public static final int miuix_action_icon_save_light = 0x7f08136e;
        public static final int miuix_action_icon_scan_dark = 0x7f08136f;
        public static final int miuix_action_icon_scan_light = 0x7f081370;
        public static final int miuix_action_icon_search_dark = 0x7f081371;
        public static final int miuix_action_icon_search_light = 0x7f081372;
        public static final int miuix_action_icon_select_all_dark = 0x7f081373;
        public static final int miuix_action_icon_select_all_light = 0x7f081374;
        public static final int miuix_action_icon_send_dark = 0x7f081375;
        public static final int miuix_action_icon_send_light = 0x7f081376;
        public static final int miuix_action_icon_settings_dark = 0x7f081377;
        public static final int miuix_action_icon_settings_light = 0x7f081378;
        public static final int miuix_action_icon_share_dark = 0x7f081379;
        public static final int miuix_action_icon_share_light = 0x7f08137a;
        public static final int miuix_action_icon_stick_dark = 0x7f08137b;
        public static final int miuix_action_icon_stick_light = 0x7f08137c;
        public static final int miuix_action_icon_undo_dark = 0x7f08137d;
        public static final int miuix_action_icon_undo_light = 0x7f08137e;
        /**
         * The unfavorite names repeat the same interleaving as the favorite names, so
         * unfavorite_light is 0x7f081382, three above unfavorite_dark at 0x7f08137f.
         */
        public static final int miuix_action_icon_unfavorite_dark = 0x7f08137f;
        public static final int miuix_action_icon_unfavorite_disable_dark = 0x7f081380;
        public static final int miuix_action_icon_unfavorite_disable_light = 0x7f081381;
        public static final int miuix_action_icon_unfavorite_light = 0x7f081382;
        public static final int miuix_action_icon_unfavorite_normal_dark = 0x7f081383;
        public static final int miuix_action_icon_unfavorite_normal_light = 0x7f081384;
        public static final int miuix_action_icon_unstick_dark = 0x7f081385;
        public static final int miuix_action_icon_unstick_light = 0x7f081386;
        public static final int miuix_action_icon_update_dark = 0x7f081387;
        public static final int miuix_action_icon_update_light = 0x7f081388;
        public static final int miuix_appcompat_action_bar_back_dark = 0x7f081389;
        public static final int miuix_appcompat_action_bar_back_light = 0x7f08138a;
        public static final int miuix_appcompat_action_bar_bg_dark = 0x7f08138b;
        public static final int miuix_appcompat_action_bar_bg_light = 0x7f08138c;
        public static final int miuix_appcompat_action_bar_bg_navigation_dark = 0x7f08138d;
        public static final int miuix_appcompat_action_bar_bg_navigation_light = 0x7f08138e;
        public static final int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 0x7f08138f;
        public static final int miuix_appcompat_action_bar_embeded_tabs_bg_light = 0x7f081390;
        public static final int miuix_appcompat_action_bar_navigator_switch = 0x7f081391;
        public static final int miuix_appcompat_action_bar_navigator_switch_dark = 0x7f081392;
        public static final int miuix_appcompat_action_bar_navigator_switch_light = 0x7f081393;
        public static final int miuix_appcompat_action_bar_split_bg_dark = 0x7f081394;
        public static final int miuix_appcompat_action_bar_split_bg_expanded_dark = 0x7f081395;
        public static final int miuix_appcompat_action_bar_split_bg_expanded_light = 0x7f081396;
        public static final int miuix_appcompat_action_bar_split_bg_light = 0x7f081397;
        public static final int miuix_appcompat_action_bar_split_bg_navigation_dark = 0x7f081398;
        public static final int miuix_appcompat_action_bar_split_bg_navigation_light = 0x7f081399;
        public static final int miuix_appcompat_action_bar_stack_bg_dark = 0x7f08139a;
        public static final int miuix_appcompat_action_bar_stack_bg_light = 0x7f08139b;
        public static final int miuix_appcompat_action_bar_subtitle_bg_land = 0x7f08139c;
        public static final int miuix_appcompat_action_bar_tab_bg = 0x7f08139d;
        public static final int miuix_appcompat_action_bar_title_stack_bg_dark = 0x7f08139e;
        public static final int miuix_appcompat_action_bar_title_stack_bg_light = 0x7f08139f;
        public static final int miuix_appcompat_action_button_add_secret_dark = 0x7f0813a0;
        public static final int miuix_appcompat_action_button_add_secret_light = 0x7f0813a1;
        public static final int miuix_appcompat_action_button_bg = 0x7f0813a2;
        public static final int miuix_appcompat_action_button_blacklist_dark = 0x7f0813a3;
        public static final int miuix_appcompat_action_button_blacklist_light = 0x7f0813a4;
        public static final int miuix_appcompat_action_button_copy_dark = 0x7f0813a5;
        public static final int miuix_appcompat_action_button_copy_light = 0x7f0813a6;
        public static final int miuix_appcompat_action_button_cut_dark = 0x7f0813a7;
        public static final int miuix_appcompat_action_button_cut_light = 0x7f0813a8;
        public static final int miuix_appcompat_action_button_discard_dark = 0x7f0813a9;
        public static final int miuix_appcompat_action_button_discard_light = 0x7f0813aa;
        public static final int miuix_appcompat_action_button_edit_dark = 0x7f0813ab;
        public static final int miuix_appcompat_action_button_edit_light = 0x7f0813ac;
        public static final int miuix_appcompat_action_button_edit_message_dark = 0x7f0813ad;
        public static final int miuix_appcompat_action_button_edit_message_light = 0x7f0813ae;
        public static final int miuix_appcompat_action_button_favorite_dark = 0x7f0813af;
        public static final int miuix_appcompat_action_button_favorite_light = 0x7f0813b0;
        /**
         * The main action buttons have no dark/light suffix in most names, so the pairwise spacing
         * of the surrounding entries does not hold across this group.
         */
        public static final int miuix_appcompat_action_button_main_bg = 0x7f0813b1;
        public static final int miuix_appcompat_action_button_main_delete = 0x7f0813b2;
        public static final int miuix_appcompat_action_button_main_edit = 0x7f0813b3;
        public static final int miuix_appcompat_action_button_main_new = 0x7f0813b4;
        public static final int miuix_appcompat_action_button_main_new_light = 0x7f0813b5;
        public static final int miuix_appcompat_action_button_main_new_normal_light = 0x7f0813b6;
        public static final int miuix_appcompat_action_button_main_new_pressed_light = 0x7f0813b7;
        public static final int miuix_appcompat_action_button_move_dark = 0x7f0813b8;
        public static final int miuix_appcompat_action_button_move_light = 0x7f0813b9;
        public static final int miuix_appcompat_action_button_new_dark = 0x7f0813ba;
        public static final int miuix_appcompat_action_button_new_light = 0x7f0813bb;
        public static final int miuix_appcompat_action_button_paste_dark = 0x7f0813bc;
        public static final int miuix_appcompat_action_button_paste_light = 0x7f0813bd;
        public static final int miuix_appcompat_action_button_pause_dark = 0x7f0813be;
        public static final int miuix_appcompat_action_button_pause_light = 0x7f0813bf;
        public static final int miuix_appcompat_action_button_refresh_dark = 0x7f0813c0;
        public static final int miuix_appcompat_action_button_refresh_light = 0x7f0813c1;
        public static final int miuix_appcompat_action_button_remove_blacklist_dark = 0x7f0813c2;
        public static final int miuix_appcompat_action_button_remove_blacklist_light = 0x7f0813c3;
        public static final int miuix_appcompat_action_button_remove_secret_dark = 0x7f0813c4;
        public static final int miuix_appcompat_action_button_remove_secret_light = 0x7f0813c5;
        public static final int miuix_appcompat_action_button_rename_dark = 0x7f0813c6;
        public static final int miuix_appcompat_action_button_rename_light = 0x7f0813c7;
        public static final int miuix_appcompat_action_button_save_dark = 0x7f0813c8;
        public static final int miuix_appcompat_action_button_save_light = 0x7f0813c9;
        public static final int miuix_appcompat_action_button_search_dark = 0x7f0813ca;
        public static final int miuix_appcompat_action_button_search_light = 0x7f0813cb;
        public static final int miuix_appcompat_action_button_send_dark = 0x7f0813cc;
        public static final int miuix_appcompat_action_button_send_light = 0x7f0813cd;
        public static final int miuix_appcompat_action_button_setting_dark = 0x7f0813ce;
        public static final int miuix_appcompat_action_button_setting_light = 0x7f0813cf;
        public static final int miuix_appcompat_action_button_share_dark = 0x7f0813d0;
        public static final int miuix_appcompat_action_button_share_light = 0x7f0813d1;
        public static final int miuix_appcompat_action_button_stick_dark = 0x7f0813d2;
        public static final int miuix_appcompat_action_button_stick_light = 0x7f0813d3;
        public static final int miuix_appcompat_action_button_unfavorite_dark = 0x7f0813d4;
        public static final int miuix_appcompat_action_button_unfavorite_light = 0x7f0813d5;
        public static final int miuix_appcompat_action_button_unstick_dark = 0x7f0813d6;
        public static final int miuix_appcompat_action_button_unstick_light = 0x7f0813d7;
        public static final int miuix_appcompat_action_button_update_dark = 0x7f0813d8;
        public static final int miuix_appcompat_action_button_update_light = 0x7f0813d9;
        public static final int miuix_appcompat_action_icon_info_dark = 0x7f0813da;
        public static final int miuix_appcompat_action_icon_info_light = 0x7f0813db;
        public static final int miuix_appcompat_action_icon_personal_dark = 0x7f0813dc;
        public static final int miuix_appcompat_action_icon_personal_light = 0x7f0813dd;
        public static final int miuix_appcompat_action_icon_search_dark = 0x7f0813de;
        public static final int miuix_appcompat_action_icon_search_light = 0x7f0813df;
        public static final int miuix_appcompat_action_mode_bg_dark = 0x7f0813e0;
        public static final int miuix_appcompat_action_mode_bg_light = 0x7f0813e1;
        public static final int miuix_appcompat_action_mode_bg_navigation_dark = 0x7f0813e2;
        public static final int miuix_appcompat_action_mode_bg_navigation_light = 0x7f0813e3;
        public static final int miuix_appcompat_action_mode_button_bg_dark = 0x7f0813e4;
        public static final int miuix_appcompat_action_mode_button_bg_light = 0x7f0813e5;
        /**
         * The single-button background states sort as disable, normal, pressed, selected and
         * selected_pressed, each as a dark/light pair. So selected_pressed_light at 0x7f0813ef is
         * eleven above single_disable_dark.
         */
        public static final int miuix_appcompat_action_mode_button_bg_single_disable_dark = 0x7f0813e6;
        public static final int miuix_appcompat_action_mode_button_bg_single_disable_light = 0x7f0813e7;
        public static final int miuix_appcompat_action_mode_button_bg_single_normal_dark = 0x7f0813e8;
        public static final int miuix_appcompat_action_mode_button_bg_single_normal_light = 0x7f0813e9;
        public static final int miuix_appcompat_action_mode_button_bg_single_pressed_dark = 0x7f0813ea;
        public static final int miuix_appcompat_action_mode_button_bg_single_pressed_light = 0x7f0813eb;
        public static final int miuix_appcompat_action_mode_button_bg_single_selected_dark = 0x7f0813ec;
        public static final int miuix_appcompat_action_mode_button_bg_single_selected_light = 0x7f0813ed;
        public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_dark = 0x7f0813ee;
        public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_light = 0x7f0813ef;
        public static final int miuix_appcompat_action_mode_button_more_dark = 0x7f0813f0;
        public static final int miuix_appcompat_action_mode_button_more_light = 0x7f0813f1;
        public static final int miuix_appcompat_action_mode_immersion_close_dark = 0x7f0813f2;
        public static final int miuix_appcompat_action_mode_immersion_close_light = 0x7f0813f3;
        public static final int miuix_appcompat_action_mode_immersion_done_dark = 0x7f0813f4;
        public static final int miuix_appcompat_action_mode_immersion_done_light = 0x7f0813f5;
        public static final int miuix_appcompat_action_mode_immersion_more_dark = 0x7f0813f6;
        public static final int miuix_appcompat_action_mode_immersion_more_light = 0x7f0813f7;
        public static final int miuix_appcompat_action_mode_split_bg_navigation_dark = 0x7f0813f8;
        public static final int miuix_appcompat_action_mode_split_bg_navigation_light = 0x7f0813f9;
        public static final int miuix_appcompat_action_mode_title_button_bg_dark = 0x7f0813fa;
        public static final int miuix_appcompat_action_mode_title_button_bg_disable_dark = 0x7f0813fb;
        public static final int miuix_appcompat_action_mode_title_button_bg_disable_light = 0x7f0813fc;
        public static final int miuix_appcompat_action_mode_title_button_bg_light = 0x7f0813fd;
        public static final int miuix_appcompat_action_mode_title_button_bg_normal_dark = 0x7f0813fe;
        public static final int miuix_appcompat_action_mode_title_button_bg_normal_light = 0x7f0813ff;
        public static final int miuix_appcompat_action_mode_title_button_bg_pressed_dark = 0x7f081400;
        public static final int miuix_appcompat_action_mode_title_button_bg_pressed_light = 0x7f081401;
        public static final int miuix_appcompat_action_mode_title_button_cancel = 0x7f081402;
        public static final int miuix_appcompat_action_mode_title_button_cancel_dark = 0x7f081403;
        /**
         * This last hex literal, 0x7f081404, equals 2131230720 + 5124 = 2131235844. The decimal
         * values that follow continue from this number.
         */
        public static final int miuix_appcompat_action_mode_title_button_cancel_light = 0x7f081404;

    /*
     * Drawable resource identifiers for the miuix appcompat widgets.
     */
    public static final int miuix_appcompat_alphabet_indexer_bg = 2131235866;
    /**
     * Plain decimal literals are used from here, with the same meaning as hex literals: 2131235867
     * is 0x7f08141b.
     */
    public static final int miuix_appcompat_alphabet_indexer_bg_dark = 2131235867;
    /**
     * action_tab_badge is declared after alphabet_indexer_bg but holds the lower value,
     * 2131235865. Both declaration order and alphabetical order differ from value order at this
     * point.
     */
    public static final int miuix_appcompat_action_tab_badge = 2131235865;
    public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 2131235868;
    public static final int miuix_appcompat_alphabet_indexer_overlay_light = 2131235869;
    public static final int miuix_appcompat_arrow_filter_sort_tab_view_dark = 2131235870;
    public static final int miuix_appcompat_arrow_filter_sort_tab_view_light = 2131235871;
    /**
     * The arrow popup entries pair dark and light one apart, from 2131235872 for bg_dark to
     * 2131235889 for top_right_light.
     */
    public static final int miuix_appcompat_arrow_popup_bg_dark = 2131235872;
    public static final int miuix_appcompat_arrow_popup_bg_light = 2131235873;
    public static final int miuix_appcompat_arrow_popup_bottom_left_dark = 2131235874;
    public static final int miuix_appcompat_arrow_popup_bottom_left_light = 2131235875;
    public static final int miuix_appcompat_arrow_popup_bottom_middle_dark = 2131235876;
    public static final int miuix_appcompat_arrow_popup_bottom_middle_light = 2131235877;
    public static final int miuix_appcompat_arrow_popup_bottom_right_dark = 2131235878;
    public static final int miuix_appcompat_arrow_popup_bottom_right_light = 2131235879;
    public static final int miuix_appcompat_arrow_popup_left_dark = 2131235880;
    public static final int miuix_appcompat_arrow_popup_left_light = 2131235881;
    public static final int miuix_appcompat_arrow_popup_right_dark = 2131235882;
    public static final int miuix_appcompat_arrow_popup_right_light = 2131235883;
    public static final int miuix_appcompat_arrow_popup_top_left_dark = 2131235884;
    public static final int miuix_appcompat_arrow_popup_top_left_light = 2131235885;
    public static final int miuix_appcompat_arrow_popup_top_middle_dark = 2131235886;
    public static final int miuix_appcompat_arrow_popup_top_middle_light = 2131235887;
    public static final int miuix_appcompat_arrow_popup_top_right_dark = 2131235888;
    public static final int miuix_appcompat_arrow_popup_top_right_light = 2131235889;
    public static final int miuix_appcompat_arrow_right = 2131235890;
    public static final int miuix_appcompat_arrow_up_down = 2131235891;
    public static final int miuix_appcompat_arrow_up_down_integrated = 2131235892;
    public static final int miuix_appcompat_auto_complete_text_input_background = 2131235893;
    public static final int miuix_appcompat_auto_complete_text_popup_background = 2131235894;
    public static final int miuix_appcompat_badge_drawable = 2131235895;
    public static final int miuix_appcompat_btn_bg_dialog_foreground = 2131235896;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_dark = 2131235897;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_dark_p1 = 2131235898;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_dark_p2 = 2131235899;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_dark_p3 = 2131235900;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_light = 2131235901;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_light_p1 = 2131235902;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_light_p2 = 2131235903;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_light_p3 = 2131235904;
    /**
     * Each dialog selector family lists the base name, then _no_anim, _p1, _p2, _p3 and _press, so
     * a family spans six consecutive values. For example, selector_dark is 2131235905 and
     * selector_dark_press is 2131235910.
     */
    public static final int miuix_appcompat_btn_bg_dialog_selector_dark = 2131235905;
    public static final int miuix_appcompat_btn_bg_dialog_selector_dark_no_anim = 2131235906;
    public static final int miuix_appcompat_btn_bg_dialog_selector_dark_p1 = 2131235907;
    public static final int miuix_appcompat_btn_bg_dialog_selector_dark_p2 = 2131235908;
    public static final int miuix_appcompat_btn_bg_dialog_selector_dark_p3 = 2131235909;
    public static final int miuix_appcompat_btn_bg_dialog_selector_dark_press = 2131235910;
    public static final int miuix_appcompat_btn_bg_dialog_selector_light = 2131235911;
    public static final int miuix_appcompat_btn_bg_dialog_selector_light_no_anim = 2131235912;
    public static final int miuix_appcompat_btn_bg_dialog_selector_light_p1 = 2131235913;
    public static final int miuix_appcompat_btn_bg_dialog_selector_light_p2 = 2131235914;
    public static final int miuix_appcompat_btn_bg_dialog_selector_light_p3 = 2131235915;
    public static final int miuix_appcompat_btn_bg_dialog_selector_light_press = 2131235916;
    public static final int miuix_appcompat_btn_bg_dialog_selector_primary_dark = 2131235917;
    public static final int miuix_appcompat_btn_bg_dialog_selector_primary_dark_no_anim = 2131235918;
    public static final int miuix_appcompat_btn_bg_dialog_selector_primary_dark_p1 = 2131235919;
    public static final int miuix_appcompat_btn_bg_dialog_selector_primary_dark_p2 = 2131235920;
    public static final int miuix_appcompat_btn_bg_dialog_selector_primary_dark_p3 = 2131235921;
    public static final int miuix_appcompat_btn_bg_dialog_selector_primary_dark_press = 2131235922;
    public static final int miuix_appcompat_btn_bg_dialog_selector_primary_light = 2131235923;
    public static final int miuix_appcompat_btn_bg_dialog_selector_primary_light_no_anim = 2131235924;
    public static final int miuix_appcompat_btn_bg_dialog_selector_primary_light_p1 = 2131235925;
    public static final int miuix_appcompat_btn_bg_dialog_selector_primary_light_p2 = 2131235926;
    public static final int miuix_appcompat_btn_bg_dialog_selector_primary_light_p3 = 2131235927;
    public static final int miuix_appcompat_btn_bg_dialog_selector_primary_light_press = 2131235928;
    public static final int miuix_appcompat_btn_bg_rect_dark = 2131235929;
    public static final int miuix_appcompat_btn_bg_rect_light = 2131235930;
    public static final int miuix_appcompat_btn_bg_rect_normal_dark = 2131235931;
    public static final int miuix_appcompat_btn_bg_rect_normal_light = 2131235932;
    public static final int miuix_appcompat_btn_bg_rect_pressed_dark = 2131235933;
    public static final int miuix_appcompat_btn_bg_rect_pressed_light = 2131235934;
    public static final int miuix_appcompat_btn_bg_warn_dark = 2131235935;
    public static final int miuix_appcompat_btn_bg_warn_light = 2131235936;
    public static final int miuix_appcompat_btn_bg_warn_single_disable_dark = 2131235937;
    public static final int miuix_appcompat_btn_bg_warn_single_disable_light = 2131235938;
    public static final int miuix_appcompat_btn_bg_warn_single_normal_dark = 2131235939;
    public static final int miuix_appcompat_btn_bg_warn_single_normal_light = 2131235940;
    public static final int miuix_appcompat_btn_bg_warn_single_pressed_dark = 2131235941;
    public static final int miuix_appcompat_btn_bg_warn_single_pressed_light = 2131235942;
    public static final int miuix_appcompat_btn_checkbox_dark = 2131235943;
    public static final int miuix_appcompat_btn_checkbox_dialog_dark = 2131235944;
    public static final int miuix_appcompat_btn_checkbox_dialog_light = 2131235945;
    public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 2131235946;
    public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 2131235947;
    public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 2131235948;
    public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 2131235949;
    public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 2131235950;
    public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 2131235951;
    public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 2131235952;
    public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 2131235953;
    public static final int miuix_appcompat_btn_checkbox_expand_dark = 2131235954;
    public static final int miuix_appcompat_btn_checkbox_expand_light = 2131235955;
    public static final int miuix_appcompat_btn_checkbox_light = 2131235956;
    /**
     * The checkbox state names sort by full string, so off_disabled, off_normal, off_to_on,
     * on_disabled, on_normal and on_to_off follow one another, each as a dark/light pair.
     */
    public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 2131235957;
    public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 2131235958;
    public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 2131235959;
    public static final int miuix_appcompat_btn_checkbox_off_normal_light = 2131235960;
    public static final int miuix_appcompat_btn_checkbox_off_to_on_dark = 2131235961;
    public static final int miuix_appcompat_btn_checkbox_off_to_on_light = 2131235962;
    public static final int miuix_appcompat_btn_checkbox_on_disabled_dark = 2131235963;
    public static final int miuix_appcompat_btn_checkbox_on_disabled_light = 2131235964;
    public static final int miuix_appcompat_btn_checkbox_on_normal_dark = 2131235965;
    public static final int miuix_appcompat_btn_checkbox_on_normal_light = 2131235966;
    public static final int miuix_appcompat_btn_checkbox_on_to_off_dark = 2131235967;
    public static final int miuix_appcompat_btn_checkbox_on_to_off_light = 2131235968;
    public static final int miuix_appcompat_btn_inline_add_dark = 2131235969;
    public static final int miuix_appcompat_btn_inline_add_light = 2131235970;
    public static final int miuix_appcompat_btn_inline_add_normal_dark = 2131235971;
    public static final int miuix_appcompat_btn_inline_add_normal_light = 2131235972;
    public static final int miuix_appcompat_btn_inline_add_pressed_dark = 2131235973;
    public static final int miuix_appcompat_btn_inline_add_pressed_light = 2131235974;
    public static final int miuix_appcompat_btn_inline_delete_dark = 2131235975;
    public static final int miuix_appcompat_btn_inline_delete_light = 2131235976;
    public static final int miuix_appcompat_btn_inline_delete_normal_dark = 2131235977;
    public static final int miuix_appcompat_btn_inline_delete_normal_light = 2131235978;
    public static final int miuix_appcompat_btn_inline_delete_pressed_dark = 2131235979;
    public static final int miuix_appcompat_btn_inline_delete_pressed_light = 2131235980;
    public static final int miuix_appcompat_btn_inline_detail_dark = 2131235981;
    public static final int miuix_appcompat_btn_inline_detail_disable_dark = 2131235982;
    public static final int miuix_appcompat_btn_inline_detail_disable_light = 2131235983;
    public static final int miuix_appcompat_btn_inline_detail_light = 2131235984;
    public static final int miuix_appcompat_btn_inline_detail_normal_dark = 2131235985;
    public static final int miuix_appcompat_btn_inline_detail_normal_light = 2131235986;
    public static final int miuix_appcompat_btn_inline_detail_pressed_dark = 2131235987;
    public static final int miuix_appcompat_btn_inline_detail_pressed_light = 2131235988;
    public static final int miuix_appcompat_btn_inline_expand_dark = 2131235989;
    public static final int miuix_appcompat_btn_inline_expand_disable_dark = 2131235990;
    public static final int miuix_appcompat_btn_inline_expand_disable_light = 2131235991;
    public static final int miuix_appcompat_btn_inline_expand_light = 2131235992;
    public static final int miuix_appcompat_btn_inline_expand_normal_dark = 2131235993;
    public static final int miuix_appcompat_btn_inline_expand_normal_light = 2131235994;
    public static final int miuix_appcompat_btn_inline_expand_pressed_dark = 2131235995;
    public static final int miuix_appcompat_btn_inline_expand_pressed_light = 2131235996;
    public static final int miuix_appcompat_btn_inline_shrink_dark = 2131235997;
    public static final int miuix_appcompat_btn_inline_shrink_disable_dark = 2131235998;
    public static final int miuix_appcompat_btn_inline_shrink_disable_light = 2131235999;
    public static final int miuix_appcompat_btn_inline_shrink_light = 2131236000;
    public static final int miuix_appcompat_btn_inline_shrink_normal_dark = 2131236001;
    public static final int miuix_appcompat_btn_inline_shrink_normal_light = 2131236002;
    public static final int miuix_appcompat_btn_inline_shrink_pressed_dark = 2131236003;
    public static final int miuix_appcompat_btn_inline_shrink_pressed_light = 2131236004;
    public static final int miuix_appcompat_btn_radio_arrow = 2131236005;
    public static final int miuix_appcompat_btn_radio_arrow_off = 2131236006;
    public static final int miuix_appcompat_btn_radio_dark = 2131236007;
    public static final int miuix_appcompat_btn_radio_light = 2131236008;
    public static final int miuix_appcompat_btn_radio_off_disabled_dark = 2131236009;
    public static final int miuix_appcompat_btn_radio_off_disabled_light = 2131236010;
    public static final int miuix_appcompat_btn_radio_off_normal_dark = 2131236011;
    public static final int miuix_appcompat_btn_radio_off_normal_light = 2131236012;
    public static final int miuix_appcompat_btn_radio_off_to_on_dark = 2131236013;
    public static final int miuix_appcompat_btn_radio_off_to_on_light = 2131236014;
    /**
     * radio_on_dark sorts before on_disabled_dark because it is a prefix of it, so its value,
     * 2131236015, sits between off_to_on_light and on_disabled_dark.
     */
    public static final int miuix_appcompat_btn_radio_on_dark = 2131236015;
    public static final int miuix_appcompat_btn_radio_on_disabled_dark = 2131236016;
    public static final int miuix_appcompat_btn_radio_on_disabled_light = 2131236017;
    public static final int miuix_appcompat_btn_radio_on_light = 2131236018;
    public static final int miuix_appcompat_btn_radio_on_normal_dark = 2131236019;
    public static final int miuix_appcompat_btn_radio_on_normal_light = 2131236020;
    public static final int miuix_appcompat_btn_radio_on_to_off_dark = 2131236021;
    public static final int miuix_appcompat_btn_radio_on_to_off_light = 2131236022;
    public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 2131236023;
    public static final int miuix_appcompat_context_menu_separate_item_bg_light = 2131236024;
    public static final int miuix_appcompat_default_btn_fg_dark = 2131236025;
    public static final int miuix_appcompat_default_btn_fg_light = 2131236026;
    public static final int miuix_appcompat_default_btn_fg_normal_dark = 2131236027;
    public static final int miuix_appcompat_default_btn_fg_normal_light = 2131236028;
    public static final int miuix_appcompat_default_btn_fg_pressed_dark = 2131236029;
    public static final int miuix_appcompat_default_btn_fg_pressed_light = 2131236030;
    public static final int miuix_appcompat_default_btn_radio_arrow_on = 2131236031;
    public static final int miuix_appcompat_default_ic_invisible_dark = 2131236032;
    public static final int miuix_appcompat_default_ic_invisible_light = 2131236033;
    public static final int miuix_appcompat_default_ic_visible_dark = 2131236034;
    public static final int miuix_appcompat_default_ic_visible_light = 2131236035;
    public static final int miuix_appcompat_dialog_bg_dark = 2131236036;
    public static final int miuix_appcompat_dialog_bg_dark_common = 2131236037;
    public static final int miuix_appcompat_dialog_bg_dark_smooth = 2131236038;
    public static final int miuix_appcompat_dialog_bg_light = 2131236039;
    public static final int miuix_appcompat_dialog_bg_light_common = 2131236040;
    public static final int miuix_appcompat_dialog_bg_light_smooth = 2131236041;
    public static final int miuix_appcompat_dialog_default_btn_bg_dark = 2131236042;
    public static final int miuix_appcompat_dialog_default_btn_bg_dark_common = 2131236043;
    public static final int miuix_appcompat_dialog_default_btn_bg_dark_smooth = 2131236044;
    public static final int miuix_appcompat_dialog_default_btn_bg_light = 2131236045;
    public static final int miuix_appcompat_dialog_default_btn_bg_light_common = 2131236046;
    public static final int miuix_appcompat_dialog_default_btn_bg_light_smooth = 2131236047;
    public static final int miuix_appcompat_dialog_default_btn_bg_primary_dark = 2131236048;
    public static final int miuix_appcompat_dialog_default_btn_bg_primary_dark_common = 2131236049;
    public static final int miuix_appcompat_dialog_default_btn_bg_primary_dark_smooth = 2131236050;
    public static final int miuix_appcompat_dialog_default_btn_bg_primary_light = 2131236051;
    public static final int miuix_appcompat_dialog_default_btn_bg_primary_light_common = 2131236052;
    public static final int miuix_appcompat_dialog_default_btn_bg_primary_light_smooth = 2131236053;
    public static final int miuix_appcompat_dialog_round_bg_dark = 2131236054;
    public static final int miuix_appcompat_dialog_round_bg_dark_common = 2131236055;
    public static final int miuix_appcompat_dialog_round_bg_light = 2131236056;
    public static final int miuix_appcompat_dialog_round_bg_light_common = 2131236057;
    public static final int miuix_appcompat_dialog_spinner_bg_dark = 2131236058;
    public static final int miuix_appcompat_dialog_spinner_bg_light = 2131236059;
    public static final int miuix_appcompat_dialog_title_bg_dark = 2131236060;
    public static final int miuix_appcompat_dialog_title_bg_light = 2131236061;
    public static final int miuix_appcompat_divider_line_dark = 2131236062;
    public static final int miuix_appcompat_divider_line_light = 2131236063;
    public static final int miuix_appcompat_dropdown_indicator_down = 2131236064;
    public static final int miuix_appcompat_dropdown_indicator_down_n = 2131236065;
    public static final int miuix_appcompat_dropdown_indicator_down_p = 2131236066;
    public static final int miuix_appcompat_dropdown_listview_bg_dark = 2131236067;
    public static final int miuix_appcompat_dropdown_listview_bg_light = 2131236068;
    public static final int miuix_appcompat_edit_text_bg_dark = 2131236069;
    public static final int miuix_appcompat_edit_text_bg_dialog_dark = 2131236070;
    public static final int miuix_appcompat_edit_text_bg_dialog_light = 2131236071;
    public static final int miuix_appcompat_edit_text_bg_light = 2131236072;
    public static final int miuix_appcompat_edit_text_clear_btn_dark = 2131236073;
    public static final int miuix_appcompat_edit_text_clear_btn_light = 2131236074;
    public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 2131236075;
    public static final int miuix_appcompat_edit_text_clear_btn_on_light = 2131236076;
    public static final int miuix_appcompat_edit_text_search_bg_dark = 2131236077;
    public static final int miuix_appcompat_edit_text_search_bg_light = 2131236078;
    public static final int miuix_appcompat_edit_text_search_clear_btn_dark = 2131236079;
    public static final int miuix_appcompat_edit_text_search_clear_btn_light = 2131236080;
    public static final int miuix_appcompat_edit_text_search_clear_btn_on_dark = 2131236081;
    public static final int miuix_appcompat_edit_text_search_clear_btn_on_light = 2131236082;
    public static final int miuix_appcompat_edit_text_search_dark = 2131236083;
    public static final int miuix_appcompat_edit_text_search_light = 2131236084;
    public static final int miuix_appcompat_edit_text_search_normal_dark = 2131236085;
    public static final int miuix_appcompat_edit_text_search_normal_light = 2131236086;
    public static final int miuix_appcompat_expander_close_dark = 2131236087;
    public static final int miuix_appcompat_expander_close_light = 2131236088;
    public static final int miuix_appcompat_expander_close_normal_dark = 2131236089;
    /**
     * The value drops here from 2131236089 on the line above to 2131235845. That is 0x7f081405,
     * one above the cancel_light entry's 2131235844, so this block fills the range between the
     * action-mode titles and action_tab_badge.
     */
    public static final int miuix_appcompat_action_mode_title_button_confirm = 2131235845;
    public static final int miuix_appcompat_action_mode_title_button_confirm_dark = 2131235846;
    public static final int miuix_appcompat_action_mode_title_button_confirm_light = 2131235847;
    public static final int miuix_appcompat_action_mode_title_button_delete = 2131235848;
    public static final int miuix_appcompat_action_mode_title_button_delete_dark = 2131235849;
    public static final int miuix_appcompat_action_mode_title_button_delete_light = 2131235850;
    public static final int miuix_appcompat_action_mode_title_button_deselect_all = 2131235851;
    public static final int miuix_appcompat_action_mode_title_button_deselect_all_dark = 2131235852;
    public static final int miuix_appcompat_action_mode_title_button_deselect_all_light = 2131235853;
    public static final int miuix_appcompat_action_mode_title_button_select_all = 2131235854;
    public static final int miuix_appcompat_action_mode_title_button_select_all_dark = 2131235855;
    public static final int miuix_appcompat_action_mode_title_button_select_all_light = 2131235856;
    /**
     * The default_button_bg run ends with pressed_light at 2131235864, and the next value,
     * 2131235865, is the action_tab_badge entry declared earlier.
     */
    public static final int miuix_appcompat_action_mode_title_default_button_bg_dark = 2131235857;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_dark = 2131235858;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_light = 2131235859;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_light = 2131235860;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_dark = 2131235861;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_light = 2131235862;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_dark = 2131235863;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_light = 2131235864;

    /**
     * Hex literals resume here at 0x7f081750, and values again rise by one per entry in string
     * order.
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
     * The screen corner names use the same rotation sort as the force_black entries, so rot90
     * comes last in each group: bottom_rot90 at 0x7f08179d and top_rot90 at 0x7f0817a1.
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
     * The 5g signal entries come in threes: base, _darkmode and _tint, with the _on triple three
     * above the _off triple.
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
     * The handsfree battery levels are laid out three names per level, so level n starts at
     * 0x7f0817f7 + 3·(n−1), and level 5 begins at 0x7f081803.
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
     * The hotspot signal levels 0 to 4 use three names each, so level n starts at 0x7f081834 +
     * 3·n, and signal_4 is 0x7f081840.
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
    public static final int stat_sys_screen_record = 0x7f08186e;
    public static final int stat_sys_screen_record_1 = 0x7f08186f;
    public static final int stat_sys_screen_record_2 = 0x7f081870;
    public static final int stat_sys_screen_record_3 = 0x7f081871;
    public static final int stat_sys_sensors_off = 0x7f081872;
    /**
     * Each signal level carries six names: base, _darkmode, _no_voice and its two variants, then
     * _tint. So stat_sys_signal_n equals 0x7f081873 + 6·n; for example, signal_5 is 0x7f081873 +
     * 30 = 0x7f081891.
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
     * String order puts hd_12 and its variants before hd_1_darkmode, because the character 2 sorts
     * before an underscore. As a result, hd_1 and hd_1_darkmode are five apart, not one.
     */
    public static final int stat_sys_signal_hd_1 = 0x7f08189d;
    public static final int stat_sys_signal_hd_12 = 0x7f08189e;
    public static final int stat_sys_signal_hd_12_darkmode = 0x7f08189f;
    public static final int stat_sys_signal_hd_12_tint = 0x7f0818a0;
    public static final int stat_sys_signal_hd_1_darkmode = 0x7f0818a1;

    /**
     * Constant drawable resource identifiers.
     */
    public static final int stat_sys_signal_hd_1_tint = 0x7f0818a2;
    /**
     * The hd_2 triple follows hd_1_tint directly at 0x7f0818a3, with darkmode and tint one and two
     * above it.
     */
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
    public static final int stat_sys_signal_null = 0x7f0818b2;
    public static final int stat_sys_signal_null_darkmode = 0x7f0818b3;
    public static final int stat_sys_signal_null_tint = 0x7f0818b4;
    public static final int stat_sys_signal_out_left = 0x7f0818b5;
    public static final int stat_sys_signal_out_left_darkmode = 0x7f0818b6;
    public static final int stat_sys_signal_out_left_tint = 0x7f0818b7;
    /**
     * The volte names sort by full string, so the 4g, darkmode, hd_voice and no_frame variants
     * interleave. The plain _tint lands at 0x7f0818c3, well after the base volte value of
     * 0x7f0818b8.
     */
    public static final int stat_sys_signal_volte = 0x7f0818b8;
    public static final int stat_sys_signal_volte_4g = 0x7f0818b9;
    public static final int stat_sys_signal_volte_4g_darkmode = 0x7f0818ba;
    public static final int stat_sys_signal_volte_4g_tint = 0x7f0818bb;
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
     * The secondary wifi levels 0 to 4 use three names each: slave_wifi_signal_n equals 0x7f0818cd
     * + 3·n, so level 4 is 0x7f0818d9.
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
    public static final int stat_sys_volte_no_service = 0x7f081900;
    public static final int stat_sys_volte_no_service_darkmode = 0x7f081901;
    public static final int stat_sys_volte_no_service_tint = 0x7f081902;
    public static final int stat_sys_vowifi = 0x7f081903;
    /**
     * The vowifi call names interleave by string order: call, call_1 with its two variants, call_2
     * with its two variants, then call_darkmode and call_tint.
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
     * The wifi signal levels 0 to 4 use three names each: stat_sys_wifi_signal_n equals 0x7f081922
     * + 3·n, so level 4 is 0x7f08192e.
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
     * The unavailable wifi levels follow the same three-name layout from 0x7f081934, so
     * unavailable_4 is 0x7f081934 + 12 = 0x7f081940.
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
    public static final int status_background = 0x7f081946;
    public static final int status_bar_notification_section_header_clear_btn = 0x7f081947;
    public static final int status_bar_privacy_camera = 0x7f081948;
    public static final int status_bar_privacy_location = 0x7f081949;
    public static final int status_bar_privacy_micphone = 0x7f08194a;
    public static final int status_bar_user_chip_bg = 0x7f08194b;
    public static final int statusbar_chip_bg = 0x7f08194c;
    public static final int statusbar_privacy_chip_bg = 0x7f08194d;
    public static final int strong_toast_bg = 0x7f08194e;
    public static final int strong_toast_bg_land = 0x7f08194f;
    public static final int strong_toast_down = 0x7f081950;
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
     * The weather icon numbers sort as strings, so weather_icon_1 is followed by _10, not _2.
     * weather_icon_2 is 0x7f0819b3, and some numbers also have a _blur entry, which shifts every
     * later value by one.
     */
    public static final int weather_icon_0 = 0x7f0819a3;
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
     * The wind icons 0 to 7 are consecutive: weather_icon_wind_n equals 0x7f0819c3 + n, so wind_7
     * is 0x7f0819ca.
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
     * The rapid-charge frames 0 to 23 sort as strings, so _0, _1, _10 to _19, then _2, _20 to _23,
     * and _3 to _9 follow one another. For example, _2 is 0x7f0819de, not 0x7f0819d4, which
     * belongs to _10.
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
    public static final int wireless_strong_super_charge_video_bg_img = 0x7f0819ea;
    public static final int wireless_super_charge_video_bg_img = 0x7f0819eb;
    public static final int word_photo_bg_dark = 0x7f0819ec;
    public static final int word_photo_bg_light = 0x7f0819ed;
    public static final int yidian_icon = 0x7f0819ee;
    public static final int zen_introduction_message_background = 0x7f0819ef;
    /**
     * zen_mode_bg holds 0x7f0819f0, the highest hex value in the class. It closes the final run,
     * which rises by one from each preceding name.
     */
    public static final int zen_mode_bg = 0x7f0819f0;
}
