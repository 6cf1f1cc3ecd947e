/*
 * Animates a freeform task into its mini state (type 11) and commits the result when the animation
 * finishes. Each onUpdate copies position, scale, corner radius and shadow values from the task's
 * Folme control onto the leash and stores the animating rect and scales on the task info. When
 * type 11 is still current, onComplete may first run the auto layout in desktop mode. It then
 * builds a surface transaction with the final position and scale and attaches it to a window
 * container transaction that carries the new bounds and a scale change. That is applied through
 * the root task display area organizer, after which the animating values are reset and the small
 * shadow is set. onCancel only removes the running type and logs.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl.Transaction;
import android.window.DisplayAreaOrganizer;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;

import java.util.Collection;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

import miuix.animation.listener.TransitionListener;

class MiniAnimationListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo taskInfo;

    public MiniAnimationListener(MiuiFreeformModeAnimation animation, MiuiFreeformModeTaskInfo taskInfo) {
        this.animation = animation;
        this.taskInfo = taskInfo;
    }

    @Override
    public void onComplete(Object obj) {
        // Unlike the avoid listener, this does not check whether another type-11 run is still
        // active before committing.
        this.taskInfo.removeRunningAnimationType(11);
        StringBuilder builder = new StringBuilder("applyFreeformToMiniAnimation onComplete: miuiFreeformModeTaskInfo: ");
        builder.append(this.taskInfo);
        builder.append(" animationType:");
        builder.append(this.taskInfo.getAnimationType());
        Slog.d("MiuiFreeformAnimation", builder.toString());
        if (this.taskInfo.getAnimationType() == 11) {
            // In desktop mode the auto layout runs for this task id before the bounds are read,
            // first preAutoLayout(taskId, true) and then doAutoLayoutUnChecked(taskId, -1).
            if (MiuiDesktopModeStatus.isActive()) {
                int taskId = this.taskInfo.getState().mTaskInfo.taskId;
                this.animation.mMiuiFreeformModeAvoidAlgorithm
                        .preAutoLayout(taskId, true);
                this.animation.mMiuiFreeformModeAvoidAlgorithm
                        .doAutoLayoutUnChecked(taskId, -1);
            }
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
            // Only sx is sent as the task's scale, with change code 4; sy affects only the surface
            // scale.
            MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
            miuiFreeFormInfoChange.setMiuiFreeformScale(sx);
            miuiFreeFormInfoChange.setFreeformChange(4);
            this.taskInfo.setScale(sx);
            MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, this.taskInfo.getState().mTaskInfo.token, miuiFreeFormInfoChange);
            Rect position = this.taskInfo.getBounds();
            Rect bounds = new Rect(position);
            // The bounds keep their unscaled width and height; the smaller on-screen size comes
            // from the scale alone.
            bounds.offsetTo((int) x, (int) y);
            this.taskInfo.setBounds(bounds);
            wct.setBounds(this.taskInfo.getState().mTaskInfo.token,
                    bounds);
            wct.setBoundsChangeTransaction(this.taskInfo.getState().mTaskInfo.token, t);
            ((DisplayAreaOrganizer) this.animation.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
            this.taskInfo.setAnimatingBounds(new Rect());
            // A scale of -1 marks that no animated scale is in progress.
            this.taskInfo.setAnimatingscaleX(-1.0f);
            this.taskInfo.setAnimatingscaleY(-1.0f);
            // The small shadow is set only after the window container transaction has been
            // applied.
            MiuiFreeformModeShadowHelper.setMiuiSmallFreeformShadowV2(this.taskInfo, this.animation.mContext);
            this.taskInfo.setAnimationType(0);
        }
    }

    @Override
    public void onUpdate(Object obj, Collection collection) {
        float x = this.taskInfo.getFolmeControl().getFolmePosX();
        float y = this.taskInfo.getFolmeControl().getFolmePosY();
        float sx = this.taskInfo.getFolmeControl().getFolmeScaleX();
        float sy = this.taskInfo.getFolmeControl().getFolmeScaleY();
        float radius = this.taskInfo.getFolmeControl().getRadius();
        float shadowAlpha = this.taskInfo.getFolmeControl().getShadowAlpha();
        float shadowRadius = this.taskInfo.getFolmeControl().getShadowRadius();
        float xOffset = this.taskInfo.getFolmeControl().getShadowOffsetX();
        float yOffset = this.taskInfo.getFolmeControl().getShadowOffsetY();
        float shadowYFactor = this.taskInfo.getFolmeControl().getShadowDispersion();
        Rect size = this.taskInfo.getBounds();
        // The rect uses the unscaled bounds size at the animated position, while the scales are
        // stored separately.
        this.taskInfo.setAnimatingBounds(new Rect((int) x, (int) y, (int) (size.width() + x), (int) (size.height() + y)));
        this.taskInfo.setAnimatingscaleX(sx);
        this.taskInfo.setAnimatingscaleY(sy);
        Transaction t = new Transaction();
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper
                .setPostion(t, this.taskInfo.getState().mLeash, x, y)
                .setScaleXY(t, this.taskInfo.getState().mLeash, sx, sy)
                .setCornerRadius(t, this.taskInfo.getState().mLeash, radius).defAnimationBufferCache(t, this.taskInfo.getState().mLeash);
        // shadowAlpha in 0..1 becomes 0..255 and is shifted into the top byte with RGB zero, e.g.
        // 0.5 rounds to 128, giving 0x80000000.
        int shadowAlpha2 = Math.round(shadowAlpha * 255.0f);
        MiuiFreeformModeShadowHelper.setMiShadow(this.taskInfo.getState().mLeash, shadowAlpha2 << 24,
                xOffset, yOffset, shadowRadius, shadowYFactor, t, false);
        t.apply();
    }

    @Override
    public void onCancel(Object obj) {
        // Cancel commits nothing and leaves the animation type and animating rect as the last
        // update set them.
        this.taskInfo.removeRunningAnimationType(11);
        StringBuilder builder = new StringBuilder(" applyFreeformToMiniAnimation onCancel: toTag: ");
        builder.append(obj);
        builder.append(" anim type: ");
        builder.append(this.taskInfo.getAnimationType());
        builder.append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.logWithTaskInfo(builder, this.taskInfo, "MiuiFreeformAnimation");
    }
}
