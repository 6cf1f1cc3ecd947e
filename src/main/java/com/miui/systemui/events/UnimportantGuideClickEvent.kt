/*
 * Declares event unimportant_guide_click with six keyed fields: a timestamp id, icon display flag,
 * orientation, panel session, tip and data version.
 */
package com.miui.systemui.events

@EventID(id = "unimportant_guide_click")
@EventModule(EventModuleTarget.NEWNOTIF)
data class UnimportantGuideClickEvent(
    @EventKey(key = "ts_id") val tsId: Long,
    @EventKey(key = "if_display_icon") val displayIcon: String,
    @EventKey(key = "screen_orientation") val status: String,
    @EventKey(key = "panel_session_id") val sessionId: String,
    @EventKey(key = "tip") val tip: String,
    @EventKey(key = "notification_data_version") val version: Int
)
