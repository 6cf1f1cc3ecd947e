package com.miui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PackageUtils {
    /** Whether the package is installed for the user; an unknown package gives false. */
    public static boolean isAppInstalledForUser(Context context, String packageName, int userId) {
        try {
            context.getPackageManager().getPackageInfoAsUser(packageName, 0, userId);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
