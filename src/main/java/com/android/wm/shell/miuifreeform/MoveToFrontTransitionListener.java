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

/**
 * Listener for the move-to-front transition. Layout may run at begin or be deferred to completion,
 * and both cancel and complete finish the transition and adjust orientation.
 */
class MoveToFrontTransitionListener extends TransitionListener {
    final /* synthetic */ MiuiFreeformModeAnimation this$0;
    final /* synthetic */ TransitionInfo.Change val$change;
    final /* synthetic */ float val$cornerRadius;
    final /* synthetic */ Rect val$destinationBounds;
    final /* synthetic */ Transitions.TransitionFinishCallback val$finishCallback;
    final /* synthetic */ SurfaceControl.Transaction val$finishTransaction;
    final /* synthetic */ MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo;
    final /* synthetic */ boolean val$needAnimation;
    final /* synthetic */ ActivityManager.RunningTaskInfo val$taskInfo;
    final /* synthetic */ SurfaceControl.Transaction val$tx;

    public MoveToFrontTransitionListener(final MiuiFreeformModeAnimation this$0, final MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo, final ActivityManager.RunningTaskInfo val$taskInfo, final Rect val$destinationBounds, final boolean val$needAnimation, final SurfaceControl.Transaction val$tx, final SurfaceControl.Transaction val$finishTransaction, final TransitionInfo.Change change, final float val$cornerRadius, final Transitions.TransitionFinishCallback val$finishCallback) {
        this.this$0 = this$0;
        this.val$miuiFreeformModeTaskInfo = val$miuiFreeformModeTaskInfo;
        this.val$taskInfo = val$taskInfo;
        this.val$destinationBounds = val$destinationBounds;
        this.val$needAnimation = val$needAnimation;
        this.val$tx = val$tx;
        this.val$finishTransaction = val$finishTransaction;
        this.val$change = change;
        this.val$cornerRadius = val$cornerRadius;
        this.val$finishCallback = val$finishCallback;
    }

    @Override
    public void onBegin(final Object o) {
        super.onBegin(o);
        // In desktop mode the destination bounds become the animating bounds. Layout runs now
        // unless the task asked for it after the animation.
        if (MiuiDesktopModeStatus.isActive(this.this$0.mContext)) {
            final MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo = this.val$miuiFreeformModeTaskInfo;
            val$miuiFreeformModeTaskInfo.setAnimatingBounds(val$miuiFreeformModeTaskInfo.getDestinationBounds());
            if (!this.val$miuiFreeformModeTaskInfo.isRequireAutoLayoutAfterAniCompleted()) {
                this.this$0.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(this.val$taskInfo.taskId, this.val$destinationBounds, this.val$miuiFreeformModeTaskInfo.getFreeformScale(), false, false);
                this.this$0.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(this.val$taskInfo.taskId, -1);
            }
        }
    }

    @Override
    public void onCancel(final Object o) {
        // Cancel clears running type 13 just like completion, so it is never left marked as
        // running.
        this.val$miuiFreeformModeTaskInfo.removeRunningAnimationType(13);
        final StringBuilder sb = new StringBuilder();
        sb.append(" startMoveToFrontTransition onCancel: toTag: ");
        sb.append(o);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(this.val$miuiFreeformModeTaskInfo);
        Slog.i("MiuiFreeformAnimation", sb.toString());
        this.this$0.mTransitions.mMainExecutor.execute(() -> this.val$finishCallback.onTransitionFinished(null, null));
        this.this$0.adjustFreeformOrientationIfNeed(this.val$miuiFreeformModeTaskInfo);
    }

    @Override
    public void onComplete(final Object o) {
        this.val$miuiFreeformModeTaskInfo.removeRunningAnimationType(13);
        // Final bounds are committed and the animating state reset only if the task's type is
        // still 13. Any other type leaves them untouched.
        if (this.val$miuiFreeformModeTaskInfo.getAnimationType() == 13) {
            final MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo = this.val$miuiFreeformModeTaskInfo;
            val$miuiFreeformModeTaskInfo.setBounds(val$miuiFreeformModeTaskInfo.getDestinationBounds());
            this.val$miuiFreeformModeTaskInfo.setAnimationType(0);
            this.val$miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
        }
        // The corner radius is only queued on the finish transaction, not applied here.
        this.val$finishTransaction.setCornerRadius(this.val$change.getLeash(), this.val$cornerRadius);
        if (MiuiDesktopModeStatus.isActive(this.this$0.mContext) && this.val$miuiFreeformModeTaskInfo.isRequireAutoLayoutAfterAniCompleted()) {
            // The flag is cleared before the layout runs, so the deferred layout happens once.
            this.val$miuiFreeformModeTaskInfo.setRequireAutoLayoutAfterAniCompleted(false);
            this.this$0.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(this.val$taskInfo.taskId, this.val$destinationBounds, this.val$miuiFreeformModeTaskInfo.getFreeformScale(), false, false);
            this.this$0.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(this.val$taskInfo.taskId, -1);
        }
        // Final scale and position use the task info's current destination, which can differ from
        // the bounds captured at start.
        this.val$finishTransaction.setScale(this.val$change.getLeash(), this.val$miuiFreeformModeTaskInfo.getDestinationScaleX(), this.val$miuiFreeformModeTaskInfo.getDestinationScaleY());
        this.val$finishTransaction.setPosition(this.val$change.getLeash(), this.val$miuiFreeformModeTaskInfo.getDestinationBounds().left, this.val$miuiFreeformModeTaskInfo.getDestinationBounds().top);
        // Only left and top are compared, so a size-only difference sends no bounds update to the
        // window container.
        if (this.val$destinationBounds.left != this.val$miuiFreeformModeTaskInfo.getDestinationBounds().left || this.val$destinationBounds.top != this.val$miuiFreeformModeTaskInfo.getDestinationBounds().top) {
            final WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
            windowContainerTransaction.setBounds(this.val$miuiFreeformModeTaskInfo.getState().mTaskInfo.token, this.val$miuiFreeformModeTaskInfo.getDestinationBounds());
            this.this$0.mRootTaskDisplayAreaOrganizer.applyTransaction(windowContainerTransaction);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(" startMoveToFrontTransition onComplete: toTag: ");
        sb.append(o);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(this.val$miuiFreeformModeTaskInfo);
        Slog.i("MiuiFreeformAnimation", sb.toString());
        try {
            // A failed screenshot is only printed, and the transition still finishes.
            MiuiFrameworkExtras.screenshotTask(ActivityTaskManager.getService(), this.val$miuiFreeformModeTaskInfo.getTaskId(), false);
        }
        catch (RemoteException ex) {
            ex.printStackTrace();
        }
        this.this$0.mTransitions.mMainExecutor.execute(() -> this.val$finishCallback.onTransitionFinished(null, null));
        this.this$0.adjustFreeformOrientationIfNeed(this.val$miuiFreeformModeTaskInfo);
    }

    @Override
    public void onUpdate(final Object o, final Collection<UpdateInfo> collection) {
        if (this.val$needAnimation) {
            final float[] array = new float[3];
            final float[] array2 = new float[2];
            final float[] array3 = new float[3];
            // The rotation pivot is at the vertical centre with x at 0. For example, a height of
            // 800 gives a pivot at (0, 400).
            array2[1] = this.val$destinationBounds.height() / 2.0f;
            // Only the z translation is set; x and y stay 0.
            array3[2] = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosZ();
            // rotation around the x axis, converted from degrees to radians
            array[0] = (float)(this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeRotateX() * 3.141592653589793 / 180.0);
            final float folmeAlpha = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha();
            this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setAlpha(this.val$tx, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmeAlpha).setSurfaceRotation(this.val$tx, this.val$miuiFreeformModeTaskInfo.getState().mLeash, array, array2, array3, 30.0f, 5500.0f).defAnimationBufferCache(this.val$tx, this.val$miuiFreeformModeTaskInfo.getState().mLeash);
            // The same captured transaction is filled and applied on every frame.
            this.val$tx.apply();
        }
        else {
            // Without animation, only alpha follows the animation and no rotation is applied.
            final float folmeAlpha2 = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha();
            this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setAlpha(this.val$tx, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmeAlpha2);
            this.val$tx.apply();
        }
    }
}
