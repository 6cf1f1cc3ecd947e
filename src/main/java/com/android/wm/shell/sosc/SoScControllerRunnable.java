package com.android.wm.shell.sosc;

public final class SoScControllerRunnable implements Runnable {
    public final int kind;
    public final SoScSplitScreenController f$0;

    public SoScControllerRunnable(int kind, SoScSplitScreenController controller) {
        this.kind = kind;
        this.f$0 = controller;
    }

    @Override
    public final void run() {
        // Ids 0 and 1 both run onInit, and 2 goes to fullscreen from split. Any other id,
        // including a negative one, runs onFinishedWakingUp.
        switch (this.kind) {
            case 0:
                this.f$0.onInit();
                return;
            case 1:
                this.f$0.onInit();
                return;
            case 2:
                this.f$0.goToFullscreenFromSplit();
                return;
            default:
                this.f$0.onFinishedWakingUp();
                return;
        }
    }
}
