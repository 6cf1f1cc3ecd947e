/*
 * Shows a freeform task by copying animated position, scale, alpha and corner radius onto its
 * leash on each frame, then ends the transition. onCancel logs and then delegates to onComplete,
 * so a cancelled show ends exactly like a finished one and logs twice. The finish callback is
 * always posted to the main executor.
 */
package com.android.wm.shell.miuifreeform;

import android.view.SurfaceControl;

import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

// 显示自由窗口过渡动画的监听器
class ShowFreeformListener extends TransitionListener {

    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo taskInfo;
    final Transitions.TransitionFinishCallback finishCallback;

    public ShowFreeformListener(MiuiFreeformModeAnimation animation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Transitions.TransitionFinishCallback finishCallback) {
        this.animation = animation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.finishCallback = finishCallback;
    }

    /**
      将当前的位置、缩放、透明度和圆角应用到 leash 上
      @param toTag 与动画相关的标签或标识符
      @param update 包含动画更新信息的集合
    */
    @Override
    public void onUpdate(Object toTag, Collection<UpdateInfo> update) { 
        // Unlike the other freeform listeners, alpha is also read from the folme control, so the
        // window can fade in while it moves and scales.
        float posX = taskInfo.getFolmeControl().getFolmePosX();
        float posY = taskInfo.getFolmeControl().getFolmePosY();
        float scaleX = taskInfo.getFolmeControl().getFolmeScaleX();
        float scaleY = taskInfo.getFolmeControl().getFolmeScaleY();
        float radius = taskInfo.getFolmeControl().getRadius();
        float alpha = taskInfo.getFolmeControl().getFolmeAlpha();
    
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
    
        animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, taskInfo.getState().mLeash, posX, posY)
            .setScaleXY(transaction, taskInfo.getState().mLeash, scaleX, scaleY)
            .setAlpha(transaction, taskInfo.getState().mLeash, alpha)
            .setCornerRadius(transaction, taskInfo.getState().mLeash, radius)
            .defAnimationBufferCache(transaction, taskInfo.getState().mLeash);
    
        // Applied at once each frame; nothing here is kept for the end of the transition.
        transaction.apply();
    }

    // 取消时记录日志后按完成处理
    @Override
    public void onCancel(Object toTag) {
        StringBuilder append = new StringBuilder(" startShowFreeformTransition onCancel: toTag: ").append(toTag).append(" miuiFreeformModeTaskInfo: ");
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.taskInfo;
        FreeformAnimationLog.logWithTaskInfo(append, miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        onComplete(toTag);
    }

    @Override
    public void onComplete(Object toTag) {
        StringBuilder append = new StringBuilder(" startShowFreeformTransition onComplete: toTag: ").append(toTag).append(" miuiFreeformModeTaskInfo: ");
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.taskInfo;
        FreeformAnimationLog.logWithTaskInfo(append, miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        Transitions.TransitionFinishCallback callback = this.finishCallback;
        // The callback is only posted, so it runs later on the main executor, while the animation
        // type check below runs right away on the calling thread.
        this.animation.mTransitions.mMainExecutor.execute(() -> callback.onTransitionFinished(null, null));
        // Type 17 is reset to 0 only if it is still current, so an animation type set by a newer
        // animation is left unchanged.
        if (this.taskInfo.getAnimationType() == 17) {
            this.taskInfo.setAnimationType(0);
        }
    }

}
