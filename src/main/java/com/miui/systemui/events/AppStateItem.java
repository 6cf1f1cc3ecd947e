/*
 * Holds the string keys for per-app notification settings such as badges, floating, keyboard,
 * vibration, voice and fold rules, so every reader and writer of those values spells them the same
 * way; the single INSTANCE exists for callers that need an object reference.
 */
package com.miui.systemui.events;

public final class AppStateItem {

    public static final String APP_PACKAGE_NAME ="app_package_name";
    public static final String APP_DISPLAY_NAME ="app_display_name";
    public static final String APP_STATE_ID_IN_LIST ="id_in_list";
    public static final String IF_DISPLAY_APP_BADGE ="if_display_app_badge";
    public static final String IF_ALLOW_NOTIFICATION ="if_allow_notification";
    /**
     * The constant name says ongoing but the stored key says retained, so search by the value when
     * matching stored settings.
     */
    public static final String IF_OPEN_ONGOING_NOTIFICATION_SWITCH ="if_open_retained_notification_switch";
    public static final String IF_ALLOW_FLOAT_NOTIFICATION ="if_allow_float_notification";
    public static final String IF_OPEN_VIBRATION_SWITCH = "if_open_vibration_switch";
    public static final String IF_ALLOW_KEYBOARD_NOTIFICATION = "if_allow_keyboard_notification";
    public static final String IF_OPEN_VOICE_SWITCH = "if_open_voice_switch";
    public static final String APP_FOLD_RULE = "app_fold_rule";

    //singleton object such that AppStateItem is not instantiable.
    private AppStateItem() {
    }

    public static final AppStateItem INSTANCE = new AppStateItem();

}
