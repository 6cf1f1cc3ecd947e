/*
 * Holds one snapshot of status-bar, keyguard and notification settings in an immutable data class.
 * The annotations pair the class with an event id and a SystemUI module target, and pair each
 * property with its own key string. Fourteen values are Int, while customCarrier,
 * batteryIndicator, notificationShortcut and notificationStyle are String.
 */
package com.miui.systemui.events

/**
 * All eighteen values are constructor vals with no defaults, so every one must be supplied when
 * the event is built; being a data class, it gets structural equality and copy.
 */
@EventID(id = "status_bar_settings_status")
@EventModule(EventModuleTarget.SYSTEMUI)
data class SettingsStatusEvent(
    @EventKey(key = "notifications_enabled_count")
    val notificationsEnabledCount: Int,
    @EventKey(key = "notifications_banned_count")
    val notificationsBannedCount: Int,
    @EventKey(key = "show_notification_icon")
    val showNotificationIcon: Int,
    @EventKey(key = "show_network_speed")
    val showNetworkSpeed: Int,
    @EventKey(key = "show_carrier_under_keyguard")
    val showCarrierUnderKeyguard: Int,
    @EventKey(key = "custom_carrier")
    val customCarrier: String,
    @EventKey(key = "battery_indicator")
    val batteryIndicator: String,
    @EventKey(key = "toggle_collapse_after_clicked")
    val toggleCollapseAfterClicked: Int,
    @EventKey(key = "expandable_under_keyguard")
    val expandableUnderKeyguard: Int,
    @EventKey(key = "notification_shortcut")
    val notificationShortcut: String,
    @EventKey(key = "notification_style")
    val notificationStyle: String,
    @EventKey(key = "bucket")
    val bucket: Int,
    @EventKey(key = "notification_fold")
    val notificationFold: Int,
    @EventKey(key = "notification_aggregate")
    val notificationAggregate: Int,
    @EventKey(key = "use_control_panel")
    val useControlPanel : Int,
    @EventKey(key = "expandable_under_lock_screen")
    val expandableUnderLockScreen : Int,
    @EventKey(key = "expand_selected_info")
    val expandSelectedInfo : Int,
    @EventKey(key = "wordlessmode_switch_status")
    val wordlessModeSwitchStatus : Int,
)
