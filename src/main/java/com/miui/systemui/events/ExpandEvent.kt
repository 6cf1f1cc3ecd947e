/*
 * Holds one panel-expansion record as an immutable data class, each property paired with a key
 * string through EventKey.
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.NEWNOTIF)
@EventID(id = "expand_notification_bar")
data class ExpandEvent(
    @field:EventKey(key = "using_app_package_name") val currentPage: String,
    @field:EventKey(key = "open_way") val expandMode: String,
    @field:EventKey(key = "notification_count") val notificationsCount: Int,
    @field:EventKey(key = "panel_session_id") val sessionId: String,
    @field:EventKey(key = "screen_orientation") val orientation: String,
    @field:EventKey(key = "important_notification_count") val importantCount: Int,
    @field:EventKey(key = "un_folded_notification_count") val unfoldCount: Int,
    @field:EventKey(key = "tip") val tip: String,
    @field:EventKey(key = "notification_data_version") val dataVersion: Int,
)
