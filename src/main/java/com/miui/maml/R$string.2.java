package com.miui.maml;

/**
 * Holds the int ids of string resources, one constant per name. The fields are constant variables,
 * so Java copies their values into every class that reads them. Changing a value here does not
 * reach classes built against the old one.
 */
public final class R$string {
    /**
     * Each id follows the Android 0xPPTTEEEE layout: package 0x7f, type 0x13, then a 16-bit entry
     * index. For this first field the entry index is 0x029a, which is 666.
     */
    public static final int chinese_symbol_animals_mouse=0x7f13029a;
    public static final int chinese_symbol_animals_pig=0x7f13029b;
    public static final int chinese_symbol_animals_rabbit=0x7f13029c;
    public static final int chinese_symbol_animals_sheep=0x7f13029d;
    public static final int chinese_symbol_animals_snake=0x7f13029e;
    public static final int chinese_symbol_animals_tiger=0x7f13029f;
    /**
     * The ids rise in step with the alphabetical order of the names. Each id is the one above it
     * plus 1, with no gaps or repeats in this range. Inserting a name by hand means renumbering
     * every entry below it, or two names would share an id.
     */
    public static final int choose_profile=0x7f1302a0;
    public static final int classic_calendar_day_of_week_format=0x7f1302a1;
    public static final int classic_calendar_month_of_year_format=0x7f1302a2;
    public static final int clear_adb_keys=0x7f1302a3;
    public static final int clear_all_notifications_text=0x7f1302a4;
    public static final int clear_text_end_icon_content_description=0x7f1302a5;
    public static final int clearable_edittext_clear_description=0x7f1302a6;
    public static final int click_to_enter_text=0x7f1302a7;
    public static final int clipboard=0x7f1302a8;
    public static final int clipboard_asterisks=0x7f1302a9;
    public static final int clipboard_content_copied=0x7f1302aa;
    public static final int clipboard_dismiss_description=0x7f1302ab;
    public static final int clipboard_edit=0x7f1302ac;
    public static final int clipboard_edit_image_description=0x7f1302ad;
    public static final int clipboard_edit_source=0x7f1302ae;
    public static final int clipboard_edit_text_description=0x7f1302af;
    public static final int clipboard_edit_text_done=0x7f1302b0;
    public static final int clipboard_editor=0x7f1302b1;
    public static final int clipboard_image_copied=0x7f1302b2;
    public static final int clipboard_image_preview=0x7f1302b3;
    public static final int clipboard_overlay_text_copied=0x7f1302b4;
    public static final int clipboard_overlay_window_name=0x7f1302b5;
    public static final int clipboard_send_nearby_description=0x7f1302b6;
    public static final int clipboard_text_copied=0x7f1302b7;
    public static final int clipboard_text_hidden=0x7f1302b8;
    public static final int clock_12hr_format=0x7f1302b9;
    public static final int clock_24hr_format=0x7f1302ba;
    public static final int clock_component_name=0x7f1302bb;
    public static final int clock_title_analog=0x7f1302bc;
    public static final int clock_title_bubble=0x7f1302bd;
    public static final int clock_title_default=0x7f1302be;
    /**
     * close, close_button_text and close_text each have their own id. Code that compares ids
     * treats them as different resources, even if their texts match.
     */
    public static final int close=0x7f1302bf;
    public static final int close_button_text=0x7f1302c0;
    public static final int close_text=0x7f1302c1;
    public static final int collapse_menu_text=0x7f1302c2;
    /**
     * The config_ names are string resources like the rest, with the same 0x7f13 prefix. Reading
     * one still goes through string lookup by this id, so it can vary by resource configuration
     * like any other string.
     */
    public static final int config_appStoreAppLinkTemplate=0x7f1302c3;
    public static final int config_appStorePackageName=0x7f1302c4;
    public static final int config_batteryStateUnknownUrl=0x7f1302c5;
    public static final int config_batterymeterShieldPath=0x7f1302c6;
    public static final int config_cameraGesturePackage=0x7f1302c7;
    public static final int config_cameraProtectionExcludedPackages=0x7f1302c8;
    public static final int config_communalSourceComponent=0x7f1302c9;
    public static final int config_communalSourceConnector=0x7f1302ca;
    public static final int config_defaultPictureInPictureScreenEdgeInsets=0x7f1302cb;
    public static final int config_frontBuiltInDisplayCutoutProtection=0x7f1302cc;
    public static final int config_lowLightDreamComponent=0x7f1302cd;
    public static final int config_navBarLayout=0x7f1302ce;
    public static final int config_navBarLayoutHandle=0x7f1302cf;
    public static final int config_navBarLayoutQuickstep=0x7f1302d0;
    public static final int config_navBarLayout_left=0x7f1302d1;
    public static final int config_navBarLayout_reverse=0x7f1302d2;
    public static final int config_navBarLayout_reverse_left=0x7f1302d3;
    public static final int config_navBarLayout_reverse_right=0x7f1302d4;
    public static final int config_navBarLayout_right=0x7f1302d5;
    public static final int config_preferredEmergencySosPackage=0x7f1302d6;
    public static final int config_protectedCameraId=0x7f1302d7;
    public static final int config_rat_2g=0x7f1302d8;
    public static final int config_rat_3g=0x7f1302d9;
    public static final int config_rat_4g=0x7f1302da;
    public static final int config_rat_unknown=0x7f1302db;
    public static final int config_recentsComponent=0x7f1302dc;
    public static final int config_remoteCopyPackage=0x7f1302dd;
    public static final int config_rounded_mask=0x7f1302de;
    public static final int config_sceenshotWorkProfileFilesApp=0x7f1302df;
    public static final int config_screenshotAppClipsActivityComponent=0x7f1302e0;
    public static final int config_screenshotEditor=0x7f1302e1;
    public static final int config_smartspaceTrampolineActivityComponent=0x7f1302e2;
    public static final int config_systemUIFactoryComponent=0x7f1302e3;
    public static final int config_systemUIVendorServiceComponent=0x7f1302e4;
    public static final int config_udfpsIcon=0x7f1302e5;
    public static final int config_wallpaperPickerPackage=0x7f1302e6;
    public static final int confirm=0x7f1302e7;
    public static final int confirm_enable_oem_unlock_text=0x7f1302e8;
    public static final int confirm_enable_oem_unlock_title=0x7f1302e9;
    public static final int confirm_pin_msg=0x7f1302ea;
    public static final int connected_via_app=0x7f1302eb;
    public static final int connected_via_network_scorer=0x7f1302ec;
    public static final int connected_via_network_scorer_default=0x7f1302ed;
    public static final int content_description_menu_button=0x7f1302ee;
    public static final int control_center_notification_switch_guide=0x7f1302ef;
    public static final int control_quick_settings_tiles_super_save=0x7f1302f0;
    public static final int controls_confirmation_message=0x7f1302f1;
    public static final int controls_dialog_message=0x7f1302f2;
    public static final int controls_dialog_ok=0x7f1302f3;
    public static final int controls_dialog_remove=0x7f1302f4;
    public static final int controls_dialog_title=0x7f1302f5;
    public static final int controls_error_failed=0x7f1302f6;
    public static final int controls_error_generic=0x7f1302f7;
    public static final int controls_error_removed=0x7f1302f8;
    public static final int controls_error_removed_message=0x7f1302f9;
    public static final int controls_error_removed_title=0x7f1302fa;
    public static final int controls_error_timeout=0x7f1302fb;
    public static final int controls_favorite_add_controls=0x7f1302fc;
    public static final int controls_favorite_back_to_editing=0x7f1302fd;
    public static final int controls_favorite_default_title=0x7f1302fe;
    public static final int controls_favorite_load_error=0x7f1302ff;
    /**
     * The entry index rolls over from 0x02ff to 0x0300 here. Only the low 16 bits grow, and the
     * package and type bytes stay 0x7f and 0x13. Index arithmetic must not assume the low byte
     * alone identifies an entry.
     */
    public static final int controls_favorite_load_none=0x7f130300;
    public static final int controls_favorite_other_zone_header=0x7f130301;
    public static final int controls_favorite_rearrange=0x7f130302;
    public static final int controls_favorite_rearrange_button=0x7f130303;
    public static final int controls_favorite_removed=0x7f130304;
    public static final int controls_favorite_see_other_apps=0x7f130305;
    public static final int controls_favorite_subtitle=0x7f130306;
    public static final int controls_favorite_toast_no_changes=0x7f130307;
    public static final int controls_media_active_session=0x7f130308;
    public static final int controls_media_button_connecting=0x7f130309;
    public static final int controls_media_button_next=0x7f13030a;
    public static final int controls_media_button_pause=0x7f13030b;
    public static final int controls_media_button_play=0x7f13030c;
    public static final int controls_media_button_prev=0x7f13030d;
    public static final int controls_media_close_session=0x7f13030e;
    public static final int controls_media_dismiss_button=0x7f13030f;
    public static final int controls_media_empty_title=0x7f130310;
    public static final int controls_media_playing_item_description=0x7f130311;
    public static final int controls_media_resume=0x7f130312;
    public static final int controls_media_seekbar_description=0x7f130313;
    public static final int controls_media_settings_button=0x7f130314;
    public static final int controls_media_smartspace_rec_description=0x7f130315;
    public static final int controls_media_smartspace_rec_header=0x7f130316;
    public static final int controls_media_smartspace_rec_item_description=0x7f130317;
    public static final int controls_media_smartspace_rec_item_no_artist_description=0x7f130318;
    public static final int controls_media_smartspace_rec_title=0x7f130319;
    public static final int controls_media_title=0x7f13031a;
    public static final int controls_menu_add=0x7f13031b;
    public static final int controls_menu_add_another_app=0x7f13031c;
    public static final int controls_menu_edit=0x7f13031d;
    public static final int controls_menu_remove=0x7f13031e;
    public static final int controls_number_of_favorites=0x7f13031f;
    public static final int controls_open_app=0x7f130320;
    public static final int controls_panel_authorization=0x7f130321;
    public static final int controls_panel_authorization_title=0x7f130322;
    public static final int controls_panel_remove_app_authorization=0x7f130323;
    public static final int controls_pin_instructions=0x7f130324;
    public static final int controls_pin_instructions_retry=0x7f130325;
    public static final int controls_pin_use_alphanumeric=0x7f130326;
    public static final int controls_pin_verify=0x7f130327;
    public static final int controls_pin_wrong=0x7f130328;
    public static final int controls_providers_title=0x7f130329;
    public static final int controls_removed=0x7f13032a;
    public static final int controls_seeding_in_progress=0x7f13032b;
    public static final int controls_settings_dialog_neutral_button=0x7f13032c;
    public static final int controls_settings_dialog_positive_button=0x7f13032d;
    public static final int controls_settings_show_controls_dialog_message=0x7f13032e;
    public static final int controls_settings_show_controls_dialog_title=0x7f13032f;
    public static final int controls_settings_trivial_controls_dialog_message=0x7f130330;
    public static final int controls_settings_trivial_controls_dialog_title=0x7f130331;
    public static final int controls_structure_tooltip=0x7f130332;
    public static final int controls_tile_locked=0x7f130333;
    public static final int copy=0x7f130334;
    public static final int creating_new_guest_dialog_message=0x7f130335;
    public static final int creating_new_user_dialog_message=0x7f130336;
    public static final int csd_500_system_lowered_text=0x7f130337;
    public static final int csd_button_keep_listening=0x7f130338;
    public static final int csd_button_lower_volume=0x7f130339;
    public static final int csd_lowered_title=0x7f13033a;
    public static final int csd_system_lowered_text=0x7f13033b;
    public static final int daltonizer_mode_deuteranomaly=0x7f13033c;
    public static final int daltonizer_mode_disabled=0x7f13033d;
    public static final int daltonizer_mode_monochromacy=0x7f13033e;
    public static final int daltonizer_mode_protanomaly=0x7f13033f;
    public static final int daltonizer_mode_tritanomaly=0x7f130340;
    public static final int daltonizer_type_overridden=0x7f130341;
    public static final int dark_mode_power_save_alert_dialog_confirm=0x7f130342;
    public static final int dark_mode_power_save_alert_dialog_message=0x7f130343;
    public static final int dark_mode_power_save_alert_dialog_title=0x7f130344;
    public static final int data_connection_3_5g=0x7f130345;
    public static final int data_connection_3_5g_plus=0x7f130346;
    public static final int data_connection_3g=0x7f130347;
    public static final int data_connection_4g=0x7f130348;
    public static final int data_connection_4g_lte=0x7f130349;
    public static final int data_connection_4g_lte_plus=0x7f13034a;
    public static final int data_connection_4g_plus=0x7f13034b;
    public static final int data_connection_5g=0x7f13034c;
    public static final int data_connection_5g_basic=0x7f13034d;
    public static final int data_connection_5g_plus=0x7f13034e;
    public static final int data_connection_5g_sa=0x7f13034f;
    public static final int data_connection_5g_uwb=0x7f130350;
    public static final int data_connection_5ge_html=0x7f130351;
    public static final int data_connection_carrier_wifi=0x7f130352;
    public static final int data_connection_cdma=0x7f130353;
    public static final int data_connection_edge=0x7f130354;
    public static final int data_connection_gprs=0x7f130355;
    public static final int data_connection_lte=0x7f130356;
    public static final int data_connection_lte_plus=0x7f130357;
    public static final int data_connection_no_internet=0x7f130358;
    public static final int data_connection_roaming=0x7f130359;
    public static final int data_saver=0x7f13035a;
    public static final int data_usage_disabled_dialog=0x7f13035b;
    public static final int data_usage_disabled_dialog_enable=0x7f13035c;
    public static final int data_usage_disabled_dialog_mobile_title=0x7f13035d;
    public static final int data_usage_disabled_dialog_title=0x7f13035e;
    public static final int data_usage_ota=0x7f13035f;
    public static final int data_usage_uninstalled_apps=0x7f130360;
    public static final int data_usage_uninstalled_apps_users=0x7f130361;
    public static final int date_picker_label_day=0x7f130362;
    public static final int date_picker_label_month=0x7f130363;
    public static final int date_picker_label_year=0x7f130364;
    public static final int date_picker_lunar=0x7f130365;
    public static final int date_time_picker_dialog_title=0x7f130366;
    public static final int days_timestamp=0x7f130367;
    public static final int debug_app=0x7f130368;
    public static final int debug_app_not_set=0x7f130369;
    public static final int debug_app_set=0x7f13036a;
    public static final int debug_applications_category=0x7f13036b;
    public static final int debug_debugging_category=0x7f13036c;
    public static final int debug_drawing_category=0x7f13036d;
    public static final int debug_hw_drawing_category=0x7f13036e;
    public static final int debug_hw_overdraw=0x7f13036f;
    public static final int debug_input_category=0x7f130370;
    public static final int debug_layout=0x7f130371;
    public static final int debug_layout_summary=0x7f130372;
    public static final int debug_monitoring_category=0x7f130373;
    public static final int debug_networking_category=0x7f130374;
    public static final int debug_view_attributes=0x7f130375;
    public static final int default_lockscreen_unlock_hint_text=0x7f130376;
    public static final int default_user_icon_description=0x7f130377;
    public static final int delete=0x7f130378;
    public static final int delete_blob_confirmation_text=0x7f130379;
    public static final int delete_blob_text=0x7f13037a;
    public static final int demo_mode=0x7f13037b;
    public static final int desktop_mode=0x7f13037c;
    public static final int desktop_text=0x7f13037d;
    public static final int dessert_case=0x7f13037e;
    public static final int dev_logpersist_clear_warning_message=0x7f13037f;
    public static final int dev_logpersist_clear_warning_title=0x7f130380;
    public static final int dev_settings_warning_message=0x7f130381;
    public static final int dev_settings_warning_title=0x7f130382;
    public static final int development_settings_enable=0x7f130383;
    public static final int development_settings_not_available=0x7f130384;
    public static final int development_settings_summary=0x7f130385;
    public static final int development_settings_title=0x7f130386;
    public static final int device_locked_without_biometric=0x7f130387;
    public static final int device_locked_without_biometric_face=0x7f130388;
    public static final int device_locked_without_biometric_finger=0x7f130389;
    public static final int dialog_forget_password_cancel=0x7f13038a;
    public static final int dialog_forget_password_message=0x7f13038b;
    public static final int dialog_forget_password_ok=0x7f13038c;
    public static final int digital_clock_dot=0x7f13038d;
    public static final int direct_boot_unaware_dialog_message=0x7f13038e;
    public static final int disable_carrier_button_text=0x7f13038f;
    public static final int disable_overlays=0x7f130390;
    public static final int disable_overlays_summary=0x7f130391;
    public static final int disabled=0x7f130392;
    public static final int disabled_by_admin=0x7f130393;
    public static final int disabled_by_admin_summary_text=0x7f130394;
    public static final int disabled_by_app_ops_text=0x7f130395;
    public static final int divider_title=0x7f130396;
    public static final int dnd_is_off=0x7f130397;
    public static final int dnd_is_on=0x7f130398;
    public static final int dnd_notification_warnings_title=0x7f130399;
    public static final int dnd_suppressing_shade_text=0x7f13039a;
    public static final int do_disclosure_generic=0x7f13039b;
    public static final int do_disclosure_with_name=0x7f13039c;
    public static final int do_financed_disclosure_with_name=0x7f13039d;
    public static final int dock_alignment_not_charging=0x7f13039e;
    public static final int dock_alignment_slow_charging=0x7f13039f;
    public static final int dock_forced_resizable=0x7f1303a0;
    public static final int dock_multi_instances_not_supported_text=0x7f1303a1;
    public static final int dock_non_resizeble_failed_to_dock_text=0x7f1303a2;
    public static final int done=0x7f1303a3;
    public static final int download_lock_wallpaper=0x7f1303a4;
    public static final int doze_brightness_sensor_type=0x7f1303a5;
    public static final int drag_shadow_freeform_mini_open=0x7f1303a6;
    public static final int drag_shadow_freeform_mini_unsupported=0x7f1303a7;
    public static final int drag_shadow_freeform_mini_unsupported_app=0x7f1303a8;
    public static final int drag_shadow_freeform_open=0x7f1303a9;
    public static final int drag_shadow_freeform_unsupported=0x7f1303aa;
    public static final int drag_shadow_freeform_unsupported_app=0x7f1303ab;
    public static final int drag_shadow_fullscreen_open=0x7f1303ac;
    public static final int drag_shadow_split_bottom_open=0x7f1303ad;
    public static final int drag_shadow_split_left_open=0x7f1303ae;
    public static final int drag_shadow_split_right_open=0x7f1303af;
    public static final int drag_shadow_split_top_open=0x7f1303b0;
    public static final int drag_shadow_split_unsupported=0x7f1303b1;
    public static final int drag_shadow_split_unsupported_app=0x7f1303b2;
    public static final int drag_split_not_supported=0x7f1303b3;
    public static final int drag_to_add_tiles=0x7f1303b4;
    public static final int drag_to_rearrange_tiles=0x7f1303b5;
    public static final int drag_to_remove_disabled=0x7f1303b6;
    public static final int drag_to_remove_tiles=0x7f1303b7;
    public static final int dream_overlay_status_bar_alarm_set=0x7f1303b8;
    public static final int dream_overlay_status_bar_assistant_attention_indicator=0x7f1303b9;
    public static final int dream_overlay_status_bar_camera_mic_off=0x7f1303ba;
    public static final int dream_overlay_status_bar_camera_off=0x7f1303bb;
    public static final int dream_overlay_status_bar_mic_off=0x7f1303bc;
    public static final int dream_overlay_status_bar_notification_indicator=0x7f1303bd;
    public static final int dream_overlay_status_bar_priority_mode=0x7f1303be;
    public static final int dream_overlay_status_bar_wifi_off=0x7f1303bf;
    public static final int dream_overlay_weather_complication_desc=0x7f1303c0;
    public static final int dream_time_complication_12_hr_time_format=0x7f1303c1;
    public static final int dream_time_complication_24_hr_time_format=0x7f1303c2;
    public static final int early_morning=0x7f1303c3;
    public static final int earthly_branches_chen=0x7f1303c4;
    public static final int earthly_branches_chou=0x7f1303c5;
    public static final int earthly_branches_hai=0x7f1303c6;
    public static final int earthly_branches_mao=0x7f1303c7;
    public static final int earthly_branches_shen=0x7f1303c8;
    public static final int earthly_branches_si=0x7f1303c9;
    public static final int earthly_branches_wei=0x7f1303ca;
    public static final int earthly_branches_wu=0x7f1303cb;
    public static final int earthly_branches_xu=0x7f1303cc;
    public static final int earthly_branches_yin=0x7f1303cd;
    public static final int earthly_branches_you=0x7f1303ce;
    public static final int earthly_branches_zi=0x7f1303cf;
    public static final int emergency_call_string=0x7f1303d0;
    /**
     * The name empty refers to the resource, not its value. The id is nonzero like every id here,
     * so it never matches 0, which Android uses to mean "no resource".
     */
    public static final int empty=0x7f1303d1;
    public static final int empty_shade_text=0x7f1303d2;
    public static final int empty_status=0x7f1303d3;
    public static final int empty_title=0x7f1303d4;
    public static final int empty_user_name=0x7f1303d5;
    public static final int enable_adb=0x7f1303d6;
    public static final int enable_adb_summary=0x7f1303d7;
    public static final int enable_adb_wireless=0x7f1303d8;
    public static final int enable_adb_wireless_summary=0x7f1303d9;
    public static final int enable_bluetooth_confirmation_ok=0x7f1303da;
    public static final int enable_bluetooth_message=0x7f1303db;
    public static final int enable_bluetooth_title=0x7f1303dc;
    public static final int enable_demo_mode=0x7f1303dd;
    public static final int enable_freeform_support=0x7f1303de;
    public static final int enable_freeform_support_summary=0x7f1303df;
    public static final int enable_gpu_debug_layers=0x7f1303e0;
    public static final int enable_gpu_debug_layers_summary=0x7f1303e1;
    public static final int enable_opengl_traces_title=0x7f1303e2;
    public static final int enable_terminal_summary=0x7f1303e3;
    public static final int enable_terminal_title=0x7f1303e4;
    public static final int enable_verbose_vendor_logging=0x7f1303e5;
    public static final int enable_verbose_vendor_logging_summary=0x7f1303e6;
    public static final int enabled_by_admin=0x7f1303e7;
    public static final int enhanced_connectivity_summary=0x7f1303e8;
    public static final int eras_ad=0x7f1303e9;
    public static final int eras_bc=0x7f1303ea;
    public static final int error_a11y_label=0x7f1303eb;
    public static final int error_disable_esim_msg=0x7f1303ec;
    public static final int error_disable_esim_title=0x7f1303ed;
    public static final int error_icon_content_description=0x7f1303ee;
    public static final int ethernet_label=0x7f1303ef;
    public static final int evening=0x7f1303f0;
    public static final int expand_button_title=0x7f1303f1;
    public static final int expand_menu_text=0x7f1303f2;
    public static final int exposed_dropdown_menu_content_description=0x7f1303f3;
    public static final int external_source_trusted=0x7f1303f4;
    public static final int external_source_untrusted=0x7f1303f5;
    public static final int fab_transformation_scrim_behavior=0x7f1303f6;
    public static final int fab_transformation_sheet_behavior=0x7f1303f7;
    public static final int face_re_enroll_dialog_content=0x7f1303f8;
    public static final int face_re_enroll_dialog_title=0x7f1303f9;
    public static final int face_re_enroll_notification_name=0x7f1303fa;
    public static final int face_re_enroll_notification_title=0x7f1303fb;
    public static final int face_reenroll_failure_dialog_content=0x7f1303fc;
    public static final int face_unlock_be_on_the_screen=0x7f1303fd;
    public static final int face_unlock_check_failed=0x7f1303fe;
    public static final int face_unlock_fail=0x7f1303ff;
    /**
     * Another carry, from 0x03ff to 0x0400. The run stays unbroken up to the last field.
     */
    public static final int face_unlock_fail_retry=0x7f130400;
    public static final int face_unlock_fail_retry_global=0x7f130401;
    public static final int face_unlock_locked=0x7f130402;
    public static final int face_unlock_not_found=0x7f130403;
    public static final int face_unlock_open_eye=0x7f130404;
    public static final int face_unlock_password_and_fingerprint=0x7f130405;
    /**
     * Last field of the run. Its entry index is 0x0406, and 0x0406 − 0x029a + 1 = 365 constants,
     * one for each field from the first to this one. The name is used as it stands: a lookup must
     * spell it exactly like this, or it reaches no resource.
     */
    public static final int face_unlock_passwork=0x7f130406;
}
