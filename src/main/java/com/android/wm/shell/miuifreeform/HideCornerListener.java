/*
 * Follows an animation that hides both bottom corner tips of a freeform task, and thins its stroke
 * while it runs. onBegin marks both temporary corner states as 0. onUpdate writes the animated tip
 * and stroke values from fc through tx to leash on every frame. onComplete commits state 0 and
 * clears the animation type, but only if taskInfo still holds type 5. Unlike the other corner
 * listeners, it takes no finish callback.
 */
package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class HideCornerListener extends TransitionListener {
    /**
     * Supplies the debug flag, the surface helper and the main executor.
     */
    final MiuiFreeformModeAnimation animation;
    final long delay;
    /**
     * Holds the animated tip values and the animated stroke thickness.
     */
    final MiuiFreeformModeTaskInfo.FolmeControl fc;
    final SurfaceControl leash;
    final String reason;
    final MiuiFreeformModeTaskInfo taskInfo;
    final SurfaceControl.Transaction tx;

    public HideCornerListener(MiuiFreeformModeAnimation outer, MiuiFreeformModeTaskInfo taskInfo, String reason, long delay, MiuiFreeformModeTaskInfo.FolmeControl fc, SurfaceControl.Transaction tx, SurfaceControl leash) {
        super();
        this.animation = outer;
        this.taskInfo = taskInfo;
        this.reason = reason;
        this.delay = delay;
        this.fc = fc;
        this.tx = tx;
        this.leash = leash;
    }

    @Override
    public void onBegin(Object obj) {
        // Set before the debug check, so the temporary states become 0 even when logging is off.
        this.taskInfo.setTmpLCornerState(0);
        this.taskInfo.setTmpRCornerState(0);
        if (this.animation.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onBegin -> ");
            builder.append(this.reason);
            builder.append(" to hide state, delay: ");
            builder.append(this.delay);
            builder.append("ms from: lCAlpha ");
            builder.append(this.fc.getlCAlpha());
            builder.append(" rCAlpha ");
            builder.append(this.fc.getrCAlpha());
            Slog.d("CornerChange", builder.toString());
        }
    }

    @Override
    public void onCancel(Object obj) {
        // The reset to -1 happens first and runs on every cancel.
        this.taskInfo.setTmpLCornerState(-1);
        this.taskInfo.setTmpRCornerState(-1);
        if (this.animation.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onCancel -> ");
            builder.append(this.reason);
            builder.append(" to hide state");
            builder.append(this.taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
    }

    @Override
    public void onComplete(Object obj) {
        // Type 5 must still be current. If another animation replaced it, completion leaves every
        // state alone.
        if (this.taskInfo.getCornerAnimType() == 5) {
            // Resetting the type to 0 ends the hide, and it happens before logging, so the debug
            // line reports type 0.
            this.taskInfo.setCornerAnimType(0);
            this.taskInfo.setLeftCornerState(0);
            this.taskInfo.setRightCornerState(0);
            this.taskInfo.setTmpLCornerState(-1);
            this.taskInfo.setTmpRCornerState(-1);
        }
        if (this.animation.CORNER_DEBUG) {
            StringBuilder builder = new StringBuilder("onComplete -> ");
            builder.append(this.reason);
            builder.append(" to hide state");
            builder.append(this.taskInfo.getCornerStateStr());
            builder.append(" type = ");
            builder.append(this.taskInfo.getCornerAnimType());
            Slog.d("CornerChange", builder.toString());
        }
    }

    // Pushes the current animated corner tip and stroke values to the leash.
    @Override
    public void onUpdate(Object obj, Collection collection) {
        float strokeOffset = this.animation.getStrokeOffest(this.fc);
        // Stroke alpha and colors come from the destination values in taskInfo, and only the
        // thickness is animated. Both tips are shifted by the same offset, so a left tip x of 20
        // with an offset of 2 is drawn at 22.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setLeftBottomCornerTip(this.tx, this.leash, this.fc.getlCornerX() + strokeOffset, this.fc.getlCAlpha(), this.fc.getlCThickness(), this.fc.getlCRadius(), this.fc.getlCDegreeRange()).setRightBottomCornerTip(this.tx, this.leash, this.fc.getrCornerX() + strokeOffset, this.fc.getrCAlpha(), this.fc.getrCThickness(), this.fc.getrCRadius(), this.fc.getrCDegreeRange()).setStrokeThickness(this.tx, this.leash, this.taskInfo.getDestStrokeAlpha(), this.taskInfo.getDestStrokeColors(), this.fc.getFolmeStrokeThickness()).defAnimationBufferCache(this.tx, this.leash);
        // Applied on every frame so that each step shows at once.
        this.tx.apply();
    }
}
