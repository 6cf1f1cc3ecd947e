package com.android.wm.shell.miuifreeform;

import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;

/**
 * Runnable that holds a finish callback and a window container transaction. Running it finishes
 * the transition with that transaction.
 */
public final class FinishWithWctRunnable implements Runnable {
    public final Transitions.TransitionFinishCallback finishCallback;
    public final WindowContainerTransaction wct;

    public FinishWithWctRunnable(Transitions.TransitionFinishCallback transitionFinishCallback, WindowContainerTransaction windowContainerTransaction) {
        this.finishCallback = transitionFinishCallback;
        this.wct = windowContainerTransaction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.finishCallback.onTransitionFinished(this.wct);
    }
}
