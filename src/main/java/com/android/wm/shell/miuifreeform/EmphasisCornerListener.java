package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Listener for the emphasis-corner animation. It has no start-type parameter. Completion commits
 * both corners to the fixed state 3, but only while the corner anim type is still 2.
 */
class EmphasisCornerListener extends TransitionListener {
    final MiuiFreeformModeAnimation this$0;
    final long val$delay;
    final MiuiFreeformModeTaskInfo.FolmeControl val$fc;
    final Runnable val$finishCallback;
    final SurfaceControl val$leash;
    final String val$reason;
    final MiuiFreeformModeTaskInfo val$taskInfo;
    final SurfaceControl.Transaction val$tx;

    public EmphasisCornerListener(MiuiFreeformModeAnimation outer, MiuiFreeformModeTaskInfo taskInfo, String reason, long delay, MiuiFreeformModeTaskInfo.FolmeControl fc, SurfaceControl.Transaction tx, SurfaceControl leash, Runnable finishCallback) {
        super();
        this.this$0 = outer;
        this.val$taskInfo = taskInfo;
        this.val$reason = reason;
        this.val$delay = delay;
        this.val$fc = fc;
        this.val$tx = tx;
        this.val$leash = leash;
        this.val$finishCallback = finishCallback;
    }

    @Override
    public void onBegin(Object obj) {
        if (this.this$0.CORNER_DEBUG) {
            // Here the temporary states are written only inside the debug branch. With
            // CORNER_DEBUG off, they keep whatever values they had before this animation began.
            this.val$taskInfo.setTmpLCornerState(this.val$taskInfo.getDestLCornerState().getCDestState());
            this.val$taskInfo.setTmpRCornerState(this.val$taskInfo.getDestRCornerState().getCDestState());
            StringBuilder builder = new StringBuilder("onBegin -> emphasisCorner ");
            builder.append(this.val$reason);
            builder.append(", delay ");
            builder.append(this.val$delay);
            builder.append(" ms left state to ");
            builder.append(this.val$taskInfo.getTmpLCornerState());
            builder.append(" right state to ");
            builder.append(this.val$taskInfo.getTmpRCornerState());
            builder.append(" from: lCAlpha ");
            builder.append(this.val$fc.getlCAlpha());
            builder.append(" rCAlpha ");
            builder.append(this.val$fc.getrCAlpha());
            Slog.d("CornerChange", builder.toString());
        }
    }

    @Override
    public void onCancel(Object obj) {
        if (this.this$0.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onCancel -> ");
            builder.append(this.val$reason);
            builder.append(" to emphasis");
            builder.append(this.val$taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.val$taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
        // Cancel clears only the temporary states. The committed states are kept and
        // finishCallback is not run.
        this.val$taskInfo.setTmpLCornerState(-1);
        this.val$taskInfo.setTmpRCornerState(-1);
    }

    @Override
    public void onComplete(Object obj) {
        if (this.this$0.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onComplete -> ");
            builder.append(this.val$reason);
            builder.append(" to emphasis");
            builder.append(this.val$taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.val$taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
        // If another animation has changed the corner anim type away from 2, this completion
        // commits nothing and drops the callback.
        if (this.val$taskInfo.getCornerAnimType() == 2) {
            Runnable runnable = this.val$finishCallback;
            if (runnable != null) {
                // The callback is queued before the corner states below are updated. It is handed
                // to the main executor, not called inline.
                this.this$0.mTransitions.mMainExecutor.execute(runnable);
            }
            this.val$taskInfo.setTmpLCornerState(-1);
            this.val$taskInfo.setTmpRCornerState(-1);
            // Both corners get the fixed state 3, not the destination states used by the
            // show-corner listener.
            this.val$taskInfo.setLeftCornerState(3);
            this.val$taskInfo.setRightCornerState(3);
        }
    }

    // Pushes the current animated corner tip values to the leash.
    @Override
    public void onUpdate(Object obj, Collection collection) {
        // This animation moves only the corner tips. The stroke is not updated, unlike in the show
        // and hide listeners.
        float strokeOffset = this.this$0.getStrokeOffest(this.val$fc);
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setLeftBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getlCornerX() + strokeOffset, this.val$fc.getlCAlpha(), this.val$fc.getlCThickness(), this.val$fc.getlCRadius(), this.val$fc.getlCDegreeRange()).setRightBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getrCornerX() + strokeOffset, this.val$fc.getrCAlpha(), this.val$fc.getrCThickness(), this.val$fc.getrCRadius(), this.val$fc.getrCDegreeRange()).defAnimationBufferCache(this.val$tx, this.val$leash);
        this.val$tx.apply();
    }
}
