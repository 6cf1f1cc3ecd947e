package com.miui.maml;

/**
 * Holds Android resource ids for dimension values. Each id packs three fields. The top byte 0x7f
 * is the package, the next byte 0x07 is the resource type shared by every constant here, and the
 * low 16 bits are the entry index. A value outside the 0x7f07xxxx range would fall into another
 * type. Because these are static final int constants, Java copies their values into every class
 * that reads them at compile time. A value changed here is not seen by those classes until they
 * are recompiled as well.
 */
public final class R$dimen {
    /**
     * Entry index 0. The names here run in ASCII byte order, where every uppercase letter sorts
     * before every lowercase one, so this name comes ahead of the whole abc_ block.
     */
    public static final int G = 0x7f070000;
    /**
     * Worked example: 0x7f070001 has low 16 bits 0x0001, which is entry 1, one past the line
     * above. Indices rise by exactly one per line with no gaps. An id therefore matches its name
     * only within this exact list, and a name added earlier in the order would shift every later
     * index by one.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070001;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070002;
    public static final int abc_action_bar_default_height_material = 0x7f070003;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070005;
    public static final int abc_action_bar_elevation_material = 0x7f070006;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070007;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070009;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
    public static final int abc_action_button_min_height_material = 0x7f07000e;
    public static final int abc_action_button_min_width_material = 0x7f07000f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
    public static final int abc_alert_dialog_button_dimen = 0x7f070012;
    public static final int abc_button_inset_horizontal_material = 0x7f070013;
    public static final int abc_button_inset_vertical_material = 0x7f070014;
    public static final int abc_button_padding_horizontal_material = 0x7f070015;
    public static final int abc_button_padding_vertical_material = 0x7f070016;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070017;
    public static final int abc_config_prefDialogWidth = 0x7f070018;
    public static final int abc_control_corner_material = 0x7f070019;
    public static final int abc_control_inset_material = 0x7f07001a;
    public static final int abc_control_padding_material = 0x7f07001b;
    public static final int abc_dialog_corner_radius_material = 0x7f07001c;
    public static final int abc_dialog_fixed_height_major = 0x7f07001d;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001e;
    public static final int abc_dialog_fixed_width_major = 0x7f07001f;
    public static final int abc_dialog_fixed_width_minor = 0x7f070020;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070021;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070022;
    public static final int abc_dialog_min_width_major = 0x7f070023;
    public static final int abc_dialog_min_width_minor = 0x7f070024;
    public static final int abc_dialog_padding_material = 0x7f070025;
    public static final int abc_dialog_padding_top_material = 0x7f070026;
    public static final int abc_dialog_title_divider_material = 0x7f070027;
    public static final int abc_disabled_alpha_material_dark = 0x7f070028;
    public static final int abc_disabled_alpha_material_light = 0x7f070029;
    public static final int abc_dropdownitem_icon_width = 0x7f07002a;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002c;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002d;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002e;
    public static final int abc_edit_text_inset_top_material = 0x7f07002f;
    public static final int abc_floating_window_z = 0x7f070030;
    public static final int abc_list_item_height_large_material = 0x7f070031;
    public static final int abc_list_item_height_material = 0x7f070032;
    public static final int abc_list_item_height_small_material = 0x7f070033;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070034;
    public static final int abc_panel_menu_list_width = 0x7f070035;
    public static final int abc_progress_bar_height_material = 0x7f070036;
    public static final int abc_search_view_preferred_height = 0x7f070037;
    public static final int abc_search_view_preferred_width = 0x7f070038;
    public static final int abc_seekbar_track_background_height_material = 0x7f070039;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
    public static final int abc_slice_action_row_height = 0x7f07003c;
    public static final int abc_slice_big_pic_max_height = 0x7f07003d;
    public static final int abc_slice_big_pic_min_height = 0x7f07003e;
    public static final int abc_slice_grid_gutter = 0x7f07003f;
    public static final int abc_slice_grid_image_min_width = 0x7f070040;
    public static final int abc_slice_grid_image_only_height = 0x7f070041;
    public static final int abc_slice_grid_image_text_height = 0x7f070042;
    public static final int abc_slice_grid_max_height = 0x7f070043;
    public static final int abc_slice_grid_min_height = 0x7f070044;
    public static final int abc_slice_grid_raw_image_text_offset = 0x7f070045;
    public static final int abc_slice_grid_small_image_text_height = 0x7f070046;
    public static final int abc_slice_grid_text_inner_padding = 0x7f070047;
    public static final int abc_slice_grid_text_padding = 0x7f070048;
    public static final int abc_slice_icon_size = 0x7f070049;
    public static final int abc_slice_large_height = 0x7f07004a;
    public static final int abc_slice_padding = 0x7f07004b;
    public static final int abc_slice_row_active_input_height = 0x7f07004c;
    public static final int abc_slice_row_max_height = 0x7f07004d;
    public static final int abc_slice_row_min_height = 0x7f07004e;
    public static final int abc_slice_row_range_height = 0x7f07004f;
    public static final int abc_slice_row_range_inline_height = 0x7f070050;
    public static final int abc_slice_row_range_multi_text_height = 0x7f070051;
    public static final int abc_slice_row_range_single_text_height = 0x7f070052;
    public static final int abc_slice_row_selection_height = 0x7f070053;
    public static final int abc_slice_row_selection_multi_text_height = 0x7f070054;
    public static final int abc_slice_row_selection_single_text_height = 0x7f070055;
    public static final int abc_slice_shortcut_size = 0x7f070056;
    public static final int abc_slice_small_height = 0x7f070057;
    public static final int abc_slice_small_image_size = 0x7f070058;
    public static final int abc_star_big = 0x7f070059;
    public static final int abc_star_medium = 0x7f07005a;
    public static final int abc_star_small = 0x7f07005b;
    public static final int abc_switch_padding = 0x7f07005c;
    public static final int abc_text_size_body_1_material = 0x7f07005d;
    public static final int abc_text_size_body_2_material = 0x7f07005e;
    public static final int abc_text_size_button_material = 0x7f07005f;
    public static final int abc_text_size_caption_material = 0x7f070060;
    public static final int abc_text_size_display_1_material = 0x7f070061;
    public static final int abc_text_size_display_2_material = 0x7f070062;
    public static final int abc_text_size_display_3_material = 0x7f070063;
    public static final int abc_text_size_display_4_material = 0x7f070064;
    public static final int abc_text_size_headline_material = 0x7f070065;
    public static final int abc_text_size_large_material = 0x7f070066;
    public static final int abc_text_size_medium_material = 0x7f070067;
    public static final int abc_text_size_menu_header_material = 0x7f070068;
    public static final int abc_text_size_menu_material = 0x7f070069;
    public static final int abc_text_size_small_material = 0x7f07006a;
    public static final int abc_text_size_subhead_material = 0x7f07006b;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07006c;
    public static final int abc_text_size_title_material = 0x7f07006d;
    public static final int abc_text_size_title_material_toolbar = 0x7f07006e;
    /**
     * Moving to a new name prefix does not reset the numbering. The last abc_ entry is 0x6e, and
     * this one continues at 0x6f.
     */
    public static final int above_notification_text_padding = 0x7f07006f;
    public static final int accessibility_floating_menu_elevation = 0x7f070070;
    public static final int accessibility_floating_menu_ime_shifting_space = 0x7f070071;
    public static final int accessibility_floating_menu_large_multiple_radius = 0x7f070072;
    public static final int accessibility_floating_menu_large_padding = 0x7f070073;
    public static final int accessibility_floating_menu_large_single_radius = 0x7f070074;
    public static final int accessibility_floating_menu_large_width_height = 0x7f070075;
    public static final int accessibility_floating_menu_margin = 0x7f070076;
    public static final int accessibility_floating_menu_message_container_horizontal_padding = 0x7f070077;
    public static final int accessibility_floating_menu_message_elevation = 0x7f070078;
    public static final int accessibility_floating_menu_message_margin = 0x7f070079;
    public static final int accessibility_floating_menu_message_min_height = 0x7f07007a;
    public static final int accessibility_floating_menu_message_min_width = 0x7f07007b;
    public static final int accessibility_floating_menu_message_text_size = 0x7f07007c;
    public static final int accessibility_floating_menu_message_text_vertical_padding = 0x7f07007d;
    public static final int accessibility_floating_menu_small_multiple_radius = 0x7f07007e;
    public static final int accessibility_floating_menu_small_padding = 0x7f07007f;
    public static final int accessibility_floating_menu_small_single_radius = 0x7f070080;
    public static final int accessibility_floating_menu_small_width_height = 0x7f070081;
    public static final int accessibility_floating_menu_stroke_inset = 0x7f070082;
    public static final int accessibility_floating_menu_stroke_width = 0x7f070083;
    public static final int accessibility_floating_tooltip_arrow_corner_radius = 0x7f070084;
    public static final int accessibility_floating_tooltip_arrow_height = 0x7f070085;
    public static final int accessibility_floating_tooltip_arrow_margin = 0x7f070086;
    public static final int accessibility_floating_tooltip_arrow_width = 0x7f070087;
    public static final int accessibility_floating_tooltip_font_size = 0x7f070088;
    public static final int accessibility_floating_tooltip_margin = 0x7f070089;
    public static final int accessibility_floating_tooltip_padding = 0x7f07008a;
    public static final int accessibility_floating_tooltip_text_corner_radius = 0x7f07008b;
    public static final int action_bar_subtitle_bottom_margin = 0x7f07008c;
    public static final int action_bar_subtitle_top_margin = 0x7f07008d;
    public static final int action_button_drawable_padding = 0x7f07008e;
    public static final int adaptive_outline_stroke = 0x7f07008f;
    public static final int add_a_photo_circled_padding = 0x7f070090;
    public static final int add_a_photo_icon_size_in_user_info_dialog = 0x7f070091;
    public static final int advanced_dashboard_tile_foreground_image_inset = 0x7f070092;
    public static final int advanced_icon_size = 0x7f070093;
    public static final int album_art_bg_radius = 0x7f070094;
    public static final int album_art_border_width = 0x7f070095;
    public static final int album_art_margin_bottom = 0x7f070096;
    public static final int album_art_margin_right = 0x7f070097;
    public static final int album_art_margin_top = 0x7f070098;
    public static final int album_art_padding_border = 0x7f070099;
    public static final int album_art_width = 0x7f07009a;
    public static final int ambient_indication_container_margin_top = 0x7f07009b;
    public static final int ambient_indication_margin_bottom = 0x7f07009c;
    public static final int app_icon_min_width = 0x7f07009d;
    public static final int app_preference_padding_start = 0x7f07009e;
    /**
     * appcompat_ sorts after app_preference_ because '_' (0x5f) is below 'c' (0x63) in ASCII. A
     * new name must be placed by that byte order, not by a case-insensitive or locale-aware order.
     */
    public static final int appcompat_dialog_background_inset = 0x7f07009f;
    public static final int appear_y_translation_start = 0x7f0700a0;
    public static final int assist_disclosure_shadow_thickness = 0x7f0700a1;
    public static final int assist_disclosure_thickness = 0x7f0700a2;
    public static final int availability_dot_missing_padding = 0x7f0700a3;
    public static final int availability_dot_notification_padding = 0x7f0700a4;
    public static final int availability_dot_shown_padding = 0x7f0700a5;
    public static final int availability_dot_status_padding = 0x7f0700a6;
    public static final int avatar_picker_icon_inset = 0x7f0700a7;
    public static final int avatar_picker_margin = 0x7f0700a8;
    public static final int avatar_picker_padding = 0x7f0700a9;
    public static final int avatar_size_for_medium = 0x7f0700aa;
    public static final int avatar_size_for_medium_empty = 0x7f0700ab;
    public static final int avatar_size_in_picker = 0x7f0700ac;
    public static final int back_progress_non_linear_factor = 0x7f0700ad;
    public static final int backlight_indicator_icon_height = 0x7f0700ae;
    public static final int backlight_indicator_icon_padding = 0x7f0700af;
    public static final int backlight_indicator_icon_width = 0x7f0700b0;
    public static final int backlight_indicator_root_corner_radius = 0x7f0700b1;
    public static final int backlight_indicator_root_horizontal_padding = 0x7f0700b2;
    public static final int backlight_indicator_root_vertical_padding = 0x7f0700b3;
    public static final int backlight_indicator_step_height = 0x7f0700b4;
    public static final int backlight_indicator_step_horizontal_margin = 0x7f0700b5;
    public static final int backlight_indicator_step_large_radius = 0x7f0700b6;
    public static final int backlight_indicator_step_small_radius = 0x7f0700b7;
    public static final int backlight_indicator_step_width = 0x7f0700b8;
    public static final int battery_charging_old_progress_view_text_size = 0x7f0700b9;
    public static final int battery_charging_progress_view_bottom_margin = 0x7f0700ba;
    public static final int battery_charging_progress_view_large_text_size = 0x7f0700bb;
    public static final int battery_charging_progress_view_msg_size = 0x7f0700bc;
    public static final int battery_charging_progress_view_text_size = 0x7f0700bd;
    public static final int battery_charging_wireless_progress_view_text_size = 0x7f0700be;
    public static final int battery_height = 0x7f0700bf;
    public static final int battery_level_padding_start = 0x7f0700c0;
    public static final int battery_line_height = 0x7f0700c1;
    public static final int battery_margin_bottom = 0x7f0700c2;
    public static final int battery_meter_charging_height = 0x7f0700c3;
    public static final int battery_meter_charging_mask_scale = 0x7f0700c4;
    public static final int battery_meter_charging_viewport_height = 0x7f0700c5;
    public static final int battery_meter_charging_viewport_width = 0x7f0700c6;
    public static final int battery_meter_charging_width = 0x7f0700c7;
    public static final int battery_meter_height = 0x7f0700c8;
    public static final int battery_meter_progress_center_left_offset = 0x7f0700c9;
    public static final int battery_meter_progress_height = 0x7f0700ca;
    public static final int battery_meter_progress_mask_height = 0x7f0700cb;
    public static final int battery_meter_progress_mask_viewport_height = 0x7f0700cc;
    public static final int battery_meter_progress_mask_viewport_width = 0x7f0700cd;
    public static final int battery_meter_progress_mask_width = 0x7f0700ce;
    public static final int battery_meter_progress_viewport_height = 0x7f0700cf;
    public static final int battery_meter_progress_viewport_width = 0x7f0700d0;
    public static final int battery_meter_progress_width = 0x7f0700d1;
    public static final int battery_meter_quick_charging_height = 0x7f0700d2;
    public static final int battery_meter_quick_charging_viewport_height = 0x7f0700d3;
    public static final int battery_meter_quick_charging_viewport_width = 0x7f0700d4;
    public static final int battery_meter_quick_charging_width = 0x7f0700d5;
    public static final int battery_meter_viewport_height = 0x7f0700d6;
    public static final int battery_meter_viewport_width = 0x7f0700d7;
    public static final int battery_meter_width = 0x7f0700d8;
    public static final int battery_percent_mark_view_padding_bottom = 0x7f0700d9;
    public static final int battery_percent_mark_view_padding_top = 0x7f0700da;
    public static final int battery_percent_mark_view_text_size = 0x7f0700db;
    public static final int battery_percent_mark_view_width = 0x7f0700dc;
    public static final int battery_powersave_outline_thickness = 0x7f0700dd;
    public static final int battery_width = 0x7f0700de;
    public static final int before_messages_count_padding = 0x7f0700df;
    public static final int before_predefined_icon_padding = 0x7f0700e0;
    public static final int below_clock_padding_end = 0x7f0700e1;
    public static final int below_clock_padding_start = 0x7f0700e2;
    public static final int below_clock_padding_start_icons = 0x7f0700e3;
    public static final int below_name_text_padding = 0x7f0700e4;
    public static final int biometric_auth_icon_size = 0x7f0700e5;
    public static final int biometric_auth_pattern_view_max_size = 0x7f0700e6;
    public static final int biometric_auth_pattern_view_size = 0x7f0700e7;
    public static final int biometric_dialog_animation_translation_offset = 0x7f0700e8;
    public static final int biometric_dialog_border_padding = 0x7f0700e9;
    public static final int biometric_dialog_button_negative_max_width = 0x7f0700ea;
    public static final int biometric_dialog_button_positive_max_width = 0x7f0700eb;
    public static final int biometric_dialog_corner_size = 0x7f0700ec;
    public static final int biometric_dialog_credential_translation_offset = 0x7f0700ed;
    public static final int biometric_dialog_elevation = 0x7f0700ee;
    public static final int biometric_dialog_face_icon_size = 0x7f0700ef;
    public static final int biometric_dialog_fingerprint_icon_height = 0x7f0700f0;
    public static final int biometric_dialog_fingerprint_icon_width = 0x7f0700f1;
    public static final int biometric_dialog_height = 0x7f0700f2;
    public static final int biometric_dialog_icon_padding = 0x7f0700f3;
    public static final int biometric_dialog_medium_to_large_translation_offset = 0x7f0700f4;
    public static final int biometric_dialog_width = 0x7f0700f5;
    public static final int blur_radius = 0x7f0700f6;
    public static final int boost_dv = 0x7f0700f7;
    public static final int borderless_button_radius = 0x7f0700f8;
    public static final int bottom_bar_corner_radius = 0x7f0700f9;
    public static final int bottom_bar_height = 0x7f0700fa;
    public static final int bottom_bar_width_pad = 0x7f0700fb;
    public static final int bottom_bar_width_phone = 0x7f0700fc;
    public static final int bottom_caption_height_pad = 0x7f0700fd;
    public static final int bottom_caption_height_phone = 0x7f0700fe;
    public static final int bottom_sheet_actions_spacing = 0x7f0700ff;
    public static final int bottom_sheet_actions_width = 0x7f070100;
    public static final int bottom_sheet_background_blur_radius = 0x7f070101;
    public static final int bottom_sheet_button_corner_radius = 0x7f070102;
    public static final int bottom_sheet_button_padding_horizontal = 0x7f070103;
    public static final int bottom_sheet_button_padding_vertical = 0x7f070104;
    public static final int bottom_sheet_button_selection_scaled = 0x7f070105;
    public static final int bottom_sheet_button_width = 0x7f070106;
    public static final int bottom_sheet_corner_radius = 0x7f070107;
    public static final int bottom_sheet_details_margin_bottom = 0x7f070108;
    public static final int bottom_sheet_icon_margin = 0x7f070109;
    public static final int bottom_sheet_icon_size = 0x7f07010a;
    public static final int bottom_sheet_margin = 0x7f07010b;
    public static final int bottom_sheet_min_height = 0x7f07010c;
    public static final int bottom_sheet_padding_horizontal = 0x7f07010d;
    public static final int bottom_sheet_padding_vertical = 0x7f07010e;
    public static final int bottom_sheet_title_margin_bottom = 0x7f07010f;
    public static final int bottom_text_spacing_digital = 0x7f070110;
    public static final int bouncer_user_switcher_header_padding_end = 0x7f070111;
    public static final int bouncer_user_switcher_header_text_size = 0x7f070112;
    public static final int bouncer_user_switcher_icon_size = 0x7f070113;
    /**
     * A name that is a prefix of another sorts first, so this entry comes right after
     * bouncer_user_switcher_icon_size and takes the next index, 0x114.
     */
    public static final int bouncer_user_switcher_icon_size_plus_margin = 0x7f070114;
    public static final int bouncer_user_switcher_item_icon_padding = 0x7f070115;
    public static final int bouncer_user_switcher_item_icon_size = 0x7f070116;
    public static final int bouncer_user_switcher_item_line_height = 0x7f070117;
    public static final int bouncer_user_switcher_item_padding_horizontal = 0x7f070118;
    public static final int bouncer_user_switcher_item_padding_vertical = 0x7f070119;
    public static final int bouncer_user_switcher_item_text_size = 0x7f07011a;
    public static final int bouncer_user_switcher_popup_divider_height = 0x7f07011b;
    public static final int bouncer_user_switcher_popup_header_height = 0x7f07011c;
    public static final int bouncer_user_switcher_popup_items_divider_height = 0x7f07011d;
    public static final int bouncer_user_switcher_view_mode_user_switcher_bottom_margin = 0x7f07011e;
    public static final int bouncer_user_switcher_view_mode_view_flipper_bottom_margin = 0x7f07011f;
    public static final int bouncer_user_switcher_width = 0x7f070120;
    public static final int bouncer_user_switcher_y_trans = 0x7f070121;
    public static final int brightness_mirror_container_height = 0x7f070122;
    public static final int brightness_mirror_container_width = 0x7f070123;
    public static final int brightness_mirror_height = 0x7f070124;
    public static final int broadcast_dialog_btn_margin_bottom = 0x7f070125;
    /**
     * The capital H stays as written. Java identifiers are case-sensitive, so minheight would be a
     * different constant. Ordering is settled earlier, at "ma" versus "mi", so the capital does
     * not change this entry's position.
     */
    public static final int broadcast_dialog_btn_minHeight = 0x7f070126;
    public static final int broadcast_dialog_btn_radius = 0x7f070127;
    public static final int broadcast_dialog_btn_text_size = 0x7f070128;
    public static final int broadcast_dialog_icon_margin_top = 0x7f070129;
    public static final int broadcast_dialog_icon_size = 0x7f07012a;
    public static final int broadcast_dialog_margin = 0x7f07012b;
    public static final int broadcast_dialog_subtitle_text_size = 0x7f07012c;
    public static final int broadcast_dialog_title_img_margin_top = 0x7f07012d;
    public static final int broadcast_dialog_title_text_margin = 0x7f07012e;
    public static final int broadcast_dialog_title_text_margin_top = 0x7f07012f;
    public static final int broadcast_dialog_title_text_size = 0x7f070130;
    public static final int bt_battery_padding = 0x7f070131;
    public static final int bt_nearby_icon_size = 0x7f070132;
    public static final int bubble_badge_size = 0x7f070133;
    public static final int bubble_dismiss_encircle_size = 0x7f070134;
    public static final int bubble_dismiss_slop = 0x7f070135;
    public static final int bubble_dismiss_target_padding_x = 0x7f070136;
    public static final int bubble_dismiss_target_padding_y = 0x7f070137;
    public static final int bubble_elevation = 0x7f070138;
    public static final int bubble_empty_overflow_image_height = 0x7f070139;
    public static final int bubble_empty_overflow_subtitle_padding = 0x7f07013a;
    public static final int bubble_expanded_default_height = 0x7f07013b;
    public static final int bubble_expanded_view_largescreen_landscape_padding = 0x7f07013c;
    public static final int bubble_expanded_view_overflow_width = 0x7f07013d;
    public static final int bubble_expanded_view_padding = 0x7f07013e;
    public static final int bubble_expanded_view_slop = 0x7f07013f;
    public static final int bubble_flyout_avatar_message_space = 0x7f070140;
    public static final int bubble_flyout_elevation = 0x7f070141;
    public static final int bubble_flyout_padding_x = 0x7f070142;
    public static final int bubble_flyout_padding_y = 0x7f070143;
    public static final int bubble_flyout_pointer_size = 0x7f070144;
    public static final int bubble_flyout_space_from_bubble = 0x7f070145;
    public static final int bubble_manage_button_height = 0x7f070146;
    public static final int bubble_manage_button_margin = 0x7f070147;
    public static final int bubble_manage_button_total_height = 0x7f070148;
    public static final int bubble_manage_menu_elevation = 0x7f070149;
    public static final int bubble_menu_icon_size = 0x7f07014a;
    public static final int bubble_menu_item_height = 0x7f07014b;
    public static final int bubble_menu_padding = 0x7f07014c;
    public static final int bubble_message_bg_arrow_h = 0x7f07014d;
    public static final int bubble_message_bg_arrow_ps = 0x7f07014e;
    public static final int bubble_message_bg_arrow_radius = 0x7f07014f;
    public static final int bubble_message_bg_arrow_w = 0x7f070150;
    public static final int bubble_message_context_margin_end = 0x7f070151;
    /**
     * Last entry. 0x152 is 338, so this type holds 339 ids, 0x7f070000 through 0x7f070152. A value
     * above 0x7f070152 with this prefix has no name here.
     */
    public static final int bubble_message_context_size = 0x7f070152;
}
