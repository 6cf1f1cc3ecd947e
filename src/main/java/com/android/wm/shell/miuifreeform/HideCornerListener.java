package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

/**
 * Listener for the hide-corner animation. It takes no finish callback. Completion resets the
 * corner anim type itself, which none of the other corner listeners do.
 */
class HideCornerListener extends TransitionListener {
    final MiuiFreeformModeAnimation this$0;
    final long val$delay;
    final MiuiFreeformModeTaskInfo.FolmeControl val$fc;
    final SurfaceControl val$leash;
    final String val$reason;
    final MiuiFreeformModeTaskInfo val$taskInfo;
    final SurfaceControl.Transaction val$tx;

    public HideCornerListener(MiuiFreeformModeAnimation outer, MiuiFreeformModeTaskInfo taskInfo, String reason, long delay, MiuiFreeformModeTaskInfo.FolmeControl fc, SurfaceControl.Transaction tx, SurfaceControl leash) {
        super();
        this.this$0 = outer;
        this.val$taskInfo = taskInfo;
        this.val$reason = reason;
        this.val$delay = delay;
        this.val$fc = fc;
        this.val$tx = tx;
        this.val$leash = leash;
    }

    @Override
    public void onBegin(Object obj) {
        // The temporary states are set to 0 at start, whatever the debug flag. They are cleared to
        // -1 on cancel or on a matching completion.
        this.val$taskInfo.setTmpLCornerState(0);
        this.val$taskInfo.setTmpRCornerState(0);
        if (this.this$0.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onBegin -> ");
            builder.append(this.val$reason);
            builder.append(" to hide state, delay: ");
            builder.append(this.val$delay);
            builder.append("ms from: lCAlpha ");
            builder.append(this.val$fc.getlCAlpha());
            builder.append(" rCAlpha ");
            builder.append(this.val$fc.getrCAlpha());
            Slog.d("CornerChange", builder.toString());
        }
    }

    @Override
    public void onCancel(Object obj) {
        // Cancel clears the temporary states, but the corner anim type and committed states keep
        // their current values.
        this.val$taskInfo.setTmpLCornerState(-1);
        this.val$taskInfo.setTmpRCornerState(-1);
        if (this.this$0.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onCancel -> ");
            builder.append(this.val$reason);
            builder.append(" to hide state");
            builder.append(this.val$taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.val$taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
    }

    @Override
    public void onComplete(Object obj) {
        // The result is committed only while the type is still 5. Resetting the type to 0 means a
        // later check for 5 will not match again.
        if (this.val$taskInfo.getCornerAnimType() == 5) {
            this.val$taskInfo.setCornerAnimType(0);
            this.val$taskInfo.setLeftCornerState(0);
            this.val$taskInfo.setRightCornerState(0);
            this.val$taskInfo.setTmpLCornerState(-1);
            this.val$taskInfo.setTmpRCornerState(-1);
        }
        // The log runs after the reset, so on a matching completion it reports type 0.
        if (this.this$0.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onComplete -> ");
            builder.append(this.val$reason);
            builder.append(" to hide state");
            builder.append(this.val$taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.val$taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
    }

    // Pushes the current animated corner tip and stroke values to the leash.
    @Override
    public void onUpdate(Object obj, Collection collection) {
        float strokeOffset = this.this$0.getStrokeOffest(this.val$fc);
        // The stroke is set after the corner tips here, while the show-corner listener sets it
        // first. Both share one transaction applied below.
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setLeftBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getlCornerX() + strokeOffset, this.val$fc.getlCAlpha(), this.val$fc.getlCThickness(), this.val$fc.getlCRadius(), this.val$fc.getlCDegreeRange()).setRightBottomCornerTip(this.val$tx, this.val$leash, this.val$fc.getrCornerX() + strokeOffset, this.val$fc.getrCAlpha(), this.val$fc.getrCThickness(), this.val$fc.getrCRadius(), this.val$fc.getrCDegreeRange()).setStrokeThickness(this.val$tx, this.val$leash, this.val$taskInfo.getDestStrokeAlpha(), this.val$taskInfo.getDestStrokeColors(), this.val$fc.getFolmeStrokeThickness()).defAnimationBufferCache(this.val$tx, this.val$leash);
        this.val$tx.apply();
    }
}
