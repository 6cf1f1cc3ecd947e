/*
 * Runs one of three deferred actions as a single Runnable class, posted to the coordinator's main
 * executor. The kind picks the action and target carries the object it acts on, so the
 * constructor's two arguments must be given as a matching pair.
 */
package com.android.wm.shell.sosc;

import com.android.wm.shell.transition.Transitions;

public final class SoScMainThreadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SoScMainThreadRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        // Id 0 expects a Transitions.TransitionFinishCallback in target, id 1 a
        // SoScLegacySplitTransition, and any other id a SoScMinimizeAnimatorListener. A mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((Transitions.TransitionFinishCallback) obj).onTransitionFinished(null, null);
                return;
            case 1:
                SoScLegacySplitTransition.callExitSplitScreenOnStart((SoScLegacySplitTransition) obj);
                return;
            default:
                SoScMinimizeAnimatorListener.callRegisterInputConsumerIfMinimized((SoScMinimizeAnimatorListener) obj);
                return;
        }
    }
}
