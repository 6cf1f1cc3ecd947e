package com.miui.maml;

/**
 * Holds the integer resource IDs for color resources, one field per resource name. Each field is a
 * compile-time constant, so any class compiled against it copies the number into its own bytecode.
 * If a value here changes without recompiling every user, those users keep the old ID. Because the
 * fields are static final int constants, they can also serve as switch case labels.
 */
public final class R$color {
    /**
     * Each ID follows Android's packed resource layout: the top byte is the package (0x7F, the
     * app's own package), the next byte is the type, and the low 16 bits are the entry index.
     * Every field here shares the top half 0x7F06, so only the low half differs; for this line the
     * entry index is 0x0293. The indices rise by exactly one per line with no gaps. The last line
     * is 0x03CE, and 0x03CE - 0x0293 = 0x13B, plus one gives 316 fields, which matches the count.
     * Adding or removing a name in the middle shifts every later ID by one, so the IDs only stay
     * valid when regenerated together as a set.
     */
    public static final int m3_slider_halo_color                                       = 0x7F060293;
    public static final int m3_slider_inactive_track_color                             = 0x7F060294;
    public static final int m3_slider_thumb_color                                      = 0x7F060295;
    public static final int m3_switch_thumb_tint                                       = 0x7F060296;
    public static final int m3_switch_track_tint                                       = 0x7F060297;
    /**
     * The plain dark and light groups hold 26 entries each, and the two dynamic groups hold 22
     * each, because only the plain groups carry error, error_container, on_error and
     * on_error_container. The groups share role names, but their positions do not line up across
     * the plain and dynamic sets. Today dark to light differs by a fixed 0x46 (0x298 to 0x2DE),
     * while dynamic_dark to dynamic_light differs by 0x16 (0x2B2 to 0x2C8). Any such offset holds
     * only until a name is inserted between the two groups.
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
     * The dynamic groups sort after the plain dark group and before the plain light group because
     * names are ordered as plain text: "dark_" < "dynamic_" < "light_".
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
     * The magazine_ names come after every m3_ name because entries are in plain text order, and
     * the digit '3' sorts before the letter 'a'.
     */
    public static final int magazine_a_preview_week_color                              = 0x7F06030D;
    public static final int magazine_c_preview_minute_color                            = 0x7F06030E;
    public static final int magnification_border_color                                 = 0x7F06030F;
    public static final int magnification_drag_corner_background                       = 0x7F060310;
    public static final int magnification_drag_handle_background_change                = 0x7F060311;
    public static final int magnification_drag_handle_stroke                           = 0x7F060312;
    public static final int material_blue_grey_800                                     = 0x7F060313;
    public static final int material_blue_grey_900                                     = 0x7F060314;
    public static final int material_blue_grey_950                                     = 0x7F060315;
    public static final int material_cursor_color                                      = 0x7F060316;
    public static final int material_deep_teal_200                                     = 0x7F060317;
    public static final int material_deep_teal_500                                     = 0x7F060318;
    public static final int material_divider_color                                     = 0x7F060319;
    /**
     * Numeric suffixes sort as text, not as numbers, so each tonal family runs 0, 10, 100, 20, 30
     * ... 99. Here neutral100 (0x31C) sits between neutral10 (0x31B) and neutral20 (0x31D). IDs
     * therefore do not rise with the tone number. Each family has 13 entries, for example 0x31A
     * through 0x326 for neutral.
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
    /**
     * The neutral_variant names follow all plain neutral names because a digit sorts before '_' in
     * character order. As a result, neutral99 (0x326) comes right before neutral_variant0 (0x327).
     */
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
     * The same text ordering applies to the grey shades. material_grey_50 (0x35D) lands after
     * material_grey_300 (0x35C), so the lighter-numbered shade has the higher ID.
     */
    public static final int material_grey_100                                          = 0x7F06035B;
    public static final int material_grey_300                                          = 0x7F06035C;
    public static final int material_grey_50                                           = 0x7F06035D;
    public static final int material_grey_600                                          = 0x7F06035E;
    public static final int material_grey_800                                          = 0x7F06035F;
    public static final int material_grey_850                                          = 0x7F060360;
    public static final int material_grey_900                                          = 0x7F060361;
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
     * The miuix_ names follow every miui_ name because 'x' sorts after '_' in character order. A
     * new miui_ name would therefore be inserted before this line and push these IDs up by one.
     */
    public static final int miuix_appcompat_accent_color_dark                          = 0x7F0603CB;
    public static final int miuix_appcompat_accent_color_light                         = 0x7F0603CC;
    public static final int miuix_appcompat_action_bar_overlay_mask_color_oled_dark    = 0x7F0603CD;
    public static final int miuix_appcompat_action_bar_overlay_mask_color_oled_light   = 0x7F0603CE;
}
