/*
 * Follows an animation that hides the right bottom corner tip of a task leash, redrawing the
 * stroke and both tips on every frame. onBegin records the right destination state as the
 * temporary right state, and onCancel clears it to -1. When the task's corner animation type is
 * still 7, onComplete sets the real right state to 0, clears the temporary and posts the optional
 * finish callback to the Transitions main executor. The left corner is redrawn each frame, but its
 * state fields are never changed here.
 */
package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import com.android.wm.shell.common.HandlerExecutor;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class RightCornerHideListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo.FolmeControl fc;
    /**
     * May be null; a null value just skips the post in onComplete.
     */
    final Runnable finishCallback;
    final SurfaceControl leash;
    final String reason;
    final MiuiFreeformModeTaskInfo taskInfo;
    /**
     * Supplied by the caller and reused for every frame's update.
     */
    final SurfaceControl.Transaction tx;

    public RightCornerHideListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, String str, MiuiFreeformModeTaskInfo.FolmeControl folmeControl, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, Runnable runnable) {
        this.animation = miuiFreeformModeAnimation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.reason = str;
        this.fc = folmeControl;
        this.tx = transaction;
        this.leash = surfaceControl;
        this.finishCallback = runnable;
    }

    @Override
    public void onBegin(Object obj) {
        // Only the right temporary is set; the left temporary keeps its current value.
        this.taskInfo.setTmpRCornerState(this.taskInfo.getDestRCornerState().getCDestState());
        if (this.animation.CORNER_DEBUG) {
            String tag = "CornerChange";
            // Logs the right corner's starting values together with the current corner state
            // string, before any frame has been applied.
            Slog.d(tag, "onBegin -> " + this.reason + " right corner to hide state " + this.taskInfo.getCornerStateStr() + " from: rCornerX " + this.fc.getrCornerX() + " rCornerY " + this.fc.getrCornerY() + " rCAlpha " + this.fc.getrCAlpha() + " rCRadius " + this.fc.getrCRadius() + " rCDegreeRange " + this.fc.getrCDegreeRange() + " rCThickness " + this.fc.getrCThickness());
        }
    }

    @Override
    public void onCancel(Object obj) {
        if (this.animation.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onCancel -> " + this.reason + " right corner to hide state" + this.taskInfo.getCornerStateStr() + " type = " + this.taskInfo.getCornerAnimType());
        }
        // Cancel never runs finishCallback, so a caller waiting on it gets no notice for a
        // cancelled hide.
        this.taskInfo.setTmpRCornerState(-1);
    }

    @Override
    public void onComplete(Object obj) {
        // With any type other than 7, completion changes no state and the callback is not posted.
        if (this.taskInfo.getCornerAnimType() == 7) {
            // The value 0 is stored directly; the destination state read in onBegin is not used.
            this.taskInfo.setRightCornerState(0);
            this.taskInfo.setTmpRCornerState(-1);
            if (this.finishCallback != null) {
                ((HandlerExecutor) this.animation.mTransitions.mMainExecutor).execute(this.finishCallback);
            }
        }
        if (this.animation.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onComplete -> " + this.reason + " right corner to hide state" + this.taskInfo.getCornerStateStr() + " type = " + this.taskInfo.getCornerAnimType());
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        // The same offset shifts both corner X values, so the left tip moves in step even though
        // only the right one is hiding.
        float strokeOffest = this.animation.getStrokeOffest(this.fc);
        // Both tips are written every frame, and the left tip takes whatever values the shared
        // control currently holds.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setStrokeThickness(this.tx, this.leash, this.taskInfo.getDestStrokeAlpha(), this.taskInfo.getDestStrokeColors(), this.fc.getFolmeStrokeThickness()).setLeftBottomCornerTip(this.tx, this.leash, this.fc.getlCornerX() + strokeOffest, this.fc.getlCAlpha(), this.fc.getlCThickness(), this.fc.getlCRadius(), this.fc.getlCDegreeRange()).setRightBottomCornerTip(this.tx, this.leash, this.fc.getrCornerX() + strokeOffest, this.fc.getrCAlpha(), this.fc.getrCThickness(), this.fc.getrCRadius(), this.fc.getrCDegreeRange()).defAnimationBufferCache(this.tx, this.leash);
        // Applying on every frame shows each intermediate value immediately; without it, the
        // reused transaction would only collect changes.
        this.tx.apply();
    }
}
