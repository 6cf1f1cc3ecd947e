/*
 * Receiving side of the listener interface: a subclass implements the callbacks, and onTransact
 * decodes each incoming code into one of them. asInterface returns the local object when the
 * binder lives in this process, and a proxy otherwise.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IMultiwinSwitchListener$Stub extends Binder implements IMultiwinSwitchListener {
    /**
     * These codes must agree with the ones the proxy sends: 1 for switch start, 2 for drag start,
     * 3 for drag end.
     */
    static final int TRANSACTION_onMultiwinSwitchStart = 1;
    static final int TRANSACTION_onSingleOpenDragEnd = 3;
    static final int TRANSACTION_onSingleOpenDragStart = 2;

    public IMultiwinSwitchListener$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IMultiwinSwitchListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
        if (localInterface == null || !(localInterface instanceof IMultiwinSwitchListener)) {
            return new IMultiwinSwitchListener$Stub$Proxy(binder);
        }
        return (IMultiwinSwitchListener) localInterface;
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(DESCRIPTOR);
        }
        // This code is answered by writing the descriptor into reply instead of calling a
        // callback.
        if (code == 1598968902) {
            reply.writeString(DESCRIPTOR);
            return true;
        } else if (code == 1) {
            int type = data.readInt();
            // Throws if the parcel holds more than the single int, so a sender that writes extra
            // fields is rejected.
            data.enforceNoDataAvail();
            onMultiwinSwitchStart(type);
            return true;
        } else if (code == 2) {
            onSingleOpenDragStart();
            return true;
        } else if (code != TRANSACTION_onSingleOpenDragEnd) {
            return super.onTransact(code, data, reply, flags);
        } else {
            int velocity = data.readInt();
            data.enforceNoDataAvail();
            onSingleOpenDragEnd(velocity);
            return true;
        }
    }
}
