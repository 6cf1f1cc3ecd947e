package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;

import com.android.wm.shell.transition.Transitions;

/**
 * Runnable that finishes a freeform switch transition through MiuiMultiWinAnimation.finishTransition
 * with its captured transition type, finish callback and finish transaction.
 */
public final class FreeformFinishTransitionRunnable implements Runnable {
    public final MiuiMultiWinAnimation f$0;
    public final int f$1;
    public final SurfaceControl.Transaction f$2;
    public final Transitions.TransitionFinishCallback f$3;

    public FreeformFinishTransitionRunnable(int i, SurfaceControl.Transaction transaction, MiuiMultiWinAnimation miuiMultiWinAnimation, Transitions.TransitionFinishCallback transitionFinishCallback) {
        this.f$0 = miuiMultiWinAnimation;
        this.f$1 = i;
        this.f$2 = transaction;
        this.f$3 = transitionFinishCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Arguments go out in constructor order (int, transaction, animation, callback), not in
        // field order.
        this.f$0.finishTransition(this.f$1, this.f$3, this.f$2);
    }
}
