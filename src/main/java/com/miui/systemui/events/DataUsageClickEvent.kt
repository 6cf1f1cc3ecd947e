/*
 * Event for data_usage_click whose only property defaults to 1, allowing DataUsageClickEvent().
 */
package com.miui.systemui.events

@EventID(id = "data_usage_click")
@EventModule(EventModuleTarget.SYSTEMUI)
data class DataUsageClickEvent(
    @EventKey(key = "default")
    val default: Int = 1
)
