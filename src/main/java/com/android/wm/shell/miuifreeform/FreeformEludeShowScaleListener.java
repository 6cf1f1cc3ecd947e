/*
 * Runs the scale-and-position phase of the animation that brings a freeform task back into view
 * after it was moved aside. Each frame, onUpdate reads the animated position and scale from the
 * task's animation control. It records animating bounds of the original size at that position and
 * pushes position and scale to the task's leash. onCancel and onComplete first mark this scale
 * phase as ended on the shared task info. Only if the separate Y phase is already flagged as ended
 * do they clear running animation type 15, and only onComplete then commits the destination bounds
 * to the window manager.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import java.util.Collection;

import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

class FreeformEludeShowScaleListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final AnimConfig animConfigScale;
    final Rect finishBounds;
    final float startX;
    final MiuiFreeformModeTaskInfo taskInfo;
    /**
     * Only its width and height are used, to size the animating bounds at each animated position;
     * startX, finishBounds and animConfigScale appear only in log output.
     */
    final Rect taskInfoBounds;

    public FreeformEludeShowScaleListener(
            MiuiFreeformModeAnimation animation,
            MiuiFreeformModeTaskInfo taskInfo,
            Rect taskInfoBounds,
            float startX,
            Rect finishBounds,
            AnimConfig animConfigScale) {
        this.animation = animation;
        this.taskInfo = taskInfo;
        this.taskInfoBounds = taskInfoBounds;
        this.startX = startX;
        this.finishBounds = finishBounds;
        this.animConfigScale = animConfigScale;
    }

    @Override
    public void onCancel(Object obj) {
        // Set before the Y-phase check, so the flag records that this phase has stopped even when
        // the Y phase is still running and nothing else happens here.
        this.taskInfo.setFreeformEludeShowScaleAnimation(true);
        Slog.d(
                "MiuiFreeformAnimation",
                "applyFreeformEludeToShowAnimation animConfigScale onCancel:"
                        + "  isFreeformEludeShowYAnimation="
                        + this.taskInfo.isFreeformEludeShowYAnimation());
        // A cancel never commits bounds; it only settles the flags and the running type once both
        // phases have stopped.
        if (this.taskInfo.isFreeformEludeShowYAnimation()) {
            Slog.d(
                    "MiuiFreeformAnimation",
                    "applyFreeformEludeToShowAnimation animConfigScale onCancel: toTag="
                            + obj
                            + ", animConfigScale="
                            + this.animConfigScale);
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.taskInfo;
            boolean isEludeAnimation = false;
            // The elude flag stays true only while 15 is still the current animation type; if
            // another type such as 0 has replaced it, the flag is set to false.
            if (miuiFreeformModeTaskInfo.getAnimationType() == 15) {
                isEludeAnimation = true;
            }
            miuiFreeformModeTaskInfo.setFreeformEludeAnimation(isEludeAnimation);
            this.taskInfo.removeRunningAnimationType(15);
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        // Each frame marks the scale phase as still running and clears the elude flag; onCancel or
        // onComplete sets the scale flag back to true when the animation stops.
        this.taskInfo.setFreeformEludeShowScaleAnimation(false);
        this.taskInfo.setFreeformEludeAnimation(false);
        float folmePosX = this.taskInfo.getFolmeControl().getFolmePosX();
        float folmePosY = this.taskInfo.getFolmeControl().getFolmePosY();
        float folmeScaleX = this.taskInfo.getFolmeControl().getFolmeScaleX();
        float folmeScaleY = this.taskInfo.getFolmeControl().getFolmeScaleY();
        this.taskInfo.getFolmeControl().getRadius();
        // Casting truncates the fractional part. For example, with 400x600 bounds and an animated
        // position of (100.7, 200.2), the rect is (100, 200, 500, 800), because (int)(400 + 100.7)
        // = 500 and (int)(600 + 200.2) = 800.
        Rect rect =
                new Rect(
                        (int) folmePosX,
                        (int) folmePosY,
                        (int) (this.taskInfoBounds.width() + folmePosX),
                        (int) (this.taskInfoBounds.height() + folmePosY));
        this.taskInfo.setAnimatingBounds(rect);
        // A new transaction is built and applied at once on every frame, so each update reaches
        // the surface on its own.
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.animation
                .mMiuiFreeformModeSurfaceTransactionHelper
                .setPostion(transaction, this.taskInfo.getState().mLeash, folmePosX, folmePosY)
                .setScaleXY(
                        transaction, this.taskInfo.getState().mLeash, folmeScaleX, folmeScaleY)
                .defAnimationBufferCache(transaction, this.taskInfo.getState().mLeash);
        transaction.apply();
    }

    @Override
    public void onComplete(Object obj) {
        this.taskInfo.setFreeformEludeShowScaleAnimation(true);
        Slog.d(
                "MiuiFreeformAnimation",
                "applyFreeformEludeToShowAnimation animConfigScale onComplete:"
                        + "  isFreeformEludeShowYAnimation="
                        + this.taskInfo.isFreeformEludeShowYAnimation());
        // The same gating as in onCancel applies, but on completion the final bounds are also
        // committed to the window manager.
        if (this.taskInfo.isFreeformEludeShowYAnimation()) {
            StringBuilder sb =
                    new StringBuilder(
                            "applyFreeformEludeToShowAnimation animConfigScale onComplete:  fromPosX=");
            sb.append(this.startX);
            sb.append(" toPosX=");
            sb.append(this.finishBounds.left);
            sb.append(" animConfigScale=");
            sb.append(this.animConfigScale);
            sb.append(" taskInfo=");
            sb.append(this.taskInfo);
            Slog.d("MiuiFreeformAnimation", sb.toString());
            this.taskInfo.setFreeformEludeAnimation(false);
            this.taskInfo.removeRunningAnimationType(15);
            // The type is reset to 0 only if it is still 15, so a different animation type set in
            // the meantime is left in place.
            if (this.taskInfo.getAnimationType() == 15) {
                this.taskInfo.setAnimationType(0);
            }
            // Destination bounds are copied into the task's bounds first, so the container
            // transaction below sends the final position rather than an intermediate one.
            this.taskInfo.setBounds(this.taskInfo.getDestinationBounds());
            WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
            windowContainerTransaction.setBounds(
                    this.taskInfo.getState().mTaskInfo.token, this.taskInfo.getBounds());
            this.animation.mRootTaskDisplayAreaOrganizer.applyTransaction(
                    windowContainerTransaction);
            // An empty Rect clears the animating bounds once the real bounds have been sent.
            this.taskInfo.setAnimatingBounds(new Rect());
        }
    }
}
