/*
 * Captures one collapse_notification_bar event: collapse mode, several notification counts,
 * residence time, sliding count, panel session, orientation, tip and data version.
 */
package com.miui.systemui.events

/**
 * None of the eleven properties has a default, so every constructor call must supply each one;
 * is_delete_notification is passed as a String, not a Boolean.
 */
@EventID(id = "collapse_notification_bar")
@EventModule(EventModuleTarget.NEWNOTIF)
data class CollapseEvent(
        @EventKey(key = "collapse_mode") val collapseMode: String,
        @EventKey(key = "un_folded_notification_count") val unfoldCount: Int,
        @EventKey(key = "is_delete_notification") val isDeleteNotification: String,
        @EventKey(key = "residence_time") val residenceTime: Long,
        @EventKey(key = "notification_count") val notificationVisibleCount: Int,
        @EventKey(key = "sliding_times") val slidingTimes: Int,
        @EventKey(key = "important_notification_count") val importantCount: Int,
        @EventKey(key = "panel_session_id") val sessionId: String,
        @EventKey(key = "screen_orientation") val orientation: String,
        @EventKey(key = "tip") val tip: String,
        @EventKey(key = "notification_data_version") val version: Int
)
