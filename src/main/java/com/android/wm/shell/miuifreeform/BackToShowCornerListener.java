package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Listener for returning corners from emphasis to shown. Completion commits both corners to state
 * 1, but only while the corner anim type is still 3.
 */
class BackToShowCornerListener extends TransitionListener {
    final MiuiFreeformModeAnimation this$0;
    final long val$delay;
    final MiuiFreeformModeTaskInfo.FolmeControl val$fc;
    final Runnable val$finishCallback;
    final SurfaceControl val$leash;
    final String val$reason;
    final MiuiFreeformModeTaskInfo val$taskInfo;
    final SurfaceControl.Transaction val$tx;

    public BackToShowCornerListener(MiuiFreeformModeAnimation outer, MiuiFreeformModeTaskInfo taskInfo, String reason, long delay, MiuiFreeformModeTaskInfo.FolmeControl fc, SurfaceControl.Transaction tx, SurfaceControl leash, Runnable finishCallback) {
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
            // The temporary states are written only when CORNER_DEBUG is on. With it off, they
            // keep their earlier values during this animation.
            this.val$taskInfo.setTmpLCornerState(this.val$taskInfo.getDestLCornerState().getCDestState());
            this.val$taskInfo.setTmpRCornerState(this.val$taskInfo.getDestRCornerState().getCDestState());
            StringBuilder builder = new StringBuilder("onBegin -> backToShowCorner ");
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
            builder.append(" to back(show)");
            builder.append(this.val$taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.val$taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
        // Cancel clears the temporary states only. The committed states and finishCallback are
        // untouched.
        this.val$taskInfo.setTmpLCornerState(-1);
        this.val$taskInfo.setTmpRCornerState(-1);
    }

    @Override
    public void onComplete(Object obj) {
        if (this.this$0.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onComplete -> ");
            builder.append(this.val$reason);
            builder.append(" to back(show)");
            builder.append(this.val$taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.val$taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
        // A later animation that changed the type away from 3 makes this completion a no-op apart
        // from logging.
        if (this.val$taskInfo.getCornerAnimType() == 3) {
            Runnable runnable = this.val$finishCallback;
            if (runnable != null) {
                this.this$0.mTransitions.mMainExecutor.execute(runnable);
            }
            // State 1 is committed before the temporary states are cleared. finishCallback has
            // already been queued on the main executor above.
            this.val$taskInfo.setLeftCornerState(1);
            this.val$taskInfo.setRightCornerState(1);
            this.val$taskInfo.setTmpLCornerState(-1);
            this.val$taskInfo.setTmpRCornerState(-1);
        }
    }

    // Pushes the current animated corner tip values to the leash.
    @Override
    public void onUpdate(Object obj, Collection collection) {
        float strokeOffset = this.this$0.getStrokeOffest(this.val$fc);
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setLeftBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getlCornerX() + strokeOffset, this.val$fc.getlCAlpha(), this.val$fc.getlCThickness(), this.val$fc.getlCRadius(), this.val$fc.getlCDegreeRange()).setRightBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getrCornerX() + strokeOffset, this.val$fc.getrCAlpha(), this.val$fc.getrCThickness(), this.val$fc.getrCRadius(), this.val$fc.getrCDegreeRange()).defAnimationBufferCache(this.val$tx, this.val$leash);
        this.val$tx.apply();
    }
}
