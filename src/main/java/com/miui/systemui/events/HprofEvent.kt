/*
 * Holds a sysui_hprof event with a Day number, a type string, and two integers under the TotalPSS
 * and FileSize keys.
 */
package com.miui.systemui.events

@EventID(id = "sysui_hprof")
@EventModule(EventModuleTarget.SYSTEMUI)
data class HprofEvent(
    @EventKey(key = "Day") val day: Int,
    @EventKey(key = "type") val type: String,
    @EventKey(key = "TotalPSS") val pss: Int,
    @EventKey(key = "FileSize") val filesize: Int,
)
