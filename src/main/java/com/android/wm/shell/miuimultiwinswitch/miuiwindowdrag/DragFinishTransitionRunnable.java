/*
 * Holds the arguments of one finishTransition call so it can run later as a Runnable, and run
 * forwards the stored type, finish callback, finish transaction and WindowContainerTransaction to
 * the handler.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

/**
 * Runnable that finishes a switch transition through the handler's finishTransition with its
 * captured transition type, finish callback, finish transaction and WindowContainerTransaction.
 */
public final class DragFinishTransitionRunnable implements Runnable {
    public final MiuiMultiWinGestureHandler handler;
    public final int type;
    public final SurfaceControl.Transaction finishTransaction;
    public final Transitions.TransitionFinishCallback finishCallback;
    public final WindowContainerTransaction wct;

    /**
     * The parameter order differs from finishTransition's: type, finishTransaction, wct, handler,
     * finishCallback.
     */
    public DragFinishTransitionRunnable(int type, SurfaceControl.Transaction finishTransaction, WindowContainerTransaction wct, MiuiMultiWinGestureHandler handler, Transitions.TransitionFinishCallback finishCallback) {
        this.handler = handler;
        this.type = type;
        this.finishTransaction = finishTransaction;
        this.finishCallback = finishCallback;
        this.wct = wct;
    }

    @Override
    public final void run() {
        // run keeps no state, so each call repeats finishTransition with the same captured values.
        this.handler.finishTransition(this.type, this.finishCallback, this.finishTransaction, this.wct);
    }
}
