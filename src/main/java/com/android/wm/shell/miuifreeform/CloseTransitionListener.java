/*
 * Drives a freeform close animation frame by frame. On each update it reads the animated window
 * values from the task info's FolmeControl and the corner-tip and stroke values from a separately
 * captured FolmeControl, writes them into a fresh transaction and applies it at once. When the
 * animation completes or is cancelled, the transition finish callback is posted to the shell main
 * executor with null arguments. Completion in desktop mode first asks the avoid algorithm to lay
 * out again around the closing task. Completion always clears the task's elude flag.
 */
package com.android.wm.shell.miuifreeform;

import android.util.Slog;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

/**
 * Every field is final and set once in the constructor, so each close animation needs its own
 * listener instance.
 */
class CloseTransitionListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final TransitionInfo.Change change;
    /**
     * Not necessarily the same object as miuiFreeformModeTaskInfo.getFolmeControl(); only
     * corner-tip, stroke-offset and stroke-thickness values are read from it.
     */
    final MiuiFreeformModeTaskInfo.FolmeControl folmeControl;
    final Transitions.TransitionFinishCallback finishCallback;
    final boolean isMini;
    /**
     * Surface that receives the corner tips and stroke; it is separate from the change leash
     * (position) and the state leash (alpha, shadow, scale).
     */
    final SurfaceControl leash;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;

    public CloseTransitionListener(final MiuiFreeformModeAnimation animation, final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, final TransitionInfo.Change change, final boolean isMini, final MiuiFreeformModeTaskInfo.FolmeControl folmeControl, final SurfaceControl leash, final Transitions.TransitionFinishCallback finishCallback) {
        this.animation = animation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
        this.change = change;
        this.isMini = isMini;
        this.folmeControl = folmeControl;
        this.leash = leash;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onCancel(final Object o) {
        final StringBuilder sb = new StringBuilder();
        sb.append(" startCloseTransition onCancel: toTag: ");
        sb.append(o);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(this.miuiFreeformModeTaskInfo);
        Slog.i("MiuiFreeformAnimation", sb.toString());
        // Cancel skips the auto-layout and elude-flag reset done in onComplete, but still finishes
        // the transition through the same posted callback.
        this.animation.mTransitions.mMainExecutor.execute(() -> this.finishCallback.onTransitionFinished(null, null));
    }

    @Override
    public void onComplete(final Object o) {
        final StringBuilder sb = new StringBuilder();
        sb.append(" startCloseTransition onComplete: toTag: ");
        sb.append(o);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(this.miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
        // preAutoLayout always runs for the closing task here; the full doAutoLayoutUnChecked(-1,
        // -1) runs only when no elude animation is flagged.
        if (MiuiDesktopModeStatus.isActive()) {
            final int taskId = this.miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId;
            this.animation.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(taskId, true);
            if (!this.miuiFreeformModeTaskInfo.isFreeformEludeAnimation()) {
                this.animation.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(-1, -1);
            }
        }
        // The reset comes after the check above; clearing the flag first would make the layout
        // call run every time.
        this.miuiFreeformModeTaskInfo.setFreeformEludeAnimation(false);
        this.animation.mTransitions.mMainExecutor.execute(() -> this.finishCallback.onTransitionFinished(null, null));
    }

    @Override
    public void onUpdate(final Object o, final Collection<UpdateInfo> collection) {
        // Window values come from the task info's own FolmeControl. Corner tips and stroke use the
        // captured folmeControl.
        final float folmePosX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        final float folmePosY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        final float folmeAlpha = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha();
        final float folmeScaleX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        final float folmeScaleY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        final float shadowAlpha = this.miuiFreeformModeTaskInfo.getFolmeControl().getShadowAlpha();
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        // Position goes to the change leash, while alpha, shadow, scale and the buffer cache go to
        // the state leash.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.change.getLeash(), folmePosX, folmePosY).setAlpha(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeAlpha).setShadowAlpha(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, shadowAlpha, this.isMini, this.animation.mContext).setScaleXY(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).defAnimationBufferCache(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash);
        // Corner-tip and stroke alphas are multiplied by the window alpha so they fade with the
        // window: a tip alpha of 1.0 at window alpha 0.5 is drawn at 0.5. Both tip x positions are
        // shifted by the same stroke offset.
        final float strokeOffest = this.animation.getStrokeOffest(this.folmeControl);
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setLeftBottomCornerTip(transaction, this.leash, this.folmeControl.getlCornerX() + strokeOffest, this.folmeControl.getlCAlpha() * folmeAlpha, this.folmeControl.getlCThickness(), this.folmeControl.getlCRadius(), this.folmeControl.getlCDegreeRange()).setRightBottomCornerTip(transaction, this.leash, this.folmeControl.getrCornerX() + strokeOffest, this.folmeControl.getrCAlpha() * folmeAlpha, this.folmeControl.getrCThickness(), this.folmeControl.getrCRadius(), this.folmeControl.getrCDegreeRange()).setStrokeThickness(transaction, this.leash, this.miuiFreeformModeTaskInfo.getDestStrokeAlpha() * folmeAlpha, this.miuiFreeformModeTaskInfo.getDestStrokeColors(), this.folmeControl.getFolmeStrokeThickness());
        transaction.apply();
    }
}
