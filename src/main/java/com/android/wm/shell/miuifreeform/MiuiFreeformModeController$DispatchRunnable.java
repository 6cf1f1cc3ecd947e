package com.android.wm.shell.miuifreeform;

public final class MiuiFreeformModeController$DispatchRunnable implements Runnable {
    public final int classId;
    public final Object target;

    public MiuiFreeformModeController$DispatchRunnable(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Picks the handler by classId: 0 runs startup, 1 exit, 2 enter, and any other value,
        // negatives included, runs reset. The target must match the cast for its id or run throws
        // ClassCastException.
        switch (this.classId) {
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
