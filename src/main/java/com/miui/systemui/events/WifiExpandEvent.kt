/*
 * Declares event wifi_expand, holding one Int under key default, which defaults to 1.
 */
package com.miui.systemui.events

@EventID(id = "wifi_expand")
@EventModule(EventModuleTarget.SYSTEMUI)
data class WifiExpandEvent(
    @EventKey(key = "default") val default: Int = 1
)
