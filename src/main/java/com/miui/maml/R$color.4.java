package com.miui.maml;

/**
 * This class holds only compile-time int constants, and javac copies such constants into every
 * class that reads them. A changed value here reaches a caller only after that caller is
 * recompiled too; until then the caller keeps asking the resource table for the old ID. Each value
 * must match the resource table packaged with the app, or Resources.getColor throws
 * Resources.NotFoundException or returns a different color.
 */
public final class R$color {
    /**
     * Each ID follows the platform layout 0xPPTTEEEE: a package byte, a type byte and a 16-bit
     * entry index. Here 0x7f0605af splits into package 0x7f, type 0x06 and entry 0x05af, which is
     * 1455. Every constant in this class shares the 0x7f06 prefix, so they all belong to one
     * resource type of the app package.
     */
    public static final int miuix_appcompat_progressbar_text_color_dark = 0x7f0605af;
    public static final int miuix_appcompat_progressbar_text_color_light = 0x7f0605b0;
    public static final int miuix_appcompat_scrollbar_thumb_vertical_bg_dark = 0x7f0605b1;
    public static final int miuix_appcompat_scrollbar_thumb_vertical_bg_light = 0x7f0605b2;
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
     * IDs rise by exactly one per line, in the same order the names sort. This group goes from
     * 0x7f0605f0 to 0x7f0605f1 with no gap, even though the name prefix changes here. Adding or
     * removing a name that sorts earlier shifts every later ID, so an ID should not be saved in
     * one build and read back in another.
     */
    public static final int miuix_color_black_40 = 0x7f0605f1;
    public static final int miuix_color_black_40_no_alpha = 0x7f0605f2;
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
    /**
     * The entry field is 16 bits wide, so 0x05ff plus one carries to 0x0600 inside the entry index
     * while the type byte stays 0x06. Code that looked only at the low byte of these IDs would see
     * this entry wrap to 0x00.
     */
    public static final int miuix_color_blue_light_secondary_disable = 0x7f060600;
    public static final int miuix_color_blue_light_secondary_hover = 0x7f060601;
    public static final int miuix_color_blue_light_secondary_pressed = 0x7f060602;
    public static final int miuix_color_dark_hovered_mask = 0x7f060603;
    public static final int miuix_color_dark_pressed_mask = 0x7f060604;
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
    public static final int miuix_color_light_hovered_mask = 0x7f060645;
    public static final int miuix_color_light_pressed_mask = 0x7f060646;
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
    public static final int miuix_color_white_40 = 0x7f060677;
    public static final int miuix_color_white_40_no_alpha = 0x7f060678;
    public static final int miuix_color_white_50 = 0x7f060679;
    public static final int miuix_color_white_50_no_alpha = 0x7f06067a;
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
    public static final int miuix_folme_color_blink_tint = 0x7f06068b;
    public static final int miuix_folme_color_hover_tint = 0x7f06068c;
    public static final int miuix_folme_color_hover_tint_dark = 0x7f06068d;
    public static final int miuix_folme_color_hover_tint_light = 0x7f06068e;
    public static final int miuix_folme_color_touch_tint = 0x7f06068f;
    public static final int miuix_folme_color_touch_tint_dark = 0x7f060690;
    public static final int miuix_folme_color_touch_tint_dark_p1 = 0x7f060691;
    public static final int miuix_folme_color_touch_tint_dark_p2 = 0x7f060692;
    public static final int miuix_folme_color_touch_tint_dark_p3 = 0x7f060693;
    /**
     * The _dark and _light variants of a name are not always adjacent. This ID, 0x7f060694, is
     * four above the _dark one at 0x7f060690, because the three _dark_p suffixes sort between
     * them. One variant's ID therefore cannot be derived from the other's by adding a fixed
     * offset.
     */
    public static final int miuix_folme_color_touch_tint_light = 0x7f060694;
    public static final int miuix_folme_color_touch_tint_light_p1 = 0x7f060695;
    public static final int miuix_folme_color_touch_tint_light_p2 = 0x7f060696;
    public static final int miuix_folme_color_touch_tint_light_p3 = 0x7f060697;
    public static final int miuix_picker_datetime_text_color = 0x7f060698;
    public static final int miuix_picker_view_color = 0x7f060699;
    public static final int miuix_preference_arrow_right_disable_stroke_color = 0x7f06069a;
    public static final int miuix_preference_arrow_right_normal_stroke_color = 0x7f06069b;
    public static final int miuix_preference_arrow_right_pressed_stroke_color = 0x7f06069c;
    public static final int miuix_preference_arrow_right_stroke_color = 0x7f06069d;
    public static final int miuix_preference_btn_radio_arrow_color = 0x7f06069e;
    public static final int miuix_preference_category_text_color_dark = 0x7f06069f;
    public static final int miuix_preference_category_text_color_light = 0x7f0606a0;
    public static final int miuix_preference_checkable_item_fill_color_checked_dark = 0x7f0606a1;
    public static final int miuix_preference_checkable_item_fill_color_checked_light = 0x7f0606a2;
    public static final int miuix_preference_checkable_item_fill_color_normal_dark = 0x7f0606a3;
    public static final int miuix_preference_checkable_item_fill_color_normal_light = 0x7f0606a4;
    public static final int miuix_preference_checkable_item_two_state_color_pressed_checked_dark = 0x7f0606a5;
    public static final int miuix_preference_checkable_item_two_state_color_pressed_checked_light = 0x7f0606a6;
    public static final int miuix_preference_checkable_item_two_state_color_pressed_dark = 0x7f0606a7;
    public static final int miuix_preference_checkable_item_two_state_color_pressed_light = 0x7f0606a8;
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
     * The range is contiguous. 0x06bf minus 0x05af is 0x110, which is 272, so the 273 constants
     * from the first to this one use every entry index in between exactly once. A duplicated or
     * skipped value would mean this file and the resource table were not produced by the same
     * build.
     */
    public static final int miuix_preference_first_last_divider_line_light = 0x7f0606bf;
}
