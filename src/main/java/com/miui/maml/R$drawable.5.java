package com.miui.maml;

/**
 * Constant IDs for drawable resources, one per name. Every value is a compile-time constant, so
 * Java inlines it into any class that reads it. Changing a value here does not reach classes
 * already compiled against the old one. Values must stay unique and must match the packaged
 * resource table, or a lookup resolves to another drawable or to none.
 */
public final class R$drawable {
        /**
         * An Android resource ID packs package, type and entry as 0xPPTTEEEE. Here 0x7f0812e2
         * splits into package 0x7f, type 0x08 and entry 0x12e2, which is 4834. Every constant in
         * this class shares the 0x7f08 high half, so only the low 16 bits tell them apart.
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
        /**
         * miui_numeric_keyboard_button_p sorts before miui_numeric_keyboard_button_pressed because
         * it is a prefix of it. That is why it gets 0x7f081311 and the longer name gets
         * 0x7f081312.
         */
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
        public static final int miui_smart_frame_path_1 = 0x7f08131f;
        public static final int miui_smart_frame_path_2 = 0x7f081320;
        public static final int miui_smart_frame_path_3 = 0x7f081321;
        public static final int miui_smart_frame_path_4 = 0x7f081322;
        public static final int miui_smart_frame_path_5 = 0x7f081323;
        public static final int miui_smart_frame_path_6 = 0x7f081324;
        public static final int miui_unlockscreen_lockout_btn = 0x7f081325;
        /**
         * miuifreeform_ falls between the miui_ and miuix_ names because the ordering is by
         * character code. Underscore (0x5F) sorts before 'f' (0x66), which sorts before 'x'
         * (0x78).
         */
        public static final int miuifreeform_visual_indicator_background = 0x7f081326;
        /**
         * Themed icons come in _dark/_light pairs with adjacent IDs, dark first because "dark"
         * sorts before "light". For example, back_dark is 0x7f081329 and back_light is 0x7f08132a.
         * Code that picks one by theme must name each constant rather than add 1 to the other,
         * since the gap only holds while no name sorts between them.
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
         * favorite_dark sorts ahead of favorite_disable_dark ('a' before 'i'), and favorite_light
         * comes after the disable pair. So the plain pair is split here: 0x7f08133f for dark and
         * 0x7f081342 for light.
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
        /**
         * The suffix-free navigator_switch name sorts ahead of its _dark and _light variants,
         * giving three IDs in a row: 0x7f081391, 0x7f081392 and 0x7f081393. All three are separate
         * resources.
         */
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
         * The action_button_main_ names have no dark/light split, apart from the main_new_
         * variants just below that carry a _light suffix. Each of them has its own single ID.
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
        /**
         * action_mode_ names follow all action_icon_ names because "mode" sorts after "icon". The
         * bg_single_ state names (disable, normal, pressed, selected, selected_pressed) each take
         * a dark/light pair, running from 0x7f0813e6 to 0x7f0813ef.
         */
        public static final int miuix_appcompat_action_mode_bg_dark = 0x7f0813e0;
        public static final int miuix_appcompat_action_mode_bg_light = 0x7f0813e1;
        public static final int miuix_appcompat_action_mode_bg_navigation_dark = 0x7f0813e2;
        public static final int miuix_appcompat_action_mode_bg_navigation_light = 0x7f0813e3;
        public static final int miuix_appcompat_action_mode_button_bg_dark = 0x7f0813e4;
        public static final int miuix_appcompat_action_mode_button_bg_light = 0x7f0813e5;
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
        /**
         * title_button_bg_dark (0x7f0813fa) and title_button_bg_light (0x7f0813fd) are not
         * adjacent. The bg_disable pair sorts between them.
         */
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
         * The last entry index here is 0x1404, which is 5124. Counting from 4834, the class holds
         * 5124 - 4834 + 1 = 291 constants, one per line, with no gaps in the range.
         */
        public static final int miuix_appcompat_action_mode_title_button_cancel_light = 0x7f081404;
}
