/*
 * Defers the finish of a freeform switch transition: the values are captured at construction and
 * handed to MiuiMultiWinAnimation.finishTransition only when run is called.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;

import com.android.wm.shell.transition.Transitions;

/**
 * Runnable that finishes a freeform switch transition through MiuiMultiWinAnimation.finishTransition
 * with its captured transition type, finish callback and finish transaction.
 */
public final class FreeformFinishTransitionRunnable implements Runnable {
    public final MiuiMultiWinAnimation animation;
    public final int type;
    public final SurfaceControl.Transaction finishTransaction;
    public final Transitions.TransitionFinishCallback finishCallback;

    /**
     * The parameter order differs from finishTransition's, which takes the callback before the
     * transaction; run reorders them.
     */
    public FreeformFinishTransitionRunnable(int type, SurfaceControl.Transaction finishTransaction, MiuiMultiWinAnimation animation, Transitions.TransitionFinishCallback finishCallback) {
        this.animation = animation;
        this.type = type;
        this.finishTransaction = finishTransaction;
        this.finishCallback = finishCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each call to run calls finishTransition again with the same three captured values.
        this.animation.finishTransition(this.type, this.finishCallback, this.finishTransaction);
    }
}
