/*
 * Server side of the same interface: an implementation extends this class, and each incoming
 * transaction is checked and routed to one of its four abstract methods. asInterface returns the
 * local object when the binder lives in this process and otherwise wraps the binder in a proxy.
 * Each reply writes the no-exception header before any result, which is the order the proxy reads
 * them in.
 */
package com.android.wm.shell.miuidesktopmode;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IMiuiDesktopMode$Stub extends Binder implements IMiuiDesktopMode {
    static final int TRANSACTION_freeformEludeToShow = 2;
    static final int TRANSACTION_freeformKillAll = 3;
    static final int TRANSACTION_freeformToElude = 1;
    static final int TRANSACTION_getMaxNumFreeformDesktopMode = 4;

    public IMiuiDesktopMode$Stub() {
        // Registering the descriptor lets queryLocalInterface on this binder return this object,
        // so callers in the same process skip parceling.
        attachInterface(this, "com.android.wm.shell.miuidesktopmode.IMiuiDesktopMode");
    }

    public static IMiuiDesktopMode asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.android.wm.shell.miuidesktopmode.IMiuiDesktopMode");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof IMiuiDesktopMode)) ? new IMiuiDesktopMode$Stub$Proxy(iBinder) : (IMiuiDesktopMode) queryLocalInterface;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes from 1 to 16777215 must carry the matching interface token; enforceInterface
        // throws otherwise, before any method runs.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface("com.android.wm.shell.miuidesktopmode.IMiuiDesktopMode");
        }
        if (i != 1598968902) {
            if (i == 1) {
                freeformToElude();
                parcel2.writeNoException();
                return true;
            } else if (i == 2) {
                freeformEludeToShow();
                parcel2.writeNoException();
                return true;
            } else if (i == 3) {
                freeformKillAll();
                parcel2.writeNoException();
                return true;
            } else if (i != 4) {
                // Codes with no matching method go to Binder's default handling.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                int maxNumFreeformDesktopMode = getMaxNumFreeformDesktopMode();
                parcel2.writeNoException();
                parcel2.writeInt(maxNumFreeformDesktopMode);
                return true;
            }
        } else {
            // Code 1598968902 is answered with the descriptor string instead of a method call.
            parcel2.writeString("com.android.wm.shell.miuidesktopmode.IMiuiDesktopMode");
            return true;
        }
    }
}
