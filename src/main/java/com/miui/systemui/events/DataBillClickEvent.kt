/*
 * Event for data_bill_click whose only property defaults to 1, allowing DataBillClickEvent().
 */
package com.miui.systemui.events

@EventID(id = "data_bill_click")
@EventModule(EventModuleTarget.SYSTEMUI)
data class DataBillClickEvent(
    @EventKey(key = "default")
    val default: Int = 1
)
