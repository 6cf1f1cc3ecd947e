/*
 * Receives freeform stack mode changes through a binder callback stub and hands each one to the
 * observer's main handler, so state updates run on that handler's thread.
 */
package com.miui.systemui.functions;

import miui.app.IFreeformCallback;
import miui.app.MiuiFreeFormManager;

public final class FreeformStackCallback extends IFreeformCallback.Stub {
    public final MiuiTopActivityObserver observer;

    public FreeformStackCallback(MiuiTopActivityObserver observer) {
        this.observer = observer;
    }

    public final void dispatchFreeFormStackModeChanged(int action, MiuiFreeFormManager.MiuiFreeFormStackInfo miuiFreeFormStackInfo) {
        // Only the action is forwarded; the stack info argument is dropped.
        this.observer.mMainHandler.post(new FreeformStackChangeRunnable(this, action));
    }
}
