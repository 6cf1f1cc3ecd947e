/*
 * Has the same three fields and keys as the group_retract event, but is filed under the
 * group_expand id.
 */
package com.miui.systemui.events

@EventID(id = "group_expand")
@EventModule(EventModuleTarget.NOTIFICATION)
data class GroupExpandEvent(
    @EventKey(key = "send_pkg") val pkg: String,
    @EventKey(key = "target_pkg") val targetPkg: String,
    @EventKey(key = "group_amount") val groupAmount: Int,
)
