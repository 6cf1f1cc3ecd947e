/*
 * Follows an animation that moves both bottom corner tips of a freeform task into the emphasis
 * state 3, and draws each frame on the task's surface. onUpdate copies the animated tip values
 * from fc into tx for leash and applies it. onBegin, onCancel and onComplete keep taskInfo's
 * temporary and final corner states in step. taskInfo is shared with the other corner listeners,
 * so the final states are written only if the animation type there is still 2 when this animation
 * completes.
 */
package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class EmphasisCornerListener extends TransitionListener {
    /**
     * Supplies the debug flag, the surface helper and the main executor.
     */
    final MiuiFreeformModeAnimation animation;
    final long delay;
    /**
     * Source of the per-frame corner values that onUpdate reads.
     */
    final MiuiFreeformModeTaskInfo.FolmeControl fc;
    /**
     * Optional; it runs only after a completed animation of type 2.
     */
    final Runnable finishCallback;
    final SurfaceControl leash;
    final String reason;
    final MiuiFreeformModeTaskInfo taskInfo;
    final SurfaceControl.Transaction tx;

    public EmphasisCornerListener(MiuiFreeformModeAnimation outer, MiuiFreeformModeTaskInfo taskInfo, String reason, long delay, MiuiFreeformModeTaskInfo.FolmeControl fc, SurfaceControl.Transaction tx, SurfaceControl leash, Runnable finishCallback) {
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
        // The temporary states are taken from the destination states only under debug logging.
        // Without it, this animation leaves them as they were.
        if (this.animation.CORNER_DEBUG) {
            this.taskInfo.setTmpLCornerState(this.taskInfo.getDestLCornerState().getCDestState());
            this.taskInfo.setTmpRCornerState(this.taskInfo.getDestRCornerState().getCDestState());
            StringBuilder builder = new StringBuilder("onBegin -> emphasisCorner ");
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
            builder.append(" to emphasis");
            builder.append(this.taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
        // Every cancel resets both temporary states to -1, whatever the debug flag.
        this.taskInfo.setTmpLCornerState(-1);
        this.taskInfo.setTmpRCornerState(-1);
    }

    @Override
    public void onComplete(Object obj) {
        if (this.animation.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onComplete -> ");
            builder.append(this.reason);
            builder.append(" to emphasis");
            builder.append(this.taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
        // If taskInfo now holds another type, the callback is skipped and the corner states are
        // left as they are.
        if (this.taskInfo.getCornerAnimType() == 2) {
            Runnable runnable = this.finishCallback;
            if (runnable != null) {
                // The callback is handed to the executor before the corner states below are
                // written.
                this.animation.mTransitions.mMainExecutor.execute(runnable);
            }
            this.taskInfo.setTmpLCornerState(-1);
            this.taskInfo.setTmpRCornerState(-1);
            // Emphasis ends with both corners in state 3.
            this.taskInfo.setLeftCornerState(3);
            this.taskInfo.setRightCornerState(3);
        }
    }

    // Pushes the current animated corner tip values to the leash.
    @Override
    public void onUpdate(Object obj, Collection collection) {
        // For example, an animated right tip x of 100 with an offset of 4 places that tip at 104.
        float strokeOffset = this.animation.getStrokeOffest(this.fc);
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setLeftBottomCornerTip(this.tx, this.leash, this.fc.getlCornerX() + strokeOffset, this.fc.getlCAlpha(), this.fc.getlCThickness(), this.fc.getlCRadius(), this.fc.getlCDegreeRange()).setRightBottomCornerTip(this.tx, this.leash, this.fc.getrCornerX() + strokeOffset, this.fc.getrCAlpha(), this.fc.getrCThickness(), this.fc.getrCRadius(), this.fc.getrCDegreeRange()).defAnimationBufferCache(this.tx, this.leash);
        // Applied at once, so every frame reaches the surface as it is computed.
        this.tx.apply();
    }
}
