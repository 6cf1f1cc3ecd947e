// Stand-in for the animation library's device level helper (miuix.animation.utils.DeviceUtils).
package miuix.animation.utils;

import miui.util.DeviceLevel;

public class DeviceUtils {
    public static final int DEV_STANDARD_VERSION = 1;
    public static final int TYPE_CPU = DeviceLevel.CPU;
    public static final int TYPE_GPU = DeviceLevel.GPU;

    public static int getDeviceLevel(int version, int type) {
        return DeviceLevel.getDeviceLevel(version, type);
    }
}
