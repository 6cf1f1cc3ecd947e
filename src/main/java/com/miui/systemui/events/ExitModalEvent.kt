/*
 * Event named window_close for the NOTIFICATION tracker, reporting packages, style and how the
 * window was closed.
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.NOTIFICATION)
@EventID(id = "window_close")
data class ExitModalEvent(
    @EventKey(key = "send_pkg")
    val pkg: String,
    @EventKey(key = "target_pkg")
    val targetPkg: String,
    @EventKey(key = "style")
    val style: String,
    @EventKey(key = "close_mode")
    val closeMode: String,
)
