package com.android.wm.shell.transition;

import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

/** Finish callback of a played transition (0: its first handler, 1: a dispatched one). */
public final /* synthetic */ class ActiveTransitionFinishCallback implements Transitions.TransitionFinishCallback {
    public final /* synthetic */ Transitions f$0;
    public final /* synthetic */ Transitions.ActiveTransition f$1;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ActiveTransitionFinishCallback(Transitions transitions, Transitions.ActiveTransition activeTransition, int classId) {
        this.f$0 = transitions;
        this.f$1 = activeTransition;
        this.$r8$classId = classId;
    }

    @Override
    public final void onTransitionFinished(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        this.f$0.onFinish(this.f$1, windowContainerTransaction, windowContainerTransactionCallback);
    }
}
