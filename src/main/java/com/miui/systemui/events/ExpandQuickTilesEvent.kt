/*
 * Like the other marker events, it holds a single default value of 1.
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.SYSTEMUI)
@EventID(id = "expand_quick_tiles")
data class ExpandQuickTilesEvent(
    @field:EventKey(key = "default") val default: Int = 1,
)
