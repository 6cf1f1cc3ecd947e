package com.miui.systemui.events

/**
 * 单手模式使用统计
 */
@EventID(id = "open")
@EventModule(EventModuleTarget.ONEHANDED)
data class OneHandedEvent (
  @EventKey(key = "open_way")
  val enterWay: String,
  @EventKey(key = "tip")
  val tip: String = "830.1.0.1.19157"
)
