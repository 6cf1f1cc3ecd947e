/*
 * Drives a task's surface through an auto-layout move and commits the result when the move ends.
 * The animation engine calls onUpdate on each frame. onUpdate reads the position from the task's
 * Folme control, records it as the task's animating bounds and moves the leash at once. onComplete
 * acts only while the task's animation type is 20: it sends the final position with a bounds
 * change to the destination bounds through the root task display area organizer, then clears the
 * animating state. onCancel only logs and ends the move.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;


import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class AutoLayoutAnimationListener extends TransitionListener {
    /**
     * Owner of the surface helper, the organizer and the move-end call; it is shared with the
     * animation that created this listener.
     */
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;

    public AutoLayoutAnimationListener(MiuiFreeformModeAnimation animation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        this.animation = animation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
    }

    @Override
    public void onCancel(Object toTag) {
        StringBuilder sb = new StringBuilder(" applyAutoLayoutAnimation onCancel: toTag: ").append(toTag).append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.logWithTaskInfo(sb, this.miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        // A cancel ends the move for this task id but commits no bounds and does not reset the
        // animation type or the animating bounds.
        this.animation.miuifreeformMoveEndOrCancel(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
    }

    @Override
    public void onComplete(Object toTag) {
        StringBuilder sb = new StringBuilder();
        sb.append("applyAutoLayoutAnimation onComplete: miuiFreeformModeTaskInfo: ");
        sb.append(this.miuiFreeformModeTaskInfo);
        sb.append(" animationType:");
        sb.append(this.miuiFreeformModeTaskInfo.getAnimationType());
        Slog.d("MiuiFreeformAnimation", sb.toString());
        // Any type other than 20 returns here, so nothing is committed and the animating bounds
        // and type stay as they are.
        if (this.miuiFreeformModeTaskInfo.getAnimationType() != 20) {
            return;
        }
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        float x = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float y = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        // The final position is staged in a transaction that is not applied here; it travels with
        // the window container transaction, so the leash moves in step with the bounds change.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, x, y);
        // The local bounds become the destination before the organizer call, so later getBounds
        // reads already see the committed size.
        this.miuiFreeformModeTaskInfo.setBounds(this.miuiFreeformModeTaskInfo.getDestinationBounds());
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setBounds(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.token, this.miuiFreeformModeTaskInfo.getDestinationBounds());
        wct.setBoundsChangeTransaction(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.token, transaction);
        this.animation.mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
        this.animation.miuifreeformMoveEndOrCancel(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        // These resets run after the move-end call: an empty rect and type 0 clear the animating
        // state.
        this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
        this.miuiFreeformModeTaskInfo.setAnimationType(0);
    }

    @Override
    public void onUpdate(Object toTag, Collection collection) {
        float x = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float y = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        Rect bounds = this.miuiFreeformModeTaskInfo.getBounds();
        // The animating bounds keep the committed size and take the animated corner, truncated to
        // ints: x 100.7 and y 200.2 with bounds 500 by 800 give (100, 200, 600, 1000).
        this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) x, (int) y, (int) (bounds.width() + x), (int) (bounds.height() + y)));
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, x, y);
        // Each frame applies its own transaction so the leash moves immediately; the task's window
        // bounds are not changed per frame.
        transaction.apply();
    }
}
