package com.miui.systemui.functions;

import miui.app.IFreeformCallback;
import miui.app.MiuiFreeFormManager;

public final class FreeformStackCallback extends IFreeformCallback.Stub {
    public final MiuiTopActivityObserver outer;

    public FreeformStackCallback(MiuiTopActivityObserver miuiTopActivityObserver) {
        this.outer = miuiTopActivityObserver;
    }

    public final void dispatchFreeFormStackModeChanged(int i, MiuiFreeFormManager.MiuiFreeFormStackInfo miuiFreeFormStackInfo) {
        // AIDL stub calls arrive on a binder thread. Posting moves observer state changes onto the
        // main handler.
        this.outer.mMainHandler.post(new FreeformStackChangeRunnable(this, i));
    }
}
