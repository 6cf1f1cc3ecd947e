/*
 * Client-side proxy that forwards the two listener registration calls to a remote binder. Each
 * call fills a pooled Parcel with the interface token and the listener's binder, then sends it
 * one-way. The parcel is recycled in a finally block, so it goes back to the pool even when
 * transact throws.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IMultiwinSwitch$Stub$Proxy implements IMultiwinSwitch {
    private IBinder mRemote;

    public IMultiwinSwitch$Stub$Proxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    public String getInterfaceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void registerMultiwinSwitchListener(IMultiwinSwitchListener listener) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongInterface(listener);
            // One-way: transact returns without waiting for the remote side, so no reply parcel is
            // needed and null is passed.
            mRemote.transact(IMultiwinSwitch$Stub.TRANSACTION_registerMultiwinSwitchListener, data, (Parcel) null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void unregisterMultiwinSwitchListener(IMultiwinSwitchListener listener) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongInterface(listener);
            mRemote.transact(IMultiwinSwitch$Stub.TRANSACTION_unregisterMultiwinSwitchListener, data, (Parcel) null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
