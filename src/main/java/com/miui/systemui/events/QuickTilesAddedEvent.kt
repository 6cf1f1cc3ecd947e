/*
 * Records that a quick tile was added, identified by its spec string.
 */
package com.miui.systemui.events

@EventID(id = "quick_tiles_added")
@EventModule(EventModuleTarget.SYSTEMUI)
data class QuickTilesAddedEvent(@EventKey(key = "quick_tile_spec") val quickTileSpec: String)
