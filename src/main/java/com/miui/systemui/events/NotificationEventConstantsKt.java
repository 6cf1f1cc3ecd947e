/*
 * Collects the string values used as notification event names, field keys, tag strings and field
 * values, grouped by name prefix (EVENT_, KEY_, TIP_, VALUE_, SCREEN_ORIENTATION_ and a few
 * others). Every field is public static final and set from a literal, so javac copies the value
 * into each class that reads it. A changed value reaches those classes only when they are
 * recompiled. Callers receive only the value, never the constant's name, and several names differ
 * in wording from their values, so trace a string by its value. There are no methods and no
 * mutable state.
 */
package com.miui.systemui.events;

import org.jetbrains.annotations.NotNull;

public final class NotificationEventConstantsKt {
    @NotNull
    public static final String CATEGORY_USER = "user";

    /**
     * Same string as KEY_APP_STATES, so this event name and that key are equal and cannot be told
     * apart by comparing strings.
     */
    @NotNull
    public static final String EVENT_APP_STATE = "app_states";

    @NotNull
    public static final String EVENT_CLICK_ALLOW_NOTIFICATION = "click_allow_notification";

    @NotNull
    public static final String EVENT_CLICK_MORE = "click_more";

    @NotNull
    public static final String EVENT_CLICK_SET_UNIMPORTANT = "click_set_unimportant";

    @NotNull
    public static final String EVENT_COLLAPSE_NOTIFICATION_BAR = "collapse_notification_bar";

    @NotNull
    public static final String EVENT_DIALOG_CANCEL = "dialog_cancel";

    @NotNull
    public static final String EVENT_DIALOG_CONFIRM = "dialog_confirm";

    @NotNull
    public static final String EVENT_ENTER_SMALL_WINDOW = "enter_small_window";

    @NotNull
    public static final String EVENT_EXPAND_NOTIFICATION_BAR = "expand_notification_bar";

    @NotNull
    public static final String EVENT_FLOAT_RETRACT = "float_retract";

    @NotNull
    public static final String EVENT_GROUP_EXPAND = "group_expand";

    @NotNull
    public static final String EVENT_GROUP_RETRACT = "group_retract";

    @NotNull
    public static final String EVENT_MEDIA_STROKE = "media_stroke";

    @NotNull
    public static final String EVENT_NOTIFICATION_BLOCK = "notification_block";

    /**
     * The value says delete, not cancel; EVENT_NOTIFICATION_CANCEL_ALL (delete_all) and
     * KEY_CANCEL_REASON (delete_reason) use the same delete wording.
     */
    @NotNull
    public static final String EVENT_NOTIFICATION_CANCEL = "notification_delete";

    @NotNull
    public static final String EVENT_NOTIFICATION_CANCEL_ALL = "delete_all";

    @NotNull
    public static final String EVENT_NOTIFICATION_CLICK = "notification_click";

    @NotNull
    public static final String EVENT_NOTIFICATION_ENQUEUE = "notification_enqueue";

    @NotNull
    public static final String EVENT_NOTIFICATION_EXPANSION_CHANGED = "notification_expansion_changed";

    @NotNull
    public static final String EVENT_NOTIFICATION_OPEN_MENU = "notification_open_menu";

    /**
     * This value and EVENT_NOTIFICATION_SETTINGS_STATE's value are the bare words slide and state,
     * with no notification prefix, unlike most EVENT_ values.
     */
    @NotNull
    public static final String EVENT_NOTIFICATION_PANEL_SLIDE = "slide";

    @NotNull
    public static final String EVENT_NOTIFICATION_SETTINGS_STATE = "state";

    @NotNull
    public static final String EVENT_NOTIFICATION_SET_CONFIG = "notification_set_config";

    @NotNull
    public static final String EVENT_NOTIFICATION_SLIDE = "notification_slide";

    /**
     * The value says expose rather than visible, matching the wording of the
     * TIP_NOTIFICATION_EXPOSE_ constants.
     */
    @NotNull
    public static final String EVENT_NOTIFICATION_VISIBLE = "notification_expose";

    /**
     * Its value, shield_dialog, shares no word with its name. The next two values are repeated as
     * literals in the EventID annotations of SnoozeToastClick and SnoozeToastVisible, which do not
     * reference these constants, so editing a value here leaves those annotation strings
     * unchanged.
     */
    @NotNull
    public static final String EVENT_SNOOZE_DIALOG_CLICK = "shield_dialog";

    @NotNull
    public static final String EVENT_SNOOZE_TOAST_CLICK = "click_toast_setting";

    @NotNull
    public static final String EVENT_SNOOZE_TOAST_VISIBLE = "toast_visible";

    @NotNull
    public static final String EVENT_UNIMPORTANT_GUIDE_CLICK = "unimportant_guide_click";

    @NotNull
    public static final String EVENT_WINDOW_CLICK = "window_click";

    @NotNull
    public static final String EVENT_WINDOW_CLOSE = "window_close";

    /**
     * Equal to VisibleEventItem.ANALYZE_VALUE. Many KEY_ values below have an equal field in
     * VisibleEventItem, but the two classes hold separate literals, so editing one side does not
     * change the other.
     */
    @NotNull
    public static final String KEY_ANALYZE_VALUE = "analyze_value";

    @NotNull
    public static final String KEY_APP_LIST_NUM = "app_list_num";

    @NotNull
    public static final String KEY_APP_STATES = "app_states";

    @NotNull
    public static final String KEY_BATTERY_LEVEL = "battery_level";

    @NotNull
    public static final String KEY_BUCKET = "bucket";

    @NotNull
    public static final String KEY_CANCEL_MODE = "cancel_mode";

    @NotNull
    public static final String KEY_CANCEL_REASON = "delete_reason";

    /**
     * The value unimportant_strategy has no word in common with the name KEY_CATEGORY.
     */
    @NotNull
    public static final String KEY_CATEGORY = "unimportant_strategy";

    @NotNull
    public static final String KEY_CHANNEL_ID = "channel_id";

    @NotNull
    public static final String KEY_CLASS = "mipush_class";

    /**
     * if_delete_notification here and is_delete_notification in KEY_IS_DELETE_NOTIFICATION differ
     * only in their first word and are distinct keys.
     */
    @NotNull
    public static final String KEY_CLEARABLE = "if_delete_notification";

    @NotNull
    public static final String KEY_CLEAR_ALL_MODE = "clear_all_mode";

    @NotNull
    public static final String KEY_CLICK_ELEMENT_NAME = "click_element_name";

    @NotNull
    public static final String KEY_CLICK_ELEMENT_TYPE = "click_element_type";

    @NotNull
    public static final String KEY_CLOSE_MODE = "close_mode";

    @NotNull
    public static final String KEY_COLLAPSE_MODE = "collapse_mode";

    @NotNull
    public static final String KEY_CONFIG_VALUE = "config_value";

    @NotNull
    public static final String KEY_CUSTOM_ACTION = "if_custom_action";

    @NotNull
    public static final String KEY_CUSTOM_ICON = "if_custom_icon";

    @NotNull
    public static final String KEY_DIALOG_SOURCE = "dialog_source";

    @NotNull
    public static final String KEY_DURATION = "duration";

    @NotNull
    public static final String KEY_ENTRANCE_TYPE = "entrance_type";

    @NotNull
    public static final String KEY_EXPANDED = "expanded";

    @NotNull
    public static final String KEY_FLAGS = "flags";

    @NotNull
    public static final String KEY_FLOAT_SHIELD_STATE = "float_shield_state";

    @NotNull
    public static final String KEY_GROUP_AMOUNT = "group_amount";

    @NotNull
    public static final String KEY_GROUP_EXPANSION = "group_expansion";

    @NotNull
    public static final String KEY_GROUP_KEY = "group_key";

    /**
     * The value is sbn_id, and VisibleEventItem.SBN_ID repeats it.
     */
    @NotNull
    public static final String KEY_ID = "sbn_id";

    @NotNull
    public static final String KEY_IF_DISPLAY_ICON = "if_display_icon";

    @NotNull
    public static final String KEY_IF_EXPAND = "if_expanded";

    @NotNull
    public static final String KEY_IF_EXPOSED = "if_exposed";

    /**
     * if_fold is not the value of VisibleEventItem.IF_FOLD_ENTRY; that field holds
     * if_unimportant_notification, the KEY_IF_UNIMPORTANT_NOTIFICATION value.
     */
    @NotNull
    public static final String KEY_IF_FOLD = "if_fold";

    /**
     * if_group_notification differs from KEY_IS_GROUP's if_group, so these two close names map to
     * separate keys.
     */
    @NotNull
    public static final String KEY_IF_GROUP = "if_group_notification";

    @NotNull
    public static final String KEY_IF_NEW_CONTROL_CENTER = "if_new_control_center";

    /**
     * This value ends in _bar, while KEY_IS_SLIDE_NOTIFICATION_BAR holds if_slide_notification
     * without it, so the pair never collides.
     */
    @NotNull
    public static final String KEY_IF_SLIDE_NOTIFICATION_BAR = "if_slide_notification_bar";

    @NotNull
    public static final String KEY_IF_UNIMPORTANT_NOTIFICATION = "if_unimportant_notification";

    @NotNull
    public static final String KEY_IMPORTANCE = "importance";

    @NotNull
    public static final String KEY_IMPORTANT_NOTIFICATION_COUNT = "important_notification_count";

    @NotNull
    public static final String KEY_INDEX = "index";

    @NotNull
    public static final String KEY_INTERFACE_TYPE = "interface_type";

    @NotNull
    public static final String KEY_IS_DELETE_NOTIFICATION = "is_delete_notification";

    /**
     * The value begins with if_ despite the IS in the name, as does KEY_IS_SLIDE_NOTIFICATION_BAR.
     * KEY_IS_PRIORITY, KEY_IS_TOAST, KEY_IS_UPDATE and KEY_IS_DELETE_NOTIFICATION keep is_.
     */
    @NotNull
    public static final String KEY_IS_GROUP = "if_group";

    @NotNull
    public static final String KEY_IS_PRIORITY = "is_priority";

    @NotNull
    public static final String KEY_IS_SLIDE_NOTIFICATION_BAR = "if_slide_notification";

    @NotNull
    public static final String KEY_IS_TOAST = "is_toast";

    @NotNull
    public static final String KEY_IS_UPDATE = "is_update";

    @NotNull
    public static final String KEY_ITEMS = "items";

    @NotNull
    public static final String KEY_KEYGUARD_DISPLAY_RULE = "keyguard_display_rule";

    @NotNull
    public static final String KEY_LARGE_ICON = "if_large_icon";

    @NotNull
    public static final String KEY_MEDIA_NOTIFICATION_STYLE = "media_notification_style";

    @NotNull
    public static final String KEY_NOTIFICATION_COUNT = "notification_count";

    /**
     * Pairs by name with VALUE_NOTIFICATION_DATA_VERSION, an int, further down.
     */
    @NotNull
    public static final String KEY_NOTIFICATION_DATA_VERSION = "notification_data_version";

    @NotNull
    public static final String KEY_NOTIFICATION_EFFICIENCY = "notification_efficiency";

    /**
     * Same value as KEY_SLIDING_DIRECTION. A map given both as keys keeps only one entry, because
     * a later put with an equal key replaces the earlier value.
     */
    @NotNull
    public static final String KEY_NOTIFICATION_SLIDE_DIRECTION = "sliding_direction";

    /**
     * The value is notification_center_style. STATUS_BAR_NOTIFICATION_STYLE holds the status-bar
     * string but has no KEY_ prefix.
     */
    @NotNull
    public static final String KEY_NOTIFICATION_STYLE = "notification_center_style";

    @NotNull
    public static final String KEY_NOTIFICATION_TAG = "notification_tag";

    /**
     * The value is if_delete_retained_notification, with no word about ongoing;
     * VisibleEventItem.ONGOING holds the same string.
     */
    @NotNull
    public static final String KEY_ONGOING_NOTIFICATION = "if_delete_retained_notification";

    @NotNull
    public static final String KEY_OPEN_WAY = "open_way";

    @NotNull
    public static final String KEY_OPERATION = "operation";

    @NotNull
    public static final String KEY_PANEL_SESSION_ID = "panel_session_id";

    /**
     * The value, sliding_times, leaves out the panel word found in the name.
     */
    @NotNull
    public static final String KEY_PANEL_SLIDING_TIMES = "sliding_times";

    @NotNull
    public static final String KEY_POSITION = "position";

    @NotNull
    public static final String KEY_PRIORITY = "priority";

    @NotNull
    public static final String KEY_PUSH_ID = "push_id";

    @NotNull
    public static final String KEY_PUSH_UID = "push_uid";

    @NotNull
    public static final String KEY_RESIDENCE_TIME = "residence_time";

    @NotNull
    public static final String KEY_SCREEN_ORIENTATION = "screen_orientation";

    @NotNull
    public static final String KEY_SEND_PKG = "send_pkg";

    @NotNull
    public static final String KEY_SLIDING_DIRECTION = "sliding_direction";

    @NotNull
    public static final String KEY_SNOOZE_USER_OPTION = "user_option";

    @NotNull
    public static final String KEY_SOURCE = "source";

    @NotNull
    public static final String KEY_START_END_INDEX = "start_end_index";

    @NotNull
    public static final String KEY_STYLE = "style";

    @NotNull
    public static final String KEY_TARGET_PKG = "target_pkg";

    @NotNull
    public static final String KEY_TEXT_ID = "text_id";

    @NotNull
    public static final String KEY_TIP = "tip";

    @NotNull
    public static final String KEY_TS_ID = "ts_id";

    /**
     * The value spells un_folded with an extra underscore. Keys compare exactly, so
     * unfolded_notification_count would not match it.
     */
    @NotNull
    public static final String KEY_UNFOLDED_NOTIFICATION_COUNT = "un_folded_notification_count";

    @NotNull
    public static final String KEY_USER_ACTION = "user_action";

    @NotNull
    public static final String KEY_USING_APP_PACKAGE_NAME = "using_app_package_name";

    /**
     * The only camelCase KEY_ value. VisibleEventItem.VISUAL_POSITION does not use it and holds
     * position, which is KEY_POSITION's value.
     */
    @NotNull
    public static final String KEY_VISUAL_POSITION = "visualPosition";

    /**
     * This value and SCREEN_ORIENTATION_PORTRAIT's value are Chinese words, while
     * SCREEN_ORIENTATION_UNDEFINED is the English word undefined, so the three do not share one
     * language.
     */
    @NotNull
    public static final String SCREEN_ORIENTATION_LANDSCAPE = "横屏";

    @NotNull
    public static final String SCREEN_ORIENTATION_PORTRAIT = "竖屏";

    @NotNull
    public static final String SCREEN_ORIENTATION_UNDEFINED = "undefined";

    @NotNull
    public static final String STATUS_BAR_NOTIFICATION_STYLE = "status_bar_notification_style";

    /**
     * Each TIP_ value from here on is a distinct string, mostly dotted digit groups. Nothing in
     * this class splits or interprets the parts, so compare them as whole strings.
     */
    @NotNull
    public static final String TIP_APP_STATE = "49.1.0.1.23419";

    @NotNull
    public static final String TIP_COLLAPSE_NOTIFICATION_BAR_SHADE = "49.2.0.1.23676";

    @NotNull
    public static final String TIP_COLLAPSE_NOTIFICATION_BAR_SHADE_LOCKED = "49.3.0.1.23677";

    @NotNull
    public static final String TIP_DELETE_ALL = "49.2.1.1.23690";

    @NotNull
    public static final String TIP_DELETE_ALL_SHADE_LOCKED = "49.3.0.1.23722";

    @NotNull
    public static final String TIP_DELETE_ALL_UNIMPORTANT = "49.2.2.1.23694";

    @NotNull
    public static final String TIP_ENTER_SMALL_WINDOW = "49.2.1.1.23687";

    @NotNull
    public static final String TIP_ENTER_SMALL_WINDOW_FLOAT = "49.5.0.1.23727";

    @NotNull
    public static final String TIP_ENTER_SMALL_WINDOW_UNIMPORTANT = "49.2.2.1.23693";

    @NotNull
    public static final String TIP_EXPAND_NOTIFICATION_BAR_SHADE = "49.2.0.1.23674";

    @NotNull
    public static final String TIP_EXPAND_NOTIFICATION_BAT_SHADE_LOCKED = "49.3.0.1.23675";

    @NotNull
    public static final String TIP_FLOAT_RETRACT_AUTO = "49.5.0.1.23729";

    @NotNull
    public static final String TIP_FLOAT_RETRACT_MANUAL = "49.5.0.1.23728";

    @NotNull
    public static final String TIP_NOTIFICATION_CLICK_FLOAT = "49.5.0.1.23725";

    @NotNull
    public static final String TIP_NOTIFICATION_CLICK_KEYGUARD = "49.4.0.1.23723";

    @NotNull
    public static final String TIP_NOTIFICATION_CLICK_SHADE = "49.2.1.1.23683";

    @NotNull
    public static final String TIP_NOTIFICATION_CLICK_SHADE_LOCKED = "49.3.0.1.23720";

    @NotNull
    public static final String TIP_NOTIFICATION_CLICK_UNIMPORTANT = "49.2.2.1.23691";

    @NotNull
    public static final String TIP_NOTIFICATION_DELETE_FLOAT = "49.5.0.1.23726";

    @NotNull
    public static final String TIP_NOTIFICATION_DELETE_KEYGUARD = "49.4.0.1.23724";

    @NotNull
    public static final String TIP_NOTIFICATION_DELETE_SHADE = "49.2.1.1.23684";

    @NotNull
    public static final String TIP_NOTIFICATION_DELETE_SHADE_LOCKED = "49.3.0.1.23721";

    @NotNull
    public static final String TIP_NOTIFICATION_DELETE_UNIMPORTANT = "49.2.2.1.23692";

    @NotNull
    public static final String TIP_NOTIFICATION_ENQUEUE = "49.1.0.1.23427";

    @NotNull
    public static final String TIP_NOTIFICATION_EXPOSE_FLOAT = "49.5.0.1.26190";

    @NotNull
    public static final String TIP_NOTIFICATION_EXPOSE_KEYGUARD = "49.4.0.1.26188";

    @NotNull
    public static final String TIP_NOTIFICATION_EXPOSE_SHADE = "49.2.1.1.26186";

    @NotNull
    public static final String TIP_NOTIFICATION_EXPOSE_SHADE_LOCKED = "49.3.0.1.26189";

    @NotNull
    public static final String TIP_NOTIFICATION_EXPOSE_UNIMPORTANT = "49.2.2.1.26187";

    @NotNull
    public static final String TIP_NOTIFICATION_SETTINGS_STATE = "49.1.0.1.23426";

    @NotNull
    public static final String TIP_SLIDE_SHADE = "todo_tip_slide";

    @NotNull
    public static final String TIP_UNIMPORTANT_GUIDE_CLICK = "49.2.1.1.23689";

    @NotNull
    public static final String TIP_UNIMPORTANT_GUIDE_EXPOSE = "49.2.1.1.23688";

    @NotNull
    public static final String TIP_WINDOW_CLICK = "49.2.1.1.23719";

    @NotNull
    public static final String TYPE_RECOMMEND = "recommend";

    /**
     * This value, like VALUE_NO, VALUE_PANEL, VALUE_PROGRESS, VALUE_PROJECT, VALUE_SYSTEM and
     * VALUE_YES, holds Chinese text rather than an English word. Comparisons should go through
     * these constants rather than retyped literals.
     */
    @NotNull
    public static final String VALUE_CUSTOM = "自定义样式";

    @NotNull
    public static final String VALUE_ERROR = "error";

    /**
     * VALUE_TRUE and VALUE_FALSE are the English words true and false, while VALUE_YES and
     * VALUE_NO are Chinese words. A field written with one pair never equals a value from the
     * other pair.
     */
    @NotNull
    public static final String VALUE_FALSE = "false";

    @NotNull
    public static final String VALUE_NO = "否";

    @NotNull
    public static final String VALUE_NOTHING = "nothing";
    /**
     * The only int here and the only non-String constant. Because it is set from a literal, it is
     * inlined into readers just like the strings, and nothing here gives its digits a meaning.
     */
    public static final int VALUE_NOTIFICATION_DATA_VERSION = 22060100;

    @NotNull
    public static final String VALUE_NULL = "null";

    @NotNull
    public static final String VALUE_PANEL = "封面";

    @NotNull
    public static final String VALUE_PROGRESS = "进度";

    @NotNull
    public static final String VALUE_PROJECT = "投射";

    @NotNull
    public static final String VALUE_SYSTEM = "系统样式";

    @NotNull
    public static final String VALUE_TRUE = "true";

    @NotNull
    public static final String VALUE_YES = "是";
}
