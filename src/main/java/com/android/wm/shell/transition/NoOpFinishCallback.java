package com.android.wm.shell.transition;

import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

/** Finish callback of the sleep proxy merge: nothing is to be done. */
public final class NoOpFinishCallback implements Transitions.TransitionFinishCallback {
    @Override
    public final void onTransitionFinished(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
    }
}
