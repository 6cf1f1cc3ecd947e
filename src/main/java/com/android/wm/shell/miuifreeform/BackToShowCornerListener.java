/*
 * Follows an animation that brings both bottom corner tips of a freeform task back to state 1, and
 * pushes each frame's values onto the task's surface. The animation framework drives the
 * callbacks: onUpdate reads the animated values held in fc and writes them through tx to leash,
 * while onBegin, onCancel and onComplete keep the temporary and final corner states in taskInfo in
 * step. Those states are also written by the emphasis, hide and show listeners, so onComplete
 * commits only when taskInfo's animation type is still 3.
 */
package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class BackToShowCornerListener extends TransitionListener {
    /**
     * Owner of the debug flag, the surface helper and the main executor that the callbacks use.
     */
    final MiuiFreeformModeAnimation animation;
    final long delay;
    /**
     * Holds the animated corner values; onUpdate reads them on every frame.
     */
    final MiuiFreeformModeTaskInfo.FolmeControl fc;
    /**
     * May be null; it is posted to the main executor only after a completed animation of type 3.
     */
    final Runnable finishCallback;
    final SurfaceControl leash;
    final String reason;
    final MiuiFreeformModeTaskInfo taskInfo;
    /**
     * Reused for every frame and applied at once in onUpdate.
     */
    final SurfaceControl.Transaction tx;

    public BackToShowCornerListener(MiuiFreeformModeAnimation outer, MiuiFreeformModeTaskInfo taskInfo, String reason, long delay, MiuiFreeformModeTaskInfo.FolmeControl fc, SurfaceControl.Transaction tx, SurfaceControl leash, Runnable finishCallback) {
        super();
        this.animation = outer;
        this.taskInfo = taskInfo;
        this.reason = reason;
        this.delay = delay;
        this.fc = fc;
        this.tx = tx;
        this.leash = leash;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onBegin(Object obj) {
        // The temporary corner states are copied from the destination states only when debug
        // logging is on. With logging off, they keep whatever value they had before this animation
        // began.
        if (this.animation.CORNER_DEBUG) {
            this.taskInfo.setTmpLCornerState(this.taskInfo.getDestLCornerState().getCDestState());
            this.taskInfo.setTmpRCornerState(this.taskInfo.getDestRCornerState().getCDestState());
            StringBuilder builder = new StringBuilder("onBegin -> backToShowCorner ");
            builder.append(this.reason);
            builder.append(", delay ");
            builder.append(this.delay);
            builder.append(" ms left state to ");
            builder.append(this.taskInfo.getTmpLCornerState());
            builder.append(" right state to ");
            builder.append(this.taskInfo.getTmpRCornerState());
            builder.append(" from: lCAlpha ");
            builder.append(this.fc.getlCAlpha());
            builder.append(" rCAlpha ");
            builder.append(this.fc.getrCAlpha());
            Slog.d("CornerChange", builder.toString());
        }
    }

    @Override
    public void onCancel(Object obj) {
        if (this.animation.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onCancel -> ");
            builder.append(this.reason);
            builder.append(" to back(show)");
            builder.append(this.taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
        // Runs on every cancel, with or without debug, so a cancelled animation leaves both
        // temporary states at -1.
        this.taskInfo.setTmpLCornerState(-1);
        this.taskInfo.setTmpRCornerState(-1);
    }

    @Override
    public void onComplete(Object obj) {
        if (this.animation.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onComplete -> ");
            builder.append(this.reason);
            builder.append(" to back(show)");
            builder.append(this.taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
        // The type is read from the shared taskInfo, not stored in this listener. If another
        // animation has set a different type since, completion changes no state and does not run
        // the callback.
        if (this.taskInfo.getCornerAnimType() == 3) {
            Runnable runnable = this.finishCallback;
            if (runnable != null) {
                this.animation.mTransitions.mMainExecutor.execute(runnable);
            }
            // Both corners end in state 1, and both temporary states go back to -1, the value
            // onCancel also writes.
            this.taskInfo.setLeftCornerState(1);
            this.taskInfo.setRightCornerState(1);
            this.taskInfo.setTmpLCornerState(-1);
            this.taskInfo.setTmpRCornerState(-1);
        }
    }

    // Pushes the current animated corner tip values to the leash.
    @Override
    public void onUpdate(Object obj, Collection collection) {
        // The same offset shifts both tips: with getlCornerX() at 20 and an offset of 2, the left
        // tip is drawn at x 22.
        float strokeOffset = this.animation.getStrokeOffest(this.fc);
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setLeftBottomCornerTip(this.tx, this.leash, this.fc.getlCornerX() + strokeOffset, this.fc.getlCAlpha(), this.fc.getlCThickness(), this.fc.getlCRadius(), this.fc.getlCDegreeRange()).setRightBottomCornerTip(this.tx, this.leash, this.fc.getrCornerX() + strokeOffset, this.fc.getrCAlpha(), this.fc.getrCThickness(), this.fc.getrCRadius(), this.fc.getrCDegreeRange()).defAnimationBufferCache(this.tx, this.leash);
        // Applying on every frame makes each update visible without waiting for a later
        // transaction.
        this.tx.apply();
    }
}
