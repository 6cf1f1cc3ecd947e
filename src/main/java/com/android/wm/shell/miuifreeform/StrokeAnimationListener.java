package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Listener for the corner stroke animation. Every log line carries the given reason under the
 * "CornerChange" tag.
 */
class StrokeAnimationListener extends TransitionListener {
    final MiuiFreeformModeTaskInfo.FolmeControl val$fc;
    final SurfaceControl val$leash;
    final MiuiFreeformModeTaskInfo val$taskInfo;
    final String val$reason;
    final SurfaceControl.Transaction val$tx;
    final MiuiFreeformModeAnimation this$0;

    public StrokeAnimationListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, String str, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, SurfaceControl.Transaction surfaceControl$Transaction, SurfaceControl surfaceControl, MiuiFreeformModeTaskInfo.FolmeControl folmeControl) {
        this.this$0 = miuiFreeformModeAnimation;
        this.val$reason = str;
        this.val$taskInfo = miuiFreeformModeTaskInfo;
        this.val$tx = surfaceControl$Transaction;
        this.val$leash = surfaceControl;
        this.val$fc = folmeControl;
    }

    public void onBegin(Object toTag) {
        // Begin and cancel log only when CORNER_DEBUG is set, while completion always logs.
        if (this.this$0.CORNER_DEBUG) {
            Slog.d("CornerChange", this.val$reason + " onBegin -> stroke to " + this.val$taskInfo.getDestStrokeThickness());
        }
    }

    public void onCancel(Object toTag) {
        if (this.this$0.CORNER_DEBUG) {
            Slog.d("CornerChange", this.val$reason + " onCancel -> thickness " + this.val$fc.getFolmeStrokeThickness());
        }
    }

    public void onComplete(Object toTag) {
        Slog.d("CornerChange", this.val$reason + " onComplete -> stroke to " + this.val$taskInfo.getDestStrokeThickness());
    }

    public void onUpdate(Object toTag, Collection update) {
        // Only the thickness is animated; alpha and colors always come from the task's destination
        // values. The shared tx is applied on every frame.
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.defAnimationBufferCache(this.val$tx, this.val$leash).setStrokeThickness(this.val$tx, this.val$leash, this.val$taskInfo.getDestStrokeAlpha(), this.val$taskInfo.getDestStrokeColors(), this.val$fc.getFolmeStrokeThickness());
        this.val$tx.apply();
    }
}
