/*
 * Records click_more with the same three keys and module as ClickAllowNotificationEvent, differing
 * only in EventID.
 */
package com.miui.systemui.events

@EventID(id = "click_more")
@EventModule(EventModuleTarget.NOTIFICATION)
data class ClickMoreEvent(
    @EventKey(key = "send_pkg")
    val pkg: String,
    @EventKey(key = "target_pkg")
    val targetPkg: String,
    @EventKey(key = "style")
    val style: String,
)
