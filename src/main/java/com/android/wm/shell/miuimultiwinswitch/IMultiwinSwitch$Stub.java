/*
 * Server-side base for the switch service. A subclass supplies the two listener methods, and
 * onTransact unpacks incoming parcels and calls them. asInterface turns a bare IBinder into either
 * the in-process object itself or a proxy that marshals calls to another process.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IMultiwinSwitch$Stub extends Binder implements IMultiwinSwitch {
    static final int TRANSACTION_registerMultiwinSwitchListener = 2;
    static final int TRANSACTION_unregisterMultiwinSwitchListener = 3;

    public IMultiwinSwitch$Stub() {
        // Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
        // find it when caller and service share a process.
        attachInterface(this, DESCRIPTOR);
    }

    public static IMultiwinSwitch asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
        if (localInterface == null || !(localInterface instanceof IMultiwinSwitch)) {
            return new IMultiwinSwitch$Stub$Proxy(binder);
        }
        return (IMultiwinSwitch) localInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 through 16777215 must begin with the matching interface token; enforceInterface
        // throws on a mismatch, so a parcel written for another interface is rejected before any
        // field is read.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(DESCRIPTOR);
        }
        if (code == 1598968902) {
            reply.writeString(DESCRIPTOR);
            return true;
        } else if (code == TRANSACTION_registerMultiwinSwitchListener) {
            IMultiwinSwitchListener listener = IMultiwinSwitchListener$Stub.asInterface(data.readStrongBinder());
            // Throws if anything follows the listener binder.
            data.enforceNoDataAvail();
            registerMultiwinSwitchListener(listener);
            return true;
        } else if (code != TRANSACTION_unregisterMultiwinSwitchListener) {
            return super.onTransact(code, data, reply, flags);
        } else {
            IMultiwinSwitchListener listener = IMultiwinSwitchListener$Stub.asInterface(data.readStrongBinder());
            data.enforceNoDataAvail();
            unregisterMultiwinSwitchListener(listener);
            return true;
        }
    }
}
