/*
 * Bundles the sender and target package, style, dialog source and cancel mode of a cancelled modal
 * dialog, each under its EventKey name.
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.NOTIFICATION)
@EventID(id = "dialog_cancel")
data class ModalDialogCancelEvent(
    @EventKey(key = "send_pkg") val pkg: String,
    @EventKey(key = "target_pkg") val targetPkg: String,
    @EventKey(key = "style") val style: String,
    @EventKey(key = "dialog_source") val dialogSource: String,
    @EventKey(key = "cancel_mode") val cancelMode: String,
)
