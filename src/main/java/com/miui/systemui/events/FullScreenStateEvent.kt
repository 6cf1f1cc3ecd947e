/*
 * Holds a fullscreen_settings_state event for the SYSTEMUI module as four strings, one under each
 * setting key.
 */
package com.miui.systemui.events

/**
 * Every value is a String, so each setting's state is passed as text.
 */
@EventID(id = "fullscreen_settings_state")
@EventModule(EventModuleTarget.SYSTEMUI)
data class FullScreenStateEvent(
    @EventKey(key = "system_navigation_way") val systemNavigationWay: String,
    @EventKey(key = "double_check_for_the_gesture") val doubleCheckForTheGesture: String,
    @EventKey(key = "go_back_to_previous_app") val goBackToPreviousApp: String,
    @EventKey(key = "mirror_buttons") val mirrorButtons: String,
)
