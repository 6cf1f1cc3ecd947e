// Stand-in for the phone maker's multi-window screen helper (android.util.MiuiMultiWindowUtils), absent from android-all.
package android.util;

import android.content.Context;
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

    private static boolean isFold() {
        return SystemProperties.getInt("persist.sys.muiltdisplay_type", 0) == 2;
    }
}
