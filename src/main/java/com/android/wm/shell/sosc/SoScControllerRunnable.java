/*
 * Wraps a controller and an int kind as a Runnable so one class can post any of several controller
 * actions. Each run dispatches on kind: 0 and 1 both call onInit, 2 calls goToFullscreenFromSplit,
 * and any other value calls onFinishedWakingUp.
 */
package com.android.wm.shell.sosc;

public final class SoScControllerRunnable implements Runnable {
    public final int kind;
    public final SoScSplitScreenController controller;

    public SoScControllerRunnable(int kind, SoScSplitScreenController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.controller.onInit();
                return;
            case 1:
                this.controller.onInit();
                return;
            case 2:
                this.controller.goToFullscreenFromSplit();
                return;
            default:
                this.controller.onFinishedWakingUp();
                return;
        }
    }
}
