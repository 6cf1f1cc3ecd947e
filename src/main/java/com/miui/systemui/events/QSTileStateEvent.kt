/*
 * Carries one integer under the key system_qs_tile_added for the state_qs_tile event.
 */
package com.miui.systemui.events

@EventID(id = "state_qs_tile")
@EventModule(EventModuleTarget.SYSTEMUI)
data class QSTileStateEvent(
    @EventKey(key = "system_qs_tile_added") val systemQsTileAdded: Int
)
