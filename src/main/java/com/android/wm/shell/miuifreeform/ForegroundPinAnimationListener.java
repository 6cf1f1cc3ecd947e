package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;

import java.util.Collection;

import miui.app.MiuiFreeFormManager;

import miuix.animation.listener.TransitionListener;

import src.com.miui.analytics.MiuiFreeFormTrackStub;
import src.com.miui.analytics.MiuiFreeFormTrackStub.FreeFormTrackObj;

/**
 * Listener for the foreground pin animation. Each frame it drives the leash, its crop and the
 * float icon, and it mirrors the values into the task info as its animating state.
 */
class ForegroundPinAnimationListener extends TransitionListener {
    final int val$animationType;
    final MiuiFreeformModeTaskInfo.FolmeControl val$fc;
    final SurfaceControl val$leash;
    final MiuiFreeformModeTaskInfo val$taskInfo;
    final SurfaceControl.Transaction val$tx;
    final MiuiFreeformModeAnimation this$0;

    public ForegroundPinAnimationListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, MiuiFreeformModeTaskInfo.FolmeControl folmeControl, SurfaceControl.Transaction surfaceControl$Transaction, SurfaceControl surfaceControl, int i) {
        this.this$0 = miuiFreeformModeAnimation;
        this.val$taskInfo = miuiFreeformModeTaskInfo;
        this.val$fc = folmeControl;
        this.val$tx = surfaceControl$Transaction;
        this.val$leash = surfaceControl;
        this.val$animationType = i;
    }

    public void onCancel(Object toTag) {
        // The running type is removed before the type check, so the pin handler sees this
        // animation as ended.
        this.val$taskInfo.removeRunningAnimationType(this.val$animationType);
        StringBuilder builder = new StringBuilder("applyForeGroundPinAnimation onCancel: toTag: ");
        builder.append(toTag);
        builder.append(" miuiFreeformModeTaskInfo: ");
        FreeformAnimationLog.m(builder, this.val$taskInfo, "MiuiFreeformAnimation");
        // Types 9 and 8 skip the pin-finished notification, here and on completion alike.
        if (this.val$taskInfo.getAnimationType() != 9 && this.val$taskInfo.getAnimationType() != 8) {
            this.this$0.mMiuiFreeformModePinHandler.onPinAnimFinished(this.val$taskInfo);
        }
    }

    public void onComplete(Object toTag) {
        // Tracking is sent before any state is cleared. The mini or freeform event pair is chosen
        // by isMiniPinedState.
        MiuiFreeFormTrackStub.FreeFormTrackObj miuiFreeFormTrackObjLoadFrom = MiuiFreeFormTrackStub.loadFrom(this.val$taskInfo);
        miuiFreeFormTrackObjLoadFrom.context = this.this$0.mContext;
        if (this.val$taskInfo.isMiniPinedState()) {
            miuiFreeFormTrackObjLoadFrom.quitWay = "\u8fdb\u5165\u8ff7\u4f60\u7a97\u8d34\u8fb9";
            MiuiFreeFormTrackStub.getInstance().trackMiniPinEvent(miuiFreeFormTrackObjLoadFrom);
            MiuiFreeFormTrackStub.getInstance().trackMiniExitEvent(miuiFreeFormTrackObjLoadFrom);
        } else {
            miuiFreeFormTrackObjLoadFrom.quitWay = "\u8fdb\u5165\u5c0f\u7a97\u8d34\u8fb9";
            MiuiFreeFormTrackStub.getInstance().trackFreeFormPinEvent(miuiFreeFormTrackObjLoadFrom);
            MiuiFreeFormTrackStub.getInstance().trackFreeFormExitEvent(miuiFreeFormTrackObjLoadFrom);
        }
        this.val$taskInfo.removeRunningAnimationType(this.val$animationType);
        Slog.d("MiuiFreeformAnimation", "applyForeGroundPinAnimation onComplete: toTag: " + toTag + " anim type : " + this.val$taskInfo.getAnimationType());
        // For types 6 and 7 the animating state is reset to empty bounds and scale -1, and the
        // type is cleared. The leash is not snapped to the pin destination.
        if (this.val$taskInfo.getAnimationType() == 6 || this.val$taskInfo.getAnimationType() == 7) {
            this.val$taskInfo.setAnimatingBounds(new Rect());
            this.val$taskInfo.setAnimatingscaleX(-1.0f);
            this.val$taskInfo.setAnimatingscaleY(-1.0f);
            this.val$taskInfo.setAnimationType(0);
        } else {
            // Otherwise the leash is snapped to the top-left of mPinDestBounds, so it ends exactly
            // there whatever the last frame reached.
            this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(this.val$tx, this.val$leash, this.val$taskInfo.mPinDestBounds.left, this.val$taskInfo.mPinDestBounds.top);
            this.val$tx.apply();
            if (this.val$taskInfo.getAnimationType() == 9 || this.val$taskInfo.getAnimationType() == 8) {
                return;
            }
        }
        this.this$0.mMiuiFreeformModePinHandler.onPinAnimFinished(this.val$taskInfo);
        // Cleared only after onPinAnimFinished, so the handler can still read the clip rect and
        // the destination.
        this.val$taskInfo.setAnimatingClipRect(new Rect());
        this.val$taskInfo.mPinDestBounds = new Rect();
        // The tip centre is inset half the height from the edge that is on screen. For example,
        // pos (-40,100,60,200) has height 100 and left < 0, so x = 60-50 = 10, y = 150 and size =
        // 100.
        if (!this.val$taskInfo.mPinFloatingWindowPos.isEmpty()) {
            MiuiFreeFormManager.showPinTipView(3, this.val$taskInfo.mPinFloatingWindowPos.left < 0 ? this.val$taskInfo.mPinFloatingWindowPos.right - (this.val$taskInfo.mPinFloatingWindowPos.height() / 2) : this.val$taskInfo.mPinFloatingWindowPos.left + (this.val$taskInfo.mPinFloatingWindowPos.height() / 2), this.val$taskInfo.mPinFloatingWindowPos.top + (this.val$taskInfo.mPinFloatingWindowPos.height() / 2), this.val$taskInfo.mPinFloatingWindowPos.height());
        }
    }

    public void onUpdate(Object toTag, Collection update) {
        final Rect clipRect = MiuiFreeformModeUtils.getClipRect(this.val$taskInfo, this.val$fc.getClipXWidth(), this.val$fc.getClipYHeight());
        // The float icon fades opposite to the animated alpha: at alpha 0.3 the icon sits at 0.7.
        // The shared tx is applied on every frame.
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setAlpha(this.val$tx, this.val$taskInfo.mFloatIconSurface, 1.0f - this.val$fc.getFolmeAlpha()).setCornerRadius(this.val$tx, this.val$leash, this.val$fc.getRadius()).setPostion(this.val$tx, this.val$leash, this.val$fc.getFolmePosX(), this.val$fc.getFolmePosY()).setWindowCrop(this.val$tx, this.val$leash, clipRect).setShadowAlpha(this.val$tx, this.val$leash, this.val$fc.getShadowAlpha(), this.val$taskInfo.isMiniState(), this.this$0.mContext).setScaleXY(this.val$tx, this.val$leash, this.val$fc.getFolmeScaleX(), this.val$fc.getFolmeScaleY());
        this.val$tx.apply();
        final Rect bounds = this.val$taskInfo.getBounds();
        // Animating bounds keep the task's unscaled size at the animated position, truncated to
        // int. For example, pos (12.7, 30.2) on 400x300 bounds gives (12,30,412,330).
        this.val$taskInfo.setAnimatingBounds(new Rect((int) this.val$fc.getFolmePosX(), (int) this.val$fc.getFolmePosY(), (int) (this.val$fc.getFolmePosX() + bounds.width()), (int) (this.val$fc.getFolmePosY() + bounds.height())));
        this.val$taskInfo.setAnimatingscaleX(this.val$fc.getFolmeScaleX());
        this.val$taskInfo.setAnimatingscaleY(this.val$fc.getFolmeScaleY());
        this.val$taskInfo.setAnimatingClipRect(clipRect);
    }
}
