/*
 * Wraps the system overlay service binder to change an overlay's state for a given user. It does
 * nothing when the service is unavailable and logs remote failures.
 */
package com.miui.utils;

import android.content.om.IOverlayManager;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public final class OverlayManagerWrapper {
    /**
     * Looked up once per instance; this is null when no overlay service is registered, which
     * setEnabled checks before each call.
     */
    public final IOverlayManager mOverlayManager = IOverlayManager.Stub.asInterface(ServiceManager.getService("overlay"));

    /**
     * Always disables overlay str for user i, because the enabled argument is fixed at false. A
     * RemoteException is logged and not rethrown.
     */
    public final void setEnabled(int i, String str) {
        IOverlayManager iOverlayManager = this.mOverlayManager;
        if (iOverlayManager == null) {
            return;
        }
        try {
            iOverlayManager.setEnabled(str, false, i);
        } catch (RemoteException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("setEnabled: setEnabled fail. overlay = ");
            sb.append(str);
            sb.append("enabled = ");
            sb.append(false);
            sb.append(", userId = ");
            sb.append(i);
            Log.e("OverlayManagerWrapper", sb.toString(), e);
        }
    }
}
