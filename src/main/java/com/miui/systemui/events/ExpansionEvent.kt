/*
 * Records one notification's expansion change: packages, a Long id, style, clearability, list
 * index, whether the user acted, and whether it is expanded.
 */
package com.miui.systemui.events

/**
 * Key names differ from property names; for example, clearable is stored under
 * if_delete_notification.
 */
@EventModule(EventModuleTarget.NOTIFICATION)
@EventID(id = "notification_expansion_changed")
data class ExpansionEvent(
    @field:EventKey(key = "send_pkg") val pkg: String,
    @field:EventKey(key = "target_pkg") val targetPkg: String,
    @field:EventKey(key = "ts_id") val tsId: Long,
    @field:EventKey(key = "style") val style: String,
    @field:EventKey(key = "if_delete_notification") val clearable: Boolean,
    @field:EventKey(key = "index") val index: Int,
    @field:EventKey(key = "user_action") val userAction: Boolean,
    @field:EventKey(key = "expanded") val expanded: Boolean
)
