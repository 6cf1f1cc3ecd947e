/*
 * Follows an animation that brings both bottom corner tips of a freeform task to their destination
 * states, and animates the stroke thickness with them. The caller passes the expected animation
 * type as cornerAnim. onBegin records the destination states as temporary states. onUpdate draws
 * the stroke and both tips from fc through tx onto leash. onComplete commits the destination
 * states and runs the callback only while taskInfo still holds that type. Because the emphasis,
 * hide and back listeners also write these taskInfo fields, this type check keeps a completion
 * from overwriting another animation's states.
 */
package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Arrays;
import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class ShowCornerListener extends TransitionListener {
    /**
     * Supplies the debug flag, the surface helper and the main executor.
     */
    final MiuiFreeformModeAnimation animation;
    /**
     * Animation type that must still be current in taskInfo for onComplete to commit anything.
     */
    final int cornerAnim;
    final long delay;
    /**
     * Holds the animated stroke thickness and corner tip values read in onUpdate.
     */
    final MiuiFreeformModeTaskInfo.FolmeControl fc;
    /**
     * May be null; it is posted only after a completed animation whose type matches cornerAnim.
     */
    final Runnable finishCallback;
    final SurfaceControl leash;
    final String reason;
    final MiuiFreeformModeTaskInfo taskInfo;
    final SurfaceControl.Transaction tx;

    public ShowCornerListener(MiuiFreeformModeAnimation outer, MiuiFreeformModeTaskInfo taskInfo, String reason, long delay, MiuiFreeformModeTaskInfo.FolmeControl fc, SurfaceControl.Transaction tx, SurfaceControl leash, int cornerAnim, Runnable finishCallback) {
        super();
        this.animation = outer;
        this.taskInfo = taskInfo;
        this.reason = reason;
        this.delay = delay;
        this.fc = fc;
        this.tx = tx;
        this.leash = leash;
        this.cornerAnim = cornerAnim;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onBegin(Object obj) {
        // Runs whether or not debug logging is on, so the temporary states always reflect the
        // targets for the length of the animation.
        this.taskInfo.setTmpLCornerState(this.taskInfo.getDestLCornerState().getCDestState());
        this.taskInfo.setTmpRCornerState(this.taskInfo.getDestRCornerState().getCDestState());
        if (this.animation.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onBegin -> showCorner ");
            builder.append(this.reason);
            builder.append(", delay ");
            builder.append(this.delay);
            builder.append(" ms left state to ");
            builder.append(this.taskInfo.getTmpLCornerState());
            builder.append(" right state to ");
            builder.append(this.taskInfo.getTmpRCornerState());
            builder.append(" from: lCAlpha ");
            builder.append(this.fc.getlCAlpha());
            builder.append(" rCAlpha ");
            builder.append(this.fc.getrCAlpha());
            builder.append(" to: lCAlpha ");
            // Logs the destination alpha values next to the current ones in fc, so the start and
            // target of the animation show on one line.
            builder.append(this.taskInfo.getDestLCornerState().getCAlpha());
            builder.append(" rCAlpha ");
            builder.append(this.taskInfo.getDestRCornerState().getCAlpha());
            builder.append(" strokeColors ");
            builder.append(Arrays.toString(this.taskInfo.getDestStrokeColors()));
            builder.append(" to stroke thickness ");
            builder.append(this.taskInfo.getDestStrokeThickness());
            Slog.d("CornerChange", builder.toString());
        }
    }

    @Override
    public void onCancel(Object obj) {
        // Each cancel clears both temporary states to -1 before any logging.
        this.taskInfo.setTmpLCornerState(-1);
        this.taskInfo.setTmpRCornerState(-1);
        if (this.animation.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onCancel -> ");
            builder.append(this.reason);
            builder.append(" to show state");
            builder.append(this.taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
    }

    @Override
    public void onComplete(Object obj) {
        // The type is compared with the value the caller supplied. A mismatch means completion
        // changes no state and does not run the callback.
        if (this.taskInfo.getCornerAnimType() == this.cornerAnim) {
            this.taskInfo.setTmpLCornerState(-1);
            this.taskInfo.setTmpRCornerState(-1);
            // The final states are the same destination values that onBegin used as temporary
            // states.
            this.taskInfo.setLeftCornerState(this.taskInfo.getDestLCornerState().getCDestState());
            this.taskInfo.setRightCornerState(this.taskInfo.getDestRCornerState().getCDestState());
            Runnable runnable = this.finishCallback;
            if (runnable != null) {
                // Runs after the new corner states are written.
                this.animation.mTransitions.mMainExecutor.execute(runnable);
            }
        }
        if (this.animation.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onComplete -> ");
            builder.append(this.reason);
            builder.append(" to show state");
            builder.append(this.taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.taskInfo.getCornerAnimType());
            // These alpha values come from fc, so they show the values the animation stopped at.
            builder.append(" to lCAlpha ");
            builder.append(this.fc.getlCAlpha());
            builder.append(" rCAlpha ");
            builder.append(this.fc.getrCAlpha());
            Slog.d("CornerChange", builder.toString());
        }
    }

    // Pushes the current animated stroke and corner tip values to the leash.
    @Override
    public void onUpdate(Object obj, Collection collection) {
        float strokeOffset = this.animation.getStrokeOffest(this.fc);
        // The stroke is written first and the tips after it. Stroke alpha and colors come from
        // taskInfo's destination values, and only the thickness is animated. With an offset of 3,
        // a left tip x of 20 is drawn at 23.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setStrokeThickness(this.tx, this.leash, this.taskInfo.getDestStrokeAlpha(), this.taskInfo.getDestStrokeColors(), this.fc.getFolmeStrokeThickness()).setLeftBottomCornerTip(this.tx, this.leash, this.fc.getlCornerX() + strokeOffset, this.fc.getlCAlpha(), this.fc.getlCThickness(), this.fc.getlCRadius(), this.fc.getlCDegreeRange()).setRightBottomCornerTip(this.tx, this.leash, this.fc.getrCornerX() + strokeOffset, this.fc.getrCAlpha(), this.fc.getrCThickness(), this.fc.getrCRadius(), this.fc.getrCDegreeRange()).defAnimationBufferCache(this.tx, this.leash);
        // Applied at once, so each frame shows on the surface.
        this.tx.apply();
    }
}
