/*
 * Finish callback for a type 4 transition (recents or going home while split is active) that is
 * not entering PiP from split. Unlike the counted callbacks, one call ends the mixed transition
 * outright: it zeroes the count, drops the record, lets the split coordinator finish through one
 * of two paths, signals animation completion and then forwards to the outer callback.
 */
package com.android.wm.shell.transition;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

public final class MixedRecentsFinishCallback implements Transitions.TransitionFinishCallback {
    public final SoScMixedHandler soScMixedHandler;
    public final SoScMixedHandler$MixedTransition mixedTransition;
    public final SurfaceControl.Transaction finishTransaction;
    public final TransitionInfo transitionInfo;
    public final Transitions.TransitionFinishCallback transitionFinishCallback;

    public MixedRecentsFinishCallback(SoScMixedHandler soScMixedHandler, SoScMixedHandler$MixedTransition mixedTransition, SurfaceControl.Transaction finishTransaction, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback) {
        this.soScMixedHandler = soScMixedHandler;
        this.mixedTransition = mixedTransition;
        this.finishTransaction = finishTransaction;
        this.transitionInfo = transitionInfo;
        this.transitionFinishCallback = transitionFinishCallback;
    }

    @Override
    public final void onTransitionFinished(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        soScMixedHandler.getClass();
        mixedTransition.mInFlightSubAnimations = 0;
        soScMixedHandler.mActiveTransitions.remove(mixedTransition);
        // The split coordinator writes into this transaction, so a null from the leftovers handler
        // is replaced with an empty one, which is also what the outer callback receives.
        if (windowContainerTransaction == null) {
            windowContainerTransaction = new WindowContainerTransaction();
        }
        // mergeAnimation sets mAnimType to 1 when the split coordinator reports the merging
        // transition as a pending enter; that case takes the pair-to-pair finish, and any other
        // value takes the in-split finish, which also needs the surfaces and info.
        if (mixedTransition.mAnimType != 1) {
            soScMixedHandler.mSplitHandler.onRecentsInSplitAnimationFinish(windowContainerTransaction, finishTransaction, transitionInfo);
        } else {
            soScMixedHandler.mSplitHandler.onRecentsPairToPairAnimationFinish(windowContainerTransaction);
        }
        soScMixedHandler.mSplitHandler.onTransitionAnimationComplete();
        transitionFinishCallback.onTransitionFinished(windowContainerTransaction, windowContainerTransactionCallback);
    }
}
