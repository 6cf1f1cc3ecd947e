package com.miui.systemui;

import android.os.UserHandle;

import com.android.internal.content.PackageMonitor;

/**
 * Keeps the install cache current for observed packages only.
 */
public final class ObservedPackageMonitor extends PackageMonitor {
    public final PackageInstalledObserver observer;

    public ObservedPackageMonitor(PackageInstalledObserver packageInstalledObserver) {
        this.observer = packageInstalledObserver;
    }

    @Override // com.android.internal.content.PackageMonitor
    public final void onPackageAdded(String str, int i) {
        super.onPackageAdded(str, i);
        if (PackageInstalledObserver.sObservedPackages.contains(str)) {
            // The cache is updated before the callbacks are posted, so a callback that calls
            // isPackageInstalled sees the new state.
            this.observer.mUserObservedPackages.put(new PackageInstalledObserver$UserPackageCombine(UserHandle.getUserId(i), str), Boolean.TRUE);
            this.observer.mMainHandler.post(new PackageInstalledNotifier(this, str, i, 0));
        }
    }

    @Override // com.android.internal.content.PackageMonitor
    public final void onPackageRemoved(String str, int i) {
        super.onPackageRemoved(str, i);
        if (PackageInstalledObserver.sObservedPackages.contains(str)) {
            // A removal caches false rather than dropping the entry, so later queries skip the
            // direct lookup.
            this.observer.mUserObservedPackages.put(new PackageInstalledObserver$UserPackageCombine(UserHandle.getUserId(i), str), Boolean.FALSE);
            this.observer.mMainHandler.post(new PackageInstalledNotifier(this, str, i, 1));
        }
    }
}
