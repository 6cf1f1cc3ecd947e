/*
 * Holds one notification-slide event as an immutable data class, tagged with the event id
 * "notification_slide" and the NOTIFICATION module. Each constructor property has an EventKey on
 * its backing field naming the string tied to that value. Yes/no fields such as isGroup,
 * largeIcon, customIcon and customAction are Strings, while isPriority, priority, flags and
 * importance are Ints.
 */
package com.miui.systemui.events

/**
 * Several keys differ from their property names: pkg maps to send_pkg, status to
 * screen_orientation, id to sbn_id and center_Style to notification_center_style. Renaming a
 * property leaves its key unchanged, but editing a key changes the name tied to that value.
 */
@EventID(id = "notification_slide")
@EventModule(EventModuleTarget.NOTIFICATION)
data class NotificationSlideEvent(
    @field:EventKey(key = "ts_id")
    val tsId: Long,
    @field:EventKey(key = "target_pkg")
    val targetPkg: String,
    @field:EventKey(key = "source")
    val source: String,
    @field:EventKey(key = "index")
    val index: Int,
    @field:EventKey(key = "send_pkg")
    val pkg: String,
    @field:EventKey(key = "if_group")
    val isGroup: String,
    @field:EventKey(key = "is_priority")
    val isPriority: Int,
    @field:EventKey(key = "panel_session_id")
    val sessionId: String,
    @field:EventKey(key = "text_id")
    val textId: String,
    @field:EventKey(key = "style")
    val style: String,
    @field:EventKey(key = "priority")
    val priority: Int,
    @field:EventKey(key = "push_id")
    val pushId: String,
    @field:EventKey(key = "notification_center_style")
    val center_Style: String,
    @field:EventKey(key = "flags")
    val flags: Int,
    @field:EventKey(key = "screen_orientation")
    val status: String,
    @field:EventKey(key = "channel_id")
    val channelId: String,
    @field:EventKey(key = "sbn_id")
    val id: Int,
    @field:EventKey(key = "group_expansion")
    val groupExpansion: String,
    @field:EventKey(key = "group_key")
    val groupKey: String,
    @field:EventKey(key = "importance")
    val importance: Int,
    @field:EventKey(key = "if_large_icon")
    val largeIcon: String,
    @field:EventKey(key = "if_custom_icon")
    val customIcon: String,
    @field:EventKey(key = "if_custom_action")
    val customAction: String,
    @field:EventKey(key = "sliding_direction")
    val notifSlideDirec: String,
    @field:EventKey(key = "tip")
    val tip: String,
)
