/*
 * Holds no data of its own beyond the default field, which is 1.
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.SYSTEMUI)
@EventID(id = "expand_tile_switch")
data class ExpandTileSwitchEvent(
    @field:EventKey(key = "default") val default: Int = 1,
)
