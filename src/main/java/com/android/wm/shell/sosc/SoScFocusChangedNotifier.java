package com.android.wm.shell.sosc;

public final /* synthetic */ class SoScFocusChangedNotifier implements Runnable {
    public final /* synthetic */ SoScStageCoordinator f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ boolean f$2;

    public /* synthetic */ SoScFocusChangedNotifier(SoScStageCoordinator soScStageCoordinator, boolean z, boolean z2) {
        this.f$0 = soScStageCoordinator;
        this.f$1 = z;
        this.f$2 = z2;
    }

    @Override
    public final void run() {
        // Forwards the coordinator and both captured flags in capture order. Swapping the
        // constructor's booleans changes behaviour without a compile error.
        this.f$0.notifySoScFocusChanged(this.f$1, this.f$2);
    }
}
