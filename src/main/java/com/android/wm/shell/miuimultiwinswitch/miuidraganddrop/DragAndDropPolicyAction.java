package com.android.wm.shell.miuimultiwinswitch.miuidraganddrop;

import android.os.Handler;

/**
 * Runs one policy step on a runnable, picked by kind: 0 posts it to a Handler, 1 removes it from
 * a Handler's queue, any other value passes it to MiuiDragAndDropPolicy.onShadowHidden.
 */
public final class DragAndDropPolicyAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Runnable runnable;

    public DragAndDropPolicyAction(Object target, Runnable runnable, int kind) {
        this.kind = kind;
        this.target = target;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // kind picks the call. For 0 and 1, target is cast to Handler, and for any other value
        // to MiuiDragAndDropPolicy. A target of the wrong type throws ClassCastException only when
        // run.
        switch (this.kind) {
            case 0:
                ((Handler) this.target).post(this.runnable);
                return;
            case 1:
                ((Handler) this.target).removeCallbacks(this.runnable);
                return;
            default:
                ((MiuiDragAndDropPolicy) this.target).onShadowHidden(this.runnable);
                return;
        }
    }
}
