/*
 * Package monitor that reacts only to packages in PackageInstalledObserver.sObservedPackages. On
 * an install or a removal it writes the new state into the observer's per-user cache. It then
 * posts a PackageInstalledNotifier to the main handler, so the registered callbacks run on that
 * handler.
 */
package com.miui.systemui;

import android.os.UserHandle;

import com.android.internal.content.PackageMonitor;

public final class ObservedPackageMonitor extends PackageMonitor {
    public final PackageInstalledObserver observer;

    public ObservedPackageMonitor(PackageInstalledObserver observer) {
        this.observer = observer;
    }

    @Override // com.android.internal.content.PackageMonitor
    public final void onPackageAdded(String packageName, int uid) {
        super.onPackageAdded(packageName, uid);
        if (PackageInstalledObserver.sObservedPackages.contains(packageName)) {
            // The cache is updated before the post, so a callback that calls isPackageInstalled
            // already sees the new value. The key uses the user id derived from the uid.
            this.observer.mUserObservedPackages.put(new PackageInstalledObserver$UserPackageCombine(UserHandle.getUserId(uid), packageName), Boolean.TRUE);
            this.observer.mMainHandler.post(new PackageInstalledNotifier(this, packageName, uid, 0));
        }
    }

    @Override // com.android.internal.content.PackageMonitor
    public final void onPackageRemoved(String packageName, int uid) {
        super.onPackageRemoved(packageName, uid);
        if (PackageInstalledObserver.sObservedPackages.contains(packageName)) {
            this.observer.mUserObservedPackages.put(new PackageInstalledObserver$UserPackageCombine(UserHandle.getUserId(uid), packageName), Boolean.FALSE);
            this.observer.mMainHandler.post(new PackageInstalledNotifier(this, packageName, uid, 1));
        }
    }
}
