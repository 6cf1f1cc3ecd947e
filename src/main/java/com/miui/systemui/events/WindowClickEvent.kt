/*
 * Declares event window_click, holding a target package name and a tip string, each under its own
 * key.
 */
package com.miui.systemui.events

@EventID(id = "window_click")
@EventModule(EventModuleTarget.NEWNOTIF)
data class WindowClickEvent(
    @EventKey(key = "target_pkg") val targetPkg: String,
    @EventKey(key = "tip") val tip: String
)
