package com.android.wm.shell.miuifreeform;

import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;

/**
 * Runnable that holds a finish callback and a window container transaction. Running it finishes
 * the transition with that transaction.
 */
public final /* synthetic */ class FinishWithWctRunnable implements Runnable {
    public final /* synthetic */ Transitions.TransitionFinishCallback f$0;
    public final /* synthetic */ WindowContainerTransaction f$1;

    public /* synthetic */ FinishWithWctRunnable(Transitions.TransitionFinishCallback transitionFinishCallback, WindowContainerTransaction windowContainerTransaction) {
        this.f$0 = transitionFinishCallback;
        this.f$1 = windowContainerTransaction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.f$0.onTransitionFinished(this.f$1);
    }
}
