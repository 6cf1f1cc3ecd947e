// Stand-in for the host system UI's flashlight controller: the torch is a device, so this keeps its state.
package com.android.systemui.controlcenter.policy;

import com.android.systemui.statusbar.policy.FlashlightController;

public class MiuiFlashlightControllerImpl implements FlashlightController {
    private boolean mEnabled;

    @Override
    public synchronized boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public synchronized void setFlashlight(boolean enabled) {
        mEnabled = enabled;
    }
}
