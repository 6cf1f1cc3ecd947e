/*
 * Body-less marker whose annotations carry click_toast_setting, the EVENT_SNOOZE_TOAST_CLICK
 * value.
 */
package com.miui.systemui.events;

@EventID(id = "click_toast_setting")
@EventModule(EventModuleTarget.NOTIFICATION)
public final class SnoozeToastClick {
}
