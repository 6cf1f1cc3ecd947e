/*
 * Describes a notification config change under the NOTIFICATION module rather than SYSTEMUI, with
 * sender and target packages, style, clearability, value, bucket and source.
 */
package com.miui.systemui.events

/**
 * Some keys differ from their property names: pkg is send_pkg and clearable is
 * if_delete_notification. Renaming a property therefore leaves its annotated key string unchanged.
 */
@EventID(id = "notification_set_config")
@EventModule(EventModuleTarget.NOTIFICATION)
data class SetConfigEvent(
    @EventKey(key = "send_pkg") val pkg: String,
    @EventKey(key = "target_pkg") val targetPkg: String,
    @EventKey(key = "ts_id") val tsId: Long,
    @EventKey(key = "style") val style: String,
    @EventKey(key = "if_delete_notification") val clearable: Boolean,
    @EventKey(key = "config_value") val configValue: Int,
    @EventKey(key = "bucket") val bucket: Int,
    @EventKey(key = "source") val source: String
)
