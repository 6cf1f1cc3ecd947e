package com.miui.systemui.events

/**
 * 快捷开关详情页消息数据
 */
@EventID(id = "event_qs_detail_exit")
@EventModule(EventModuleTarget.SYSTEMUI)
data class QSDetailExitEvent (
  /**
   * 快捷开关的名称
   */
  @EventKey(key = "qs_tile_name")
  val qsTileName:String,
  /**
   * 退出详情页的方式
   */
  @EventKey(key = "exit_mode")
  val exitMode:String,
  /**
   * 是否发生过打开快捷开关的事件
   */
  @EventKey(key = "click_switch")
  val clickSwitch:Int,
  /**
   * 是否发生过点击详情页item的事件
   */
  @EventKey(key = "click_item")
  val clickItem:Int
)
