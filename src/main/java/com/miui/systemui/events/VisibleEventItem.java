/*
 * Holds a second set of notification field-name strings, most of them equal to KEY_ values in
 * NotificationEventConstantsKt. A private constructor and the INSTANCE field make it a stateless
 * singleton, and the strings are read as static constants. Several names here map to different
 * strings than their namesakes there.
 */
package com.miui.systemui.events;

import org.jetbrains.annotations.NotNull;

public final class VisibleEventItem {

    @NotNull
    public static final String ANALYZE_VALUE = "analyze_value";

    @NotNull
    public static final String CHANNEL_ID = "channel_id";

    @NotNull
    public static final String CLEARABLE = "if_delete_notification";

    @NotNull
    public static final String CUSTOM_ACTION = "if_custom_action";

    @NotNull
    public static final String CUSTOM_ICON = "if_custom_icon";

    @NotNull
    public static final String DURATION = "duration";

    @NotNull
    public static final String FLAG = "flags";

    @NotNull
    public static final String GROUP_EXPANSION = "group_expansion";

    /**
     * group_items has no equal among the KEY_ values.
     */
    @NotNull
    public static final String GROUP_ITEMS = "group_items";

    @NotNull
    public static final String GROUP_KEY = "group_key";

    /**
     * Holds if_unimportant_notification, which is KEY_IF_UNIMPORTANT_NOTIFICATION's value, not
     * KEY_IF_FOLD's if_fold.
     */
    @NotNull
    public static final String IF_FOLD_ENTRY = "if_unimportant_notification";

    @NotNull
    public static final String IMPORTANCE = "importance";

    @NotNull
    public static final String INDEX = "index";

    /**
     * Created once at class initialisation; the private constructor keeps other classes from
     * making more.
     */
    @NotNull
    public static final VisibleEventItem INSTANCE = new VisibleEventItem();

    /**
     * if_group matches KEY_IS_GROUP, not KEY_IF_GROUP.
     */
    @NotNull
    public static final String IS_GROUP = "if_group";

    @NotNull
    public static final String IS_PRIORITY = "is_priority";

    @NotNull
    public static final String ITEMS = "items";

    @NotNull
    public static final String LARGE_ICON = "if_large_icon";

    @NotNull
    public static final String MEDIA_NOTIFICATION_STYLE = "media_notification_style";

    @NotNull
    public static final String ONGOING = "if_delete_retained_notification";

    @NotNull
    public static final String PRIORITY = "priority";

    @NotNull
    public static final String PUSH_ID = "push_id";

    @NotNull
    public static final String SBN_ID = "sbn_id";

    @NotNull
    public static final String SEND_PKG = "send_pkg";

    @NotNull
    public static final String STYLE = "style";

    @NotNull
    public static final String TAG = "notification_tag";

    @NotNull
    public static final String TARGET_PKG = "target_pkg";

    @NotNull
    public static final String TEXT_ID = "text_id";

    @NotNull
    public static final String TSID = "ts_id";

    /**
     * Holds position, equal to KEY_POSITION, not KEY_VISUAL_POSITION's visualPosition.
     */
    @NotNull
    public static final String VISUAL_POSITION = "position";

    private VisibleEventItem() {
    }
}
