/*
 * Each frame positions a transition leash and the shared cover layer from a FolmeControl whose
 * position is the window's centre. The transition finishes once a counter on MiuiMultiWinAnimation
 * drops to zero. onUpdate turns the centre into a corner using the scaled targetBounds size and
 * sets scale and corner radius on the leash. It gives the cover layer scale factors relative to
 * mTaskBounds, so both surfaces span the same area. onCancel goes through onComplete, so this
 * animation counts down whether it ends or is cancelled.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class FreeformFillSplitCoverListener extends TransitionListener {
    final MiuiMultiWinAnimation animation;
    final MiuiFreeformModeTaskInfo.FolmeControl animFolmeControl;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    /**
     * Only its type is read, and only on the completion that finishes the transition.
     */
    final TransitionInfo info;
    final SurfaceControl leash;
    /**
     * Only its width and height are read, to turn the centre into a corner and to size the cover;
     * its left and top are never used.
     */
    final Rect targetBounds;

    public FreeformFillSplitCoverListener(MiuiMultiWinAnimation miuiMultiWinAnimation, MiuiFreeformModeTaskInfo.FolmeControl folmeControl, Rect targetBounds, SurfaceControl surfaceControl, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction) {
        this.animation = miuiMultiWinAnimation;
        this.animFolmeControl = folmeControl;
        this.targetBounds = targetBounds;
        this.leash = surfaceControl;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
    }

    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onComplete(Object obj) {
        // Only the call that brings mFreeformFillSplitTransAnimCount to exactly 0 calls
        // finishTransition. Starting from 2, the first completion leaves 1 and the second
        // finishes.
        this.animation.mFreeformFillSplitTransAnimCount = this.animation.mFreeformFillSplitTransAnimCount - 1;
        if (this.animation.mFreeformFillSplitTransAnimCount == 0) {
            this.animation.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction);
        }
    }

    public void onUpdate(Object obj, Collection collection) {
        // A pooled transaction is borrowed for each frame and released after apply.
        SurfaceControl.Transaction acquire = this.animation.mTransactionPool.acquire();
        // The animated position is the centre of the window; shift it to the top-left corner.
        float folmePosX = this.animFolmeControl.getFolmePosX() - ((this.animFolmeControl.getFolmeScaleX() * ((float) this.targetBounds.width())) / 2.0f);
        float folmePosY = this.animFolmeControl.getFolmePosY();
        float height = (this.animFolmeControl.getFolmeScaleY() * ((float) this.targetBounds.height())) / 2.0f;
        // Worked example: centre y 1200, scaleY 0.5 and target height 1600 give a half-height of
        // 400 and a top edge of 800; x is found the same way from the width.
        acquire.setPosition(this.leash, folmePosX, folmePosY - height);
        acquire.setScale(this.leash, this.animFolmeControl.getFolmeScaleX(), this.animFolmeControl.getFolmeScaleY());
        // The radius is divided by the leash scale on each axis; radius 40 at scale 0.5 is set as
        // 80.
        MiuiFrameworkExtras.setCornerRadius(acquire, this.leash, this.animFolmeControl.getCornerRadius() / this.animFolmeControl.getFolmeScaleX(), this.animFolmeControl.getCornerRadius() / this.animFolmeControl.getFolmeScaleY());
        float coverLayerAlpha = this.animFolmeControl.getCoverLayerAlpha();
        float width = (this.animFolmeControl.getFolmeScaleX() * ((float) this.targetBounds.width())) / ((float) this.animation.mTaskBounds.width());
        // The cover factors are relative to mTaskBounds, which is handed to the cover controller.
        // With scaleX 0.5, target width 800 and task width 1000 the factor is 0.4, and 0.4 × 1000
        // matches the leash's 0.5 × 800 = 400.
        float height2 = (this.animFolmeControl.getFolmeScaleY() * ((float) this.targetBounds.height())) / ((float) this.animation.mTaskBounds.height());
        this.animation.mMiuiCoverLayerController.setCoverLayerTransaction(acquire, folmePosX, folmePosY - height, width, height2, coverLayerAlpha, this.animation.mTaskBounds);
        // The cover's radius is divided by these relative factors, not by the leash scale, to
        // match the factors it was scaled with.
        this.animation.mMiuiCoverLayerController.setCornerRadius(acquire, this.animFolmeControl.getCornerRadius() / width, this.animFolmeControl.getCornerRadius() / height2);
        acquire.apply();
        this.animation.mTransactionPool.release(acquire);
    }
}
