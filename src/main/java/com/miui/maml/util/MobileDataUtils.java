/*
 * A single shared instance, created lazily, reads and sets mobile data through the
 * TelephonyManager; when the service is missing, data reads as off and a switch does nothing.
 */
package com.miui.maml.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads and switches the user's mobile data setting through the TelephonyManager.
 */
public class MobileDataUtils {
    private static MobileDataUtils sInstance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized MobileDataUtils getInstance() {
        if (sInstance == null) {
            sInstance = new MobileDataUtils();
        }
        return sInstance;
    }

    public boolean isMobileEnable(Context context) {
        TelephonyManager tm = context.getSystemService(TelephonyManager.class);
        return tm != null && tm.isDataEnabled();
    }

    public void enableMobileData(Context context, boolean enable) {
        TelephonyManager tm = context.getSystemService(TelephonyManager.class);
        if (tm != null) {
            tm.setDataEnabled(enable);
        }
    }
}
