/*
 * Each frame places a leash at the position and scale of a MiuiMultiWinAnimInfo and moves the
 * cover layer with the same values and the animated cover alpha. The leash's alpha and corner
 * radius are left untouched. Cancellation is treated as completion, so the shared count always
 * receives its decrement.
 */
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
    final MiuiMultiWinAnimation animation;
    /**
     * The source of each frame's position, scale and cover alpha; its position is the leash's
     * top-left, with no centring offset.
     */
    final MiuiMultiWinAnimInfo animInfo;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final TransitionInfo info;
    final SurfaceControl leash;

    public FreeformSqueezeSplitAnimInfoListener(MiuiMultiWinAnimation miuiMultiWinAnimation, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.animation = miuiMultiWinAnimation;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    /**
     * Cancel counts as completion for the shared count.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onComplete(Object obj) {
        // Only the decrement that reaches exactly 0 calls finishTransition. With a count of 2, the
        // second listener to end finishes the transition.
        this.animation.mFreeformSqueeSplitTransAnimCount = this.animation.mFreeformSqueeSplitTransAnimCount - 1;
        if (this.animation.mFreeformSqueeSplitTransAnimCount == 0) {
            this.animation.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    public void onUpdate(Object obj, Collection collection) {
        // The transaction is borrowed from the pool per frame and returned after apply.
        SurfaceControl.Transaction acquire = this.animation.mTransactionPool.acquire();
        acquire.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        // Only the cover layer's alpha is animated; the leash keeps whatever alpha it already had.
        float coverLayerAlpha = this.animInfo.getCoverLayerAlpha();
        // The cover receives animInfo's raw scale with mTaskBounds as its base, unlike the
        // FolmeControl listeners, which compute a factor relative to a target size.
        this.animation.mMiuiCoverLayerController.setCoverLayerTransaction(acquire, this.animInfo.getPosX(), this.animInfo.getPosY(), this.animInfo.getScaleX(), this.animInfo.getScaleY(), coverLayerAlpha, this.animation.mTaskBounds);
        acquire.apply();
        this.animation.mTransactionPool.release(acquire);
    }
}
