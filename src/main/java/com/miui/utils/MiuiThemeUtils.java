/*
 * Decides once, at class load, whether the default SystemUI theme is in use. It is true when no
 * com.android.systemui entry exists under /data/system/theme, and it is not rechecked later.
 */
package com.miui.utils;

import java.io.File;

public abstract class MiuiThemeUtils {
    public static boolean sDefaultSysUiTheme = true;

    static {
        sDefaultSysUiTheme = !new File("/data/system/theme/com.android.systemui").exists();
    }
}
