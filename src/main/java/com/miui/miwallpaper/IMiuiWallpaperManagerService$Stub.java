/*
 * Service side of the same interface: onTransact unpacks the listener call the proxy writes,
 * answers the interface query with the descriptor and hands any other code to Binder.
 */
package com.miui.miwallpaper;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of the wallpaper service: code 1 reads the listener's binder and the kinds.
 */
public abstract class IMiuiWallpaperManagerService$Stub extends Binder implements IMiuiWallpaperManagerService {
    public static int $r8$clinit;

    public IMiuiWallpaperManagerService$Stub() {
        // Lets a lookup of this binder in the same process return this object directly.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_registerWallpaperChangeListener) {
            // Rejects the call unless the proxy wrote the matching interface token first.
            data.enforceInterface(DESCRIPTOR);
            IBinder callback = data.readStrongBinder();
            int which = data.readInt();
            // The received binder is wrapped so the implementation gets a callback object that
            // returns that binder.
            registerWallpaperChangeListener(() -> callback, which);
            // Pairs with the proxy's readException, which otherwise finds no status in the reply.
            reply.writeNoException();
            return true;
        }
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
