/*
 * Holds a media_stroke event for the NOTIFICATION module that carries only one operation string.
 */
package com.miui.systemui.events

@EventID(id = "media_stroke")
@EventModule(EventModuleTarget.NOTIFICATION)
data class MediaStrokeEvent(
    @EventKey(key = "operation") val operation: String,
)
