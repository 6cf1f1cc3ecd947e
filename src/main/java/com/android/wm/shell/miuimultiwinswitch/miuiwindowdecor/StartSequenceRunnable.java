/*
 * Holds the arguments for a later call to the handler's onCloseSplitAnimFinished: the ids, a
 * TransitionInfo, the finish callback, a surface transaction and a window-container transaction.
 * run() forwards them unchanged and keeps no state of its own. The ids array and both transactions
 * are held by reference, so anything done to them before run() is what the handler receives.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

public final class StartSequenceRunnable implements Runnable {
    private final MiuiTaskTransitionHandler handler;
    private final int[] ids;
    private final TransitionInfo info;
    private final Transitions.TransitionFinishCallback callback;
    private final SurfaceControl.Transaction transaction;
    private final WindowContainerTransaction windowTransaction;

    public StartSequenceRunnable(MiuiTaskTransitionHandler
                                         miuiTaskTransitionHandler, int[] ids, TransitionInfo
                                         transitionInfo, Transitions.TransitionFinishCallback
                                         transitionFinishCallback,
                                 SurfaceControl.Transaction transaction,
                                 WindowContainerTransaction windowContainerTransaction) {
        this.handler = miuiTaskTransitionHandler;
        this.ids = ids;
        this.info = transitionInfo;
        this.callback = transitionFinishCallback;
        this.transaction = transaction;
        this.windowTransaction = windowContainerTransaction;
    }

    @Override
    public final void run() {
        // The call takes the window-container transaction last, matching the constructor's order,
        // so the two can be read side by side.
        this.handler.onCloseSplitAnimFinished(this.ids, this.info,
                this.callback, this.transaction, this.windowTransaction);
    }
}
