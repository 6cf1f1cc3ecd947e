// Stand-in for the maker's framework build information (miui.os.Build).
package miui.os;

import android.os.SystemProperties;

/** The build's device and flavour, read from the system properties. */
public class Build extends android.os.Build {
    public static final boolean IS_TABLET = "tablet".equals(SystemProperties.get("ro.build.characteristics"));
    public static final boolean IS_MIUI = true;
    public static final boolean IS_ENG = "eng".equals(TYPE);
    public static final boolean IS_USERDEBUG = "userdebug".equals(TYPE);
    public static final boolean IS_INTERNATIONAL_BUILD =
            SystemProperties.get("ro.product.mod_device", "").contains("_global");
    public static final boolean IS_MIUI_LITE_VERSION = SystemProperties.getBoolean("ro.config.low_ram.threshold_gb", false);
}
