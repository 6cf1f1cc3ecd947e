package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import com.android.wm.shell.common.HandlerExecutor;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Listener for the right corner animating to its hide state. It mirrors the left-corner listener
 * but commits right-corner state under its own animation type.
 */
class RightCornerHideListener extends TransitionListener {
    final /* synthetic */ MiuiFreeformModeAnimation this$0;
    final /* synthetic */ MiuiFreeformModeTaskInfo.FolmeControl val$fc;
    final /* synthetic */ Runnable val$finishCallback;
    final /* synthetic */ SurfaceControl val$leash;
    final /* synthetic */ String val$reason;
    final /* synthetic */ MiuiFreeformModeTaskInfo val$taskInfo;
    final /* synthetic */ SurfaceControl.Transaction val$tx;

    public RightCornerHideListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, String str, MiuiFreeformModeTaskInfo.FolmeControl miuiFreeformModeTaskInfo$FolmeControl, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, Runnable runnable) {
        this.this$0 = miuiFreeformModeAnimation;
        this.val$taskInfo = miuiFreeformModeTaskInfo;
        this.val$reason = str;
        this.val$fc = miuiFreeformModeTaskInfo$FolmeControl;
        this.val$tx = transaction;
        this.val$leash = surfaceControl;
        this.val$finishCallback = runnable;
    }

    @Override
    public void onBegin(Object obj) {
        // The destination right-corner state is held as the temporary state from the first
        // callback. It is reset to -1 on cancel or on a matching completion.
        this.val$taskInfo.setTmpRCornerState(this.val$taskInfo.getDestRCornerState().getCDestState());
        if (this.this$0.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onBegin -> " + this.val$reason + " right corner to hide state " + this.val$taskInfo.getCornerStateStr() + " from: rCornerX " + this.val$fc.getrCornerX() + " rCornerY " + this.val$fc.getrCornerY() + " rCAlpha " + this.val$fc.getrCAlpha() + " rCRadius " + this.val$fc.getrCRadius() + " rCDegreeRange " + this.val$fc.getrCDegreeRange() + " rCThickness " + this.val$fc.getrCThickness());
        }
    }

    @Override
    public void onCancel(Object obj) {
        if (this.this$0.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onCancel -> " + this.val$reason + " right corner to hide state" + this.val$taskInfo.getCornerStateStr() + " type = " + this.val$taskInfo.getCornerAnimType());
        }
        // Cancelling clears only the temporary right-corner state. The committed right-corner
        // state is left unchanged.
        this.val$taskInfo.setTmpRCornerState(-1);
    }

    @Override
    public void onComplete(Object obj) {
        // Only corner animation type 7 commits the right corner and runs the finish callback. With
        // any other type, completion only logs.
        if (this.val$taskInfo.getCornerAnimType() == 7) {
            this.val$taskInfo.setRightCornerState(0);
            this.val$taskInfo.setTmpRCornerState(-1);
            // A null finish callback is skipped. Otherwise it is posted to the transitions' main
            // executor.
            if (this.val$finishCallback != null) {
                ((HandlerExecutor) this.this$0.mTransitions.mMainExecutor).execute(this.val$finishCallback);
            }
        }
        if (this.this$0.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onComplete -> " + this.val$reason + " right corner to hide state" + this.val$taskInfo.getCornerStateStr() + " type = " + this.val$taskInfo.getCornerAnimType());
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        // One stroke offset is computed per frame and shared by both tips' X positions.
        float strokeOffest = this.this$0.getStrokeOffest(this.val$fc);
        // Both corner tips are redrawn here, not just the right one. The left tip therefore keeps
        // whatever values the FolmeControl holds for it.
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setStrokeThickness(this.val$tx, this.val$leash, this.val$taskInfo.getDestStrokeAlpha(), this.val$taskInfo.getDestStrokeColors(), this.val$fc.getFolmeStrokeThickness()).setLeftBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getlCornerX() + strokeOffest, this.val$fc.getlCAlpha(), this.val$fc.getlCThickness(), this.val$fc.getlCRadius(), this.val$fc.getlCDegreeRange()).setRightBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getrCornerX() + strokeOffest, this.val$fc.getrCAlpha(), this.val$fc.getrCThickness(), this.val$fc.getrCRadius(), this.val$fc.getrCDegreeRange()).defAnimationBufferCache(this.val$tx, this.val$leash);
        // The transaction is captured once and applied again on every update.
        this.val$tx.apply();
    }
}
