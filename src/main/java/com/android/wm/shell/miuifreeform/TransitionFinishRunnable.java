package com.android.wm.shell.miuifreeform;

import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;

/**
 * One Runnable class serves eighteen targets. $r8$classId picks which call runs and which type
 * f$0 is cast to.
 */
public final /* synthetic */ class TransitionFinishRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    /**
     * The id must match what is stored in f$0. Ids 0 to 16 expect a
     * Transitions.TransitionFinishCallback, and any other id expects a MiuiFreeformModeAnimation.
     * A mismatch throws ClassCastException only when run() is called, not when the object is
     * built.
     */
    public /* synthetic */ TransitionFinishRunnable(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cases are plain dispatch, and each one returns right after its single call, so no
        // case falls through to the next.
        switch (this.$r8$classId) {
            case 0:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 1:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 2:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 3:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 4:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 5:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 6:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 7:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 8:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 9:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 10:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 11:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 12:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 13:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 14:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 15:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            case 16:
                ((Transitions.TransitionFinishCallback) this.f$0).onTransitionFinished(null);
                return;
            // Every id outside 0 to 16, negatives included, ends up here. In this branch f$0 is
            // cast to MiuiFreeformModeAnimation.
            default:
                ((MiuiFreeformModeAnimation) this.f$0).onInit();
                return;
        }
    }
}
