/*
 * Holds the cancel event's fields except the cancel mode, tagged with the dialog_confirm id under
 * the NOTIFICATION module.
 */
package com.miui.systemui.events

@EventModule(EventModuleTarget.NOTIFICATION)
@EventID(id = "dialog_confirm")
data class ModalDialogConfirmEvent(
    @EventKey(key = "send_pkg") val pkg: String,
    @EventKey(key = "target_pkg") val targetPkg: String,
    @EventKey(key = "style") val style: String,
    @EventKey(key = "dialog_source") val dialogSource: String,
)
