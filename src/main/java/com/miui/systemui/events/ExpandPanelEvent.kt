/*
 * Carries only a default Int of 1 under the key "default".
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.SYSTEMUI)
@EventID(id = "expand_panel")
data class ExpandPanelEvent(
    @field:EventKey(key = "default") val default: Int = 1,
)
