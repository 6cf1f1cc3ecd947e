/*
 * Describes one event, reported as enter_small_window to the NEWNOTIF tracker, with the panel
 * session, the sending and target packages and the notification's identifying fields.
 * EventTracker.track reads these annotations by reflection and turns each field into a map entry
 * named by its EventKey.
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.NEWNOTIF)
@EventID(id = "enter_small_window")
data class EnterSmallWindowEvent(
    @EventKey(key = "screen_orientation")
    val status: String,
    @EventKey(key = "style")
    val style: String,
    @EventKey(key = "panel_session_id")
    val sessionId: String,
    @EventKey(key = "position")
    val position: Int,
    @EventKey(key = "ts_id")
    val tsId: Long,
    @EventKey(key = "send_pkg")
    val pkg: String,
    @EventKey(key = "target_pkg")
    val targetPkg: String,
    @EventKey(key = "if_group")
    val isGroup: String,
    @EventKey(key = "notification_tag")
    val tag: String,
    @EventKey(key = "channel_id")
    val channelId: String,
    @EventKey(key = "text_id")
    val textId: String,
    @EventKey(key = "priority")
    val priority: Int,
    @EventKey(key = "importance")
    val importance: Int,
    @EventKey(key = "flags")
    val flags: Int,
    @EventKey(key = "analyze_value")
    val analyzeValue: Int,
    @EventKey(key = "push_id")
    val pushId: String,
    @EventKey(key = "sbn_id")
    val id: Int,
    @EventKey(key = "group_key")
    val groupKey: String,
    @EventKey(key = "tip")
    val tip: String,
    @EventKey(key = "notification_data_version")
    val version: Int,
)
