/*
 * Keeps one freeform task's surface following its avoid animation (type 12) and then commits where
 * the window ends up. Each onUpdate reads the x/y position from the task's Folme control, stores
 * an animating rect of the task's current size at that point, and moves the leash in a transaction
 * it applies at once. Both onComplete and onCancel drop type 12 from the running list and, in
 * normal state, tell the decoration view model the avoid has ended. Only onComplete then sends the
 * final bounds to the window container through the root task display area organizer.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl.Transaction;
import android.window.DisplayAreaOrganizer;
import android.window.WindowContainerTransaction;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class AvoidAnimationListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo taskInfo;

    public AvoidAnimationListener(MiuiFreeformModeAnimation animation, MiuiFreeformModeTaskInfo taskInfo) {
        this.animation = animation;
        this.taskInfo = taskInfo;
    }

    @Override
    public void onComplete(Object obj) {
        // The decoration is told the avoid ended before the checks below, so it is told even when
        // the bounds commit is skipped.
        if (this.taskInfo.isNormalState()) {
            this.animation.mWindowDecorationViewModel
                    .onMiuiFreeformAvoidEnd(this.taskInfo.getState().mTaskInfo.taskId);
        }
        // Type 12 is removed first, so the check at 36 only sees other type-12 runs still active;
        // if one remains, the commit is left for later.
        this.taskInfo.removeRunningAnimationType(12);
        StringBuilder builder = new StringBuilder("applyMiuiFreeformAvoidAnimation onComplete: miuiFreeformModeTaskInfo: ");
        builder.append(this.taskInfo);
        builder.append(" animationType:");
        builder.append(this.taskInfo.getAnimationType());
        Slog.d("MiuiFreeformAnimation", builder.toString());
        // The commit happens only while the task's current animation type is still 12; if another
        // type has replaced it, the bounds are left alone.
        if (this.taskInfo.getAnimationType() == 12) {
            if (this.taskInfo.isInRunningAnimatingList(12)) {
                return;
            }
            float x = this.taskInfo.getFolmeControl().getFolmePosX();
            float y = this.taskInfo.getFolmeControl().getFolmePosY();
            WindowContainerTransaction wct = new WindowContainerTransaction();
            Rect position = this.taskInfo.getBounds();
            // The copy keeps width and height, and offsetTo moves the top-left to the truncated
            // position, e.g. (100,200,700,1200) with x=340.7, y=88.2 becomes (340,88,940,1088).
            Rect bounds = new Rect(position);
            bounds.offsetTo((int) x, (int) y);
            // The local bounds are updated before the transaction is sent, so the task info and
            // the window container agree.
            this.taskInfo.setBounds(bounds);
            wct.setBounds(this.taskInfo.getState().mTaskInfo.token,
                    bounds);
            ((DisplayAreaOrganizer) this.animation.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
            // An empty rect and type 0 clear the animating state once the commit has been sent.
            this.taskInfo.setAnimatingBounds(new Rect());
            this.taskInfo.setAnimationType(0);
        }
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onCancel(Object obj) {
        this.taskInfo.removeRunningAnimationType(12);
        StringBuilder builder = new StringBuilder(" applyMiuiFreeformAvoidAnimation onCancel: toTag: ");
        builder.append(obj);
        builder.append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.logWithTaskInfo(builder, this.taskInfo, "MiuiFreeformAnimation");
        if (this.taskInfo.isNormalState()) {
            this.animation.mWindowDecorationViewModel.onMiuiFreeformAvoidEnd(this.taskInfo.getState().mTaskInfo.taskId);
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        float x = this.taskInfo.getFolmeControl().getFolmePosX();
        float y = this.taskInfo.getFolmeControl().getFolmePosY();
        Rect size = this.taskInfo.getBounds();
        // The rect keeps the size of the stored bounds at the animated position, e.g. 600x1000
        // with x=50.9, y=30.2 gives (50,30,650,1030).
        this.taskInfo.setAnimatingBounds(new Rect((int) x, (int) y, (int) (size.width() + x), (int) (size.height() + y)));
        Transaction t = new Transaction();
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(t, this.taskInfo.getState().mLeash, x, y).
                defAnimationBufferCache(t, this.taskInfo.getState().mLeash);
        t.apply();
    }
}
