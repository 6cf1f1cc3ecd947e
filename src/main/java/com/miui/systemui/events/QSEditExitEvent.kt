/*
 * Records how the quick-settings edit screen was exited, with the tile-move and reset flags held
 * as Int values.
 */
package com.miui.systemui.events

@EventID(id = "event_qs_edit_exit")
@EventModule(EventModuleTarget.SYSTEMUI)
data class QSEditExitEvent(
  /**
   * 退出快捷编辑界面的方式
   */
  @EventKey(key = "exit_mode")
  val exitMode:String,
  /**
   * 是否发生过移动快捷开关的事件
   */
  @EventKey(key = "qs_tile_move")
  val qsTileMove:Int,
  /**
   * 是否点击过快捷开关重置
   */
  @EventKey(key = "click_reset")
  val clickReset:Int
)
