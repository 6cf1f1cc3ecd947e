/*
 * Records a secondary QS tile click with the tile's switch state, name and index.
 */
package com.miui.systemui.events

@EventID(id = "secondary_click_qs_tile")
@EventModule(EventModuleTarget.SYSTEMUI)
data class QSTileSecondaryClickEvent(
    @EventKey(key = "qs_tile_switch_state") val qsTileSwitchState: String,
    @EventKey(key = "qs_tile_name") val qsTileName: String,
    @EventKey(key = "qs_tile_index") val qsTileIndex: Int
)
