/*
 * Marks a quick tiles edit; constructing it with no argument sets default to 1.
 */
package com.miui.systemui.events

@EventID(id = "event_quick_tiles_edit")
@EventModule(EventModuleTarget.SYSTEMUI)
data class QuickTilesEditEvent(@EventKey(key = "default") val default: Int = 1)
