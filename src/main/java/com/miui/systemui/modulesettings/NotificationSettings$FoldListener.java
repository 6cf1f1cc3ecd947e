/*
 * Single-method callback that is passed a boolean when a change is reported.
 */
package com.miui.systemui.modulesettings;

public interface NotificationSettings$FoldListener {
    void onChanged(boolean z);
}
