/*
 * Describes one notification_click record as an immutable data class in which every property
 * carries an EventKey string. The key strings, not the Kotlin property names, are tied to each
 * value, and several differ: status is under screen_orientation, value under analyze_value, and
 * ongoing under if_delete_retained_notification.
 */
package com.miui.systemui.events

/**
 * Unlike the two NOTIFICATION events, this one is filed under EventModuleTarget.NEWNOTIF.
 * Flag-like fields such as clearable, isGroup, expand and ongoing are Strings rather than
 * Booleans, so callers choose their text form. Renaming a property leaves its key unchanged.
 */
@EventID(id = "notification_click")
@EventModule(EventModuleTarget.NEWNOTIF)
data class ClickEvent(
    @EventKey(key = "send_pkg")
    val pkg: String,
    @EventKey(key = "target_pkg")
    val targetPkg: String,
    @EventKey(key = "ts_id")
    val tsId: Long,
    @EventKey(key = "style")
    val style: String,
    @EventKey(key = "if_delete_notification")
    val clearable: String,
    @EventKey(key = "if_group")
    val isGroup: String,
    @EventKey(key = "channel_id")
    val channelId: String,
    @EventKey(key = "text_id")
    val textId: String,
    @EventKey(key = "priority")
    val priority: Int,
    @EventKey(key = "if_expanded")
    val expand: String,
    @EventKey(key = "flags")
    val flags: Int,
    @EventKey(key = "screen_orientation")
    val status: String,
    @EventKey(key = "importance")
    val importance: Int,
    @EventKey(key = "sbn_id")
    val sbnId: Int,
    @EventKey(key = "push_id")
    val pushId: String,
    @EventKey(key = "panel_session_id")
    val sessionId: String,
    @EventKey(key = "group_expansion")
    val groupExpansion: String,
    @EventKey(key = "group_key")
    val groupKey: String,
    @EventKey(key = "analyze_value")
    val value: Int,
    @EventKey(key = "if_delete_retained_notification")
    val ongoing: String,
    @EventKey(key = "click_element_type")
    val type: String,
    @EventKey(key = "notification_tag")
    val tag: String,
    @EventKey(key = "position")
    val position: Int,
    @EventKey(key = "tip")
    val tip: String,
    @EventKey(key = "media_notification_style")
    val mediaStyle: String,
    @EventKey(key = "click_element_name")
    val clickElementName: String,
    @EventKey(key = "notification_data_version")
    val version: Int
)
