// Stand-in for the open-source window-manager shell library's PipTransition.
package com.android.wm.shell.pip;

import android.content.Context;
import android.os.IBinder;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

/** Plays the transitions that enter PiP. */
public class PipTransition extends PipTransitionController {
    /** How the next PiP enter animates (0: bounds, 1: fade in). */
    public int mEnterAnimationType = 0;

    public PipTransition(Context context, Transitions transitions) {
        super(context, transitions);
    }

    @Override
    public WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo request) {
        if (!requestHasPipEnter(request)) {
            return null;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        augmentRequest(transition, request, wct);
        return wct;
    }

    @Override
    public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        // Only the first change that enters PiP is claimed. The library's handler also plays
        // leaving and removing PiP, which this stub reports as not handled.
        for (TransitionInfo.Change change : info.getChanges()) {
            if (isEnteringPip(change, info.getType())) {
                startEnterAnimation(change, startTransaction, finishTransaction, finishCallback);
                return true;
            }
        }
        return false;
    }
}
