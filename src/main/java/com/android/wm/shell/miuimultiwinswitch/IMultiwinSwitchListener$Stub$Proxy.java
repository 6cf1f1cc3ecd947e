/*
 * Proxy that sends the three listener callbacks to a remote listener binder. Each call writes the
 * interface token, then any int argument, and issues a one-way transaction with the matching code,
 * so the sender never blocks on the listener. The pooled parcel is recycled in finally.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IMultiwinSwitchListener$Stub$Proxy implements IMultiwinSwitchListener {
    private IBinder mRemote;

    public IMultiwinSwitchListener$Stub$Proxy(IBinder remote) {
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
    public void onMultiwinSwitchStart(int type) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The Stub reads this int back with readInt right after the token, so the write order
            // here must match.
            data.writeInt(type);
            mRemote.transact(IMultiwinSwitchListener$Stub.TRANSACTION_onMultiwinSwitchStart, data, (Parcel) null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void onSingleOpenDragStart() throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // No payload follows the token, and the receiving Stub reads nothing for this code.
            mRemote.transact(IMultiwinSwitchListener$Stub.TRANSACTION_onSingleOpenDragStart, data, (Parcel) null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void onSingleOpenDragEnd(int velocity) throws RemoteException {
        Parcel data = Parcel.obtain(asBinder());
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(velocity);
            mRemote.transact(IMultiwinSwitchListener$Stub.TRANSACTION_onSingleOpenDragEnd, data, (Parcel) null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
