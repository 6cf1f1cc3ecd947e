/*
 * Carries one integer user option for the shield_dialog event.
 */
package com.miui.systemui.events

@EventID(id = "shield_dialog")
@EventModule(EventModuleTarget.NOTIFICATION)
data class ClickSnoozeDialog(
    @EventKey(key = "user_option") val option: Int
)
