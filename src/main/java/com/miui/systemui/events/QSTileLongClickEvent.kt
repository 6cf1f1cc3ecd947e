/*
 * Records a long click on a QS tile with the tile's name and index.
 */
package com.miui.systemui.events

@EventID(id = "long_click_qs_tile")
@EventModule(EventModuleTarget.SYSTEMUI)
data class QSTileLongClickEvent(
    @EventKey(key = "qs_tile_name") val qsTileName: String,
    @EventKey(key = "qs_tile_index") val qsTileIndex: Int
)
