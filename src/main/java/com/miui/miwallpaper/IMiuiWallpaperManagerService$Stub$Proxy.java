/*
 * Client side of a binder interface: a call packs its arguments into a Parcel, sends them to the
 * remote object and reads back any exception it reported.
 */
package com.miui.miwallpaper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls a wallpaper service in another process through its binder.
 */
public final class IMiuiWallpaperManagerService$Stub$Proxy implements IMiuiWallpaperManagerService {
    public final IBinder mRemote;

    public IMiuiWallpaperManagerService$Stub$Proxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public void registerWallpaperChangeListener(IMiuiWallpaperManagerCallback callback, int which) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token, the callback's binder (null without a callback) and the int are written
            // in the order the stub's onTransact reads them.
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback == null ? null : callback.asBinder());
            data.writeInt(which);
            mRemote.transact(TRANSACTION_registerWallpaperChangeListener, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels go back to the pool even when transact throws.
            reply.recycle();
            data.recycle();
        }
    }
}
