package com.android.wm.shell.miuifreeform;

/**
 * Binds a control instance and an int, then calls one of nine static actions chosen by actionId.
 */
public final class FreeformSwitchRunnable implements Runnable {
    public final int actionId;
    public final MiuiFreeformModeController.MiuiFreeformModeControlImpl controlImpl;
    public final int value;

    /**
     * The argument order is (control, value, actionId): the second argument becomes value, and the
     * third picks the action.
     */
    public FreeformSwitchRunnable(MiuiFreeformModeController.MiuiFreeformModeControlImpl miuiFreeformModeControlImpl, int i, int actionId) {
        this.actionId = actionId;
        this.controlImpl = miuiFreeformModeControlImpl;
        this.value = i;
    }

    // Dispatches to the action selected when this runnable was created.
    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                MiuiFreeformModeController.MiuiFreeformModeControlImpl.runAction0(this.controlImpl, this.value);
                return;
            case 1:
                MiuiFreeformModeController.MiuiFreeformModeControlImpl.runAction1(this.controlImpl, this.value);
                return;
            case 2:
                MiuiFreeformModeController.MiuiFreeformModeControlImpl.runAction2(this.controlImpl, this.value);
                return;
            case 3:
                MiuiFreeformModeController.MiuiFreeformModeControlImpl.runAction3(this.controlImpl, this.value);
                return;
            case 4:
                MiuiFreeformModeController.MiuiFreeformModeControlImpl.runAction4(this.controlImpl, this.value);
                return;
            case 5:
                MiuiFreeformModeController.MiuiFreeformModeControlImpl.runAction5(this.controlImpl, this.value);
                return;
            case 6:
                MiuiFreeformModeController.MiuiFreeformModeControlImpl.runAction6(this.controlImpl, this.value);
                return;
            case 7:
                MiuiFreeformModeController.MiuiFreeformModeControlImpl.runAction7(this.controlImpl, this.value);
                return;
            // Any id outside 0 to 7, including a negative one, is not rejected and runs
            // runAction8.
            default:
                MiuiFreeformModeController.MiuiFreeformModeControlImpl.runAction8(this.controlImpl, this.value);
                return;
        }
    }
}
