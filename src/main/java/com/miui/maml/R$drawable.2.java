package com.miui.maml;

/**
 * Each constant is a drawable resource ID in the standard Android packed form: the top byte is the
 * package (0x7f), the next byte is the resource type (0x08 for every entry here), and the low 16
 * bits are the entry index. Because every field is static final with a literal initializer, javac
 * copies the value into each class that reads it. If this file is regenerated with shifted
 * numbers, classes compiled against the old file keep the old IDs and must be rebuilt too, or they
 * will resolve the wrong drawable.
 */
public final class R$drawable {
    /**
     * The IDs here ascend one by one in the alphabetical order of the names, from 0x7f080bce to
     * 0x7f080d5c. Adding or removing a name shifts every ID after it, so no code should hard-code
     * any of these numbers.
     */
    public static final int caption_selector_fullscreen=0x7f080bce;
    public static final int caption_selector_press=0x7f080bcf;
    public static final int caption_selector_press_selected=0x7f080bd0;
    public static final int caption_selector_splitbottom=0x7f080bd1;
    public static final int caption_selector_splitleft=0x7f080bd2;
    public static final int caption_selector_splitright=0x7f080bd3;
    public static final int caption_selector_splittop=0x7f080bd4;
    public static final int caption_unenable_freeform=0x7f080bd5;
    public static final int caption_unenable_splitbottom=0x7f080bd6;
    public static final int caption_unenable_splitleft=0x7f080bd7;
    public static final int caption_unenable_splitright=0x7f080bd8;
    public static final int caption_unenable_splittop=0x7f080bd9;
    public static final int car_stat_sys_data_bluetooth_indicator=0x7f080bda;
    public static final int cc_header_background=0x7f080bdb;
    public static final int charge_animation_bottom_light_icon=0x7f080bdc;
    public static final int charge_animation_car_mode_icon=0x7f080bdd;
    public static final int charge_animation_charge_icon=0x7f080bde;
    public static final int charge_animation_fire_light_icon=0x7f080bdf;
    public static final int charge_animation_particle_circle_icon=0x7f080be0;
    public static final int charge_animation_rapid_charge_icon=0x7f080be1;
    public static final int charge_animation_strong_super_rapid_charge_icon=0x7f080be2;
    public static final int charge_animation_super_rapid_charge_icon=0x7f080be3;
    public static final int charge_animation_turbo_icon=0x7f080be4;
    public static final int charge_animation_turbo_tail_icon=0x7f080be5;
    public static final int charge_animation_wired_rotate_circle_icon=0x7f080be6;
    public static final int chipbar_background=0x7f080be7;
    public static final int chipbar_end_button_background=0x7f080be8;
    public static final int circular_background=0x7f080be9;
    public static final int classic_placeholder_icon=0x7f080bea;
    public static final int classic_placeholder_text=0x7f080beb;
    public static final int classic_placeholder_text_large=0x7f080bec;
    /**
     * The two toast frame names differ only in letter order and hold separate, adjacent IDs,
     * 0x7f080bed and 0x7f080bee. Referring to one by the other's name picks a different resource.
     */
    public static final int clickable_toast_frame=0x7f080bed;
    public static final int clickalbe_toast_frame=0x7f080bee;
    public static final int clipboard_empty=0x7f080bef;
    public static final int clipboard_full=0x7f080bf0;
    public static final int clipboard_minimized_background=0x7f080bf1;
    public static final int clock_default_thumbnail=0x7f080bf2;
    public static final int cloud=0x7f080bf3;
    public static final int cloud_off=0x7f080bf4;
    public static final int compat_hint_bubble=0x7f080bf5;
    public static final int compat_hint_point=0x7f080bf6;
    public static final int confirm_pinnumber_button=0x7f080bf7;
    public static final int contacts_icon=0x7f080bf8;
    public static final int contrast_dialog_button_background=0x7f080bf9;
    public static final int control_background=0x7f080bfa;
    public static final int control_background_ripple=0x7f080bfb;
    public static final int control_center_detail_item_selectable_background=0x7f080bfc;
    public static final int control_center_detail_item_selectable_background_n=0x7f080bfd;
    public static final int control_center_detail_item_selectable_background_s=0x7f080bfe;
    public static final int control_center_detail_item_unselectable_background=0x7f080bff;
    public static final int control_center_detail_scrollbar=0x7f080c00;
    public static final int control_layer=0x7f080c01;
    public static final int control_no_favorites_background=0x7f080c02;
    public static final int control_spinner_background=0x7f080c03;
    public static final int controls_icon=0x7f080c04;
    public static final int controls_list_divider=0x7f080c05;
    public static final int controls_list_divider_inset=0x7f080c06;
    public static final int controls_panel_background=0x7f080c07;
    public static final int controls_popup_bg=0x7f080c08;
    public static final int controls_popup_item_background=0x7f080c09;
    public static final int dark_drop_down_mark=0x7f080c0a;
    public static final int decor_back_button_dark=0x7f080c0b;
    public static final int decor_close_button_dark=0x7f080c0c;
    public static final int decor_handle_dark=0x7f080c0d;
    public static final int decor_maximize_button_dark=0x7f080c0e;
    public static final int decor_minimize_button_dark=0x7f080c0f;
    public static final int default_thumbnail=0x7f080c10;
    /**
     * The shadow names run from 2 to 6 with no 1 among them. Their IDs are consecutive, so
     * depth_light_shadow_N equals 0x7f080c0f + N; for example, N = 4 gives 0x7f080c13.
     */
    public static final int depth_light_shadow_2=0x7f080c11;
    public static final int depth_light_shadow_3=0x7f080c12;
    public static final int depth_light_shadow_4=0x7f080c13;
    public static final int depth_light_shadow_5=0x7f080c14;
    public static final int depth_light_shadow_6=0x7f080c15;
    public static final int design_fab_background=0x7f080c16;
    public static final int design_ic_visibility=0x7f080c17;
    public static final int design_ic_visibility_off=0x7f080c18;
    public static final int design_password_eye=0x7f080c19;
    public static final int design_snackbar_background=0x7f080c1a;
    public static final int deskclock_icon=0x7f080c1b;
    public static final int desktop_mode_decor_menu_background=0x7f080c1c;
    public static final int desktop_mode_decor_title=0x7f080c1d;
    public static final int desktop_mode_ic_handle_menu_close=0x7f080c1e;
    public static final int desktop_mode_ic_handle_menu_desktop=0x7f080c1f;
    public static final int desktop_mode_ic_handle_menu_floating=0x7f080c20;
    public static final int desktop_mode_ic_handle_menu_fullscreen=0x7f080c21;
    public static final int desktop_mode_ic_handle_menu_screenshot=0x7f080c22;
    public static final int desktop_mode_ic_handle_menu_select=0x7f080c23;
    public static final int desktop_mode_ic_handle_menu_splitscreen=0x7f080c24;
    public static final int desktop_mode_resize_veil_background=0x7f080c25;
    public static final int desktop_windowing_transition_background=0x7f080c26;
    public static final int dessert_android=0x7f080c27;
    public static final int dessert_cupcake=0x7f080c28;
    public static final int dessert_dandroid=0x7f080c29;
    public static final int dessert_donut=0x7f080c2a;
    public static final int dessert_donutburger=0x7f080c2b;
    public static final int dessert_eclair=0x7f080c2c;
    public static final int dessert_flan=0x7f080c2d;
    public static final int dessert_froyo=0x7f080c2e;
    public static final int dessert_gingerbread=0x7f080c2f;
    public static final int dessert_honeycomb=0x7f080c30;
    public static final int dessert_ics=0x7f080c31;
    public static final int dessert_jandycane=0x7f080c32;
    public static final int dessert_jellybean=0x7f080c33;
    public static final int dessert_keylimepie=0x7f080c34;
    public static final int dessert_kitkat=0x7f080c35;
    public static final int dessert_petitfour=0x7f080c36;
    public static final int dessert_zombiegingerbread=0x7f080c37;
    public static final int dialog_bg_light=0x7f080c38;
    public static final int dialog_btn_filled=0x7f080c39;
    public static final int dialog_btn_outline=0x7f080c3a;
    public static final int dismiss_circle_background=0x7f080c3b;
    public static final int dnd_notification_icon=0x7f080c3c;
    public static final int doodle_background_cn=0x7f080c3d;
    public static final int doodle_background_en=0x7f080c3e;
    public static final int drag_tips_background=0x7f080c3f;
    public static final int drag_tips_freeform=0x7f080c40;
    public static final int drag_tips_fullscreen=0x7f080c41;
    public static final int drag_tips_splitleft=0x7f080c42;
    public static final int drag_tips_splitright=0x7f080c43;
    public static final int dream_overlay_assistant_attention_indicator=0x7f080c44;
    public static final int dream_overlay_bottom_affordance_bg=0x7f080c45;
    public static final int dream_overlay_camera_off=0x7f080c46;
    public static final int dream_overlay_mic_and_camera_off=0x7f080c47;
    public static final int dream_overlay_mic_off=0x7f080c48;
    public static final int dream_preview_back_arrow=0x7f080c49;
    public static final int drop_down_mark=0x7f080c4a;
    public static final int edit_text_filled=0x7f080c4b;
    public static final int email_icon=0x7f080c4c;
    public static final int emergency_btn_global=0x7f080c4d;
    public static final int face_dialog_dark_to_checkmark=0x7f080c4e;
    public static final int face_dialog_dark_to_error=0x7f080c4f;
    public static final int face_dialog_error_to_idle=0x7f080c50;
    public static final int face_dialog_idle_static=0x7f080c51;
    public static final int face_dialog_pulse_dark_to_light=0x7f080c52;
    public static final int face_dialog_pulse_light_to_dark=0x7f080c53;
    public static final int face_dialog_wink_from_dark=0x7f080c54;
    public static final int face_unlock_black_error=0x7f080c55;
    public static final int face_unlock_black_success=0x7f080c56;
    public static final int face_unlock_black_success_ani=0x7f080c57;
    public static final int face_unlock_error=0x7f080c58;
    public static final int face_unlock_face=0x7f080c59;
    public static final int face_unlock_face_black=0x7f080c5a;
    public static final int face_unlock_ring=0x7f080c5b;
    public static final int face_unlock_ring_black=0x7f080c5c;
    public static final int face_unlock_success=0x7f080c5d;
    public static final int face_unlock_success_ani=0x7f080c5e;
    public static final int fgs_dialog_background=0x7f080c5f;
    public static final int fgs_dialog_know_background=0x7f080c60;
    public static final int fgs_dot=0x7f080c61;
    public static final int fgs_manager_app_item_stop_button=0x7f080c62;
    public static final int file_icon_3gpp=0x7f080c63;
    public static final int file_icon_aac=0x7f080c64;
    public static final int file_icon_amr=0x7f080c65;
    public static final int file_icon_ape=0x7f080c66;
    public static final int file_icon_apk=0x7f080c67;
    public static final int file_icon_audio=0x7f080c68;
    public static final int file_icon_default=0x7f080c69;
    public static final int file_icon_doc=0x7f080c6a;
    public static final int file_icon_dps=0x7f080c6b;
    public static final int file_icon_dpt=0x7f080c6c;
    public static final int file_icon_et=0x7f080c6d;
    public static final int file_icon_ett=0x7f080c6e;
    public static final int file_icon_flac=0x7f080c6f;
    public static final int file_icon_html=0x7f080c70;
    public static final int file_icon_m4a=0x7f080c71;
    public static final int file_icon_mid=0x7f080c72;
    public static final int file_icon_mp3=0x7f080c73;
    public static final int file_icon_ogg=0x7f080c74;
    public static final int file_icon_pdf=0x7f080c75;
    public static final int file_icon_picture=0x7f080c76;
    public static final int file_icon_pps=0x7f080c77;
    public static final int file_icon_ppt=0x7f080c78;
    public static final int file_icon_rar=0x7f080c79;
    public static final int file_icon_theme=0x7f080c7a;
    public static final int file_icon_txt=0x7f080c7b;
    public static final int file_icon_vcf=0x7f080c7c;
    public static final int file_icon_video=0x7f080c7d;
    public static final int file_icon_wav=0x7f080c7e;
    public static final int file_icon_wma=0x7f080c7f;
    public static final int file_icon_wps=0x7f080c80;
    public static final int file_icon_wpt=0x7f080c81;
    public static final int file_icon_xls=0x7f080c82;
    public static final int file_icon_xml=0x7f080c83;
    public static final int file_icon_zip=0x7f080c84;
    public static final int fileexplorer_icon=0x7f080c85;
    public static final int finger_circle_image_aod=0x7f080c86;
    public static final int finger_circle_image_light=0x7f080c87;
    public static final int finger_circle_image_normal=0x7f080c88;
    public static final int finger_image_grey=0x7f080c89;
    public static final int finger_image_light=0x7f080c8a;
    public static final int finger_image_normal=0x7f080c8b;
    public static final int finger_quick_open_bg=0x7f080c8c;
    public static final int fingerprint_bg=0x7f080c8d;
    public static final int floating_dismiss_gradient=0x7f080c8e;
    public static final int floating_dismiss_gradient_transition=0x7f080c8f;
    public static final int folder_icon=0x7f080c90;
    /**
     * Each font group from a to i holds eleven IDs: digits 0 to 9, then colon. The colon sorts
     * after the digits, so it gets the highest ID in its group. For font_a, digit N maps to
     * 0x7f080c91 + N, and the colon is 0x7f080c91 + 10 = 0x7f080c9b. This offset pattern is only a
     * property of the current numbering; sorting alone decides it.
     */
    public static final int font_a_0=0x7f080c91;
    public static final int font_a_1=0x7f080c92;
    public static final int font_a_2=0x7f080c93;
    public static final int font_a_3=0x7f080c94;
    public static final int font_a_4=0x7f080c95;
    public static final int font_a_5=0x7f080c96;
    public static final int font_a_6=0x7f080c97;
    public static final int font_a_7=0x7f080c98;
    public static final int font_a_8=0x7f080c99;
    public static final int font_a_9=0x7f080c9a;
    public static final int font_a_colon=0x7f080c9b;
    /**
     * Each font group starts eleven IDs after the previous one: font_b_0 = font_a_0 + 11 =
     * 0x7f080c9c. This holds only while every group keeps exactly the same eleven names.
     */
    public static final int font_b_0=0x7f080c9c;
    public static final int font_b_1=0x7f080c9d;
    public static final int font_b_2=0x7f080c9e;
    public static final int font_b_3=0x7f080c9f;
    public static final int font_b_4=0x7f080ca0;
    public static final int font_b_5=0x7f080ca1;
    public static final int font_b_6=0x7f080ca2;
    public static final int font_b_7=0x7f080ca3;
    public static final int font_b_8=0x7f080ca4;
    public static final int font_b_9=0x7f080ca5;
    public static final int font_b_colon=0x7f080ca6;
    public static final int font_c_0=0x7f080ca7;
    public static final int font_c_1=0x7f080ca8;
    public static final int font_c_2=0x7f080ca9;
    public static final int font_c_3=0x7f080caa;
    public static final int font_c_4=0x7f080cab;
    public static final int font_c_5=0x7f080cac;
    public static final int font_c_6=0x7f080cad;
    public static final int font_c_7=0x7f080cae;
    public static final int font_c_8=0x7f080caf;
    public static final int font_c_9=0x7f080cb0;
    public static final int font_c_colon=0x7f080cb1;
    public static final int font_d_0=0x7f080cb2;
    public static final int font_d_1=0x7f080cb3;
    public static final int font_d_2=0x7f080cb4;
    public static final int font_d_3=0x7f080cb5;
    public static final int font_d_4=0x7f080cb6;
    public static final int font_d_5=0x7f080cb7;
    public static final int font_d_6=0x7f080cb8;
    public static final int font_d_7=0x7f080cb9;
    public static final int font_d_8=0x7f080cba;
    public static final int font_d_9=0x7f080cbb;
    public static final int font_d_colon=0x7f080cbc;
    public static final int font_e_0=0x7f080cbd;
    public static final int font_e_1=0x7f080cbe;
    public static final int font_e_2=0x7f080cbf;
    public static final int font_e_3=0x7f080cc0;
    public static final int font_e_4=0x7f080cc1;
    public static final int font_e_5=0x7f080cc2;
    public static final int font_e_6=0x7f080cc3;
    public static final int font_e_7=0x7f080cc4;
    public static final int font_e_8=0x7f080cc5;
    public static final int font_e_9=0x7f080cc6;
    public static final int font_e_colon=0x7f080cc7;
    public static final int font_f_0=0x7f080cc8;
    public static final int font_f_1=0x7f080cc9;
    public static final int font_f_2=0x7f080cca;
    public static final int font_f_3=0x7f080ccb;
    public static final int font_f_4=0x7f080ccc;
    public static final int font_f_5=0x7f080ccd;
    public static final int font_f_6=0x7f080cce;
    public static final int font_f_7=0x7f080ccf;
    public static final int font_f_8=0x7f080cd0;
    public static final int font_f_9=0x7f080cd1;
    public static final int font_f_colon=0x7f080cd2;
    public static final int font_g_0=0x7f080cd3;
    public static final int font_g_1=0x7f080cd4;
    public static final int font_g_2=0x7f080cd5;
    public static final int font_g_3=0x7f080cd6;
    public static final int font_g_4=0x7f080cd7;
    public static final int font_g_5=0x7f080cd8;
    public static final int font_g_6=0x7f080cd9;
    public static final int font_g_7=0x7f080cda;
    public static final int font_g_8=0x7f080cdb;
    public static final int font_g_9=0x7f080cdc;
    public static final int font_g_colon=0x7f080cdd;
    public static final int font_h_0=0x7f080cde;
    public static final int font_h_1=0x7f080cdf;
    public static final int font_h_2=0x7f080ce0;
    public static final int font_h_3=0x7f080ce1;
    public static final int font_h_4=0x7f080ce2;
    public static final int font_h_5=0x7f080ce3;
    public static final int font_h_6=0x7f080ce4;
    public static final int font_h_7=0x7f080ce5;
    public static final int font_h_8=0x7f080ce6;
    public static final int font_h_9=0x7f080ce7;
    public static final int font_h_colon=0x7f080ce8;
    public static final int font_i_0=0x7f080ce9;
    public static final int font_i_1=0x7f080cea;
    public static final int font_i_2=0x7f080ceb;
    public static final int font_i_3=0x7f080cec;
    public static final int font_i_4=0x7f080ced;
    public static final int font_i_5=0x7f080cee;
    public static final int font_i_6=0x7f080cef;
    public static final int font_i_7=0x7f080cf0;
    public static final int font_i_8=0x7f080cf1;
    public static final int font_i_9=0x7f080cf2;
    public static final int font_i_colon=0x7f080cf3;
    /**
     * The font_j_h group follows the same eleven-name layout as the single-letter groups: digits 0
     * to 9, then colon, starting at 0x7f080cf4.
     */
    public static final int font_j_h_0=0x7f080cf4;
    public static final int font_j_h_1=0x7f080cf5;
    public static final int font_j_h_2=0x7f080cf6;
    public static final int font_j_h_3=0x7f080cf7;
    public static final int font_j_h_4=0x7f080cf8;
    public static final int font_j_h_5=0x7f080cf9;
    public static final int font_j_h_6=0x7f080cfa;
    public static final int font_j_h_7=0x7f080cfb;
    public static final int font_j_h_8=0x7f080cfc;
    public static final int font_j_h_9=0x7f080cfd;
    public static final int font_j_h_colon=0x7f080cfe;
    /**
     * The suffixes are zero-padded to two digits, so alphabetical order matches numeric order and
     * the IDs ascend with the suffix, from 00 to 59 (sixty entries). For example,
     * font_j_r_bottom_10 is 0x7f080cff + 10 = 0x7f080d09. A name without padding, such as _5,
     * would sort among the tens and break this order.
     */
    public static final int font_j_r_bottom_00=0x7f080cff;
    public static final int font_j_r_bottom_01=0x7f080d00;
    public static final int font_j_r_bottom_02=0x7f080d01;
    public static final int font_j_r_bottom_03=0x7f080d02;
    public static final int font_j_r_bottom_04=0x7f080d03;
    public static final int font_j_r_bottom_05=0x7f080d04;
    public static final int font_j_r_bottom_06=0x7f080d05;
    public static final int font_j_r_bottom_07=0x7f080d06;
    public static final int font_j_r_bottom_08=0x7f080d07;
    public static final int font_j_r_bottom_09=0x7f080d08;
    public static final int font_j_r_bottom_10=0x7f080d09;
    public static final int font_j_r_bottom_11=0x7f080d0a;
    public static final int font_j_r_bottom_12=0x7f080d0b;
    public static final int font_j_r_bottom_13=0x7f080d0c;
    public static final int font_j_r_bottom_14=0x7f080d0d;
    public static final int font_j_r_bottom_15=0x7f080d0e;
    public static final int font_j_r_bottom_16=0x7f080d0f;
    public static final int font_j_r_bottom_17=0x7f080d10;
    public static final int font_j_r_bottom_18=0x7f080d11;
    public static final int font_j_r_bottom_19=0x7f080d12;
    public static final int font_j_r_bottom_20=0x7f080d13;
    public static final int font_j_r_bottom_21=0x7f080d14;
    public static final int font_j_r_bottom_22=0x7f080d15;
    public static final int font_j_r_bottom_23=0x7f080d16;
    public static final int font_j_r_bottom_24=0x7f080d17;
    public static final int font_j_r_bottom_25=0x7f080d18;
    public static final int font_j_r_bottom_26=0x7f080d19;
    public static final int font_j_r_bottom_27=0x7f080d1a;
    public static final int font_j_r_bottom_28=0x7f080d1b;
    public static final int font_j_r_bottom_29=0x7f080d1c;
    public static final int font_j_r_bottom_30=0x7f080d1d;
    public static final int font_j_r_bottom_31=0x7f080d1e;
    public static final int font_j_r_bottom_32=0x7f080d1f;
    public static final int font_j_r_bottom_33=0x7f080d20;
    public static final int font_j_r_bottom_34=0x7f080d21;
    public static final int font_j_r_bottom_35=0x7f080d22;
    public static final int font_j_r_bottom_36=0x7f080d23;
    public static final int font_j_r_bottom_37=0x7f080d24;
    public static final int font_j_r_bottom_38=0x7f080d25;
    public static final int font_j_r_bottom_39=0x7f080d26;
    public static final int font_j_r_bottom_40=0x7f080d27;
    public static final int font_j_r_bottom_41=0x7f080d28;
    public static final int font_j_r_bottom_42=0x7f080d29;
    public static final int font_j_r_bottom_43=0x7f080d2a;
    public static final int font_j_r_bottom_44=0x7f080d2b;
    public static final int font_j_r_bottom_45=0x7f080d2c;
    public static final int font_j_r_bottom_46=0x7f080d2d;
    public static final int font_j_r_bottom_47=0x7f080d2e;
    public static final int font_j_r_bottom_48=0x7f080d2f;
    public static final int font_j_r_bottom_49=0x7f080d30;
    public static final int font_j_r_bottom_50=0x7f080d31;
    public static final int font_j_r_bottom_51=0x7f080d32;
    public static final int font_j_r_bottom_52=0x7f080d33;
    public static final int font_j_r_bottom_53=0x7f080d34;
    public static final int font_j_r_bottom_54=0x7f080d35;
    public static final int font_j_r_bottom_55=0x7f080d36;
    public static final int font_j_r_bottom_56=0x7f080d37;
    public static final int font_j_r_bottom_57=0x7f080d38;
    public static final int font_j_r_bottom_58=0x7f080d39;
    public static final int font_j_r_bottom_59=0x7f080d3a;
    /**
     * The same padding rule holds for the top group, which runs from 00 to 23 (twenty-four
     * entries). For example, font_j_r_top_12 is 0x7f080d3b + 12 = 0x7f080d47.
     */
    public static final int font_j_r_top_00=0x7f080d3b;
    public static final int font_j_r_top_01=0x7f080d3c;
    public static final int font_j_r_top_02=0x7f080d3d;
    public static final int font_j_r_top_03=0x7f080d3e;
    public static final int font_j_r_top_04=0x7f080d3f;
    public static final int font_j_r_top_05=0x7f080d40;
    public static final int font_j_r_top_06=0x7f080d41;
    public static final int font_j_r_top_07=0x7f080d42;
    public static final int font_j_r_top_08=0x7f080d43;
    public static final int font_j_r_top_09=0x7f080d44;
    public static final int font_j_r_top_10=0x7f080d45;
    public static final int font_j_r_top_11=0x7f080d46;
    public static final int font_j_r_top_12=0x7f080d47;
    public static final int font_j_r_top_13=0x7f080d48;
    public static final int font_j_r_top_14=0x7f080d49;
    public static final int font_j_r_top_15=0x7f080d4a;
    public static final int font_j_r_top_16=0x7f080d4b;
    public static final int font_j_r_top_17=0x7f080d4c;
    public static final int font_j_r_top_18=0x7f080d4d;
    public static final int font_j_r_top_19=0x7f080d4e;
    public static final int font_j_r_top_20=0x7f080d4f;
    public static final int font_j_r_top_21=0x7f080d50;
    public static final int font_j_r_top_22=0x7f080d51;
    public static final int font_j_r_top_23=0x7f080d52;
    /**
     * The rotation suffixes sort as text, not as numbers, so the IDs ascend in the order none,
     * rot180, rot270, rot90. Code that walks these IDs by adding offsets would not visit the
     * angles in numeric order.
     */
    public static final int force_black_screen_round_corner_top=0x7f080d53;
    public static final int force_black_screen_round_corner_top_rot180=0x7f080d54;
    public static final int force_black_screen_round_corner_top_rot270=0x7f080d55;
    public static final int force_black_screen_round_corner_top_rot90=0x7f080d56;
    /**
     * The same text ordering applies here: the base name, then rot180, rot270 and rot90 take
     * 0x7f080d57 to 0x7f080d5a in that order.
     */
    public static final int force_black_top_corner=0x7f080d57;
    public static final int force_black_top_corner_rot180=0x7f080d58;
    public static final int force_black_top_corner_rot270=0x7f080d59;
    public static final int force_black_top_corner_rot90=0x7f080d5a;
    public static final int forced_resizable_background=0x7f080d5b;
    /**
     * This is the last entry shown, and it holds the highest ID, 0x7f080d5c. A new name that sorts
     * after it would take the next index.
     */
    public static final int fp_to_locked=0x7f080d5c;
}
