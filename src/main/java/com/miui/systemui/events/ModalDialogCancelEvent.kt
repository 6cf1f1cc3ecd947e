package com.miui.systemui.events

/**
 * Shares its first four keys with ModalDialogConfirmEvent; only cancel_mode is extra.
 */
@EventModule(EventModuleTarget.NOTIFICATION)
@EventID("dialog_cancel")
data class ModalDialogCancelEvent(
    @EventKey("send_pkg") val pkg: String,
    @EventKey("target_pkg") val targetPkg: String,
    @EventKey("style") val style: String,
    @EventKey("dialog_source") val dialogSource: String,
    @EventKey("cancel_mode") val cancelMode: String,
)
