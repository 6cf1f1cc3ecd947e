package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Arrays;
import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Listener for the show-corner animation, parameterised by cornerAnim. While it runs, the task's
 * temporary corner states hold the destination states. On a matching completion those states are
 * committed and finishCallback is queued.
 */
class ShowCornerListener extends TransitionListener {
    final MiuiFreeformModeAnimation this$0;
    final int val$cornerAnim;
    final long val$delay;
    final MiuiFreeformModeTaskInfo.FolmeControl val$fc;
    final Runnable val$finishCallback;
    final SurfaceControl val$leash;
    final String val$reason;
    final MiuiFreeformModeTaskInfo val$taskInfo;
    final SurfaceControl.Transaction val$tx;

    public ShowCornerListener(MiuiFreeformModeAnimation outer, MiuiFreeformModeTaskInfo taskInfo, String reason, long delay, MiuiFreeformModeTaskInfo.FolmeControl fc, SurfaceControl.Transaction tx, SurfaceControl leash, int cornerAnim, Runnable finishCallback) {
        super();
        this.this$0 = outer;
        this.val$taskInfo = taskInfo;
        this.val$reason = reason;
        this.val$delay = delay;
        this.val$fc = fc;
        this.val$tx = tx;
        this.val$leash = leash;
        this.val$cornerAnim = cornerAnim;
        this.val$finishCallback = finishCallback;
    }

    @Override
    public void onBegin(Object obj) {
        // The temporary states are set to the destination states for the whole run. Cancel, or a
        // completion whose type still matches, resets them to -1.
        this.val$taskInfo.setTmpLCornerState(this.val$taskInfo.getDestLCornerState().getCDestState());
        this.val$taskInfo.setTmpRCornerState(this.val$taskInfo.getDestRCornerState().getCDestState());
        if (this.this$0.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onBegin -> showCorner ");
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
            builder.append(" to: lCAlpha ");
            builder.append(this.val$taskInfo.getDestLCornerState().getCAlpha());
            builder.append(" rCAlpha ");
            builder.append(this.val$taskInfo.getDestRCornerState().getCAlpha());
            builder.append(" strokeColors ");
            builder.append(Arrays.toString(this.val$taskInfo.getDestStrokeColors()));
            builder.append(" to stroke thickness ");
            builder.append(this.val$taskInfo.getDestStrokeThickness());
            Slog.d("CornerChange", builder.toString());
        }
    }

    @Override
    public void onCancel(Object obj) {
        // -1 clears the temporary states. The committed left and right states stay as they were,
        // and finishCallback is not run on cancel.
        this.val$taskInfo.setTmpLCornerState(-1);
        this.val$taskInfo.setTmpRCornerState(-1);
        if (this.this$0.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onCancel -> ");
            builder.append(this.val$reason);
            builder.append(" to show state");
            builder.append(this.val$taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.val$taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
    }

    @Override
    public void onComplete(Object obj) {
        // The result is committed only if the task's corner anim type still equals the one this
        // animation was started with. If a later corner animation changed the type, this
        // completion leaves all state alone and skips the callback.
        if (this.val$taskInfo.getCornerAnimType() == this.val$cornerAnim) {
            this.val$taskInfo.setTmpLCornerState(-1);
            this.val$taskInfo.setTmpRCornerState(-1);
            // The committed states come from the destination corner states, the same values copied
            // into the temporary states in onBegin.
            this.val$taskInfo.setLeftCornerState(this.val$taskInfo.getDestLCornerState().getCDestState());
            this.val$taskInfo.setRightCornerState(this.val$taskInfo.getDestRCornerState().getCDestState());
            Runnable runnable = this.val$finishCallback;
            if (runnable != null) {
                // The callback is handed to the main executor instead of being called here.
                this.this$0.mTransitions.mMainExecutor.execute(runnable);
            }
        }
        if (this.this$0.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onComplete -> ");
            builder.append(this.val$reason);
            builder.append(" to show state");
            builder.append(this.val$taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.val$taskInfo.getCornerAnimType());
            builder.append(" to lCAlpha ");
            builder.append(this.val$fc.getlCAlpha());
            builder.append(" rCAlpha ");
            builder.append(this.val$fc.getrCAlpha());
            Slog.d("CornerChange", builder.toString());
        }
    }

    // Pushes the current animated stroke and corner tip values to the leash.
    @Override
    public void onUpdate(Object obj, Collection collection) {
        // The same stroke offset is added to both corner X positions, so the two tips stay aligned
        // with the stroke.
        float strokeOffset = this.this$0.getStrokeOffest(this.val$fc);
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setStrokeThickness(this.val$tx, this.val$leash, this.val$taskInfo.getDestStrokeAlpha(), this.val$taskInfo.getDestStrokeColors(), this.val$fc.getFolmeStrokeThickness()).setLeftBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getlCornerX() + strokeOffset, this.val$fc.getlCAlpha(), this.val$fc.getlCThickness(), this.val$fc.getlCRadius(), this.val$fc.getlCDegreeRange()).setRightBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getrCornerX() + strokeOffset, this.val$fc.getrCAlpha(), this.val$fc.getrCThickness(), this.val$fc.getrCRadius(), this.val$fc.getrCDegreeRange()).defAnimationBufferCache(this.val$tx, this.val$leash);
        // Each frame's values are applied at once on the shared transaction, which is reused for
        // every update.
        this.val$tx.apply();
    }
}
