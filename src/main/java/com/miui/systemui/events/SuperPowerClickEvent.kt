/*
 * Declares event super_power_click, holding one Int under key default, which defaults to 1.
 */
package com.miui.systemui.events

@EventID(id = "super_power_click")
@EventModule(EventModuleTarget.SYSTEMUI)
data class SuperPowerClickEvent(
    @EventKey(key = "default") val default: Int = 1
)
