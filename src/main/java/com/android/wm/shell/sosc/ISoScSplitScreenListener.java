package com.android.wm.shell.sosc;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote listener of SoSc split state (a one-way binder interface). */
public interface ISoScSplitScreenListener extends IInterface {
    String DESCRIPTOR = "com.android.wm.shell.sosc.ISoScSplitScreenListener";

    void onSoScSplitVisibilityChanged(boolean visible) throws RemoteException;

    void onSoScTaskSplitScreenChanged(int taskId, boolean visible) throws RemoteException;
}
