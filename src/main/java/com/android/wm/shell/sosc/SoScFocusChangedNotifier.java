package com.android.wm.shell.sosc;

public final /* synthetic */ class SoScFocusChangedNotifier implements Runnable {
    public final /* synthetic */ SoScStageCoordinator coordinator;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ boolean f$2;

    public /* synthetic */ SoScFocusChangedNotifier(SoScStageCoordinator coordinator, boolean z, boolean z2) {
        this.coordinator = coordinator;
        this.f$1 = z;
        this.f$2 = z2;
    }

    @Override
    public final void run() {
        // Forwards both captured flags to the coordinator in capture order. Swapping the
        // constructor's booleans changes behaviour without a compile error.
        this.coordinator.notifySoScFocusChanged(this.f$1, this.f$2);
    }
}
