/*
 * Reports whether desktop mode is on, gated by a read-only system property that is read once at
 * class load and defaults to false.
 */
package com.android.wm.shell.miuidesktopmode;

import android.content.Context;
import android.os.SystemProperties;
import android.provider.Settings;
import android.provider.SettingsStub;
import android.util.Slog;

public abstract class MiuiDesktopModeStatus {
    public static final boolean IS_SUPPORTED = SystemProperties.getBoolean("ro.config.miui_desktop_mode_enabled", false);
    /**
     * Cached flag returned by isActive(); it is ignored on unsupported devices.
     */
    public static boolean mDesktopActive = false;

    public static boolean isActive() {
        if (!IS_SUPPORTED) {
            return false;
        }
        return mDesktopActive;
    }

    public static boolean isActive(Context context) {
        if (!IS_SUPPORTED) {
            return false;
        }
        boolean z = true;
        try {
            // A missing setting reads as 0 and gives false, and any non-zero value gives true. A
            // read failure is logged and also gives false.
            if (Settings.System.getIntForUser(context.getContentResolver(), SettingsStub.get().getMiuiDesktopModeSetting(), -2) == 0) {
                z = false;
            }
            return z;
        } catch (Exception e) {
            Slog.d("MiuiDesktopModeStatus", "Failed to read MIUI_DESKTOP_MODE settings " + e);
            return false;
        }
    }
}
