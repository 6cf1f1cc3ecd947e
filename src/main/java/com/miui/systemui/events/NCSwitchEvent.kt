/*
 * Carries one integer, keyed nc_switcher, for the nc_lr_switcher event.
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.SYSTEMUI)
@EventID(id = "nc_lr_switcher")
data class NCSwitchEvent(
    @EventKey(key = "nc_switcher") val ncSwitcher: Int,
)
