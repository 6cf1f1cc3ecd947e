/*
 * Carries a list of app states with any element type, a tip string and a notification data version
 * number.
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.NEWNOTIF)
@EventID(id = "app_states")
data class NotificationAppStateEvent(
    @EventKey(key = "app_states") val items: List<*>,
    @EventKey(key = "tip") val tip: String,
    @EventKey(key = "notification_data_version") val version: Int,
)
