/*
 * Animates a task from full screen into a small floating window and commits the final geometry
 * when it lands. onUpdate writes each frame's position, scale and corner radius straight to the
 * leash with an immediate transaction. onComplete reads the last animated values, records them in
 * the task info and the window manager, and writes them into the transition's finish transaction
 * so the surface keeps them after the transition ends. Both onComplete and onCancel first drop
 * running animation type 19 from the task and then post the finish callback to the main executor.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

// 进入迷你窗边界动画的监听器，继承自 TransitionListener
class MiniFreeformBoundsListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;  // 所属的动画实例
    final MiuiFreeformModeTaskInfo taskInfo;  // 任务信息对象
    final TransitionInfo.Change change;  // 变换信息对象
    final Rect destinationBounds;  // 目标边界矩形
    /**
     * Not applied here; onComplete only adds the final matrix, position and corner radius to it.
     */
    final SurfaceControl.Transaction finishTransaction;  // 完成时的事务对象
    final float cornerRadius;  // 圆角半径
    final Transitions.TransitionFinishCallback finishCallback;  // 完成回调对象

    // 构造函数，初始化成员变量
    public MiniFreeformBoundsListener(MiuiFreeformModeAnimation animation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, TransitionInfo.Change change, Rect rect, SurfaceControl.Transaction transaction, float cornerRadius, Transitions.TransitionFinishCallback transitionFinishCallback) {
        this.animation = animation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.change = change;
        this.destinationBounds = rect;
        this.finishTransaction = transaction;
        this.cornerRadius = cornerRadius;
        this.finishCallback = transitionFinishCallback;
    }

    // 动画取消时的回调方法，清理状态并结束过渡
    @Override
    public void onCancel(Object toTag) {
        // Cancel finishes the transition without touching bounds, scale or the finish transaction,
        // so the surface stays wherever the last onUpdate left it.
        this.taskInfo.removeRunningAnimationType(19);  // 移除运行中的动画类型
        StringBuilder append = new StringBuilder(" startEnterMiniFreeformBoundsAnimation onCancel: toTag: ").append(toTag).append(" miuiFreeformModeTaskInfo: ");
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.taskInfo;
        FreeformAnimationLog.logWithTaskInfo(append, miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        Transitions.TransitionFinishCallback callback = this.finishCallback;
        this.animation.mTransitions.mMainExecutor.execute(() -> callback.onTransitionFinished(null, null));
    }

    // 动画完成时的回调方法：同步最终的边界与缩放，设置完成事务并结束过渡
    @Override
    public void onComplete(Object toTag) {
        this.taskInfo.removeRunningAnimationType(19);  // 移除运行中的动画类型
        // Values are read once, before any state changes, so the same final frame feeds the task
        // info, the framework scale and the finish transaction.
        float folmePosX = this.taskInfo.getFolmeControl().getFolmePosX();  // 获取当前位置的X坐标
        float folmePosY = this.taskInfo.getFolmeControl().getFolmePosY();  // 获取当前位置的Y坐标
        float folmeScaleX = this.taskInfo.getFolmeControl().getFolmeScaleX();  // 获取当前X轴的缩放比例
        float folmeScaleY = this.taskInfo.getFolmeControl().getFolmeScaleY();  // 获取当前Y轴的缩放比例
        WindowContainerTransaction wct = new WindowContainerTransaction();  // 创建窗口容器事务对象
        // Bounds are committed only if the task's current animation type is still 19; if another
        // animation has replaced it, the bounds and type are left alone but the scale below is
        // still sent.
        if (this.taskInfo.getAnimationType() == 19) {  // 检查动画类型是否为19
            StringBuilder append = new StringBuilder(" startEnterMiniFreeformBoundsAnimation onComplete: toTag: ").append(toTag).append(" miuiFreeformModeTaskInfo: ");
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.taskInfo;
            FreeformAnimationLog.logWithTaskInfo(append, miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
            this.taskInfo.setAnimationType(0);  // 设置动画类型为0
            this.taskInfo.setScale(folmeScaleX);  // 设置当前任务的缩放比例
            // The task info and the window container both get destinationBounds, not the animated
            // position, so the final layout comes from the caller's rect.
            this.taskInfo.setBounds(this.destinationBounds);  // 设置当前任务的边界
            wct.setBounds(this.taskInfo.getState().mTaskInfo.token, this.destinationBounds);  // 设置窗口容器事务的边界
        }
        if (MiuiDesktopModeStatus.isActive()) {  // 检查桌面模式是否激活
            // Records a full-screen exit event, filled from the task info and the animation's
            // context, only while desktop mode is active.
            MiuiFreeFormTrackStub.FreeFormTrackObj obj = MiuiFreeFormTrackStub.loadFrom(this.taskInfo);  // 加载埋点对象
            obj.quitWay = "全屏进入迷你窗";  // 设置退出方式
            obj.context = this.animation.mContext;  // 设置上下文
            MiuiFreeFormTrackStub.getInstance().trackFullscreenQuitEvent(obj);  // 跟踪全屏退出事件
        }
        MiuiFreeFormManager.MiuiFreeFormInfoChange freeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        // Only the X scale is sent to the framework and stored via setScale; the Y scale is used
        // only in the matrix below.
        freeFormInfoChange.setMiuiFreeformScale(folmeScaleX);  // 设置自由窗口的缩放比例
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, this.taskInfo.getState().mTaskInfo.token, freeFormInfoChange);  // 设置自由窗口信息变化
        this.animation.mRootTaskDisplayAreaOrganizer.applyTransaction(wct);  // 应用事务
        // The matrix carries scale only, with no skew: for scaleX 0.4 and scaleY 0.4 the leash is
        // drawn at 40% of its size, placed at the last animated position.
        this.finishTransaction.setMatrix(this.taskInfo.getState().mLeash, folmeScaleX, 0.0f, 0.0f, folmeScaleY);  // 设置转换矩阵
        this.finishTransaction.setPosition(this.taskInfo.getState().mLeash, folmePosX, folmePosY);  // 设置位置
        this.finishTransaction.setCornerRadius(this.taskInfo.getState().mLeash, this.cornerRadius);  // 设置圆角半径
        Transitions.TransitionFinishCallback callback = this.finishCallback;
        this.animation.mTransitions.mMainExecutor.execute(() -> callback.onTransitionFinished(null, null));
    }

    // 动画更新时，将当前的位置、缩放和圆角应用到 leash 上
    @Override
    public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
        float folmePosX = this.taskInfo.getFolmeControl().getFolmePosX();  // 获取当前位置的X坐标
        float folmePosY = this.taskInfo.getFolmeControl().getFolmePosY();  // 获取当前位置的Y坐标
        float folmeScaleX = this.taskInfo.getFolmeControl().getFolmeScaleX();  // 获取当前X轴的缩放比例
        float folmeScaleY = this.taskInfo.getFolmeControl().getFolmeScaleY();  // 获取当前Y轴的缩放比例
        float radius = this.taskInfo.getFolmeControl().getRadius();  // 获取当前圆角半径
        SurfaceControl.Transaction mInSurfaceControyTransaction = new SurfaceControl.Transaction();  // 创建新的事务对象
        // Each frame builds and applies its own transaction at once, independent of
        // finishTransaction.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(mInSurfaceControyTransaction, this.change.getLeash(), folmePosX, folmePosY).setScaleXY(mInSurfaceControyTransaction, this.change.getLeash(), folmeScaleX, folmeScaleY).setCornerRadius(mInSurfaceControyTransaction, this.taskInfo.getState().mLeash, radius).defAnimationBufferCache(mInSurfaceControyTransaction, this.change.getLeash());  // 设置事务属性
        mInSurfaceControyTransaction.apply();  // 应用事务
    }
}
