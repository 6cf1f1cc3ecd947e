/*
 * Holds one notification menu-open record as an immutable data class. Each property is tagged with
 * the EventKey name it is reported under, and the whole record is tagged with its event ID and the
 * NOTIFICATION module.
 */
package com.miui.systemui.events

/**
 * The grouping flag is typed String, while the priority and mipush fields are Int.
 */
@EventID(id = "notification_open_menu")
@EventModule(EventModuleTarget.NOTIFICATION)
data class MenuOpenEvent(
    @EventKey(key = "send_pkg")
    val pkg: String,

    @EventKey(key = "target_pkg")
    val targetPkg: String,

    @EventKey(key = "ts_id")
    val tsId: Long,

    @EventKey(key = "style")
    val style: String,

    @EventKey(key = "if_delete_notification")
    val clearable: Boolean,

    @EventKey(key = "source")
    val source: String,

    @EventKey(key = "index")
    val index: Int,

    @EventKey(key = "if_group")
    val isGroup: String,

    @EventKey(key = "is_priority")
    val isPriority: Int,

    @EventKey(key = "mipush_class")
    val mipushClass: Int,
)
