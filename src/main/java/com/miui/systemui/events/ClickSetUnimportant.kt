/*
 * Holds sender package, target package and style strings for the click_set_unimportant
 * notification event.
 */
package com.miui.systemui.events

@EventID(id = "click_set_unimportant")
@EventModule(EventModuleTarget.NOTIFICATION)
data class ClickSetUnimportant(
    @EventKey(key = "send_pkg") val pkg: String,
    @EventKey(key = "target_pkg") val targetPkg:String,
    @EventKey(key = "style") val style: String
)
