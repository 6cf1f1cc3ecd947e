/*
 * Carries the clicked shortcut string for the click_notification_bar_shortcut event.
 */
package com.miui.systemui.events

@EventID(id = "click_notification_bar_shortcut")
@EventModule(EventModuleTarget.SYSTEMUI)
data class ClickShortcutEvent(
        @EventKey(key = "shortcut") val shortCut: String
)
