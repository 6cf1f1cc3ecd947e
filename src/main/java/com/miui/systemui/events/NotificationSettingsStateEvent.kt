/*
 * Holds one notification-settings event as an immutable data class, tagged with the event id
 * "state" and the NEWNOTIF module; every value is a String except the Int version.
 */
package com.miui.systemui.events

@EventID(id = "state")
@EventModule(EventModuleTarget.NEWNOTIF)
data class NotificationSettingsStateEvent(
    @field:EventKey(key = "if_fold")
    val ifFold: String,
    @field:EventKey(key = "if_display_icon")
    val displayIcon: String,
    @field:EventKey(key = "notification_center_style")
    val style: String,
    @field:EventKey(key = "if_slide_notification_bar")
    val slide: String,
    @field:EventKey(key = "if_new_control_center")
    val newControlCenter: String,
    @field:EventKey(key = "keyguard_display_rule")
    val keyguardDisplayRule: String,
    @field:EventKey(key = "float_shield_state")
    val state: String,
    @field:EventKey(key = "notification_efficiency")
    val efficiency: String,
    @field:EventKey(key = "tip")
    val tip: String,
    @field:EventKey(key = "notification_data_version")
    val version: Int,
)
