/*
 * Listener for an auto-layout translate animation that follows the same path as the auto-layout
 * move. Each frame mirrors the Folme control's position into the task's animating bounds and onto
 * the leash. When the animation completes while the type is still 20, the final position and the
 * destination bounds are committed together through the organizer. A cancel only logs and ends the
 * move for the task.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;


import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class AutoLayoutTranslateListener extends TransitionListener {
    /**
     * Shared animation object that supplies the surface helper, the root task display area
     * organizer and the move-end handling.
     */
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;

    public AutoLayoutTranslateListener(MiuiFreeformModeAnimation animation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        this.animation = animation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
    }

    @Override
    public void onCancel(Object toTag) {
        StringBuilder sb = new StringBuilder(" applyAutoLayoutTranslateAnimation onCancel: toTag: ").append(toTag).append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.logWithTaskInfo(sb, this.miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        // The move is ended on cancel without touching the stored bounds, the animation type or
        // the animating bounds.
        this.animation.miuifreeformMoveEndOrCancel(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
    }

    @Override
    public void onComplete(Object toTag) {
        StringBuilder sb = new StringBuilder();
        sb.append("applyAutoLayoutTranslateAnimation onComplete: miuiFreeformModeTaskInfo: ");
        sb.append(this.miuiFreeformModeTaskInfo);
        sb.append(" animationType:");
        sb.append(this.miuiFreeformModeTaskInfo.getAnimationType());
        Slog.d("MiuiFreeformAnimation", sb.toString());
        // The commit happens only while the type is 20; any other value leaves the task state
        // untouched apart from the log.
        if (this.miuiFreeformModeTaskInfo.getAnimationType() != 20) {
            return;
        }
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        float x = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float y = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        // Staged but not applied directly: setBoundsChangeTransaction below ties this position to
        // the bounds change so both take effect together.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, x, y);
        // The stored bounds are set to the destination before the change is sent, matching what
        // the window container transaction requests.
        this.miuiFreeformModeTaskInfo.setBounds(this.miuiFreeformModeTaskInfo.getDestinationBounds());
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setBounds(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.token, this.miuiFreeformModeTaskInfo.getDestinationBounds());
        wct.setBoundsChangeTransaction(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.token, transaction);
        this.animation.mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
        this.animation.miuifreeformMoveEndOrCancel(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        // The animating bounds are cleared to an empty rect and the type reset to 0 only after the
        // move end has been signalled.
        this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
        this.miuiFreeformModeTaskInfo.setAnimationType(0);
    }

    @Override
    public void onUpdate(Object toTag, Collection collection) {
        float x = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float y = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        Rect bounds = this.miuiFreeformModeTaskInfo.getBounds();
        // The size comes from the stored bounds while the corner comes from the animation,
        // truncated toward zero: x 10.9 and y 40.5 with a 300 by 200 task give (10, 40, 310, 240).
        this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) x, (int) y, (int) (bounds.width() + x), (int) (bounds.height() + y)));
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, x, y);
        // Per-frame surface moves are applied on their own, outside any window container
        // transaction.
        transaction.apply();
    }
}
