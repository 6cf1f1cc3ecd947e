/*
 * Immutable record of a clear-all action on notifications, holding counts, panel session and
 * orientation, with each field bound to the key it is reported under.
 */
package com.miui.systemui.events

@EventID(id = "delete_all")
@EventModule(EventModuleTarget.NEWNOTIF)
data class CancelAllEvent(
    @field:EventKey(key = "notification_count")
    val notificationsCount: Int,
    @field:EventKey(key = "un_folded_notification_count")
    val unfoldedCount: Int,
    @field:EventKey(key = "if_slide_notification")
    val isSlideNotificationBar: String,
    @field:EventKey(key = "screen_orientation")
    val orientation: String,
    @field:EventKey(key = "panel_session_id")
    val sessionId: String,
    @field:EventKey(key = "important_notification_count")
    val importantCount: Int,

    @field:EventKey(key = "tip")
    val tip: String,
    @field:EventKey(key = "notification_data_version")
    val dataVersion: Int,
)
