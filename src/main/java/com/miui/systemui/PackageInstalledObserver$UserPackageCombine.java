/*
 * Used as the Hashtable key for the installed-state cache. equals and hashCode cover both fields,
 * and the Objects calls accept a null package name, so equal keys always hash alike.
 */
package com.miui.systemui;

import java.util.Objects;

/**
 * Cache key pairing a user id with a package name.
 */
public final class PackageInstalledObserver$UserPackageCombine {
    public final String packageName;
    public final int uid;

    /**
     * Whatever the field is called, the callers shown store a user id in uid, e.g.
     * UserHandle.getUserId(uid) in the monitor.
     */
    public PackageInstalledObserver$UserPackageCombine(int i, String str) {
        this.uid = i;
        this.packageName = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageInstalledObserver$UserPackageCombine)) {
            return false;
        }
        PackageInstalledObserver$UserPackageCombine other = (PackageInstalledObserver$UserPackageCombine) obj;
        return this.uid == other.uid && Objects.equals(this.packageName, other.packageName);
    }

    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.uid), this.packageName);
    }
}
