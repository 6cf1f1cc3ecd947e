/*
 * Each frame follows a fixed order. It records the frame on the task info, pushes the same values
 * into the cover controller's shape content info and redraws it, then sets the leash and cover
 * layer properties in one transaction borrowed from mTransactionPool and returned after apply.
 * FolmeControl's position is used directly as the top-left corner, with no centring offset.
 * Completion neither counts anything down nor finishes a transition. Frames are ignored once the
 * shared animation has mCanceled or mCancelMoveAnim set.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import android.graphics.Rect;
import android.view.SurfaceControl;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Per-frame listener that moves the dragged task's leash and its cover layer to the values
 * MiuiFreeformModeTaskInfo.FolmeControl reports, and mirrors them into the task info.
 */
class FreeformDragMoveListener extends TransitionListener {
    final MiuiMultiWinAnimation animation;
    final MiuiFreeformModeTaskInfo.FolmeControl folmeControl;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;

    public FreeformDragMoveListener(MiuiMultiWinAnimation miuiMultiWinAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, MiuiFreeformModeTaskInfo.FolmeControl folmeControl) {
        this.animation = miuiMultiWinAnimation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.folmeControl = folmeControl;
    }

    /**
     * Cancel and completion add nothing beyond the base listener; unlike the transition listeners
     * beside it, this one has no count to decrement.
     */
    public void onCancel(Object obj) {
        super.onCancel(obj);
    }

    public void onComplete(Object obj) {
        super.onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        // Either flag on the shared animation drops the whole frame, so the task info and surfaces
        // keep the last values written.
        if (this.animation.mCanceled || this.animation.mCancelMoveAnim) {
            return;
        }
        // A null or released leash skips the frame before any transaction is taken from the pool.
        if (this.animation.mDragTaskInfo.getLeash() != null && this.animation.mDragTaskInfo.getLeash().isValid()) {
            Rect bounds = this.miuiFreeformModeTaskInfo.getBounds();
            // The animating bounds keep the current bounds' size and move its top-left to the
            // animated position, truncated to int: position (120.7, 300.2) with 800×1200 bounds
            // gives Rect(120, 300, 920, 1500).
            this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) this.folmeControl.getFolmePosX(), (int) this.folmeControl.getFolmePosY(), (int) (this.folmeControl.getFolmePosX() + bounds.width()), (int) (this.folmeControl.getFolmePosY() + bounds.height())));
            this.miuiFreeformModeTaskInfo.setAnimatingscaleX(this.folmeControl.getFolmeScaleX());
            this.miuiFreeformModeTaskInfo.setAnimatingscaleY(this.folmeControl.getFolmeScaleY());
            // The shape content info is filled before drawShapeCoverContent runs, so the redraw
            // uses this frame's values rather than the previous frame's.
            this.folmeControl.setValueToTypeAnimInfo(this.animation.mMiuiCoverLayerController.getShapeContentAnimInfo());
            this.animation.mMiuiCoverLayerController.drawShapeCoverContent();
            SurfaceControl.Transaction acquire = this.animation.mTransactionPool.acquire();
            acquire.setPosition(this.animation.mDragTaskInfo.getLeash(), this.folmeControl.getFolmePosX(), this.folmeControl.getFolmePosY());
            acquire.setScale(this.animation.mDragTaskInfo.getLeash(), this.folmeControl.getFolmeScaleX(), this.folmeControl.getFolmeScaleY());
            acquire.setAlpha(this.animation.mDragTaskInfo.getLeash(), this.folmeControl.getLeashAlpha());
            float coverLayerAlpha = this.folmeControl.getCoverLayerAlpha();
            this.animation.mMiuiCoverLayerController.setCoverLayerTransaction(acquire, this.folmeControl.getFolmePosX(), this.folmeControl.getFolmePosY(), this.folmeControl.getFolmeScaleX(), this.folmeControl.getFolmeScaleY(), coverLayerAlpha, this.animation.mTaskBounds);
            // The radius is divided by each axis scale before being set on the scaled leash, so it
            // is given in the leash's unscaled space; radius 40 at scale 0.5 is passed as 80.
            MiuiFrameworkExtras.setCornerRadius(acquire, this.animation.mDragTaskInfo.getLeash(), this.folmeControl.getCornerRadius() / this.folmeControl.getFolmeScaleX(), this.folmeControl.getCornerRadius() / this.folmeControl.getFolmeScaleY());
            this.animation.mMiuiCoverLayerController.setCornerRadius(acquire, this.folmeControl.getCornerRadius() / this.folmeControl.getFolmeScaleX(), this.folmeControl.getCornerRadius() / this.folmeControl.getFolmeScaleY());
            // The transaction goes back to the pool only after its changes have been applied.
            acquire.apply();
            this.animation.mTransactionPool.release(acquire);
        }
    }
}
