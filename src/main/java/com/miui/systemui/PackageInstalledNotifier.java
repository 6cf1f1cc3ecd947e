/*
 * Runnable posted by ObservedPackageMonitor onto the observer's main handler. When it runs, it
 * passes the package name to every callback in
 * PackageInstalledObserver.mPackageInstalledCallbacks.
 */
package com.miui.systemui;

import java.util.Iterator;

public final class PackageInstalledNotifier implements Runnable {
    public final int type;
    public final ObservedPackageMonitor monitor;
    public final String packageName;
    public final int uid;

    /**
     * The monitor posts type 0 for an install and type 1 for a removal.
     */
    public PackageInstalledNotifier(ObservedPackageMonitor monitor, String packageName, int uid, int type) {
        this.type = type;
        this.monitor = monitor;
        this.packageName = packageName;
        this.uid = uid;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches do the same thing and the type is not passed on. A callback learns only
        // the package name and must call isPackageInstalled for the current state, which the
        // monitor has already written.
        switch (this.type) {
            case 0:
                PackageInstalledObserver packageInstalledObserver = this.monitor.observer;
                String str = this.packageName;
                Iterator it = packageInstalledObserver.mPackageInstalledCallbacks.iterator();
                while (it.hasNext()) {
                    ((PackageInstalledObserver$PackageInstalledCallback) it.next()).onPackageInstalledChanged(str);
                }
                return;
            default:
                PackageInstalledObserver packageInstalledObserver2 = this.monitor.observer;
                String str2 = this.packageName;
                Iterator it2 = packageInstalledObserver2.mPackageInstalledCallbacks.iterator();
                while (it2.hasNext()) {
                    ((PackageInstalledObserver$PackageInstalledCallback) it2.next()).onPackageInstalledChanged(str2);
                }
                return;
        }
    }
}
