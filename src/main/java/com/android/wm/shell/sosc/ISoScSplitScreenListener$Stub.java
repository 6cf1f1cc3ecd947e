/*
 * Carries split-visibility and per-task split-change notifications across processes as Binder
 * transactions. A caller gets its listener from asInterface, which returns the local object for an
 * in-process binder and a Proxy otherwise. The Proxy writes the interface token and arguments into
 * a Parcel and sends them one-way. onTransact checks the token, reads the arguments back in the
 * same order and calls the matching abstract method. Booleans travel as ints, with 1 for true and
 * 0 for false.
 */
package com.android.wm.shell.sosc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Server half of ISoScSplitScreenListener, and the proxy that calls a remote one. */
public abstract class ISoScSplitScreenListener$Stub extends Binder implements ISoScSplitScreenListener {
    /**
     * The Proxy sends these codes and onTransact switches on them, so both sides must use the same
     * values.
     */
    static final int TRANSACTION_onSoScSplitVisibilityChanged = 1;
    static final int TRANSACTION_onSoScTaskSplitScreenChanged = 2;

    public ISoScSplitScreenListener$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    /** The local object for a binder of this process, else a proxy; null for a null binder. */
    public static ISoScSplitScreenListener asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof ISoScSplitScreenListener) {
            return (ISoScSplitScreenListener) iin;
        }
        return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Binder's interface query gets the descriptor written into the reply, which lets a caller
        // check which interface it is talking to.
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        switch (code) {
            case TRANSACTION_onSoScSplitVisibilityChanged:
                data.enforceInterface(DESCRIPTOR);
                onSoScSplitVisibilityChanged(data.readInt() != 0);
                return true;
            case TRANSACTION_onSoScTaskSplitScreenChanged:
                data.enforceInterface(DESCRIPTOR);
                // taskId must be read before the flag because the Proxy writes it first. Any
                // nonzero int counts as true.
                int taskId = data.readInt();
                onSoScTaskSplitScreenChanged(taskId, data.readInt() != 0);
                return true;
            default:
                // Codes this class does not know fall back to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }

    private static class Proxy implements ISoScSplitScreenListener {
        private final IBinder mRemote;

        Proxy(IBinder remote) {
            mRemote = remote;
        }

        @Override
        public IBinder asBinder() {
            return mRemote;
        }

        @Override
        public void onSoScSplitVisibilityChanged(boolean visible) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(visible ? 1 : 0);
                // With FLAG_ONEWAY, transact returns without waiting for the listener to run, so
                // no reply parcel is passed.
                mRemote.transact(TRANSACTION_onSoScSplitVisibilityChanged, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycling in finally returns the parcel even if transact throws.
                data.recycle();
            }
        }

        @Override
        public void onSoScTaskSplitScreenChanged(int taskId, boolean visible) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(taskId);
                data.writeInt(visible ? 1 : 0);
                mRemote.transact(TRANSACTION_onSoScTaskSplitScreenChanged, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        }
    }
}
