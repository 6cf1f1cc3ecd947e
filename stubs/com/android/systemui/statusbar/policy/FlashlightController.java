// Stand-in for the open-source system UI's FlashlightController (the torch's state and switch).
package com.android.systemui.statusbar.policy;

public interface FlashlightController {
    boolean isEnabled();

    void setFlashlight(boolean enabled);
}
