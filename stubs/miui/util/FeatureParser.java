// Stand-in for the maker's framework device feature table (miui.util.FeatureParser).
package miui.util;

import android.os.SystemProperties;

/** Reads a device feature; features are system properties "persist.feature.<name>" here. */
public class FeatureParser {
    public static boolean getBoolean(String name, boolean defaultValue) {
        return SystemProperties.getBoolean("persist.feature." + name, defaultValue);
    }
}
