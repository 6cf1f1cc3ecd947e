/*
 * Holds the playing and ready transitions of a merge and, once the handler reports the merge done,
 * hands both to Transitions.onMerged.
 */
package com.android.wm.shell.transition;

import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

/** Finish callback of a merge: records the ready transition as merged into the playing one. */
public final class MergeFinishCallback implements Transitions.TransitionFinishCallback {
    public final Transitions transitions;
    public final Transitions.ActiveTransition playing;
    public final Transitions.ActiveTransition ready;

    public MergeFinishCallback(Transitions transitions, Transitions.ActiveTransition playing, Transitions.ActiveTransition ready) {
        this.transitions = transitions;
        this.playing = playing;
        this.ready = ready;
    }

    @Override
    public final void onTransitionFinished(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        // Both arguments are ignored: no window changes are applied here, only the bookkeeping of
        // the pair in onMerged.
        this.transitions.onMerged(this.playing, this.ready);
    }
}
