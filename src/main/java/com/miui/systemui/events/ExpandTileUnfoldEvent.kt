/*
 * Constructing it with no arguments sets default to 1 under key "default".
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.SYSTEMUI)
@EventID(id = "expand_tile_unfold")
data class ExpandTileUnfoldEvent(
    @field:EventKey(key = "default") val default: Int = 1,
)
