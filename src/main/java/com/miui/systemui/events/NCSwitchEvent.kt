package com.miui.systemui.events

/**
 * The event ID nc_lr_switcher differs from its only key, nc_switcher.
 */
@EventModule(EventModuleTarget.SYSTEMUI)
@EventID("nc_lr_switcher")
data class NCSwitchEvent(
    @EventKey("nc_switcher") val ncSwitcher: Int,
)
