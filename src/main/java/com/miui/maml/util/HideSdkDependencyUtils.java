package com.miui.maml.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Calls into framework members that the public SDK hides (hotspot state and tethering).
 */
public class HideSdkDependencyUtils {
    public static boolean WifiManager_isWifiApEnabled(WifiManager wifiManager) {
        return wifiManager.isWifiApEnabled();
    }

    /** Starts or stops the Wi-Fi hotspot (Wi-Fi tethering). */
    public static void setWifiApEnabled(Context context, boolean enable) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        if (cm == null) {
            return;
        }
        if (enable) {
            cm.startTethering(ConnectivityManager.TETHERING_WIFI, false,
                    new ConnectivityManager.OnStartTetheringCallback() {
                    }, new Handler(Looper.getMainLooper()));
        } else {
            cm.stopTethering(ConnectivityManager.TETHERING_WIFI);
        }
    }
}
