/*
 * Marks a click under the screen_time_click id; default is 1 unless a value is passed.
 */
package com.miui.systemui.events

@EventID(id = "screen_time_click")
@EventModule(EventModuleTarget.SYSTEMUI)
data class ScreenTileClickEvent(@EventKey(key = "default") val default: Int = 1)
