/*
 * Records the source and reason strings of one freeform_notification event in the SYSTEMUI module.
 */
package com.miui.systemui.events

@EventID(id = "freeform_notification")
@EventModule(EventModuleTarget.SYSTEMUI)
data class MiniWindowFromNotificationEvent (
    @EventKey(key = "source")
    val source: String,

    @EventKey(key = "reason")
    val reason: String
)
