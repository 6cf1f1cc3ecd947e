package com.miui.miwallpaper;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The wallpaper app's service: listeners register for wallpaper changes of the given kinds
 * (WallpaperManager.FLAG_SYSTEM, FLAG_LOCK or both).
 */
public interface IMiuiWallpaperManagerService extends IInterface {
    String DESCRIPTOR = "com.miui.miwallpaper.IMiuiWallpaperManagerService";
    int TRANSACTION_registerWallpaperChangeListener = 1;

    void registerWallpaperChangeListener(IMiuiWallpaperManagerCallback callback, int which) throws RemoteException;
}
