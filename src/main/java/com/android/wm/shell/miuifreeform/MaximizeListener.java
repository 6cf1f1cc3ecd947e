/*
 * Drives a freeform task's surface while it animates to maximized, and ends the shell transition
 * when the animation stops. The animation framework calls onUpdate for each frame, which copies
 * the task's current position, scale and corner radius onto its leash; onComplete or onCancel then
 * runs once. Work that touches task state or the finish callback is posted to the transitions main
 * executor. The callback fires only when shouldCallFinishCallback was true at construction, so a
 * false flag leaves finishing the transition to other code.
 */
package com.android.wm.shell.miuifreeform;

import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

// 自由窗口最大化动画的监听器
class MaximizeListener extends TransitionListener {

    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo taskInfo;
    final boolean shouldCallFinishCallback;
    final Transitions.TransitionFinishCallback finishCallback;

    public MaximizeListener(MiuiFreeformModeAnimation animation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, boolean shouldCallFinishCallback, Transitions.TransitionFinishCallback finishCallback) {
        this.animation = animation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.shouldCallFinishCallback = shouldCallFinishCallback;
        this.finishCallback = finishCallback;
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onCancel(Object toTag) {
        StringBuilder append = new StringBuilder("startMiuiFreeformMaximizeAnimation onCancel: toTag: ").append(toTag).append(" miuiFreeformModeTaskInfo: ");
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.taskInfo;
        FreeformAnimationLog.logWithTaskInfo(append, miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        boolean shouldCall = this.shouldCallFinishCallback;
        Transitions.TransitionFinishCallback callback = this.finishCallback;
        // Cancel only finishes the transition; unlike onComplete it leaves the exiting flag and
        // the scale as they are.
        this.animation.mTransitions.mMainExecutor.execute(() -> {
            if (shouldCall) {
                callback.onTransitionFinished(null, null);
            }
        });
    }

    @Override // miuix.animation.listener.TransitionListener
    public void onUpdate(Object toTag, Collection<UpdateInfo> update) {
        // 获取各参数的当前值
        float posX = taskInfo.getFolmeControl().getFolmePosX();
        // All values come from the folme control rather than from the update collection, so each
        // frame reflects the control's latest state; a fresh transaction is built and applied per
        // frame.
        float posY = taskInfo.getFolmeControl().getFolmePosY();
        float scaleX = taskInfo.getFolmeControl().getFolmeScaleX();
        float scaleY = taskInfo.getFolmeControl().getFolmeScaleY();
        float radius = taskInfo.getFolmeControl().getRadius();

        // 创建新的 Transaction 对象
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();

        // 设置位置、缩放和圆角半径
        animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, taskInfo.getState().mLeash, posX, posY)
                .setScaleXY(transaction, taskInfo.getState().mLeash, scaleX, scaleY)
                .setCornerRadius(transaction, taskInfo.getState().mLeash, radius)
                .defAnimationBufferCache(transaction, taskInfo.getState().mLeash); // 应用动画缓冲

        // 应用事务
        transaction.apply();
    }

    // 动画完成后在主线程上清除退出状态、恢复缩放，并按需结束过渡
    @Override // miuix.animation.listener.TransitionListener
    public void onComplete(Object toTag) {
        StringBuilder append = new StringBuilder("startMiuiFreeformMaximizeAnimation onComplete: toTag: ").append(toTag).append(" miuiFreeformModeTaskInfo: ");
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.taskInfo;
        FreeformAnimationLog.logWithTaskInfo(append, miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        boolean shouldCall = this.shouldCallFinishCallback;
        Transitions.TransitionFinishCallback callback = this.finishCallback;
        this.animation.mTransitions.mMainExecutor.execute(() -> {
            // Clears the local exiting flag and resets scale to 1.0 so the maximized task is drawn
            // unscaled, then sends the same exiting=false to the window manager through a
            // container transaction so both sides agree.
            miuiFreeformModeTaskInfo.setExiting(false);
            miuiFreeformModeTaskInfo.setScale(1.0f);
            WindowContainerTransaction wct = new WindowContainerTransaction();
            MiuiFreeFormManager.MiuiFreeFormInfoChange infoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
            infoChange.setMiuiFreeformExiting(false);
            MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, miuiFreeformModeTaskInfo.getState().mTaskInfo.token, infoChange);
            // The framework change is submitted before the finish callback runs, so the transition
            // ends only after the exiting flag has been cleared.
            this.animation.mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
            if (shouldCall) {
                callback.onTransitionFinished(null, null);
            }
        });
    }

}
