package com.miui.maml;

/**
 * Each field is an Android resource ID for a dimension, not a size. Resolve it through Resources,
 * for example getDimensionPixelSize or getDimension, to get pixels for the current display and
 * configuration. Every field is a static final int compile-time constant, so javac copies the
 * value into each class that reads it. If a value changes, every caller must be recompiled, or it
 * keeps using the old number.
 */
public final class R$dimen {
    /**
     * IDs in this class run with no gaps, one per field, in field order. This first entry is
     * 0x7f0707ab and the last is 0x7f0708cc. The difference is 0x121, or 289, so the class holds
     * 290 consecutive IDs. Adding or removing a dimension resource shifts the value of every later
     * field. Never store these numbers on disk, send them across processes, or hardcode them
     * elsewhere. Look them up by field at run time.
     */
    public static final int media_output_dialog_list_max_height = 0x7f0707ab;
    public static final int media_output_dialog_list_padding_top = 0x7f0707ac;
    public static final int media_output_dialog_selectable_margin_end = 0x7f0707ad;
    public static final int media_output_dialog_title_anim_y_delta = 0x7f0707ae;
    public static final int media_output_qrcode_size = 0x7f0707af;
    public static final int media_progressbar_margin_top = 0x7f0707b0;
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
    /**
     * media_ttt_* sorts before mediarouter_* because '_' (0x5F) is lower than 'r' (0x72) in byte
     * order. Field order follows plain byte comparison of the names, not dictionary order. IDs are
     * assigned in that same order.
     */
    public static final int mediarouter_chooser_list_item_padding_bottom = 0x7f0707bc;
    public static final int mediarouter_chooser_list_item_padding_end = 0x7f0707bd;
    public static final int mediarouter_chooser_list_item_padding_start = 0x7f0707be;
    public static final int mediarouter_chooser_list_item_padding_top = 0x7f0707bf;
    public static final int medium_content_padding_above_name = 0x7f0707c0;
    public static final int medium_height_for_max_name_text_size = 0x7f0707c1;
    /**
     * mi_blur_max_radius comes before the min_* entries because "mi_" beats "min" on '_' versus
     * 'n'. A new resource whose name falls inside this span gets an ID here, and every ID after it
     * moves up by one.
     */
    public static final int mi_blur_max_radius = 0x7f0707c2;
    public static final int min_clickable_item_size = 0x7f0707c3;
    public static final int min_lock_icon_padding = 0x7f0707c4;
    public static final int min_notification_layout_height = 0x7f0707c5;
    public static final int min_tap_target_size = 0x7f0707c6;
    public static final int min_top_overscroll_to_qs = 0x7f0707c7;
    public static final int min_wallet_empty_height = 0x7f0707c8;
    /**
     * min_* ends here and mini_* begins, since "min_" sorts before "mini" on '_' versus 'i'. Names
     * that share a prefix are kept apart this way, so search for exact names, not prefixes.
     */
    public static final int min_window_blur_radius = 0x7f0707c9;
    public static final int mini_window_bar_height = 0x7f0707ca;
    /**
     * The name mixes underscores with a camel-case suffix. Use it exactly as written in code and
     * layouts, because a reference must match the field name character for character.
     */
    public static final int mini_window_bar_marginBottom = 0x7f0707cb;
    public static final int mini_window_bar_width = 0x7f0707cc;
    public static final int mini_window_icon_size = 0x7f0707cd;
    public static final int mini_window_max_trigger_threshold = 0x7f0707ce;
    public static final int mini_window_trigger_threshold = 0x7f0707cf;
    public static final int miui_account_unlock_screen_horizontal_margin = 0x7f0707d0;
    public static final int miui_account_unlock_screen_name_size = 0x7f0707d1;
    public static final int miui_avatar_size_in_unlock_screen = 0x7f0707d2;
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
    /**
     * The name is spelled as it appears here. Any lookup by name, such as Resources.getIdentifier,
     * must use this exact spelling or it finds nothing.
     */
    public static final int miui_center_clock_magin_top = 0x7f0707e2;
    public static final int miui_charge_lock_screen_unlock_hint_text_size = 0x7f0707e3;
    public static final int miui_classic_clock_blur_radius = 0x7f0707e4;
    public static final int miui_classic_plus_clock_blur_radius = 0x7f0707e5;
    public static final int miui_classic_plus_clock_small_view_height = 0x7f0707e6;
    public static final int miui_classic_plus_clock_small_view_width = 0x7f0707e7;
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
    /**
     * As with the other names in this class, code refers to this field by its exact spelling.
     * Lookups by a corrected spelling will not match it.
     */
    public static final int miui_common_unlock_screen_onwer_info_text_size = 0x7f0707f6;
    public static final int miui_common_unlock_screen_tip_shake_distance = 0x7f0707f7;
    public static final int miui_common_unlock_screen_top_margin = 0x7f0707f8;
    public static final int miui_compat_hint_point_margin_right = 0x7f0707f9;
    public static final int miui_compat_hint_point_margin_top = 0x7f0707fa;
    public static final int miui_default_lock_screen_bottom_margin = 0x7f0707fb;
    public static final int miui_default_lock_screen_notification_item_click_to_enter_text_size = 0x7f0707fc;
    public static final int miui_default_lock_screen_notification_item_msg_text_size = 0x7f0707fd;
    public static final int miui_default_lock_screen_notification_item_time_text_size = 0x7f0707fe;
    public static final int miui_default_lock_screen_notification_item_title_text_size = 0x7f0707ff;
    /**
     * The low 16 bits roll from 0x07ff to 0x0800 here. The count simply carries on: entry 2047 is
     * followed by entry 2048. Nothing special happens at this boundary, so no code should split or
     * mask these IDs by byte.
     */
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
    public static final int miui_face_unlock_view_notch_top = 0x7f07080a;
    public static final int miui_face_unlock_view_padding = 0x7f07080b;
    public static final int miui_face_unlock_view_top = 0x7f07080c;
    public static final int miui_face_unlock_view_top_bouncer = 0x7f07080d;
    public static final int miui_face_unlock_view_top_fold = 0x7f07080e;
    public static final int miui_face_unlock_view_top_land = 0x7f07080f;
    public static final int miui_face_unlock_view_width = 0x7f070810;
    /**
     * The *_aod_* group sits wholly before the plain miui_graffiti_* group because "aod_" sorts
     * first. The two sets have matching suffixes but distinct IDs, so one cannot stand in for the
     * other.
     */
    public static final int miui_graffiti_aod_clock_space_start = 0x7f070811;
    public static final int miui_graffiti_aod_dateimg_height = 0x7f070812;
    public static final int miui_graffiti_aod_dateimg_margin_left = 0x7f070813;
    public static final int miui_graffiti_aod_dateimg_margin_top = 0x7f070814;
    public static final int miui_graffiti_aod_dateimg_width = 0x7f070815;
    /**
     * The _en and _zh variants are separate resources with separate IDs. Choosing one of them is
     * left to the caller, because nothing in this class selects between them.
     */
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
     * This field sorts ahead of miui_keyguard_bouncer_* because the upper-case 'K' (0x4B) is lower
     * than 'b' (0x62) in byte order. Renaming it to lower case would move it, and it would change
     * the IDs of the fields in between.
     */
    public static final int miui_keyguard_Klondike_top = 0x7f07087e;
    public static final int miui_keyguard_bouncer_message_view_margin_top = 0x7f07087f;
    public static final int miui_keyguard_bouncer_message_view_notch_margin_top = 0x7f070880;
    public static final int miui_keyguard_clock_extra_info_no_show_sim_margin_top = 0x7f070881;
    public static final int miui_keyguard_clock_magazine_margin_top = 0x7f070882;
    /**
     * miui_keyguard_clock_magin_top and miui_keyguard_clock_time_layout_magin_top are separate
     * resources from miui_center_clock_magin_top above. Each has its own ID even though the names
     * share a suffix.
     */
    public static final int miui_keyguard_clock_magin_top = 0x7f070883;
    public static final int miui_keyguard_clock_margin_bottom = 0x7f070884;
    public static final int miui_keyguard_clock_sim_info_margin_top = 0x7f070885;
    public static final int miui_keyguard_clock_stack_scroller_padding_top = 0x7f070886;
    public static final int miui_keyguard_clock_time_layout_magin_top = 0x7f070887;
    public static final int miui_keyguard_edit_mode_area_gxzw_margin = 0x7f070888;
    public static final int miui_keyguard_edit_mode_area_margin_bottom = 0x7f070889;
    public static final int miui_keyguard_edit_mode_area_margin_left = 0x7f07088a;
    public static final int miui_keyguard_edit_mode_area_margin_right = 0x7f07088b;
    public static final int miui_keyguard_edit_mode_area_margin_top = 0x7f07088c;
    public static final int miui_keyguard_emergency_area_default_layout_height = 0x7f07088d;
    public static final int miui_keyguard_esim_pin_view_layout_height = 0x7f07088e;
    public static final int miui_keyguard_esim_pin_view_row0_margin_bottom = 0x7f07088f;
    public static final int miui_keyguard_esim_pin_view_text_size = 0x7f070890;
    public static final int miui_keyguard_esim_pin_view_tv_margin_bottom = 0x7f070891;
    public static final int miui_keyguard_notification_stack_scroller_padding_top = 0x7f070892;
    public static final int miui_keyguard_one_handed_half_screen_offset = 0x7f070893;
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
     * The name ends in camel case and is spelled as shown. References must match it exactly.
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
     * The keyguard password, pattern and PIN dimensions form three contiguous blocks, ordered by
     * name. The _fold suffix marks a separate resource with its own ID, not an alternate value of
     * the base ID, so code must request the _fold field by name.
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
    /**
     * pattern_view_height and pattern_view_height_width are two distinct resources. Reading one
     * where the other is meant returns an unrelated size without any error.
     */
    public static final int miui_keyguard_pattern_view_pattern_view_height_width = 0x7f0708be;
    public static final int miui_keyguard_pattern_view_pattern_view_margin_bottom = 0x7f0708bf;
    public static final int miui_keyguard_pattern_view_pattern_view_margin_bottom_fold = 0x7f0708c0;
    public static final int miui_keyguard_pattern_view_pattern_view_width = 0x7f0708c1;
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
     * This is the highest ID in the class, 0x7f0708cc. Any dimension resource added with a name
     * that sorts after this one would take 0x7f0708cd. Any name sorting earlier pushes this
     * field's value up instead.
     */
    public static final int miui_keyguard_pin_view_row1_row2_row3_margin_left_right_fold = 0x7f0708cc;
}
