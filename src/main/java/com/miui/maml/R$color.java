package com.miui.maml;

/**
 * Table of color resource IDs, one int per color entry, used as constants rather than
 * instantiated. The fields are static final ints set from constant expressions, so Java inlines
 * each value into every class that reads it at compile time. If these numbers change, every class
 * that read them must be recompiled, or it keeps using the old IDs. Each field is a key to pass to
 * a resource lookup such as Context.getColor. It is not a color itself, so painting with the raw
 * int as an ARGB value would show an unrelated color.
 */
public final class R$color {
    //colorResources
    public static final int GM2_blue_300 = 0x7f060000;
    /**
     * Indices rise by exactly one per field, in name order, with no gaps or repeats. Each ID
     * therefore names one color only. Adding or removing a color in the middle shifts the index of
     * every field after it. Any ID stored outside this build, such as one persisted or sent to
     * another process, then points at a different color, so look colors up through these fields
     * and never by a saved number.
     */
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
     * The order is a plain character-code sort, not case-insensitive. The uppercase "GM2_" names
     * (0x47 'G') all sort before the lowercase names, which is why this block starts only at index
     * 0x11.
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
    /**
     * "androidx_..." sorts after "advanced_..." and "accessibility_..." because the second letters
     * compare as 'n' > 'd' > 'c'. The sort does not group entries by library.
     */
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
    public static final int batterymeter_bolt_color = 0x7f06004c;
    public static final int batterymeter_plus_color = 0x7f06004d;
    public static final int batterymeter_saver_color = 0x7f06004e;
    public static final int biometric_dialog_accent = 0x7f06004f;
    public static final int biometric_dialog_error = 0x7f060050;
    public static final int biometric_dialog_gray = 0x7f060051;
    public static final int blur_background_mask = 0x7f060052;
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
     * Mixed-case names sort by character code too: 'H' (0x48) and 'M' (0x4d) are below '_' (0x5f).
     * So "bubbleHourHandColor" and "bubbleMinuteHandColor" come before every "bubble_" entry. A
     * new camelCase name can therefore land away from the similar snake_case names and still shift
     * all later indices.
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
    /**
     * "bubbles_" follows all "bubble_" names because '_' (0x5f) sorts below 's' (0x73). The plural
     * group starts at index 0x7e, right after bubble_message_title at 0x7d.
     */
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
     * The "cc_qs_" group sits between "cast_" and "choose_" purely by spelling, at indices 0x91
     * through 0x95. Names that look related elsewhere in this table are not contiguous in ID
     * space.
     */
    public static final int cc_qs_tile_icon_bg_color_active = 0x7f060091;
    public static final int cc_qs_tile_icon_bg_color_active_auto_brightness = 0x7f060092;
    public static final int cc_qs_tile_icon_bg_color_active_battery_related = 0x7f060093;
    public static final int cc_qs_tile_icon_color = 0x7f060094;
    public static final int cc_qs_tile_icon_color_off = 0x7f060095;
    public static final int choose_keyguard_time_text_color = 0x7f060096;
    /**
     * Number suffixes compare as text, not as numbers. "_20", "_30" and "_60" sort after the bare
     * name because a longer name with the same prefix comes later. A suffix such as "_100" would
     * sort before "_20" because '1' < '2'.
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
    public static final int control_center_detail_background_color = 0x7f0600a9;
    public static final int control_center_detail_button_background_color = 0x7f0600aa;
    /**
     * Variant suffixes follow the same sort. "_color" comes first, then "_color_n" and "_color_p"
     * at 0xab and 0xac. The n/s pairs further down are adjacent only because their names share
     * every earlier character.
     */
    public static final int control_center_detail_button_background_color_n = 0x7f0600ab;
    public static final int control_center_detail_button_background_color_p = 0x7f0600ac;
    public static final int control_center_detail_button_text_color = 0x7f0600ad;
    public static final int control_center_detail_empty_icon_color = 0x7f0600ae;
    public static final int control_center_detail_empty_text_color = 0x7f0600af;
    public static final int control_center_detail_item_divider_text_color = 0x7f0600b0;
    /**
     * "icon1_tint" sorts before "icon1_tint_color_n" because a prefix always comes before its
     * extensions. This gives the run 0xb1, 0xb2, 0xb3 and then "icon2_" from 0xb4. Renaming one of
     * these changes its position and every index below it.
     */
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
     * Indices keep counting past 0xff into 0x100 with no break. The entry index is 16 bits wide,
     * so this type can hold up to 65536 colors (0x0000 to 0xffff) before the type byte would have
     * to change.
     */
    public static final int design_fab_shadow_mid_color = 0x7f060100;
    public static final int design_fab_shadow_start_color = 0x7f060101;
    public static final int design_fab_stroke_end_inner_color = 0x7f060102;
    public static final int design_fab_stroke_end_outer_color = 0x7f060103;
    public static final int design_fab_stroke_top_inner_color = 0x7f060104;
    public static final int design_fab_stroke_top_outer_color = 0x7f060105;
    public static final int design_icon_tint = 0x7f060106;
    public static final int design_snackbar_background_color = 0x7f060107;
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
    public static final int fsgesture_back_bg_color = 0x7f060134;
    public static final int fsgesture_demo_intro_font_color = 0x7f060135;
    /**
     * "fsgesture_demo_intro_font_color" (0x135) comes before "fsgesture_demointro_font_color"
     * (0x136) because '_' (0x5f) sorts below 'i' (0x69). The two names differ by one character and
     * are separate entries with distinct IDs, so one cannot stand in for the other.
     */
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
    /**
     * Letter-and-underscore names like this sort by their raw characters, the same as any other
     * name. "gxzw_" falls between "global_" and "highlighted_" because 'x' follows 'l' and
     * precedes any 'h' word.
     */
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
    public static final int keyboard_key_cap_pressed_bg = 0x7f060158;
    public static final int keyboard_key_normal_bg_solid = 0x7f060159;
    public static final int keyboard_key_normal_bg_stroke = 0x7f06015a;
    public static final int keyboard_key_normal_pressed_bg_solid = 0x7f06015b;
    public static final int keyboard_key_special_bg_solid = 0x7f06015c;
    public static final int keyboard_key_special_bg_stroke = 0x7f06015d;
    /**
     * Last entry, index 0x15e = 350. Counting from 0x000 gives 351 colors in this table, one per
     * field. The next added name that sorts last would take 0x7f06015f, and any name sorting
     * earlier would push this field to that number instead.
     */
    public static final int keyboard_key_special_pressed_bg_solid = 0x7f06015e;
}
