// Stand-in for the open-source window-manager shell library's UnfoldTransitionHandler.
package com.android.wm.shell.unfold;

import android.os.IBinder;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

import java.util.ArrayList;

/**
 * Plays the transition of a fold or unfold (a physical display change). The unfold animation is
 * not here: the surfaces are put into their end state at once.
 */
public class UnfoldTransitionHandler implements Transitions.TransitionHandler {
    private final ArrayList<IBinder> mTransitions = new ArrayList<>();

    /** Whether the request is a fold or unfold. */
    public static boolean hasUnfold(TransitionRequestInfo request) {
        return request.getType() == 6 && request.getDisplayChange() != null
                && request.getDisplayChange().isPhysicalDisplayChanged();
    }

    @Override
    public WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo request) {
        if (!hasUnfold(request)) {
            return null;
        }
        mTransitions.add(transition);
        return new WindowContainerTransaction();
    }

    @Override
    public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        if (!mTransitions.remove(transition)) {
            return false;
        }
        startTransaction.apply();
        finishCallback.onTransitionFinished(null, null);
        return true;
    }

    @Override
    public void onTransitionConsumed(IBinder transition, boolean aborted, SurfaceControl.Transaction finishTransaction) {
        mTransitions.remove(transition);
    }
}
