/*
 * Client-side proxy for the editor service that wraps a remote IBinder and only hands it back from
 * asBinder.
 */
package com.miui.keyguardeditor;

import android.os.IBinder;

public final class IMiuiKeyguardEditorService$Stub$Proxy implements IMiuiKeyguardEditorService {
    public final IBinder mRemote;

    public IMiuiKeyguardEditorService$Stub$Proxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
