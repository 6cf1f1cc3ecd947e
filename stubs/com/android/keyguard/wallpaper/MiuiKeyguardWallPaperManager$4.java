// Stand-in for the host's lock-screen wallpaper manager's keyguard callback (the wallpaper binder casts itself to it).
package com.android.keyguard.wallpaper;

import com.miui.miwallpaper.IMiuiKeyguardWallpaperCallback$Stub;

public final class MiuiKeyguardWallPaperManager$4 extends IMiuiKeyguardWallpaperCallback$Stub {
    public final MiuiKeyguardWallPaperManager this$0;

    public MiuiKeyguardWallPaperManager$4(MiuiKeyguardWallPaperManager manager) {
        this.this$0 = manager;
    }
}
