/*
 * Fallback implementation of the switch service interface: both listener calls do nothing, and
 * asBinder returns null, so it has no binder.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.os.IBinder;

public class IMultiwinSwitch$Default implements IMultiwinSwitch {
    @Override
    public void registerMultiwinSwitchListener(IMultiwinSwitchListener listener) {
      
    }

    @Override
    public void unregisterMultiwinSwitchListener(IMultiwinSwitchListener listener) {
        
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
