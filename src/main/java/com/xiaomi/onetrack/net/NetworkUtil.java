package com.xiaomi.onetrack.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.xiaomi.onetrack.appconfig.NetworkState;
import com.xiaomi.onetrack.startup.AppContext;

public abstract class NetworkUtil {
    /** Asks the system whether a network is connected now. */
    public static boolean isNetworkConnected() {
        Context context = AppContext.context;
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** The state the network receiver last stored. */
    public static boolean isConnected() {
        return NetworkState.connected;
    }
}
