// Stand-in for the phone maker's multi-window screen helper (android.util.MiuiMultiWindowUtils), absent from android-all.
package android.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemProperties;

public class MiuiMultiWindowUtils {
    /** A pad: the build says "tablet". */
    public static boolean isPadScreen(Context context) {
        return SystemProperties.get("ro.build.characteristics", "").contains("tablet");
    }

    /** A fold open on its large inner screen (smallest width of at least 600dp). */
    public static boolean isFoldInnerScreen(Context context) {
        return isFold() && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A fold used on its small outer screen. */
    public static boolean isFoldOuterScreen(Context context) {
        return isFold() && context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    /** Multi-window as the framework allows it: the host's config has it and the device is not low-RAM. */
    public static boolean supportMultiWindow() {
        return Resources.getSystem().getBoolean(com.android.internal.R.bool.config_supportsMultiWindow)
                && !SystemProperties.getBoolean("ro.config.low_ram", false);
    }

    private static boolean isFold() {
        return SystemProperties.getInt("persist.sys.muiltdisplay_type", 0) == 2;
    }
}
