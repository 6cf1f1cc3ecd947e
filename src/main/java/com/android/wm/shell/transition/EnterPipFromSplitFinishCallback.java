package com.android.wm.shell.transition;

import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;

/**
 * Finish callback for PiP entered while split is showing. It merges each sub-animation's WCT and
 * finishes the caller once, after the last sub-animation.
 */
public final /* synthetic */ class EnterPipFromSplitFinishCallback implements Transitions.TransitionFinishCallback {
    public final /* synthetic */ SoScMixedHandler f$0;
    public final /* synthetic */ SoScMixedHandler$MixedTransition f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ Transitions.TransitionFinishCallback f$3;

    public /* synthetic */ EnterPipFromSplitFinishCallback(SoScMixedHandler soScMixedHandler, SoScMixedHandler$MixedTransition mixedTransition, boolean goingHome, Transitions.TransitionFinishCallback transitionFinishCallback) {
        this.f$0 = soScMixedHandler;
        this.f$1 = mixedTransition;
        this.f$2 = goingHome;
        this.f$3 = transitionFinishCallback;
    }

    @Override
    public final void onTransitionFinished(WindowContainerTransaction windowContainerTransaction, WindowContainerTransactionCallback windowContainerTransactionCallback) {
        SoScMixedHandler soScMixedHandler = this.f$0;
        SoScMixedHandler$MixedTransition mixedTransition = this.f$1;
        boolean goingHome = this.f$2;
        Transitions.TransitionFinishCallback transitionFinishCallback = this.f$3;
        soScMixedHandler.getClass();
        mixedTransition.mInFlightSubAnimations--;
        mixedTransition.joinFinishArgs(windowContainerTransaction);
        if (mixedTransition.mInFlightSubAnimations <= 0) {
            soScMixedHandler.mActiveTransitions.remove(mixedTransition);
            // Only the going-home path had a split dismissal, so only then is split told the
            // animation is complete, before the caller's callback.
            if (goingHome) {
                soScMixedHandler.mSplitHandler.onTransitionAnimationComplete();
            }
            transitionFinishCallback.onTransitionFinished(mixedTransition.mFinishWCT, windowContainerTransactionCallback);
        }
    }
}
