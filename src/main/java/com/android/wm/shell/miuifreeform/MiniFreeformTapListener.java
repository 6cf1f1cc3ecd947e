/*
 * Drives the leash of one freeform task while its mini tap animation plays under running type 4.
 * On each update, onUpdate reads the current values from the task's animation control, stores them
 * as the task's animating bounds and scale, and pushes position, scale, corner radius and shadow
 * to the leash in a new transaction. onBegin, and the last step of onComplete, run auto layout
 * when desktop mode is active. Cancel and complete both clear running type 4 and tell the window
 * decoration the tap ended; only completion records tracking events and, if the animation type is
 * still 4, settles the leash and resets the animating state.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

import src.com.miui.analytics.MiuiFreeFormTrackStub;
import src.com.miui.analytics.MiuiFreeFormTrackStub.FreeFormTrackObj;

class MiniFreeformTapListener extends TransitionListener {
    /**
     * Supplies the surface helper, avoid algorithm, decoration view model, context and task
     * repository used by the callbacks below.
     */
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo;

    public MiniFreeformTapListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        this.animation = miuiFreeformModeAnimation;
        this.miuiFreeformModeTaskInfo = miuiFreeformModeTaskInfo;
    }

    @Override
    public void onBegin(Object obj) {
        super.onBegin(obj);
        if (MiuiDesktopModeStatus.isActive()) {
            // Runs auto layout for this task when the animation begins; the second argument is -1
            // here and 20 in onComplete.
            this.animation.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(this.miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId, -1);
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        // Every value is read fresh from the animation control on each update, so the surface
        // follows whatever point the animation has reached.
        float folmePosX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
        float folmePosY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
        float folmeScaleX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
        float folmeScaleY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
        float radius = this.miuiFreeformModeTaskInfo.getFolmeControl().getRadius();
        float shadowAlpha = this.miuiFreeformModeTaskInfo.getFolmeControl().getShadowAlpha();
        float shadowRadius = this.miuiFreeformModeTaskInfo.getFolmeControl().getShadowRadius();
        float shadowOffsetX = this.miuiFreeformModeTaskInfo.getFolmeControl().getShadowOffsetX();
        float shadowOffsetY = this.miuiFreeformModeTaskInfo.getFolmeControl().getShadowOffsetY();
        float shadowDispersion = this.miuiFreeformModeTaskInfo.getFolmeControl().getShadowDispersion();
        Rect bounds = this.miuiFreeformModeTaskInfo.getBounds();
        // The animating bounds keep the task's unscaled size and move only with the animated
        // position, and the casts truncate: bounds of 600x800 at (100.7, 200.2) give Rect(100,
        // 200, 700, 1000).
        this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect((int) folmePosX, (int) folmePosY, (int) (((float) bounds.width()) + folmePosX), (int) (((float) bounds.height()) + folmePosY)));
        this.miuiFreeformModeTaskInfo.setAnimatingscaleX(folmeScaleX);
        this.miuiFreeformModeTaskInfo.setAnimatingscaleY(folmeScaleY);
        // A new transaction is built on each update and applied at its end, so every update
        // reaches the surface by itself.
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY).setScaleXY(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).setCornerRadius(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, radius).defAnimationBufferCache(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash);
        // The shadow color argument packs the alpha into the top byte and leaves the lower 24 bits
        // zero: an alpha of 0.5 rounds to 128, giving 0x80000000.
        MiuiFreeformModeShadowHelper.setMiShadow(this.miuiFreeformModeTaskInfo.getState().mLeash, Math.round(shadowAlpha * 255.0f) << 24, shadowOffsetX, shadowOffsetY, shadowRadius, shadowDispersion, transaction, false);
        transaction.apply();
    }

    @Override
    public void onCancel(Object obj) {
        // Cancel clears running type 4 but leaves the animating bounds, scale and animation type
        // unchanged, and it records no tracking event.
        this.miuiFreeformModeTaskInfo.removeRunningAnimationType(4);
        StringBuilder sb = new StringBuilder("applyMiniFreeformTapAnimation onCancel: toTag: ");
        sb.append(obj);
        sb.append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.logWithTaskInfo(sb, this.miuiFreeformModeTaskInfo, "MiuiFreeformAnimation");
        this.animation.mWindowDecorationViewModel.onMiuiFreeformMiniTapEnd(this.miuiFreeformModeTaskInfo.getTaskId());
    }

    @Override
    public void onComplete(Object obj) {
        this.miuiFreeformModeTaskInfo.removeRunningAnimationType(4);
        StringBuilder sb = new StringBuilder("applyMiniFreeformTapAnimation onComplete: miuiFreeformModeTaskInfo: ");
        sb.append(this.miuiFreeformModeTaskInfo);
        sb.append(" animationType:");
        sb.append(this.miuiFreeformModeTaskInfo.getAnimationType());
        Slog.d("MiuiFreeformAnimation", sb.toString());
        // Builds a tracking record from the task, fills in the context, fixed quit and enter
        // labels and the current number of freeform tasks, then reports a mini exit and a freeform
        // enter.
        MiuiFreeFormTrackStub.FreeFormTrackObj loadFrom = MiuiFreeFormTrackStub.loadFrom(this.miuiFreeformModeTaskInfo);
        loadFrom.context = this.animation.mContext;
        loadFrom.quitWay = "小窗";
        loadFrom.freeformAppCount = this.animation.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder().size();
        loadFrom.enterWay = "迷你窗";
        MiuiFreeFormTrackStub.getInstance().trackMiniExitEvent(loadFrom);
        MiuiFreeFormTrackStub.getInstance().trackFreeFormEnterEvent(loadFrom);
        this.animation.mWindowDecorationViewModel.onMiuiFreeformMiniTapEnd(this.miuiFreeformModeTaskInfo.getTaskId());
        // The leash is settled only while the animation type is still 4; if the type has changed
        // since then, the leash and the animating state are left as they are.
        if (this.miuiFreeformModeTaskInfo.getAnimationType() == 4) {
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            float folmePosX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosX();
            float folmePosY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosY();
            float folmeScaleX = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleX();
            float folmeScaleY = this.miuiFreeformModeTaskInfo.getFolmeControl().getFolmeScaleY();
            // This final transaction sets only position and scale. It does not set corner radius
            // or the shadow, and the shadow is reapplied below through setMiuiFreeformShadowV2.
            this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmePosX, folmePosY).setScaleXY(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash, folmeScaleX, folmeScaleY).defAnimationBufferCache(transaction, this.miuiFreeformModeTaskInfo.getState().mLeash);
            transaction.apply();
            // Empty bounds and scales of -1 clear the animating state that onUpdate recorded.
            this.miuiFreeformModeTaskInfo.setAnimatingBounds(new Rect());
            this.miuiFreeformModeTaskInfo.setAnimatingscaleX(-1.0f);
            this.miuiFreeformModeTaskInfo.setAnimatingscaleY(-1.0f);
            this.miuiFreeformModeTaskInfo.setAnimationType(0);
            MiuiFreeformModeShadowHelper.setMiuiFreeformShadowV2(this.miuiFreeformModeTaskInfo, this.animation.mContext);
            if (MiuiDesktopModeStatus.isActive()) {
                this.animation.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(this.miuiFreeformModeTaskInfo.getTaskId(), 20);
            }
        }
    }
}
