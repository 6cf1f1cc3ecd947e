package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Per-frame listener driven by MiuiMultiWinAnimInfo that shares mFreeformToSplitTransAnimCount
 * with FreeformToSplitCoverListener.
 */
class FreeformToSplitAnimInfoListener extends TransitionListener {
    final MiuiMultiWinAnimation this$0;
    final MiuiMultiWinAnimInfo val$animInfo;
    final Transitions.TransitionFinishCallback val$finishCallback;
    final SurfaceControl.Transaction val$finishTransaction;
    final TransitionInfo val$info;
    final SurfaceControl val$leash;

    public FreeformToSplitAnimInfoListener(MiuiMultiWinAnimation miuiMultiWinAnimation, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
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
        this.this$0.mFreeformToSplitTransAnimCount = this.this$0.mFreeformToSplitTransAnimCount - 1;
        // Only the call that brings the count to zero finishes the transition.
        if (this.this$0.mFreeformToSplitTransAnimCount == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
        }
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl.Transaction acquire = this.this$0.mTransactionPool.acquire();
        // No cover layer and no alpha are set here.
        acquire.setPosition(this.val$leash, this.val$animInfo.getPosX(), this.val$animInfo.getPosY());
        acquire.setScale(this.val$leash, this.val$animInfo.getScaleX(), this.val$animInfo.getScaleY());
        // The radius is divided by the scale so it looks unchanged once scaled: 24 at scale 0.8 is
        // set as 30.
        MiuiFrameworkExtras.setCornerRadius(acquire, this.val$leash, this.val$animInfo.getCornerRadius() / this.val$animInfo.getScaleX(), this.val$animInfo.getCornerRadius() / this.val$animInfo.getScaleY());
        acquire.apply();
        this.this$0.mTransactionPool.release(acquire);
    }
}
