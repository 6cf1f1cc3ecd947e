/*
 * Animates the stroke thickness around a task's leash. Each update combines the task's destination
 * stroke alpha and colours with the current animated thickness from the FolmeControl, writes them
 * to the shared transaction, and applies it at once. The begin and cancel callbacks log only when
 * CORNER_DEBUG is set. Completion always logs.
 */
package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class StrokeAnimationListener extends TransitionListener {
    final MiuiFreeformModeTaskInfo.FolmeControl fc;
    final SurfaceControl leash;
    final MiuiFreeformModeTaskInfo taskInfo;
    /**
     * The reason is used only as a prefix for log messages.
     */
    final String reason;
    final SurfaceControl.Transaction tx;
    final MiuiFreeformModeAnimation animation;

    public StrokeAnimationListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, String str, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, MiuiFreeformModeTaskInfo.FolmeControl folmeControl) {
        this.animation = miuiFreeformModeAnimation;
        this.reason = str;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.tx = transaction;
        this.leash = surfaceControl;
        this.fc = folmeControl;
    }

    public void onBegin(Object toTag) {
        if (this.animation.CORNER_DEBUG) {
            Slog.d("CornerChange", this.reason + " onBegin -> stroke to " + this.taskInfo.getDestStrokeThickness());
        }
    }

    public void onCancel(Object toTag) {
        if (this.animation.CORNER_DEBUG) {
            Slog.d("CornerChange", this.reason + " onCancel -> thickness " + this.fc.getFolmeStrokeThickness());
        }
    }

    public void onComplete(Object toTag) {
        // This log has no CORNER_DEBUG check, so it is written on every completion.
        Slog.d("CornerChange", this.reason + " onComplete -> stroke to " + this.taskInfo.getDestStrokeThickness());
    }

    public void onUpdate(Object toTag, Collection update) {
        // Alpha and colours are taken from the destination values, so only the thickness changes
        // between frames. The buffer-cache setup comes first in the chain, before the stroke is
        // set.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.defAnimationBufferCache(this.tx, this.leash).setStrokeThickness(this.tx, this.leash, this.taskInfo.getDestStrokeAlpha(), this.taskInfo.getDestStrokeColors(), this.fc.getFolmeStrokeThickness());
        this.tx.apply();
    }
}
