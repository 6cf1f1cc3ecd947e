/*
 * Declares a table of named int constants and nothing else. There are no methods, no mutable state
 * and no required call order, so the values matter only where other code reads them. Every value
 * lies between 0x7f060000 and 0x7f060955: the upper 16 bits stay 0x7f06 while the lower 16 bits
 * rise as the field names advance in ASCII order. Some runs are written in decimal and others in
 * hex of either letter case, which changes nothing about the int stored. Each field is a static
 * final int with a literal initializer, so it is a compile-time constant that Java copies into any
 * class compiled against it; changing a number here reaches such classes only after they are
 * recompiled.
 */
package com.miui.maml;

/**
 * A top-level class whose name contains a dollar sign is written in Java source as R$color, not
 * reached through a dot. Being final, it cannot be subclassed. Since no constructor is declared,
 * Java supplies a public no-argument one, although there is no instance member to use. All fields
 * are static and read as R$color.name, and because they are constant expressions they can also
 * serve as switch case labels.
 */
public final class R$color {
    //colorResources
    public static final int GM2_blue_300 = 0x7f060000;
    public static final int GM2_blue_500 = 0x7f060001;
    public static final int GM2_green_500 = 0x7f060002;
    public static final int GM2_grey_100 = 0x7f060003;
    public static final int GM2_grey_200 = 0x7f060004;
    public static final int GM2_grey_300 = 0x7f060005;
    public static final int GM2_grey_500 = 0x7f060006;
    public static final int GM2_grey_600 = 0x7f060007;
    public static final int GM2_grey_700 = 0x7f060008;
    public static final int GM2_grey_800 = 0x7f060009;
    public static final int GM2_grey_900 = 0x7f06000a;
    public static final int GM2_red_300 = 0x7f06000b;
    public static final int GM2_red_500 = 0x7f06000c;
    public static final int GM2_red_600 = 0x7f06000d;
    public static final int GM2_red_700 = 0x7f06000e;
    public static final int GM2_yellow_200 = 0x7f06000f;
    public static final int GM2_yellow_500 = 0x7f060010;
    /**
     * The abc run begins at offset 0x11, which is 17, because the seventeen GM2 fields above take
     * offsets 0x00 through 0x10. In decimal this first abc value is 2131099665.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060011;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060012;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060013;
    public static final int abc_btn_colored_text_material = 0x7f060014;
    public static final int abc_color_highlight_material = 0x7f060015;
    public static final int abc_decor_view_status_guard = 0x7f060016;
    public static final int abc_decor_view_status_guard_light = 0x7f060017;
    public static final int abc_hint_foreground_material_dark = 0x7f060018;
    public static final int abc_hint_foreground_material_light = 0x7f060019;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06001a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06001b;
    public static final int abc_primary_text_material_dark = 0x7f06001c;
    public static final int abc_primary_text_material_light = 0x7f06001d;
    public static final int abc_search_url_text = 0x7f06001e;
    public static final int abc_search_url_text_normal = 0x7f06001f;
    public static final int abc_search_url_text_pressed = 0x7f060020;
    public static final int abc_search_url_text_selected = 0x7f060021;
    public static final int abc_secondary_text_material_dark = 0x7f060022;
    public static final int abc_secondary_text_material_light = 0x7f060023;
    public static final int abc_tint_btn_checkable = 0x7f060024;
    public static final int abc_tint_default = 0x7f060025;
    public static final int abc_tint_edittext = 0x7f060026;
    public static final int abc_tint_seek_thumb = 0x7f060027;
    public static final int abc_tint_spinner = 0x7f060028;
    public static final int abc_tint_switch_track = 0x7f060029;
    /**
     * A stem with dark and light endings gets two adjacent values, dark first because d sorts
     * before l. Here they are 0x2a and 0x2b, or 2131099690 and 2131099691. The longer
     * accent_tint_color_selector then follows at 0x2c.
     */
    public static final int accent_material_dark = 0x7f06002a;
    public static final int accent_material_light = 0x7f06002b;
    public static final int accent_tint_color_selector = 0x7f06002c;
    public static final int accessibility_floating_menu_background = 0x7f06002d;
    public static final int accessibility_floating_menu_message_background = 0x7f06002e;
    public static final int accessibility_floating_menu_message_text = 0x7f06002f;
    public static final int accessibility_floating_menu_stroke_dark = 0x7f060030;
    public static final int accessibility_magnification_image_button_background = 0x7f060031;
    public static final int accessibility_magnification_image_button_tint = 0x7f060032;
    public static final int accessibility_magnifier_bg = 0x7f060033;
    public static final int accessibility_magnifier_bg_stroke = 0x7f060034;
    public static final int accessibility_magnifier_icon_color = 0x7f060035;
    public static final int accessibility_window_magnifier_corner_view_color = 0x7f060036;
    public static final int accessibility_window_magnifier_icon_color = 0x7f060037;
    public static final int advanced_icon_color = 0x7f060038;
    public static final int advanced_outline_color = 0x7f060039;
    public static final int androidx_core_ripple_material_light = 0x7f06003a;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06003b;
    public static final int background_floating_material_dark = 0x7f06003c;
    public static final int background_floating_material_light = 0x7f06003d;
    public static final int background_material_dark = 0x7f06003e;
    public static final int background_material_light = 0x7f06003f;
    public static final int background_protected = 0x7f060040;
    public static final int banner_accent_attention_high = 0x7f060041;
    public static final int banner_accent_attention_low = 0x7f060042;
    public static final int banner_accent_attention_medium = 0x7f060043;
    public static final int banner_background_attention_high = 0x7f060044;
    public static final int banner_background_attention_low = 0x7f060045;
    public static final int banner_background_attention_medium = 0x7f060046;
    public static final int battery_charging_progress_view_msg_text_color = 0x7f060047;
    public static final int battery_charging_progress_view_text_color = 0x7f060048;
    public static final int battery_indicator = 0x7f060049;
    public static final int battery_indicator_low = 0x7f06004a;
    public static final int battery_indicator_power_save = 0x7f06004b;
    /**
     * All battery_ names sort before the batterymeter_ names because the underscore (0x5F) is
     * below the letter m (0x6D). That puts the split between 0x4b and 0x4c.
     */
    public static final int batterymeter_bolt_color = 0x7f06004c;
    public static final int batterymeter_plus_color = 0x7f06004d;
    public static final int batterymeter_saver_color = 0x7f06004e;
    public static final int biometric_dialog_accent = 0x7f06004f;
    public static final int biometric_dialog_error = 0x7f060050;
    public static final int biometric_dialog_gray = 0x7f060051;
    public static final int blur_background_mask = 0x7f060052;
    /**
     * A name that is a prefix of another sorts first. So the plain background_color takes 0x53 and
     * the longer background_color_with_blur takes 0x54, and the focused/unfocused variants below
     * follow the same rule.
     */
    public static final int bottom_sheet_background_color = 0x7f060053;
    public static final int bottom_sheet_background_color_with_blur = 0x7f060054;
    public static final int bottom_sheet_body_color = 0x7f060055;
    public static final int bottom_sheet_button_background_color = 0x7f060056;
    public static final int bottom_sheet_button_background_color_focused = 0x7f060057;
    public static final int bottom_sheet_button_background_color_unfocused = 0x7f060058;
    public static final int bottom_sheet_button_text_color = 0x7f060059;
    public static final int bottom_sheet_button_text_color_focused = 0x7f06005a;
    public static final int bottom_sheet_button_text_color_unfocused = 0x7f06005b;
    public static final int bottom_sheet_icon_color = 0x7f06005c;
    public static final int bottom_sheet_title_color = 0x7f06005d;
    public static final int bouncer_user_switcher_item_text = 0x7f06005e;
    public static final int bright_foreground_disabled_material_dark = 0x7f06005f;
    public static final int bright_foreground_disabled_material_light = 0x7f060060;
    public static final int bright_foreground_inverse_material_dark = 0x7f060061;
    public static final int bright_foreground_inverse_material_light = 0x7f060062;
    public static final int bright_foreground_material_dark = 0x7f060063;
    public static final int bright_foreground_material_light = 0x7f060064;
    /**
     * The number in each bt_color name matches its value only by offset: bt_color_bg_n is 0x64
     * plus n and bt_color_icon_n is 0x6b plus n. For example, bg_5 is 0x69 and icon_5 is 0x70. The
     * bg run ends at 0x6b and the icon run ends at 0x72.
     */
    public static final int bt_color_bg_1 = 0x7f060065;
    public static final int bt_color_bg_2 = 0x7f060066;
    public static final int bt_color_bg_3 = 0x7f060067;
    public static final int bt_color_bg_4 = 0x7f060068;
    public static final int bt_color_bg_5 = 0x7f060069;
    public static final int bt_color_bg_6 = 0x7f06006a;
    public static final int bt_color_bg_7 = 0x7f06006b;
    public static final int bt_color_icon_1 = 0x7f06006c;
    public static final int bt_color_icon_2 = 0x7f06006d;
    public static final int bt_color_icon_3 = 0x7f06006e;
    public static final int bt_color_icon_4 = 0x7f06006f;
    public static final int bt_color_icon_5 = 0x7f060070;
    public static final int bt_color_icon_6 = 0x7f060071;
    public static final int bt_color_icon_7 = 0x7f060072;
    public static final int bt_outline_color = 0x7f060073;
    /**
     * These camelCase names sort before bubble_app_ because uppercase H (0x48) and M (0x4D) are
     * below the underscore (0x5F). That gives bubbleHourHandColor 0x74 and bubbleMinuteHandColor
     * 0x75, while bubble_app_empty_desc_bg follows at 0x76.
     */
    public static final int bubbleHourHandColor = 0x7f060074;
    public static final int bubbleMinuteHandColor = 0x7f060075;
    public static final int bubble_app_empty_desc_bg = 0x7f060076;
    public static final int bubble_app_manage_item_bg = 0x7f060077;
    public static final int bubble_app_manage_title = 0x7f060078;
    public static final int bubble_app_shadow_big = 0x7f060079;
    public static final int bubble_app_shadow_small = 0x7f06007a;
    public static final int bubble_message_bg = 0x7f06007b;
    public static final int bubble_message_content = 0x7f06007c;
    public static final int bubble_message_title = 0x7f06007d;
    public static final int bubbles_dark = 0x7f06007e;
    public static final int bubbles_icon_tint = 0x7f06007f;
    public static final int bubbles_light = 0x7f060080;
    public static final int button_material_dark = 0x7f060081;
    public static final int button_material_light = 0x7f060082;
    public static final int call_notification_answer_color = 0x7f060083;
    public static final int call_notification_decline_color = 0x7f060084;
    public static final int camera_foreground = 0x7f060085;
    public static final int caption_handle_border_color = 0x7f060086;
    public static final int caption_handle_color = 0x7f060087;
    public static final int caption_press_color = 0x7f060088;
    public static final int caption_selected_color = 0x7f060089;
    public static final int caption_selected_color_dark = 0x7f06008a;
    public static final int caption_tint_color_selector = 0x7f06008b;
    public static final int cardview_dark_background = 0x7f06008c;
    public static final int cardview_light_background = 0x7f06008d;
    public static final int cardview_shadow_end_color = 0x7f06008e;
    public static final int cardview_shadow_start_color = 0x7f06008f;
    public static final int cast_connected_fill = 0x7f060090;
    /**
     * Three cc_qs names share the stem ending in _active, so the bare stem sits at 0x91, ahead of
     * _active_auto_brightness (0x92) and _active_battery_related (0x93); a before b decides the
     * last two. In decimal, 0x91 is 2131099793.
     */
    public static final int cc_qs_tile_icon_bg_color_active = 0x7f060091;
    public static final int cc_qs_tile_icon_bg_color_active_auto_brightness = 0x7f060092;
    public static final int cc_qs_tile_icon_bg_color_active_battery_related = 0x7f060093;
    public static final int cc_qs_tile_icon_color = 0x7f060094;
    public static final int cc_qs_tile_icon_color_off = 0x7f060095;
    public static final int choose_keyguard_time_text_color = 0x7f060096;
    /**
     * The digits in these names play no part in the values. The bare classic_color_white sits at
     * 0x97, and _20, _30 and _60 follow in digit order at 0x98, 0x99 and 0x9a.
     */
    public static final int classic_color_white = 0x7f060097;
    public static final int classic_color_white_20 = 0x7f060098;
    public static final int classic_color_white_30 = 0x7f060099;
    public static final int classic_color_white_60 = 0x7f06009a;
    public static final int clickable_toast_text_color = 0x7f06009b;
    public static final int clock_gray = 0x7f06009c;
    public static final int clock_text_color = 0x7f06009d;
    public static final int clock_white = 0x7f06009e;
    public static final int color_button_text_disable = 0x7f06009f;
    public static final int color_button_text_normal = 0x7f0600a0;
    public static final int color_button_text_normal_pressed = 0x7f0600a1;
    public static final int color_control_normal = 0x7f0600a2;
    public static final int compat_background_ripple = 0x7f0600a3;
    public static final int compat_controls_background = 0x7f0600a4;
    public static final int compat_controls_text = 0x7f0600a5;
    public static final int connected_network_primary_color = 0x7f0600a6;
    public static final int connected_network_secondary_color = 0x7f0600a7;
    public static final int control_center_background_dim = 0x7f0600a8;
    /**
     * The control_center_detail_ entries run from 0xa9 to 0xc1, 25 consecutive values. Where names
     * end in _n and _s they sit on adjacent values, n first, just after their unsuffixed stem. For
     * example, item_icon1_tint is 0xb1, _color_n is 0xb2 and _color_s is 0xb3.
     */
    public static final int control_center_detail_background_color = 0x7f0600a9;
    public static final int control_center_detail_button_background_color = 0x7f0600aa;
    public static final int control_center_detail_button_background_color_n = 0x7f0600ab;
    public static final int control_center_detail_button_background_color_p = 0x7f0600ac;
    public static final int control_center_detail_button_text_color = 0x7f0600ad;
    public static final int control_center_detail_empty_icon_color = 0x7f0600ae;
    public static final int control_center_detail_empty_text_color = 0x7f0600af;
    public static final int control_center_detail_item_divider_text_color = 0x7f0600b0;
    public static final int control_center_detail_item_icon1_tint = 0x7f0600b1;
    public static final int control_center_detail_item_icon1_tint_color_n = 0x7f0600b2;
    public static final int control_center_detail_item_icon1_tint_color_s = 0x7f0600b3;
    public static final int control_center_detail_item_icon2_tint = 0x7f0600b4;
    public static final int control_center_detail_item_icon2_tint_color_n = 0x7f0600b5;
    public static final int control_center_detail_item_icon2_tint_color_s = 0x7f0600b6;
    public static final int control_center_detail_item_selectable_background_color_n = 0x7f0600b7;
    public static final int control_center_detail_item_selectable_background_color_s = 0x7f0600b8;
    public static final int control_center_detail_item_summary_text_color = 0x7f0600b9;
    public static final int control_center_detail_item_summary_text_color_n = 0x7f0600ba;
    public static final int control_center_detail_item_summary_text_color_s = 0x7f0600bb;
    public static final int control_center_detail_item_title_text_color = 0x7f0600bc;
    public static final int control_center_detail_item_title_text_color_n = 0x7f0600bd;
    public static final int control_center_detail_item_title_text_color_s = 0x7f0600be;
    public static final int control_center_detail_item_unselectable_background_color = 0x7f0600bf;
    public static final int control_center_detail_scroll_bar_color = 0x7f0600c0;
    public static final int control_center_detail_title_text_color = 0x7f0600c1;
    public static final int control_center_dividing_line_color = 0x7f0600c2;
    /**
     * The control_ entries outside control_center_ begin here at 0xc3, which is 195 above the
     * base, or 2131099843 in decimal. They sort after control_center_ because d follows c.
     */
    public static final int control_default_background = 0x7f0600c3;
    public static final int control_default_foreground = 0x7f0600c4;
    public static final int control_enabled_cool_foreground = 0x7f0600c5;
    public static final int control_enabled_default_background = 0x7f0600c6;
    public static final int control_enabled_default_foreground = 0x7f0600c7;
    public static final int control_enabled_heat_foreground = 0x7f0600c8;
    public static final int control_enabled_light_background = 0x7f0600c9;
    public static final int control_enabled_thermo_cool_background = 0x7f0600ca;
    public static final int control_enabled_thermo_heat_background = 0x7f0600cb;
    public static final int control_foreground = 0x7f0600cc;
    public static final int control_more_vert = 0x7f0600cd;
    public static final int control_popup_dim = 0x7f0600ce;
    public static final int control_primary_text = 0x7f0600cf;
    public static final int control_secondary_text = 0x7f0600d0;
    public static final int control_spinner_dropdown = 0x7f0600d1;
    public static final int control_thumbnail_shadow_color = 0x7f0600d2;
    public static final int control_thumbnail_tint = 0x7f0600d3;
    public static final int controls_task_view_bg = 0x7f0600d4;
    public static final int dark_mode_icon_color_dual_tone_background = 0x7f0600d5;
    public static final int dark_mode_icon_color_dual_tone_fill = 0x7f0600d6;
    public static final int dark_mode_icon_color_single_tone = 0x7f0600d7;
    public static final int dark_mode_icon_transparent_color_single_tone = 0x7f0600d8;
    public static final int dark_mode_qs_icon_color_dual_tone_background = 0x7f0600d9;
    public static final int dark_mode_qs_icon_color_dual_tone_fill = 0x7f0600da;
    public static final int dark_mode_qs_icon_color_single_tone = 0x7f0600db;
    public static final int data_usage_graph_track = 0x7f0600dc;
    public static final int data_usage_graph_warning = 0x7f0600dd;
    public static final int decor_button_dark_color = 0x7f0600de;
    public static final int decor_button_light_color = 0x7f0600df;
    public static final int decor_title_color = 0x7f0600e0;
    public static final int default_theme_background_color = 0x7f0600e1;
    public static final int design_bottom_navigation_shadow_color = 0x7f0600e2;
    public static final int design_box_stroke_color = 0x7f0600e3;
    /**
     * This run of thirteen names spans 0xe4 to 0xf0. The matching design_default_color_ run uses
     * the same suffixes in the same order, which gives the two runs a fixed stride.
     */
    public static final int design_dark_default_color_background = 0x7f0600e4;
    public static final int design_dark_default_color_error = 0x7f0600e5;
    public static final int design_dark_default_color_on_background = 0x7f0600e6;
    public static final int design_dark_default_color_on_error = 0x7f0600e7;
    public static final int design_dark_default_color_on_primary = 0x7f0600e8;
    public static final int design_dark_default_color_on_secondary = 0x7f0600e9;
    public static final int design_dark_default_color_on_surface = 0x7f0600ea;
    public static final int design_dark_default_color_primary = 0x7f0600eb;
    public static final int design_dark_default_color_primary_dark = 0x7f0600ec;
    public static final int design_dark_default_color_primary_variant = 0x7f0600ed;
    public static final int design_dark_default_color_secondary = 0x7f0600ee;
    public static final int design_dark_default_color_secondary_variant = 0x7f0600ef;
    public static final int design_dark_default_color_surface = 0x7f0600f0;
    /**
     * Each design_default_color_X sits 13 (0x0d) above design_dark_default_color_X, because the
     * dark run holds exactly 13 names. For example, _surface is 0xf0 in the dark run and 0xfd
     * here, and _error is 0xe5 there and 0xf2 here.
     */
    public static final int design_default_color_background = 0x7f0600f1;
    public static final int design_default_color_error = 0x7f0600f2;
    public static final int design_default_color_on_background = 0x7f0600f3;
    public static final int design_default_color_on_error = 0x7f0600f4;
    public static final int design_default_color_on_primary = 0x7f0600f5;
    public static final int design_default_color_on_secondary = 0x7f0600f6;
    public static final int design_default_color_on_surface = 0x7f0600f7;
    public static final int design_default_color_primary = 0x7f0600f8;
    public static final int design_default_color_primary_dark = 0x7f0600f9;
    public static final int design_default_color_primary_variant = 0x7f0600fa;
    public static final int design_default_color_secondary = 0x7f0600fb;
    public static final int design_default_color_secondary_variant = 0x7f0600fc;
    public static final int design_default_color_surface = 0x7f0600fd;
    public static final int design_error = 0x7f0600fe;
    public static final int design_fab_shadow_end_color = 0x7f0600ff;
    /**
     * The lower half passes from 0xff to 0x100 here, and the carry stays inside the lower 16 bits,
     * so the upper half is still 0x7f06. In decimal this value is 2131099904.
     */
    public static final int design_fab_shadow_mid_color = 0x7f060100;
    public static final int design_fab_shadow_start_color = 0x7f060101;
    public static final int design_fab_stroke_end_inner_color = 0x7f060102;
    public static final int design_fab_stroke_end_outer_color = 0x7f060103;
    public static final int design_fab_stroke_top_inner_color = 0x7f060104;
    public static final int design_fab_stroke_top_outer_color = 0x7f060105;
    public static final int design_icon_tint = 0x7f060106;
    public static final int design_snackbar_background_color = 0x7f060107;
    /**
     * The desktop_mode_caption pairs fill consecutive values with dark on the even offsets 0x108,
     * 0x10a, 0x10c and 0x10e and light on the odd ones. The three menu names at 0x110 to 0x112
     * break that parity, so resize_veil_dark lands on the odd 0x113; parity cannot tell dark from
     * light.
     */
    public static final int desktop_mode_caption_app_name_dark = 0x7f060108;
    public static final int desktop_mode_caption_app_name_light = 0x7f060109;
    public static final int desktop_mode_caption_close_button_dark = 0x7f06010a;
    public static final int desktop_mode_caption_close_button_light = 0x7f06010b;
    public static final int desktop_mode_caption_expand_button_dark = 0x7f06010c;
    public static final int desktop_mode_caption_expand_button_light = 0x7f06010d;
    public static final int desktop_mode_caption_handle_bar_dark = 0x7f06010e;
    public static final int desktop_mode_caption_handle_bar_light = 0x7f06010f;
    public static final int desktop_mode_caption_menu_buttons_color_active = 0x7f060110;
    public static final int desktop_mode_caption_menu_buttons_color_inactive = 0x7f060111;
    public static final int desktop_mode_caption_menu_text_color = 0x7f060112;
    public static final int desktop_mode_resize_veil_dark = 0x7f060113;
    public static final int desktop_mode_resize_veil_light = 0x7f060114;
    public static final int dim_foreground_disabled_material_dark = 0x7f060115;
    public static final int dim_foreground_disabled_material_light = 0x7f060116;
    public static final int dim_foreground_material_dark = 0x7f060117;
    public static final int dim_foreground_material_light = 0x7f060118;
    public static final int disabled_text_color = 0x7f060119;
    public static final int dividing_line_color = 0x7f06011a;
    public static final int docked_divider_handle = 0x7f06011b;
    public static final int drag_shadow_text_color = 0x7f06011c;
    public static final int drag_tips_icon_color = 0x7f06011d;
    public static final int drag_tips_text_color = 0x7f06011e;
    public static final int dream_overlay_camera_mic_off_dot_color = 0x7f06011f;
    public static final int dream_overlay_clock_ambient_text_shadow_color = 0x7f060120;
    public static final int dream_overlay_clock_key_text_shadow_color = 0x7f060121;
    public static final int dream_overlay_status_bar_ambient_text_shadow_color = 0x7f060122;
    public static final int dream_overlay_status_bar_key_text_shadow_color = 0x7f060123;
    public static final int drop_outline_background = 0x7f060124;
    public static final int empty_shade_text_color = 0x7f060125;
    public static final int error_color_material_dark = 0x7f060126;
    public static final int error_color_material_light = 0x7f060127;
    public static final int esim_forget_password = 0x7f060128;
    public static final int fallback_color_device_default_dark = 0x7f060129;
    public static final int fallback_color_device_default_light = 0x7f06012a;
    public static final int fgs_dialog_know_bg_color = 0x7f06012b;
    public static final int focus_notif_prompt_dark = 0x7f06012c;
    public static final int focus_notif_prompt_light = 0x7f06012d;
    public static final int foreground_material_dark = 0x7f06012e;
    public static final int foreground_material_light = 0x7f06012f;
    public static final int freeform_corner_tip_color = 0x7f060130;
    public static final int freeform_dark_stroke_color = 0x7f060131;
    public static final int freeform_mini_stroke_color = 0x7f060132;
    public static final int freeform_pin_icon_background_color = 0x7f060133;
    /**
     * The ordering is by single characters, not words. fsgesture_demo_intro_font_color (0x135)
     * precedes fsgesture_demointro_font_color (0x136) because the underscore (0x5F) is below i
     * (0x69).
     */
    public static final int fsgesture_back_bg_color = 0x7f060134;
    public static final int fsgesture_demo_intro_font_color = 0x7f060135;
    public static final int fsgesture_demointro_font_color = 0x7f060136;
    public static final int fsgesture_final_over_font_color = 0x7f060137;
    public static final int fsgesture_final_over_font_color_pressed = 0x7f060138;
    public static final int fsgesture_final_restart_font_color = 0x7f060139;
    public static final int fsgesture_final_summary_font_color = 0x7f06013a;
    public static final int fsgesture_final_title_font_color = 0x7f06013b;
    public static final int fsgesture_finish_bg_color = 0x7f06013c;
    public static final int fsgesture_skip_font_color = 0x7f06013d;
    public static final int fsgesture_summary_font_color = 0x7f06013e;
    public static final int fsgesture_title_font_color = 0x7f06013f;
    /**
     * full_smart_cover_ sorts after fsgesture_ since u follows s, and its first value 0x140 is 320
     * above the base, or 2131099968 in decimal. The smart_cover_ names much lower down get
     * unrelated values.
     */
    public static final int full_smart_cover_battery_text_color = 0x7f060140;
    public static final int full_smart_cover_date_color = 0x7f060141;
    public static final int full_smart_cover_num_color = 0x7f060142;
    public static final int full_smart_cover_time_color = 0x7f060143;
    public static final int global_actions_alert_text = 0x7f060144;
    public static final int global_actions_grid_background = 0x7f060145;
    public static final int global_actions_lite_background = 0x7f060146;
    public static final int global_actions_lite_button_background = 0x7f060147;
    public static final int global_actions_lite_emergency_background = 0x7f060148;
    public static final int global_actions_lite_emergency_icon = 0x7f060149;
    public static final int global_actions_lite_text = 0x7f06014a;
    public static final int global_actions_separated_background = 0x7f06014b;
    public static final int global_actions_shutdown_ui_text = 0x7f06014c;
    public static final int global_actions_text = 0x7f06014d;
    public static final int gxzw_bouncer_use_password_normal_b = 0x7f06014e;
    public static final int gxzw_bouncer_use_password_press_b = 0x7f06014f;
    public static final int gxzw_bouncer_use_password_text = 0x7f060150;
    public static final int gxzw_circle_color = 0x7f060151;
    public static final int highlighted_text_material_dark = 0x7f060152;
    public static final int highlighted_text_material_light = 0x7f060153;
    public static final int homepage_generic_icon_background = 0x7f060154;
    public static final int hybrid_overflow_number_bg = 0x7f060155;
    public static final int important_conversation = 0x7f060156;
    public static final int instant_apps_color = 0x7f060157;
    /**
     * The keyboard_key_ run occupies 0x158 through 0x15f. Its last member,
     * keyboard_key_text_normal, is written far below in decimal as 2131099999, which is
     * 0x7f06015f.
     */
    public static final int keyboard_key_cap_pressed_bg = 0x7f060158;
    public static final int keyboard_key_normal_bg_solid = 0x7f060159;
    public static final int keyboard_key_normal_bg_stroke = 0x7f06015a;
    public static final int keyboard_key_normal_pressed_bg_solid = 0x7f06015b;
    public static final int keyboard_key_special_bg_solid = 0x7f06015c;
    public static final int keyboard_key_special_bg_stroke = 0x7f06015d;
    /**
     * This is 0x15e, or 2131099998 in decimal. The decimal run below starts at 2131100000 (0x160),
     * so the one value between them belongs to keyboard_key_text_normal.
     */
    public static final int keyboard_key_special_pressed_bg_solid = 0x7f06015e;


    /**
     * From here the values are written in decimal, but they are the same kind of int as the hex
     * ones. 2131100000 is 0x7f060160, which Integer.toHexString prints as 7f060160. To match a
     * decimal entry against hex, subtract 2131099648 and convert the remainder: 352 becomes 0x160.
     */
    public static final int keyboard_preview_text = 2131100000;
    public static final int keyguard_bouncer_background_mask_in_editormode = 2131100001;
    /**
     * The keyguard_charging_ entries take 2131100002 through 2131100013, which is 0x162 to 0x16d:
     * twelve consecutive values.
     */
    public static final int keyguard_charging_extreme_power_info_text_color = 2131100002;
    public static final int keyguard_charging_info_bg_color = 2131100003;
    public static final int keyguard_charging_info_cicle_color = 2131100004;
    public static final int keyguard_charging_info_temp_high_color = 2131100005;
    public static final int keyguard_charging_info_text_dark_color = 2131100006;
    public static final int keyguard_charging_info_text_middle_color = 2131100007;
    public static final int keyguard_charging_info_vertical_separator_color = 2131100008;
    public static final int keyguard_charging_particle_color = 2131100009;
    public static final int keyguard_charging_view_bg_color = 2131100010;
    public static final int keyguard_charging_view_bg_color_dark = 2131100011;
    public static final int keyguard_charging_view_color = 2131100012;
    public static final int keyguard_charging_view_need_reset_color = 2131100013;
    public static final int keyguard_emergency_carrier_area_text_color = 2131100014;
    public static final int keyguard_face_unlock_text_color = 2131100015;
    public static final int keyguard_forget_password_text_color_light = 2131100016;
    public static final int keyguard_left_view_item_name_color = 2131100017;
    public static final int keyguard_left_view_item_number_color = 2131100018;
    public static final int keyguard_settings_bg_color = 2131100019;
    public static final int keyguard_shadow_color = 2131100020;
    public static final int keyguard_user_switcher_background_gradient_color = 2131100021;
    public static final int keyguard_wireless_charging_bg = 2131100022;
    /**
     * kg_ follows keyguard_ because g (0x67) is above e (0x65) at the second character. The first
     * kg_ value, 2131100023, is 375 above the base, or 0x177.
     */
    public static final int kg_user_avatar_frame = 2131100023;
    public static final int kg_user_switcher_activated_background_color = 2131100024;
    public static final int kg_user_switcher_avatar_icon_color = 2131100025;
    public static final int kg_user_switcher_restricted_avatar_icon_color = 2131100026;
    public static final int kg_user_switcher_rounded_background_color = 2131100027;
    public static final int kg_user_switcher_selected_avatar_icon_color = 2131100028;
    /**
     * 2131100029 is 0x17d, and the four ksh_ entries run to 0x180. ksh_key_item_color (0x17f)
     * comes before ksh_key_item_new_background (0x180) because c precedes n.
     */
    public static final int ksh_application_group_color = 2131100029;
    public static final int ksh_key_item_background = 2131100030;
    public static final int ksh_key_item_color = 2131100031;
    public static final int ksh_key_item_new_background = 2131100032;
    /**
     * 2131100033 is 0x181 in hex, the last value before the lb_ run.
     */
    public static final int large_date_text_color = 2131100033;
    /**
     * The lb_ run spans 2131100034 to 2131100085, which is 0x182 to 0x1b5: 52 consecutive values.
     */
    public static final int lb_action_text_color = 2131100034;
    public static final int lb_background_protection = 2131100035;
    public static final int lb_basic_card_bg_color = 2131100036;
    public static final int lb_basic_card_content_text_color = 2131100037;
    public static final int lb_basic_card_info_bg_color = 2131100038;
    public static final int lb_basic_card_title_text_color = 2131100039;
    public static final int lb_browse_header_color = 2131100040;
    public static final int lb_browse_header_description_color = 2131100041;
    public static final int lb_browse_title_color = 2131100042;
    public static final int lb_control_button_color = 2131100043;
    public static final int lb_control_button_text = 2131100044;
    public static final int lb_default_brand_color = 2131100045;
    public static final int lb_default_brand_color_dark = 2131100046;
    public static final int lb_default_search_color = 2131100047;
    public static final int lb_default_search_icon_color = 2131100048;
    public static final int lb_details_description_body_color = 2131100049;
    public static final int lb_details_description_color = 2131100050;
    public static final int lb_details_overview_bg_color = 2131100051;
    /**
     * 2131100052 converts to 0x194. The _opaque variant comes before _translucent because o
     * precedes t.
     */
    public static final int lb_error_background_color_opaque = 2131100052;
    public static final int lb_error_background_color_translucent = 2131100053;
    public static final int lb_error_message = 2131100054;
    public static final int lb_grey = 2131100055;
    public static final int lb_guidedactions_background = 2131100056;
    public static final int lb_guidedactions_background_dark = 2131100057;
    public static final int lb_guidedactions_item_unselected_text_color = 2131100058;
    public static final int lb_list_item_unselected_text_color = 2131100059;
    public static final int lb_media_background_color = 2131100060;
    public static final int lb_page_indicator_arrow_background = 2131100061;
    public static final int lb_page_indicator_arrow_shadow = 2131100062;
    public static final int lb_page_indicator_dot = 2131100063;
    /**
     * The eleven lb_playback_ entries run from 2131100064 to 2131100074, which is 0x1a0 to 0x1aa.
     */
    public static final int lb_playback_background_progress_color = 2131100064;
    public static final int lb_playback_controls_background_dark = 2131100065;
    public static final int lb_playback_controls_background_light = 2131100066;
    public static final int lb_playback_controls_time_text_color = 2131100067;
    public static final int lb_playback_icon_highlight_no_theme = 2131100068;
    public static final int lb_playback_media_row_highlight_color = 2131100069;
    public static final int lb_playback_media_row_separator_highlight_color = 2131100070;
    public static final int lb_playback_now_playing_bar_color = 2131100071;
    public static final int lb_playback_progress_color_no_theme = 2131100072;
    public static final int lb_playback_progress_secondary_color_no_theme = 2131100073;
    public static final int lb_playback_secondary_progress_color = 2131100074;
    /**
     * 2131100075 to 2131100078 are 0x1ab to 0x1ae. Each _speech_mode name follows its shorter stem
     * because a prefix sorts first.
     */
    public static final int lb_search_bar_hint = 2131100075;
    public static final int lb_search_bar_hint_speech_mode = 2131100076;
    public static final int lb_search_bar_text = 2131100077;
    public static final int lb_search_bar_text_speech_mode = 2131100078;
    public static final int lb_search_plate_hint_text_color = 2131100079;
    /**
     * not_recording names (from 0x1af) precede lb_speech_orb_recording (2131100083, 0x1b2) because
     * n sorts before r.
     */
    public static final int lb_speech_orb_not_recording = 2131100080;
    public static final int lb_speech_orb_not_recording_icon = 2131100081;
    public static final int lb_speech_orb_not_recording_pulsed = 2131100082;
    public static final int lb_speech_orb_recording = 2131100083;
    public static final int lb_tv_white = 2131100084;
    public static final int lb_view_dim_mask_color = 2131100085;
    /**
     * 2131100086 is 0x1b6 in hex.
     */
    public static final int legacy_icon_background = 2131100086;
    public static final int letterbox_dialog_background = 2131100087;
    public static final int letterbox_education_dismiss_button_background_ripple = 2131100088;
    public static final int letterbox_education_text_secondary = 2131100089;
    public static final int letterbox_restart_button_background_ripple = 2131100090;
    public static final int letterbox_restart_dismiss_button_background_ripple = 2131100091;
    /**
     * 2131100092 is 0x1bc. light_foreground precedes the light_mode_ names because f sorts before
     * m.
     */
    public static final int light_foreground = 2131100092;
    /**
     * light_mode_icon_color_dual_tone_background (0x1bd) matches
     * dark_mode_icon_color_dual_tone_background (0xd5) only by name. The two are 232 apart, so no
     * bit in the value marks light versus dark.
     */
    public static final int light_mode_icon_color_dual_tone_background = 2131100093;
    public static final int light_mode_icon_color_dual_tone_fill = 2131100094;
    public static final int light_mode_icon_color_single_tone = 2131100095;
    public static final int light_mode_icon_transparent_color_single_tone = 2131100096;
    public static final int list_item_bg_color_pressed = 2131100097;
    /**
     * 2131100098 is 0x1c2. The three lock_screen_magazine_ names fill 0x1c2 to 0x1c4 and the two
     * numeric_keyboard names take 0x1c5 and 0x1c6.
     */
    public static final int lock_screen_magazine_preview_fullscreen_bottom_content_text_color = 2131100098;
    public static final int lock_screen_magazine_preview_fullscreen_bottom_title_layout_title_text_color = 2131100099;
    public static final int lock_screen_magazine_preview_fullscreen_global_bottom_content_text_color = 2131100100;
    public static final int lock_screen_numeric_keyboard_alphabet_text_color = 2131100101;
    public static final int lock_screen_numeric_keyboard_number_text_color = 2131100102;
    /**
     * The m3_ names begin at 2131100103, which is 0x1c7. m3_ follows lock_ and the other l names
     * because m is above l.
     */
    public static final int m3_appbar_overlay_color = 2131100103;
    public static final int m3_assist_chip_icon_tint_color = 2131100104;
    public static final int m3_assist_chip_stroke_color = 2131100105;
    public static final int m3_button_background_color_selector = 2131100106;
    public static final int m3_button_foreground_color_selector = 2131100107;
    public static final int m3_button_outline_color_selector = 2131100108;
    public static final int m3_button_ripple_color = 2131100109;
    public static final int m3_button_ripple_color_selector = 2131100110;
    public static final int m3_calendar_item_disabled_text = 2131100111;
    public static final int m3_calendar_item_stroke_color = 2131100112;
    public static final int m3_card_foreground_color = 2131100113;
    public static final int m3_card_ripple_color = 2131100114;
    public static final int m3_card_stroke_color = 2131100115;
    public static final int m3_checkbox_button_tint = 2131100116;
    public static final int m3_chip_assist_text_color = 2131100117;
    public static final int m3_chip_background_color = 2131100118;
    public static final int m3_chip_ripple_color = 2131100119;
    public static final int m3_chip_stroke_color = 2131100120;
    public static final int m3_chip_text_color = 2131100121;
    /**
     * The five m3_dark_ entries are 2131100122 to 2131100126 (0x1da to 0x1de). m3_default_ follows
     * at 0x1df because a precedes e at the fourth letter.
     */
    public static final int m3_dark_default_color_primary_text = 2131100122;
    public static final int m3_dark_default_color_secondary_text = 2131100123;
    public static final int m3_dark_highlighted_text = 2131100124;
    public static final int m3_dark_hint_foreground = 2131100125;
    public static final int m3_dark_primary_text_disable_only = 2131100126;
    public static final int m3_default_color_primary_text = 2131100127;
    public static final int m3_default_color_secondary_text = 2131100128;
    /**
     * The m3_dynamic_dark_ entries start at 2131100129, which is 0x1e1. They come before the other
     * m3_dynamic_ names because d sorts before every later letter used there.
     */
    public static final int m3_dynamic_dark_default_color_primary_text = 2131100129;
    public static final int m3_dynamic_dark_default_color_secondary_text = 2131100130;
    public static final int m3_dynamic_dark_highlighted_text = 2131100131;
    public static final int m3_dynamic_dark_hint_foreground = 2131100132;
    public static final int m3_dynamic_dark_primary_text_disable_only = 2131100133;
    /**
     * 2131100134 is 0x1e6, the first m3_dynamic_ name without _dark_.
     */
    public static final int m3_dynamic_default_color_primary_text = 2131100134;
    public static final int m3_dynamic_default_color_secondary_text = 2131100135;
    public static final int m3_dynamic_highlighted_text = 2131100136;
    public static final int m3_dynamic_hint_foreground = 2131100137;
    public static final int m3_dynamic_primary_text_disable_only = 2131100138;
    public static final int m3_efab_ripple_color_selector = 2131100139;
    public static final int m3_elevated_chip_background_color = 2131100140;
    public static final int m3_fab_efab_background_color_selector = 2131100141;
    public static final int m3_fab_efab_foreground_color_selector = 2131100142;
    public static final int m3_fab_ripple_color_selector = 2131100143;
    public static final int m3_filled_icon_button_container_color_selector = 2131100144;
    public static final int m3_filled_icon_button_icon_color_selector = 2131100145;
    public static final int m3_highlighted_text = 2131100146;
    public static final int m3_hint_foreground = 2131100147;
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100148;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100149;
    public static final int m3_navigation_bar_ripple_color_selector = 2131100150;
    public static final int m3_navigation_item_background_color = 2131100151;
    public static final int m3_navigation_item_icon_tint = 2131100152;
    public static final int m3_navigation_item_ripple_color = 2131100153;
    public static final int m3_navigation_item_text_color = 2131100154;
    public static final int m3_popupmenu_overlay_color = 2131100155;
    public static final int m3_primary_text_disable_only = 2131100156;
    public static final int m3_radiobutton_button_tint = 2131100157;
    public static final int m3_radiobutton_ripple_tint = 2131100158;
    /**
     * 2131100159 is 0x1ff. The palette series that follows starts at exactly 0x200, so the carry
     * into the third hex digit of the lower half happens between these two lines.
     */
    public static final int m3_ref_palette_black = 2131100159;
    /**
     * Each tonal series is ordered as strings, not as numbers: 0, 10, 100, 20, 30 and so on to 90,
     * 95, 99. That is thirteen members on consecutive values, so dynamic_neutral100 is 2131100162
     * (0x202) while dynamic_neutral20 is 2131100163.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 2131100160;
    public static final int m3_ref_palette_dynamic_neutral10 = 2131100161;
    public static final int m3_ref_palette_dynamic_neutral100 = 2131100162;
    public static final int m3_ref_palette_dynamic_neutral20 = 2131100163;
    public static final int m3_ref_palette_dynamic_neutral30 = 2131100164;
    public static final int m3_ref_palette_dynamic_neutral40 = 2131100165;
    public static final int m3_ref_palette_dynamic_neutral50 = 2131100166;
    public static final int m3_ref_palette_dynamic_neutral60 = 2131100167;
    public static final int m3_ref_palette_dynamic_neutral70 = 2131100168;
    public static final int m3_ref_palette_dynamic_neutral80 = 2131100169;
    public static final int m3_ref_palette_dynamic_neutral90 = 2131100170;
    public static final int m3_ref_palette_dynamic_neutral95 = 2131100171;
    public static final int m3_ref_palette_dynamic_neutral99 = 2131100172;
    /**
     * neutral99 (2131100172) comes before neutral_variant0 (2131100173, 0x20d) because the digit 9
     * (0x39) is below the underscore (0x5F). Each series therefore finishes before the next stem
     * begins.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100173;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100174;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100175;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100176;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100177;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100178;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100179;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100180;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100181;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100182;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100183;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100184;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100185;
    /**
     * The dynamic series start 13 apart: neutral at 2131100160, neutral_variant at 2131100173,
     * primary at 2131100186 (0x21a), secondary at 2131100199 and tertiary at 2131100212. A tone is
     * found by adding its string-order index to its series start.
     */
    public static final int m3_ref_palette_dynamic_primary0 = 2131100186;
    public static final int m3_ref_palette_dynamic_primary10 = 2131100187;
    public static final int m3_ref_palette_dynamic_primary100 = 2131100188;
    public static final int m3_ref_palette_dynamic_primary20 = 2131100189;
    public static final int m3_ref_palette_dynamic_primary30 = 2131100190;
    /**
     * As a worked case of that rule, 40 has index 5 in the order 0, 10, 100, 20, 30, 40. So
     * primary40 is 2131100186 plus 5, which is 2131100191 or 0x21f.
     */
    public static final int m3_ref_palette_dynamic_primary40 = 2131100191;
    public static final int m3_ref_palette_dynamic_primary50 = 2131100192;
    public static final int m3_ref_palette_dynamic_primary60 = 2131100193;
    public static final int m3_ref_palette_dynamic_primary70 = 2131100194;
    public static final int m3_ref_palette_dynamic_primary80 = 2131100195;
    public static final int m3_ref_palette_dynamic_primary90 = 2131100196;
    public static final int m3_ref_palette_dynamic_primary95 = 2131100197;
    public static final int m3_ref_palette_dynamic_primary99 = 2131100198;
    /**
     * The secondary series starts at 2131100199, which is 0x227, thirteen above primary0.
     */
    public static final int m3_ref_palette_dynamic_secondary0 = 2131100199;
    public static final int m3_ref_palette_dynamic_secondary10 = 2131100200;
    public static final int m3_ref_palette_dynamic_secondary100 = 2131100201;
    public static final int m3_ref_palette_dynamic_secondary20 = 2131100202;
    public static final int m3_ref_palette_dynamic_secondary30 = 2131100203;
    public static final int m3_ref_palette_dynamic_secondary40 = 2131100204;
    public static final int m3_ref_palette_dynamic_secondary50 = 2131100205;
    public static final int m3_ref_palette_dynamic_secondary60 = 2131100206;
    public static final int m3_ref_palette_dynamic_secondary70 = 2131100207;
    public static final int m3_ref_palette_dynamic_secondary80 = 2131100208;
    public static final int m3_ref_palette_dynamic_secondary90 = 2131100209;
    public static final int m3_ref_palette_dynamic_secondary95 = 2131100210;
    public static final int m3_ref_palette_dynamic_secondary99 = 2131100211;
    /**
     * The tertiary series starts at 2131100212, which is 0x234. Its last member, tertiary99, is
     * 2131100224.
     */
    public static final int m3_ref_palette_dynamic_tertiary0 = 2131100212;
    public static final int m3_ref_palette_dynamic_tertiary10 = 2131100213;
    public static final int m3_ref_palette_dynamic_tertiary100 = 2131100214;
    public static final int m3_ref_palette_dynamic_tertiary20 = 2131100215;
    public static final int m3_ref_palette_dynamic_tertiary30 = 2131100216;
    public static final int m3_ref_palette_dynamic_tertiary40 = 2131100217;
    public static final int m3_ref_palette_dynamic_tertiary50 = 2131100218;
    public static final int m3_ref_palette_dynamic_tertiary60 = 2131100219;
    public static final int m3_ref_palette_dynamic_tertiary70 = 2131100220;
    public static final int m3_ref_palette_dynamic_tertiary80 = 2131100221;
    public static final int m3_ref_palette_dynamic_tertiary90 = 2131100222;
    public static final int m3_ref_palette_dynamic_tertiary95 = 2131100223;
    public static final int m3_ref_palette_dynamic_tertiary99 = 2131100224;
    /**
     * The non-dynamic series follow the dynamic ones because e and later letters sort above d. Six
     * series of thirteen (error, neutral, neutral_variant, primary, secondary, tertiary) fill
     * 2131100225 to 2131100302, 78 values. error0 itself is 0x241.
     */
    public static final int m3_ref_palette_error0 = 2131100225;
    public static final int m3_ref_palette_error10 = 2131100226;
    public static final int m3_ref_palette_error100 = 2131100227;
    public static final int m3_ref_palette_error20 = 2131100228;
    public static final int m3_ref_palette_error30 = 2131100229;
    public static final int m3_ref_palette_error40 = 2131100230;
    public static final int m3_ref_palette_error50 = 2131100231;
    public static final int m3_ref_palette_error60 = 2131100232;
    public static final int m3_ref_palette_error70 = 2131100233;
    public static final int m3_ref_palette_error80 = 2131100234;
    public static final int m3_ref_palette_error90 = 2131100235;
    public static final int m3_ref_palette_error95 = 2131100236;
    public static final int m3_ref_palette_error99 = 2131100237;
    /**
     * 2131100238 is 0x24e, thirteen above error0.
     */
    public static final int m3_ref_palette_neutral0 = 2131100238;
    public static final int m3_ref_palette_neutral10 = 2131100239;
    public static final int m3_ref_palette_neutral100 = 2131100240;
    public static final int m3_ref_palette_neutral20 = 2131100241;
    public static final int m3_ref_palette_neutral30 = 2131100242;
    public static final int m3_ref_palette_neutral40 = 2131100243;
    public static final int m3_ref_palette_neutral50 = 2131100244;
    public static final int m3_ref_palette_neutral60 = 2131100245;
    public static final int m3_ref_palette_neutral70 = 2131100246;
    public static final int m3_ref_palette_neutral80 = 2131100247;
    public static final int m3_ref_palette_neutral90 = 2131100248;
    public static final int m3_ref_palette_neutral95 = 2131100249;
    public static final int m3_ref_palette_neutral99 = 2131100250;
    /**
     * 2131100251 is 0x25b. The neutral_variant series again follows neutral99 because the digit
     * sorts before the underscore.
     */
    public static final int m3_ref_palette_neutral_variant0 = 2131100251;
    public static final int m3_ref_palette_neutral_variant10 = 2131100252;
    public static final int m3_ref_palette_neutral_variant100 = 2131100253;
    public static final int m3_ref_palette_neutral_variant20 = 2131100254;
    public static final int m3_ref_palette_neutral_variant30 = 2131100255;
    public static final int m3_ref_palette_neutral_variant40 = 2131100256;
    public static final int m3_ref_palette_neutral_variant50 = 2131100257;
    public static final int m3_ref_palette_neutral_variant60 = 2131100258;
    public static final int m3_ref_palette_neutral_variant70 = 2131100259;
    public static final int m3_ref_palette_neutral_variant80 = 2131100260;
    public static final int m3_ref_palette_neutral_variant90 = 2131100261;
    public static final int m3_ref_palette_neutral_variant95 = 2131100262;
    public static final int m3_ref_palette_neutral_variant99 = 2131100263;
    /**
     * 2131100264 is 0x268. For example, primary50 (index 6) is 2131100270.
     */
    public static final int m3_ref_palette_primary0 = 2131100264;
    public static final int m3_ref_palette_primary10 = 2131100265;
    public static final int m3_ref_palette_primary100 = 2131100266;
    public static final int m3_ref_palette_primary20 = 2131100267;
    public static final int m3_ref_palette_primary30 = 2131100268;
    public static final int m3_ref_palette_primary40 = 2131100269;
    public static final int m3_ref_palette_primary50 = 2131100270;
    public static final int m3_ref_palette_primary60 = 2131100271;
    public static final int m3_ref_palette_primary70 = 2131100272;
    public static final int m3_ref_palette_primary80 = 2131100273;
    public static final int m3_ref_palette_primary90 = 2131100274;
    public static final int m3_ref_palette_primary95 = 2131100275;
    public static final int m3_ref_palette_primary99 = 2131100276;
    /**
     * 2131100277 is 0x275, the start of the secondary series.
     */
    public static final int m3_ref_palette_secondary0 = 2131100277;
    public static final int m3_ref_palette_secondary10 = 2131100278;
    public static final int m3_ref_palette_secondary100 = 2131100279;
    public static final int m3_ref_palette_secondary20 = 2131100280;
    public static final int m3_ref_palette_secondary30 = 2131100281;
    public static final int m3_ref_palette_secondary40 = 2131100282;
    public static final int m3_ref_palette_secondary50 = 2131100283;
    public static final int m3_ref_palette_secondary60 = 2131100284;
    public static final int m3_ref_palette_secondary70 = 2131100285;
    public static final int m3_ref_palette_secondary80 = 2131100286;
    public static final int m3_ref_palette_secondary90 = 2131100287;
    public static final int m3_ref_palette_secondary95 = 2131100288;
    public static final int m3_ref_palette_secondary99 = 2131100289;
    /**
     * 2131100290 is 0x282. The last tone, tertiary99, is 2131100302, which is 0x28e.
     */
    public static final int m3_ref_palette_tertiary0 = 2131100290;
    public static final int m3_ref_palette_tertiary10 = 2131100291;
    public static final int m3_ref_palette_tertiary100 = 2131100292;
    public static final int m3_ref_palette_tertiary20 = 2131100293;
    public static final int m3_ref_palette_tertiary30 = 2131100294;
    public static final int m3_ref_palette_tertiary40 = 2131100295;
    public static final int m3_ref_palette_tertiary50 = 2131100296;
    public static final int m3_ref_palette_tertiary60 = 2131100297;
    public static final int m3_ref_palette_tertiary70 = 2131100298;
    public static final int m3_ref_palette_tertiary80 = 2131100299;
    public static final int m3_ref_palette_tertiary90 = 2131100300;
    public static final int m3_ref_palette_tertiary95 = 2131100301;
    public static final int m3_ref_palette_tertiary99 = 2131100302;
    /**
     * white sorts after tertiary99 because w is above t, giving 2131100303, which is 0x28f.
     */
    public static final int m3_ref_palette_white = 2131100303;
    /**
     * 2131100304 is 0x290. selection_control sorts after ref_palette because s follows r.
     */
    public static final int m3_selection_control_ripple_color_selector = 2131100304;
    public static final int m3_simple_item_ripple_color = 2131100305;
    /**
     * 2131100306 is 0x292. The hex run below resumes at 0x293 with m3_slider_halo_color, so this
     * name and the next one in that run are one apart.
     */
    public static final int m3_slider_active_track_color = 2131100306;
    /**
     * Its value 2131099999 is 0x7f06015f, the slot between keyboard_key_special_pressed_bg_solid
     * (0x15e) and keyboard_preview_text (0x160). Because the value is a literal, where the line
     * sits in the class does not change what any reader gets.
     */
    public static final int keyboard_key_text_normal = 2131099999;


    /**
     * Hex resumes here with uppercase digits, which Java reads the same as lowercase, and the
     * padding before the equals sign is ignored. 0x7F060293 is 2131100307 in decimal.
     */
    public static final int m3_slider_halo_color                                       = 0x7F060293;
    public static final int m3_slider_inactive_track_color                             = 0x7F060294;
    public static final int m3_slider_thumb_color                                      = 0x7F060295;
    public static final int m3_switch_thumb_tint                                       = 0x7F060296;
    public static final int m3_switch_track_tint                                       = 0x7F060297;
    /**
     * The m3_sys_color_dark_ run fills 0x298 to 0x2b1, 26 values. In decimal it starts at
     * 2131100312.
     */
    public static final int m3_sys_color_dark_background                               = 0x7F060298;
    public static final int m3_sys_color_dark_error                                    = 0x7F060299;
    public static final int m3_sys_color_dark_error_container                          = 0x7F06029A;
    public static final int m3_sys_color_dark_inverse_on_surface                       = 0x7F06029B;
    public static final int m3_sys_color_dark_inverse_primary                          = 0x7F06029C;
    public static final int m3_sys_color_dark_inverse_surface                          = 0x7F06029D;
    public static final int m3_sys_color_dark_on_background                            = 0x7F06029E;
    public static final int m3_sys_color_dark_on_error                                 = 0x7F06029F;
    public static final int m3_sys_color_dark_on_error_container                       = 0x7F0602A0;
    public static final int m3_sys_color_dark_on_primary                               = 0x7F0602A1;
    public static final int m3_sys_color_dark_on_primary_container                     = 0x7F0602A2;
    public static final int m3_sys_color_dark_on_secondary                             = 0x7F0602A3;
    public static final int m3_sys_color_dark_on_secondary_container                   = 0x7F0602A4;
    public static final int m3_sys_color_dark_on_surface                               = 0x7F0602A5;
    public static final int m3_sys_color_dark_on_surface_variant                       = 0x7F0602A6;
    public static final int m3_sys_color_dark_on_tertiary                              = 0x7F0602A7;
    public static final int m3_sys_color_dark_on_tertiary_container                    = 0x7F0602A8;
    public static final int m3_sys_color_dark_outline                                  = 0x7F0602A9;
    public static final int m3_sys_color_dark_primary                                  = 0x7F0602AA;
    public static final int m3_sys_color_dark_primary_container                        = 0x7F0602AB;
    public static final int m3_sys_color_dark_secondary                                = 0x7F0602AC;
    public static final int m3_sys_color_dark_secondary_container                      = 0x7F0602AD;
    public static final int m3_sys_color_dark_surface                                  = 0x7F0602AE;
    public static final int m3_sys_color_dark_surface_variant                          = 0x7F0602AF;
    public static final int m3_sys_color_dark_tertiary                                 = 0x7F0602B0;
    public static final int m3_sys_color_dark_tertiary_container                       = 0x7F0602B1;
    /**
     * The dynamic_dark run (0x2b2 to 0x2c7, 2131100338 onward) has 22 names, because it has no
     * error names. Offsets from the dark run are therefore not constant: background differs by
     * 0x1a but on_background by 0x18 (0x29e versus 0x2b6). Each value must be looked up by name.
     */
    public static final int m3_sys_color_dynamic_dark_background                       = 0x7F0602B2;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface               = 0x7F0602B3;
    public static final int m3_sys_color_dynamic_dark_inverse_primary                  = 0x7F0602B4;
    public static final int m3_sys_color_dynamic_dark_inverse_surface                  = 0x7F0602B5;
    public static final int m3_sys_color_dynamic_dark_on_background                    = 0x7F0602B6;
    public static final int m3_sys_color_dynamic_dark_on_primary                       = 0x7F0602B7;
    public static final int m3_sys_color_dynamic_dark_on_primary_container             = 0x7F0602B8;
    public static final int m3_sys_color_dynamic_dark_on_secondary                     = 0x7F0602B9;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container           = 0x7F0602BA;
    public static final int m3_sys_color_dynamic_dark_on_surface                       = 0x7F0602BB;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant               = 0x7F0602BC;
    public static final int m3_sys_color_dynamic_dark_on_tertiary                      = 0x7F0602BD;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container            = 0x7F0602BE;
    public static final int m3_sys_color_dynamic_dark_outline                          = 0x7F0602BF;
    public static final int m3_sys_color_dynamic_dark_primary                          = 0x7F0602C0;
    public static final int m3_sys_color_dynamic_dark_primary_container                = 0x7F0602C1;
    public static final int m3_sys_color_dynamic_dark_secondary                        = 0x7F0602C2;
    public static final int m3_sys_color_dynamic_dark_secondary_container              = 0x7F0602C3;
    public static final int m3_sys_color_dynamic_dark_surface                          = 0x7F0602C4;
    public static final int m3_sys_color_dynamic_dark_surface_variant                  = 0x7F0602C5;
    public static final int m3_sys_color_dynamic_dark_tertiary                         = 0x7F0602C6;
    public static final int m3_sys_color_dynamic_dark_tertiary_container               = 0x7F0602C7;
    /**
     * Both dynamic runs list the same 22 suffixes in the same order, so dynamic_light_X equals
     * dynamic_dark_X plus 0x16. For example, dynamic_dark_primary 0x2c0 plus 0x16 gives 0x2d6 for
     * dynamic_light_primary. This run starts at 2131100360.
     */
    public static final int m3_sys_color_dynamic_light_background                      = 0x7F0602C8;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface              = 0x7F0602C9;
    public static final int m3_sys_color_dynamic_light_inverse_primary                 = 0x7F0602CA;
    public static final int m3_sys_color_dynamic_light_inverse_surface                 = 0x7F0602CB;
    public static final int m3_sys_color_dynamic_light_on_background                   = 0x7F0602CC;
    public static final int m3_sys_color_dynamic_light_on_primary                      = 0x7F0602CD;
    public static final int m3_sys_color_dynamic_light_on_primary_container            = 0x7F0602CE;
    public static final int m3_sys_color_dynamic_light_on_secondary                    = 0x7F0602CF;
    public static final int m3_sys_color_dynamic_light_on_secondary_container          = 0x7F0602D0;
    public static final int m3_sys_color_dynamic_light_on_surface                      = 0x7F0602D1;
    public static final int m3_sys_color_dynamic_light_on_surface_variant              = 0x7F0602D2;
    public static final int m3_sys_color_dynamic_light_on_tertiary                     = 0x7F0602D3;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container           = 0x7F0602D4;
    public static final int m3_sys_color_dynamic_light_outline                         = 0x7F0602D5;
    public static final int m3_sys_color_dynamic_light_primary                         = 0x7F0602D6;
    public static final int m3_sys_color_dynamic_light_primary_container               = 0x7F0602D7;
    public static final int m3_sys_color_dynamic_light_secondary                       = 0x7F0602D8;
    public static final int m3_sys_color_dynamic_light_secondary_container             = 0x7F0602D9;
    public static final int m3_sys_color_dynamic_light_surface                         = 0x7F0602DA;
    public static final int m3_sys_color_dynamic_light_surface_variant                 = 0x7F0602DB;
    public static final int m3_sys_color_dynamic_light_tertiary                        = 0x7F0602DC;
    public static final int m3_sys_color_dynamic_light_tertiary_container              = 0x7F0602DD;
    /**
     * The light run mirrors the 26-name dark run. With 22 plus 22 dynamic names between them,
     * light_X equals dark_X plus 0x46 (70). For example, dark_error 0x299 plus 0x46 is 0x2df. The
     * run starts at 2131100382.
     */
    public static final int m3_sys_color_light_background                              = 0x7F0602DE;
    public static final int m3_sys_color_light_error                                   = 0x7F0602DF;
    public static final int m3_sys_color_light_error_container                         = 0x7F0602E0;
    public static final int m3_sys_color_light_inverse_on_surface                      = 0x7F0602E1;
    public static final int m3_sys_color_light_inverse_primary                         = 0x7F0602E2;
    public static final int m3_sys_color_light_inverse_surface                         = 0x7F0602E3;
    public static final int m3_sys_color_light_on_background                           = 0x7F0602E4;
    public static final int m3_sys_color_light_on_error                                = 0x7F0602E5;
    public static final int m3_sys_color_light_on_error_container                      = 0x7F0602E6;
    public static final int m3_sys_color_light_on_primary                              = 0x7F0602E7;
    public static final int m3_sys_color_light_on_primary_container                    = 0x7F0602E8;
    public static final int m3_sys_color_light_on_secondary                            = 0x7F0602E9;
    public static final int m3_sys_color_light_on_secondary_container                  = 0x7F0602EA;
    public static final int m3_sys_color_light_on_surface                              = 0x7F0602EB;
    public static final int m3_sys_color_light_on_surface_variant                      = 0x7F0602EC;
    public static final int m3_sys_color_light_on_tertiary                             = 0x7F0602ED;
    public static final int m3_sys_color_light_on_tertiary_container                   = 0x7F0602EE;
    public static final int m3_sys_color_light_outline                                 = 0x7F0602EF;
    public static final int m3_sys_color_light_primary                                 = 0x7F0602F0;
    public static final int m3_sys_color_light_primary_container                       = 0x7F0602F1;
    public static final int m3_sys_color_light_secondary                               = 0x7F0602F2;
    public static final int m3_sys_color_light_secondary_container                     = 0x7F0602F3;
    public static final int m3_sys_color_light_surface                                 = 0x7F0602F4;
    public static final int m3_sys_color_light_surface_variant                         = 0x7F0602F5;
    public static final int m3_sys_color_light_tertiary                                = 0x7F0602F6;
    public static final int m3_sys_color_light_tertiary_container                      = 0x7F0602F7;
    /**
     * 0x2f8 is 760 above the base, or 2131100408. tabs follows sys_color because t is above s.
     */
    public static final int m3_tabs_icon_color                                         = 0x7F0602F8;
    public static final int m3_tabs_ripple_color                                       = 0x7F0602F9;
    public static final int m3_text_button_background_color_selector                   = 0x7F0602FA;
    public static final int m3_text_button_foreground_color_selector                   = 0x7F0602FB;
    public static final int m3_text_button_ripple_color_selector                       = 0x7F0602FC;
    public static final int m3_textfield_filled_background_color                       = 0x7F0602FD;
    public static final int m3_textfield_indicator_text_color                          = 0x7F0602FE;
    public static final int m3_textfield_input_text_color                              = 0x7F0602FF;
    public static final int m3_textfield_label_color                                   = 0x7F060300;
    public static final int m3_textfield_stroke_color                                  = 0x7F060301;
    /**
     * The ten m3_timepicker_ entries are 0x302 to 0x30b. The secondary_text_button names come last
     * among them because s is the highest first letter after display.
     */
    public static final int m3_timepicker_button_background_color                      = 0x7F060302;
    public static final int m3_timepicker_button_ripple_color                          = 0x7F060303;
    public static final int m3_timepicker_button_text_color                            = 0x7F060304;
    public static final int m3_timepicker_clock_text_color                             = 0x7F060305;
    public static final int m3_timepicker_display_background_color                     = 0x7F060306;
    public static final int m3_timepicker_display_ripple_color                         = 0x7F060307;
    public static final int m3_timepicker_display_stroke_color                         = 0x7F060308;
    public static final int m3_timepicker_display_text_color                           = 0x7F060309;
    public static final int m3_timepicker_secondary_text_button_ripple_color           = 0x7F06030A;
    public static final int m3_timepicker_secondary_text_button_text_color             = 0x7F06030B;
    public static final int m3_tonal_button_ripple_color_selector                      = 0x7F06030C;
    /**
     * The m3_ names end at 0x30c. magazine_ comes after them because the digit 3 (0x33) in m3 is
     * below every lowercase letter, including the a in magazine.
     */
    public static final int magazine_a_preview_week_color                              = 0x7F06030D;
    public static final int magazine_c_preview_minute_color                            = 0x7F06030E;
    public static final int magnification_border_color                                 = 0x7F06030F;
    public static final int magnification_drag_corner_background                       = 0x7F060310;
    public static final int magnification_drag_handle_background_change                = 0x7F060311;
    public static final int magnification_drag_handle_stroke                           = 0x7F060312;
    /**
     * The three grey shades are ordered as strings, so 800, 900 and 950 take 0x313 to 0x315 in
     * that order.
     */
    public static final int material_blue_grey_800                                     = 0x7F060313;
    public static final int material_blue_grey_900                                     = 0x7F060314;
    public static final int material_blue_grey_950                                     = 0x7F060315;
    public static final int material_cursor_color                                      = 0x7F060316;
    public static final int material_deep_teal_200                                     = 0x7F060317;
    public static final int material_deep_teal_500                                     = 0x7F060318;
    public static final int material_divider_color                                     = 0x7F060319;
    /**
     * material_dynamic_ holds five thirteen-member series from 0x31a to 0x35a, 65 values starting
     * at 2131100442. The series bases are neutral 0x31a, neutral_variant 0x327, primary 0x334,
     * secondary 0x341 and tertiary 0x34e.
     */
    public static final int material_dynamic_neutral0                                  = 0x7F06031A;
    public static final int material_dynamic_neutral10                                 = 0x7F06031B;
    public static final int material_dynamic_neutral100                                = 0x7F06031C;
    public static final int material_dynamic_neutral20                                 = 0x7F06031D;
    public static final int material_dynamic_neutral30                                 = 0x7F06031E;
    public static final int material_dynamic_neutral40                                 = 0x7F06031F;
    public static final int material_dynamic_neutral50                                 = 0x7F060320;
    public static final int material_dynamic_neutral60                                 = 0x7F060321;
    public static final int material_dynamic_neutral70                                 = 0x7F060322;
    public static final int material_dynamic_neutral80                                 = 0x7F060323;
    public static final int material_dynamic_neutral90                                 = 0x7F060324;
    public static final int material_dynamic_neutral95                                 = 0x7F060325;
    public static final int material_dynamic_neutral99                                 = 0x7F060326;
    public static final int material_dynamic_neutral_variant0                          = 0x7F060327;
    public static final int material_dynamic_neutral_variant10                         = 0x7F060328;
    public static final int material_dynamic_neutral_variant100                        = 0x7F060329;
    public static final int material_dynamic_neutral_variant20                         = 0x7F06032A;
    public static final int material_dynamic_neutral_variant30                         = 0x7F06032B;
    public static final int material_dynamic_neutral_variant40                         = 0x7F06032C;
    public static final int material_dynamic_neutral_variant50                         = 0x7F06032D;
    public static final int material_dynamic_neutral_variant60                         = 0x7F06032E;
    public static final int material_dynamic_neutral_variant70                         = 0x7F06032F;
    public static final int material_dynamic_neutral_variant80                         = 0x7F060330;
    public static final int material_dynamic_neutral_variant90                         = 0x7F060331;
    public static final int material_dynamic_neutral_variant95                         = 0x7F060332;
    public static final int material_dynamic_neutral_variant99                         = 0x7F060333;
    /**
     * For example, 50 is index 6 in the string order 0, 10, 100, 20, 30, 40, 50, so primary50 is
     * 0x334 plus 6, which is 0x33a.
     */
    public static final int material_dynamic_primary0                                  = 0x7F060334;
    public static final int material_dynamic_primary10                                 = 0x7F060335;
    public static final int material_dynamic_primary100                                = 0x7F060336;
    public static final int material_dynamic_primary20                                 = 0x7F060337;
    public static final int material_dynamic_primary30                                 = 0x7F060338;
    public static final int material_dynamic_primary40                                 = 0x7F060339;
    public static final int material_dynamic_primary50                                 = 0x7F06033A;
    public static final int material_dynamic_primary60                                 = 0x7F06033B;
    public static final int material_dynamic_primary70                                 = 0x7F06033C;
    public static final int material_dynamic_primary80                                 = 0x7F06033D;
    public static final int material_dynamic_primary90                                 = 0x7F06033E;
    public static final int material_dynamic_primary95                                 = 0x7F06033F;
    public static final int material_dynamic_primary99                                 = 0x7F060340;
    public static final int material_dynamic_secondary0                                = 0x7F060341;
    public static final int material_dynamic_secondary10                               = 0x7F060342;
    public static final int material_dynamic_secondary100                              = 0x7F060343;
    public static final int material_dynamic_secondary20                               = 0x7F060344;
    public static final int material_dynamic_secondary30                               = 0x7F060345;
    public static final int material_dynamic_secondary40                               = 0x7F060346;
    public static final int material_dynamic_secondary50                               = 0x7F060347;
    public static final int material_dynamic_secondary60                               = 0x7F060348;
    public static final int material_dynamic_secondary70                               = 0x7F060349;
    public static final int material_dynamic_secondary80                               = 0x7F06034A;
    public static final int material_dynamic_secondary90                               = 0x7F06034B;
    public static final int material_dynamic_secondary95                               = 0x7F06034C;
    public static final int material_dynamic_secondary99                               = 0x7F06034D;
    public static final int material_dynamic_tertiary0                                 = 0x7F06034E;
    public static final int material_dynamic_tertiary10                                = 0x7F06034F;
    public static final int material_dynamic_tertiary100                               = 0x7F060350;
    public static final int material_dynamic_tertiary20                                = 0x7F060351;
    public static final int material_dynamic_tertiary30                                = 0x7F060352;
    public static final int material_dynamic_tertiary40                                = 0x7F060353;
    public static final int material_dynamic_tertiary50                                = 0x7F060354;
    public static final int material_dynamic_tertiary60                                = 0x7F060355;
    public static final int material_dynamic_tertiary70                                = 0x7F060356;
    public static final int material_dynamic_tertiary80                                = 0x7F060357;
    public static final int material_dynamic_tertiary90                                = 0x7F060358;
    public static final int material_dynamic_tertiary95                                = 0x7F060359;
    public static final int material_dynamic_tertiary99                                = 0x7F06035A;
    /**
     * The string order puts 50 after 300, since 5 is above 3, and 850 between 800 and 900. That
     * gives 100 at 0x35b, 300 at 0x35c, 50 at 0x35d and then 600, 800, 850 and 900.
     */
    public static final int material_grey_100                                          = 0x7F06035B;
    public static final int material_grey_300                                          = 0x7F06035C;
    public static final int material_grey_50                                           = 0x7F06035D;
    public static final int material_grey_600                                          = 0x7F06035E;
    public static final int material_grey_800                                          = 0x7F06035F;
    public static final int material_grey_850                                          = 0x7F060360;
    public static final int material_grey_900                                          = 0x7F060361;
    /**
     * 0x362 is 2131100514 in decimal. harmonized sorts after grey because h follows g.
     */
    public static final int material_harmonized_color_error                            = 0x7F060362;
    public static final int material_harmonized_color_error_container                  = 0x7F060363;
    public static final int material_harmonized_color_on_error                         = 0x7F060364;
    public static final int material_harmonized_color_on_error_container               = 0x7F060365;
    public static final int material_on_background_disabled                            = 0x7F060366;
    public static final int material_on_background_emphasis_high_type                  = 0x7F060367;
    public static final int material_on_background_emphasis_medium                     = 0x7F060368;
    public static final int material_on_primary_disabled                               = 0x7F060369;
    public static final int material_on_primary_emphasis_high_type                     = 0x7F06036A;
    public static final int material_on_primary_emphasis_medium                        = 0x7F06036B;
    public static final int material_on_surface_disabled                               = 0x7F06036C;
    public static final int material_on_surface_emphasis_high_type                     = 0x7F06036D;
    public static final int material_on_surface_emphasis_medium                        = 0x7F06036E;
    public static final int material_on_surface_stroke                                 = 0x7F06036F;
    /**
     * These material_slider_ values (0x370 to 0x375) are separate from the m3_slider_ values
     * (0x292 to 0x295). A shared suffix never implies a shared or related number.
     */
    public static final int material_slider_active_tick_marks_color                    = 0x7F060370;
    public static final int material_slider_active_track_color                         = 0x7F060371;
    public static final int material_slider_halo_color                                 = 0x7F060372;
    public static final int material_slider_inactive_tick_marks_color                  = 0x7F060373;
    public static final int material_slider_inactive_track_color                       = 0x7F060374;
    public static final int material_slider_thumb_color                                = 0x7F060375;
    public static final int material_timepicker_button_background                      = 0x7F060376;
    public static final int material_timepicker_button_stroke                          = 0x7F060377;
    public static final int material_timepicker_clock_text_color                       = 0x7F060378;
    public static final int material_timepicker_clockface                              = 0x7F060379;
    public static final int material_timepicker_modebutton_tint                        = 0x7F06037A;
    /**
     * media_ begins at 0x37b, which is 2131100539. media sorts after material because e is above
     * a.
     */
    public static final int media_album_art_foreground_color                           = 0x7F06037B;
    public static final int media_dialog_background                                    = 0x7F06037C;
    public static final int media_dialog_button_background                             = 0x7F06037D;
    public static final int media_dialog_connected_item_background                     = 0x7F06037E;
    public static final int media_dialog_item_background                               = 0x7F06037F;
    public static final int media_dialog_item_main_content                             = 0x7F060380;
    public static final int media_dialog_seekbar_progress                              = 0x7F060381;
    public static final int media_dialog_solid_button_text                             = 0x7F060382;
    public static final int media_divider                                              = 0x7F060383;
    public static final int media_duration_time_font_color                             = 0x7F060384;
    public static final int media_notification_time_color                              = 0x7F060385;
    public static final int media_paging_indicator                                     = 0x7F060386;
    public static final int media_panel_dominant_color                                 = 0x7F060387;
    public static final int media_player_album_bg                                      = 0x7F060388;
    public static final int media_player_outline_button_bg                             = 0x7F060389;
    public static final int media_player_solid_button_bg                               = 0x7F06038A;
    public static final int media_primary_text                                         = 0x7F06038B;
    public static final int media_seamless_border                                      = 0x7F06038C;
    public static final int media_secondary_text                                       = 0x7F06038D;
    public static final int media_session_view_foreground_color                        = 0x7F06038E;
    public static final int meter_background_color                                     = 0x7F06038F;
    public static final int meter_consumed_color                                       = 0x7F060390;
    public static final int mini_window_bar_color                                      = 0x7F060391;
    public static final int mini_window_bar_color_gamemode                             = 0x7F060392;
    public static final int minimize_dock_shadow_end                                   = 0x7F060393;
    public static final int minimize_dock_shadow_start                                 = 0x7F060394;
    public static final int misalignment_text_color                                    = 0x7F060395;
    /**
     * 0x396 is 918 above the base, or 2131100566. miui_ follows mini_ and misalignment_ because u
     * is above n and s at the third letter.
     */
    public static final int miui_blue                                                  = 0x7F060396;
    public static final int miui_bubble_shadow_bg                                      = 0x7F060397;
    public static final int miui_common_text_color_new                                 = 0x7F060398;
    public static final int miui_common_time_dark_text_color                           = 0x7F060399;
    public static final int miui_common_unlock_screen_common_dark_text_color           = 0x7F06039A;
    public static final int miui_common_unlock_screen_common_text_color                = 0x7F06039B;
    public static final int miui_common_unlock_screen_common_text_color_new            = 0x7F06039C;
    public static final int miui_common_unlock_screen_common_time_dark_text_color      = 0x7F06039D;
    public static final int miui_default_lock_screen_notification_item_msg_text_color  = 0x7F06039E;
    public static final int miui_default_lock_screen_notification_item_time_text_color = 0x7F06039F;
    public static final int miui_default_lock_screen_notification_item_title_text_color = 0x7F0603A0;
    public static final int miui_default_lock_screen_unlock_bottom_tips_text_color     = 0x7F0603A1;
    public static final int miui_default_lock_screen_unlock_hint_text_color            = 0x7F0603A2;
    public static final int miui_guide_bubble_window_back_ground_color                 = 0x7F0603A3;
    public static final int miui_guide_bubble_window_text_color                        = 0x7F0603A4;
    public static final int miui_ic_bg_active_color                                    = 0x7F0603A5;
    public static final int miui_ic_bg_inactive_color                                  = 0x7F0603A6;
    public static final int miui_keyboard_brightness_background_color                  = 0x7F0603A7;
    public static final int miui_keyboard_brightness_low_color                         = 0x7F0603A8;
    public static final int miui_keyboard_brightness_progress_color                    = 0x7F0603A9;
    public static final int miui_keyboard_shortcuts_blur_color                         = 0x7F0603AA;
    public static final int miui_keyboard_shortcuts_divider_color                      = 0x7F0603AB;
    public static final int miui_keyboard_shortcuts_icon_color                         = 0x7F0603AC;
    public static final int miui_keyboard_shortcuts_text_color                         = 0x7F0603AD;
    public static final int miui_keyguard_ble_unlock_text_color                        = 0x7F0603AE;
    public static final int miui_keyguard_ble_unlock_view_background                   = 0x7F0603AF;
    public static final int miui_keyguard_error_text_color                             = 0x7F0603B0;
    public static final int miui_keyguard_lock_out_forget_password_emergency           = 0x7F0603B1;
    public static final int miui_keyguard_password_view_password_entry_bg_stroke_color = 0x7F0603B2;
    public static final int miui_keyguard_pin_num_pad_key_bg_color                     = 0x7F0603B3;
    public static final int miui_keyguard_view_eca_text_color                          = 0x7F0603B4;
    public static final int miui_notification_modal_menu_ic_color                      = 0x7F0603B5;
    public static final int miui_notification_modal_menu_text_color                    = 0x7F0603B6;
    public static final int miui_notification_slide_menu_ic_bg_color                   = 0x7F0603B7;
    public static final int miui_notification_slide_menu_ic_color                      = 0x7F0603B8;
    public static final int miui_numeric_keyboard_emergency_button_normal_bg           = 0x7F0603B9;
    public static final int miui_numeric_keyboard_emergency_button_pressed_bg          = 0x7F0603BA;
    public static final int miui_numeric_keyboard_emergency_text_color                 = 0x7F0603BB;
    public static final int miui_owner_info_dark_text_color                            = 0x7F0603BC;
    public static final int miui_owner_info_light_text_color                           = 0x7F0603BD;
    public static final int miui_pattern_lockscreen_heavy_paint_color                  = 0x7F0603BE;
    public static final int miui_pattern_lockscreen_paint_color                        = 0x7F0603BF;
    public static final int miui_remote_input_bg_color                                 = 0x7F0603C0;
    public static final int miui_remote_input_border_color                             = 0x7F0603C1;
    public static final int miui_remote_input_cursor_color                             = 0x7F0603C2;
    public static final int miui_remote_input_hint                                     = 0x7F0603C3;
    public static final int miui_remote_input_selection_highlight                      = 0x7F0603C4;
    public static final int miui_remote_input_text                                     = 0x7F0603C5;
    public static final int miui_shadow_toast_text_color                               = 0x7F0603C6;
    public static final int miui_strong_bg                                             = 0x7F0603C7;
    public static final int miui_strong_circle_default                                 = 0x7F0603C8;
    public static final int miui_strong_circle_progress                                = 0x7F0603C9;
    public static final int miui_strong_toast_charge_color                             = 0x7F0603CA;
    /**
     * miuix_ names follow every miui_ name because the underscore (0x5F) is below x (0x78) at the
     * fifth character.
     */
    public static final int miuix_appcompat_accent_color_dark                          = 0x7F0603CB;
    public static final int miuix_appcompat_accent_color_light                         = 0x7F0603CC;
    public static final int miuix_appcompat_action_bar_overlay_mask_color_oled_dark    = 0x7F0603CD;
    /**
     * 0x3ce here is 2131100622 in decimal.
     */
    public static final int miuix_appcompat_action_bar_overlay_mask_color_oled_light   = 0x7F0603CE;

    /**
     * The lower half continues at 0x5af (2131101103), not at 0x3cf. An offset taken from an entry
     * above this point does not carry past it, so each ID must be read by name.
     */
    public static final int miuix_appcompat_progressbar_text_color_dark = 0x7f0605af;
    public static final int miuix_appcompat_progressbar_text_color_light = 0x7f0605b0;
    public static final int miuix_appcompat_scrollbar_thumb_vertical_bg_dark = 0x7f0605b1;
    public static final int miuix_appcompat_scrollbar_thumb_vertical_bg_light = 0x7f0605b2;
    /**
     * A shorter stem sorts ahead of its extensions, so the plain cancel_text_color is 0x5b3 and
     * _normal and _pressed follow at 0x5b4 and 0x5b5.
     */
    public static final int miuix_appcompat_search_action_mode_cancel_text_color = 0x7f0605b3;
    public static final int miuix_appcompat_search_action_mode_cancel_text_color_normal = 0x7f0605b4;
    public static final int miuix_appcompat_search_action_mode_cancel_text_color_pressed = 0x7f0605b5;
    public static final int miuix_appcompat_search_blurview_fg_dark = 0x7f0605b6;
    public static final int miuix_appcompat_search_blurview_fg_light = 0x7f0605b7;
    public static final int miuix_appcompat_secondary_text_dark = 0x7f0605b8;
    public static final int miuix_appcompat_secondary_text_light = 0x7f0605b9;
    public static final int miuix_appcompat_seekbar_progress_color = 0x7f0605ba;
    public static final int miuix_appcompat_selected_text_dark = 0x7f0605bb;
    public static final int miuix_appcompat_selected_text_light = 0x7f0605bc;
    /**
     * sliding_btn names (0x5bd to 0x5c0) precede sliding_button names (0x5c1 onward) because t is
     * below u in btn versus button.
     */
    public static final int miuix_appcompat_sliding_btn_slider_off_normal_color_light = 0x7f0605bd;
    public static final int miuix_appcompat_sliding_btn_slider_off_pressed_color_light = 0x7f0605be;
    public static final int miuix_appcompat_sliding_btn_slider_on_normal_color_light = 0x7f0605bf;
    public static final int miuix_appcompat_sliding_btn_slider_on_pressed_color_light = 0x7f0605c0;
    public static final int miuix_appcompat_sliding_button_bar_off_dark = 0x7f0605c1;
    public static final int miuix_appcompat_sliding_button_bar_off_light = 0x7f0605c2;
    public static final int miuix_appcompat_sliding_button_bar_on_dark = 0x7f0605c3;
    public static final int miuix_appcompat_sliding_button_bar_on_light = 0x7f0605c4;
    public static final int miuix_appcompat_sliding_button_bg_border_color = 0x7f0605c5;
    public static final int miuix_appcompat_spinner_arrow_color_dark = 0x7f0605c6;
    public static final int miuix_appcompat_spinner_arrow_color_light = 0x7f0605c7;
    public static final int miuix_appcompat_spinner_dropdown_selector_text_color = 0x7f0605c8;
    public static final int miuix_appcompat_spinner_dropdown_selector_text_color_dark = 0x7f0605c9;
    public static final int miuix_appcompat_spinner_edit_item_label = 0x7f0605ca;
    public static final int miuix_appcompat_spinner_edit_item_label_normal = 0x7f0605cb;
    public static final int miuix_appcompat_spinner_edit_item_label_pressed = 0x7f0605cc;
    public static final int miuix_appcompat_spinner_item_checked_bg_color_dark = 0x7f0605cd;
    public static final int miuix_appcompat_spinner_item_checked_bg_color_light = 0x7f0605ce;
    public static final int miuix_appcompat_spinner_item_normal_bg_color_dark = 0x7f0605cf;
    public static final int miuix_appcompat_spinner_item_normal_bg_color_light = 0x7f0605d0;
    public static final int miuix_appcompat_spinner_popup_checkable_item_bg_color_dark = 0x7f0605d1;
    public static final int miuix_appcompat_spinner_popup_checkable_item_bg_color_light = 0x7f0605d2;
    public static final int miuix_appcompat_spinner_text_color_dark = 0x7f0605d3;
    public static final int miuix_appcompat_spinner_text_color_light = 0x7f0605d4;
    public static final int miuix_appcompat_suspend_menu_bg_dark = 0x7f0605d5;
    public static final int miuix_appcompat_suspend_menu_bg_light = 0x7f0605d6;
    public static final int miuix_appcompat_suspend_menu_bg_stroke_dark = 0x7f0605d7;
    public static final int miuix_appcompat_suspend_menu_bg_stroke_light = 0x7f0605d8;
    /**
     * svg_icon_color_blue_ comes before the plain svg_icon_color_disable_ because b precedes d.
     * Each state holds a dark and light pair, dark on the lower value; for example, blue_normal is
     * 0x5db and 0x5dc.
     */
    public static final int miuix_appcompat_svg_icon_color_blue_disable_dark = 0x7f0605d9;
    public static final int miuix_appcompat_svg_icon_color_blue_disable_light = 0x7f0605da;
    public static final int miuix_appcompat_svg_icon_color_blue_normal_dark = 0x7f0605db;
    public static final int miuix_appcompat_svg_icon_color_blue_normal_light = 0x7f0605dc;
    public static final int miuix_appcompat_svg_icon_color_blue_selected_dark = 0x7f0605dd;
    public static final int miuix_appcompat_svg_icon_color_blue_selected_light = 0x7f0605de;
    public static final int miuix_appcompat_svg_icon_color_disable_dark = 0x7f0605df;
    public static final int miuix_appcompat_svg_icon_color_disable_light = 0x7f0605e0;
    public static final int miuix_appcompat_svg_icon_color_normal_dark = 0x7f0605e1;
    public static final int miuix_appcompat_svg_icon_color_normal_light = 0x7f0605e2;
    public static final int miuix_appcompat_svg_icon_color_pressed_dark = 0x7f0605e3;
    public static final int miuix_appcompat_svg_icon_color_pressed_light = 0x7f0605e4;
    public static final int miuix_appcompat_svg_icon_color_red_disable_dark = 0x7f0605e5;
    public static final int miuix_appcompat_svg_icon_color_red_disable_light = 0x7f0605e6;
    public static final int miuix_appcompat_svg_icon_color_red_normal_dark = 0x7f0605e7;
    public static final int miuix_appcompat_svg_icon_color_red_normal_light = 0x7f0605e8;
    public static final int miuix_appcompat_svg_icon_color_selected_dark = 0x7f0605e9;
    public static final int miuix_appcompat_svg_icon_color_selected_light = 0x7f0605ea;
    public static final int miuix_appcompat_text_color_primary_dark = 0x7f0605eb;
    public static final int miuix_appcompat_text_color_primary_light = 0x7f0605ec;
    public static final int miuix_appcompat_tint_color_dark = 0x7f0605ed;
    public static final int miuix_appcompat_tint_color_light = 0x7f0605ee;
    public static final int miuix_appcompat_transparent = 0x7f0605ef;
    public static final int miuix_appcompat_white = 0x7f0605f0;
    /**
     * 0x5f1 is 2131101169. The _no_alpha variant is one above its stem because a prefix sorts
     * first.
     */
    public static final int miuix_color_black_40 = 0x7f0605f1;
    public static final int miuix_color_black_40_no_alpha = 0x7f0605f2;
    /**
     * Each hue holds 16 values laid out by name. The offset is the hue base, plus 8 for light,
     * plus 4 for secondary, plus 0 to 3 for default, disable, hover and pressed. Blue's base is
     * 0x5f3 (2131101171), so blue_light_secondary_hover is 0x5f3 plus 14, which is 0x601.
     */
    public static final int miuix_color_blue_dark_primary_default = 0x7f0605f3;
    public static final int miuix_color_blue_dark_primary_disable = 0x7f0605f4;
    public static final int miuix_color_blue_dark_primary_hover = 0x7f0605f5;
    public static final int miuix_color_blue_dark_primary_pressed = 0x7f0605f6;
    public static final int miuix_color_blue_dark_secondary_default = 0x7f0605f7;
    public static final int miuix_color_blue_dark_secondary_disable = 0x7f0605f8;
    public static final int miuix_color_blue_dark_secondary_hover = 0x7f0605f9;
    public static final int miuix_color_blue_dark_secondary_pressed = 0x7f0605fa;
    public static final int miuix_color_blue_light_primary_default = 0x7f0605fb;
    public static final int miuix_color_blue_light_primary_disable = 0x7f0605fc;
    public static final int miuix_color_blue_light_primary_hover = 0x7f0605fd;
    public static final int miuix_color_blue_light_primary_pressed = 0x7f0605fe;
    public static final int miuix_color_blue_light_secondary_default = 0x7f0605ff;
    public static final int miuix_color_blue_light_secondary_disable = 0x7f060600;
    public static final int miuix_color_blue_light_secondary_hover = 0x7f060601;
    public static final int miuix_color_blue_light_secondary_pressed = 0x7f060602;
    /**
     * The dark masks sit between blue and deep_orange because dark sorts before deep (a below e),
     * taking 0x603 and 0x604. This means the hue blocks are not evenly spaced.
     */
    public static final int miuix_color_dark_hovered_mask = 0x7f060603;
    public static final int miuix_color_dark_pressed_mask = 0x7f060604;
    /**
     * deep_orange begins at 0x605 and precedes deep_red (0x615) because o is below r.
     */
    public static final int miuix_color_deep_orange_dark_primary_default = 0x7f060605;
    public static final int miuix_color_deep_orange_dark_primary_disable = 0x7f060606;
    public static final int miuix_color_deep_orange_dark_primary_hover = 0x7f060607;
    public static final int miuix_color_deep_orange_dark_primary_pressed = 0x7f060608;
    public static final int miuix_color_deep_orange_dark_secondary_default = 0x7f060609;
    public static final int miuix_color_deep_orange_dark_secondary_disable = 0x7f06060a;
    public static final int miuix_color_deep_orange_dark_secondary_hover = 0x7f06060b;
    public static final int miuix_color_deep_orange_dark_secondary_pressed = 0x7f06060c;
    public static final int miuix_color_deep_orange_light_primary_default = 0x7f06060d;
    public static final int miuix_color_deep_orange_light_primary_disable = 0x7f06060e;
    public static final int miuix_color_deep_orange_light_primary_hover = 0x7f06060f;
    public static final int miuix_color_deep_orange_light_primary_pressed = 0x7f060610;
    public static final int miuix_color_deep_orange_light_secondary_default = 0x7f060611;
    public static final int miuix_color_deep_orange_light_secondary_disable = 0x7f060612;
    public static final int miuix_color_deep_orange_light_secondary_hover = 0x7f060613;
    public static final int miuix_color_deep_orange_light_secondary_pressed = 0x7f060614;
    /**
     * deep_red's base is 0x615. For example, deep_red_dark_primary_pressed is base plus 3, which
     * is 0x618.
     */
    public static final int miuix_color_deep_red_dark_primary_default = 0x7f060615;
    public static final int miuix_color_deep_red_dark_primary_disable = 0x7f060616;
    public static final int miuix_color_deep_red_dark_primary_hover = 0x7f060617;
    public static final int miuix_color_deep_red_dark_primary_pressed = 0x7f060618;
    public static final int miuix_color_deep_red_dark_secondary_default = 0x7f060619;
    public static final int miuix_color_deep_red_dark_secondary_disable = 0x7f06061a;
    public static final int miuix_color_deep_red_dark_secondary_hover = 0x7f06061b;
    public static final int miuix_color_deep_red_dark_secondary_pressed = 0x7f06061c;
    public static final int miuix_color_deep_red_light_primary_default = 0x7f06061d;
    public static final int miuix_color_deep_red_light_primary_disable = 0x7f06061e;
    public static final int miuix_color_deep_red_light_primary_hover = 0x7f06061f;
    public static final int miuix_color_deep_red_light_primary_pressed = 0x7f060620;
    public static final int miuix_color_deep_red_light_secondary_default = 0x7f060621;
    public static final int miuix_color_deep_red_light_secondary_disable = 0x7f060622;
    public static final int miuix_color_deep_red_light_secondary_hover = 0x7f060623;
    public static final int miuix_color_deep_red_light_secondary_pressed = 0x7f060624;
    /**
     * green (0x625) precedes grey (0x635) because e is below y at the fourth letter.
     */
    public static final int miuix_color_green_dark_primary_default = 0x7f060625;
    public static final int miuix_color_green_dark_primary_disable = 0x7f060626;
    public static final int miuix_color_green_dark_primary_hover = 0x7f060627;
    public static final int miuix_color_green_dark_primary_pressed = 0x7f060628;
    public static final int miuix_color_green_dark_secondary_default = 0x7f060629;
    public static final int miuix_color_green_dark_secondary_disable = 0x7f06062a;
    public static final int miuix_color_green_dark_secondary_hover = 0x7f06062b;
    public static final int miuix_color_green_dark_secondary_pressed = 0x7f06062c;
    public static final int miuix_color_green_light_primary_default = 0x7f06062d;
    public static final int miuix_color_green_light_primary_disable = 0x7f06062e;
    public static final int miuix_color_green_light_primary_hover = 0x7f06062f;
    public static final int miuix_color_green_light_primary_pressed = 0x7f060630;
    public static final int miuix_color_green_light_secondary_default = 0x7f060631;
    public static final int miuix_color_green_light_secondary_disable = 0x7f060632;
    public static final int miuix_color_green_light_secondary_hover = 0x7f060633;
    public static final int miuix_color_green_light_secondary_pressed = 0x7f060634;
    /**
     * grey's base is 0x635, sixteen above green's, with no names between them.
     */
    public static final int miuix_color_grey_dark_primary_default = 0x7f060635;
    public static final int miuix_color_grey_dark_primary_disable = 0x7f060636;
    public static final int miuix_color_grey_dark_primary_hover = 0x7f060637;
    public static final int miuix_color_grey_dark_primary_pressed = 0x7f060638;
    public static final int miuix_color_grey_dark_secondary_default = 0x7f060639;
    public static final int miuix_color_grey_dark_secondary_disable = 0x7f06063a;
    public static final int miuix_color_grey_dark_secondary_hover = 0x7f06063b;
    public static final int miuix_color_grey_dark_secondary_pressed = 0x7f06063c;
    public static final int miuix_color_grey_light_primary_default = 0x7f06063d;
    public static final int miuix_color_grey_light_primary_disable = 0x7f06063e;
    public static final int miuix_color_grey_light_primary_hover = 0x7f06063f;
    public static final int miuix_color_grey_light_primary_pressed = 0x7f060640;
    public static final int miuix_color_grey_light_secondary_default = 0x7f060641;
    public static final int miuix_color_grey_light_secondary_disable = 0x7f060642;
    public static final int miuix_color_grey_light_secondary_hover = 0x7f060643;
    public static final int miuix_color_grey_light_secondary_pressed = 0x7f060644;
    /**
     * The light masks take 0x645 and 0x646 between grey and orange, shifting every later hue by
     * two.
     */
    public static final int miuix_color_light_hovered_mask = 0x7f060645;
    public static final int miuix_color_light_pressed_mask = 0x7f060646;
    /**
     * orange's base is 0x647. For example, orange_light_primary_default is base plus 8, which is
     * 0x64f.
     */
    public static final int miuix_color_orange_dark_primary_default = 0x7f060647;
    public static final int miuix_color_orange_dark_primary_disable = 0x7f060648;
    public static final int miuix_color_orange_dark_primary_hover = 0x7f060649;
    public static final int miuix_color_orange_dark_primary_pressed = 0x7f06064a;
    public static final int miuix_color_orange_dark_secondary_default = 0x7f06064b;
    public static final int miuix_color_orange_dark_secondary_disable = 0x7f06064c;
    public static final int miuix_color_orange_dark_secondary_hover = 0x7f06064d;
    public static final int miuix_color_orange_dark_secondary_pressed = 0x7f06064e;
    public static final int miuix_color_orange_light_primary_default = 0x7f06064f;
    public static final int miuix_color_orange_light_primary_disable = 0x7f060650;
    public static final int miuix_color_orange_light_primary_hover = 0x7f060651;
    public static final int miuix_color_orange_light_primary_pressed = 0x7f060652;
    public static final int miuix_color_orange_light_secondary_default = 0x7f060653;
    public static final int miuix_color_orange_light_secondary_disable = 0x7f060654;
    public static final int miuix_color_orange_light_secondary_hover = 0x7f060655;
    public static final int miuix_color_orange_light_secondary_pressed = 0x7f060656;
    /**
     * purple's base is 0x657, sixteen above orange's.
     */
    public static final int miuix_color_purple_dark_primary_default = 0x7f060657;
    public static final int miuix_color_purple_dark_primary_disable = 0x7f060658;
    public static final int miuix_color_purple_dark_primary_hover = 0x7f060659;
    public static final int miuix_color_purple_dark_primary_pressed = 0x7f06065a;
    public static final int miuix_color_purple_dark_secondary_default = 0x7f06065b;
    public static final int miuix_color_purple_dark_secondary_disable = 0x7f06065c;
    public static final int miuix_color_purple_dark_secondary_hover = 0x7f06065d;
    public static final int miuix_color_purple_dark_secondary_pressed = 0x7f06065e;
    public static final int miuix_color_purple_light_primary_default = 0x7f06065f;
    public static final int miuix_color_purple_light_primary_disable = 0x7f060660;
    public static final int miuix_color_purple_light_primary_hover = 0x7f060661;
    public static final int miuix_color_purple_light_primary_pressed = 0x7f060662;
    public static final int miuix_color_purple_light_secondary_default = 0x7f060663;
    public static final int miuix_color_purple_light_secondary_disable = 0x7f060664;
    public static final int miuix_color_purple_light_secondary_hover = 0x7f060665;
    public static final int miuix_color_purple_light_secondary_pressed = 0x7f060666;
    /**
     * red's base is 0x667 (2131101287). For example, red_light_secondary_hover is 0x667 plus 8
     * plus 4 plus 2, which is 0x675.
     */
    public static final int miuix_color_red_dark_primary_default = 0x7f060667;
    public static final int miuix_color_red_dark_primary_disable = 0x7f060668;
    public static final int miuix_color_red_dark_primary_hover = 0x7f060669;
    public static final int miuix_color_red_dark_primary_pressed = 0x7f06066a;
    public static final int miuix_color_red_dark_secondary_default = 0x7f06066b;
    public static final int miuix_color_red_dark_secondary_disable = 0x7f06066c;
    public static final int miuix_color_red_dark_secondary_hover = 0x7f06066d;
    public static final int miuix_color_red_dark_secondary_pressed = 0x7f06066e;
    public static final int miuix_color_red_light_primary_default = 0x7f06066f;
    public static final int miuix_color_red_light_primary_disable = 0x7f060670;
    public static final int miuix_color_red_light_primary_hover = 0x7f060671;
    public static final int miuix_color_red_light_primary_pressed = 0x7f060672;
    public static final int miuix_color_red_light_secondary_default = 0x7f060673;
    public static final int miuix_color_red_light_secondary_disable = 0x7f060674;
    public static final int miuix_color_red_light_secondary_hover = 0x7f060675;
    public static final int miuix_color_red_light_secondary_pressed = 0x7f060676;
    /**
     * The four white names sit between red and yellow, at 0x677 to 0x67a. Each _no_alpha variant
     * directly follows its stem.
     */
    public static final int miuix_color_white_40 = 0x7f060677;
    public static final int miuix_color_white_40_no_alpha = 0x7f060678;
    public static final int miuix_color_white_50 = 0x7f060679;
    public static final int miuix_color_white_50_no_alpha = 0x7f06067a;
    /**
     * yellow's base is 0x67b (2131101307). For example, yellow_light_secondary_pressed is base
     * plus 15, which is 0x68a.
     */
    public static final int miuix_color_yellow_dark_primary_default = 0x7f06067b;
    public static final int miuix_color_yellow_dark_primary_disable = 0x7f06067c;
    public static final int miuix_color_yellow_dark_primary_hover = 0x7f06067d;
    public static final int miuix_color_yellow_dark_primary_pressed = 0x7f06067e;
    public static final int miuix_color_yellow_dark_secondary_default = 0x7f06067f;
    public static final int miuix_color_yellow_dark_secondary_disable = 0x7f060680;
    public static final int miuix_color_yellow_dark_secondary_hover = 0x7f060681;
    public static final int miuix_color_yellow_dark_secondary_pressed = 0x7f060682;
    public static final int miuix_color_yellow_light_primary_default = 0x7f060683;
    public static final int miuix_color_yellow_light_primary_disable = 0x7f060684;
    public static final int miuix_color_yellow_light_primary_hover = 0x7f060685;
    public static final int miuix_color_yellow_light_primary_pressed = 0x7f060686;
    public static final int miuix_color_yellow_light_secondary_default = 0x7f060687;
    public static final int miuix_color_yellow_light_secondary_disable = 0x7f060688;
    public static final int miuix_color_yellow_light_secondary_hover = 0x7f060689;
    public static final int miuix_color_yellow_light_secondary_pressed = 0x7f06068a;
    /**
     * 0x68b is 2131101323. blink sorts before hover and touch, and each bare tint stem precedes
     * its _dark and _light forms.
     */
    public static final int miuix_folme_color_blink_tint = 0x7f06068b;
    public static final int miuix_folme_color_hover_tint = 0x7f06068c;
    public static final int miuix_folme_color_hover_tint_dark = 0x7f06068d;
    public static final int miuix_folme_color_hover_tint_light = 0x7f06068e;
    public static final int miuix_folme_color_touch_tint = 0x7f06068f;
    public static final int miuix_folme_color_touch_tint_dark = 0x7f060690;
    /**
     * The p1 to p3 variants follow their stem in digit order. touch_tint_dark_p1 to _p3 are 0x691
     * to 0x693, and touch_tint_light takes 0x694 only after them.
     */
    public static final int miuix_folme_color_touch_tint_dark_p1 = 0x7f060691;
    public static final int miuix_folme_color_touch_tint_dark_p2 = 0x7f060692;
    public static final int miuix_folme_color_touch_tint_dark_p3 = 0x7f060693;
    public static final int miuix_folme_color_touch_tint_light = 0x7f060694;
    public static final int miuix_folme_color_touch_tint_light_p1 = 0x7f060695;
    public static final int miuix_folme_color_touch_tint_light_p2 = 0x7f060696;
    public static final int miuix_folme_color_touch_tint_light_p3 = 0x7f060697;
    /**
     * 0x698 is 1688 above the base, or 2131101336.
     */
    public static final int miuix_picker_datetime_text_color = 0x7f060698;
    public static final int miuix_picker_view_color = 0x7f060699;
    /**
     * After the common arrow_right_ stem the next characters decide the order: disable (0x69a),
     * normal, pressed, and then stroke_color at 0x69d because s is above p.
     */
    public static final int miuix_preference_arrow_right_disable_stroke_color = 0x7f06069a;
    public static final int miuix_preference_arrow_right_normal_stroke_color = 0x7f06069b;
    public static final int miuix_preference_arrow_right_pressed_stroke_color = 0x7f06069c;
    public static final int miuix_preference_arrow_right_stroke_color = 0x7f06069d;
    public static final int miuix_preference_btn_radio_arrow_color = 0x7f06069e;
    public static final int miuix_preference_category_text_color_dark = 0x7f06069f;
    public static final int miuix_preference_category_text_color_light = 0x7f0606a0;
    /**
     * The fill_color names (0x6a1 to 0x6a4) precede the two_state names (0x6a5 to 0x6a8) because f
     * is below t, with checked before normal and dark before light inside each.
     */
    public static final int miuix_preference_checkable_item_fill_color_checked_dark = 0x7f0606a1;
    public static final int miuix_preference_checkable_item_fill_color_checked_light = 0x7f0606a2;
    public static final int miuix_preference_checkable_item_fill_color_normal_dark = 0x7f0606a3;
    public static final int miuix_preference_checkable_item_fill_color_normal_light = 0x7f0606a4;
    public static final int miuix_preference_checkable_item_two_state_color_pressed_checked_dark = 0x7f0606a5;
    public static final int miuix_preference_checkable_item_two_state_color_pressed_checked_light = 0x7f0606a6;
    public static final int miuix_preference_checkable_item_two_state_color_pressed_dark = 0x7f0606a7;
    public static final int miuix_preference_checkable_item_two_state_color_pressed_light = 0x7f0606a8;
    /**
     * bg_connected names (0x6a9 to 0x6ab) precede bg_disconnected because c is below d. Later,
     * icon_color (0x6af) precedes icon_connected_color because l is below n in col versus con.
     */
    public static final int miuix_preference_connect_bg_connected_color = 0x7f0606a9;
    public static final int miuix_preference_connect_bg_connected_color_dark = 0x7f0606aa;
    public static final int miuix_preference_connect_bg_connected_color_light = 0x7f0606ab;
    public static final int miuix_preference_connect_bg_disconnected_color = 0x7f0606ac;
    public static final int miuix_preference_connect_bg_disconnected_color_dark = 0x7f0606ad;
    public static final int miuix_preference_connect_bg_disconnected_color_light = 0x7f0606ae;
    public static final int miuix_preference_connect_icon_color = 0x7f0606af;
    public static final int miuix_preference_connect_icon_connected_color = 0x7f0606b0;
    public static final int miuix_preference_connect_icon_disconnected_color = 0x7f0606b1;
    public static final int miuix_preference_connect_icon_disconnected_color_dark = 0x7f0606b2;
    public static final int miuix_preference_connect_icon_disconnected_color_light = 0x7f0606b3;
    public static final int miuix_preference_connect_summary_color = 0x7f0606b4;
    public static final int miuix_preference_connect_summary_connected_color = 0x7f0606b5;
    public static final int miuix_preference_connect_summary_disconnected_color = 0x7f0606b6;
    public static final int miuix_preference_connect_summary_disconnected_color_dark = 0x7f0606b7;
    public static final int miuix_preference_connect_summary_disconnected_color_light = 0x7f0606b8;
    public static final int miuix_preference_connect_title_color = 0x7f0606b9;
    public static final int miuix_preference_connect_title_connected_color = 0x7f0606ba;
    public static final int miuix_preference_connect_title_disconnected_color = 0x7f0606bb;
    public static final int miuix_preference_connect_title_disconnected_color_dark = 0x7f0606bc;
    public static final int miuix_preference_connect_title_disconnected_color_light = 0x7f0606bd;
    public static final int miuix_preference_first_last_divider_line_dark = 0x7f0606be;
    /**
     * 0x6bf is 2131101375 in decimal.
     */
    public static final int miuix_preference_first_last_divider_line_light = 0x7f0606bf;

    /**
     * The lower half continues at 0x802 (2131101698), not at 0x6c0. Offsets counted from entries
     * above this point do not carry past it.
     */
    public static final int screen_pinning_request_window_bg = 0x7f060802;
    public static final int screenrecord_icon_color = 0x7f060803;
    public static final int screenrecord_status_color = 0x7f060804;
    /**
     * sec_flares_ names (0x805 to 0x807) precede secondary_ (0x808) because the underscore is
     * below o at the fourth character.
     */
    public static final int sec_flares_bg_cam = 0x7f060805;
    public static final int sec_flares_bg_loc = 0x7f060806;
    public static final int sec_flares_bg_mic = 0x7f060807;
    public static final int secondary_text_default_material_dark = 0x7f060808;
    public static final int secondary_text_default_material_light = 0x7f060809;
    public static final int secondary_text_disabled_material_dark = 0x7f06080a;
    public static final int secondary_text_disabled_material_light = 0x7f06080b;
    public static final int secure_keyguard_bouncer_message_content_text_color = 0x7f06080c;
    public static final int secure_keyguard_bouncer_message_title_text_color = 0x7f06080d;
    public static final int segmented_button_text_selector = 0x7f06080e;
    public static final int settings_bar_view_1_color = 0x7f06080f;
    public static final int settings_bar_view_2_color = 0x7f060810;
    public static final int settings_bar_view_3_color = 0x7f060811;
    public static final int settings_bar_view_4_color = 0x7f060812;
    /**
     * The settingslib_ run begins at 0x813, which is 2131101715.
     */
    public static final int settingslib_accent_device_default_dark = 0x7f060813;
    public static final int settingslib_accent_device_default_light = 0x7f060814;
    public static final int settingslib_accent_primary_device_default = 0x7f060815;
    public static final int settingslib_accent_primary_variant = 0x7f060816;
    public static final int settingslib_accent_secondary_device_default = 0x7f060817;
    public static final int settingslib_background_device_default_dark = 0x7f060818;
    public static final int settingslib_background_device_default_light = 0x7f060819;
    public static final int settingslib_btn_colored_background_material = 0x7f06081a;
    public static final int settingslib_btn_colored_text_material = 0x7f06081b;
    public static final int settingslib_button_ripple = 0x7f06081c;
    /**
     * settingslib_colorAccentPrimary (0x81d) and the other camelCase color names sort ahead of
     * settingslib_color_blue100 (0x822) because uppercase A and S are below the underscore.
     */
    public static final int settingslib_colorAccentPrimary = 0x7f06081d;
    public static final int settingslib_colorAccentSecondary = 0x7f06081e;
    public static final int settingslib_colorSurface = 0x7f06081f;
    public static final int settingslib_colorSurfaceHeader = 0x7f060820;
    public static final int settingslib_colorSurfaceVariant = 0x7f060821;
    /**
     * The shade numbers are compared as strings, so 50 (0x825) lands after 400 (0x824) and before
     * 600 (0x826).
     */
    public static final int settingslib_color_blue100 = 0x7f060822;
    public static final int settingslib_color_blue300 = 0x7f060823;
    public static final int settingslib_color_blue400 = 0x7f060824;
    public static final int settingslib_color_blue50 = 0x7f060825;
    public static final int settingslib_color_blue600 = 0x7f060826;
    public static final int settingslib_color_cyan100 = 0x7f060827;
    public static final int settingslib_color_cyan300 = 0x7f060828;
    public static final int settingslib_color_cyan400 = 0x7f060829;
    public static final int settingslib_color_cyan600 = 0x7f06082a;
    public static final int settingslib_color_green100 = 0x7f06082b;
    public static final int settingslib_color_green400 = 0x7f06082c;
    public static final int settingslib_color_green50 = 0x7f06082d;
    public static final int settingslib_color_green600 = 0x7f06082e;
    /**
     * The grey shades follow the same string order: 100 to 400 at 0x82f to 0x832, then 50 at 0x833
     * and 500 at 0x834.
     */
    public static final int settingslib_color_grey100 = 0x7f06082f;
    public static final int settingslib_color_grey200 = 0x7f060830;
    public static final int settingslib_color_grey300 = 0x7f060831;
    public static final int settingslib_color_grey400 = 0x7f060832;
    public static final int settingslib_color_grey50 = 0x7f060833;
    public static final int settingslib_color_grey500 = 0x7f060834;
    public static final int settingslib_color_grey600 = 0x7f060835;
    public static final int settingslib_color_grey700 = 0x7f060836;
    public static final int settingslib_color_grey800 = 0x7f060837;
    public static final int settingslib_color_grey900 = 0x7f060838;
    public static final int settingslib_color_orange100 = 0x7f060839;
    public static final int settingslib_color_orange300 = 0x7f06083a;
    public static final int settingslib_color_orange400 = 0x7f06083b;
    public static final int settingslib_color_orange600 = 0x7f06083c;
    public static final int settingslib_color_pink100 = 0x7f06083d;
    public static final int settingslib_color_pink300 = 0x7f06083e;
    public static final int settingslib_color_pink400 = 0x7f06083f;
    public static final int settingslib_color_pink600 = 0x7f060840;
    public static final int settingslib_color_purple100 = 0x7f060841;
    public static final int settingslib_color_purple300 = 0x7f060842;
    public static final int settingslib_color_purple400 = 0x7f060843;
    public static final int settingslib_color_purple600 = 0x7f060844;
    public static final int settingslib_color_red100 = 0x7f060845;
    public static final int settingslib_color_red400 = 0x7f060846;
    public static final int settingslib_color_red50 = 0x7f060847;
    public static final int settingslib_color_red600 = 0x7f060848;
    public static final int settingslib_color_yellow100 = 0x7f060849;
    public static final int settingslib_color_yellow400 = 0x7f06084a;
    public static final int settingslib_color_yellow50 = 0x7f06084b;
    public static final int settingslib_color_yellow600 = 0x7f06084c;
    public static final int settingslib_dialog_accent = 0x7f06084d;
    public static final int settingslib_dialog_background = 0x7f06084e;
    public static final int settingslib_dialog_colorError = 0x7f06084f;
    public static final int settingslib_main_switch_text_color = 0x7f060850;
    public static final int settingslib_material_grey_900 = 0x7f060851;
    public static final int settingslib_primary_dark_device_default_settings = 0x7f060852;
    public static final int settingslib_primary_device_default_settings_light = 0x7f060853;
    public static final int settingslib_protection_color = 0x7f060854;
    public static final int settingslib_ripple_color = 0x7f060855;
    public static final int settingslib_ripple_material_dark = 0x7f060856;
    public static final int settingslib_ripple_material_light = 0x7f060857;
    public static final int settingslib_spinner_dropdown_color = 0x7f060858;
    public static final int settingslib_spinner_title_color = 0x7f060859;
    /**
     * A prefix sorts first, so state_off_color is 0x85a, the bare state_on is 0x85b and
     * state_on_color is 0x85c.
     */
    public static final int settingslib_state_off_color = 0x7f06085a;
    public static final int settingslib_state_on = 0x7f06085b;
    public static final int settingslib_state_on_color = 0x7f06085c;
    public static final int settingslib_surface_dark = 0x7f06085d;
    public static final int settingslib_surface_light = 0x7f06085e;
    public static final int settingslib_switch_thumb_color = 0x7f06085f;
    public static final int settingslib_switch_track_color = 0x7f060860;
    public static final int settingslib_switch_track_off = 0x7f060861;
    public static final int settingslib_switch_track_on = 0x7f060862;
    public static final int settingslib_switch_track_outline_color = 0x7f060863;
    public static final int settingslib_switchbar_switch_thumb_tint = 0x7f060864;
    public static final int settingslib_switchbar_switch_track_tint = 0x7f060865;
    public static final int settingslib_tabs_indicator_color = 0x7f060866;
    public static final int settingslib_tabs_text_color = 0x7f060867;
    public static final int settingslib_text_color_preference_category_title = 0x7f060868;
    public static final int settingslib_text_color_primary = 0x7f060869;
    public static final int settingslib_text_color_primary_device_default = 0x7f06086a;
    public static final int settingslib_text_color_secondary = 0x7f06086b;
    public static final int settingslib_text_color_secondary_device_default = 0x7f06086c;
    public static final int settingslib_thumb_disabled_color = 0x7f06086d;
    public static final int settingslib_thumb_off_color = 0x7f06086e;
    public static final int settingslib_thumb_on_color = 0x7f06086f;
    public static final int settingslib_track_off = 0x7f060870;
    public static final int settingslib_track_off_color = 0x7f060871;
    public static final int settingslib_track_on = 0x7f060872;
    public static final int settingslib_track_on_color = 0x7f060873;
    public static final int settingslib_track_online_color = 0x7f060874;
    /**
     * 0x875 is 2165 above the base, or 2131101813. sfps follows settingslib because f is above e.
     */
    public static final int sfps_chevron_fill = 0x7f060875;
    public static final int smart_cover_battery_low_text_color = 0x7f060876;
    public static final int smart_cover_battery_text_color = 0x7f060877;
    public static final int smart_cover_num_color = 0x7f060878;
    public static final int smart_cover_time_color = 0x7f060879;
    public static final int smart_reply_button_background = 0x7f06087a;
    public static final int smart_reply_button_stroke = 0x7f06087b;
    public static final int smart_reply_button_text = 0x7f06087c;
    public static final int smart_reply_button_text_dark_bg = 0x7f06087d;
    public static final int snapshot_fill_color = 0x7f06087e;
    public static final int splash_screen_bg_dark = 0x7f06087f;
    public static final int splash_screen_bg_light = 0x7f060880;
    public static final int splash_window_background_default = 0x7f060881;
    public static final int split_cover_handle = 0x7f060882;
    public static final int split_divider_background = 0x7f060883;
    /**
     * status_bar_ entries run from 0x884 to 0x896. The battery_normal names are ordered dark
     * (0x889), digit_dark, digit_light and light (0x88c), because a sorts below i in dark versus
     * digit.
     */
    public static final int status_bar_background_semi_transparent = 0x7f060884;
    public static final int status_bar_battery_charging = 0x7f060885;
    public static final int status_bar_battery_digit_textColor = 0x7f060886;
    public static final int status_bar_battery_digit_textColor_darkmode = 0x7f060887;
    public static final int status_bar_battery_low = 0x7f060888;
    public static final int status_bar_battery_normal_dark = 0x7f060889;
    public static final int status_bar_battery_normal_digit_dark = 0x7f06088a;
    public static final int status_bar_battery_normal_digit_light = 0x7f06088b;
    public static final int status_bar_battery_normal_light = 0x7f06088c;
    public static final int status_bar_battery_performance = 0x7f06088d;
    public static final int status_bar_battery_power_save = 0x7f06088e;
    public static final int status_bar_battery_power_save_digit_textColor = 0x7f06088f;
    public static final int status_bar_battery_power_save_digit_textColor_darkmode = 0x7f060890;
    /**
     * carrierColor sorts after battery_ because c follows b; the C itself does not change the
     * order against the other names here.
     */
    public static final int status_bar_carrierColor = 0x7f060891;
    public static final int status_bar_clock_color = 0x7f060892;
    public static final int status_bar_expanded_weather = 0x7f060893;
    public static final int status_bar_icon_text_color_dark_mode_cts = 0x7f060894;
    public static final int status_bar_textColor = 0x7f060895;
    public static final int status_bar_textColor_darkmode = 0x7f060896;
    /**
     * suc_ (0x897) precedes success_ (0x899), which precedes sud_ (0x89b). The underscore sorts
     * below c, and c sorts below d.
     */
    public static final int suc_customization_button_highlight_default = 0x7f060897;
    public static final int suc_customization_button_highlight_ripple = 0x7f060898;
    public static final int success_color_device_default_dark = 0x7f060899;
    public static final int success_color_device_default_light = 0x7f06089a;
    /**
     * The sud_ run begins at 0x89b, which is 2131101851, and runs to 0x909.
     */
    public static final int sud_autofilled_highlight_bg_color = 0x7f06089b;
    public static final int sud_color_accent_dark = 0x7f06089c;
    public static final int sud_color_accent_glif_dark = 0x7f06089d;
    public static final int sud_color_accent_glif_light = 0x7f06089e;
    public static final int sud_color_accent_glif_v3_dark = 0x7f06089f;
    public static final int sud_color_accent_glif_v3_light = 0x7f0608a0;
    public static final int sud_color_accent_light = 0x7f0608a1;
    public static final int sud_color_background_dark = 0x7f0608a2;
    public static final int sud_color_background_light = 0x7f0608a3;
    public static final int sud_color_error_text_dark = 0x7f0608a4;
    public static final int sud_color_error_text_light = 0x7f0608a5;
    /**
     * The bare sud_dynamic_color_accent_glif_v3 at 0x8a6 precedes its _dark and _light forms. The
     * dynamic_switch_ names follow at 0x8a9.
     */
    public static final int sud_dynamic_color_accent_glif_v3 = 0x7f0608a6;
    public static final int sud_dynamic_color_accent_glif_v3_dark = 0x7f0608a7;
    public static final int sud_dynamic_color_accent_glif_v3_light = 0x7f0608a8;
    public static final int sud_dynamic_switch_thumb_off_dark = 0x7f0608a9;
    public static final int sud_dynamic_switch_thumb_off_light = 0x7f0608aa;
    public static final int sud_dynamic_switch_thumb_on_dark = 0x7f0608ab;
    public static final int sud_dynamic_switch_thumb_on_light = 0x7f0608ac;
    public static final int sud_dynamic_switch_track_off_dark = 0x7f0608ad;
    public static final int sud_dynamic_switch_track_off_light = 0x7f0608ae;
    public static final int sud_dynamic_switch_track_on_dark = 0x7f0608af;
    public static final int sud_dynamic_switch_track_on_light = 0x7f0608b0;
    public static final int sud_error_warning_default_dark = 0x7f0608b1;
    public static final int sud_error_warning_default_light = 0x7f0608b2;
    public static final int sud_flat_button_highlight = 0x7f0608b3;
    public static final int sud_glif_background_color_dark = 0x7f0608b4;
    public static final int sud_glif_background_color_light = 0x7f0608b5;
    public static final int sud_glif_edit_text_bg_dark_color = 0x7f0608b6;
    public static final int sud_glif_edit_text_bg_light_color = 0x7f0608b7;
    public static final int sud_glif_v3_dialog_background_color_dark = 0x7f0608b8;
    public static final int sud_glif_v3_dialog_background_color_light = 0x7f0608b9;
    public static final int sud_glif_v3_nav_bar_color_dark = 0x7f0608ba;
    public static final int sud_glif_v3_nav_bar_color_light = 0x7f0608bb;
    public static final int sud_glif_v3_nav_bar_divider_color_dark = 0x7f0608bc;
    public static final int sud_glif_v3_nav_bar_divider_color_light = 0x7f0608bd;
    public static final int sud_glif_v3_text_color_dark = 0x7f0608be;
    public static final int sud_glif_v3_text_color_light = 0x7f0608bf;
    public static final int sud_glif_window_bg_dark_color = 0x7f0608c0;
    public static final int sud_glif_window_bg_light_color = 0x7f0608c1;
    public static final int sud_inactive_default_dark = 0x7f0608c2;
    public static final int sud_inactive_default_light = 0x7f0608c3;
    public static final int sud_link_color_dark = 0x7f0608c4;
    public static final int sud_link_color_light = 0x7f0608c5;
    public static final int sud_list_item_icon_color_dark = 0x7f0608c6;
    public static final int sud_list_item_icon_color_light = 0x7f0608c7;
    public static final int sud_navbar_bg_dark = 0x7f0608c8;
    public static final int sud_navbar_bg_light = 0x7f0608c9;
    public static final int sud_portal_pending_progress = 0x7f0608ca;
    public static final int sud_portal_pending_progress_dark = 0x7f0608cb;
    public static final int sud_portal_pending_progress_light = 0x7f0608cc;
    public static final int sud_primary_default_text_dark = 0x7f0608cd;
    public static final int sud_primary_default_text_light = 0x7f0608ce;
    public static final int sud_progress_bar_color_dark = 0x7f0608cf;
    public static final int sud_progress_bar_color_light = 0x7f0608d0;
    public static final int sud_secondary_default_text_dark = 0x7f0608d1;
    public static final int sud_secondary_default_text_light = 0x7f0608d2;
    /**
     * Each switch part appears as a bare stem and then _dark and _light. For example, thumb_off is
     * 0x8d3, thumb_off_dark 0x8d4 and thumb_off_light 0x8d5.
     */
    public static final int sud_switch_thumb_off = 0x7f0608d3;
    public static final int sud_switch_thumb_off_dark = 0x7f0608d4;
    public static final int sud_switch_thumb_off_light = 0x7f0608d5;
    public static final int sud_switch_thumb_on = 0x7f0608d6;
    public static final int sud_switch_thumb_on_dark = 0x7f0608d7;
    public static final int sud_switch_thumb_on_light = 0x7f0608d8;
    public static final int sud_switch_track_off = 0x7f0608d9;
    public static final int sud_switch_track_off_dark = 0x7f0608da;
    public static final int sud_switch_track_off_light = 0x7f0608db;
    public static final int sud_switch_track_on = 0x7f0608dc;
    public static final int sud_switch_track_on_dark = 0x7f0608dd;
    public static final int sud_switch_track_on_light = 0x7f0608de;
    /**
     * 0x8df is 2131101919. accent1, accent2 and accent3 carry different shade sets (four, three
     * and three), so no fixed stride links them.
     */
    public static final int sud_system_accent1_100 = 0x7f0608df;
    public static final int sud_system_accent1_200 = 0x7f0608e0;
    public static final int sud_system_accent1_300 = 0x7f0608e1;
    public static final int sud_system_accent1_600 = 0x7f0608e2;
    public static final int sud_system_accent2_100 = 0x7f0608e3;
    public static final int sud_system_accent2_200 = 0x7f0608e4;
    public static final int sud_system_accent2_600 = 0x7f0608e5;
    public static final int sud_system_accent3_100 = 0x7f0608e6;
    public static final int sud_system_accent3_200 = 0x7f0608e7;
    public static final int sud_system_accent3_600 = 0x7f0608e8;
    public static final int sud_system_accent_icon_text_button = 0x7f0608e9;
    public static final int sud_system_background_surface = 0x7f0608ea;
    public static final int sud_system_button_surface = 0x7f0608eb;
    public static final int sud_system_button_text = 0x7f0608ec;
    public static final int sud_system_dividing_line = 0x7f0608ed;
    public static final int sud_system_error_warning = 0x7f0608ee;
    public static final int sud_system_fallback_accent = 0x7f0608ef;
    public static final int sud_system_hyperlink_text = 0x7f0608f0;
    /**
     * The shades are strings: 0 (0x8f1), 10, 1000 and 200 come before 50 (0x8f7), which sits
     * between 400 and 500. neutral1_1000 is 0x8f3, while neutral1_900 is the highest at 0x8fc.
     */
    public static final int sud_system_neutral1_0 = 0x7f0608f1;
    public static final int sud_system_neutral1_10 = 0x7f0608f2;
    public static final int sud_system_neutral1_1000 = 0x7f0608f3;
    public static final int sud_system_neutral1_200 = 0x7f0608f4;
    public static final int sud_system_neutral1_300 = 0x7f0608f5;
    public static final int sud_system_neutral1_400 = 0x7f0608f6;
    public static final int sud_system_neutral1_50 = 0x7f0608f7;
    public static final int sud_system_neutral1_500 = 0x7f0608f8;
    public static final int sud_system_neutral1_600 = 0x7f0608f9;
    public static final int sud_system_neutral1_700 = 0x7f0608fa;
    public static final int sud_system_neutral1_800 = 0x7f0608fb;
    public static final int sud_system_neutral1_900 = 0x7f0608fc;
    /**
     * neutral2 has only seven shades, 100 to 400, then 50, 500 and 700, at 0x8fd to 0x903. So
     * neutral1 and neutral2 do not line up by offset.
     */
    public static final int sud_system_neutral2_100 = 0x7f0608fd;
    public static final int sud_system_neutral2_200 = 0x7f0608fe;
    public static final int sud_system_neutral2_300 = 0x7f0608ff;
    public static final int sud_system_neutral2_400 = 0x7f060900;
    public static final int sud_system_neutral2_50 = 0x7f060901;
    public static final int sud_system_neutral2_500 = 0x7f060902;
    public static final int sud_system_neutral2_700 = 0x7f060903;
    public static final int sud_system_primary_text = 0x7f060904;
    public static final int sud_system_secondary_text = 0x7f060905;
    public static final int sud_system_success_done = 0x7f060906;
    public static final int sud_system_surface = 0x7f060907;
    public static final int sud_system_tertiary_text_inactive = 0x7f060908;
    public static final int sud_uniformity_backdrop_color = 0x7f060909;
    public static final int super_charge_max_power_hint = 0x7f06090a;
    public static final int super_charge_max_power_hint_close_double_charge = 0x7f06090b;
    /**
     * 0x90c is 2131101964. The disabled names sort before the plain and normal ones because d is
     * below m and n.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f06090c;
    public static final int switch_thumb_disabled_material_light = 0x7f06090d;
    public static final int switch_thumb_material_dark = 0x7f06090e;
    public static final int switch_thumb_material_light = 0x7f06090f;
    public static final int switch_thumb_normal_material_dark = 0x7f060910;
    public static final int switch_thumb_normal_material_light = 0x7f060911;
    public static final int system_bar_background_opaque = 0x7f060912;
    public static final int system_bar_background_transparent = 0x7f060913;
    public static final int taskbar_background_dark = 0x7f060914;
    public static final int themed_badge_icon_background_color = 0x7f060915;
    public static final int themed_badge_icon_color = 0x7f060916;
    public static final int themed_icon_background_color = 0x7f060917;
    public static final int themed_icon_color = 0x7f060918;
    public static final int thermo_cool_foreground = 0x7f060919;
    public static final int thermo_heat_foreground = 0x7f06091a;
    public static final int tint_color_selector = 0x7f06091b;
    public static final int toast_bg_color = 0x7f06091c;
    public static final int toast_bg_stroke_color = 0x7f06091d;
    public static final int tooltip_background_dark = 0x7f06091e;
    public static final int tooltip_background_light = 0x7f06091f;
    /**
     * 0x920 is 2336 above the base, or 2131101984.
     */
    public static final int transparent = 0x7f060920;
    /**
     * The tv_ run begins at 0x921 (2131101985). The bare tv_window_menu_icon at 0x936 precedes its
     * _bg, _disabled, _focused and _unfocused forms.
     */
    public static final int tv_audio_recording_indicator_icon_background = 0x7f060921;
    public static final int tv_audio_recording_indicator_stroke = 0x7f060922;
    public static final int tv_notification_blur_background_color = 0x7f060923;
    public static final int tv_notification_default_background_color = 0x7f060924;
    public static final int tv_notification_text_color = 0x7f060925;
    public static final int tv_pip_edu_text = 0x7f060926;
    public static final int tv_pip_edu_text_home_icon = 0x7f060927;
    public static final int tv_pip_menu_arrow_color = 0x7f060928;
    public static final int tv_pip_menu_background = 0x7f060929;
    public static final int tv_pip_menu_dim_layer = 0x7f06092a;
    public static final int tv_pip_menu_focus_border = 0x7f06092b;
    public static final int tv_volume_dialog_accent = 0x7f06092c;
    public static final int tv_volume_dialog_circle = 0x7f06092d;
    public static final int tv_volume_dialog_seek_bar_background = 0x7f06092e;
    public static final int tv_volume_dialog_seek_bar_fill = 0x7f06092f;
    public static final int tv_volume_dialog_seek_thumb_focus_ring = 0x7f060930;
    public static final int tv_volume_dialog_seek_thumb_shadow = 0x7f060931;
    public static final int tv_window_menu_close_icon = 0x7f060932;
    public static final int tv_window_menu_close_icon_bg = 0x7f060933;
    public static final int tv_window_menu_close_icon_bg_focused = 0x7f060934;
    public static final int tv_window_menu_close_icon_bg_unfocused = 0x7f060935;
    public static final int tv_window_menu_icon = 0x7f060936;
    public static final int tv_window_menu_icon_bg = 0x7f060937;
    public static final int tv_window_menu_icon_bg_focused = 0x7f060938;
    public static final int tv_window_menu_icon_bg_unfocused = 0x7f060939;
    public static final int tv_window_menu_icon_disabled = 0x7f06093a;
    public static final int tv_window_menu_icon_focused = 0x7f06093b;
    public static final int tv_window_menu_icon_unfocused = 0x7f06093c;
    /**
     * typeClockAccentColor (0x93d) follows every tv_ name because y is above v. Its uppercase
     * letters come after the decisive second character, so they do not affect the order.
     */
    public static final int typeClockAccentColor = 0x7f06093d;
    public static final int unfold_background = 0x7f06093e;
    /**
     * The unlock_screen_lockout_ names take 0x93f to 0x944. forget_pw_ precedes phone_locked
     * because f is below p.
     */
    public static final int unlock_screen_lockout_forget_pw_hint_container_bg = 0x7f06093f;
    public static final int unlock_screen_lockout_forget_pw_method = 0x7f060940;
    public static final int unlock_screen_lockout_forget_pw_suggesstion = 0x7f060941;
    public static final int unlock_screen_lockout_phone_locked = 0x7f060942;
    public static final int unlock_screen_lockout_phone_locked_forget_pw_content = 0x7f060943;
    public static final int unlock_screen_lockout_phone_locked_timeout = 0x7f060944;
    public static final int user_avatar_color_bg = 0x7f060945;
    public static final int user_switcher_fullscreen_bg = 0x7f060946;
    public static final int user_switcher_fullscreen_popup_item_tint = 0x7f060947;
    public static final int volume_dialog_background_color = 0x7f060948;
    public static final int volume_dialog_background_color_above_blur = 0x7f060949;
    /**
     * 0x94a is 2131101994. wallet sorts before wallpaper because e is below p after the shared
     * wall.
     */
    public static final int wallet_card_border = 0x7f06094a;
    public static final int wallpaper_des_more_text_color = 0x7f06094b;
    public static final int wallpaper_des_more_text_dark_color = 0x7f06094c;
    public static final int wallpaper_des_text_dark_color = 0x7f06094d;
    public static final int wallpaper_global_des_content_text_color = 0x7f06094e;
    public static final int wallpaper_global_des_from_text_color = 0x7f06094f;
    public static final int wallpaper_global_des_title_text_color = 0x7f060950;
    public static final int white_disabled = 0x7f060951;
    public static final int windowdecor_dotColor = 0x7f060952;
    public static final int word_photo_color = 0x7f060953;
    public static final int word_photo_color_dark = 0x7f060954;
    /**
     * This is the highest value in the table, 0x955, which is 2389 above the base, or 2131102037.
     */
    public static final int zen_introduction = 0x7f060955;
}
