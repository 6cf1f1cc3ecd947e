/*
 * Reads the per-user system setting wakeup_for_keyguard_notification and supplies a
 * device-dependent default when the user has no stored value.
 */
package com.miui.systemui.modulesettings;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.miui.utils.configs.MiuiConfigs;

import miui.os.Build;

public abstract class KeyguardSettings$Companion {
            public static int getKeyguardNotificationStatus(int i, Context context) {
                ContentResolver contentResolver = context.getContentResolver();
                // The default starts at 1. It becomes 2 when the global flag
                // new_device_after_support_notification_animation is nonzero and boolean resource
                // 17891627 is true.
                int i2 = 1;
                if (Settings.Global.getInt(context.getContentResolver(), "new_device_after_support_notification_animation", 0) != 0) {
                    String str = MiuiConfigs.CUSTOMIZED_REGION;
                    boolean z = true;
                    if (context.getResources().getBoolean(17891627) != true) {
                        z = false;
                    }
                    if (z) {
                        i2 = 2;
                    }
                }
                // The tablet check runs last, so on a tablet the default is 0 even when the
                // previous branch chose 2.
                if (Build.IS_TABLET) {
                    i2 = 0;
                }
                return Settings.System.getIntForUser(contentResolver, "wakeup_for_keyguard_notification", i2, i);
            }
        }
