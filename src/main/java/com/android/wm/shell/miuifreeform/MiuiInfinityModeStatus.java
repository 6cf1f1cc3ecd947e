package com.android.wm.shell.miuifreeform;

import android.os.SystemProperties;

import miui.os.Build;

/**
 * Whether infinity ("cvw") mode, the corner-drag resizing of freeform and fullscreen windows, is
 * on. It follows the system property below and is on unless the property says otherwise.
 */
public class MiuiInfinityModeStatus {
    static final String PROPERTY_INFINITE_RADIO = "persist.sys.miui_infinite_radio";

    public static boolean isMiuiInfiniteRadioFeatureEnable() {
        return SystemProperties.getBoolean(PROPERTY_INFINITE_RADIO, true);
    }

    public static boolean isInternationalBuild() {
        return Build.IS_INTERNATIONAL_BUILD;
    }
}
