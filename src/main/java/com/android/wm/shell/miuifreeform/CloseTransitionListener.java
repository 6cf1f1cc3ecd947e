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
 * Listener for the close transition. Each frame copies the animated values onto the surfaces, and
 * both cancel and complete finish the transition.
 */
class CloseTransitionListener extends TransitionListener {
    final /* synthetic */ MiuiFreeformModeAnimation this$0;
    final /* synthetic */ TransitionInfo.Change val$change;
    final /* synthetic */ MiuiFreeformModeTaskInfo.FolmeControl val$folmeControl;
    final /* synthetic */ Transitions.TransitionFinishCallback val$finishCallback;
    final /* synthetic */ boolean val$isMini;
    final /* synthetic */ SurfaceControl val$leash;
    final /* synthetic */ MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo;

    public CloseTransitionListener(final MiuiFreeformModeAnimation this$0, final MiuiFreeformModeTaskInfo val$miuiFreeformModeTaskInfo, final TransitionInfo.Change val$change, final boolean val$isMini, final MiuiFreeformModeTaskInfo.FolmeControl val$folmeControl, final SurfaceControl val$leash, final Transitions.TransitionFinishCallback val$finishCallback) {
        this.this$0 = this$0;
        this.val$miuiFreeformModeTaskInfo = val$miuiFreeformModeTaskInfo;
        this.val$change = val$change;
        this.val$isMini = val$isMini;
        this.val$folmeControl = val$folmeControl;
        this.val$leash = val$leash;
        this.val$finishCallback = val$finishCallback;
    }

    @Override
    public void onCancel(final Object o) {
        final StringBuilder sb = new StringBuilder();
        sb.append(" startCloseTransition onCancel: toTag: ");
        sb.append(o);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(this.val$miuiFreeformModeTaskInfo);
        Slog.i("MiuiFreeformAnimation", sb.toString());
        // A cancelled animation still finishes the transition. The callback is posted to the
        // transitions' main executor rather than called inline.
        this.this$0.mTransitions.mMainExecutor.execute(() -> this.val$finishCallback.onTransitionFinished(null, null));
    }

    @Override
    public void onComplete(final Object o) {
        final StringBuilder sb = new StringBuilder();
        sb.append(" startCloseTransition onComplete: toTag: ");
        sb.append(o);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(this.val$miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
        // Auto-layout for the closing task happens only while desktop mode is active.
        if (MiuiDesktopModeStatus.isActive()) {
            final int taskId = this.val$miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId;
            this.this$0.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(taskId, true);
            // When the elude flag is set, the follow-up full auto-layout pass is skipped.
            if (!this.val$miuiFreeformModeTaskInfo.isFreeformEludeAnimation()) {
                this.this$0.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(-1, -1);
            }
        }
        // The flag is cleared on every completion, so it affects only this one close.
        this.val$miuiFreeformModeTaskInfo.setFreeformEludeAnimation(false);
        this.this$0.mTransitions.mMainExecutor.execute(() -> this.val$finishCallback.onTransitionFinished(null, null));
    }

    @Override
    public void onUpdate(final Object o, final Collection<UpdateInfo> collection) {
        // Window values come from the task info's own FolmeControl. Corner tips and stroke use the
        // captured val$folmeControl.
        final float folmePosX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        final float folmePosY = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        final float folmeAlpha = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha();
        final float folmeScaleX = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        final float folmeScaleY = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        final float shadowAlpha = this.val$miuiFreeformModeTaskInfo.getFolmeControl().getShadowAlpha();
        final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        // Position goes on the change leash. Alpha, shadow, scale and buffer cache go on the state
        // leash.
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.val$change.getLeash(), folmePosX, folmePosY).setAlpha(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmeAlpha).setShadowAlpha(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, shadowAlpha, this.val$isMini, this.this$0.mContext).setScaleXY(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).defAnimationBufferCache(transaction, this.val$miuiFreeformModeTaskInfo.getState().mLeash);
        final float strokeOffest = this.this$0.getStrokeOffest(this.val$folmeControl);
        // Tip and stroke alpha are multiplied by the window alpha so they fade with it. For
        // example, a tip alpha of 0.8 at window alpha 0.5 gives 0.4. Tip X is shifted by the
        // stroke offset.
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setLeftBottomCornerTip(transaction, this.val$leash, this.val$folmeControl.getlCornerX() + strokeOffest, this.val$folmeControl.getlCAlpha() * folmeAlpha, this.val$folmeControl.getlCThickness(), this.val$folmeControl.getlCRadius(), this.val$folmeControl.getlCDegreeRange()).setRightBottomCornerTip(transaction, this.val$leash, this.val$folmeControl.getrCornerX() + strokeOffest, this.val$folmeControl.getrCAlpha() * folmeAlpha, this.val$folmeControl.getrCThickness(), this.val$folmeControl.getrCRadius(), this.val$folmeControl.getrCDegreeRange()).setStrokeThickness(transaction, this.val$leash, this.val$miuiFreeformModeTaskInfo.getDestStrokeAlpha() * folmeAlpha, this.val$miuiFreeformModeTaskInfo.getDestStrokeColors(), this.val$folmeControl.getFolmeStrokeThickness());
        transaction.apply();
    }
}
