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
 * Per-frame listener for an animation with no counter: every completion finishes the transition
 * directly.
 */
class FreeformSwitchCoverListener extends TransitionListener {
    final MiuiMultiWinAnimation this$0;
    final MiuiFreeformModeTaskInfo.FolmeControl val$animFolmeControl;
    final Transitions.TransitionFinishCallback val$finishCallback;
    final SurfaceControl.Transaction val$finishTransaction;
    final TransitionInfo val$info;
    final SurfaceControl val$leash;
    final Rect val$targetBounds;

    public FreeformSwitchCoverListener(MiuiMultiWinAnimation miuiMultiWinAnimation, MiuiFreeformModeTaskInfo.FolmeControl folmeControl, Rect targetBounds, SurfaceControl surfaceControl, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.this$0 = miuiMultiWinAnimation;
        this.val$animFolmeControl = folmeControl;
        this.val$targetBounds = targetBounds;
        this.val$leash = surfaceControl;
        this.val$info = transitionInfo;
        this.val$finishCallback = transitionFinishCallback;
        this.val$finishTransaction = transaction;
    }

    /**
     * Cancel finishes the transition just as completion does.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onComplete(Object obj) {
        this.this$0.finishTransition(this.val$info.getType(), this.val$finishCallback, this.val$finishTransaction);
    }

    public void onUpdate(Object obj, Collection collection) {
        SurfaceControl.Transaction acquire = this.this$0.mTransactionPool.acquire();
        // The animated position is the centre of the window; shift it to the top-left corner.
        float folmePosX = this.val$animFolmeControl.getFolmePosX() - ((this.val$animFolmeControl.getFolmeScaleX() * ((float) this.val$targetBounds.width())) / 2.0f);
        float folmePosY = this.val$animFolmeControl.getFolmePosY();
        // Example: centre (360, 640), scale 1 and a 720x1280 target give a top-left corner of (0,
        // 0).
        float height = (this.val$animFolmeControl.getFolmeScaleY() * ((float) this.val$targetBounds.height())) / 2.0f;
        acquire.setPosition(this.val$leash, folmePosX, folmePosY - height);
        acquire.setScale(this.val$leash, this.val$animFolmeControl.getFolmeScaleX(), this.val$animFolmeControl.getFolmeScaleY());
        MiuiFrameworkExtras.setCornerRadius(acquire, this.val$leash, this.val$animFolmeControl.getCornerRadius() / this.val$animFolmeControl.getFolmeScaleX(), this.val$animFolmeControl.getCornerRadius() / this.val$animFolmeControl.getFolmeScaleY());
        float coverLayerAlpha = this.val$animFolmeControl.getCoverLayerAlpha();
        // The cover-layer scale is taken against mTaskBounds; with scale 1 and a target the size
        // of mTaskBounds it is 1, so the cover matches the leash.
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
