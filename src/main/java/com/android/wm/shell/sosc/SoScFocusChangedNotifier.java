package com.android.wm.shell.sosc;

public final class SoScFocusChangedNotifier implements Runnable {
    public final SoScStageCoordinator coordinator;
    public final boolean focused;
    public final boolean fromUser;

    public SoScFocusChangedNotifier(SoScStageCoordinator coordinator, boolean z, boolean z2) {
        this.coordinator = coordinator;
        this.focused = z;
        this.fromUser = z2;
    }

    @Override
    public final void run() {
        // Forwards both captured flags to the coordinator in capture order. Swapping the
        // constructor's booleans changes behaviour without a compile error.
        this.coordinator.notifySoScFocusChanged(this.focused, this.fromUser);
    }
}
