/*
 * Supplies the last argument of the handler's onSplitToFreeformPartDone once it is ready. The
 * constructor captures a window-container transaction, a TransitionInfo, a finish callback and a
 * surface transaction. accept() adds the received value as a second window-container transaction
 * and makes the call. No ids are captured here, unlike FreeformTransitionConsumer.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

import java.util.function.Consumer;

public final class WindowTransactionReadyConsumer implements Consumer {
    private final MiuiTaskTransitionHandler handler;
    private final WindowContainerTransaction windowTransaction;
    private final TransitionInfo info;
    private final Transitions.TransitionFinishCallback callback;
    private final SurfaceControl.Transaction transaction;

    public WindowTransactionReadyConsumer(MiuiTaskTransitionHandler
                                                  miuiTaskTransitionHandler,
                                          WindowContainerTransaction windowContainerTransaction
            , TransitionInfo transitionInfo, Transitions.TransitionFinishCallback
                                                  transitionFinishCallback,
                                          SurfaceControl.Transaction transaction) {
        this.handler = miuiTaskTransitionHandler;
        this.windowTransaction = windowContainerTransaction;
        this.info = transitionInfo;
        this.callback = transitionFinishCallback;
        this.transaction = transaction;
    }

    @Override
    public final void accept(Object obj) {
        // The accepted object is cast when accept() runs. Any other type throws
        // ClassCastException, and null reaches the handler as null.
        this.handler.onSplitToFreeformPartDone(this.windowTransaction
                , this.info, this.callback, this.transaction, (WindowContainerTransaction) obj);
    }
}
