/*
 * Receives the name of an observed package whose install state just changed.
 */
package com.miui.systemui;

public interface PackageInstalledObserver$PackageInstalledCallback {
    void onPackageInstalledChanged(String str);
}
