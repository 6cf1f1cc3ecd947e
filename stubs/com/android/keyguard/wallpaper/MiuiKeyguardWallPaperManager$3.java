// Stand-in for the host's lock-screen wallpaper manager's change listener (the wallpaper binder casts itself to it).
package com.android.keyguard.wallpaper;

import android.app.WallpaperColors;

import com.miui.miwallpaper.IMiuiWallpaperManagerCallback$Stub;

import java.util.HashMap;

public final class MiuiKeyguardWallPaperManager$3 extends IMiuiWallpaperManagerCallback$Stub {
    public final MiuiKeyguardWallPaperManager this$0;

    public MiuiKeyguardWallPaperManager$3(MiuiKeyguardWallPaperManager manager) {
        this.this$0 = manager;
    }

    public void onWallpaperChanged(WallpaperColors colors, String path, int which) {
        this$0.mWallpaperColors = colors;
        this$0.mWallpaperPath = path;
        this$0.mWallpaperWhich = which;
    }

    public void onPartColorComputeComplete(HashMap colors, HashMap darkColors) {
        this$0.mPartColors = colors;
        this$0.mPartColorsDark = darkColors;
    }
}
