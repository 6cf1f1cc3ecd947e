package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Per-frame listener driven by MiuiMultiWinAnimInfo; it shares mFreeformSqueeSplitTransAnimCount
 * with the FolmeControl-driven FreeformSqueezeSplitCoverListener.
 */
class FreeformSqueezeSplitAnimInfoListener extends TransitionListener {
    final MiuiMultiWinAnimation this$0;
    final MiuiMultiWinAnimInfo val$animInfo;
    final Transitions.TransitionFinishCallback val$finishCallback;
    final SurfaceControl.Transaction val$finishTransaction;
    final TransitionInfo val$info;
    final SurfaceControl val$leash;

    public FreeformSqueezeSplitAnimInfoListener(MiuiMultiWinAnimation miuiMultiWinAnimation, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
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
        this.this$0.mFreeformSqueeSplitTransAnimCount = this.this$0.mFreeformSqueeSplitTransAnimCount - 1;
        if (this.this$0.mFreeformSqueeSplitTransAnimCount == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
        }
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl.Transaction acquire = this.this$0.mTransactionPool.acquire();
        // The position is used as the top-left corner directly, and the cover layer gets the leash
        // scale unchanged, with no conversion against mTaskBounds.
        acquire.setPosition(this.val$leash, this.val$animInfo.getPosX(), this.val$animInfo.getPosY());
        acquire.setScale(this.val$leash, this.val$animInfo.getScaleX(), this.val$animInfo.getScaleY());
        float coverLayerAlpha = this.val$animInfo.getCoverLayerAlpha();
        this.this$0.mMiuiCoverLayerController.setCoverLayerTransaction(acquire, this.val$animInfo.getPosX(), this.val$animInfo.getPosY(), this.val$animInfo.getScaleX(), this.val$animInfo.getScaleY(), coverLayerAlpha, this.this$0.mTaskBounds);
        // One apply shows leash and cover-layer changes together; the transaction then returns to
        // the pool.
        acquire.apply();
        this.this$0.mTransactionPool.release(acquire);
    }
}
