// Stand-in for the open-source window-manager shell library's KeyguardTransitionHandler.
package com.android.wm.shell.keyguard;

import android.os.IBinder;
import android.view.SurfaceControl;
import android.view.WindowManager;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

/**
 * Plays the transitions that show, hide, occlude or unocclude the keyguard. The keyguard's own
 * animation is not here: its surfaces are put into their end state at once.
 */
public class KeyguardTransitionHandler implements Transitions.TransitionHandler {
    private static final int KEYGUARD_FLAGS = WindowManager.TRANSIT_FLAG_KEYGUARD_GOING_AWAY
            | WindowManager.TRANSIT_FLAG_KEYGUARD_APPEARING
            | WindowManager.TRANSIT_FLAG_KEYGUARD_OCCLUDING
            | WindowManager.TRANSIT_FLAG_KEYGUARD_UNOCCLUDING;

    /** Whether the transition changes the keyguard. */
    public static boolean handles(TransitionInfo info) {
        return (info.getFlags() & KEYGUARD_FLAGS) != 0;
    }

    @Override
    public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        if (!handles(info)) {
            return false;
        }
        startTransaction.apply();
        finishCallback.onTransitionFinished(null, null);
        return true;
    }

    @Override
    public WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo request) {
        return null;
    }
}
