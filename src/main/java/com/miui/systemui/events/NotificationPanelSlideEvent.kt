package com.miui.systemui.events

/**
 * Shares the tip and notification_data_version keys with NotificationAppStateEvent under NEWNOTIF.
 */
@EventModule(EventModuleTarget.NEWNOTIF)
@EventID("slide")
data class NotificationPanelSlideEvent(
    @EventKey("sliding_direction") val direction: String,
    @EventKey("panel_session_id") val sessionId: String,
    @EventKey("tip") val tip: String,
    @EventKey("notification_data_version") val dataVersion: Int,
)
