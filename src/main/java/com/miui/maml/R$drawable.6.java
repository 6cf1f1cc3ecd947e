package com.miui.maml;

/*
 * Drawable resource identifiers for the miuix appcompat widgets.
 */
public final class R$drawable {
    /**
     * Each value is a literal static final int, so Java treats it as a compile-time constant.
     * Classes that read it get the number copied in when they compile. Changing a value here has
     * no effect on an already-compiled caller until that caller is rebuilt. Because it is a
     * constant, it can also be used as a switch case label.
     */
    public static final int miuix_appcompat_alphabet_indexer_bg = 2131235866;
    /**
     * Most names come in _dark and _light pairs. Within a pair, the two values differ by one, with
     * dark first. For example, alphabet_indexer_overlay_dark is 2131235868 and _light is
     * 2131235869. The plain alphabet_indexer_bg, however, pairs with bg_dark rather than a _light
     * name, so not every base name has both suffixes.
     */
    public static final int miuix_appcompat_alphabet_indexer_bg_dark = 2131235867;
    /**
     * This value is lower than the two entries above it. The numbers rise in alphabetical order of
     * the names, not in the order of the lines. "action_tab" sorts before "alphabet", so it gets
     * 2131235865, one less than the indexer background's 2131235866. Do not assume that the next
     * line holds the next number.
     */
    public static final int miuix_appcompat_action_tab_badge = 2131235865;
    public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 2131235868;
    public static final int miuix_appcompat_alphabet_indexer_overlay_light = 2131235869;
    public static final int miuix_appcompat_arrow_filter_sort_tab_view_dark = 2131235870;
    public static final int miuix_appcompat_arrow_filter_sort_tab_view_light = 2131235871;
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
    /**
     * arrow_right, arrow_up_down and arrow_up_down_integrated have no _dark or _light counterpart
     * in this class. Code that builds a name by adding a theme suffix will find nothing for them.
     */
    public static final int miuix_appcompat_arrow_right = 2131235890;
    public static final int miuix_appcompat_arrow_up_down = 2131235891;
    public static final int miuix_appcompat_arrow_up_down_integrated = 2131235892;
    public static final int miuix_appcompat_auto_complete_text_input_background = 2131235893;
    public static final int miuix_appcompat_auto_complete_text_popup_background = 2131235894;
    /**
     * badge_drawable and action_tab_badge have no theme suffix. They stand alone rather than being
     * half of a pair.
     */
    public static final int miuix_appcompat_badge_drawable = 2131235895;
    public static final int miuix_appcompat_btn_bg_dialog_foreground = 2131235896;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_dark = 2131235897;
    /**
     * The _p1, _p2 and _p3 variants follow their unsuffixed base name directly. Under dark, the
     * order is base 2131235897, then p1, p2 and p3 at 2131235898 to 2131235900. Light repeats the
     * same pattern from 2131235901.
     */
    public static final int miuix_appcompat_btn_bg_dialog_foreground_dark_p1 = 2131235898;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_dark_p2 = 2131235899;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_dark_p3 = 2131235900;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_light = 2131235901;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_light_p1 = 2131235902;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_light_p2 = 2131235903;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_light_p3 = 2131235904;
    /**
     * Each selector group runs plain, no_anim, p1, p2, p3, press, in that order. This holds for
     * the dark, light, primary_dark and primary_light groups, which each take six consecutive
     * values.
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
    public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 2131235957;
    public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 2131235958;
    public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 2131235959;
    public static final int miuix_appcompat_btn_checkbox_off_normal_light = 2131235960;
    /**
     * The off_to_on and on_to_off names sit between the static off and on states in value order. A
     * numeric range check that expects only "on" or "off" states would also take in these two.
     */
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
    /**
     * btn_radio_arrow and btn_radio_arrow_off carry no theme suffix. The matching "on" drawable is
     * declared separately as default_btn_radio_arrow_on at 2131236031, outside this run of
     * btn_radio values.
     */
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
     * btn_radio_on_dark and btn_radio_on_light each come in a bare form as well as an on_normal
     * form. Both spellings exist and have different values, so they are not interchangeable.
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
    /**
     * Dialog backgrounds come as a plain name plus _common and _smooth forms for each theme. The
     * round_bg set has no _smooth form, so a lookup that appends "_smooth" finds nothing for it.
     */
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
    /**
     * The three dropdown_indicator_down names use _n and _p suffixes rather than _normal and
     * _pressed, and have no theme suffix. Code that maps the longer suffixes will not reach them.
     */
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
    /**
     * The clear_btn_on names differ from clear_btn only by "_on". Each pair of values is two
     * apart, for example 2131236073 and 2131236075, because the light variant falls between them.
     */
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
     * The action_mode_title entries, 2131235845 to 2131235864, sit below every other value in the
     * class, even though they are declared last. Code that takes the first and last fields as the
     * ends of the range will get the wrong bounds. The real lowest value is here and the real
     * highest is on the expander_close_normal_dark line.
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
     * The default_button_bg block mixes a plain pair with disable, normal and pressed pairs.
     * Alphabetical order places "_disable" before "_light", so the plain light value, 2131235860,
     * comes after both disable values.
     */
    public static final int miuix_appcompat_action_mode_title_default_button_bg_dark = 2131235857;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_dark = 2131235858;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_light = 2131235859;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_light = 2131235860;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_dark = 2131235861;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_light = 2131235862;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_dark = 2131235863;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_light = 2131235864;
}
