package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;


import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Drives one task's auto-layout translate animation. Only the leash position moves; scale is never
 * touched.
 */
class AutoLayoutTranslateListener extends TransitionListener {
    final MiuiFreeformModeAnimation this$0;
    final MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo;

    public AutoLayoutTranslateListener(MiuiFreeformModeAnimation this$0, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        this.this$0 = this$0;
        this.val$miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
    }

    @Override
    public void onCancel(Object toTag) {
        StringBuilder sb = new StringBuilder(" applyAutoLayoutTranslateAnimation onCancel: toTag: ").append(toTag).append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.m(sb, this.val$miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        // On cancel, only the move-end notice is sent. Bounds and animation type stay unchanged.
        this.this$0.miuifreeformMoveEndOrCancel(this.val$miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
    }

    @Override
    public void onComplete(Object toTag) {
        StringBuilder sb = new StringBuilder();
        sb.append("applyAutoLayoutTranslateAnimation onComplete: miuiFreeformModeTaskInfo: ");
        sb.append(this.val$miuiFreeformModeTaskInfo);
        sb.append(" animationType:");
        sb.append(this.val$miuiFreeformModeTaskInfo.getAnimationType());
        Slog.d("MiuiFreeformAnimation", sb.toString());
        // Only animation type 20 commits the destination bounds; other types return early.
        if (this.val$miuiFreeformModeTaskInfo.getAnimationType() != 20) {
            return;
        }
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        float x = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float y = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        // The position is written into the transaction attached to the bounds change, so both land
        // at the same time.
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, x, y);
        // The task info and the organizer both receive the same destination bounds.
        this.val$miuiFreeformModeTaskInfo.setBounds(this.val$miuiFreeformModeTaskInfo.getDestinationBounds());
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setBounds(this.val$miuiFreeformModeTaskInfo.getState().mTaskInfo.token, this.val$miuiFreeformModeTaskInfo.getDestinationBounds());
        wct.setBoundsChangeTransaction(this.val$miuiFreeformModeTaskInfo.getState().mTaskInfo.token, transaction);
        this.this$0.mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
        // The move-end notice follows the applied bounds transaction.
        this.this$0.miuifreeformMoveEndOrCancel(this.val$miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        this.val$miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
        this.val$miuiFreeformModeTaskInfo.setAnimationType(0);
    }

    @Override
    public void onUpdate(Object toTag, Collection collection) {
        float x = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float y = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        Rect bounds = this.val$miuiFreeformModeTaskInfo.getBounds();
        // The size is kept from the committed bounds and the origin follows the animation. For
        // example, x 20.4, y 10.0 and bounds 200x300 give (20,10,220,310).
        this.val$miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) x, (int) y, (int) (bounds.width() + x), (int) (bounds.height() + y)));
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, x, y);
        transaction.apply();
    }
}
