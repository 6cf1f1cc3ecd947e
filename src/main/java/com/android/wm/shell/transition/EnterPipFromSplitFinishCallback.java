/*
 * Finish callback shared by the PiP animation and the dispatched leftovers of an
 * enter-PiP-from-split mixed transition. Each call lowers the mixed transition's in-flight count
 * and merges the returned transaction into its accumulated finish transaction. The last call
 * removes the record from the handler's active list, notifies the split coordinator when a home
 * task took part, and forwards the merged transaction to the outer callback.
 */
package com.android.wm.shell.transition;

import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

public final class EnterPipFromSplitFinishCallback implements Transitions.TransitionFinishCallback {
    public final SoScMixedHandler soScMixedHandler;
    public final SoScMixedHandler$MixedTransition mixedTransition;
    public final boolean goingHome;
    public final Transitions.TransitionFinishCallback transitionFinishCallback;

    public EnterPipFromSplitFinishCallback(SoScMixedHandler soScMixedHandler, SoScMixedHandler$MixedTransition mixedTransition, boolean goingHome, Transitions.TransitionFinishCallback transitionFinishCallback) {
        this.soScMixedHandler = soScMixedHandler;
        this.mixedTransition = mixedTransition;
        this.goingHome = goingHome;
        this.transitionFinishCallback = transitionFinishCallback;
    }

    @Override
    public final void onTransitionFinished(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        soScMixedHandler.getClass();
        mixedTransition.mInFlightSubAnimations--;
        mixedTransition.joinFinishArgs(windowContainerTransaction);
        // animateEnterPipFromSplit sets the count to 2 on the going-home path and to 1 otherwise.
        // With 2, the first call only merges and the outer callback fires once, after the second.
        if (mixedTransition.mInFlightSubAnimations <= 0) {
            soScMixedHandler.mActiveTransitions.remove(mixedTransition);
            if (goingHome) {
                soScMixedHandler.mSplitHandler.onTransitionAnimationComplete();
            }
            transitionFinishCallback.onTransitionFinished(mixedTransition.mFinishWCT, windowContainerTransactionCallback);
        }
    }
}
