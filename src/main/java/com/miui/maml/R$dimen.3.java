package com.miui.maml;

/**
 * Holds int resource IDs for dimension resources. Each field is only a lookup key for Resources
 * calls such as getDimension or getDimensionPixelSize; the measured value itself is not stored
 * here. Every ID shares the 0x7f07 upper half. The lower half rises by exactly one per field as
 * the names go in alphabetical order, from 0x0404 on the first field to 0x0547 on the last, so
 * 0x547 - 0x404 + 1 = 324 fields with no gaps. These are static final int constants, so Java
 * copies their values into any class compiled against them. A caller built against a different set
 * of IDs keeps its old numbers until it is rebuilt.
 */
public final class R$dimen {
    public static final int hint_move_distance = 0x7f070404;
    /**
     * Despite the _alpha suffix, this int is an ID, not an opacity. Used directly it reads as
     * 0x7f070405 = 2131166213, far outside both 0..1 and 0..255, so it must be resolved through
     * Resources first.
     */
    public static final int hint_pressed_alpha_material_dark = 0x7f070405;
    /**
     * Same rule as the dark variant above: resolve the ID through Resources before using it as an
     * opacity; the raw int is only a key.
     */
    public static final int hint_pressed_alpha_material_light = 0x7f070406;
    public static final int hint_text_size = 0x7f070407;
    public static final int home_demo_workspace_layout_padding_start = 0x7f070408;
    public static final int home_demo_workspace_layout_padding_top = 0x7f070409;
    public static final int home_demo_workspace_layout_row_padding_top = 0x7f07040a;
    public static final int home_demo_workspace_layout_seekbar_height = 0x7f07040b;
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
    public static final int horizontal_time_magin_top_in_small_window = 0x7f07041a;
    /**
     * The _z suffix names a depth or elevation resource, but this field is its ID. Passing it
     * straight to a Z or elevation setter would use a value in the billions rather than a few
     * pixels.
     */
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
    public static final int keyguard_bottom_button_guide_arrow_drawable_padding = 0x7f07043e;
    public static final int keyguard_bottom_button_tips_text_size = 0x7f07043f;
    public static final int keyguard_bottom_button_tips_text_size_low = 0x7f070440;
    public static final int keyguard_bottom_charging_info_height = 0x7f070441;
    /**
     * This is an ID for the starting alpha, not the alpha itself. Resolve it before handing it to
     * a view or animator, or the raw ID is used as the opacity.
     */
    public static final int keyguard_bottom_icon_init_alpha = 0x7f070442;
    public static final int keyguard_bottom_indication_text_margin_bottom = 0x7f070443;
    public static final int keyguard_bottom_indication_text_margin_bottom_low = 0x7f070444;
    public static final int keyguard_bottom_left_button_tips_margin_start = 0x7f070445;
    public static final int keyguard_bottom_left_button_tips_margin_start_low = 0x7f070446;
    public static final int keyguard_bottom_right_button_tips_margin_bottom_low = 0x7f070447;
    public static final int keyguard_bottom_right_button_tips_margin_end = 0x7f070448;
    public static final int keyguard_bottom_right_button_tips_margin_end_low = 0x7f070449;
    public static final int keyguard_carrier_text_margin = 0x7f07044a;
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
     * A scale factor stored as a dimension resource; this int is its key. Multiplying by the raw
     * ID instead of the resolved value would blow the line spacing up by roughly two billion
     * times.
     */
    public static final int keyguard_clock_line_spacing_scale = 0x7f070463;
    /**
     * The Burmese variant is a separate ID with its own resolved value. Choosing between this and
     * the plain scale happens at the caller; the two IDs differ only by one.
     */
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
    public static final int larger_predefined_icon = 0x7f0704c9;
    public static final int largest_predefined_icon = 0x7f0704ca;
    public static final int layout_margin_left_a = 0x7f0704cb;
    public static final int layout_padding_left_a_h = 0x7f0704cc;
    public static final int layout_padding_right_a = 0x7f0704cd;
    public static final int layout_padding_right_a_h = 0x7f0704ce;
    public static final int layout_padding_top_a = 0x7f0704cf;
    public static final int layout_padding_top_a_h = 0x7f0704d0;
    public static final int layout_padding_top_b = 0x7f0704d1;
    public static final int layout_padding_top_b_l18 = 0x7f0704d2;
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
    public static final int lb_browse_expanded_row_no_hovercard_bottom_padding = 0x7f0704e7;
    public static final int lb_browse_expanded_selected_row_top_padding = 0x7f0704e8;
    public static final int lb_browse_header_description_text_size = 0x7f0704e9;
    public static final int lb_browse_header_fading_length = 0x7f0704ea;
    public static final int lb_browse_header_height = 0x7f0704eb;
    public static final int lb_browse_header_padding_end = 0x7f0704ec;
    /**
     * The _duration suffix names a timing resource, but this is its ID. Read raw as milliseconds,
     * 0x7f0704ed = 2131166445 would mean an animation lasting weeks, so resolve it first.
     */
    public static final int lb_browse_header_select_duration = 0x7f0704ed;
    /**
     * Scale applied on header selection; resolve the ID before use as a multiplier, the raw int is
     * not a ratio.
     */
    public static final int lb_browse_header_select_scale = 0x7f0704ee;
    public static final int lb_browse_header_text_size = 0x7f0704ef;
    public static final int lb_browse_headers_vertical_spacing = 0x7f0704f0;
    public static final int lb_browse_headers_width = 0x7f0704f1;
    /**
     * Z depth for browse headers; the field is the resource key, and the depth comes only from the
     * resolved dimension.
     */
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
    public static final int lb_control_button_diameter = 0x7f070505;
    public static final int lb_control_button_height = 0x7f070506;
    public static final int lb_control_button_secondary_diameter = 0x7f070507;
    public static final int lb_control_button_secondary_height = 0x7f070508;
    public static final int lb_control_button_text_size = 0x7f070509;
    public static final int lb_control_icon_height = 0x7f07050a;
    public static final int lb_control_icon_width = 0x7f07050b;
    /**
     * Parallax movement amount; this is the ID of the distance, not the distance in pixels.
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
    /**
     * Duration for action selection; like the header select duration, the raw ID is not a time
     * value and must be resolved first.
     */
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
    /**
     * Z depth for the details overview; resolve through Resources, the raw ID is not an elevation.
     */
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
    public static final int lb_guidedactions_elevation = 0x7f07053c;
    public static final int lb_guidedactions_item_bottom_padding = 0x7f07053d;
    public static final int lb_guidedactions_item_checkmark_diameter = 0x7f07053e;
    public static final int lb_guidedactions_item_delimiter_padding = 0x7f07053f;
    public static final int lb_guidedactions_item_description_font_size = 0x7f070540;
    /**
     * The four guided-action alpha fields from here through the enabled chevron alpha are IDs of
     * opacity values. Each resolves independently, and adjacent IDs say nothing about how the
     * resolved alphas compare.
     */
    public static final int lb_guidedactions_item_disabled_chevron_alpha = 0x7f070541;
    public static final int lb_guidedactions_item_disabled_description_text_alpha = 0x7f070542;
    public static final int lb_guidedactions_item_disabled_text_alpha = 0x7f070543;
    /**
     * Enabled counterpart of the disabled chevron alpha above. Pairing the two correctly depends
     * on the field names, since their IDs are not next to each other and carry no enabled or
     * disabled meaning.
     */
    public static final int lb_guidedactions_item_enabled_chevron_alpha = 0x7f070544;
    public static final int lb_guidedactions_item_end_padding = 0x7f070545;
    public static final int lb_guidedactions_item_icon_height = 0x7f070546;
    public static final int lb_guidedactions_item_icon_width = 0x7f070547;
}
