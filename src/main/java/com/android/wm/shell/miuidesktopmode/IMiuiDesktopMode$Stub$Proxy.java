package com.android.wm.shell.miuidesktopmode;

import android.os.IBinder;

/**
 * Client side of the binder; asBinder hands back the wrapped remote object unchanged.
 */
public final class IMiuiDesktopMode$Stub$Proxy implements IMiuiDesktopMode {
    public final IBinder mRemote;

    public IMiuiDesktopMode$Stub$Proxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    public final IBinder asBinder() {
        return this.mRemote;
    }
}
