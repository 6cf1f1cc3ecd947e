/*
 * Records that a quick tile was moved, carrying its spec string.
 */
package com.miui.systemui.events

@EventID(id = "quick_tiles_moved")
@EventModule(EventModuleTarget.SYSTEMUI)
data class QuickTilesMovedEvent(@EventKey(key = "quick_tile_spec") val quickTileSpec: String)
