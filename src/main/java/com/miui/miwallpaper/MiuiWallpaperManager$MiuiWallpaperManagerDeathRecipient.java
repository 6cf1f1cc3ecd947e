/*
 * Watches the wallpaper manager service binder. When that binder dies, it logs, unlinks itself and
 * calls MiuiWallpaperManager._access$000 on its manager. WallpaperServiceConnection creates and
 * links a new one on each connect.
 */
package com.miui.miwallpaper;

import android.os.IBinder;
import android.util.Log;

public final class MiuiWallpaperManager$MiuiWallpaperManagerDeathRecipient implements IBinder.DeathRecipient {
    public final IBinder mBinder;
    public final MiuiWallpaperManager mMiuiWallpaperManager;

    public MiuiWallpaperManager$MiuiWallpaperManagerDeathRecipient(IBinder iBinder, MiuiWallpaperManager miuiWallpaperManager) {
        this.mBinder = iBinder;
        this.mMiuiWallpaperManager = miuiWallpaperManager;
    }

    @Override
    // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        Log.i("MiuiWallpaperManager", "linkToDeath:MiuiWallpaperManagerService died, try rebind...");
        // Unlinking first keeps this recipient from staying registered on the dead binder.
        this.mBinder.unlinkToDeath(this, 0);
        MiuiWallpaperManager._access$000(this.mMiuiWallpaperManager);
    }
}
