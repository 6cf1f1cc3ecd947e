// Stand-in for the host's lock-screen wallpaper manager: follows the wallpaper app's changes through the wallpaper binder.
package com.android.keyguard.wallpaper;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.miui.miwallpaper.MiuiWallpaperManager;

import java.util.HashMap;

/**
 * Registers for lock-wallpaper changes once the wallpaper service is connected and keeps what the
 * wallpaper app last sent: the colours, the path, part colours and the lock-screen remote views.
 */
public class MiuiKeyguardWallPaperManager {
    public static volatile RemoteViews[] sKeyguardRemoteViews;
    public final Context mContext;
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());
    public final MiuiWallpaperManager mMiuiWallpaperManager;
    public final MiuiKeyguardWallPaperManager$2 mInitCallback = new MiuiKeyguardWallPaperManager$2(this);
    public final MiuiKeyguardWallPaperManager$3 mWallpaperChangeCallback = new MiuiKeyguardWallPaperManager$3(this);
    public final MiuiKeyguardWallPaperManager$4 mKeyguardWallpaperCallback = new MiuiKeyguardWallPaperManager$4(this);
    public WallpaperColors mWallpaperColors;
    public String mWallpaperPath;
    public int mWallpaperWhich;
    public HashMap mPartColors;
    public HashMap mPartColorsDark;

    public MiuiKeyguardWallPaperManager(Context context) {
        mContext = context;
        mMiuiWallpaperManager = MiuiWallpaperManager.getInstance(context);
        mMiuiWallpaperManager.addInitCallback(mInitCallback);
    }

    public static final int WHICH = WallpaperManager.FLAG_LOCK;
}
