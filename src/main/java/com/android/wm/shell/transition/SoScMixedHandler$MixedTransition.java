/*
 * Per-transition record kept in SoScMixedHandler's active list. It holds the transition token and
 * mixed type fixed at creation, plus mutable state for the sub-animation count, the chosen
 * animation path, the handler playing the leftover changes and the accumulated finish transaction.
 */
package com.android.wm.shell.transition;

import android.os.IBinder;
import android.window.WindowContainerTransaction;

public final class SoScMixedHandler$MixedTransition {
    public int mAnimType = 0;
    public WindowContainerTransaction mFinishWCT = null;
    public int mInFlightSubAnimations = 0;
    public Transitions.TransitionHandler mLeftoversHandler = null;
    public final int mType;
    public final IBinder mTransition;

    public SoScMixedHandler$MixedTransition(IBinder transition, int type) {
        this.mType = type;
        this.mTransition = transition;
    }

    /**
     * Null inputs are ignored. The first non-null transaction is kept as is and later ones are
     * merged into it, so mFinishWCT stays null if every sub-animation finishes with null.
     */
    public final void joinFinishArgs(WindowContainerTransaction windowContainerTransaction) {
        if (windowContainerTransaction != null) {
            WindowContainerTransaction windowContainerTransaction2 = this.mFinishWCT;
            if (windowContainerTransaction2 == null) {
                this.mFinishWCT = windowContainerTransaction;
            } else {
                windowContainerTransaction2.merge(windowContainerTransaction, true);
            }
        }
    }
}
