/*
 * Moves a task's surface leash through a pin animation, one frame at a time, and settles the
 * task's state when the animation ends. Each update reads the current animated values from the
 * FolmeControl and writes them to the surfaces in one transaction. It then copies position, scale
 * and clip into the task info, so other code can see the geometry while the animation runs. Cancel
 * and completion both remove this listener's animation type from the task's running set.
 * Completion also reports tracking events and, unless the task's animation type is 8 or 9,
 * notifies the pin handler and clears the pin destination and clip.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miui.app.MiuiFreeFormManager;

import miuix.animation.listener.TransitionListener;

import src.com.miui.analytics.MiuiFreeFormTrackStub;
import src.com.miui.analytics.MiuiFreeFormTrackStub.FreeFormTrackObj;

class ForegroundPinAnimationListener extends TransitionListener {
    /**
     * This is the value removed from the task's running animation types. It is separate from
     * taskInfo.getAnimationType(), which the callbacks check on their own.
     */
    final int animationType;
    final MiuiFreeformModeTaskInfo.FolmeControl fc;
    final SurfaceControl leash;
    final MiuiFreeformModeTaskInfo taskInfo;
    final SurfaceControl.Transaction tx;
    final MiuiFreeformModeAnimation animation;

    public ForegroundPinAnimationListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, MiuiFreeformModeTaskInfo.FolmeControl folmeControl, SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, int i) {
        this.animation = miuiFreeformModeAnimation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.fc = folmeControl;
        this.tx = transaction;
        this.leash = surfaceControl;
        this.animationType = i;
    }

    public void onCancel(Object toTag) {
        this.taskInfo.removeRunningAnimationType(this.animationType);
        StringBuilder builder = new StringBuilder("applyForeGroundPinAnimation onCancel: toTag: ");
        builder.append(toTag);
        builder.append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.logWithTaskInfo(builder, this.taskInfo, "MiuiFreeformAnimation");
        // For animation types 9 and 8 the pin handler is not told, which matches the early return
        // in onComplete.
        if (this.taskInfo.getAnimationType() != 9 && this.taskInfo.getAnimationType() != 8) {
            this.animation.mMiuiFreeformModePinHandler.onPinAnimFinished(this.taskInfo);
        }
    }

    public void onComplete(Object toTag) {
        // The tracking object is filled from the task info, and the context is set before any
        // tracking call uses it.
        MiuiFreeFormTrackStub.FreeFormTrackObj miuiFreeFormTrackObjLoadFrom = MiuiFreeFormTrackStub.loadFrom(this.taskInfo);
        miuiFreeFormTrackObjLoadFrom.context = this.animation.mContext;
        // Each branch reports both a pin event and an exit event: the mini pair for the
        // mini-pinned state, and the freeform pair for every other state.
        if (this.taskInfo.isMiniPinedState()) {
            miuiFreeFormTrackObjLoadFrom.quitWay = "\u8fdb\u5165\u8ff7\u4f60\u7a97\u8d34\u8fb9";
            MiuiFreeFormTrackStub.getInstance().trackMiniPinEvent(miuiFreeFormTrackObjLoadFrom);
            MiuiFreeFormTrackStub.getInstance().trackMiniExitEvent(miuiFreeFormTrackObjLoadFrom);
        } else {
            miuiFreeFormTrackObjLoadFrom.quitWay = "\u8fdb\u5165\u5c0f\u7a97\u8d34\u8fb9";
            MiuiFreeFormTrackStub.getInstance().trackFreeFormPinEvent(miuiFreeFormTrackObjLoadFrom);
            MiuiFreeFormTrackStub.getInstance().trackFreeFormExitEvent(miuiFreeFormTrackObjLoadFrom);
        }
        this.taskInfo.removeRunningAnimationType(this.animationType);
        Slog.d("MiuiFreeformAnimation", "applyForeGroundPinAnimation onComplete: toTag: " + toTag + " anim type : " + this.taskInfo.getAnimationType());
        // For types 6 and 7 the leash is not repositioned. The animating bounds are set to an
        // empty Rect, both scales to -1, and the type to 0, and the code then goes on to the
        // common cleanup.
        if (this.taskInfo.getAnimationType() == 6 || this.taskInfo.getAnimationType() == 7) {
            this.taskInfo.setAnimatingBounds(new Rect());
            this.taskInfo.setAnimatingscaleX(-1.0f);
            this.taskInfo.setAnimatingscaleY(-1.0f);
            this.taskInfo.setAnimationType(0);
        } else {
            // Every other type snaps the leash to the top-left corner of mPinDestBounds. The final
            // position then equals the destination, whatever the last frame wrote.
            this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(this.tx, this.leash, this.taskInfo.mPinDestBounds.left, this.taskInfo.mPinDestBounds.top);
            this.tx.apply();
            // Types 9 and 8 stop here. The pin handler, the clip rect and mPinDestBounds stay as
            // they are.
            if (this.taskInfo.getAnimationType() == 9 || this.taskInfo.getAnimationType() == 8) {
                return;
            }
        }
        this.animation.mMiuiFreeformModePinHandler.onPinAnimFinished(this.taskInfo);
        this.taskInfo.setAnimatingClipRect(new Rect());
        this.taskInfo.mPinDestBounds = new Rect();
        // The tip is shown only when a floating-window position was recorded.
        if (!this.taskInfo.mPinFloatingWindowPos.isEmpty()) {
            // The x value depends on the left edge. When left is negative it is right minus half
            // the height; otherwise it is left plus half the height. The y value is top plus half
            // the height. For example, (-50,300,100,400) gives x=50 and y=350, and
            // (900,300,1050,400) gives x=950 and y=350.
            MiuiFreeFormManager.showPinTipView(3, this.taskInfo.mPinFloatingWindowPos.left < 0 ? this.taskInfo.mPinFloatingWindowPos.right - (this.taskInfo.mPinFloatingWindowPos.height() / 2) : this.taskInfo.mPinFloatingWindowPos.left + (this.taskInfo.mPinFloatingWindowPos.height() / 2), this.taskInfo.mPinFloatingWindowPos.top + (this.taskInfo.mPinFloatingWindowPos.height() / 2), this.taskInfo.mPinFloatingWindowPos.height());
        }
    }

    public void onUpdate(Object toTag, Collection update) {
        // The clip rect is computed once per frame. The same rect is used for the window crop and
        // stored as the animating clip, so the two stay equal.
        final Rect clipRect = MiuiFreeformModeUtils.getClipRect(this.taskInfo, this.fc.getClipXWidth(), this.fc.getClipYHeight());
        // The float icon's alpha is the inverse of the animated alpha: an alpha of 0.25 gives the
        // icon 0.75. All chained changes take effect together in the apply that follows.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setAlpha(this.tx, this.taskInfo.mFloatIconSurface, 1.0f - this.fc.getFolmeAlpha()).setCornerRadius(this.tx, this.leash, this.fc.getRadius()).setPostion(this.tx, this.leash, this.fc.getFolmePosX(), this.fc.getFolmePosY()).setWindowCrop(this.tx, this.leash, clipRect).setShadowAlpha(this.tx, this.leash, this.fc.getShadowAlpha(), this.taskInfo.isMiniState(), this.animation.mContext).setScaleXY(this.tx, this.leash, this.fc.getFolmeScaleX(), this.fc.getFolmeScaleY());
        this.tx.apply();
        final Rect bounds = this.taskInfo.getBounds();
        // Only the position is animated here. The width and height come from the task's own
        // bounds, and the values are truncated to int. For example, a position of (100.7, 200.2)
        // with 400x300 bounds gives (100,200,500,500).
        this.taskInfo.setAnimatingBounds(new Rect((int) this.fc.getFolmePosX(), (int) this.fc.getFolmePosY(), (int) (this.fc.getFolmePosX() + bounds.width()), (int) (this.fc.getFolmePosY() + bounds.height())));
        this.taskInfo.setAnimatingscaleX(this.fc.getFolmeScaleX());
        this.taskInfo.setAnimatingscaleY(this.fc.getFolmeScaleY());
        this.taskInfo.setAnimatingClipRect(clipRect);
    }
}
