/*
 * Keeps both bottom corner tips of a task leash in step with a corner animation that holds them at
 * their destination states. onBegin copies both destination corner states into the task's
 * temporary states, and onCancel resets both temporaries to -1. onComplete commits the destination
 * states as the real left and right states, but only while the task's corner animation type is
 * still 9. On each frame, onUpdate redraws the stroke and both tips from the shared FolmeControl
 * into a transaction supplied by the caller.
 */
package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class HoldCornerListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    /**
     * Source of the animated values; it is read on every frame and never written here.
     */
    final MiuiFreeformModeTaskInfo.FolmeControl fc;
    final SurfaceControl leash;
    /**
     * Used only as a prefix in debug logs; it has no effect on behaviour.
     */
    final String reason;
    final MiuiFreeformModeTaskInfo taskInfo;
    /**
     * This transaction belongs to the caller and is reused for every frame, so each update applies
     * into the same object.
     */
    final SurfaceControl.Transaction tx;

    public HoldCornerListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, String str, MiuiFreeformModeTaskInfo.FolmeControl folmeControl, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        this.animation = miuiFreeformModeAnimation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.reason = str;
        this.fc = folmeControl;
        this.tx = transaction;
        this.leash = surfaceControl;
    }

    @Override
    public void onBegin(Object obj) {
        // While the animation runs, the temporaries hold the destination states. Both onCancel and
        // a type-9 onComplete set them back to -1.
        this.taskInfo.setTmpLCornerState(this.taskInfo.getDestLCornerState().getCDestState());
        this.taskInfo.setTmpRCornerState(this.taskInfo.getDestRCornerState().getCDestState());
        if (this.animation.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onBegin -> holdCorner " + this.reason + this.taskInfo.getCornerStateStr() + " from: lCAlpha " + this.fc.getlCAlpha() + " rCAlpha " + this.fc.getrCAlpha());
        }
    }

    @Override
    public void onCancel(Object obj) {
        if (this.animation.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onCancel -> " + this.reason + this.taskInfo.getCornerStateStr() + " type = " + this.taskInfo.getCornerAnimType());
        }
        // Cancel clears only the temporaries; the real left and right states keep the values they
        // had before onBegin.
        this.taskInfo.setTmpLCornerState(-1);
        this.taskInfo.setTmpRCornerState(-1);
    }

    @Override
    public void onComplete(Object obj) {
        // If the type is anything other than 9 at completion, neither the real states nor the
        // temporaries change here.
        if (this.taskInfo.getCornerAnimType() == 9) {
            this.taskInfo.setLeftCornerState(this.taskInfo.getDestLCornerState().getCDestState());
            this.taskInfo.setRightCornerState(this.taskInfo.getDestRCornerState().getCDestState());
            this.taskInfo.setTmpLCornerState(-1);
            this.taskInfo.setTmpRCornerState(-1);
        }
        if (this.animation.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onComplete -> " + this.reason + " to hold state" + this.taskInfo.getCornerStateStr() + " type = " + this.taskInfo.getCornerAnimType());
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        // The same stroke offset is added to both the left and right corner X values.
        float strokeOffest = this.animation.getStrokeOffest(this.fc);
        // The stroke thickness, both corner tips and the buffer-cache step all go into one
        // transaction, so they reach the leash together when it is applied.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setStrokeThickness(this.tx, this.leash, this.taskInfo.getDestStrokeAlpha(), this.taskInfo.getDestStrokeColors(), this.fc.getFolmeStrokeThickness()).setLeftBottomCornerTip(this.tx, this.leash, this.fc.getlCornerX() + strokeOffest, this.fc.getlCAlpha(), this.fc.getlCThickness(), this.fc.getlCRadius(), this.fc.getlCDegreeRange()).setRightBottomCornerTip(this.tx, this.leash, this.fc.getrCornerX() + strokeOffest, this.fc.getrCAlpha(), this.fc.getrCThickness(), this.fc.getrCRadius(), this.fc.getrCDegreeRange()).defAnimationBufferCache(this.tx, this.leash);
        this.tx.apply();
    }
}
