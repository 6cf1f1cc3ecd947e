package com.android.wm.shell.miuifreeform;

import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;

/**
 * One Runnable class serves eighteen targets. kind picks which call runs and which type
 * target is cast to.
 */
public final class TransitionFinishRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The id must match what is stored in target. Ids 0 to 16 expect a
     * Transitions.TransitionFinishCallback, and any other id expects a MiuiFreeformModeAnimation.
     * A mismatch throws ClassCastException only when run() is called, not when the object is
     * built.
     */
    public TransitionFinishRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cases are plain dispatch, and each one returns right after its single call, so no
        // case falls through to the next.
        switch (this.kind) {
            case 0:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 1:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 2:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 3:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 4:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 5:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 6:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 7:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 8:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 9:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 10:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 11:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 12:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 13:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 14:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 15:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            case 16:
                ((Transitions.TransitionFinishCallback) this.target).onTransitionFinished(null);
                return;
            // Every id outside 0 to 16, negatives included, ends up here. In this branch target is
            // cast to MiuiFreeformModeAnimation.
            default:
                ((MiuiFreeformModeAnimation) this.target).onInit();
                return;
        }
    }
}
