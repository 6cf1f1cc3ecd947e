// Stand-in for the host's lock-screen wallpaper manager's init callback: registers the change listener.
package com.android.keyguard.wallpaper;

import com.miui.miwallpaper.MiuiWallpaperManager;

public final class MiuiKeyguardWallPaperManager$2 {
    public final MiuiKeyguardWallPaperManager this$0;
    public int mInitializedCount;

    public MiuiKeyguardWallPaperManager$2(MiuiKeyguardWallPaperManager manager) {
        this.this$0 = manager;
    }

    public void onMiuiWallpaperInitialized(MiuiWallpaperManager manager) {
        mInitializedCount++;
        manager.registerWallpaperChangeListener(this$0.mWallpaperChangeCallback, MiuiKeyguardWallPaperManager.WHICH);
    }
}
