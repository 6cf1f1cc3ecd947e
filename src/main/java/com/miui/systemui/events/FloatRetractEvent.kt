/*
 * Holds one float_retract event as a data class of ten constructor values, each tagged with the
 * key it is filed under.
 */
package com.miui.systemui.events

/**
 * The screen_orientation key is held in the property status, and tsId and dataVersion are the only
 * numeric values.
 */
@EventID(id = "float_retract")
@EventModule(EventModuleTarget.NEWNOTIF)
data class FloatRetractEvent(
    @EventKey(key = "send_pkg") val pkg: String,
    @EventKey(key = "target_pkg") val targetPkg: String,
    @EventKey(key = "style") val style: String,
    @EventKey(key = "screen_orientation") val status: String,
    @EventKey(key = "ts_id") val tsId: Long,
    @EventKey(key = "text_id") val textId: String,
    @EventKey(key = "push_id") val pushId: String,
    @EventKey(key = "is_toast") val isToast: String,
    @EventKey(key = "tip") val tip: String,
    @EventKey(key = "notification_data_version") val dataVersion:Int,
)
