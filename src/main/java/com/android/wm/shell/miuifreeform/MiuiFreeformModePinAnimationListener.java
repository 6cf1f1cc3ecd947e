/*
 * Animates a freeform task's surface into its pinned position and finishes the pin once the
 * animation ends. On each frame, onUpdate reads the animated values from the FolmeControl and
 * writes them to the task leash and the float icon surface through one chained helper. It then
 * applies the shared transaction and copies position, scale and clip back into the task info.
 * onComplete records analytics and either resets the animating state (types 6 and 7) or moves the
 * leash to mPinDestBounds. Unless the task's type is 8 or 9, it then tells the pin handler the
 * animation finished and may show a pin tip view; onCancel does the same notify check.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miui.app.MiuiFreeFormManager;

import miuix.animation.listener.TransitionListener;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

/**
 * One instance serves one animation run, and the same tx is filled and applied again on every
 * frame.
 */
class MiuiFreeformModePinAnimationListener extends TransitionListener {
    private static final String TAG = "MiuiFreeformAnimation";

    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo taskInfo;
    final MiuiFreeformModeTaskInfo.FolmeControl fc;
    final SurfaceControl leash;
    final SurfaceControl.Transaction tx;
    /**
     * Running-animation type registered on the task for this run; both onCancel and onComplete
     * remove it first.
     */
    final int animationType;

    public MiuiFreeformModePinAnimationListener(MiuiFreeformModeAnimation animation,
                                                MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo,
                                                MiuiFreeformModeTaskInfo.FolmeControl fc,
                                                SurfaceControl.Transaction tx,
                                                SurfaceControl leash, int animationType) {
        this.animation = animation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.fc = fc;
        this.tx = tx;
        this.leash = leash;
        this.animationType = animationType;
    }

    @Override
    public void onCancel(Object toTag) {
        // This is removed before the type check below, so the task stops reporting this type as
        // running even when that check returns early.
        taskInfo.removeRunningAnimationType(this.animationType);
        StringBuilder ss = new StringBuilder();
        ss.append("applyPinAnimation onCancel: ");
        ss.append("toTag: ");
        ss.append(toTag);
        ss.append(" miuiFreeformModeTaskInfo: ");
        ss.append(this.taskInfo);
        Slog.d(TAG, ss.toString());
        // When the task's current animation type is 8 or 9, the pin handler is not notified;
        // onComplete makes the same check.
        if (taskInfo.getAnimationType() == 9 ||
                taskInfo.getAnimationType() == 8) {
            return;
        }
        animation.mMiuiFreeformModePinHandler.onPinAnimFinished(taskInfo);
    }

    @Override
    public void onComplete(Object toTag) {
        taskInfo.removeRunningAnimationType(this.animationType);

        MiuiFreeFormTrackStub.FreeFormTrackObj freeformTrackObj = MiuiFreeFormTrackStub.loadFrom(taskInfo);
        freeformTrackObj.context = animation.mContext;
        // A task in mini pinned state logs the mini pin and exit events; any other task logs the
        // freeform pair.
        if (taskInfo.isMiniPinedState()) {
            freeformTrackObj.quitWay = "进入迷你窗贴边";
            MiuiFreeFormTrackStub.getInstance().trackMiniPinEvent(freeformTrackObj);
            MiuiFreeFormTrackStub.getInstance().trackMiniExitEvent(freeformTrackObj);
        } else {
            freeformTrackObj.quitWay = "进入小窗贴边";
            MiuiFreeFormTrackStub.getInstance().trackFreeFormPinEvent(freeformTrackObj);
            MiuiFreeFormTrackStub.getInstance().trackFreeFormExitEvent(freeformTrackObj);
        }

        Slog.d(TAG, "applyPinAnimation onComplete: " + "toTag: " + toTag + " anim type : " + taskInfo.getAnimationType());
        // Types 6 and 7 reset the animating bounds to empty, the scales to -1 and the type to 0,
        // and remove the shadow. Every other type moves the leash to the top-left of
        // mPinDestBounds instead.
        if (taskInfo.getAnimationType() == 6 ||
                taskInfo.getAnimationType() == 7) {
            taskInfo.setAnimatingBounds(new Rect());
            taskInfo.setAnimatingscaleX(-1);
            taskInfo.setAnimatingscaleY(-1);
            taskInfo.setAnimationType(0);
            MiuiFreeformModeShadowHelper.unsetMiuiFreeformShadowV2(taskInfo, animation.mContext);
        } else {
            animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(tx, leash, taskInfo.mPinDestBounds.left, taskInfo.mPinDestBounds.top)
                    .defAnimationBufferCache(tx, leash);
            tx.apply();
            if (taskInfo.getAnimationType() == 9 ||
                    taskInfo.getAnimationType() == 8) {
                return;
            }
        }
        animation.mMiuiFreeformModePinHandler.onPinAnimFinished(taskInfo);
        // mPinDestBounds is read above before it is cleared here, so these resets must stay after
        // that read.
        taskInfo.setAnimatingClipRect(new Rect());
        taskInfo.mPinDestBounds = new Rect();
        if (!taskInfo.mPinFloatingWindowPos.isEmpty()) {
            int pinViewX;
            // A negative left edge means the window runs past the left side of the screen, so the
            // tip is anchored half a height in from the right edge. For (-40,300,60,400): height
            // 100 gives x = 60-50 = 10, y = 350, size 100.
            if (taskInfo.mPinFloatingWindowPos.left < 0) {
                pinViewX = taskInfo.mPinFloatingWindowPos.right - taskInfo.mPinFloatingWindowPos.height() / 2;
            } else {
                pinViewX = taskInfo.mPinFloatingWindowPos.left + taskInfo.mPinFloatingWindowPos.height() / 2;
            }
            MiuiFreeFormManager.showPinTipView(3, pinViewX, taskInfo.mPinFloatingWindowPos.top + taskInfo.mPinFloatingWindowPos.height() / 2,
                    taskInfo.mPinFloatingWindowPos.height());
        }
    }

    @Override
    public void onUpdate(Object toTag, Collection updateList) {
        // The clip rect is built from the animated clip width and height and is stored at the end
        // of the frame.
        Rect clipRect = MiuiFreeformModeUtils.getClipRect(taskInfo, fc.getClipXWidth(), fc.getClipYHeight());
        animation.mMiuiFreeformModeSurfaceTransactionHelper
                .setAlpha(tx, taskInfo.mFloatIconSurface, 1 - fc.getFolmeAlpha())
                .setCornerRadius(tx, leash, fc.getRadius())
                .setPostion(tx, leash, fc.getFolmePosX(), fc.getFolmePosY())
                .setWindowCrop(tx, leash, clipRect)
                .setShadowAlpha(tx, leash, fc.getShadowAlpha(), taskInfo.isMiniState(), animation.mContext)
                .setScaleXY(tx, leash, fc.getFolmeScaleX(), fc.getFolmeScaleY())
                .defAnimationBufferCache(tx, leash);
        float shadowAlpha = fc.getShadowAlpha();
        float shadowSpreadRadius = fc.getShadowRadius();
        float shadowDispersion = fc.getShadowDispersion();
        float shadowOffsetX = fc.getShadowOffsetX();
        float shadowOffsetY = fc.getShadowOffsetY();
        // The alpha becomes the top byte of a color whose RGB bits are zero; 0.5 rounds 127.5 up
        // to 128, giving 0x80000000.
        int ambientShadowColor = (Math.round(shadowAlpha * 255)) << 24;
        MiuiFreeformModeShadowHelper.setMiShadow(leash, ambientShadowColor, shadowOffsetX, shadowOffsetY,
                shadowSpreadRadius, shadowDispersion, tx, false);
        tx.apply();
        Rect bounds = taskInfo.getBounds();
        // The stored bounds keep the task's unscaled width and height at the animated position,
        // with fractions dropped: x 10.7 with width 500 gives left 10 and right 510.
        taskInfo.setAnimatingBounds(new Rect((int) (fc.getFolmePosX()), (int) (fc.getFolmePosY()),
                (int) (fc.getFolmePosX() + bounds.width()), (int) (fc.getFolmePosY() + bounds.height())));
        taskInfo.setAnimatingscaleX(fc.getFolmeScaleX());
        taskInfo.setAnimatingscaleY(fc.getFolmeScaleY());
        taskInfo.setAnimatingClipRect(clipRect);
    }
}
