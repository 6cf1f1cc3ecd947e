/*
 * Holds a health_click event whose one value defaults to 1, so HealthClickEvent() needs no
 * argument.
 */
package com.miui.systemui.events

@EventID(id = "health_click")
@EventModule(EventModuleTarget.SYSTEMUI)
data class HealthClickEvent(
    @EventKey(key = "default") val default: Int = 1,
)
