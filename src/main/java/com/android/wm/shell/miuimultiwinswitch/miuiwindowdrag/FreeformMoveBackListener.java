package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import miui.window.MiuiFrameworkExtras;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;

import java.util.Collection;

import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.listener.TransitionListener;

/**
 * Listener for the freeform move animation: each frame drives the dragged leash and cover layer,
 * and the end commits the target bounds and scale.
 */
class FreeformMoveBackListener extends TransitionListener {
    /**
     * Set the first time the display rotation differs from mRotation, so the freeze in onUpdate is
     * issued only once; it is never cleared.
     */
    boolean cancelUpdate = false;
    final MiuiMultiWinAnimation this$0;
    final MiuiFreeformModeTaskInfo.FolmeControl val$folmeControl;
    final MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo;
    final Rect val$targetBounds;
    final PointF val$targetScale;

    public FreeformMoveBackListener(MiuiMultiWinAnimation miuiMultiWinAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, MiuiFreeformModeTaskInfo.FolmeControl folmeControl, Rect targetBounds, PointF targetScale) {
        this.this$0 = miuiMultiWinAnimation;
        this.val$miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.val$folmeControl = folmeControl;
        this.val$targetBounds = targetBounds;
        this.val$targetScale = targetScale;
    }

    /**
     * Cancel runs the same end-of-move work as completion.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onComplete(Object obj) {
        // The cover layer is released only if one was added.
        if (this.this$0.isAddedCover) {
            this.this$0.mMiuiCoverLayerController.releaseCoverLayer();
            this.this$0.isAddedCover = false;
        }
        this.this$0.mIsHandlingFreeformUp = false;
        this.this$0.mSoScSplitScreenController.ensureSoScMinimized();
        // Compared before setBounds below, which overwrites the bounds with the target and would
        // make this always true.
        boolean equals = this.val$targetBounds.equals(this.val$miuiFreeformModeTaskInfo.getBounds());
        // Bounds go to the sync queue and into the task info only while the display rotation
        // equals mRotation; otherwise the task keeps its previous bounds.
        if (this.this$0.mRotation == this.this$0.mMiuiDisplayInfo.getDisplayLayout().mRotation) {
            WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
            windowContainerTransaction.setBounds(this.this$0.mDragTaskInfo.getTaskInfo().getToken(), this.val$targetBounds);
            this.this$0.mSyncQueue.queue(windowContainerTransaction);
            this.val$miuiFreeformModeTaskInfo.setBounds(this.val$targetBounds);
            this.val$miuiFreeformModeTaskInfo.setDestinationBounds(this.val$targetBounds);
            this.val$miuiFreeformModeTaskInfo.setDestinationScaleX(this.val$targetScale.x);
            this.val$miuiFreeformModeTaskInfo.setDestinationScaleY(this.val$targetScale.y);
        }
        // These steps run whatever the rotation: the animation type is reset to 0 and the move end
        // is reported.
        this.val$miuiFreeformModeTaskInfo.setAnimationType(0);
        // The flag is true only when the target differs from the bounds held before this
        // completion.
        this.this$0.mWindowDecorViewModel.onMiuiFreeformMoveEnd(this.this$0.mDragTaskInfo.getTaskInfo().taskId, !equals);
    }

    public void onUpdate(Object obj, Collection collection) {
        // Frames draw only while the rotation equals mRotation; if it matches again later, drawing
        // resumes.
        if (this.this$0.mRotation == this.this$0.mMiuiDisplayInfo.getDisplayLayout().mRotation) {
            if (this.this$0.mDragTaskInfo.getLeash() != null && this.this$0.mDragTaskInfo.getLeash().isValid()) {
                Rect bounds = this.val$miuiFreeformModeTaskInfo.getBounds();
                // Animating bounds keep the current size and move the origin, truncated to int:
                // position (50.9, 80.4) with 400x600 bounds gives (50, 80, 450, 680).
                this.val$miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) this.val$folmeControl.getFolmePosX(), (int) this.val$folmeControl.getFolmePosY(), (int) (this.val$folmeControl.getFolmePosX() + bounds.width()), (int) (this.val$folmeControl.getFolmePosY() + bounds.height())));
                this.val$miuiFreeformModeTaskInfo.setAnimatingscaleX(this.val$folmeControl.getFolmeScaleX());
                this.val$miuiFreeformModeTaskInfo.setAnimatingscaleY(this.val$folmeControl.getFolmeScaleY());
                this.val$folmeControl.setValueToTypeAnimInfo(this.this$0.mMiuiCoverLayerController.getShapeContentAnimInfo());
                this.this$0.mMiuiCoverLayerController.drawShapeCoverContent();
                SurfaceControl.Transaction acquire = this.this$0.mTransactionPool.acquire();
                MiuiFrameworkExtras.deferAnimation(acquire, this.this$0.mDragTaskInfo.getLeash(), 3);
                acquire.setAlpha(this.this$0.mDragTaskInfo.getLeash(), this.val$folmeControl.getLeashAlpha());
                acquire.setPosition(this.this$0.mDragTaskInfo.getLeash(), this.val$folmeControl.getFolmePosX(), this.val$folmeControl.getFolmePosY());
                acquire.setScale(this.this$0.mDragTaskInfo.getLeash(), this.val$folmeControl.getFolmeScaleX(), this.val$folmeControl.getFolmeScaleY());
                float coverLayerAlpha = this.val$folmeControl.getCoverLayerAlpha();
                this.this$0.mMiuiCoverLayerController.setCoverLayerTransaction(acquire, this.val$folmeControl.getFolmePosX(), this.val$folmeControl.getFolmePosY(), this.val$folmeControl.getFolmeScaleX(), this.val$folmeControl.getFolmeScaleY(), coverLayerAlpha, this.this$0.mTaskBounds);
                // The radius is divided by the scale so it looks unchanged once scaled: radius 30
                // at scale 0.75 is set as 40.
                MiuiFrameworkExtras.setCornerRadius(acquire, this.this$0.mDragTaskInfo.getLeash(), this.val$folmeControl.getCornerRadius() / this.val$folmeControl.getFolmeScaleX(), this.val$folmeControl.getCornerRadius() / this.val$folmeControl.getFolmeScaleY());
                this.this$0.mMiuiCoverLayerController.setCornerRadius(acquire, this.val$folmeControl.getCornerRadius() / this.val$folmeControl.getFolmeScaleX(), this.val$folmeControl.getCornerRadius() / this.val$folmeControl.getFolmeScaleY());
                acquire.apply();
                this.this$0.mTransactionPool.release(acquire);
            }
        } else if (!this.cancelUpdate) {
            // The display rotated mid-animation: freeze the animation at its current values.
            this.cancelUpdate = true;
            // Each property is set to its present value; the names must match the MiuiFreeformModeTaskInfo.FolmeControl
            // properties read by the paired getters.
            IStateStyle useValue = Folme.useValue(new Object[]{this.val$folmeControl});
            useValue.setTo(new Object[]{"folmePosX", Float.valueOf(this.val$folmeControl.getFolmePosX()), "folmePosY", Float.valueOf(this.val$folmeControl.getFolmePosY()), "folmeScaleX", Float.valueOf(this.val$folmeControl.getFolmeScaleX()), "folmeScaleY", Float.valueOf(this.val$folmeControl.getFolmeScaleY()), "leashAlpha", Float.valueOf(this.val$folmeControl.getLeashAlpha()), "coverLayerAlpha", Float.valueOf(this.val$folmeControl.getCoverLayerAlpha()), "cornerRadius", Float.valueOf(this.val$folmeControl.getCornerRadius())});
        }
    }
}
