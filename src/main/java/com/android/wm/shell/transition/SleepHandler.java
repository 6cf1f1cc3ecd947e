/*
 * Takes every request of type 12 by returning an empty WCT and remembers its token. startAnimation
 * plays only remembered tokens, applying the start transaction and finishing at once with no WCT.
 */
package com.android.wm.shell.transition;

import android.os.IBinder;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import java.util.ArrayList;

/**
 * Plays the sleep transitions (type 12) that it took at request time: their start transaction is
 * applied and they finish at once.
 */
public final class SleepHandler implements Transitions.TransitionHandler {
    public final ArrayList<IBinder> mSleepTransitions = new ArrayList<>();

    @Override
    public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        // remove both checks and forgets the token, so each claimed transition plays once; with a
        // token added twice, only the first occurrence goes.
        if (!mSleepTransitions.remove(transition)) {
            return false;
        }
        startTransaction.apply();
        finishCallback.onTransitionFinished(null, null);
        return true;
    }

    @Override
    public WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo request) {
        if (request.getType() != 12) {
            return null;
        }
        mSleepTransitions.add(transition);
        return new WindowContainerTransaction();
    }

    @Override
    public void onTransitionConsumed(IBinder transition, boolean aborted, SurfaceControl.Transaction finishTransaction) {
        // Dropping the token here keeps a consumed or aborted transition from staying in the list.
        mSleepTransitions.remove(transition);
    }
}
