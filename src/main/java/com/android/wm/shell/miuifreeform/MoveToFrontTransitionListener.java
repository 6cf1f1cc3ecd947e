/*
 * Drives the move-to-front animation of a freeform task. In desktop mode, onBegin marks the
 * destination bounds as the animating bounds and lays out the other tasks at once, unless the task
 * info asks for that to wait until the animation ends. onUpdate writes alpha, plus a 3D x-axis
 * rotation when needAnimation is set, to the state leash through the shared tx on every frame.
 * Both onComplete and onCancel drop running animation type 13, post the finish callback to the
 * main executor and then adjust orientation. Completion also writes the end scale, position and
 * corner radius into finishTransaction, pushes moved bounds to the window manager and takes a task
 * screenshot.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miui.window.MiuiFrameworkExtras;

class MoveToFrontTransitionListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final TransitionInfo.Change change;
    final float cornerRadius;
    final Rect destinationBounds;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;
    final boolean needAnimation;
    final ActivityManager.RunningTaskInfo taskInfo;
    /**
     * Reused and applied on every frame; finishTransaction, by contrast, only receives end-state
     * values in onComplete.
     */
    final SurfaceControl.Transaction tx;

    public MoveToFrontTransitionListener(final MiuiFreeformModeAnimation animation, final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final ActivityManager.RunningTaskInfo taskInfo, final Rect destinationBounds, final boolean needAnimation, final SurfaceControl.Transaction tx, final SurfaceControl.Transaction finishTransaction, final TransitionInfo.Change change, final float cornerRadius, final Transitions.TransitionFinishCallback finishCallback) {
        this.animation = animation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.taskInfo = taskInfo;
        this.destinationBounds = destinationBounds;
        this.needAnimation = needAnimation;
        this.tx = tx;
        this.finishTransaction = finishTransaction;
        this.change = change;
        this.cornerRadius = cornerRadius;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onBegin(final Object o) {
        super.onBegin(o);
        // This layout pair and the one in onComplete are gated on the same flag: it runs here when
        // the flag is clear, otherwise onComplete runs it and clears the flag.
        if (MiuiDesktopModeStatus.isActive(this.animation.mContext)) {
            final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.miuiFreeformModeTaskInfo;
            miuiFreeformModeTaskInfo.setAnimatingBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
            if (!this.miuiFreeformModeTaskInfo.isRequireAutoLayoutAfterAniCompleted()) {
                this.animation.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(this.taskInfo.taskId, this.destinationBounds, this.miuiFreeformModeTaskInfo.getFreeformScale(), false, false);
                this.animation.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(this.taskInfo.taskId, -1);
            }
        }
    }

    @Override
    public void onCancel(final Object o) {
        // Unlike onComplete, cancel does not commit bounds, reset the animation type or write end
        // values into finishTransaction.
        this.miuiFreeformModeTaskInfo.removeRunningAnimationType(13);
        final StringBuilder sb = new StringBuilder();
        sb.append(" startMoveToFrontTransition onCancel: toTag: ");
        sb.append(o);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(this.miuiFreeformModeTaskInfo);
        Slog.i("MiuiFreeformAnimation", sb.toString());
        this.animation.mTransitions.mMainExecutor.execute(() -> this.finishCallback.onTransitionFinished(null, null));
        this.animation.adjustFreeformOrientationIfNeed(this.miuiFreeformModeTaskInfo);
    }

    @Override
    public void onComplete(final Object o) {
        this.miuiFreeformModeTaskInfo.removeRunningAnimationType(13);
        // Bounds are committed and the state reset only while the task's current animation type is
        // still 13; if another animation type has been set since, it is left untouched.
        if (this.miuiFreeformModeTaskInfo.getAnimationType() == 13) {
            final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.miuiFreeformModeTaskInfo;
            miuiFreeformModeTaskInfo.setBounds(miuiFreeformModeTaskInfo.getDestinationBounds());
            this.miuiFreeformModeTaskInfo.setAnimationType(0);
            // An empty rect clears the animating bounds set in onBegin.
            this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
        }
        this.finishTransaction.setCornerRadius(this.change.getLeash(), this.cornerRadius);
        if (MiuiDesktopModeStatus.isActive(this.animation.mContext) && this.miuiFreeformModeTaskInfo.isRequireAutoLayoutAfterAniCompleted()) {
            this.miuiFreeformModeTaskInfo.setRequireAutoLayoutAfterAniCompleted(false);
            this.animation.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(this.taskInfo.taskId, this.destinationBounds, this.miuiFreeformModeTaskInfo.getFreeformScale(), false, false);
            this.animation.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(this.taskInfo.taskId, -1);
        }
        this.finishTransaction.setScale(this.change.getLeash(), this.miuiFreeformModeTaskInfo.getDestinationScaleX(), this.miuiFreeformModeTaskInfo.getDestinationScaleY());
        this.finishTransaction.setPosition(this.change.getLeash(), this.miuiFreeformModeTaskInfo.getDestinationBounds().left, this.miuiFreeformModeTaskInfo.getDestinationBounds().top);
        // Only the origin is compared. If the constructor's bounds start at (100, 200) and the
        // task info's destination is now at (100, 260), the new bounds are sent through a
        // WindowContainerTransaction; a change in size alone sends nothing.
        if (this.destinationBounds.left != this.miuiFreeformModeTaskInfo.getDestinationBounds().left || this.destinationBounds.top != this.miuiFreeformModeTaskInfo.getDestinationBounds().top) {
            final WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
            windowContainerTransaction.setBounds(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.token, this.miuiFreeformModeTaskInfo.getDestinationBounds());
            this.animation.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(" startMoveToFrontTransition onComplete: toTag: ");
        sb.append(o);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(this.miuiFreeformModeTaskInfo);
        Slog.i("MiuiFreeformAnimation", sb.toString());
        // A RemoteException is printed and ignored, so finishing and orientation adjustment still
        // happen.
        try {
            MiuiFrameworkExtras.screenshotTask(ActivityTaskManager.getService(), this.miuiFreeformModeTaskInfo.getTaskId(), false);
        }
        catch (RemoteException ex) {
            ex.printStackTrace();
        }
        this.animation.mTransitions.mMainExecutor.execute(() -> this.finishCallback.onTransitionFinished(null, null));
        // Called directly rather than posted, so it may run before the finish callback queued
        // above.
        this.animation.adjustFreeformOrientationIfNeed(this.miuiFreeformModeTaskInfo);
    }

    @Override
    public void onUpdate(final Object o, final Collection<UpdateInfo> collection) {
        if (this.needAnimation) {
            final float[] array = new float[3];
            final float[] array2 = new float[2];
            final float[] array3 = new float[3];
            // Rotation pivot is (0, half the destination height), for example (0, 400) for a
            // height of 800. Only the x rotation and the z translation are nonzero.
            array2[1] = this.destinationBounds.height() / 2.0f;
            array3[2] = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosZ();
            // rotation around the x axis, converted from degrees to radians
            array[0] = (float)(this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeRotateX() * 3.141592653589793 / 180.0);
            final float folmeAlpha = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha();
            this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setAlpha(this.tx, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeAlpha).setSurfaceRotation(this.tx, this.miuiFreeformModeTaskInfo.getState().mLeash, array, array2, array3, 30.0f, 5500.0f).defAnimationBufferCache(this.tx, this.miuiFreeformModeTaskInfo.getState().mLeash);
            this.tx.apply();
        }
        else {
            // Without animation only the alpha follows the FolmeControl; no rotation or buffer
            // cache is set.
            final float folmeAlpha2 = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha();
            this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setAlpha(this.tx, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeAlpha2);
            this.tx.apply();
        }
    }
}
