/*
 * Carries the sliding direction and panel session id of a notification panel slide, plus a tip and
 * data version.
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.NEWNOTIF)
@EventID(id = "slide")
data class NotificationPanelSlideEvent(
    @EventKey(key = "sliding_direction") val direction: String,
    @EventKey(key = "panel_session_id") val sessionId: String,
    @EventKey(key = "tip") val tip: String,
    @EventKey(key = "notification_data_version") val dataVersion: Int,
)
