package com.android.wm.shell.transition;

import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

/**
 * Finish callback for recents while split is active. The first call finishes the whole mixed
 * transition: the counter is forced to 0 and the record removed.
 */
public final /* synthetic */ class MixedRecentsFinishCallback implements Transitions.TransitionFinishCallback {
    public final /* synthetic */ SoScMixedHandler f$0;
    public final /* synthetic */ SoScMixedHandler$MixedTransition f$1;
    public final /* synthetic */ SurfaceControl.Transaction f$2;
    public final /* synthetic */ TransitionInfo f$3;
    public final /* synthetic */ Transitions.TransitionFinishCallback f$4;

    public /* synthetic */ MixedRecentsFinishCallback(SoScMixedHandler soScMixedHandler, SoScMixedHandler$MixedTransition mixedTransition, SurfaceControl.Transaction transaction, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback) {
        this.f$0 = soScMixedHandler;
        this.f$1 = mixedTransition;
        this.f$2 = transaction;
        this.f$3 = transitionInfo;
        this.f$4 = transitionFinishCallback;
    }

    @Override
    public final void onTransitionFinished(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        SoScMixedHandler soScMixedHandler = this.f$0;
        SoScMixedHandler$MixedTransition mixedTransition = this.f$1;
        SurfaceControl.Transaction transaction = this.f$2;
        TransitionInfo transitionInfo = this.f$3;
        Transitions.TransitionFinishCallback transitionFinishCallback = this.f$4;
        soScMixedHandler.getClass();
        mixedTransition.mInFlightSubAnimations = 0;
        soScMixedHandler.mActiveTransitions.remove(mixedTransition);
        // The split callbacks below always receive a non-null WCT, and that same WCT is then
        // passed to the caller.
        if (windowContainerTransaction == null) {
            windowContainerTransaction = new WindowContainerTransaction();
        }
        // mAnimType becomes 1 in mergeAnimation when a pending split enter was merged.
        if (mixedTransition.mAnimType != 1) {
            soScMixedHandler.mSplitHandler.onRecentsInSplitAnimationFinish(windowContainerTransaction, transaction, transitionInfo);
        } else {
            soScMixedHandler.mSplitHandler.onRecentsPairToPairAnimationFinish(windowContainerTransaction);
        }
        // Split learns the animation completed before the caller's callback runs.
        soScMixedHandler.mSplitHandler.onTransitionAnimationComplete();
        transitionFinishCallback.onTransitionFinished(windowContainerTransaction, windowContainerTransactionCallback);
    }
}
