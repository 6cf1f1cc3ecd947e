/*
 * Holds an event's four string values, each tagged by annotation with the key name it is stored
 * under.
 */
package com.miui.systemui.events

@EventID(id = "enter")
@EventModule(EventModuleTarget.MINIWINDOW)
data class EnterFreeformEvent(
    @field:EventKey(key = "small_window_enter_way")
    val enterWay: String,
    @field:EventKey(key = "suspension_notice_way")
    val noticeWay: String,
    @field:EventKey(key = "tip")
    val tip: String,
    @field:EventKey(key = "model_type")
    val type: String
)
