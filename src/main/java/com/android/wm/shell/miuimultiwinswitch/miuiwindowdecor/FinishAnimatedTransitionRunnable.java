/*
 * Defers a call to the handler's four-argument finishTransition by capturing an int, a surface
 * transaction, a window-container transaction and the finish callback. run() then forwards them
 * without checks. The constructor takes the int first and the handler fourth, unlike the other
 * runnables here, so take care with argument order at call sites.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

public final class FinishAnimatedTransitionRunnable implements Runnable {
    private final MiuiTaskTransitionHandler handler;
    private final int id;
    private final SurfaceControl.Transaction transaction;
    private final Transitions.TransitionFinishCallback callback;
    private final WindowContainerTransaction windowTransaction;

    public FinishAnimatedTransitionRunnable(int id, SurfaceControl.Transaction transaction,
            WindowContainerTransaction windowContainerTransaction,
            MiuiTaskTransitionHandler miuiTaskTransitionHandler,
            Transitions.TransitionFinishCallback transitionFinishCallback) {
        this.handler = miuiTaskTransitionHandler;
        this.id = id;
        this.transaction = transaction;
        this.callback = transitionFinishCallback;
        this.windowTransaction = windowContainerTransaction;
    }

    @Override
    public final void run() {
        // The call orders the arguments differently from the constructor: the callback comes
        // before both transactions.
        this.handler.finishTransition(this.id, this.callback, this.transaction, this.windowTransaction);
    }
}
