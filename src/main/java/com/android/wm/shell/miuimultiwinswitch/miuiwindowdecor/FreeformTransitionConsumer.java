/*
 * Adapts four handler callbacks to one Consumer. The constructor captures ids, a window-container
 * transaction, a TransitionInfo, a finish callback, a surface transaction and a selector. accept()
 * forwards all of these, plus the value it receives, to the callback chosen by the selector. The
 * accepted value is the one argument that arrives late and is always passed last, cast to
 * WindowContainerTransaction. Because Consumer is used as a raw type, the compiler does not check
 * what callers pass in.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

import java.util.function.Consumer;

public final class FreeformTransitionConsumer implements Consumer {
    // Selects which handler callback this consumer forwards to.
    private final int kind;
    private final MiuiTaskTransitionHandler handler;
    /**
     * Stored by reference, so the handler sees the caller's array, not a copy.
     */
    private final int[] ids;
    private final WindowContainerTransaction windowTransaction;
    private final TransitionInfo info;
    private final Transitions.TransitionFinishCallback callback;
    private final SurfaceControl.Transaction transaction;

    public FreeformTransitionConsumer(MiuiTaskTransitionHandler miuiTaskTransitionHandler,
                                      int[] ids
            , WindowContainerTransaction windowContainerTransaction, TransitionInfo transitionInfo,
                                      Transitions.TransitionFinishCallback transitionFinishCallback,
                                      SurfaceControl.Transaction transaction, int kind) {
        this.kind = kind;
        this.handler = miuiTaskTransitionHandler;
        this.ids = ids;
        this.windowTransaction = windowContainerTransaction;
        this.info = transitionInfo;
        this.callback = transitionFinishCallback;
        this.transaction = transaction;
    }

    @Override
    public final void accept(Object obj) {
        // 0 goes to onCloseSplitAnimPartFinished, 1 to onFullToFreeformPartDone and 2 to
        // onSingleOpenToFreeformPartDone. Any other value, negatives included, falls to
        // onSingleOpenToFullPartDone.
        switch (kind) {
            case 0:
                // The cast happens when accept() runs. A value of any other type throws
                // ClassCastException here, while null is passed on as null.
                this.handler.onCloseSplitAnimPartFinished(this.ids,
                        this.windowTransaction, this.info,
                        this.callback, this.transaction, (WindowContainerTransaction) obj);
                return;
            case 1:
                this.handler.onFullToFreeformPartDone(this.ids,
                        this.windowTransaction, this.info,
                        this.callback, this.transaction, (WindowContainerTransaction) obj);
                return;
            case 2:
                this.handler.onSingleOpenToFreeformPartDone(this.ids,
                        this.windowTransaction, this.info,
                        this.callback, this.transaction, (WindowContainerTransaction) obj);
                return;
            default:
                // Like the other branches, this passes the captured values first and the accepted
                // transaction last.
                this.handler.onSingleOpenToFullPartDone(this.ids,
                        this.windowTransaction, this.info,
                        this.callback, this.transaction, (WindowContainerTransaction) obj);
        }
    }
}
