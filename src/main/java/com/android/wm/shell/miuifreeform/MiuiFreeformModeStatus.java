/*
 * Caches whether freeform window management counts as supported; the getter reads false until
 * updateStatus runs.
 */
package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.os.SystemProperties;
import android.provider.Settings;

public class MiuiFreeformModeStatus {
    private static final String TAG = "MiuiFreeformModeStatus";
    private static boolean mSupportsFreeformWindowManagement;

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isSupportsFreeformWindowManagement() {
        return mSupportsFreeformWindowManagement;
    }

    public static void updateStatus(Context context) {
        // Support holds if the persisted optimization property is true (its default is true unless
        // the cts property is exactly "1"), if the package manager reports the freeform feature,
        // or if the global setting is nonzero.
        mSupportsFreeformWindowManagement = SystemProperties.getBoolean("persist.sys.miui_optimization", !"1".equals(SystemProperties.get("ro.miui.cts"))) || context.getPackageManager().hasSystemFeature("android.software.freeform_window_management") || (Settings.Global.getInt(context.getContentResolver(), "enable_freeform_support", 0) != 0);
    }
}
