package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;
import android.view.SurfaceControl.Transaction;
import android.window.DisplayAreaOrganizer;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;

import java.util.Collection;

import miui.app.MiuiFreeFormManager;

import miuix.animation.listener.TransitionListener;

import src.com.miui.analytics.MiuiFreeFormTrackStub;
import src.com.miui.analytics.MiuiFreeFormTrackStub.FreeFormTrackObj;

/**
 * Listener for the foreground unpin animation. Each frame it moves the leash from the FolmeControl
 * values. On completion it settles the surface, tracking and tip view; on cancel it only drops the
 * running type.
 */
class ForegroundUnpinAnimationListener extends TransitionListener {
    final MiuiFreeformModeAnimation this$0;
    final int val$animationType;
    final MiuiFreeformModeTaskInfo.FolmeControl val$fc;
    final SurfaceControl val$leash;
    final MiuiFreeformModeTaskInfo val$taskInfo;
    final Transaction val$tx;

    /**
     * The transaction is reused for every frame and for the final apply. The animation type is the
     * one removed on completion or cancel.
     */
    public ForegroundUnpinAnimationListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, MiuiFreeformModeTaskInfo.FolmeControl folmeControl, Transaction transaction, SurfaceControl surfaceControl, int i) {
        this.this$0 = miuiFreeformModeAnimation;
        this.val$taskInfo = miuiFreeformModeTaskInfo;
        this.val$fc = folmeControl;
        this.val$tx = transaction;
        this.val$leash = surfaceControl;
        this.val$animationType = i;
    }

    @Override
    public void onBegin(Object toTag) {
        super.onBegin(toTag);
        // Only non-mini tasks in desktop mode re-run the avoid layout, once, when the animation
        // starts.
        if (MiuiDesktopModeStatus.isActive() && !this.val$taskInfo.isMiniState()) {
            int taskId = this.val$taskInfo.getState().mTaskInfo.taskId;
            this.this$0.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(taskId, -1);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        FreeFormTrackObj freeFormTrackObj = MiuiFreeFormTrackStub.loadFrom(this.val$taskInfo);
        freeFormTrackObj.context = this.this$0.mContext;
        // mPinedStartTime is reset to 0 below. E.g. a start of 1000 ms and now 6000 ms gives a
        // useDuration of 5000.
        freeFormTrackObj.useDuration = System.currentTimeMillis() - this.val$taskInfo.mPinedStartTime;
        freeFormTrackObj.freeformAppCount = this.this$0.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder().size();
        // Both branches log a pin-exit event, then an enter event. Only the freeform branch
        // restarts mEnterFreeFormTime.
        if (this.val$taskInfo.isMiniState()) {
            freeFormTrackObj.enterWay = "贴边呼出";
            MiuiFreeFormTrackStub.getInstance().trackMiniPinExitEvent(freeFormTrackObj);
            MiuiFreeFormTrackStub.getInstance().trackMiniEnterEvent(freeFormTrackObj);
        } else {
            freeFormTrackObj.enterWay = "贴边呼出";
            MiuiFreeFormTrackStub.getInstance().trackFreeFormPinExitEvent(freeFormTrackObj);
            MiuiFreeFormTrackStub.getInstance().trackFreeFormEnterEvent(freeFormTrackObj);
            this.val$taskInfo.mEnterFreeFormTime = System.currentTimeMillis();
        }
        this.val$taskInfo.mPinedStartTime = 0L;
        // This type is removed first. The checks below read the task's current animation type,
        // which can differ from this listener's.
        this.val$taskInfo.removeRunningAnimationType(this.val$animationType);
        // For types other than 8 and 9, the leash keeps the last animated values and the animating
        // rect and scales are kept as they are.
        if (this.val$taskInfo.getAnimationType() != 8 && this.val$taskInfo.getAnimationType() != 9) {
            this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(this.val$tx, this.val$taskInfo.getState().mLeash, this.val$fc.getFolmePosX(), this.val$fc.getFolmePosY()).setScaleXY(this.val$tx, this.val$taskInfo.getState().mLeash, this.val$fc.getFolmeScaleX(), this.val$fc.getFolmeScaleY()).setAlpha(this.val$tx, this.val$taskInfo.getState().mLeash, this.val$fc.getFolmeAlpha()).setCornerRadius(this.val$tx, this.val$taskInfo.getState().mLeash, this.val$fc.getRadius()).setWindowCrop(this.val$tx, this.val$taskInfo.getState().mLeash, this.val$taskInfo.getAnimatingClipRect());
            this.val$tx.apply();
        } else {
            // For types 8 and 9, in desktop mode, the destination bounds are committed to the
            // window container before the leash is snapped to them.
            if (MiuiDesktopModeStatus.isActive() && !this.val$taskInfo.isMiniState()) {
                this.val$taskInfo.setBounds(this.val$taskInfo.getDestinationBounds());
                WindowContainerTransaction wct = new WindowContainerTransaction();
                wct.setBounds(this.val$taskInfo.getState().mTaskInfo.token, this.val$taskInfo.getBounds());
                ((DisplayAreaOrganizer) this.this$0.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("applyForegroundUnPinAnimation onComplete: toTag: ");
            stringBuilder.append(toTag);
            stringBuilder.append(" miuiFreeformModeTaskInfo: ");
            stringBuilder.append(this.val$taskInfo);
            Slog.d("MiuiFreeformAnimation", stringBuilder.toString());
            // Clears the per-frame animating state written by onUpdate.
            this.val$taskInfo.setAnimatingBounds(new Rect());
            this.val$taskInfo.setAnimatingClipRect(new Rect());
            this.val$taskInfo.setAnimatingscaleX(-1.0f);
            this.val$taskInfo.setAnimatingscaleY(-1.0f);
            this.val$taskInfo.setAnimationType(0);
            this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(this.val$tx, this.val$taskInfo.getState().mLeash, (float) this.val$taskInfo.getDestinationBounds().left, (float) this.val$taskInfo.getDestinationBounds().top).setScaleXY(this.val$tx, this.val$taskInfo.getState().mLeash, this.val$taskInfo.getDestinationScaleX(), this.val$taskInfo.getDestinationScaleX()).setAlpha(this.val$tx, this.val$taskInfo.getState().mLeash, 1.0f).setCornerRadius(this.val$tx, this.val$taskInfo.getState().mLeash, this.val$taskInfo.getDestinationRadius()).setWindowCrop(this.val$tx, this.val$taskInfo.getState().mLeash, this.val$taskInfo.getDestinationClipRect());
            this.val$tx.apply();
        }
        if (!this.val$taskInfo.isMiniState()) {
            // The tip goes below the top edge by half the caption height times the freeform scale,
            // plus a dimension resource, plus 4 dp. E.g. caption 100, scale 0.5, dimen 20 and 4 dp
            // = 12 px gives 25 + 20 + 12 = 57 px.
            Rect bounds = new Rect(this.val$taskInfo.getDestinationBounds());
            float captionViewHeight = ((float) this.this$0.mWindowDecorationViewModel.getCaptionHeight(true)) / 2.0f;
            float scale = this.val$taskInfo.getFreeformScale();
            Context context = this.this$0.mContext;
            float dimen = (float) context.getResources().getDimensionPixelSize(2131165915);
            int freeformTip = (int) (((float) MiuiFreeformModeUtils.applyDip2Px(context, 4.0f)) + ((scale * captionViewHeight) + dimen));
            // The tip view is shown only if a type-10 tip is not already present.
            if (!MiuiFreeFormManager.hasTipViewType(10)) {
                // Integer half-width, then scaled: left 100, width 800 and scale 0.5 give 100 +
                // 400 * 0.5 = 300.
                float freefromIconSurfaceCenterX = ((float) bounds.left) + (((float) (bounds.width() / 2)) * this.val$taskInfo.getFreeformScale());
                MiuiFreeFormManager.showFreeFormTipView(0, (int) freefromIconSurfaceCenterX, bounds.top + freeformTip, 0);
            }
        }
        // Types 6 and 7 keep the icon surface and exit icon data. Other types clear them and reset
        // the icon size to -1.
        if (this.val$taskInfo.getAnimationType() != 6 && this.val$taskInfo.getAnimationType() != 7) {
            this.val$taskInfo.clearIconSurfaceLayer(this.val$tx);
            this.val$taskInfo.mExitIconBitmap = null;
            this.val$taskInfo.mExitIconWidth = -1;
            this.val$taskInfo.mExitIconHeight = -1;
        }
    }

    @Override
    public void onUpdate(Object toTag, Collection updateList) {
        // The float icon surface gets 1 minus the animated alpha, so it fades out as that value
        // rises.
        Rect clipRect = MiuiFreeformModeUtils.getClipRect(this.val$taskInfo, this.val$fc.getClipXWidth(), this.val$fc.getClipYHeight());
        this.this$0.mMiuiFreeformModeSurfaceTransactionHelper.setAlpha(this.val$tx, this.val$taskInfo.mFloatIconSurface, 1.0f - this.val$fc.getFolmeAlpha()).setCornerRadius(this.val$tx, this.val$leash, this.val$fc.getRadius()).setPostion(this.val$tx, this.val$leash, this.val$fc.getFolmePosX(), this.val$fc.getFolmePosY()).setWindowCrop(this.val$tx, this.val$leash, clipRect).setShadowAlpha(this.val$tx, this.val$leash, this.val$fc.getShadowAlpha(), this.val$taskInfo.isMiniState(), this.this$0.mContext).setScaleXY(this.val$tx, this.val$leash, this.val$fc.getFolmeScaleX(), this.val$fc.getFolmeScaleY());
        this.val$tx.apply();
        // Animating bounds keep the task's unscaled size at the animated position. The scale is
        // stored separately, and the casts truncate.
        Rect bounds = this.val$taskInfo.getBounds();
        this.val$taskInfo.setAnimatingBounds(new Rect((int) this.val$fc.getFolmePosX(), (int) this.val$fc.getFolmePosY(), (int) (this.val$fc.getFolmePosX() + ((float) bounds.width())), (int) (this.val$fc.getFolmePosY() + ((float) bounds.height()))));
        this.val$taskInfo.setAnimatingscaleX(this.val$fc.getFolmeScaleX());
        this.val$taskInfo.setAnimatingscaleY(this.val$fc.getFolmeScaleY());
        this.val$taskInfo.setAnimatingClipRect(clipRect);
    }

    @Override
    public void onCancel(Object toTag) {
        this.val$taskInfo.removeRunningAnimationType(this.val$animationType);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("applyForegroundUnPinAnimation onCancel: toTag: ");
        stringBuilder.append(toTag);
        stringBuilder.append(" miuiFreeformModeTaskInfo: ");
        stringBuilder.append(this.val$taskInfo);
        Slog.d("MiuiFreeformAnimation", stringBuilder.toString());
    }
}
