/*
 * Captures a TransitionInfo, a finish callback and a surface transaction so that the handler's
 * onOpenWindowFromSingleOpenDone can be called later by whatever runs this Runnable. Nothing is
 * checked or changed on the way.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.transition.Transitions;

public final class FinishTransitionRunnable implements Runnable {
    private final MiuiTaskTransitionHandler handler;
    private final TransitionInfo info;
    private final Transitions.TransitionFinishCallback callback;
    private final SurfaceControl.Transaction transaction;

    public FinishTransitionRunnable(MiuiTaskTransitionHandler miuiTaskTransitionHandler,
            TransitionInfo transitionInfo,
            Transitions.TransitionFinishCallback transitionFinishCallback,
            SurfaceControl.Transaction transaction) {
        this.handler = miuiTaskTransitionHandler;
        this.info = transitionInfo;
        this.callback = transitionFinishCallback;
        this.transaction = transaction;
    }

    @Override
    public final void run() {
        // The stored values are forwarded in constructor order. No other state is read.
        this.handler.onOpenWindowFromSingleOpenDone(this.info, this.callback, this.transaction);
    }
}
