package com.miui.systemui.events

/**
 * items accepts a list of any type; its elements are not checked.
 */
@EventModule(EventModuleTarget.NEWNOTIF)
@EventID("app_states")
data class NotificationAppStateEvent(
    @EventKey("app_states") val items: List<*>,
    @EventKey("tip") val tip: String,
    @EventKey("notification_data_version") val version: Int,
)
