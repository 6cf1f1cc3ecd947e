// Stand-in for the open-source window-manager shell library's ExternalInterfaceBinder.
package com.android.wm.shell.common;

import android.os.IBinder;

/** A binder that a shell part hands out to system UI, which can invalidate it. */
public interface ExternalInterfaceBinder {
    void invalidate();

    IBinder asBinder();
}
