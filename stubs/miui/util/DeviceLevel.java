// Stand-in for the maker's framework device performance class (miui.util.DeviceLevel).
package miui.util;

import android.os.SystemProperties;

/** The device's performance class, from its RAM and the system properties. */
public class DeviceLevel {
    public static final int UNKNOWN = -1;
    public static final int LOW = 0;
    public static final int MIDDLE = 1;
    public static final int HIGH = 2;
    public static final int RAM = 1;
    public static final int CPU = 2;
    public static final int GPU = 3;
    public static final int TOTAL_RAM = (int) (android.os.Process.getTotalMemory() >> 30);
    public static final boolean IS_MIUI_LITE_VERSION = getMiuiLiteVersion() > 0;
    public static final boolean IS_MIUI_MIDDLE_VERSION = SystemProperties.getBoolean("ro.config.miui_middle_version", false);

    public static int getMiuiLiteVersion() {
        return SystemProperties.getInt("ro.config.miui_lite_version", 0);
    }

    /** The class of the device on the given aspect (RAM, CPU or GPU). */
    public static int getDeviceLevel(int version, int type) {
        int level = SystemProperties.getInt("ro.config.device_level", UNKNOWN);
        if (level != UNKNOWN) {
            return level;
        }
        if (type == RAM || type == CPU) {
            return TOTAL_RAM >= 8 ? HIGH : TOTAL_RAM >= 4 ? MIDDLE : LOW;
        }
        return MIDDLE;
    }
}
