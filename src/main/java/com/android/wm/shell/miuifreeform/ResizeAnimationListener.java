/*
 * Follows a freeform resize animation (type 3) on the task's leash and commits the final bounds
 * and scale when it finishes. Each onUpdate reads position, scale and corner radius from the Folme
 * control, stores the animating rect and scales, and applies them to the leash at once. If type 3
 * is still current, onComplete sends the final bounds, the scale and a surface transaction through
 * the root task display area organizer. When the mini state differs from the stored down-mode
 * value, it also adds a mode-change code and records analytics events. Afterwards it resets the
 * animating values and, outside mini state, reports the new scale to the decoration view model.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl.Transaction;
import android.window.DisplayAreaOrganizer;
import android.window.WindowContainerTransaction;

import java.util.Collection;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

import miuix.animation.listener.TransitionListener;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

class ResizeAnimationListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo taskInfo;

    public ResizeAnimationListener(MiuiFreeformModeAnimation animation, MiuiFreeformModeTaskInfo taskInfo) {
        this.animation = animation;
        this.taskInfo = taskInfo;
    }

    @Override
    public void onComplete(Object obj) {
        // Type 3 is removed before the check at 225, and no check is made for another type-3 run
        // still in progress.
        this.taskInfo.removeRunningAnimationType(3);
        StringBuilder builder = new StringBuilder("applyResizeAnimation up onComplete: miuiFreeformModeTaskInfo: ");
        builder.append(this.taskInfo);
        builder.append(" animationType:");
        builder.append(this.taskInfo.getAnimationType());
        Slog.d("MiuiFreeformAnimation", builder.toString());
        // If another animation type has taken over, the bounds and scale are not committed.
        if (this.taskInfo.getAnimationType() == 3) {
            Transaction t = new Transaction();
            float x = this.taskInfo.getFolmeControl().getFolmePosX();
            float y = this.taskInfo.getFolmeControl().getFolmePosY();
            float sx = this.taskInfo.getFolmeControl().getFolmeScaleX();
            float sy = this.taskInfo.getFolmeControl().getFolmeScaleY();
            this.animation.mMiuiFreeformModeSurfaceTransactionHelper
                    .setPostion(t, this.taskInfo.getState().mLeash, x, y)
                    .setScaleXY(t, this.taskInfo.getState().mLeash, sx, sy)
                    .defAnimationBufferCache(t, this.taskInfo.getState().mLeash);
            WindowContainerTransaction wct = new WindowContainerTransaction();
            // The stored scale comes from sx only; sy is used only on the surface.
            this.taskInfo.setScale(sx);
            Rect position = this.taskInfo.getBounds();
            Rect bounds = new Rect(position);
            bounds.offsetTo((int) x, (int) y);
            this.taskInfo.setBounds(bounds);
            wct.setBounds(this.taskInfo.getState().mTaskInfo.token,
                    bounds);
            // The surface transaction is attached to the bounds change rather than applied, so the
            // leash and the window update together.
            wct.setBoundsChangeTransaction(this.taskInfo.getState().mTaskInfo.token, t);
            MiuiFreeFormManager.MiuiFreeFormInfoChange freeformInfo = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
            freeformInfo.setMiuiFreeformScale(sx);
            // Compares the current mini state with getTmpDownModeIsMini(): entering mini uses
            // change code 4 and leaving it uses 16. When both match, only the scale is sent.
            if (this.taskInfo.isMiniState() != this.taskInfo.getTmpDownModeIsMini()) {
                if (this.taskInfo.isMiniState()) {
                    freeformInfo.setFreeformChange(4);
                } else {
                    freeformInfo.setFreeformChange(16);
                }
                // The track object is filled with the context and the number of freeform tasks in
                // the repository's z-ordered list.
                MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = MiuiFreeFormTrackStub.loadFrom(this.taskInfo);
                trackObj.context = this.animation.mContext;
                trackObj.freeformAppCount = this.animation.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder().size();
                // Entering mini records a freeform exit and a mini enter, and leaving mini records
                // the reverse, each with its own label strings.
                if (this.taskInfo.isMiniState()) {
                    trackObj.quitWay = "进入迷你窗";
                    trackObj.enterWay = "小窗";
                    MiuiFreeFormTrackStub.getInstance().trackFreeFormExitEvent(trackObj);
                    MiuiFreeFormTrackStub.getInstance().trackMiniEnterEvent(trackObj);
                } else {
                    trackObj.quitWay = "拖拽进入小窗";
                    trackObj.enterWay = "迷你窗";
                    MiuiFreeFormTrackStub.getInstance().trackMiniExitEvent(trackObj);
                    MiuiFreeFormTrackStub.getInstance().trackFreeFormEnterEvent(trackObj);
                }
            }
            // The info change is attached even when no mode change was set, so the scale always
            // reaches the window container.
            MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, this.taskInfo.getState().mTaskInfo.token, freeformInfo);
            ((DisplayAreaOrganizer) this.animation.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
            this.taskInfo.setAnimatingBounds(new Rect());
            this.taskInfo.setAnimatingscaleX(-1.0f);
            this.taskInfo.setAnimatingscaleY(-1.0f);
            this.taskInfo.setAnimationType(0);
            // The scale is reported only outside mini state, and only after the animating values
            // have been reset.
            if (!this.taskInfo.isMiniState()) {
                this.animation.mWindowDecorationViewModel.onMiuiFreeformScaleChanged(this.taskInfo.getState().mTaskInfo.taskId, sx);
            }
        }
    }

    @Override
    public void onCancel(Object obj) {
        // Cancel commits nothing; the leash and the animating rect stay as the last onUpdate left
        // them.
        this.taskInfo.removeRunningAnimationType(3);
        StringBuilder builder = new StringBuilder("applyResizeAnimation up onCancel: toTag: ");
        builder.append(obj);
        builder.append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.logWithTaskInfo(builder, this.taskInfo, "MiuiFreeformAnimation");
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        float x = this.taskInfo.getFolmeControl().getFolmePosX();
        float y = this.taskInfo.getFolmeControl().getFolmePosY();
        float sx = this.taskInfo.getFolmeControl().getFolmeScaleX();
        float sy = this.taskInfo.getFolmeControl().getFolmeScaleY();
        float radius = this.taskInfo.getFolmeControl().getRadius();
        Rect size = this.taskInfo.getBounds();
        // The animating rect keeps the unscaled bounds size at the animated position, with the
        // scale stored separately.
        this.taskInfo.setAnimatingBounds(new Rect((int) x, (int) y, (int) (size.width() + x), (int) (size.height() + y)));
        this.taskInfo.setAnimatingscaleX(sx);
        this.taskInfo.setAnimatingscaleY(sy);
        Transaction t = new Transaction();
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(t, this.taskInfo.getState().mLeash, x, y).setScaleXY(t, this.taskInfo.getState().mLeash, sx, sy).setCornerRadius(t, this.taskInfo.getState().mLeash, radius).defAnimationBufferCache(t, this.taskInfo.getState().mLeash);
        t.apply();
    }
}
