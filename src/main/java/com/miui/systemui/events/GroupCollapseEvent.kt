/*
 * Holds a group_retract event with sender and target package names and the group_amount count,
 * under the NOTIFICATION module.
 */
package com.miui.systemui.events

@EventID(id = "group_retract")
@EventModule(EventModuleTarget.NOTIFICATION)
data class GroupCollapseEvent(
    @EventKey(key = "send_pkg") val pkg: String,
    @EventKey(key = "target_pkg") val targetPkg: String,
    @EventKey(key = "group_amount") val groupAmount: Int,
)
