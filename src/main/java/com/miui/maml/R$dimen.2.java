package com.miui.maml;

/**
 * Each field is an Android resource ID for a dimension, used as a key in calls such as
 * Resources.getDimensionPixelSize to read the size for the current configuration. The int is not
 * itself a size in pixels or dp. Because every field is static final and set to a literal, Java
 * inlines the number at each use site. A changed value therefore reaches only the classes that are
 * recompiled against this file; others keep the old number.
 */
public final class R$dimen {
    /**
     * Resource IDs pack package, type and entry as 0xPPTTEEEE. For example, 2131165526 is
     * 0x7F070156: package 0x7F, type 0x07, entry 0x156 (342). Every value in this class lies
     * between 0x7F070153 (2131165523) and 0x7F0702B3 (2131165875), so all of them share package
     * 0x7F and type 0x07. A number outside that prefix would name a resource of another type.
     */
    public static final int bubble_message_icon_size = 2131165526;
    public static final int bubble_message_max_width = 2131165527;
    public static final int bubble_message_min_width = 2131165528;
    public static final int bubble_message_padding = 2131165529;
    public static final int bubble_message_radius = 2131165530;
    public static final int bubble_message_title_size = 2131165531;
    /**
     * The jump from 2131165531 to 2131165537 is not a free range. 2131165532 to 2131165536 belong
     * to fields declared further down, so a new entry cannot simply take the next unused-looking
     * number.
     */
    public static final int bubble_overflow_height = 2131165537;
    public static final int bubble_pointer_height = 2131165543;
    public static final int bubble_pointer_margin = 2131165544;
    public static final int bubble_pointer_width = 2131165547;
    /**
     * Values must stay unique across the class. Java does not reject two fields with the same
     * number, and both names would then read the same resource without any error.
     */
    public static final int bubble_size = 2131165548;
    public static final int bubble_spacing = 2131165549;
    public static final int bubble_stack_starting_offset_y = 2131165552;
    public static final int bubble_swap_animation_offset = 2131165553;
    public static final int bubbles_user_education_width = 2131165561;
    public static final int building_height_min = 2131165562;
    public static final int building_width_max = 2131165563;
    public static final int building_width_min = 2131165564;
    /**
     * The three values skipped between building_width_min and button_size, 2131165565 to
     * 2131165567, are the burn_in_prevention fields near the end. In plain character order, "burn"
     * sorts between "building" and "button".
     */
    public static final int button_size = 2131165568;
    public static final int camera_compat_hint_width = 2131165569;
    public static final int caption_menu_corner_radius = 2131165570;
    public static final int caption_menu_shadow_radius = 2131165571;
    /**
     * 2131165573 to 2131165575, between captionbutton_height and captionbutton_width, are held by
     * the leftright_padding, margin and topbottom_padding fields declared below. Those names sort
     * between "height" and "width".
     */
    public static final int captionbutton_height = 2131165572;
    public static final int captionbutton_width = 2131165576;
    /**
     * "car_" sorts after every "caption" name because 'p' comes before 'r', so car_body2_size
     * follows captionhandler_padding (2131165578) directly.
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
    public static final int communal_source_height_percentage = 2131165671;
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
    public static final int config_ambientDarkModeThreshold = 2131165683;
    public static final int config_ambientLightModeThreshold = 2131165684;
    public static final int config_face_help_msgs_defer_until_timeout_threshold = 2131165685;
    public static final int config_pictureInPictureAspectRatioLimitForMinSize = 2131165686;
    public static final int config_pictureInPictureDefaultAspectRatio = 2131165687;
    public static final int config_pictureInPictureDefaultSizePercent = 2131165688;
    public static final int config_pipLargeScreenOptimizedAspectRatio = 2131165689;
    public static final int config_qsTileStrokeWidthActive = 2131165690;
    public static final int config_qsTileStrokeWidthInactive = 2131165691;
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
    public static final int control_status_expanded = 2131165729;
    public static final int control_status_normal = 2131165730;
    public static final int control_status_padding = 2131165731;
    public static final int control_text_size = 2131165732;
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
    public static final int def_drawer_elevation = 2131165819;
    public static final int default_burn_in_prevention_offset = 2131165820;
    public static final int default_dot_diameter = 2131165821;
    public static final int default_dot_spacing = 2131165822;
    public static final int default_gear_space = 2131165823;
    public static final int default_height = 2131165824;
    public static final int default_icon_bitmap_size = 2131165825;
    public static final int default_minimal_size_pip_resizable_task = 2131165826;
    public static final int default_minimal_size_resizable_task = 2131165827;
    public static final int default_width = 2131165828;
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
    public static final int design_tab_text_size_2line = 2131165875;
    /**
     * Declaration order carries no meaning. The fields from here to the end fill the gaps left in
     * the list above. Taken together, the values run from 2131165523 to 2131165875 with no gaps
     * and no repeats. Sorting the names in plain character order, with '_' before letters, gives
     * the same sequence as sorting the numbers. Only the number selects a resource. Renaming a
     * field changes nothing at run time, while changing its number alone points the same name at a
     * different entry.
     */
    public static final int bubble_message_gap = 2131165523;
    public static final int bubble_message_icon_me = 2131165524;
    public static final int bubble_message_icon_radius = 2131165525;
    public static final int bubble_message_view_max_width = 2131165533;
    /**
     * view_height is 2131165532, one below view_max_width at 2131165533, although it is declared
     * after it. "view_h" sorts before "view_m".
     */
    public static final int bubble_message_view_height = 2131165532;
    public static final int bubble_overflow_empty_state_padding = 2131165536;
    public static final int bubble_overflow_icon_inset = 2131165538;
    public static final int bubble_overflow_item_padding_horizontal = 2131165539;
    public static final int bubble_overflow_item_padding_vertical = 2131165540;
    public static final int bubble_overflow_text_padding = 2131165541;
    public static final int bubble_padding_top = 2131165542;
    public static final int bubble_pointer_overlap = 2131165545;
    public static final int bubble_pointer_radius = 2131165546;
    public static final int bubble_stack_offset = 2131165551;
    /**
     * stack_offscreen (2131165550) sits below stack_offset (2131165551) because "offsc" sorts
     * before "offse". Swapping the two numbers would silently exchange the sizes the two names
     * read.
     */
    public static final int bubble_stack_offscreen = 2131165550;
    public static final int bubble_user_education_margin_end = 2131165555;
    public static final int bubble_user_education_padding_end = 2131165556;
    public static final int bubble_user_education_stack_padding = 2131165557;
    public static final int bubbles_flyout_min_width_large_screen = 2131165560;
    /**
     * bubble_touch_padding is 2131165554, between bubble_swap_animation_offset (2131165553) and
     * the bubble_user_education entries (2131165555 to 2131165557).
     */
    public static final int bubble_touch_padding = 2131165554;
    /**
     * bubble_name_width (2131165534) and bubble_overflow_container_padding_horizontal (2131165535)
     * close the gap between bubble_message_view_max_width and bubble_overflow_empty_state_padding.
     * "bubble_n" sorts after every "bubble_message" name.
     */
    public static final int bubble_name_width = 2131165534;
    public static final int bubble_overflow_container_padding_horizontal = 2131165535;
    /**
     * The bubblebar entries (2131165558, 2131165559) come after every "bubble_" entry, since '_'
     * sorts before 'b'. They come before the "bubbles_" entries (2131165560, 2131165561), since
     * 'b' sorts before 's'.
     */
    public static final int bubblebar_size = 2131165559;
    /**
     * expanded_view_menu_size is numbered below size although it is declared after it, because 'e'
     * sorts before 's'.
     */
    public static final int bubblebar_expanded_view_menu_size = 2131165558;
    /**
     * The three captionbutton entries here are declared in reverse of their numbers.
     * leftright_padding is 2131165573, margin 2131165574 and topbottom_padding 2131165575.
     */
    public static final int captionbutton_topbottom_padding = 2131165575;
    public static final int captionbutton_margin = 2131165574;
    public static final int captionbutton_leftright_padding = 2131165573;
    /**
     * captionhandle_margin (2131165577) precedes captionhandler_padding (2131165578) because a
     * name that is a prefix of another sorts first. Both follow captionbutton_width (2131165576).
     */
    public static final int captionhandler_padding = 2131165578;
    public static final int captionhandle_margin = 2131165577;
    /**
     * The burn_in_prevention fields sort after building_width_min (2131165564) and before
     * button_size (2131165568), which places them at 2131165565 to 2131165567.
     */
    public static final int burn_in_prevention_offset_x = 2131165565;
    /**
     * offset_y_clock is 2131165567 and offset_y is 2131165566. The shorter name is a prefix of the
     * longer one and sorts first, even though it is declared after it.
     */
    public static final int burn_in_prevention_offset_y_clock = 2131165567;
    public static final int burn_in_prevention_offset_y = 2131165566;
}
