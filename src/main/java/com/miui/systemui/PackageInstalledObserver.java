/*
 * Answers whether a package is installed for a user and caches the answers for a fixed list of six
 * packages. The constructor registers an ObservedPackageMonitor for all users on the second
 * handler. That monitor rewrites cache entries on each install or removal and posts notifications
 * to the first handler. Those notifications run the callbacks in mPackageInstalledCallbacks.
 */
package com.miui.systemui;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import com.miui.utils.PackageUtils;

import miui.util.PackageMonitorHelper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class PackageInstalledObserver {
    public static final List sObservedPackages;
    public final Context mContext;
    public final Handler mMainHandler;
    public final ArrayList mPackageInstalledCallbacks = new ArrayList();
    /**
     * Hashtable is synchronized, so the monitor's writes on its handler and the lookups from
     * isPackageInstalled can reach it from different threads.
     */
    public final Hashtable mUserObservedPackages = new Hashtable();

    static {
        ArrayList arrayList = new ArrayList();
        sObservedPackages = arrayList;
        arrayList.add("com.google.android.apps.chromecast.app");
        arrayList.add("com.google.android.apps.nbu.paisa.user");
        arrayList.add("com.google.android.apps.walletnfcrel");
        arrayList.add("com.android.camera");
        arrayList.add("com.xiaomi.smarthome");
        arrayList.add("com.android.deskclock");
    }

    public PackageInstalledObserver(Context context, Handler handler, Handler handler2) {
        this.mContext = context;
        this.mMainHandler = handler;
        PackageMonitorHelper.register(new ObservedPackageMonitor(this), context, UserHandle.ALL, true, handler2);
    }

    /**
     * On a cache miss it queries PackageUtils and stores the answer, so later calls skip the
     * lookup. Packages outside the list are queried on every call and never cached.
     */
    public final boolean isPackageInstalled(int i, String str) {
        if (sObservedPackages.contains(str)) {
            // Observed packages are cached and kept up to date by the package monitor
            PackageInstalledObserver$UserPackageCombine userPackageCombine = new PackageInstalledObserver$UserPackageCombine(i, str);
            Boolean cached = (Boolean) this.mUserObservedPackages.get(userPackageCombine);
            if (cached == null) {
                Boolean installed = PackageUtils.isAppInstalledForUser(this.mContext, str, i);
                this.mUserObservedPackages.put(userPackageCombine, installed);
                return installed;
            }
            return cached;
        }
        return PackageUtils.isAppInstalledForUser(this.mContext, str, i);
    }
}
