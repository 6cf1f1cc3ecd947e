/*
 * Event for data_expand whose only property defaults to 1, allowing DataExpandEvent().
 */
package com.miui.systemui.events

@EventID(id = "data_expand")
@EventModule(EventModuleTarget.SYSTEMUI)
data class DataExpandEvent(
    @EventKey(key = "default")
    val default: Int = 1
)
