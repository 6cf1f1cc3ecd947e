package com.android.wm.shell.transition;

import android.os.IBinder;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.recents.RecentsTransitionHandler;

/**
 * The mixed handler used while the SoSc split screen is off. It mixes the open-source split screen
 * with PiP and recents; this program has no such split screen (SoSc is its split screen), so there
 * is nothing for it to mix and every request and transition is left to the other handlers.
 */
public class DefaultMixedHandler implements Transitions.TransitionHandler, RecentsTransitionHandler.RecentsMixedHandler {
    @Override
    public WindowContainerTransaction handleRequest(IBinder transition, TransitionRequestInfo request) {
        return null;
    }

    @Override
    public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        return false;
    }

    @Override
    public Transitions.TransitionHandler handleRecentsRequest() {
        return null;
    }

    @Override
    public void setRecentsTransition(IBinder transition) {
    }
}
