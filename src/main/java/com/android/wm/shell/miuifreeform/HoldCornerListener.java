package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Listener that drives both corners to a hold state at once. Unlike the hide listeners, it has no
 * finish callback.
 */
class HoldCornerListener extends TransitionListener {
    final /* synthetic */ MiuiFreeformModeAnimation this$0;
    final /* synthetic */ MiuiFreeformModeTaskInfo.FolmeControl val$fc;
    final /* synthetic */ SurfaceControl val$leash;
    final /* synthetic */ String val$reason;
    final /* synthetic */ MiuiFreeformModeTaskInfo val$taskInfo;
    final /* synthetic */ SurfaceControl.Transaction val$tx;

    public HoldCornerListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, String str, MiuiFreeformModeTaskInfo.FolmeControl miuiFreeformModeTaskInfo$FolmeControl, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        this.this$0 = miuiFreeformModeAnimation;
        this.val$taskInfo = miuiFreeformModeTaskInfo;
        this.val$reason = str;
        this.val$fc = miuiFreeformModeTaskInfo$FolmeControl;
        this.val$tx = transaction;
        this.val$leash = surfaceControl;
    }

    @Override
    public void onBegin(Object obj) {
        // Both temporary corner states are taken from their destinations before any frame is
        // drawn.
        this.val$taskInfo.setTmpLCornerState(this.val$taskInfo.getDestLCornerState().getCDestState());
        this.val$taskInfo.setTmpRCornerState(this.val$taskInfo.getDestRCornerState().getCDestState());
        if (this.this$0.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onBegin -> holdCorner " + this.val$reason + this.val$taskInfo.getCornerStateStr() + " from: lCAlpha " + this.val$fc.getlCAlpha() + " rCAlpha " + this.val$fc.getrCAlpha());
        }
    }

    @Override
    public void onCancel(Object obj) {
        if (this.this$0.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onCancel -> " + this.val$reason + this.val$taskInfo.getCornerStateStr() + " type = " + this.val$taskInfo.getCornerAnimType());
        }
        // On cancel, both temporary states are cleared together. The committed left and right
        // states keep their previous values.
        this.val$taskInfo.setTmpLCornerState(-1);
        this.val$taskInfo.setTmpRCornerState(-1);
    }

    @Override
    public void onComplete(Object obj) {
        // With corner animation type 9, completion commits each corner's destination state, not a
        // fixed value, and then clears both temporary states.
        if (this.val$taskInfo.getCornerAnimType() == 9) {
            this.val$taskInfo.setLeftCornerState(this.val$taskInfo.getDestLCornerState().getCDestState());
            this.val$taskInfo.setRightCornerState(this.val$taskInfo.getDestRCornerState().getCDestState());
            this.val$taskInfo.setTmpLCornerState(-1);
            this.val$taskInfo.setTmpRCornerState(-1);
        }
        // The completion log runs whether or not the type matched.
        if (this.this$0.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onComplete -> " + this.val$reason + " to hold state" + this.val$taskInfo.getCornerStateStr() + " type = " + this.val$taskInfo.getCornerAnimType());
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        // Both corner tips are shifted by the same stroke offset.
        float strokeOffest = this.this$0.getStrokeOffest(this.val$fc);
        // The stroke and both corner tips are drawn from the FolmeControl's current values on each
        // frame.
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setStrokeThickness(this.val$tx, this.val$leash, this.val$taskInfo.getDestStrokeAlpha(), this.val$taskInfo.getDestStrokeColors(), this.val$fc.getFolmeStrokeThickness()).setLeftBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getlCornerX() + strokeOffest, this.val$fc.getlCAlpha(), this.val$fc.getlCThickness(), this.val$fc.getlCRadius(), this.val$fc.getlCDegreeRange()).setRightBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getrCornerX() + strokeOffest, this.val$fc.getrCAlpha(), this.val$fc.getrCThickness(), this.val$fc.getrCRadius(), this.val$fc.getrCDegreeRange()).defAnimationBufferCache(this.val$tx, this.val$leash);
        this.val$tx.apply();
    }
}
