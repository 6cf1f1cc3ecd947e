/*
 * Carries one snapshot of phone status for the SYSTEMUI event module. It has ten Int fields, each
 * tagged with its own EventKey, covering SIM count, alarm, mute, radios, brightness, location,
 * rotation and screen shape.
 */
package com.miui.systemui.events

/**
 * Every flag is an Int rather than a Boolean. Data class equality compares all ten fields.
 */
@EventID(id = "status_bar_phone_status")
@EventModule(EventModuleTarget.SYSTEMUI)
data class PhoneStatusEvent(
  /**是否双卡**/
  @EventKey(key = "is_dual_card")
  val isDualCard:Int,
  /**是否闹铃开启**/
  @EventKey(key = "alarm_set")
  val alarmSet:Int,
  /**是否静音开启**/
  @EventKey(key = "mute_turned_on")
  val muteTurnedOn:Int,
  /**WIFI是否打开**/
  @EventKey(key = "wifi_turned_on")
  val wifiTurnedOn:Int,
  /**蓝牙是否打开**/
  @EventKey(key = "bluetooth_turned_on")
  val bluetoothTurnedOn:Int,
  /**自动亮度是否启动**/
  @EventKey(key = "auto_brightness_turned_on")
  val autoBrightnessTurnedOn:Int,
  /**GPS是否打开**/
  @EventKey(key = "gps_turned_on")
  val gpsTurnedOn:Int,
  /**屏幕旋转是否锁定**/
  @EventKey(key = "rotation_lock_turned_on")
  val rotationLockTurnedOn:Int,
  /**是否全面屏**/
  @EventKey(key = "is_full_screen")
  val isFullScreen:Int,
  /**是否刘海屏**/
  @EventKey(key = "is_notch_screen")
  val isNotchScreen:Int
)
