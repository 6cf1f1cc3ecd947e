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
    final MiuiMultiWinAnimation this$0;
    final MiuiFreeformModeTaskInfo.FolmeControl val$folmeControl;
    final MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo;

    public FreeformDragMoveListener(MiuiMultiWinAnimation miuiMultiWinAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, MiuiFreeformModeTaskInfo.FolmeControl folmeControl) {
        this.this$0 = miuiMultiWinAnimation;
        this.val$miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.val$folmeControl = folmeControl;
    }

    /**
     * Cancel and completion add nothing to the base behaviour; only onUpdate touches surfaces.
     */
    public void onCancel(Object obj) {
        super.onCancel(obj);
    }

    public void onComplete(Object obj) {
        super.onComplete(obj);
    }

    public void onUpdate(Object obj, Collection collection) {
        // Once the move is cancelled, later frames must not overwrite the surfaces, so they are
        // dropped before any transaction is taken.
        if (this.this$0.mCanceled || this.this$0.mCancelMoveAnim) {
            return;
        }
        // A missing or released leash skips the whole frame, so no pooled transaction is acquired
        // and none needs returning.
        if (this.this$0.mDragTaskInfo.getLeash() != null && this.this$0.mDragTaskInfo.getLeash().isValid()) {
            Rect bounds = this.val$miuiFreeformModeTaskInfo.getBounds();
            // Animating bounds keep the current size and move the origin, truncated to int:
            // position (100.7, 200.2) with 600x800 bounds gives (100, 200, 700, 1000).
            this.val$miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) this.val$folmeControl.getFolmePosX(), (int) this.val$folmeControl.getFolmePosY(), (int) (this.val$folmeControl.getFolmePosX() + bounds.width()), (int) (this.val$folmeControl.getFolmePosY() + bounds.height())));
            this.val$miuiFreeformModeTaskInfo.setAnimatingscaleX(this.val$folmeControl.getFolmeScaleX());
            this.val$miuiFreeformModeTaskInfo.setAnimatingscaleY(this.val$folmeControl.getFolmeScaleY());
            this.val$folmeControl.setValueToTypeAnimInfo(this.this$0.mMiuiCoverLayerController.getShapeContentAnimInfo());
            this.this$0.mMiuiCoverLayerController.drawShapeCoverContent();
            // Leash and cover-layer changes share this transaction, so one apply shows them
            // together; it goes back to the pool after apply.
            SurfaceControl.Transaction acquire = this.this$0.mTransactionPool.acquire();
            acquire.setPosition(this.this$0.mDragTaskInfo.getLeash(), this.val$folmeControl.getFolmePosX(), this.val$folmeControl.getFolmePosY());
            acquire.setScale(this.this$0.mDragTaskInfo.getLeash(), this.val$folmeControl.getFolmeScaleX(), this.val$folmeControl.getFolmeScaleY());
            acquire.setAlpha(this.this$0.mDragTaskInfo.getLeash(), this.val$folmeControl.getLeashAlpha());
            float coverLayerAlpha = this.val$folmeControl.getCoverLayerAlpha();
            this.this$0.mMiuiCoverLayerController.setCoverLayerTransaction(acquire, this.val$folmeControl.getFolmePosX(), this.val$folmeControl.getFolmePosY(), this.val$folmeControl.getFolmeScaleX(), this.val$folmeControl.getFolmeScaleY(), coverLayerAlpha, this.this$0.mTaskBounds);
            // The radius is divided by the scale so it looks unchanged once the scale applies:
            // radius 30 at scale 0.5 is set as 60.
            MiuiFrameworkExtras.setCornerRadius(acquire, this.this$0.mDragTaskInfo.getLeash(), this.val$folmeControl.getCornerRadius() / this.val$folmeControl.getFolmeScaleX(), this.val$folmeControl.getCornerRadius() / this.val$folmeControl.getFolmeScaleY());
            this.this$0.mMiuiCoverLayerController.setCornerRadius(acquire, this.val$folmeControl.getCornerRadius() / this.val$folmeControl.getFolmeScaleX(), this.val$folmeControl.getCornerRadius() / this.val$folmeControl.getFolmeScaleY());
            acquire.apply();
            this.this$0.mTransactionPool.release(acquire);
        }
    }
}
