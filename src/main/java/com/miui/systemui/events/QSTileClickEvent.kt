/*
 * Records one quick-settings tile click: the tile name and the position key as Strings, and the
 * index key as an Int.
 */
package com.miui.systemui.events

@EventID(id = "click_qs_tile")
@EventModule(EventModuleTarget.SYSTEMUI)
data class QSTileClickEvent(
  /**
   * 快捷开关名称
   */
  @EventKey(key = "qs_tile_name")
  val qsTileName: String,
  /**
   * 快捷开关状态
   */
  @EventKey(key = "qs_tile_position")
  val qsTilePosition: String,
  /**
   * 快捷开关位置
   */
  @EventKey(key = "qs_tile_index")
  val qsTileIndex: Int
)
