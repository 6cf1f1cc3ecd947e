/*
 * No-op listener: all three callbacks ignore their arguments, and asBinder returns null, so it has
 * no binder to pass across processes.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.os.IBinder;

public class IMultiwinSwitchListener$Default implements IMultiwinSwitchListener {
    @Override
    public void onMultiwinSwitchStart(int type) {
        
    }

    @Override
    public void onSingleOpenDragStart() {
        
    }

    @Override
    public void onSingleOpenDragEnd(int velocity) {
        
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
