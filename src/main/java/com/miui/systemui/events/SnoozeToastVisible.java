/*
 * Body-less marker whose annotations carry toast_visible, the EVENT_SNOOZE_TOAST_VISIBLE value.
 */
package com.miui.systemui.events;

@EventID(id = "toast_visible")
@EventModule(EventModuleTarget.NOTIFICATION)
public final class SnoozeToastVisible {
}
