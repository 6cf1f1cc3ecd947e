/*
 * Single-method callback that is notified, without arguments, when a change is reported.
 */
package com.miui.systemui.modulesettings;

public interface NotificationSettings$StyleListener {
    void onChanged();
}
