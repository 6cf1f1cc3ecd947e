package com.miui.systemui.events

/**
 * Carries the same keys as ModalDialogCancelEvent, except for cancel_mode.
 */
@EventModule(EventModuleTarget.NOTIFICATION)
@EventID("dialog_confirm")
data class ModalDialogConfirmEvent(
    @EventKey("send_pkg") val pkg: String,
    @EventKey("target_pkg") val targetPkg: String,
    @EventKey("style") val style: String,
    @EventKey("dialog_source") val dialogSource: String,
)
