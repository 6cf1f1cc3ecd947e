/*
 * Finish callback that counts down the sub-animations of one mixed transition and completes it
 * once none remain in flight. SoScMixedHandler.startAnimation builds it with variant 0 for type
 * 10, 1 for unfold, 3 for keyguard and 4 for type 3 remote transitions. The variants differ in
 * whether returned transactions are merged through joinFinishArgs, which transaction and
 * transaction callback reach the outer callback, and whether the split IME position is adjusted
 * afterwards.
 */
package com.android.wm.shell.transition;

import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

public final class MixedSubAnimationFinishCallback implements Transitions.TransitionFinishCallback {
    // selects which finish behaviour runs, as chosen by the creating call site
    public final int variant;
    public final SoScMixedHandler soScMixedHandler;
    public final SoScMixedHandler$MixedTransition mixedTransition;
    public final Transitions.TransitionFinishCallback transitionFinishCallback;

    public MixedSubAnimationFinishCallback(SoScMixedHandler soScMixedHandler, SoScMixedHandler$MixedTransition mixedTransition, Transitions.TransitionFinishCallback transitionFinishCallback, int variant) {
        this.variant = variant;
        this.soScMixedHandler = soScMixedHandler;
        this.mixedTransition = mixedTransition;
        this.transitionFinishCallback = transitionFinishCallback;
    }

    @Override
    public final void onTransitionFinished(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        switch (this.variant) {
            // Merging variant: each returned transaction is joined into mFinishWCT and the merged
            // result goes out on the last call, so with a count of 2 the first finisher's changes
            // are kept.
            case 0:
                soScMixedHandler.getClass();
                mixedTransition.mInFlightSubAnimations--;
                mixedTransition.joinFinishArgs(windowContainerTransaction);
                if (mixedTransition.mInFlightSubAnimations <= 0) {
                    soScMixedHandler.mActiveTransitions.remove(mixedTransition);
                    transitionFinishCallback.onTransitionFinished(mixedTransition.mFinishWCT, windowContainerTransactionCallback);
                    return;
                }
                return;
            // Non-merging variant: only the transaction from the call that brings the count to
            // zero is forwarded, and earlier calls' transactions are dropped. Unfold starts it
            // with a count of 1, so there is a single call.
            case 1:
                soScMixedHandler.getClass();
                mixedTransition.mInFlightSubAnimations--;
                if (mixedTransition.mInFlightSubAnimations <= 0) {
                    soScMixedHandler.mActiveTransitions.remove(mixedTransition);
                    transitionFinishCallback.onTransitionFinished(windowContainerTransaction, windowContainerTransactionCallback);
                    return;
                }
                return;
            // Same as variant 0, except that the outer callback receives null in place of the
            // transaction callback passed in.
            case 2:
                soScMixedHandler.getClass();
                mixedTransition.mInFlightSubAnimations--;
                mixedTransition.joinFinishArgs(windowContainerTransaction);
                if (mixedTransition.mInFlightSubAnimations <= 0) {
                    soScMixedHandler.mActiveTransitions.remove(mixedTransition);
                    transitionFinishCallback.onTransitionFinished(mixedTransition.mFinishWCT, null);
                    return;
                }
                return;
            // The keyguard path raises the count by one before starting, and this call brings it
            // back. The test is for exactly zero, so a call that pushes the count below zero does
            // not complete the transition a second time.
            case 3:
                soScMixedHandler.getClass();
                mixedTransition.mInFlightSubAnimations--;
                if (mixedTransition.mInFlightSubAnimations == 0) {
                    soScMixedHandler.mActiveTransitions.remove(mixedTransition);
                    transitionFinishCallback.onTransitionFinished(windowContainerTransaction, windowContainerTransactionCallback);
                    return;
                }
                return;
            // Used for type 3 transitions. After the merged finish transaction is forwarded, the
            // split coordinator re-adjusts the IME position, and this runs after the outer
            // callback has returned.
            default:
                soScMixedHandler.getClass();
                mixedTransition.mInFlightSubAnimations--;
                mixedTransition.joinFinishArgs(windowContainerTransaction);
                if (mixedTransition.mInFlightSubAnimations <= 0) {
                    soScMixedHandler.mActiveTransitions.remove(mixedTransition);
                    transitionFinishCallback.onTransitionFinished(mixedTransition.mFinishWCT, windowContainerTransactionCallback);
                    soScMixedHandler.mSplitHandler.adjustSplitImePositionInSoSc();
                    return;
                }
                return;
        }
    }
}
