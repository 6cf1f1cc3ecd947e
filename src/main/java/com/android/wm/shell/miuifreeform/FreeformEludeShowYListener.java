package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.DisplayAreaOrganizer;
import android.window.WindowContainerTransaction;

import java.util.Collection;

import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

/**
 * Listener for the Y part of the elude-to-show animation, running type 15. The task is settled
 * here only when isFreeformEludeShowScaleAnimation is already true.
 */
class FreeformEludeShowYListener extends TransitionListener {
    final AnimConfig val$animConfigY;
    final Rect val$finishBounds;
    final float val$startY;
    final MiuiFreeformModeTaskInfo val$taskInfo;
    final Rect val$taskInfoBounds;
    final MiuiFreeformModeAnimation this$0;

    public FreeformEludeShowYListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Rect rect, float f, Rect rect2, AnimConfig animConfig) {
        this.this$0 = miuiFreeformModeAnimation;
        this.val$taskInfo = miuiFreeformModeTaskInfo;
        this.val$taskInfoBounds = rect;
        this.val$startY = f;
        this.val$finishBounds = rect2;
        this.val$animConfigY = animConfig;
    }

    @Override
    public void onComplete(Object toTag) {
        // The Y-done flag is set before the scale check, whatever that check returns.
        this.val$taskInfo.setFreeformEludeShowYAnimation(true);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("applyFreeformEludeToShowAnimation animConfigY onComplete: ");
        stringBuilder.append(", isFreeformEludeShowScaleAnimation=");
        stringBuilder.append(this.val$taskInfo.isFreeformEludeShowScaleAnimation());
        Slog.d("MiuiFreeformAnimation", stringBuilder.toString());
        // If the scale flag is not yet set, nothing beyond the log and the Y flag happens here.
        if (this.val$taskInfo.isFreeformEludeShowScaleAnimation()) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("applyFreeformEludeToShowAnimation animConfigY onComplete: ");
            stringBuilder2.append(" fromPosY=");
            stringBuilder2.append(this.val$startY);
            stringBuilder2.append(" toPosY=");
            stringBuilder2.append(this.val$finishBounds.top);
            stringBuilder2.append(" animConfigY=");
            stringBuilder2.append(this.val$animConfigY);
            stringBuilder2.append(" taskInfo=");
            stringBuilder2.append(this.val$taskInfo);
            Slog.d("MiuiFreeformAnimation", stringBuilder2.toString());
            this.val$taskInfo.setFreeformEludeAnimation(false);
            this.val$taskInfo.removeRunningAnimationType(15);
            // The type is reset to 0 only if 15 is still current.
            if (this.val$taskInfo.getAnimationType() == 15) {
                this.val$taskInfo.setAnimationType(0);
            }
            // The destination bounds are committed to the task and the window container before the
            // animating bounds are cleared.
            this.val$taskInfo.setBounds(this.val$taskInfo.getDestinationBounds());
            WindowContainerTransaction wct = new WindowContainerTransaction();
            wct.setBounds(this.val$taskInfo.getState().mTaskInfo.token, this.val$taskInfo.getBounds());
            ((DisplayAreaOrganizer) this.this$0.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
            this.val$taskInfo.setAnimatingBounds(new Rect());
        }
    }

    @Override
    public void onUpdate(Object toTag, Collection updateList) {
        // Each frame clears both the Y-done flag and the elude flag. They are set again only on
        // completion or cancel.
        this.val$taskInfo.setFreeformEludeShowYAnimation(false);
        this.val$taskInfo.setFreeformEludeAnimation(false);
        float posX = this.val$taskInfo.getFolmeControl().getFolmePosX();
        float posY = this.val$taskInfo.getFolmeControl().getFolmePosY();
        float scaleX = this.val$taskInfo.getFolmeControl().getFolmeScaleX();
        float scaleY = this.val$taskInfo.getFolmeControl().getFolmeScaleY();
        this.val$taskInfo.getFolmeControl().getRadius();
        this.val$taskInfo.setAnimatingBounds(new Rect((int) posX, (int) posY, (int) (((float) this.val$taskInfoBounds.width()) + posX), (int) (((float) this.val$taskInfoBounds.height()) + posY)));
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(t, this.val$taskInfo.getState().mLeash, posX, posY).setScaleXY(t, this.val$taskInfo.getState().mLeash, scaleX, scaleY).defAnimationBufferCache(t, this.val$taskInfo.getState().mLeash);
        t.apply();
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel also sets the Y-done flag, the same as completion.
        this.val$taskInfo.setFreeformEludeShowYAnimation(true);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("applyFreeformEludeToShowAnimation animConfigY onCancel: ");
        stringBuilder.append(", isFreeformEludeShowScaleAnimation=");
        stringBuilder.append(this.val$taskInfo.isFreeformEludeShowScaleAnimation());
        Slog.d("MiuiFreeformAnimation", stringBuilder.toString());
        if (this.val$taskInfo.isFreeformEludeShowScaleAnimation()) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("applyFreeformEludeToShowAnimation animConfigY onCancel: ");
            stringBuilder2.append("toTag=");
            stringBuilder2.append(toTag);
            stringBuilder2.append(", animConfigY=");
            stringBuilder2.append(this.val$animConfigY);
            Slog.d("MiuiFreeformAnimation", stringBuilder2.toString());
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.val$taskInfo;
            boolean z = true;
            // The elude flag stays true only while 15 is still the current animation type.
            if (miuiFreeformModeTaskInfo.getAnimationType() != 15) {
                z = false;
            }
            miuiFreeformModeTaskInfo.setFreeformEludeAnimation(z);
            this.val$taskInfo.removeRunningAnimationType(15);
        }
    }
}
