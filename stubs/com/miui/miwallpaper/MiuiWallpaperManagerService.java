// Stand-in for the wallpaper app's service (a device app): keeps its listeners and calls them through their binders.
package com.miui.miwallpaper;

import android.app.Service;
import android.app.WallpaperColors;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Listeners register with the kinds of wallpaper they follow; a change of a kind is sent to each
 * listener of that kind as a binder call (code 1: colours, path, kind; code 2: part colours).
 */
public class MiuiWallpaperManagerService extends Service {
    private static final String CALLBACK = "com.miui.miwallpaper.IMiuiWallpaperManagerCallback";
    public final Map<IBinder, Integer> mListeners = new LinkedHashMap<>();
    public final IMiuiWallpaperManagerService$Stub mBinder = new IMiuiWallpaperManagerService$Stub() {
        @Override
        public void registerWallpaperChangeListener(IMiuiWallpaperManagerCallback callback, int which) {
            synchronized (mListeners) {
                mListeners.put(callback.asBinder(), which);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void notifyWallpaperChanged(WallpaperColors colors, String path, int which) throws RemoteException {
        for (Map.Entry<IBinder, Integer> listener : listeners().entrySet()) {
            if ((listener.getValue() & which) == 0) {
                continue;
            }
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(CALLBACK);
                if (colors == null) {
                    data.writeInt(0);
                } else {
                    data.writeInt(1);
                    colors.writeToParcel(data, 0);
                }
                data.writeString(path);
                data.writeInt(which);
                listener.getKey().transact(1, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        }
    }

    public void notifyPartColorComputeComplete(HashMap colors, HashMap darkColors) throws RemoteException {
        for (IBinder listener : listeners().keySet()) {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(CALLBACK);
                data.writeMap(colors);
                data.writeMap(darkColors);
                listener.transact(2, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        }
    }

    private Map<IBinder, Integer> listeners() {
        synchronized (mListeners) {
            return new LinkedHashMap<>(mListeners);
        }
    }
}
