/*
 * Records that a quick tile was removed, carrying its spec string.
 */
package com.miui.systemui.events

@EventID(id = "quick_tiles_removed")
@EventModule(EventModuleTarget.SYSTEMUI)
data class QuickTilesRemovedEvent(@EventKey(key = "quick_tile_spec") val quickTileSpec: String)
