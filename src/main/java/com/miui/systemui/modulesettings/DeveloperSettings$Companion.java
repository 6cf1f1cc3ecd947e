/*
 * Reads a per-user secure setting and reports whether it is enabled.
 */
package com.miui.systemui.modulesettings;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public abstract class DeveloperSettings$Companion {
            public static boolean isMiuiOptimizationEnabled(int i, Context context) {
                ContentResolver contentResolver = context.getContentResolver();
                boolean z = true;
                // A missing setting defaults to 1, so a user with no stored value counts as
                // enabled; any other stored number, such as 0 or 2, gives false.
                if (Settings.Secure.getIntForUser(contentResolver, "miui_optimization", 1, i) != 1) {
                    z = false;
                }
                return z;
            }
        }
