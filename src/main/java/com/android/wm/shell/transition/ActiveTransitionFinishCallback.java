/*
 * Forwards a handler's finish to Transitions.onFinish for the active transition this callback was
 * built for.
 */
package com.android.wm.shell.transition;

import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

/** Finish callback of a played transition (0: its first handler, 1: a dispatched one). */
public final class ActiveTransitionFinishCallback implements Transitions.TransitionFinishCallback {
    public final Transitions transitions;
    public final Transitions.ActiveTransition activeTransition;
    public final int variant;

    public ActiveTransitionFinishCallback(Transitions transitions, Transitions.ActiveTransition activeTransition, int variant) {
        this.transitions = transitions;
        this.activeTransition = activeTransition;
        this.variant = variant;
    }

    @Override
    public final void onTransitionFinished(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        // The handler's window container transaction and its callback are passed on unchanged with
        // the stored active transition.
        this.transitions.onFinish(this.activeTransition, windowContainerTransaction, windowContainerTransactionCallback);
    }
}
