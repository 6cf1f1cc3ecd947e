package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import com.android.wm.shell.common.HandlerExecutor;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Listener for the left corner animating to its hide state. Each frame writes the FolmeControl's
 * current values to the leash through the shared transaction.
 */
class LeftCornerHideListener extends TransitionListener {
    final /* synthetic */ MiuiFreeformModeAnimation this$0;
    final /* synthetic */ MiuiFreeformModeTaskInfo.FolmeControl val$fc;
    final /* synthetic */ Runnable val$finishCallback;
    final /* synthetic */ SurfaceControl val$leash;
    final /* synthetic */ String val$reason;
    final /* synthetic */ MiuiFreeformModeTaskInfo val$taskInfo;
    final /* synthetic */ SurfaceControl.Transaction val$tx;

    public LeftCornerHideListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, String str, MiuiFreeformModeTaskInfo.FolmeControl miuiFreeformModeTaskInfo$FolmeControl, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, Runnable runnable) {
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
        // The destination left-corner state becomes the temporary state when the animation begins.
        // onCancel and onComplete both put it back to -1.
        this.val$taskInfo.setTmpLCornerState(this.val$taskInfo.getDestLCornerState().getCDestState());
        if (this.this$0.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onBegin -> " + this.val$reason + " left corner to hide state  from: lCornerX " + this.val$fc.getlCornerX() + " lCornerY " + this.val$fc.getlCornerY() + " lCAlpha " + this.val$fc.getlCAlpha() + " lCRadius " + this.val$fc.getlCRadius() + " lCDegreeRange " + this.val$fc.getlCDegreeRange() + " lCThickness " + this.val$fc.getlCThickness());
        }
    }

    @Override
    public void onCancel(Object obj) {
        if (this.this$0.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onCancel -> " + this.val$reason + " left corner to hide state" + this.val$taskInfo.getCornerStateStr() + " type = " + this.val$taskInfo.getCornerAnimType());
        }
        // A cancelled run clears only the temporary left-corner state. The committed left-corner
        // state stays as it was.
        this.val$taskInfo.setTmpLCornerState(-1);
    }

    @Override
    public void onComplete(Object obj) {
        // Completion commits only when the corner animation type is 6. For any other type, the
        // left state is not set and the finish callback is not run.
        if (this.val$taskInfo.getCornerAnimType() == 6) {
            this.val$taskInfo.setLeftCornerState(0);
            this.val$taskInfo.setTmpLCornerState(-1);
            // The finish callback may be null. When present, it is posted to the transitions' main
            // executor instead of running inline.
            if (this.val$finishCallback != null) {
                ((HandlerExecutor) this.this$0.mTransitions.mMainExecutor).execute(this.val$finishCallback);
            }
        }
        if (this.this$0.CORNER_DEBUG) {
            String tag = "CornerChange";
            Slog.d(tag, "onComplete -> " + this.val$reason + " to hide state" + this.val$taskInfo.getCornerStateStr() + " type = " + this.val$taskInfo.getCornerAnimType());
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        // The same stroke offset is added to the X of both corner tips.
        float strokeOffest = this.this$0.getStrokeOffest(this.val$fc);
        // The stroke and both corner tips are rewritten every frame, though this listener is for
        // the left corner. The right tip is drawn from its current FolmeControl values.
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setStrokeThickness(this.val$tx, this.val$leash, this.val$taskInfo.getDestStrokeAlpha(), this.val$taskInfo.getDestStrokeColors(), this.val$fc.getFolmeStrokeThickness()).setLeftBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getlCornerX() + strokeOffest, this.val$fc.getlCAlpha(), this.val$fc.getlCThickness(), this.val$fc.getlCRadius(), this.val$fc.getlCDegreeRange()).setRightBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getrCornerX() + strokeOffest, this.val$fc.getrCAlpha(), this.val$fc.getrCThickness(), this.val$fc.getrCRadius(), this.val$fc.getrCDegreeRange()).defAnimationBufferCache(this.val$tx, this.val$leash);
        // The same captured transaction is applied once per frame.
        this.val$tx.apply();
    }
}
