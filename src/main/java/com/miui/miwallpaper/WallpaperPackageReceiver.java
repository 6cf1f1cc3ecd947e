/*
 * Listens for package-added broadcasts. When the added package is com.miui.miwallpaper, it logs
 * the action and package name, then makes the manager drop its service, unbind and bind again, so
 * an updated or reinstalled wallpaper app gets a fresh connection.
 */
package com.miui.miwallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class WallpaperPackageReceiver extends BroadcastReceiver {
    /**
     * The manager whose binding is reset; it also registers this receiver.
     */
    public final MiuiWallpaperManager manager;

    public WallpaperPackageReceiver(MiuiWallpaperManager manager) {
        this.manager = manager;
    }

    @Override
    // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        // Only an install or update of com.miui.miwallpaper counts here. Intents without data are
        // ignored.
        if ("android.intent.action.PACKAGE_ADDED".equals(action) && data != null) {
            // For a package: URI the scheme-specific part is the bare package name, so
            // package:com.miui.miwallpaper gives com.miui.miwallpaper.
            String schemeSpecificPart = data.getSchemeSpecificPart();
            if ("com.miui.miwallpaper".equals(schemeSpecificPart)) {
                StringBuilder sb = new StringBuilder("package update: action = ");
                sb.append(action);
                sb.append(" packageName = ");
                sb.append(schemeSpecificPart);
                Log.i("MiuiWallpaperManager", sb.toString());
                // Same step the death recipient takes when the service dies.
                MiuiWallpaperManager._access$000(this.manager);
            }
        }
    }
}
