/*
 * Declares event notification_expose with a list of items plus orientation, panel session, tip and
 * data version.
 */
package com.miui.systemui.events

@EventID(id = "notification_expose")
@EventModule(EventModuleTarget.NEWNOTIF)
data class VisibleEvent(
    @EventKey(key = "items") val items: List<*>,
    @EventKey(key = "screen_orientation") val status: String,
    @EventKey(key = "panel_session_id") val sessionId: String,
    @EventKey(key = "tip") val tip: String,
    @EventKey(key = "notification_data_version") val version: Int
)
