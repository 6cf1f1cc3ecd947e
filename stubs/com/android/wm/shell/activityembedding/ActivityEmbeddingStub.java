// Stand-in for the maker's activity-embedding hooks of the shell (ActivityEmbeddingStub).
package com.android.wm.shell.activityembedding;

import android.view.SurfaceControl;

/** Lets activity embedding set up a change's start state; there is no embedding here. */
public class ActivityEmbeddingStub {
    public static final ActivityEmbeddingStub sInstance = new ActivityEmbeddingStub();

    /** Whether embedding set the leash's start state (then its matrix is left alone). */
    public boolean processTransitionStartState(SurfaceControl.Transaction t, SurfaceControl leash, Object miuiChange) {
        return false;
    }
}
