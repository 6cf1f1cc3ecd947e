/*
 * Animates one task's leash from fullscreen into a freeform window and ends the transition once
 * all of its animations are done. Each onUpdate frame copies the position, scale and corner radius
 * from animInfo onto the leash. onComplete, reached directly or through onCancel, records the
 * freeform bounds and scale. In desktop mode it also re-shows and re-lays out the other freeform
 * windows. It then counts down a counter shared with the other listeners of the same transition.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import android.app.ActivityManager;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

class FullToFreeformListener extends TransitionListener {
    final MiuiTaskTransitionHandler transitionHandler;
    /**
     * Single-element array shared by every listener built with it, so all of them count down one
     * value in slot 0: the number of animations still running.
     */
    final int[] animCount;
    final MiuiMultiWinAnimInfo animInfo;
    /**
     * Passed with targetBounds to onEnterFreeformMode when the animation ends.
     */
    final float finalFreeformScale;
    final Transitions.TransitionFinishCallback finishCallback;
    final SurfaceControl.Transaction finishTransaction;
    final WindowContainerTransaction finishWct;
    final TransitionInfo info;
    final SurfaceControl leash;
    final Rect targetBounds;
    final ActivityManager.RunningTaskInfo taskInfo;

    public FullToFreeformListener(MiuiTaskTransitionHandler miuiTaskTransitionHandler, SurfaceControl surfaceControl, MiuiMultiWinAnimInfo miuiMultiWinAnimInfo, Rect rect, float f, ActivityManager.RunningTaskInfo runningTaskInfo, int[] iArr, TransitionInfo transitionInfo, Transitions.TransitionFinishCallback transitionFinishCallback, SurfaceControl.Transaction transaction, WindowContainerTransaction windowContainerTransaction) {
        super();

        this.transitionHandler = miuiTaskTransitionHandler;
        this.leash = surfaceControl;
        this.animInfo = miuiMultiWinAnimInfo;
        this.targetBounds = rect;
        this.finalFreeformScale = f;
        this.taskInfo = runningTaskInfo;
        this.animCount = iArr;
        this.info = transitionInfo;
        this.finishCallback = transitionFinishCallback;
        this.finishTransaction = transaction;
        this.finishWct = windowContainerTransaction;
    }

    @Override
    public void onCancel(Object obj) {
        // Cancellation takes the completion path, so a cancelled animation still counts down and
        // the transition can still finish.
        onComplete(obj);
    }

    @Override
    public void onComplete(Object obj) {
        MiuiMultiWinUtils.onEnterFreeformMode(this.transitionHandler.mContext, this.targetBounds, this.finalFreeformScale);
        // Runs for every listener before the countdown, so each task's desktop-mode layout is done
        // before the last one calls finishTransition.
        if (MiuiDesktopModeStatus.isActive()) {
            MiuiFreeformModeController miuiFreeformModeController = this.transitionHandler.mWindowDecorViewModel.getMiuiFreeformModeController();
            miuiFreeformModeController.showOtherFreeform(this.taskInfo.taskId);
            miuiFreeformModeController.autoLayoutIfNeed(this.taskInfo.taskId);
        }
        int[] iArr = this.animCount;
        int i = iArr[0] - 1;
        iArr[0] = i;
        // With a start count of 2, the first completion leaves 1 and returns; the second leaves 0
        // and is the only call that finishes the transition.
        if (i == 0) {
            this.transitionHandler.finishTransition(this.info.getType(), this.finishCallback, this.finishTransaction, this.finishWct);
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        // Skips the frame once the leash is missing or released.
        if (this.leash == null || !this.leash.isValid()) {
            return;
        }
        SurfaceControl.Transaction acquire = this.transitionHandler.mTransactionPool.acquire();
        acquire.setPosition(this.leash, this.animInfo.getPosX(), this.animInfo.getPosY());
        acquire.setScale(this.leash, this.animInfo.getScaleX(), this.animInfo.getScaleY());
        // The radius is divided by each axis's scale, so a radius of 30 at scale 0.5 is passed as
        // 60; float division makes a zero scale give an infinite or NaN value rather than an
        // exception.
        MiuiFrameworkExtras.setCornerRadius(acquire, this.leash, this.animInfo.getCornerRadius() / this.animInfo.getScaleX(), this.animInfo.getCornerRadius() / this.animInfo.getScaleY());
        acquire.apply();
        this.transitionHandler.mTransactionPool.release(acquire);
    }
}
