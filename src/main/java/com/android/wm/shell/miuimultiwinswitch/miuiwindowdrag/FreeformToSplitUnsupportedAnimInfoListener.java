package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Per-frame listener driven by MiuiMultiWinAnimInfo that shares
 * mFreeformToSplitUnsupportedAnimCount with FreeformToSplitUnsupportedCoverListener.
 */
class FreeformToSplitUnsupportedAnimInfoListener extends TransitionListener {
    final MiuiMultiWinAnimation this$0;
    final MiuiMultiWinAnimInfo val$animInfo;
    final Transitions.TransitionFinishCallback val$finishCallback;
    final SurfaceControl.Transaction val$finishTransaction;
    final TransitionInfo val$info;
    final SurfaceControl val$leash;

    public FreeformToSplitUnsupportedAnimInfoListener(MiuiMultiWinAnimation miuiMultiWinAnimation, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.this$0 = miuiMultiWinAnimation;
        this.val$leash = surfaceControl;
        this.val$animInfo = miuiMultiWinAnimInfo;
        this.val$info = transitionInfo;
        this.val$finishCallback = transitionFinishCallback;
        this.val$finishTransaction = transaction;
    }

    /**
     * Cancel counts down like completion so the shared count still reaches zero.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onComplete(Object obj) {
        this.this$0.mFreeformToSplitUnsupportedAnimCount = this.this$0.mFreeformToSplitUnsupportedAnimCount - 1;
        // Only the call that brings the count to zero finishes the transition.
        if (this.this$0.mFreeformToSplitUnsupportedAnimCount == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
        }
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl.Transaction acquire = this.this$0.mTransactionPool.acquire();
        // Only the leash is moved, scaled and faded here; no cover layer or corner radius is set.
        acquire.setPosition(this.val$leash, this.val$animInfo.getPosX(), this.val$animInfo.getPosY());
        acquire.setScale(this.val$leash, this.val$animInfo.getScaleX(), this.val$animInfo.getScaleY());
        acquire.setAlpha(this.val$leash, this.val$animInfo.getLeashAlpha());
        acquire.apply();
        this.this$0.mTransactionPool.release(acquire);
    }
}
