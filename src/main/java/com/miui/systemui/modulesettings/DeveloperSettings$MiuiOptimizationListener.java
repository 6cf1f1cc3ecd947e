/*
 * Single-method callback that is passed a boolean when a change is reported.
 */
package com.miui.systemui.modulesettings;

public interface DeveloperSettings$MiuiOptimizationListener {
    void onChanged(boolean z);
}
