/*
 * Holds the arguments for one later call to the handler's onOpenWindowFromFullscreenDone: the ids,
 * the TransitionInfo, the finish callback and the surface transaction. run() passes them on
 * unchanged, with no checks or computation of its own. The ids array is stored by reference, so
 * changes the caller makes to it before run() are seen by the handler.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.transition.Transitions;

public final class DeferredTransitionRunnable implements Runnable {
    private final MiuiTaskTransitionHandler handler;
    private final int[] ids;
    private final TransitionInfo info;
    private final Transitions.TransitionFinishCallback callback;
    private final SurfaceControl.Transaction transaction;

    public DeferredTransitionRunnable(MiuiTaskTransitionHandler miuiTaskTransitionHandler,
                                      int[] ids, TransitionInfo transitionInfo,
                                      Transitions.TransitionFinishCallback transitionFinishCallback
            , SurfaceControl.Transaction transaction) {
        this.handler = miuiTaskTransitionHandler;
        this.ids = ids;
        this.info = transitionInfo;
        this.callback = transitionFinishCallback;
        this.transaction = transaction;
    }

    @Override
    public final void run() {
        // Each run() repeats the same call with the same captured values.
        this.handler.onOpenWindowFromFullscreenDone(this.ids, this.info,
                this.callback, this.transaction);
    }
}
