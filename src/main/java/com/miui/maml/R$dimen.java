/*
 * Declares one final class holding a flat table of int constants, each tying a dimension name to a
 * fixed number whose high half is 0x7F07. Nothing here runs code or keeps state: every field is
 * public static final with a literal initializer, so each is a compile-time constant that javac
 * copies into every class that reads it. Callers refer to an entry only by its name. The number is
 * an identifier, not a size: at over two billion it cannot be read as a pixel count. In most runs
 * the names climb in character order and the value rises by exactly one per entry, but a trailing
 * group of bubble, caption and burn-in names is declared out of value order.
 */
package com.miui.maml;

/**
 * Only static constants live in this class. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry no fields of its own, and code reads members
 * through the class name. Being final, the class cannot be subclassed to add or shadow entries.
 * Each field is a constant expression, so it may appear as a switch case label. Changing a number
 * here also means recompiling every class that uses it, because the old number is already written
 * into their bytecode.
 */
public final class R$dimen {
    /**
     * G holds 0x7F070000, which is 2131165184 in decimal and the smallest value in the class. The
     * hex run below counts up from it in steps of one. For example,
     * abc_action_bar_content_inset_material is 0x7F070001, and bubble_message_context_size, 338
     * entries later, is 0x7F070152, because 0x152 is 338.
     */
    public static final int G = 0x7f070000;
    /**
     * From here on, name order and value order agree within each run. Each name sorts after the
     * one above it, and its number is exactly one higher, so the low hex digits count how far an
     * entry sits past G.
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
    /**
     * abc_action_bar_stacked_max_height and abc_action_bar_stacked_tab_max_width are two separate
     * entries, 0x7F07000A and 0x7F07000B, ten and eleven steps above G. Neither value is derived
     * from the other.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
    /**
     * The three action-button minimums run from 0x7F07000E to 0x7F070010. The overflow width has
     * its own entry rather than being computed from the plain minimum width, so code needing
     * either must name the exact constant.
     */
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
    /**
     * abc_config_prefDialogWidth keeps its mixed case as written. Its place between
     * abc_cascading_menus_min_smallest_width (0x17) and abc_control_corner_material (0x19) is
     * settled by the lowercase letters before the capital D, so the capital does not disturb the
     * order.
     */
    public static final int abc_config_prefDialogWidth = 0x7f070018;
    public static final int abc_control_corner_material = 0x7f070019;
    public static final int abc_control_inset_material = 0x7f07001a;
    public static final int abc_control_padding_material = 0x7f07001b;
    public static final int abc_dialog_corner_radius_material = 0x7f07001c;
    /**
     * The dialog fixed-size entries come in major/minor pairs. Major always sorts first and gets
     * the lower number: the height pair is 0x1D/0x1E and the width pair is 0x1F/0x20.
     */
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
    /**
     * These two names speak of alpha rather than length, yet they sit in the same table at 0x28
     * and 0x29. The table stores identifiers only, so the kind of value behind an entry cannot be
     * read from here.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070028;
    public static final int abc_disabled_alpha_material_light = 0x7f070029;
    public static final int abc_dropdownitem_icon_width = 0x7f07002a;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002c;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002d;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002e;
    public static final int abc_edit_text_inset_top_material = 0x7f07002f;
    public static final int abc_floating_window_z = 0x7f070030;
    /**
     * The three list-item heights sort as large, material, small and take 0x31, 0x32 and 0x33.
     * Their order is purely by character and says nothing about which value is bigger.
     */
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
    /**
     * The abc_slice_ names form one unbroken block of 29 entries, from abc_slice_action_row_height
     * at 0x3C to abc_slice_small_image_size at 0x58.
     */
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
    /**
     * The row range and row selection entries each have separate single-text and multi-text
     * variants, each its own number. Picking one of these by string building is not possible from
     * the constants alone; callers must reference the exact field.
     */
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
    /**
     * The three star entries take consecutive values 0x59, 0x5A and 0x5B, ordered big, medium,
     * small by spelling.
     */
    public static final int abc_star_big = 0x7f070059;
    public static final int abc_star_medium = 0x7f07005a;
    public static final int abc_star_small = 0x7f07005b;
    public static final int abc_switch_padding = 0x7f07005c;
    /**
     * The abc_text_size_ block spans 18 entries, 0x5D through 0x6E. The numbered body and display
     * names sort by their digit, so display_1 to display_4 occupy 0x61 to 0x64 in step.
     */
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
    /**
     * abc_text_size_subtitle_material_toolbar sorts ahead of the title entries because s precedes
     * t. abc_text_size_title_material then precedes abc_text_size_title_material_toolbar because a
     * prefix sorts before its extensions, giving 0x6C, 0x6D, 0x6E.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07006c;
    public static final int abc_text_size_title_material = 0x7f07006d;
    public static final int abc_text_size_title_material_toolbar = 0x7f07006e;
    /**
     * above_notification_text_padding at 0x6F is the first name past the abc_ prefix, since "abo"
     * sorts after "abc". From here the table continues through the rest of the alphabet without
     * restarting the count.
     */
    public static final int above_notification_text_padding = 0x7f07006f;
    /**
     * The accessibility_floating_menu_ entries fill 20 consecutive values, 0x70 to 0x83. The
     * tooltip entries that follow continue straight on at 0x84 through 0x8B.
     */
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
    /**
     * action_bar_subtitle_bottom_margin (0x8C) and abc_action_bar_subtitle_bottom_margin_material
     * (0x0C) are distinct entries exactly 128 apart. Swapping one name for the other silently
     * points at a different number.
     */
    public static final int action_bar_subtitle_bottom_margin = 0x7f07008c;
    public static final int action_bar_subtitle_top_margin = 0x7f07008d;
    public static final int action_button_drawable_padding = 0x7f07008e;
    public static final int adaptive_outline_stroke = 0x7f07008f;
    public static final int add_a_photo_circled_padding = 0x7f070090;
    public static final int add_a_photo_icon_size_in_user_info_dialog = 0x7f070091;
    public static final int advanced_dashboard_tile_foreground_image_inset = 0x7f070092;
    public static final int advanced_icon_size = 0x7f070093;
    /**
     * The album_art_ entries run from 0x94 to 0x9A. album_art_width sorts last of the seven
     * because w follows every other suffix letter used here.
     */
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
    public static final int appcompat_dialog_background_inset = 0x7f07009f;
    public static final int appear_y_translation_start = 0x7f0700a0;
    public static final int assist_disclosure_shadow_thickness = 0x7f0700a1;
    public static final int assist_disclosure_thickness = 0x7f0700a2;
    /**
     * The four availability_dot padding entries occupy 0xA3 to 0xA6, ordered missing,
     * notification, shown, status by spelling.
     */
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
    /**
     * The backlight_indicator_ block covers 11 entries, 0xAE to 0xB8. The large and small step
     * radii are separate numbers, 0xB6 and 0xB7.
     */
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
    /**
     * The battery_charging_ entries take 0xB9 to 0xBE. battery_height at 0xBF comes after them,
     * because h follows c, even though it names a shorter stem.
     */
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
    /**
     * The battery_meter_ names form a 22-entry block, 0xC3 to 0xD8. In it the charging, progress,
     * mask and quick-charging shapes each carry their own plain, viewport-height and
     * viewport-width entries rather than sharing one.
     */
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
    /**
     * battery_width at 0xDE closes the battery names. Pairing it with battery_height means reading
     * two separate constants, 0xBF and 0xDE, which lie 31 apart.
     */
    public static final int battery_width = 0x7f0700de;
    public static final int before_messages_count_padding = 0x7f0700df;
    public static final int before_predefined_icon_padding = 0x7f0700e0;
    /**
     * below_clock_padding_start (0xE2) precedes below_clock_padding_start_icons (0xE3) because a
     * name sorts before any longer name it prefixes.
     */
    public static final int below_clock_padding_end = 0x7f0700e1;
    public static final int below_clock_padding_start = 0x7f0700e2;
    public static final int below_clock_padding_start_icons = 0x7f0700e3;
    public static final int below_name_text_padding = 0x7f0700e4;
    /**
     * The biometric_ entries fill 17 consecutive values, 0xE5 to 0xF5. The dialog button widths
     * for negative and positive are separate, at 0xEA and 0xEB.
     */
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
    /**
     * The bottom_bar and bottom_caption entries carry pad and phone variants as separate numbers.
     * For instance, bottom_bar_width_pad is 0xFB and bottom_bar_width_phone is 0xFC.
     */
    public static final int bottom_bar_corner_radius = 0x7f0700f9;
    public static final int bottom_bar_height = 0x7f0700fa;
    public static final int bottom_bar_width_pad = 0x7f0700fb;
    public static final int bottom_bar_width_phone = 0x7f0700fc;
    public static final int bottom_caption_height_pad = 0x7f0700fd;
    public static final int bottom_caption_height_phone = 0x7f0700fe;
    /**
     * The bottom_sheet_ block spans 17 entries, 0xFF to 0x10F. Between
     * bottom_sheet_actions_spacing (0x7F0700FF) and bottom_sheet_actions_width (0x7F070100) the
     * low byte rolls over from 255 to 256. This is an ordinary step of one.
     */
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
    /**
     * The bouncer_user_switcher_ entries run 0x111 to 0x121.
     * bouncer_user_switcher_icon_size_plus_margin (0x114) is its own entry, not a sum computed
     * from bouncer_user_switcher_icon_size (0x113).
     */
    public static final int bouncer_user_switcher_header_padding_end = 0x7f070111;
    public static final int bouncer_user_switcher_header_text_size = 0x7f070112;
    public static final int bouncer_user_switcher_icon_size = 0x7f070113;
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
    /**
     * The broadcast_dialog_ block holds 12 entries, 0x125 to 0x130. The mixed-case
     * broadcast_dialog_btn_minHeight is placed by its lowercase "mi" after "ma", so its capital
     * letter does not affect order.
     */
    public static final int broadcast_dialog_btn_margin_bottom = 0x7f070125;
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
    /**
     * The hex-written bubble_ entries begin at 0x133 and run unbroken for 32 entries to
     * bubble_message_context_size at 0x152.
     */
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
    /**
     * The four bubble_message_bg_arrow_ entries end in h, ps, radius and w. They sort by those
     * suffixes into 0x14D to 0x150.
     */
    public static final int bubble_message_bg_arrow_h = 0x7f07014d;
    public static final int bubble_message_bg_arrow_ps = 0x7f07014e;
    public static final int bubble_message_bg_arrow_radius = 0x7f07014f;
    public static final int bubble_message_bg_arrow_w = 0x7f070150;
    public static final int bubble_message_context_margin_end = 0x7f070151;
    /**
     * bubble_message_context_size ends the first hex run at 0x7F070152. The next value up,
     * 0x7F070153, is not declared after it here. It belongs to bubble_message_gap, declared far
     * below among the design_ entries.
     */
    public static final int bubble_message_context_size = 0x7f070152;

    /**
     * From here values are written in decimal but share the same range. For example, 2131165526
     * minus G's 2131165184 is 342, so this is 0x7F070156. In this stretch consecutive lines
     * sometimes jump by more than one.
     */
    public static final int bubble_message_icon_size = 2131165526;
    public static final int bubble_message_max_width = 2131165527;
    public static final int bubble_message_min_width = 2131165528;
    public static final int bubble_message_padding = 2131165529;
    public static final int bubble_message_radius = 2131165530;
    /**
     * bubble_message_title_size is 2131165531, and the next line jumps to 2131165537. Values 532
     * through 536 are declared further down as bubble_message_view_height,
     * bubble_message_view_max_width, bubble_name_width,
     * bubble_overflow_container_padding_horizontal and bubble_overflow_empty_state_padding.
     */
    public static final int bubble_message_title_size = 2131165531;
    /**
     * bubble_overflow_height (…537) is followed by bubble_pointer_height (…543). The five values
     * between them belong to the overflow icon inset, the two item paddings, the overflow text
     * padding and bubble_padding_top, all declared in the trailing group.
     */
    public static final int bubble_overflow_height = 2131165537;
    public static final int bubble_pointer_height = 2131165543;
    /**
     * bubble_pointer_margin (…544) and bubble_pointer_width (…547) skip two values. Those are
     * bubble_pointer_overlap (…545) and bubble_pointer_radius (…546), declared below.
     */
    public static final int bubble_pointer_margin = 2131165544;
    public static final int bubble_pointer_width = 2131165547;
    public static final int bubble_size = 2131165548;
    /**
     * bubble_spacing (…549) and bubble_stack_starting_offset_y (…552) skip …550 and …551. These
     * are bubble_stack_offscreen and bubble_stack_offset, declared below in reverse of their
     * numeric order.
     */
    public static final int bubble_spacing = 2131165549;
    public static final int bubble_stack_starting_offset_y = 2131165552;
    /**
     * After bubble_swap_animation_offset (…553) the next line is …561. The seven values 554 to 560
     * go to bubble_touch_padding, the three bubble_user_education_ entries, the two bubblebar_
     * entries and bubbles_flyout_min_width_large_screen, all declared in the trailing group.
     */
    public static final int bubble_swap_animation_offset = 2131165553;
    public static final int bubbles_user_education_width = 2131165561;
    public static final int building_height_min = 2131165562;
    public static final int building_width_max = 2131165563;
    /**
     * building_width_min (…564) is followed by button_size (…568). The three
     * burn_in_prevention_offset_ entries declared at the end take …565 to …567.
     */
    public static final int building_width_min = 2131165564;
    public static final int button_size = 2131165568;
    public static final int camera_compat_hint_width = 2131165569;
    public static final int caption_menu_corner_radius = 2131165570;
    public static final int caption_menu_shadow_radius = 2131165571;
    /**
     * captionbutton_height (…572) and captionbutton_width (…576) bracket three values, …573 to
     * …575, held by the captionbutton padding and margin entries declared below.
     * captionhandle_margin and captionhandler_padding likewise take …577 and …578 before
     * car_body2_size.
     */
    public static final int captionbutton_height = 2131165572;
    public static final int captionbutton_width = 2131165576;
    /**
     * car_body2_size is 2131165579, which is 0x7F07018B. From here through
     * design_tab_text_size_2line every line is exactly one above the one before, 296 steps in all
     * with no jumps.
     */
    public static final int car_body2_size = 2131165579;
    public static final int car_qs_header_system_icons_area_height = 2131165580;
    public static final int car_status_bar_header_height = 2131165581;
    public static final int card_carousel_dot_margin = 2131165582;
    public static final int card_carousel_dot_offset = 2131165583;
    public static final int card_carousel_dot_selected_radius = 2131165584;
    public static final int card_carousel_dot_unselected_radius = 2131165585;
    public static final int card_margin = 2131165586;
    public static final int cardview_compat_inset_shadow = 2131165587;
    public static final int cardview_default_elevation = 2131165588;
    public static final int cardview_default_radius = 2131165589;
    /**
     * The chipbar_ entries run 2131165590 to 2131165597. chipbar_outer_padding_half (…595) is a
     * separate entry, so halving chipbar_outer_padding's number would not reach it.
     */
    public static final int chipbar_end_button_vertical_negative_margin = 2131165590;
    public static final int chipbar_end_button_vertical_padding = 2131165591;
    public static final int chipbar_end_icon_size = 2131165592;
    public static final int chipbar_end_item_start_margin = 2131165593;
    public static final int chipbar_outer_padding = 2131165594;
    public static final int chipbar_outer_padding_half = 2131165595;
    public static final int chipbar_start_icon_size = 2131165596;
    public static final int chipbar_text_size = 2131165597;
    public static final int choose_unlock_password_footer_divider_width = 2131165598;
    public static final int choose_unlock_password_footer_margin = 2131165599;
    /**
     * The classic_ names form a 58-entry block, 2131165600 to 2131165657. Within it, the area,
     * content-area, gallery, plus, signature, text and time groups follow one another purely by
     * spelling.
     */
    public static final int classic_area2_margin_top = 2131165600;
    public static final int classic_area_2_3_4_content_margin_bottom = 2131165601;
    public static final int classic_area_2_3_4_margin_start_end = 2131165602;
    public static final int classic_area_location_height = 2131165603;
    public static final int classic_content_area_content_height = 2131165604;
    public static final int classic_content_area_humidity_icon_h_spacing = 2131165605;
    public static final int classic_content_area_humidity_icon_margin_start_end = 2131165606;
    public static final int classic_content_area_humidity_icon_margin_top_bottom = 2131165607;
    public static final int classic_content_area_humidity_icon_radius = 2131165608;
    public static final int classic_content_area_humidity_icon_v_spacing = 2131165609;
    public static final int classic_content_area_humidity_msg_margin_start = 2131165610;
    public static final int classic_content_area_humidity_text_base_line = 2131165611;
    public static final int classic_content_area_humidity_text_margin_start = 2131165612;
    public static final int classic_content_area_humidity_text_size = 2131165613;
    public static final int classic_content_area_right_bottom_icon_margin_bottom = 2131165614;
    public static final int classic_content_area_right_bottom_icon_margin_start = 2131165615;
    public static final int classic_content_area_right_bottom_msg_margin_bottom = 2131165616;
    public static final int classic_content_area_right_bottom_msg_margin_start = 2131165617;
    public static final int classic_content_area_right_bottom_msg_text_size = 2131165618;
    public static final int classic_content_area_right_bottom_rain_icon_margin_bottom = 2131165619;
    public static final int classic_content_area_right_bottom_rain_icon_margin_start = 2131165620;
    /**
     * The font_e variants of the right-top message margins are separate entries from their plain
     * forms. For example, classic_content_area_right_top_msg_font_e_margin_top (…621) and
     * classic_content_area_right_top_msg_margin_top (…624) are three apart.
     */
    public static final int classic_content_area_right_top_msg_font_e_margin_top = 2131165621;
    public static final int classic_content_area_right_top_msg_margin_start = 2131165622;
    public static final int classic_content_area_right_top_msg_margin_start_small = 2131165623;
    public static final int classic_content_area_right_top_msg_margin_top = 2131165624;
    public static final int classic_content_area_right_top_msg_text_size = 2131165625;
    public static final int classic_content_area_right_top_msg_weather_font_e_margin_top = 2131165626;
    public static final int classic_content_area_right_top_msg_weather_margin_start = 2131165627;
    public static final int classic_content_area_right_top_msg_weather_margin_top = 2131165628;
    public static final int classic_content_area_right_top_msg_weather_text_size = 2131165629;
    public static final int classic_content_area_somatosensory_icon_margin_start = 2131165630;
    public static final int classic_content_area_somatosensory_icon_padding_vertical = 2131165631;
    public static final int classic_content_area_somatosensory_msg_margin_start = 2131165632;
    public static final int classic_content_area_somatosensory_msg_margin_top = 2131165633;
    public static final int classic_gallery_area_margin_top = 2131165634;
    /**
     * classic_gallery_area_margin_top has double_line and single_line siblings at …635 and …636.
     * Each line count therefore needs its own named constant.
     */
    public static final int classic_gallery_area_margin_top_double_line = 2131165635;
    public static final int classic_gallery_area_margin_top_single_line = 2131165636;
    public static final int classic_notification_trans_x = 2131165637;
    public static final int classic_plus_area_time2_margin_top = 2131165638;
    public static final int classic_plus_area_time_height = 2131165639;
    public static final int classic_signature_area_margin_top = 2131165640;
    public static final int classic_text_area_margin_start_end = 2131165641;
    public static final int classic_text_area_margin_top = 2131165642;
    public static final int classic_text_area_margin_top_has_face = 2131165643;
    public static final int classic_text_area_small_margin_start_end = 2131165644;
    public static final int classic_text_area_target_height = 2131165645;
    public static final int classic_text_area_text_size = 2131165646;
    public static final int classic_text_signature_margin_start_end = 2131165647;
    public static final int classic_text_signature_max_width = 2131165648;
    public static final int classic_text_signature_text_size = 2131165649;
    public static final int classic_time_area_plus_margin_top = 2131165650;
    public static final int classic_time_area_plus_text_size = 2131165651;
    public static final int classic_time_area_small_margin_start_end = 2131165652;
    public static final int classic_time_area_text_has_icon_padding_start_end = 2131165653;
    /**
     * The four classic_time_area text-size variants take …654 to …657. The plain name sorts first
     * and the suffixed forms follow as written, including
     * classic_time_area_text_size_other_beihaibei.
     */
    public static final int classic_time_area_text_size = 2131165654;
    public static final int classic_time_area_text_size_chs = 2131165655;
    public static final int classic_time_area_text_size_other = 2131165656;
    public static final int classic_time_area_text_size_other_beihaibei = 2131165657;
    public static final int clickable_toast_margin_horizontal = 2131165658;
    public static final int clickable_toast_margin_vertical = 2131165659;
    public static final int clickable_toast_text_size = 2131165660;
    public static final int clipboard_overlay_max_font = 2131165661;
    public static final int clipboard_overlay_min_font = 2131165662;
    public static final int clipboard_preview_size = 2131165663;
    public static final int clock_face_margin_start = 2131165664;
    public static final int clock_magazine_info_max_width = 2131165665;
    public static final int clock_padding_end = 2131165666;
    public static final int clock_padding_start = 2131165667;
    public static final int cloud_size_max = 2131165668;
    public static final int cloud_size_min = 2131165669;
    public static final int color_select_title_text_size = 2131165670;
    /**
     * communal_source_height_percentage (2131165671) sits among the sizes like any other entry.
     * Its number gives no hint of a percentage or of the kind of value it names.
     */
    public static final int communal_source_height_percentage = 2131165671;
    /**
     * The compat_ entries span 11 values, 2131165672 to 2131165682, mixing button, control, hint
     * and notification names in spelling order.
     */
    public static final int compat_button_inset_horizontal_material = 2131165672;
    public static final int compat_button_inset_vertical_material = 2131165673;
    public static final int compat_button_margin = 2131165674;
    public static final int compat_button_padding_horizontal_material = 2131165675;
    public static final int compat_button_padding_vertical_material = 2131165676;
    public static final int compat_control_corner_material = 2131165677;
    public static final int compat_hint_corner_radius = 2131165678;
    public static final int compat_hint_padding_end = 2131165679;
    public static final int compat_hint_point_width = 2131165680;
    public static final int compat_notification_large_icon_max_height = 2131165681;
    public static final int compat_notification_large_icon_max_width = 2131165682;
    /**
     * The config_ block holds 12 entries, 2131165683 to 2131165694, and orders mixed-case names by
     * exact character codes. config_ambientDarkModeThreshold precedes
     * config_ambientLightModeThreshold because D comes before L, and config_pictureInPicture…
     * precedes config_pipLarge… because c comes before p.
     */
    public static final int config_ambientDarkModeThreshold = 2131165683;
    public static final int config_ambientLightModeThreshold = 2131165684;
    public static final int config_face_help_msgs_defer_until_timeout_threshold = 2131165685;
    public static final int config_pictureInPictureAspectRatioLimitForMinSize = 2131165686;
    public static final int config_pictureInPictureDefaultAspectRatio = 2131165687;
    public static final int config_pictureInPictureDefaultSizePercent = 2131165688;
    public static final int config_pipLargeScreenOptimizedAspectRatio = 2131165689;
    public static final int config_qsTileStrokeWidthActive = 2131165690;
    public static final int config_qsTileStrokeWidthInactive = 2131165691;
    /**
     * config_rounded_mask_size (…692) is followed by its _bottom and _top forms (…693, …694). The
     * unsuffixed name sorts first because it is a prefix of both.
     */
    public static final int config_rounded_mask_size = 2131165692;
    public static final int config_rounded_mask_size_bottom = 2131165693;
    public static final int config_rounded_mask_size_top = 2131165694;
    public static final int contact_photo_width = 2131165695;
    public static final int content_text_size_for_large = 2131165696;
    public static final int content_text_size_for_medium = 2131165697;
    public static final int contrast_dialog_button_horizontal_spacing = 2131165698;
    public static final int contrast_dialog_button_inner_size = 2131165699;
    public static final int contrast_dialog_button_radius = 2131165700;
    public static final int contrast_dialog_button_stroke_width = 2131165701;
    public static final int contrast_dialog_button_text_size = 2131165702;
    public static final int contrast_dialog_button_text_spacing = 2131165703;
    public static final int contrast_dialog_button_total_size = 2131165704;
    /**
     * The control_ names take 28 values, 2131165705 to 2131165732. They all come before every
     * controls_ name because the underscore after "control" sorts ahead of the letter s.
     */
    public static final int control_apps_popup_item_height = 2131165705;
    public static final int control_base_item_margin = 2131165706;
    public static final int control_card_elevation = 2131165707;
    public static final int control_center_bottom_area_height = 2131165708;
    public static final int control_chevron_icon_size = 2131165709;
    public static final int control_corner_radius = 2131165710;
    public static final int control_header_text_size = 2131165711;
    public static final int control_height = 2131165712;
    public static final int control_icon_size = 2131165713;
    public static final int control_item_text_size = 2131165714;
    public static final int control_list_divider = 2131165715;
    public static final int control_menu_horizontal_padding = 2131165716;
    public static final int control_menu_item_height = 2131165717;
    public static final int control_menu_item_text_size = 2131165718;
    public static final int control_menu_vertical_padding = 2131165719;
    public static final int control_padding = 2131165720;
    public static final int control_padding_adjustment = 2131165721;
    public static final int control_popup_corner_radius = 2131165722;
    public static final int control_popup_horizontal_margin = 2131165723;
    public static final int control_popup_item_corner_radius = 2131165724;
    public static final int control_popup_items_divider_height = 2131165725;
    public static final int control_popup_max_width = 2131165726;
    public static final int control_spacing = 2131165727;
    public static final int control_spinner_padding_horizontal = 2131165728;
    /**
     * control_status_expanded (…729) and control_status_normal (…730) are separate entries.
     * Switching between those two states in code means choosing between two numbers, not adjusting
     * one.
     */
    public static final int control_status_expanded = 2131165729;
    public static final int control_status_normal = 2131165730;
    public static final int control_status_padding = 2131165731;
    public static final int control_text_size = 2131165732;
    /**
     * The controls_ block runs from 2131165733 to 2131165778, 46 entries. controls_management_
     * alone fills 2131165748 through 2131165764.
     */
    public static final int controls_activity_view_corner_radius = 2131165733;
    public static final int controls_activity_view_top_offset = 2131165734;
    public static final int controls_app_divider_height = 2131165735;
    public static final int controls_app_icon_frame_side_padding = 2131165736;
    public static final int controls_app_icon_size = 2131165737;
    public static final int controls_card_margin = 2131165738;
    public static final int controls_content_margin_horizontal = 2131165739;
    public static final int controls_detail_dialog_header_height = 2131165740;
    public static final int controls_dialog_control_width = 2131165741;
    public static final int controls_dialog_padding = 2131165742;
    public static final int controls_header_app_icon_size = 2131165743;
    public static final int controls_header_bottom_margin = 2131165744;
    public static final int controls_header_horizontal_padding = 2131165745;
    public static final int controls_header_menu_button_size = 2131165746;
    public static final int controls_header_menu_size = 2131165747;
    public static final int controls_management_apps_extra_side_margin = 2131165748;
    public static final int controls_management_apps_list_margin = 2131165749;
    public static final int controls_management_checkbox_size = 2131165750;
    public static final int controls_management_editing_divider_margin = 2131165751;
    public static final int controls_management_editing_list_margin = 2131165752;
    public static final int controls_management_favorites_top_margin = 2131165753;
    public static final int controls_management_footer_height = 2131165754;
    public static final int controls_management_footer_side_margin = 2131165755;
    public static final int controls_management_footer_top_margin = 2131165756;
    public static final int controls_management_indicator_top_margin = 2131165757;
    public static final int controls_management_list_margin = 2131165758;
    public static final int controls_management_page_indicator_height = 2131165759;
    public static final int controls_management_side_padding = 2131165760;
    public static final int controls_management_status_side_margin = 2131165761;
    public static final int controls_management_titles_margin = 2131165762;
    public static final int controls_management_top_padding = 2131165763;
    public static final int controls_management_zone_top_margin = 2131165764;
    /**
     * controls_max_columns_adjust_above_font_scale (…765) is stored the same way as the margins
     * around it. Whatever it measures, code holding this constant has only an identifier, not the
     * threshold itself.
     */
    public static final int controls_max_columns_adjust_above_font_scale = 2131165765;
    public static final int controls_panel_corner_radius = 2131165766;
    public static final int controls_setup_subtitle = 2131165767;
    public static final int controls_setup_title = 2131165768;
    public static final int controls_setup_top_margin = 2131165769;
    public static final int controls_setup_vertical_padding = 2131165770;
    public static final int controls_subtitle_size = 2131165771;
    public static final int controls_task_view_right_margin = 2131165772;
    public static final int controls_task_view_width_percentage = 2131165773;
    public static final int controls_thumbnail_shadow_radius = 2131165774;
    public static final int controls_thumbnail_shadow_x = 2131165775;
    public static final int controls_thumbnail_shadow_y = 2131165776;
    public static final int controls_title_size = 2131165777;
    public static final int controls_top_margin = 2131165778;
    public static final int conversation_single_line_avatar_size = 2131165779;
    public static final int conversation_single_line_face_pile_avatar_size = 2131165780;
    public static final int conversation_single_line_face_pile_protection_width = 2131165781;
    public static final int conversation_single_line_face_pile_size = 2131165782;
    /**
     * The custom_notification_ entries fill 25 values, 2131165783 to 2131165807. Each _fold
     * variant is its own entry placed directly after its plain form, for example
     * layout_padding_bottom at …790 and layout_padding_bottom_fold at …791.
     */
    public static final int custom_notification_content_ic_margin_end = 2131165783;
    public static final int custom_notification_content_ic_size = 2131165784;
    public static final int custom_notification_content_margin_end = 2131165785;
    public static final int custom_notification_content_text_margin_top = 2131165786;
    public static final int custom_notification_divider_height = 2131165787;
    public static final int custom_notification_layout_margin_bottom = 2131165788;
    public static final int custom_notification_layout_margin_top = 2131165789;
    public static final int custom_notification_layout_padding_bottom = 2131165790;
    public static final int custom_notification_layout_padding_bottom_fold = 2131165791;
    public static final int custom_notification_layout_padding_end = 2131165792;
    public static final int custom_notification_layout_padding_start = 2131165793;
    public static final int custom_notification_layout_padding_top = 2131165794;
    public static final int custom_notification_layout_padding_top_fold = 2131165795;
    public static final int custom_notification_layout_padding_top_fold_title = 2131165796;
    public static final int custom_notification_middle_margin = 2131165797;
    public static final int custom_notification_title_icon_margin = 2131165798;
    public static final int custom_notification_title_icon_margin_fold = 2131165799;
    public static final int custom_notification_title_icon_more_height = 2131165800;
    public static final int custom_notification_title_icon_more_height_fold = 2131165801;
    public static final int custom_notification_title_icon_more_margin_start = 2131165802;
    public static final int custom_notification_title_icon_more_margin_start_fold = 2131165803;
    public static final int custom_notification_title_icon_more_width = 2131165804;
    public static final int custom_notification_title_icon_more_width_fold = 2131165805;
    public static final int custom_notification_title_icon_size = 2131165806;
    public static final int custom_notification_title_text_size = 2131165807;
    /**
     * dashboard_tile_foreground_image_inset (2131165808) and
     * advanced_dashboard_tile_foreground_image_inset (0x7F070092) share a suffix but are unrelated
     * numbers, placed far apart by their first letters.
     */
    public static final int dashboard_tile_foreground_image_inset = 2131165808;
    public static final int data_usage_graph_marker_width = 2131165809;
    public static final int date_owner_info_margin = 2131165810;
    public static final int date_picker_checkbox_padding_end = 2131165811;
    public static final int date_picker_checkbox_padding_start = 2131165812;
    public static final int date_picker_layout_padding = 2131165813;
    public static final int date_picker_lunar_text_size = 2131165814;
    public static final int decor_caption_bottom_padding = 2131165815;
    public static final int decor_caption_freeform_height_pad = 2131165816;
    public static final int decor_caption_freeform_height_phone = 2131165817;
    public static final int decor_caption_width = 2131165818;
    /**
     * def_drawer_elevation (…819) sorts before the default_ entries because the underscore after
     * "def" precedes the letter a.
     */
    public static final int def_drawer_elevation = 2131165819;
    /**
     * The default_ entries run 2131165820 to 2131165828. default_height and default_width bracket
     * the icon and minimal-size names by spelling rather than sitting together.
     */
    public static final int default_burn_in_prevention_offset = 2131165820;
    public static final int default_dot_diameter = 2131165821;
    public static final int default_dot_spacing = 2131165822;
    public static final int default_gear_space = 2131165823;
    public static final int default_height = 2131165824;
    public static final int default_icon_bitmap_size = 2131165825;
    public static final int default_minimal_size_pip_resizable_task = 2131165826;
    public static final int default_minimal_size_resizable_task = 2131165827;
    public static final int default_width = 2131165828;
    /**
     * The design_ block spans 47 entries, 2131165829 to 2131165875, covering bottom navigation,
     * bottom sheet, fab, navigation, snackbar and tab names in that spelling order.
     */
    public static final int design_appbar_elevation = 2131165829;
    public static final int design_bottom_navigation_active_item_max_width = 2131165830;
    public static final int design_bottom_navigation_active_item_min_width = 2131165831;
    public static final int design_bottom_navigation_active_text_size = 2131165832;
    public static final int design_bottom_navigation_elevation = 2131165833;
    public static final int design_bottom_navigation_height = 2131165834;
    public static final int design_bottom_navigation_icon_size = 2131165835;
    public static final int design_bottom_navigation_item_max_width = 2131165836;
    public static final int design_bottom_navigation_item_min_width = 2131165837;
    public static final int design_bottom_navigation_label_padding = 2131165838;
    public static final int design_bottom_navigation_margin = 2131165839;
    public static final int design_bottom_navigation_shadow_height = 2131165840;
    public static final int design_bottom_navigation_text_size = 2131165841;
    public static final int design_bottom_sheet_elevation = 2131165842;
    public static final int design_bottom_sheet_modal_elevation = 2131165843;
    public static final int design_bottom_sheet_peek_height_min = 2131165844;
    public static final int design_fab_border_width = 2131165845;
    public static final int design_fab_elevation = 2131165846;
    public static final int design_fab_image_size = 2131165847;
    public static final int design_fab_size_mini = 2131165848;
    public static final int design_fab_size_normal = 2131165849;
    public static final int design_fab_translation_z_hovered_focused = 2131165850;
    public static final int design_fab_translation_z_pressed = 2131165851;
    public static final int design_navigation_elevation = 2131165852;
    public static final int design_navigation_icon_padding = 2131165853;
    public static final int design_navigation_icon_size = 2131165854;
    public static final int design_navigation_item_horizontal_padding = 2131165855;
    public static final int design_navigation_item_icon_padding = 2131165856;
    public static final int design_navigation_item_vertical_padding = 2131165857;
    public static final int design_navigation_max_width = 2131165858;
    public static final int design_navigation_padding_bottom = 2131165859;
    public static final int design_navigation_separator_vertical_padding = 2131165860;
    public static final int design_snackbar_action_inline_max_width = 2131165861;
    /**
     * design_snackbar_action_text_color_alpha (…862) sits among the snackbar sizes. As with other
     * alpha-named entries, only its identifier is held here.
     */
    public static final int design_snackbar_action_text_color_alpha = 2131165862;
    public static final int design_snackbar_background_corner_radius = 2131165863;
    public static final int design_snackbar_elevation = 2131165864;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165865;
    public static final int design_snackbar_max_width = 2131165866;
    public static final int design_snackbar_min_width = 2131165867;
    public static final int design_snackbar_padding_horizontal = 2131165868;
    public static final int design_snackbar_padding_vertical = 2131165869;
    public static final int design_snackbar_padding_vertical_2lines = 2131165870;
    public static final int design_snackbar_text_size = 2131165871;
    public static final int design_tab_max_width = 2131165872;
    public static final int design_tab_scrollable_min_width = 2131165873;
    public static final int design_tab_text_size = 2131165874;
    /**
     * design_tab_text_size_2line is 2131165875, which is 0x7F0702B3, the largest decimal-written
     * value and the end of the unbroken decimal run. The next line returns to lower numbers.
     */
    public static final int design_tab_text_size_2line = 2131165875;
    /**
     * bubble_message_gap is 2131165523, which is 0x7F070153, exactly one above
     * bubble_message_context_size. From here down to the burn-in names, values fall between
     * 2131165523 and 2131165578, and each fills a number skipped in the run above. Lookup by value
     * must therefore not assume declaration order.
     */
    public static final int bubble_message_gap = 2131165523;
    public static final int bubble_message_icon_me = 2131165524;
    public static final int bubble_message_icon_radius = 2131165525;
    /**
     * bubble_message_view_max_width (…533) is declared before bubble_message_view_height (…532),
     * so these two run in reverse of their numeric order.
     */
    public static final int bubble_message_view_max_width = 2131165533;
    public static final int bubble_message_view_height = 2131165532;
    public static final int bubble_overflow_empty_state_padding = 2131165536;
    public static final int bubble_overflow_icon_inset = 2131165538;
    public static final int bubble_overflow_item_padding_horizontal = 2131165539;
    public static final int bubble_overflow_item_padding_vertical = 2131165540;
    public static final int bubble_overflow_text_padding = 2131165541;
    public static final int bubble_padding_top = 2131165542;
    public static final int bubble_pointer_overlap = 2131165545;
    public static final int bubble_pointer_radius = 2131165546;
    /**
     * bubble_stack_offset (…551) precedes bubble_stack_offscreen (…550) here, again reversed
     * against value.
     */
    public static final int bubble_stack_offset = 2131165551;
    public static final int bubble_stack_offscreen = 2131165550;
    public static final int bubble_user_education_margin_end = 2131165555;
    public static final int bubble_user_education_padding_end = 2131165556;
    public static final int bubble_user_education_stack_padding = 2131165557;
    /**
     * bubbles_flyout_min_width_large_screen is …560, the last number of the 554 to 560 span. It is
     * declared before bubble_touch_padding, which holds the first number, …554.
     */
    public static final int bubbles_flyout_min_width_large_screen = 2131165560;
    public static final int bubble_touch_padding = 2131165554;
    /**
     * bubble_name_width (…534) and bubble_overflow_container_padding_horizontal (…535) close the
     * gap between bubble_message_view_max_width (…533) and bubble_overflow_empty_state_padding
     * (…536).
     */
    public static final int bubble_name_width = 2131165534;
    public static final int bubble_overflow_container_padding_horizontal = 2131165535;
    /**
     * bubblebar_size (…559) is declared before bubblebar_expanded_view_menu_size (…558), so their
     * order is also reversed against value.
     */
    public static final int bubblebar_size = 2131165559;
    public static final int bubblebar_expanded_view_menu_size = 2131165558;
    /**
     * The three captionbutton padding and margin entries appear in descending order, …575, …574,
     * …573. captionhandler_padding (…578) likewise precedes captionhandle_margin (…577).
     */
    public static final int captionbutton_topbottom_padding = 2131165575;
    public static final int captionbutton_margin = 2131165574;
    public static final int captionbutton_leftright_padding = 2131165573;
    public static final int captionhandler_padding = 2131165578;
    public static final int captionhandle_margin = 2131165577;
    /**
     * The burn-in entries read …565, …567, …566. burn_in_prevention_offset_y_clock holds the
     * highest of the three even though plain _y sorts before it.
     */
    public static final int burn_in_prevention_offset_x = 2131165565;
    public static final int burn_in_prevention_offset_y_clock = 2131165567;
    public static final int burn_in_prevention_offset_y = 2131165566;

    /**
     * hint_move_distance is 0x7F070404, which is 2131166212. The hex run resumes here and climbs
     * by one per line for 324 entries, up to lb_guidedactions_item_icon_width at 0x7F070547.
     */
    public static final int hint_move_distance = 0x7f070404;
    /**
     * The hint_pressed_alpha dark and light entries take 0x405 and 0x406. As with the abc_ alpha
     * pair, the names differ from sizes but the stored numbers are identifiers of the same kind.
     */
    public static final int hint_pressed_alpha_material_dark = 0x7f070405;
    public static final int hint_pressed_alpha_material_light = 0x7f070406;
    public static final int hint_text_size = 0x7f070407;
    public static final int home_demo_workspace_layout_padding_start = 0x7f070408;
    public static final int home_demo_workspace_layout_padding_top = 0x7f070409;
    public static final int home_demo_workspace_layout_row_padding_top = 0x7f07040a;
    public static final int home_demo_workspace_layout_seekbar_height = 0x7f07040b;
    /**
     * The home_realtime_rise_set_graph_ names fill 14 values, 0x40C to 0x419. The sun bitmap, core
     * and plain sizes are three separate entries, 0x416 to 0x418.
     */
    public static final int home_realtime_rise_set_graph_circle_line_thick = 0x7f07040c;
    public static final int home_realtime_rise_set_graph_curve_support_gap = 0x7f07040d;
    public static final int home_realtime_rise_set_graph_curve_thick = 0x7f07040e;
    public static final int home_realtime_rise_set_graph_height = 0x7f07040f;
    public static final int home_realtime_rise_set_graph_line_gap = 0x7f070410;
    public static final int home_realtime_rise_set_graph_line_thick = 0x7f070411;
    public static final int home_realtime_rise_set_graph_split_height = 0x7f070412;
    public static final int home_realtime_rise_set_graph_split_length = 0x7f070413;
    public static final int home_realtime_rise_set_graph_spt_x_bottom = 0x7f070414;
    public static final int home_realtime_rise_set_graph_spt_x_top = 0x7f070415;
    public static final int home_realtime_rise_set_graph_sun_bitmap_size = 0x7f070416;
    public static final int home_realtime_rise_set_graph_sun_core_size = 0x7f070417;
    public static final int home_realtime_rise_set_graph_sun_size = 0x7f070418;
    public static final int home_realtime_rise_set_graph_width = 0x7f070419;
    /**
     * horizontal_time_magin_top_in_small_window is used exactly as spelled. Its number 0x41A is
     * fixed to that spelling, so code must match the spelling to reach it.
     */
    public static final int horizontal_time_magin_top_in_small_window = 0x7f07041a;
    public static final int hud_z = 0x7f07041b;
    public static final int humidity_view_height = 0x7f07041c;
    public static final int icon_placeholder_w_h = 0x7f07041d;
    public static final int internet_dialog_corner_radius = 0x7f07041e;
    public static final int internet_dialog_list_max_height = 0x7f07041f;
    public static final int internet_dialog_network_layout_margin = 0x7f070420;
    public static final int internet_dialog_progress_bar_width = 0x7f070421;
    public static final int internet_dialog_wifi_network_height = 0x7f070422;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070423;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070424;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070425;
    public static final int key_button_ripple_max_width = 0x7f070426;
    /**
     * The keyboard_ entries span 0x427 to 0x433. keyboard_shortcuts_item_max_width (0x431) falls
     * between keyboard_shift_key_text_size and keyboard_special_key_text_size because of its
     * spelling.
     */
    public static final int keyboard_key_preview_radius = 0x7f070427;
    public static final int keyboard_key_radius = 0x7f070428;
    public static final int keyboard_key_stroke_width = 0x7f070429;
    public static final int keyboard_key_text_size = 0x7f07042a;
    public static final int keyboard_normal_key_text_size = 0x7f07042b;
    public static final int keyboard_padding_left = 0x7f07042c;
    public static final int keyboard_padding_top = 0x7f07042d;
    public static final int keyboard_padding_top_fold = 0x7f07042e;
    public static final int keyboard_password_dot_stroke_width = 0x7f07042f;
    public static final int keyboard_shift_key_text_size = 0x7f070430;
    public static final int keyboard_shortcuts_item_max_width = 0x7f070431;
    public static final int keyboard_special_key_text_size = 0x7f070432;
    public static final int keyboard_view_height = 0x7f070433;
    /**
     * The keyguard_ block is the largest unbroken run here: 137 entries from
     * keyguard_affordance_fixed_height at 0x434 to keyguard_vertical_time_text_size at 0x4BC.
     */
    public static final int keyguard_affordance_fixed_height = 0x7f070434;
    public static final int keyguard_affordance_fixed_padding = 0x7f070435;
    public static final int keyguard_affordance_fixed_radius = 0x7f070436;
    public static final int keyguard_affordance_fixed_width = 0x7f070437;
    public static final int keyguard_affordance_horizontal_offset = 0x7f070438;
    public static final int keyguard_affordance_min_background_radius = 0x7f070439;
    public static final int keyguard_affordance_shake_amplitude = 0x7f07043a;
    public static final int keyguard_affordance_vertical_offset = 0x7f07043b;
    public static final int keyguard_ble_unlock_text_size = 0x7f07043c;
    public static final int keyguard_ble_unlock_textview_margin_top = 0x7f07043d;
    /**
     * The _low variants of the bottom-button tip and indication entries each sit right after their
     * plain forms. For example, keyguard_bottom_button_tips_text_size is 0x43F and its _low form
     * is 0x440.
     */
    public static final int keyguard_bottom_button_guide_arrow_drawable_padding = 0x7f07043e;
    public static final int keyguard_bottom_button_tips_text_size = 0x7f07043f;
    public static final int keyguard_bottom_button_tips_text_size_low = 0x7f070440;
    public static final int keyguard_bottom_charging_info_height = 0x7f070441;
    public static final int keyguard_bottom_icon_init_alpha = 0x7f070442;
    public static final int keyguard_bottom_indication_text_margin_bottom = 0x7f070443;
    public static final int keyguard_bottom_indication_text_margin_bottom_low = 0x7f070444;
    public static final int keyguard_bottom_left_button_tips_margin_start = 0x7f070445;
    public static final int keyguard_bottom_left_button_tips_margin_start_low = 0x7f070446;
    public static final int keyguard_bottom_right_button_tips_margin_bottom_low = 0x7f070447;
    public static final int keyguard_bottom_right_button_tips_margin_end = 0x7f070448;
    public static final int keyguard_bottom_right_button_tips_margin_end_low = 0x7f070449;
    public static final int keyguard_carrier_text_margin = 0x7f07044a;
    /**
     * The keyguard_charging_info_ entries occupy 0x44B to 0x45C. keyguard_charging_view_ then
     * continues at 0x45D without a break.
     */
    public static final int keyguard_charging_info_back_arrow_bottom_margin = 0x7f07044b;
    public static final int keyguard_charging_info_back_arrow_top_margin = 0x7f07044c;
    public static final int keyguard_charging_info_charging_current_layout_height = 0x7f07044d;
    public static final int keyguard_charging_info_charging_middle_list_item_layout_height = 0x7f07044e;
    public static final int keyguard_charging_info_charging_num_margin_top = 0x7f07044f;
    public static final int keyguard_charging_info_content_text_size = 0x7f070450;
    public static final int keyguard_charging_info_data_text_size = 0x7f070451;
    public static final int keyguard_charging_info_des_size = 0x7f070452;
    public static final int keyguard_charging_info_first_list_height = 0x7f070453;
    public static final int keyguard_charging_info_horizontal_separator_top_margin = 0x7f070454;
    public static final int keyguard_charging_info_last_list_layout_height = 0x7f070455;
    public static final int keyguard_charging_info_layout_margin_end = 0x7f070456;
    public static final int keyguard_charging_info_layout_margin_start = 0x7f070457;
    public static final int keyguard_charging_info_list_top_margin = 0x7f070458;
    public static final int keyguard_charging_info_middle_list_icon_margin_end = 0x7f070459;
    public static final int keyguard_charging_info_title_text_size = 0x7f07045a;
    public static final int keyguard_charging_info_vertical_separator_layout_height = 0x7f07045b;
    public static final int keyguard_charging_info_vertical_separator_layout_width = 0x7f07045c;
    public static final int keyguard_charging_view_after_enlarge_top_margin = 0x7f07045d;
    public static final int keyguard_charging_view_bottom_margin = 0x7f07045e;
    public static final int keyguard_charging_view_height = 0x7f07045f;
    public static final int keyguard_charging_view_height_after_enlarge = 0x7f070460;
    public static final int keyguard_charging_view_line_width = 0x7f070461;
    public static final int keyguard_charging_view_width = 0x7f070462;
    /**
     * keyguard_clock_line_spacing_scale (0x463) and its _burmese form (0x464) are separate
     * entries. Choosing a script-specific value means naming the other constant.
     */
    public static final int keyguard_clock_line_spacing_scale = 0x7f070463;
    public static final int keyguard_clock_line_spacing_scale_burmese = 0x7f070464;
    public static final int keyguard_clock_switch_y_shift = 0x7f070465;
    public static final int keyguard_clock_top_margin = 0x7f070466;
    public static final int keyguard_clock_tranlation_y = 0x7f070467;
    public static final int keyguard_date_info_top_margin = 0x7f070468;
    public static final int keyguard_digital_clock_text_left_margin = 0x7f070469;
    public static final int keyguard_digital_clock_text_padding_top = 0x7f07046a;
    public static final int keyguard_digital_time_width = 0x7f07046b;
    public static final int keyguard_drag_down_min_distance = 0x7f07046c;
    public static final int keyguard_eca_bottom_margin = 0x7f07046d;
    public static final int keyguard_eca_top_margin = 0x7f07046e;
    public static final int keyguard_edit_loading_bg_blur_radius = 0x7f07046f;
    public static final int keyguard_edit_loading_bg_radius = 0x7f070470;
    public static final int keyguard_edit_loading_padding_horizontal = 0x7f070471;
    public static final int keyguard_edit_loading_padding_vertical = 0x7f070472;
    public static final int keyguard_edit_loading_progress_height = 0x7f070473;
    public static final int keyguard_edit_loading_progress_margin_bottom = 0x7f070474;
    public static final int keyguard_edit_loading_text_size = 0x7f070475;
    public static final int keyguard_edit_loading_width = 0x7f070476;
    public static final int keyguard_edit_radius = 0x7f070477;
    /**
     * The horizontal gesture slop and its suspected-mode form take 0x478 and 0x479. The vertical
     * pair sits much later, at 0x4B8 and 0x4B9, because h and v sort far apart.
     */
    public static final int keyguard_horizontal_gesture_slop = 0x7f070478;
    public static final int keyguard_horizontal_gesture_slop_in_suspected_mode = 0x7f070479;
    public static final int keyguard_horizontal_move_mis_operation_translation = 0x7f07047a;
    public static final int keyguard_horizontal_time_margin_top = 0x7f07047b;
    public static final int keyguard_horizontal_time_notch_margin_top = 0x7f07047c;
    public static final int keyguard_horizontal_time_text_size = 0x7f07047d;
    public static final int keyguard_host_view_translation_y = 0x7f07047e;
    public static final int keyguard_indication_area_padding = 0x7f07047f;
    public static final int keyguard_indication_bottom_padding = 0x7f070480;
    public static final int keyguard_indication_margin_bottom = 0x7f070481;
    public static final int keyguard_indication_text_padding = 0x7f070482;
    public static final int keyguard_indication_y_translation = 0x7f070483;
    public static final int keyguard_large_clock_top_margin = 0x7f070484;
    public static final int keyguard_left_view_icon_size = 0x7f070485;
    public static final int keyguard_left_view_item_margin_bottom = 0x7f070486;
    public static final int keyguard_lock_height = 0x7f070487;
    public static final int keyguard_lock_padding = 0x7f070488;
    public static final int keyguard_lockscreen_status_line_font_size = 0x7f070489;
    public static final int keyguard_lunar_calendar_top_margin = 0x7f07048a;
    public static final int keyguard_min_swipe_amount = 0x7f07048b;
    /**
     * The keyguard_move_left_ names run from 0x48C to 0x497. Spellings such as margint_twoorone
     * and litem are part of the constant names as written, and code must use them unchanged.
     */
    public static final int keyguard_move_left_item_layout_height = 0x7f07048c;
    public static final int keyguard_move_left_item_margin = 0x7f07048d;
    public static final int keyguard_move_left_layout_left_margint_twoorone = 0x7f07048e;
    public static final int keyguard_move_left_layout_margin_left_right = 0x7f07048f;
    public static final int keyguard_move_left_layout_right_margint_twoorone = 0x7f070490;
    public static final int keyguard_move_left_layout_top_margint_fourorthree = 0x7f070491;
    public static final int keyguard_move_left_layout_top_margint_twoorone = 0x7f070492;
    public static final int keyguard_move_left_layout_torchligth_bottom = 0x7f070493;
    public static final int keyguard_move_left_litem_image_margin_end = 0x7f070494;
    public static final int keyguard_move_left_litem_image_margin_start = 0x7f070495;
    public static final int keyguard_move_left_litem_textview_margin_end = 0x7f070496;
    public static final int keyguard_move_left_litem_textview_name_size = 0x7f070497;
    public static final int keyguard_music_controller_height_in_lite_mode = 0x7f070498;
    public static final int keyguard_notification_list_view_bottom_margin = 0x7f070499;
    public static final int keyguard_notification_list_view_bottom_margin_in_small_window = 0x7f07049a;
    public static final int keyguard_notification_list_view_top_margin = 0x7f07049b;
    public static final int keyguard_notification_magin_top = 0x7f07049c;
    public static final int keyguard_notification_magin_top_without_owner_info = 0x7f07049d;
    public static final int keyguard_notification_number_view_height = 0x7f07049e;
    public static final int keyguard_notification_number_view_width = 0x7f07049f;
    public static final int keyguard_owner_info_left_margin = 0x7f0704a0;
    public static final int keyguard_owner_info_top_margin = 0x7f0704a1;
    public static final int keyguard_password_height = 0x7f0704a2;
    public static final int keyguard_security_container_padding_top = 0x7f0704a3;
    public static final int keyguard_security_height = 0x7f0704a4;
    public static final int keyguard_security_max_height = 0x7f0704a5;
    public static final int keyguard_security_pin_entry_width = 0x7f0704a6;
    public static final int keyguard_security_view_bottom_margin = 0x7f0704a7;
    public static final int keyguard_security_view_lateral_margin = 0x7f0704a8;
    public static final int keyguard_security_view_margin = 0x7f0704a9;
    public static final int keyguard_security_view_top_margin = 0x7f0704aa;
    public static final int keyguard_security_width = 0x7f0704ab;
    public static final int keyguard_shadow_radius = 0x7f0704ac;
    public static final int keyguard_slide_hint_text_bounce_animation_offset = 0x7f0704ad;
    public static final int keyguard_slide_icon_view_padding = 0x7f0704ae;
    public static final int keyguard_slide_icon_view_size = 0x7f0704af;
    public static final int keyguard_smartspace_top_offset = 0x7f0704b0;
    public static final int keyguard_split_shade_top_margin = 0x7f0704b1;
    public static final int keyguard_status_view_bottom_margin = 0x7f0704b2;
    public static final int keyguard_time_digital_text_size = 0x7f0704b3;
    public static final int keyguard_time_digital_unlock_text_size = 0x7f0704b4;
    public static final int keyguard_time_margin_top_without_navigationBar = 0x7f0704b5;
    public static final int keyguard_torch_cover_bottom_padding = 0x7f0704b6;
    public static final int keyguard_unfold_translation_x = 0x7f0704b7;
    public static final int keyguard_vertical_gesture_slop = 0x7f0704b8;
    public static final int keyguard_vertical_gesture_slop_in_suspected_mode = 0x7f0704b9;
    public static final int keyguard_vertical_time_margin_top = 0x7f0704ba;
    public static final int keyguard_vertical_time_min_top_margin_hour = 0x7f0704bb;
    public static final int keyguard_vertical_time_text_size = 0x7f0704bc;
    /**
     * kg_framed_avatar_size at 0x4BD follows the whole keyguard_ block, since "kg" sorts after
     * "ke". The ksh_ entries then continue at 0x4C0.
     */
    public static final int kg_framed_avatar_size = 0x7f0704bd;
    public static final int kg_status_line_font_size = 0x7f0704be;
    public static final int kg_user_switcher_text_size = 0x7f0704bf;
    public static final int ksh_item_margin_start = 0x7f0704c0;
    public static final int ksh_item_padding = 0x7f0704c1;
    public static final int ksh_item_text_size = 0x7f0704c2;
    public static final int ksh_layout_width = 0x7f0704c3;
    public static final int large_clock_text_size = 0x7f0704c4;
    public static final int large_dialog_width = 0x7f0704c5;
    public static final int large_screen_shade_header_height = 0x7f0704c6;
    public static final int large_screen_shade_header_left_padding = 0x7f0704c7;
    public static final int large_screen_shade_header_min_height = 0x7f0704c8;
    /**
     * larger_predefined_icon (0x4C9) and largest_predefined_icon (0x4CA) sort by their final
     * letters, r before s, and are one apart.
     */
    public static final int larger_predefined_icon = 0x7f0704c9;
    public static final int largest_predefined_icon = 0x7f0704ca;
    /**
     * The layout_ entries use suffixes such as _a, _a_h, _b and _b_l18 as they stand. They run
     * from 0x4CB to 0x4D2, and each suffix is a separate entry.
     */
    public static final int layout_margin_left_a = 0x7f0704cb;
    public static final int layout_padding_left_a_h = 0x7f0704cc;
    public static final int layout_padding_right_a = 0x7f0704cd;
    public static final int layout_padding_right_a_h = 0x7f0704ce;
    public static final int layout_padding_top_a = 0x7f0704cf;
    public static final int layout_padding_top_a_h = 0x7f0704d0;
    public static final int layout_padding_top_b = 0x7f0704d1;
    public static final int layout_padding_top_b_l18 = 0x7f0704d2;
    /**
     * The lb_ block covers 117 entries, lb_action_1_line_height at 0x4D3 through
     * lb_guidedactions_item_icon_width at 0x547. It divides by spelling into action, basic_card,
     * browse, control, details, error and guidedactions groups.
     */
    public static final int lb_action_1_line_height = 0x7f0704d3;
    public static final int lb_action_2_lines_height = 0x7f0704d4;
    public static final int lb_action_button_corner_radius = 0x7f0704d5;
    public static final int lb_action_icon_margin = 0x7f0704d6;
    public static final int lb_action_padding_horizontal = 0x7f0704d7;
    public static final int lb_action_text_size = 0x7f0704d8;
    public static final int lb_action_with_icon_padding_end = 0x7f0704d9;
    public static final int lb_action_with_icon_padding_start = 0x7f0704da;
    public static final int lb_basic_card_content_text_size = 0x7f0704db;
    public static final int lb_basic_card_info_badge_margin = 0x7f0704dc;
    public static final int lb_basic_card_info_badge_size = 0x7f0704dd;
    public static final int lb_basic_card_info_height = 0x7f0704de;
    public static final int lb_basic_card_info_height_no_content = 0x7f0704df;
    public static final int lb_basic_card_info_padding_bottom = 0x7f0704e0;
    public static final int lb_basic_card_info_padding_horizontal = 0x7f0704e1;
    public static final int lb_basic_card_info_padding_top = 0x7f0704e2;
    public static final int lb_basic_card_info_text_margin = 0x7f0704e3;
    public static final int lb_basic_card_main_height = 0x7f0704e4;
    public static final int lb_basic_card_main_width = 0x7f0704e5;
    public static final int lb_basic_card_title_text_size = 0x7f0704e6;
    /**
     * The lb_browse_ entries span 30 values, 0x4E7 to 0x504. lb_browse_header_select_duration and
     * lb_browse_header_select_scale sit among the paddings like any other entry.
     */
    public static final int lb_browse_expanded_row_no_hovercard_bottom_padding = 0x7f0704e7;
    public static final int lb_browse_expanded_selected_row_top_padding = 0x7f0704e8;
    public static final int lb_browse_header_description_text_size = 0x7f0704e9;
    public static final int lb_browse_header_fading_length = 0x7f0704ea;
    public static final int lb_browse_header_height = 0x7f0704eb;
    public static final int lb_browse_header_padding_end = 0x7f0704ec;
    public static final int lb_browse_header_select_duration = 0x7f0704ed;
    public static final int lb_browse_header_select_scale = 0x7f0704ee;
    public static final int lb_browse_header_text_size = 0x7f0704ef;
    public static final int lb_browse_headers_vertical_spacing = 0x7f0704f0;
    public static final int lb_browse_headers_width = 0x7f0704f1;
    public static final int lb_browse_headers_z = 0x7f0704f2;
    public static final int lb_browse_item_horizontal_spacing = 0x7f0704f3;
    public static final int lb_browse_item_vertical_spacing = 0x7f0704f4;
    public static final int lb_browse_padding_bottom = 0x7f0704f5;
    public static final int lb_browse_padding_end = 0x7f0704f6;
    public static final int lb_browse_padding_start = 0x7f0704f7;
    public static final int lb_browse_padding_top = 0x7f0704f8;
    public static final int lb_browse_row_hovercard_description_font_size = 0x7f0704f9;
    public static final int lb_browse_row_hovercard_max_width = 0x7f0704fa;
    public static final int lb_browse_row_hovercard_title_font_size = 0x7f0704fb;
    public static final int lb_browse_rows_fading_edge = 0x7f0704fc;
    public static final int lb_browse_rows_margin_start = 0x7f0704fd;
    public static final int lb_browse_rows_margin_top = 0x7f0704fe;
    public static final int lb_browse_section_header_text_size = 0x7f0704ff;
    public static final int lb_browse_selected_row_top_padding = 0x7f070500;
    public static final int lb_browse_title_height = 0x7f070501;
    public static final int lb_browse_title_icon_height = 0x7f070502;
    public static final int lb_browse_title_icon_max_width = 0x7f070503;
    public static final int lb_browse_title_text_size = 0x7f070504;
    /**
     * The lb_control_ entries pair primary and secondary button sizes, 0x505 to 0x508, followed by
     * text and icon sizes up to 0x50B.
     */
    public static final int lb_control_button_diameter = 0x7f070505;
    public static final int lb_control_button_height = 0x7f070506;
    public static final int lb_control_button_secondary_diameter = 0x7f070507;
    public static final int lb_control_button_secondary_height = 0x7f070508;
    public static final int lb_control_button_text_size = 0x7f070509;
    public static final int lb_control_icon_height = 0x7f07050a;
    public static final int lb_control_icon_width = 0x7f07050b;
    /**
     * The lb_details_ names fill 43 values, 0x50C to 0x536. The _v2 entries come after the
     * overview and rows entries because v sorts after o and r.
     */
    public static final int lb_details_cover_drawable_parallax_movement = 0x7f07050c;
    public static final int lb_details_description_body_line_spacing = 0x7f07050d;
    public static final int lb_details_description_body_text_size = 0x7f07050e;
    public static final int lb_details_description_subtitle_text_size = 0x7f07050f;
    public static final int lb_details_description_title_baseline = 0x7f070510;
    public static final int lb_details_description_title_line_spacing = 0x7f070511;
    public static final int lb_details_description_title_padding_adjust_bottom = 0x7f070512;
    public static final int lb_details_description_title_padding_adjust_top = 0x7f070513;
    public static final int lb_details_description_title_resized_text_size = 0x7f070514;
    public static final int lb_details_description_title_text_size = 0x7f070515;
    public static final int lb_details_description_under_subtitle_baseline_margin = 0x7f070516;
    public static final int lb_details_description_under_title_baseline_margin = 0x7f070517;
    public static final int lb_details_overview_action_items_spacing = 0x7f070518;
    public static final int lb_details_overview_action_select_duration = 0x7f070519;
    public static final int lb_details_overview_actions_fade_size = 0x7f07051a;
    public static final int lb_details_overview_actions_height = 0x7f07051b;
    public static final int lb_details_overview_actions_padding_end = 0x7f07051c;
    public static final int lb_details_overview_actions_padding_start = 0x7f07051d;
    public static final int lb_details_overview_description_margin_bottom = 0x7f07051e;
    public static final int lb_details_overview_description_margin_end = 0x7f07051f;
    public static final int lb_details_overview_description_margin_start = 0x7f070520;
    public static final int lb_details_overview_description_margin_top = 0x7f070521;
    public static final int lb_details_overview_height_large = 0x7f070522;
    public static final int lb_details_overview_height_small = 0x7f070523;
    public static final int lb_details_overview_image_margin_horizontal = 0x7f070524;
    public static final int lb_details_overview_image_margin_vertical = 0x7f070525;
    public static final int lb_details_overview_margin_bottom = 0x7f070526;
    public static final int lb_details_overview_margin_end = 0x7f070527;
    public static final int lb_details_overview_margin_start = 0x7f070528;
    public static final int lb_details_overview_z = 0x7f070529;
    public static final int lb_details_rows_align_top = 0x7f07052a;
    public static final int lb_details_v2_actions_height = 0x7f07052b;
    public static final int lb_details_v2_align_pos_for_actions = 0x7f07052c;
    public static final int lb_details_v2_align_pos_for_description = 0x7f07052d;
    public static final int lb_details_v2_blank_height = 0x7f07052e;
    public static final int lb_details_v2_card_height = 0x7f07052f;
    public static final int lb_details_v2_description_margin_end = 0x7f070530;
    public static final int lb_details_v2_description_margin_start = 0x7f070531;
    public static final int lb_details_v2_description_margin_top = 0x7f070532;
    public static final int lb_details_v2_left = 0x7f070533;
    public static final int lb_details_v2_logo_margin_start = 0x7f070534;
    public static final int lb_details_v2_logo_max_height = 0x7f070535;
    public static final int lb_details_v2_logo_max_width = 0x7f070536;
    public static final int lb_error_image_max_height = 0x7f070537;
    public static final int lb_error_message_max_width = 0x7f070538;
    public static final int lb_error_message_text_size = 0x7f070539;
    public static final int lb_error_under_image_baseline_margin = 0x7f07053a;
    public static final int lb_error_under_message_baseline_margin = 0x7f07053b;
    /**
     * The lb_guidedactions_ entries run 0x53C to 0x547. The disabled and enabled alpha-named
     * entries are interleaved with sizes in spelling order.
     */
    public static final int lb_guidedactions_elevation = 0x7f07053c;
    public static final int lb_guidedactions_item_bottom_padding = 0x7f07053d;
    public static final int lb_guidedactions_item_checkmark_diameter = 0x7f07053e;
    public static final int lb_guidedactions_item_delimiter_padding = 0x7f07053f;
    public static final int lb_guidedactions_item_description_font_size = 0x7f070540;
    public static final int lb_guidedactions_item_disabled_chevron_alpha = 0x7f070541;
    public static final int lb_guidedactions_item_disabled_description_text_alpha = 0x7f070542;
    public static final int lb_guidedactions_item_disabled_text_alpha = 0x7f070543;
    public static final int lb_guidedactions_item_enabled_chevron_alpha = 0x7f070544;
    public static final int lb_guidedactions_item_end_padding = 0x7f070545;
    public static final int lb_guidedactions_item_icon_height = 0x7f070546;
    /**
     * lb_guidedactions_item_icon_width is 0x7F070547, which is 2131166535, the top of this hex
     * run. The next declared value is higher again, at 0x7F0707AB.
     */
    public static final int lb_guidedactions_item_icon_width = 0x7f070547;

    /**
     * media_output_dialog_list_max_height is 0x7F0707AB, which is 2131167147 since 0x7AB is 1963.
     * From here to the end every line rises by exactly one, 290 entries in all.
     */
    public static final int media_output_dialog_list_max_height = 0x7f0707ab;
    public static final int media_output_dialog_list_padding_top = 0x7f0707ac;
    public static final int media_output_dialog_selectable_margin_end = 0x7f0707ad;
    public static final int media_output_dialog_title_anim_y_delta = 0x7f0707ae;
    public static final int media_output_qrcode_size = 0x7f0707af;
    public static final int media_progressbar_margin_top = 0x7f0707b0;
    /**
     * The media_projection_app_selector_ entries occupy 0x7B1 to 0x7B6. media_ttt_ follows at
     * 0x7B8 after media_time_width, because "ti" sorts before "tt".
     */
    public static final int media_projection_app_selector_icon_size = 0x7f0707b1;
    public static final int media_projection_app_selector_loader_size = 0x7f0707b2;
    public static final int media_projection_app_selector_recents_padding = 0x7f0707b3;
    public static final int media_projection_app_selector_task_icon_margin = 0x7f0707b4;
    public static final int media_projection_app_selector_task_icon_size = 0x7f0707b5;
    public static final int media_projection_app_selector_task_rounded_corners = 0x7f0707b6;
    public static final int media_time_width = 0x7f0707b7;
    public static final int media_ttt_generic_icon_padding = 0x7f0707b8;
    public static final int media_ttt_icon_size_receiver = 0x7f0707b9;
    public static final int media_ttt_receiver_icon_bottom_margin = 0x7f0707ba;
    public static final int media_ttt_receiver_vert_translation = 0x7f0707bb;
    public static final int mediarouter_chooser_list_item_padding_bottom = 0x7f0707bc;
    public static final int mediarouter_chooser_list_item_padding_end = 0x7f0707bd;
    public static final int mediarouter_chooser_list_item_padding_start = 0x7f0707be;
    public static final int mediarouter_chooser_list_item_padding_top = 0x7f0707bf;
    public static final int medium_content_padding_above_name = 0x7f0707c0;
    public static final int medium_height_for_max_name_text_size = 0x7f0707c1;
    /**
     * mi_blur_max_radius (0x7C2) precedes the min_ entries because the underscore after "mi" sorts
     * before n. min_ then precedes mini_window_, since an underscore also sorts before i.
     */
    public static final int mi_blur_max_radius = 0x7f0707c2;
    public static final int min_clickable_item_size = 0x7f0707c3;
    public static final int min_lock_icon_padding = 0x7f0707c4;
    public static final int min_notification_layout_height = 0x7f0707c5;
    public static final int min_tap_target_size = 0x7f0707c6;
    public static final int min_top_overscroll_to_qs = 0x7f0707c7;
    public static final int min_wallet_empty_height = 0x7f0707c8;
    public static final int min_window_blur_radius = 0x7f0707c9;
    public static final int mini_window_bar_height = 0x7f0707ca;
    public static final int mini_window_bar_marginBottom = 0x7f0707cb;
    public static final int mini_window_bar_width = 0x7f0707cc;
    public static final int mini_window_icon_size = 0x7f0707cd;
    public static final int mini_window_max_trigger_threshold = 0x7f0707ce;
    public static final int mini_window_trigger_threshold = 0x7f0707cf;
    /**
     * The miui_ block runs to the end of the class: 253 entries from 0x7D0 to 0x8CC.
     */
    public static final int miui_account_unlock_screen_horizontal_margin = 0x7f0707d0;
    public static final int miui_account_unlock_screen_name_size = 0x7f0707d1;
    public static final int miui_avatar_size_in_unlock_screen = 0x7f0707d2;
    /**
     * The miui_bubble_ entries fill 15 values, 0x7D3 to 0x7E1. The _del_y forms are separate
     * entries placed right after the radius they name.
     */
    public static final int miui_bubble_app_edge_radius = 0x7f0707d3;
    public static final int miui_bubble_app_freeform_radius = 0x7f0707d4;
    public static final int miui_bubble_app_freeform_radius_del_y = 0x7f0707d5;
    public static final int miui_bubble_app_mini_radius = 0x7f0707d6;
    public static final int miui_bubble_app_mini_radius_del_y = 0x7f0707d7;
    public static final int miui_bubble_corner_radius = 0x7f0707d8;
    public static final int miui_bubble_elevation = 0x7f0707d9;
    public static final int miui_bubble_gap = 0x7f0707da;
    public static final int miui_bubble_icon_size = 0x7f0707db;
    public static final int miui_bubble_shadow_offset = 0x7f0707dc;
    public static final int miui_bubble_shadow_radius_big = 0x7f0707dd;
    public static final int miui_bubble_shadow_radius_small = 0x7f0707de;
    public static final int miui_bubble_shown_part_size = 0x7f0707df;
    public static final int miui_bubble_size = 0x7f0707e0;
    public static final int miui_bubble_space = 0x7f0707e1;
    public static final int miui_center_clock_magin_top = 0x7f0707e2;
    public static final int miui_charge_lock_screen_unlock_hint_text_size = 0x7f0707e3;
    public static final int miui_classic_clock_blur_radius = 0x7f0707e4;
    public static final int miui_classic_plus_clock_blur_radius = 0x7f0707e5;
    public static final int miui_classic_plus_clock_small_view_height = 0x7f0707e6;
    public static final int miui_classic_plus_clock_small_view_width = 0x7f0707e7;
    /**
     * The miui_clock_ entries take 0x7E8 to 0x7F1. The magazine_c small-view margins include a
     * style2 variant at 0x7EE with its own number.
     */
    public static final int miui_clock_center_time_text_size = 0x7f0707e8;
    public static final int miui_clock_date_info_top_margin = 0x7f0707e9;
    public static final int miui_clock_date_text_size = 0x7f0707ea;
    public static final int miui_clock_lunar_calendar_top_margin = 0x7f0707eb;
    public static final int miui_clock_magazine_c_small_view_margin_start = 0x7f0707ec;
    public static final int miui_clock_magazine_c_small_view_margin_top = 0x7f0707ed;
    public static final int miui_clock_magazine_c_style2_small_view_margin_top = 0x7f0707ee;
    public static final int miui_clock_owner_info_top_margin = 0x7f0707ef;
    public static final int miui_clock_small_view_height = 0x7f0707f0;
    public static final int miui_clock_small_view_width = 0x7f0707f1;
    public static final int miui_common_unlock_screen_common_msg_text_size = 0x7f0707f2;
    public static final int miui_common_unlock_screen_common_unlock_msg_text_size = 0x7f0707f3;
    public static final int miui_common_unlock_screen_date_text_size = 0x7f0707f4;
    public static final int miui_common_unlock_screen_head_bottom_margin = 0x7f0707f5;
    public static final int miui_common_unlock_screen_onwer_info_text_size = 0x7f0707f6;
    public static final int miui_common_unlock_screen_tip_shake_distance = 0x7f0707f7;
    public static final int miui_common_unlock_screen_top_margin = 0x7f0707f8;
    public static final int miui_compat_hint_point_margin_right = 0x7f0707f9;
    public static final int miui_compat_hint_point_margin_top = 0x7f0707fa;
    /**
     * The miui_default_lock_screen_ entries run 0x7FB to 0x802. The unlock hint text size and its
     * _low form are adjacent at 0x801 and 0x802.
     */
    public static final int miui_default_lock_screen_bottom_margin = 0x7f0707fb;
    public static final int miui_default_lock_screen_notification_item_click_to_enter_text_size = 0x7f0707fc;
    public static final int miui_default_lock_screen_notification_item_msg_text_size = 0x7f0707fd;
    public static final int miui_default_lock_screen_notification_item_time_text_size = 0x7f0707fe;
    public static final int miui_default_lock_screen_notification_item_title_text_size = 0x7f0707ff;
    public static final int miui_default_lock_screen_top_margin = 0x7f070800;
    public static final int miui_default_lock_screen_unlock_hint_text_size = 0x7f070801;
    public static final int miui_default_lock_screen_unlock_hint_text_size_low = 0x7f070802;
    public static final int miui_dual_clock_city_text_size = 0x7f070803;
    public static final int miui_dual_clock_date_margin_top = 0x7f070804;
    public static final int miui_dual_clock_margin_left_and_right = 0x7f070805;
    public static final int miui_dual_clock_margin_top = 0x7f070806;
    public static final int miui_dual_clock_max_width = 0x7f070807;
    public static final int miui_dual_clock_time_margin_top = 0x7f070808;
    public static final int miui_dual_clock_time_text_size = 0x7f070809;
    /**
     * miui_face_unlock_view_ has plain, bouncer, fold and land variants of its top offset, each a
     * separate number from 0x80A to 0x80F.
     */
    public static final int miui_face_unlock_view_notch_top = 0x7f07080a;
    public static final int miui_face_unlock_view_padding = 0x7f07080b;
    public static final int miui_face_unlock_view_top = 0x7f07080c;
    public static final int miui_face_unlock_view_top_bouncer = 0x7f07080d;
    public static final int miui_face_unlock_view_top_fold = 0x7f07080e;
    public static final int miui_face_unlock_view_top_land = 0x7f07080f;
    public static final int miui_face_unlock_view_width = 0x7f070810;
    /**
     * The miui_graffiti_aod_ entries fill 46 values, 0x811 to 0x83E. Each _en entry sits directly
     * before its _zh twin and is one lower: day_height_en is 0x816 and day_height_zh is 0x817.
     */
    public static final int miui_graffiti_aod_clock_space_start = 0x7f070811;
    public static final int miui_graffiti_aod_dateimg_height = 0x7f070812;
    public static final int miui_graffiti_aod_dateimg_margin_left = 0x7f070813;
    public static final int miui_graffiti_aod_dateimg_margin_top = 0x7f070814;
    public static final int miui_graffiti_aod_dateimg_width = 0x7f070815;
    public static final int miui_graffiti_aod_day_height_en = 0x7f070816;
    public static final int miui_graffiti_aod_day_height_zh = 0x7f070817;
    public static final int miui_graffiti_aod_day_margin_left_en = 0x7f070818;
    public static final int miui_graffiti_aod_day_margin_left_zh = 0x7f070819;
    public static final int miui_graffiti_aod_day_margin_top_en = 0x7f07081a;
    public static final int miui_graffiti_aod_day_margin_top_zh = 0x7f07081b;
    public static final int miui_graffiti_aod_day_width_en = 0x7f07081c;
    public static final int miui_graffiti_aod_day_width_zh = 0x7f07081d;
    public static final int miui_graffiti_aod_month_height_en = 0x7f07081e;
    public static final int miui_graffiti_aod_month_height_zh = 0x7f07081f;
    public static final int miui_graffiti_aod_month_margin_left_en = 0x7f070820;
    public static final int miui_graffiti_aod_month_margin_left_zh = 0x7f070821;
    public static final int miui_graffiti_aod_month_margin_top_en = 0x7f070822;
    public static final int miui_graffiti_aod_month_margin_top_zh = 0x7f070823;
    public static final int miui_graffiti_aod_month_width_en = 0x7f070824;
    public static final int miui_graffiti_aod_month_width_zh = 0x7f070825;
    public static final int miui_graffiti_aod_timedot_height = 0x7f070826;
    public static final int miui_graffiti_aod_timedot_margin_top = 0x7f070827;
    public static final int miui_graffiti_aod_timedot_width = 0x7f070828;
    public static final int miui_graffiti_aod_timehour_height = 0x7f070829;
    public static final int miui_graffiti_aod_timehour_width = 0x7f07082a;
    public static final int miui_graffiti_aod_timeminute_height = 0x7f07082b;
    public static final int miui_graffiti_aod_timeminute_margin_left = 0x7f07082c;
    public static final int miui_graffiti_aod_timeminute_margin_top = 0x7f07082d;
    public static final int miui_graffiti_aod_timeminute_width = 0x7f07082e;
    public static final int miui_graffiti_aod_weektoday_height_en = 0x7f07082f;
    public static final int miui_graffiti_aod_weektoday_height_zh = 0x7f070830;
    public static final int miui_graffiti_aod_weektoday_margin_right_en = 0x7f070831;
    public static final int miui_graffiti_aod_weektoday_margin_right_zh = 0x7f070832;
    public static final int miui_graffiti_aod_weektoday_margin_top_en = 0x7f070833;
    public static final int miui_graffiti_aod_weektoday_margin_top_zh = 0x7f070834;
    public static final int miui_graffiti_aod_weektoday_width_en = 0x7f070835;
    public static final int miui_graffiti_aod_weektoday_width_zh = 0x7f070836;
    public static final int miui_graffiti_aod_weektodayis_height_en = 0x7f070837;
    public static final int miui_graffiti_aod_weektodayis_height_zh = 0x7f070838;
    public static final int miui_graffiti_aod_weektodayis_margin_right_en = 0x7f070839;
    public static final int miui_graffiti_aod_weektodayis_margin_right_zh = 0x7f07083a;
    public static final int miui_graffiti_aod_weektodayis_margin_top_en = 0x7f07083b;
    public static final int miui_graffiti_aod_weektodayis_margin_top_zh = 0x7f07083c;
    public static final int miui_graffiti_aod_weektodayis_width_en = 0x7f07083d;
    public static final int miui_graffiti_aod_weektodayis_width_zh = 0x7f07083e;
    /**
     * The plain miui_graffiti_ set mirrors the aod suffixes from 0x83F to 0x86D, but the offset
     * between twins is not fixed. dateimg_height is 0x812 versus 0x840, a gap of 0x2E, while
     * month_height_en is 0x81E versus 0x84D, a gap of 0x2F, because
     * miui_graffiti_magazine_margin_top at 0x84C sits between them. One number cannot be derived
     * from the other.
     */
    public static final int miui_graffiti_clock_margin_top = 0x7f07083f;
    public static final int miui_graffiti_dateimg_height = 0x7f070840;
    public static final int miui_graffiti_dateimg_margin_left = 0x7f070841;
    public static final int miui_graffiti_dateimg_margin_top = 0x7f070842;
    public static final int miui_graffiti_dateimg_width = 0x7f070843;
    public static final int miui_graffiti_day_height_en = 0x7f070844;
    public static final int miui_graffiti_day_height_zh = 0x7f070845;
    public static final int miui_graffiti_day_margin_left_en = 0x7f070846;
    public static final int miui_graffiti_day_margin_left_zh = 0x7f070847;
    public static final int miui_graffiti_day_margin_top_en = 0x7f070848;
    public static final int miui_graffiti_day_margin_top_zh = 0x7f070849;
    public static final int miui_graffiti_day_width_en = 0x7f07084a;
    public static final int miui_graffiti_day_width_zh = 0x7f07084b;
    public static final int miui_graffiti_magazine_margin_top = 0x7f07084c;
    public static final int miui_graffiti_month_height_en = 0x7f07084d;
    public static final int miui_graffiti_month_height_zh = 0x7f07084e;
    public static final int miui_graffiti_month_margin_left_en = 0x7f07084f;
    public static final int miui_graffiti_month_margin_left_zh = 0x7f070850;
    public static final int miui_graffiti_month_margin_top_en = 0x7f070851;
    public static final int miui_graffiti_month_margin_top_zh = 0x7f070852;
    public static final int miui_graffiti_month_width_en = 0x7f070853;
    public static final int miui_graffiti_month_width_zh = 0x7f070854;
    public static final int miui_graffiti_timedot_height = 0x7f070855;
    public static final int miui_graffiti_timedot_margin_top = 0x7f070856;
    public static final int miui_graffiti_timedot_width = 0x7f070857;
    public static final int miui_graffiti_timehour_height = 0x7f070858;
    public static final int miui_graffiti_timehour_width = 0x7f070859;
    public static final int miui_graffiti_timeminute_height = 0x7f07085a;
    public static final int miui_graffiti_timeminute_margin_left = 0x7f07085b;
    public static final int miui_graffiti_timeminute_margin_top = 0x7f07085c;
    public static final int miui_graffiti_timeminute_width = 0x7f07085d;
    public static final int miui_graffiti_weektoday_height_en = 0x7f07085e;
    public static final int miui_graffiti_weektoday_height_zh = 0x7f07085f;
    public static final int miui_graffiti_weektoday_margin_right_en = 0x7f070860;
    public static final int miui_graffiti_weektoday_margin_right_zh = 0x7f070861;
    public static final int miui_graffiti_weektoday_margin_top_en = 0x7f070862;
    public static final int miui_graffiti_weektoday_margin_top_zh = 0x7f070863;
    public static final int miui_graffiti_weektoday_width_en = 0x7f070864;
    public static final int miui_graffiti_weektoday_width_zh = 0x7f070865;
    public static final int miui_graffiti_weektodayis_height_en = 0x7f070866;
    public static final int miui_graffiti_weektodayis_height_zh = 0x7f070867;
    public static final int miui_graffiti_weektodayis_margin_right_en = 0x7f070868;
    public static final int miui_graffiti_weektodayis_margin_right_zh = 0x7f070869;
    public static final int miui_graffiti_weektodayis_margin_top_en = 0x7f07086a;
    public static final int miui_graffiti_weektodayis_margin_top_zh = 0x7f07086b;
    public static final int miui_graffiti_weektodayis_width_en = 0x7f07086c;
    public static final int miui_graffiti_weektodayis_width_zh = 0x7f07086d;
    /**
     * The miui_guide_bubble_window_ entries take 0x86E to 0x874. The miui_keyboard_shortcuts_
     * entries follow at 0x875 through 0x87D.
     */
    public static final int miui_guide_bubble_window_line_space_extra = 0x7f07086e;
    public static final int miui_guide_bubble_window_padding_bottom = 0x7f07086f;
    public static final int miui_guide_bubble_window_padding_end = 0x7f070870;
    public static final int miui_guide_bubble_window_round_corner = 0x7f070871;
    public static final int miui_guide_bubble_window_text_padding_horizon = 0x7f070872;
    public static final int miui_guide_bubble_window_text_padding_vertical = 0x7f070873;
    public static final int miui_guide_bubble_window_text_size = 0x7f070874;
    public static final int miui_keyboard_shortcuts_bg_radius = 0x7f070875;
    public static final int miui_keyboard_shortcuts_dialog_padding_bottom = 0x7f070876;
    public static final int miui_keyboard_shortcuts_dialog_padding_horizontal = 0x7f070877;
    public static final int miui_keyboard_shortcuts_dialog_padding_start = 0x7f070878;
    public static final int miui_keyboard_shortcuts_dialog_padding_vertical = 0x7f070879;
    public static final int miui_keyboard_shortcuts_divider_width = 0x7f07087a;
    public static final int miui_keyboard_shortcuts_indicator_margin = 0x7f07087b;
    public static final int miui_keyboard_shortcuts_indicator_size = 0x7f07087c;
    public static final int miui_keyboard_shortcuts_max_height = 0x7f07087d;
    /**
     * miui_keyguard_Klondike_top heads the miui_keyguard_ names at 0x87E because uppercase K has a
     * lower character code than every lowercase letter. It precedes
     * miui_keyguard_bouncer_message_view_margin_top even though b comes before k in the alphabet.
     */
    public static final int miui_keyguard_Klondike_top = 0x7f07087e;
    public static final int miui_keyguard_bouncer_message_view_margin_top = 0x7f07087f;
    public static final int miui_keyguard_bouncer_message_view_notch_margin_top = 0x7f070880;
    public static final int miui_keyguard_clock_extra_info_no_show_sim_margin_top = 0x7f070881;
    public static final int miui_keyguard_clock_magazine_margin_top = 0x7f070882;
    public static final int miui_keyguard_clock_magin_top = 0x7f070883;
    public static final int miui_keyguard_clock_margin_bottom = 0x7f070884;
    public static final int miui_keyguard_clock_sim_info_margin_top = 0x7f070885;
    public static final int miui_keyguard_clock_stack_scroller_padding_top = 0x7f070886;
    public static final int miui_keyguard_clock_time_layout_magin_top = 0x7f070887;
    /**
     * The miui_keyguard_edit_mode_area_ entries run 0x888 to 0x88C, the gxzw margin first and then
     * the bottom, left, right and top margins by spelling.
     */
    public static final int miui_keyguard_edit_mode_area_gxzw_margin = 0x7f070888;
    public static final int miui_keyguard_edit_mode_area_margin_bottom = 0x7f070889;
    public static final int miui_keyguard_edit_mode_area_margin_left = 0x7f07088a;
    public static final int miui_keyguard_edit_mode_area_margin_right = 0x7f07088b;
    public static final int miui_keyguard_edit_mode_area_margin_top = 0x7f07088c;
    public static final int miui_keyguard_emergency_area_default_layout_height = 0x7f07088d;
    /**
     * The miui_keyguard_esim_pin_view_ entries occupy 0x88E to 0x891. They come before the
     * notification and password entries because e sorts first.
     */
    public static final int miui_keyguard_esim_pin_view_layout_height = 0x7f07088e;
    public static final int miui_keyguard_esim_pin_view_row0_margin_bottom = 0x7f07088f;
    public static final int miui_keyguard_esim_pin_view_text_size = 0x7f070890;
    public static final int miui_keyguard_esim_pin_view_tv_margin_bottom = 0x7f070891;
    public static final int miui_keyguard_notification_stack_scroller_padding_top = 0x7f070892;
    public static final int miui_keyguard_one_handed_half_screen_offset = 0x7f070893;
    /**
     * The miui_keyguard_password_view_ block holds 28 values, 0x894 to 0x8AF. Each _fold variant,
     * such as the key board view height at 0x89B and 0x89C, is its own entry right after its plain
     * form.
     */
    public static final int miui_keyguard_password_view_eca_fod_margin_top = 0x7f070894;
    public static final int miui_keyguard_password_view_eca_margin_bottom = 0x7f070895;
    public static final int miui_keyguard_password_view_eca_margin_top = 0x7f070896;
    public static final int miui_keyguard_password_view_eca_margin_top_fold = 0x7f070897;
    public static final int miui_keyguard_password_view_em_btm_height = 0x7f070898;
    public static final int miui_keyguard_password_view_em_fod_top_margin = 0x7f070899;
    public static final int miui_keyguard_password_view_key_board_view_bottom_margin = 0x7f07089a;
    public static final int miui_keyguard_password_view_key_board_view_height = 0x7f07089b;
    public static final int miui_keyguard_password_view_key_board_view_height_fold = 0x7f07089c;
    public static final int miui_keyguard_password_view_key_board_view_top_margin = 0x7f07089d;
    public static final int miui_keyguard_password_view_layout_height = 0x7f07089e;
    /**
     * miui_keyguard_password_view_layout_padingTop is used exactly as spelled, mixed case
     * included. It sits at 0x89F between layout_height and margin_left.
     */
    public static final int miui_keyguard_password_view_layout_padingTop = 0x7f07089f;
    public static final int miui_keyguard_password_view_margin_left = 0x7f0708a0;
    public static final int miui_keyguard_password_view_margin_left_fold = 0x7f0708a1;
    public static final int miui_keyguard_password_view_margin_right = 0x7f0708a2;
    public static final int miui_keyguard_password_view_margin_right_fold = 0x7f0708a3;
    public static final int miui_keyguard_password_view_num_key_board_view_bottom_margin = 0x7f0708a4;
    public static final int miui_keyguard_password_view_num_key_board_view_height = 0x7f0708a5;
    public static final int miui_keyguard_password_view_num_key_board_view_top_margin = 0x7f0708a6;
    public static final int miui_keyguard_password_view_password_entry_bg_corners = 0x7f0708a7;
    public static final int miui_keyguard_password_view_password_entry_bg_stroke_width = 0x7f0708a8;
    public static final int miui_keyguard_password_view_password_entry_fod_margin = 0x7f0708a9;
    public static final int miui_keyguard_password_view_password_entry_height = 0x7f0708aa;
    public static final int miui_keyguard_password_view_password_entry_margin_bottom = 0x7f0708ab;
    public static final int miui_keyguard_password_view_password_entry_margin_top = 0x7f0708ac;
    public static final int miui_keyguard_password_view_password_entry_width = 0x7f0708ad;
    public static final int miui_keyguard_password_view_password_margin_bottom = 0x7f0708ae;
    public static final int miui_keyguard_password_view_password_margin_top = 0x7f0708af;
    /**
     * The miui_keyguard_pattern_ entries span 0x8B0 to 0x8C1. The pattern view height, width and
     * combined height_width are three separate numbers, 0x8BD, 0x8C1 and 0x8BE.
     */
    public static final int miui_keyguard_pattern_layout_height = 0x7f0708b0;
    public static final int miui_keyguard_pattern_layout_width = 0x7f0708b1;
    public static final int miui_keyguard_pattern_view_container_margin_bottom = 0x7f0708b2;
    public static final int miui_keyguard_pattern_view_container_margin_top = 0x7f0708b3;
    public static final int miui_keyguard_pattern_view_eca_fod_top_margin = 0x7f0708b4;
    public static final int miui_keyguard_pattern_view_eca_height = 0x7f0708b5;
    public static final int miui_keyguard_pattern_view_eca_margin_bottom = 0x7f0708b6;
    public static final int miui_keyguard_pattern_view_eca_margin_bottom_fold = 0x7f0708b7;
    public static final int miui_keyguard_pattern_view_eca_margin_top = 0x7f0708b8;
    public static final int miui_keyguard_pattern_view_eca_margin_top_fold = 0x7f0708b9;
    public static final int miui_keyguard_pattern_view_eca_top_margin = 0x7f0708ba;
    public static final int miui_keyguard_pattern_view_em_fod_top_margin = 0x7f0708bb;
    public static final int miui_keyguard_pattern_view_message_area_margin_bottom = 0x7f0708bc;
    public static final int miui_keyguard_pattern_view_pattern_view_height = 0x7f0708bd;
    public static final int miui_keyguard_pattern_view_pattern_view_height_width = 0x7f0708be;
    public static final int miui_keyguard_pattern_view_pattern_view_margin_bottom = 0x7f0708bf;
    public static final int miui_keyguard_pattern_view_pattern_view_margin_bottom_fold = 0x7f0708c0;
    public static final int miui_keyguard_pattern_view_pattern_view_width = 0x7f0708c1;
    /**
     * The miui_keyguard_pin_view_ entries take the last 11 values, 0x8C2 to 0x8CC. The row margins
     * again carry _fold twins placed right after their plain forms.
     */
    public static final int miui_keyguard_pin_view_container_margin_bottom = 0x7f0708c2;
    public static final int miui_keyguard_pin_view_container_margin_top = 0x7f0708c3;
    public static final int miui_keyguard_pin_view_em_btm_height = 0x7f0708c4;
    public static final int miui_keyguard_pin_view_em_fod_top_margin = 0x7f0708c5;
    public static final int miui_keyguard_pin_view_message_area_margin_bottom = 0x7f0708c6;
    public static final int miui_keyguard_pin_view_num_pad_width = 0x7f0708c7;
    public static final int miui_keyguard_pin_view_row0_margin_bottom = 0x7f0708c8;
    public static final int miui_keyguard_pin_view_row1_row2_row3_margin_bottom = 0x7f0708c9;
    public static final int miui_keyguard_pin_view_row1_row2_row3_margin_bottom_fold = 0x7f0708ca;
    public static final int miui_keyguard_pin_view_row1_row2_row3_margin_left_right = 0x7f0708cb;
    /**
     * miui_keyguard_pin_view_row1_row2_row3_margin_left_right_fold is 0x7F0708CC, which is
     * 2131167436, the largest value in the class.
     */
    public static final int miui_keyguard_pin_view_row1_row2_row3_margin_left_right_fold = 0x7f0708cc;
}
