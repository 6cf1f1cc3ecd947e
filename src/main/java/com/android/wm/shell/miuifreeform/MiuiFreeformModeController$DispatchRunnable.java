package com.android.wm.shell.miuifreeform;

public final class MiuiFreeformModeController$DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MiuiFreeformModeController$DispatchRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Picks the handler by kind: 0 runs startup, 1 exit, 2 enter, and any other value,
        // negatives included, runs reset. The target must match the cast for its id or run throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((MiuiFreeformModeController) this.target).onInit();
                return;
            case 1:
                ((MiuiFreeformModeController$MiuiFreeformModeControlImpl) this.target).handleFromFulltoFreeform();
                return;
            case 2:
                ((MiuiFreeformModeController$MiuiFreeformModeControlImpl) this.target).handleAllFreeformFormFreefromToMini();
                return;
            default:
                ((MiuiFreeformModeController$MiuiFreeformModeControlImpl) this.target).handleFreeformKillAll();
                return;
        }
    }
}
