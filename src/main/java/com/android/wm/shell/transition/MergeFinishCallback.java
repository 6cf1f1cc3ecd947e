package com.android.wm.shell.transition;

import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

/** Finish callback of a merge: records the ready transition as merged into the playing one. */
public final /* synthetic */ class MergeFinishCallback implements Transitions.TransitionFinishCallback {
    public final /* synthetic */ Transitions f$0;
    public final /* synthetic */ Transitions.ActiveTransition f$1;
    public final /* synthetic */ Transitions.ActiveTransition f$2;

    public /* synthetic */ MergeFinishCallback(Transitions transitions, Transitions.ActiveTransition playing, Transitions.ActiveTransition ready) {
        this.f$0 = transitions;
        this.f$1 = playing;
        this.f$2 = ready;
    }

    @Override
    public final void onTransitionFinished(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        this.f$0.onMerged(this.f$1, this.f$2);
    }
}
