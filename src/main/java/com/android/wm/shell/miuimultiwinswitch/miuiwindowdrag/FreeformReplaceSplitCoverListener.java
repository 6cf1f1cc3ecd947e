package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Per-frame listener for an animation counted by mFreeformRepleceSplitTransAnimCount, which
 * FreeformReplaceSplitAnimInfoListener also decrements.
 */
class FreeformReplaceSplitCoverListener extends TransitionListener {
    final MiuiMultiWinAnimation this$0;
    final MiuiFreeformModeTaskInfo.FolmeControl val$animFolmeControl;
    final Transitions.TransitionFinishCallback val$finishCallback;
    final SurfaceControl.Transaction val$finishTransaction;
    final TransitionInfo val$info;
    final SurfaceControl val$leash;
    final Rect val$targetBounds;

    public FreeformReplaceSplitCoverListener(MiuiMultiWinAnimation miuiMultiWinAnimation, MiuiFreeformModeTaskInfo.FolmeControl folmeControl, Rect targetBounds, SurfaceControl surfaceControl, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.this$0 = miuiMultiWinAnimation;
        this.val$animFolmeControl = folmeControl;
        this.val$targetBounds = targetBounds;
        this.val$leash = surfaceControl;
        this.val$info = transitionInfo;
        this.val$finishCallback = transitionFinishCallback;
        this.val$finishTransaction = transaction;
    }

    /**
     * Cancel is treated as completion so a cancelled animation still counts down and the
     * transition does not stall.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onComplete(Object obj) {
        this.this$0.mFreeformRepleceSplitTransAnimCount = this.this$0.mFreeformRepleceSplitTransAnimCount - 1;
        // Only the call that brings the shared count to zero finishes the transition, so each
        // counted animation must end exactly once.
        if (this.this$0.mFreeformRepleceSplitTransAnimCount == 0) {
            this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
        }
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl.Transaction acquire = this.this$0.mTransactionPool.acquire();
        // The animated position is the centre of the window; shift it to the top-left corner.
        float folmePosX = this.val$animFolmeControl.getFolmePosX() - ((this.val$animFolmeControl.getFolmeScaleX() * ((float) this.val$targetBounds.width())) / 2.0f);
        float folmePosY = this.val$animFolmeControl.getFolmePosY();
        // Example: centre (700, 500), scale 0.5 and a 1000x600 target give a top-left corner of
        // (450, 350).
        float height = (this.val$animFolmeControl.getFolmeScaleY() * ((float) this.val$targetBounds.height())) / 2.0f;
        acquire.setPosition(this.val$leash, folmePosX, folmePosY - height);
        acquire.setScale(this.val$leash, this.val$animFolmeControl.getFolmeScaleX(), this.val$animFolmeControl.getFolmeScaleY());
        MiuiFrameworkExtras.setCornerRadius(acquire, this.val$leash, this.val$animFolmeControl.getCornerRadius() / this.val$animFolmeControl.getFolmeScaleX(), this.val$animFolmeControl.getCornerRadius() / this.val$animFolmeControl.getFolmeScaleY());
        float coverLayerAlpha = this.val$animFolmeControl.getCoverLayerAlpha();
        // The cover-layer scale is taken against mTaskBounds, not the target: scale 0.5 on a
        // 1000-wide target over a 2000-wide task gives 0.25.
        float width = (this.val$animFolmeControl.getFolmeScaleX() * ((float) this.val$targetBounds.width())) / ((float) this.this$0.mTaskBounds.width());
        float height2 = (this.val$animFolmeControl.getFolmeScaleY() * ((float) this.val$targetBounds.height())) / ((float) this.this$0.mTaskBounds.height());
        this.this$0.mMiuiCoverLayerController.setCoverLayerTransaction(acquire, folmePosX, folmePosY - height, width, height2, coverLayerAlpha, this.this$0.mTaskBounds);
        // The cover radius is divided by that relative scale rather than the leash scale, matching
        // how the cover layer itself is scaled.
        this.this$0.mMiuiCoverLayerController.setCornerRadius(acquire, this.val$animFolmeControl.getCornerRadius() / width, this.val$animFolmeControl.getCornerRadius() / height2);
        acquire.apply();
        this.this$0.mTransactionPool.release(acquire);
    }
}
