package com.miui.miwallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.util.Log;

import com.android.keyguard.wallpaper.MiuiKeyguardWallPaperManager$2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps System UI bound to the wallpaper app's service: binds at creation, again when the service
 * dies or the app is updated, registers the wallpaper listeners again on each connection, and runs
 * the init callbacks once the service is there.
 */
public class MiuiWallpaperManager {
    private static final String TAG = "MiuiWallpaperManager";
    public static final String SERVICE_ACTION = "miui.intent.action.MIUI_WALLPAPER_MANAGER_SERVICE";
    public static final String PACKAGE = "com.miui.miwallpaper";
    public static volatile MiuiWallpaperManager sInstance;

    public final Context mContext;
    public final List<MiuiKeyguardWallPaperManager$2> mInitCallbacks = new ArrayList<>();
    /** Listener to the kinds of wallpaper it follows; kept for registering again after a rebind. */
    public final HashMap<IMiuiWallpaperManagerCallback, Integer> mWallpaperChangeCallbacks = new HashMap<>();
    public volatile IMiuiWallpaperManagerService mService;
    public MiuiWallpaperManager$MiuiWallpaperManagerDeathRecipient mDeathRecipient;
    public final WallpaperServiceConnection mConnection = new WallpaperServiceConnection(this);
    public final WallpaperPackageReceiver mPackageReceiver = new WallpaperPackageReceiver(this);

    private MiuiWallpaperManager(Context context) {
        mContext = context;
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(mPackageReceiver, filter, Context.RECEIVER_EXPORTED);
        bindService();
    }

    public static MiuiWallpaperManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (MiuiWallpaperManager.class) {
                if (sInstance == null) {
                    sInstance = new MiuiWallpaperManager(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return sInstance;
    }

    /** Binds again: the service died or its app was updated. */
    public static void _access$000(MiuiWallpaperManager manager) {
        manager.mService = null;
        try {
            manager.mContext.unbindService(manager.mConnection);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "was not bound");
        }
        manager.bindService();
    }

    public final void bindService() {
        Intent intent = new Intent(SERVICE_ACTION).setPackage(PACKAGE);
        boolean bound = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        Log.i(TAG, "bindService " + bound);
    }

    /** Runs the callback once the service is connected (now, when it already is). */
    public void addInitCallback(MiuiKeyguardWallPaperManager$2 callback) {
        if (mService != null) {
            callback.onMiuiWallpaperInitialized(this);
        } else {
            mInitCallbacks.add(callback);
        }
    }

    public void registerWallpaperChangeListener(IMiuiWallpaperManagerCallback callback, Integer which) {
        synchronized (mWallpaperChangeCallbacks) {
            mWallpaperChangeCallbacks.put(callback, which);
        }
        IMiuiWallpaperManagerService service = mService;
        if (service == null) {
            return;
        }
        try {
            service.registerWallpaperChangeListener(callback, which);
        } catch (RemoteException e) {
            Log.e(TAG, "registerWallpaperChangeListener fail", e);
        }
    }
}
