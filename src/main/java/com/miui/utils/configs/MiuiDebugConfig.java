/*
 * Reads debug switches from system properties once at class load: debug.sysui alone turns on DEBUG
 * and every area flag, while each area flag can also be enabled on its own by its property, e.g.
 * debug.sysui.qs=true sets only DEBUG_QUICK_SETTINGS.
 */
package com.miui.utils.configs;

import android.os.SystemProperties;

public abstract class MiuiDebugConfig {
    public static final boolean DEBUG;
    public static final boolean DEBUG_EVENT_TRACKING;
    public static final boolean DEBUG_KEYGUARD;
    public static final boolean DEBUG_NOTIFICATION;
    public static final boolean DEBUG_PANEL;
    public static final boolean DEBUG_QUICK_SETTINGS;

    static {
        boolean debug = SystemProperties.getBoolean("debug.sysui", false);
        DEBUG = debug;
        if (!debug) {
            SystemProperties.getBoolean("debug.sysui.cloud", false);
        }
        if (!debug) {
            SystemProperties.getBoolean("debug.sysui.memory", false);
        }
        // The || short-circuits, so with debug on the area property is not read.
        DEBUG_EVENT_TRACKING = debug || SystemProperties.getBoolean("debug.sysui.event", false);
        DEBUG_NOTIFICATION = debug || SystemProperties.getBoolean("debug.sysui.notif", false);
        DEBUG_PANEL = debug || SystemProperties.getBoolean("debug.sysui.panel", false);
        DEBUG_KEYGUARD = debug || SystemProperties.getBoolean("debug.sysui.keyguard", false);
        DEBUG_QUICK_SETTINGS = debug || SystemProperties.getBoolean("debug.sysui.qs", false);
    }
}
