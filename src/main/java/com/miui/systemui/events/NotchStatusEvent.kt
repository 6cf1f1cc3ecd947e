/*
 * Carries one string, keyed force_black, for the SYSTEMUI notch event.
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.SYSTEMUI)
@EventID(id = "notch")
data class NotchStatusEvent(
    @EventKey(key = "force_black") val forceBlack: String,
)
