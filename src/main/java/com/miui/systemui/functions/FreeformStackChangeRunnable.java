package com.miui.systemui.functions;

public final class FreeformStackChangeRunnable implements Runnable {
    public final FreeformStackCallback owner;
    public final int action;

    public FreeformStackChangeRunnable(FreeformStackCallback callback, int action) {
        this.owner = callback;
        this.action = action;
    }

    @Override
    public final void run() {
        FreeformStackCallback callback = this.owner;
        int i = this.action;
        // Actions above 5 are ignored.
        if (i <= 5) {
            // Net effect: mInSmallWindow ends false for actions 3 and 5 and true for other actions
            // up to 5. It changes before listeners are notified, so they see the new value.
            boolean z = i == 3 || i == 5;
            MiuiTopActivityObserver miuiTopActivityObserver = callback.observer;
            if (z == miuiTopActivityObserver.mInSmallWindow) {
                miuiTopActivityObserver.mInSmallWindow = !z;
            }
            callback.observer.updateTopActivity();
            callback.observer.notifyListeners();
        }
    }
}
