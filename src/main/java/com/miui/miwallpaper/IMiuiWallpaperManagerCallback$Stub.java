/*
 * Binder stub for wallpaper manager callbacks that unpacks two transaction codes and calls
 * MiuiKeyguardWallPaperManager$3 directly on the binder thread. Code 1 passes wallpaper colors, a
 * string and an int to onWallpaperChanged. Code 2 passes two maps to onPartColorComputeComplete.
 * Codes outside 1..16777215 get the descriptor string for 1598968902 and otherwise go to Binder.
 */
package com.miui.miwallpaper;

import android.app.WallpaperColors;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.keyguard.wallpaper.MiuiKeyguardWallPaperManager$3;

import java.util.HashMap;

public abstract class IMiuiWallpaperManagerCallback$Stub extends Binder implements IMiuiWallpaperManagerCallback {
    private static final String DESCRIPTOR = "com.miui.miwallpaper.IMiuiWallpaperManagerCallback";
    public IMiuiWallpaperManagerCallback$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > 16777215) {
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }
        switch (code) {
            case 1:
                data.enforceInterface(DESCRIPTOR);
                // Zero in the leading int means no colors were sent, and null is passed on.
                WallpaperColors _arg0 = data.readInt() != 0 ? WallpaperColors.CREATOR.createFromParcel(data) : null;
                // The int argument is read inline after this string, so the parcel order is
                // colors, string, int.
                String _arg1 = data.readString();
                ((MiuiKeyguardWallPaperManager$3) (Object) this).onWallpaperChanged(_arg0, _arg1, data.readInt());
                return true;
            case 2:
                data.enforceInterface(DESCRIPTOR);
                // The stub's own class loader is used to rebuild the values inside both maps.
                ClassLoader cl = getClass().getClassLoader();
                HashMap _arg02 = data.readHashMap(cl);
                HashMap _arg12 = data.readHashMap(cl);
                ((MiuiKeyguardWallPaperManager$3) (Object) this).onPartColorComputeComplete(_arg02, _arg12);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
