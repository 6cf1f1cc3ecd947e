package com.miui.systemui.functions;

public final class FreeformStackChangeRunnable implements Runnable {
    public final FreeformStackCallback owner;
    public final int val$action;

    public FreeformStackChangeRunnable(FreeformStackCallback callback, int i) {
        this.owner = callback;
        this.val$action = i;
    }

    @Override
    public final void run() {
        FreeformStackCallback callback = this.owner;
        int i = this.val$action;
        // Actions above 5 are ignored.
        if (i <= 5) {
            callback.outer.updateTopActivity();
            callback.outer.notifyListeners();
            // Net effect: mInSmallWindow ends false for actions 3 and 5 and true for other actions
            // up to 5. It changes after listeners are notified, so they see the old value.
            boolean z = i == 3 || i == 5;
            MiuiTopActivityObserver miuiTopActivityObserver = callback.outer;
            if (z == miuiTopActivityObserver.mInSmallWindow) {
                miuiTopActivityObserver.mInSmallWindow = !z;
            }
        }
    }
}
