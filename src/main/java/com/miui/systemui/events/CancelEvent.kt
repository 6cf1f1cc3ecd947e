/*
 * Immutable record of a single notification's deletion, holding its identity (tag, packages, ids,
 * channel, group key), display attributes, the delete reason and its panel position, with each
 * field bound to its report key. As a data class it gets equality, hashing, copy and toString over
 * all constructor properties.
 */
package com.miui.systemui.events

/**
 * Uses the same panel_session_id, screen_orientation, tip and notification_data_version keys as
 * CancelAllEvent. Property names differ from key strings (value reports as analyze_value, id as
 * sbn_id), so the reported name changes only when a key changes. Yes/no fields such as isGroup and
 * exposed are Strings, not Booleans.
 */
@EventID(id = "notification_delete")
@EventModule(EventModuleTarget.NEWNOTIF)
data class CancelEvent(
    @field:EventKey(key = "notification_tag")
    val tag: String,
    @field:EventKey(key = "send_pkg")
    val pkg: String,
    @field:EventKey(key = "target_pkg")
    val targetPkg: String,
    @field:EventKey(key = "ts_id")
    val tsId: Long,
    @field:EventKey(key = "style")
    val style: String,
    @field:EventKey(key = "if_group")
    val isGroup: String,
    @field:EventKey(key = "channel_id")
    val channelId: String,
    @field:EventKey(key = "delete_reason")
    val reason: String,
    @field:EventKey(key = "screen_orientation")
    val orientation: String,
    @field:EventKey(key = "text_id")
    val textId: String,
    @field:EventKey(key = "priority")
    val priority: Int,
    @field:EventKey(key = "importance")
    val importance: Int,
    @field:EventKey(key = "flags")
    val flags: Int,
    @field:EventKey(key = "analyze_value")
    val value: Int,
    @field:EventKey(key = "push_id")
    val pushId: String,
    @field:EventKey(key = "sbn_id")
    val id: Int,
    @field:EventKey(key = "group_key")
    val groupKey: String,
    @field:EventKey(key = "if_exposed")
    val exposed: String,
    @field:EventKey(key = "position")
    val position: Int,
    @field:EventKey(key = "panel_session_id")
    val sessionId: String,
    @field:EventKey(key = "if_group_notification")
    val ifGroup: String,
    @field:EventKey(key = "tip")
    val tip: String,
    @field:EventKey(key = "media_notification_style")
    val mediaStyle: String,
    @field:EventKey(key = "notification_data_version")
    val version: Int,
)
