// Stand-in for the host system UI's phone flags.
package com.android.systemui.util;

import android.os.SystemProperties;

public class PhoneUtils {
    public static final boolean MIUI_LPA = SystemProperties.getBoolean("ro.vendor.miui.lpa", false);
}
