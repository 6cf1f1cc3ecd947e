/*
 * Wraps one int and an action code so that a single Runnable class can carry any of nine handler
 * calls on the control object; run uses the code to choose the handler and passes the int to it.
 */
package com.android.wm.shell.miuifreeform;

public final class FreeformSwitchRunnable implements Runnable {
    public final int actionId;
    public final MiuiFreeformModeController$MiuiFreeformModeControlImpl controlImpl;
    public final int value;

    /**
     * The int value comes before actionId in the parameters, which is not the order the fields are
     * declared in.
     */
    public FreeformSwitchRunnable(MiuiFreeformModeController$MiuiFreeformModeControlImpl miuiFreeformModeControlImpl, int i, int actionId) {
        this.actionId = actionId;
        this.controlImpl = miuiFreeformModeControlImpl;
        this.value = i;
    }

    // Dispatches to the action selected when this runnable was created.
    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                this.controlImpl.handleRemoveFreeformParamsForAutoLayout(this.value);
                return;
            case 1:
                this.controlImpl.handleUnPinFloatingWindowForActive(this.value);
                return;
            case 2:
                this.controlImpl.handleFromFreefromToMini(this.value);
                return;
            case 3:
                this.controlImpl.handleFreeformFullscreenTaskLogged(this.value);
                return;
            case 4:
                this.controlImpl.handleFreeformFullscreenTask(this.value);
                return;
            case 5:
                this.controlImpl.handleFullscreenFreeformTask(this.value);
                return;
            case 6:
                this.controlImpl.handleFromSoscToFreeform(this.value);
                return;
            case 7:
                this.controlImpl.handleShowFreeform(this.value);
                return;
            // Any code outside 0 to 7, negatives included, lands here, so both 8 and 42 call
            // handleRestoreMiniToFreeformMode; a new code without its own case would also take
            // this path.
            default:
                this.controlImpl.handleRestoreMiniToFreeformMode(this.value);
                return;
        }
    }
}
