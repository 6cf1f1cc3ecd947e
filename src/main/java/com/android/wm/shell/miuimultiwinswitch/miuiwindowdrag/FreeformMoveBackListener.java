/*
 * Animates a released freeform task back to targetBounds and targetScale, then commits the result.
 * While the display rotation still equals mRotation, each frame writes FolmeControl values into
 * the task info, cover content and leash, with the position taken as the top-left. Once rotation
 * differs, the animation is frozen a single time and no surface is written. onComplete, also
 * reached on cancel, releases the cover layer and clears mIsHandlingFreeformUp. It queues the new
 * bounds through mSyncQueue only when rotation is unchanged, then reports the end of the move to
 * mWindowDecorViewModel along with whether the bounds changed.
 */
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

class FreeformMoveBackListener extends TransitionListener {
    /**
     * Set by the first frame that sees a rotation change, so the Folme values are frozen only once
     * per listener; nothing resets it.
     */
    boolean cancelUpdate = false;
    final MiuiMultiWinAnimation animation;
    final MiuiFreeformModeTaskInfo.FolmeControl folmeControl;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;
    final Rect targetBounds;
    /**
     * Destination scale per axis, stored on the task info only when the move is committed.
     */
    final PointF targetScale;

    public FreeformMoveBackListener(MiuiMultiWinAnimation miuiMultiWinAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, MiuiFreeformModeTaskInfo.FolmeControl folmeControl, Rect targetBounds, PointF targetScale) {
        this.animation = miuiMultiWinAnimation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.folmeControl = folmeControl;
        this.targetBounds = targetBounds;
        this.targetScale = targetScale;
    }

    /**
     * Cancelling runs the same cleanup and commit as completing.
     */
    public void onCancel(Object obj) {
        onComplete(obj);
    }

    public void onComplete(Object obj) {
        // The cover is released only if one was added, and clearing isAddedCover keeps a later
        // pass through this check from releasing it again.
        if (this.animation.isAddedCover) {
            this.animation.mMiuiCoverLayerController.releaseCoverLayer();
            this.animation.isAddedCover = false;
        }
        // Cleared on every path, before the rotation check decides whether to commit.
        this.animation.mIsHandlingFreeformUp = false;
        this.animation.mSoScSplitScreenController.ensureSoScMinimized();
        // Compared before setBounds below overwrites the task info's bounds; comparing afterwards
        // would give true whenever rotation is unchanged.
        boolean equals = this.targetBounds.equals(this.miuiFreeformModeTaskInfo.getBounds());
        // If the display has rotated since mRotation was recorded, nothing is committed or stored,
        // but the animation type is still reset and the move end still reported.
        if (this.animation.mRotation == this.animation.mMiuiDisplayInfo.getDisplayLayout().mRotation) {
            WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
            windowContainerTransaction.setBounds(this.animation.mDragTaskInfo.getTaskInfo().getToken(), this.targetBounds);
            // The bounds change on the task's token is queued on mSyncQueue, not applied in place;
            // the local task info is then updated to the same bounds.
            this.animation.mSyncQueue.queue(windowContainerTransaction);
            this.miuiFreeformModeTaskInfo.setBounds(this.targetBounds);
            this.miuiFreeformModeTaskInfo.setDestinationBounds(this.targetBounds);
            this.miuiFreeformModeTaskInfo.setDestinationScaleX(this.targetScale.x);
            this.miuiFreeformModeTaskInfo.setDestinationScaleY(this.targetScale.y);
        }
        this.miuiFreeformModeTaskInfo.setAnimationType(0);
        // The flag is true when targetBounds differ from the bounds held before this call; it is
        // false when the window returns exactly to where it was.
        this.animation.mWindowDecorViewModel.onMiuiFreeformMoveEnd(this.animation.mDragTaskInfo.getTaskInfo().taskId, !equals);
    }

    public void onUpdate(Object obj, Collection collection) {
        // Surfaces are written only while rotation is unchanged; the else branch deals with the
        // first rotated frame only.
        if (this.animation.mRotation == this.animation.mMiuiDisplayInfo.getDisplayLayout().mRotation) {
            if (this.animation.mDragTaskInfo.getLeash() != null && this.animation.mDragTaskInfo.getLeash().isValid()) {
                Rect bounds = this.miuiFreeformModeTaskInfo.getBounds();
                // The top-left is the animated position and the size is the current bounds' size,
                // with coordinates truncated to int.
                this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) this.folmeControl.getFolmePosX(), (int) this.folmeControl.getFolmePosY(), (int) (this.folmeControl.getFolmePosX() + bounds.width()), (int) (this.folmeControl.getFolmePosY() + bounds.height())));
                this.miuiFreeformModeTaskInfo.setAnimatingscaleX(this.folmeControl.getFolmeScaleX());
                this.miuiFreeformModeTaskInfo.setAnimatingscaleY(this.folmeControl.getFolmeScaleY());
                this.folmeControl.setValueToTypeAnimInfo(this.animation.mMiuiCoverLayerController.getShapeContentAnimInfo());
                this.animation.mMiuiCoverLayerController.drawShapeCoverContent();
                SurfaceControl.Transaction acquire = this.animation.mTransactionPool.acquire();
                // The leash is passed to deferAnimation with 3 in the same transaction, before its
                // alpha, position and scale are set.
                MiuiFrameworkExtras.deferAnimation(acquire, this.animation.mDragTaskInfo.getLeash(), 3);
                acquire.setAlpha(this.animation.mDragTaskInfo.getLeash(), this.folmeControl.getLeashAlpha());
                acquire.setPosition(this.animation.mDragTaskInfo.getLeash(), this.folmeControl.getFolmePosX(), this.folmeControl.getFolmePosY());
                acquire.setScale(this.animation.mDragTaskInfo.getLeash(), this.folmeControl.getFolmeScaleX(), this.folmeControl.getFolmeScaleY());
                float coverLayerAlpha = this.folmeControl.getCoverLayerAlpha();
                this.animation.mMiuiCoverLayerController.setCoverLayerTransaction(acquire, this.folmeControl.getFolmePosX(), this.folmeControl.getFolmePosY(), this.folmeControl.getFolmeScaleX(), this.folmeControl.getFolmeScaleY(), coverLayerAlpha, this.animation.mTaskBounds);
                // The radius is divided by each axis scale; radius 40 at scale 0.5 is set as 80.
                MiuiFrameworkExtras.setCornerRadius(acquire, this.animation.mDragTaskInfo.getLeash(), this.folmeControl.getCornerRadius() / this.folmeControl.getFolmeScaleX(), this.folmeControl.getCornerRadius() / this.folmeControl.getFolmeScaleY());
                this.animation.mMiuiCoverLayerController.setCornerRadius(acquire, this.folmeControl.getCornerRadius() / this.folmeControl.getFolmeScaleX(), this.folmeControl.getCornerRadius() / this.folmeControl.getFolmeScaleY());
                // The transaction is returned to the pool only after apply.
                acquire.apply();
                this.animation.mTransactionPool.release(acquire);
            }
        } else if (!this.cancelUpdate) {
            // The display rotated mid-animation: freeze the animation at its current values.
            this.cancelUpdate = true;
            // Each property is set to its present value; the names must match the MiuiFreeformModeTaskInfo.FolmeControl
            // properties read by the paired getters.
            IStateStyle useValue = Folme.useValue(new Object[]{this.folmeControl});
            // Later rotated frames match neither branch's drawing path, since rotation still
            // differs and cancelUpdate is now true.
            useValue.setTo(new Object[]{"folmePosX", Float.valueOf(this.folmeControl.getFolmePosX()), "folmePosY", Float.valueOf(this.folmeControl.getFolmePosY()), "folmeScaleX", Float.valueOf(this.folmeControl.getFolmeScaleX()), "folmeScaleY", Float.valueOf(this.folmeControl.getFolmeScaleY()), "leashAlpha", Float.valueOf(this.folmeControl.getLeashAlpha()), "coverLayerAlpha", Float.valueOf(this.folmeControl.getCoverLayerAlpha()), "cornerRadius", Float.valueOf(this.folmeControl.getCornerRadius())});
        }
    }
}
