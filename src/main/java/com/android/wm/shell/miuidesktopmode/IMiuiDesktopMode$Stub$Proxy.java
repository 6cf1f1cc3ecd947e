/*
 * Client side of the desktop-mode binder interface: each method sends its transaction code with
 * the interface token and waits for the reply. A shared helper sends the call and checks the reply
 * for errors; the caller then reads any result and recycles the reply.
 */
package com.android.wm.shell.miuidesktopmode;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IMiuiDesktopMode$Stub$Proxy implements IMiuiDesktopMode {
    public final IBinder mRemote;

    public IMiuiDesktopMode$Stub$Proxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    public final IBinder asBinder() {
        return this.mRemote;
    }

    /** Sends the call with its code and reads the reply's exception header. */
    private Parcel call(int code) {
        // The finally block recycles the data parcel on every path. The reply is recycled here
        // only on failure; on success the caller owns it and must recycle it.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.android.wm.shell.miuidesktopmode.IMiuiDesktopMode");
            // Flag 0 makes this a two-way call that blocks until the remote side replies.
            this.mRemote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the caller reads
            // a result.
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw e.rethrowFromSystemServer();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void freeformToElude() {
        call(IMiuiDesktopMode$Stub.TRANSACTION_freeformToElude).recycle();
    }

    @Override
    public final void freeformEludeToShow() {
        call(IMiuiDesktopMode$Stub.TRANSACTION_freeformEludeToShow).recycle();
    }

    @Override
    public final void freeformKillAll() {
        call(IMiuiDesktopMode$Stub.TRANSACTION_freeformKillAll).recycle();
    }

    @Override
    public final int getMaxNumFreeformDesktopMode() {
        Parcel reply = call(IMiuiDesktopMode$Stub.TRANSACTION_getMaxNumFreeformDesktopMode);
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }
}
