/*
 * Holds one click_allow_notification record: sender package, target package and style, each tagged
 * with its own EventKey string.
 */
package com.miui.systemui.events

@EventID(id = "click_allow_notification")
@EventModule(EventModuleTarget.NOTIFICATION)
data class ClickAllowNotificationEvent(
    @EventKey(key = "send_pkg")
    val pkg: String,
    @EventKey(key = "target_pkg")
    val targetPkg: String,
    @EventKey(key = "style")
    val style: String,
)
