// Stand-in for the open-source window-manager shell library's RecentsTransitionHandler.
package com.android.wm.shell.recents;

import android.os.IBinder;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

import java.util.ArrayList;

/**
 * Starts the transition to recents (asked by the launcher) and plays it. A mixed handler may take
 * the transition over. The launcher's recents animation is not here: the surfaces are put into
 * their end state at once.
 */
public class RecentsTransitionHandler implements Transitions.TransitionHandler {
    private final Transitions mTransitions;
    public final ArrayList<RecentsMixedHandler> mMixers = new ArrayList<>();
    /** The recents transition playing. */
    public IBinder mToken;
    /** Extra surface work that joins the finish of the recents transition. */
    public SurfaceControl.Transaction mAddToFinishSCT;

    /** A mixed handler that may take over the recents transition. */
    public interface RecentsMixedHandler {
        /** The handler that plays the recents transition instead, or null. */
        Transitions.TransitionHandler handleRecentsRequest();

        /** The recents transition that the handler took. */
        void setRecentsTransition(IBinder transition);
    }

    public RecentsTransitionHandler(Transitions transitions) {
        mTransitions = transitions;
    }

    /** The launcher asks for recents: a mixer that wants it plays it, else this handler. */
    public IBinder startRecentsTransition(WindowContainerTransaction wct) {
        RecentsMixedHandler mixer = null;
        Transitions.TransitionHandler handler = null;
        for (RecentsMixedHandler m : mMixers) {
            handler = m.handleRecentsRequest();
            if (handler != null) {
                mixer = m;
                break;
            }
        }
        IBinder transition = mTransitions.startTransition(3, wct, handler != null ? handler : this);
        if (mixer != null) {
            mixer.setRecentsTransition(transition);
        }
        mToken = transition;
        mAddToFinishSCT = new SurfaceControl.Transaction();
        return transition;
    }

    @Override
    public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        if (transition != mToken) {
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
