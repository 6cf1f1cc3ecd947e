/*
 * Reuses the frame-by-frame leash handling of UnsupportedSplitFreeformListener for a
 * freeform-to-split animation and replaces only its completion step. Each end decrements the
 * handler's mFreeformToSplitAnimCount, which FreeformToSplitResizeListener also decrements, so
 * only the listener that brings the count to zero calls finishTransition.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

/**
 * Moves a freeform leash into split like UnsupportedSplitFreeformListener, counting down
 * mFreeformToSplitAnimCount instead.
 */
class FreeformToSplitGrowListener extends UnsupportedSplitFreeformListener {

    public FreeformToSplitGrowListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect rect, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        super(miuiTaskTransitionHandler, surfaceControl, miuiMultiWinAnimInfo, rect, transitionInfo, transitionFinishCallback, transaction);
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onComplete(Object obj) {
        // The count is decremented before the test: with a count of 3, the first two ends leave 2
        // and 1 and return, and the third reaches 0 and finishes.
        if (--this.transitionHandler.mFreeformToSplitAnimCount == 0) {
            this.transitionHandler.finishTransition(this.transitionInfo.getType(), this.finishCallback, this.finishTransaction);
        }
    }
}
