/*
 * Moves a freeform task's surface while it animates out of the pinned state back to the
 * foreground, driven by the animation callbacks. onBegin may re-run auto layout. onUpdate copies
 * each frame's position, scale, alpha, radius and clip from the FolmeControl onto the leash, and
 * stores them as the task's animating state. onComplete records tracking events and finishes the
 * surface: for some animation types it keeps the last frame, for others it snaps to the
 * destination and resets that state. It may then show a tip view and clear the icon surface. The
 * one Transaction tx is reused and applied in every callback.
 */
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

class ForegroundUnpinAnimationListener extends TransitionListener {
    final MiuiFreeformModeAnimation animation;
    /**
     * Removed from the task's set of running animation types on both completion and cancel.
     */
    final int animationType;
    /**
     * Source of every per-frame value; onComplete reads it again for the final frame in the
     * non-snapping branch.
     */
    final MiuiFreeformModeTaskInfo.FolmeControl fc;
    /**
     * Moved in onUpdate, while onComplete writes to taskInfo.getState().mLeash instead.
     */
    final SurfaceControl leash;
    final MiuiFreeformModeTaskInfo taskInfo;
    final Transaction tx;

    public ForegroundUnpinAnimationListener(MiuiFreeformModeAnimation miuiFreeformModeAnimation, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, MiuiFreeformModeTaskInfo.FolmeControl folmeControl, Transaction transaction, SurfaceControl surfaceControl, int i) {
        this.animation = miuiFreeformModeAnimation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.fc = folmeControl;
        this.tx = transaction;
        this.leash = surfaceControl;
        this.animationType = i;
    }

    @Override
    public void onBegin(Object toTag) {
        super.onBegin(toTag);
        // Auto layout runs only in desktop mode and only when the task is not in mini state; the
        // -1 argument is passed through unchanged.
        if (MiuiDesktopModeStatus.isActive() && !this.taskInfo.isMiniState()) {
            int taskId = this.taskInfo.getState().mTaskInfo.taskId;
            this.animation.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(taskId, -1);
        }
    }

    @Override
    public void onComplete(Object toTag) {
        FreeFormTrackObj freeFormTrackObj = MiuiFreeFormTrackStub.loadFrom(this.taskInfo);
        freeFormTrackObj.context = this.animation.mContext;
        // Elapsed time since the pin started, for example 13,500 ms minus 10,000 ms gives 3,500
        // ms; mPinedStartTime is zeroed afterwards so a later event cannot reuse the old start.
        freeFormTrackObj.useDuration = System.currentTimeMillis() - this.taskInfo.mPinedStartTime;
        freeFormTrackObj.freeformAppCount = this.animation.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder().size();
        // Both branches set the same enterWay and differ only in which exit and enter events are
        // tracked; only the non-mini branch stamps mEnterFreeFormTime.
        if (this.taskInfo.isMiniState()) {
            freeFormTrackObj.enterWay = "贴边呼出";
            MiuiFreeFormTrackStub.getInstance().trackMiniPinExitEvent(freeFormTrackObj);
            MiuiFreeFormTrackStub.getInstance().trackMiniEnterEvent(freeFormTrackObj);
        } else {
            freeFormTrackObj.enterWay = "贴边呼出";
            MiuiFreeFormTrackStub.getInstance().trackFreeFormPinExitEvent(freeFormTrackObj);
            MiuiFreeFormTrackStub.getInstance().trackFreeFormEnterEvent(freeFormTrackObj);
            this.taskInfo.mEnterFreeFormTime = System.currentTimeMillis();
        }
        this.taskInfo.mPinedStartTime = 0L;
        this.taskInfo.removeRunningAnimationType(this.animationType);
        // For any type other than 8 or 9, the surface keeps the last animated frame and the
        // animating state is left in place; types 8 and 9 instead commit and snap to the
        // destination.
        if (this.taskInfo.getAnimationType() != 8 && this.taskInfo.getAnimationType() != 9) {
            this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(this.tx, this.taskInfo.getState().mLeash, this.fc.getFolmePosX(), this.fc.getFolmePosY()).setScaleXY(this.tx, this.taskInfo.getState().mLeash, this.fc.getFolmeScaleX(), this.fc.getFolmeScaleY()).setAlpha(this.tx, this.taskInfo.getState().mLeash, this.fc.getFolmeAlpha()).setCornerRadius(this.tx, this.taskInfo.getState().mLeash, this.fc.getRadius()).setWindowCrop(this.tx, this.taskInfo.getState().mLeash, this.taskInfo.getAnimatingClipRect());
            this.tx.apply();
        } else {
            // In desktop mode, for a non-mini task, the destination bounds become the task bounds
            // and are sent to the window manager, so the real task bounds match the final surface.
            if (MiuiDesktopModeStatus.isActive() && !this.taskInfo.isMiniState()) {
                this.taskInfo.setBounds(this.taskInfo.getDestinationBounds());
                WindowContainerTransaction wct = new WindowContainerTransaction();
                wct.setBounds(this.taskInfo.getState().mTaskInfo.token, this.taskInfo.getBounds());
                ((DisplayAreaOrganizer) this.animation.mRootTaskDisplayAreaOrganizer).applyTransaction(wct);
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("applyForegroundUnPinAnimation onComplete: toTag: ");
            stringBuilder.append(toTag);
            stringBuilder.append(" miuiFreeformModeTaskInfo: ");
            stringBuilder.append(this.taskInfo);
            Slog.d("MiuiFreeformAnimation", stringBuilder.toString());
            // An empty rect, a scale of -1 and type 0 are the values that reset the animating
            // state.
            this.taskInfo.setAnimatingBounds(new Rect());
            this.taskInfo.setAnimatingClipRect(new Rect());
            this.taskInfo.setAnimatingscaleX(-1.0f);
            this.taskInfo.setAnimatingscaleY(-1.0f);
            this.taskInfo.setAnimationType(0);
            this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(this.tx, this.taskInfo.getState().mLeash, (float) this.taskInfo.getDestinationBounds().left, (float) this.taskInfo.getDestinationBounds().top).setScaleXY(this.tx, this.taskInfo.getState().mLeash, this.taskInfo.getDestinationScaleX(), this.taskInfo.getDestinationScaleX()).setAlpha(this.tx, this.taskInfo.getState().mLeash, 1.0f).setCornerRadius(this.tx, this.taskInfo.getState().mLeash, this.taskInfo.getDestinationRadius()).setWindowCrop(this.tx, this.taskInfo.getState().mLeash, this.taskInfo.getDestinationClipRect());
            this.tx.apply();
        }
        if (!this.taskInfo.isMiniState()) {
            Rect bounds = new Rect(this.taskInfo.getDestinationBounds());
            // Tip offset below the top is dip2px(4) + scale * captionHeight / 2 + dimen; with
            // caption 60, scale 0.5, dimen 20 and dip2px returning 8, that is 8 + 15 + 20 = 43.
            float captionViewHeight = ((float) this.animation.mWindowDecorationViewModel.getCaptionHeight(true)) / 2.0f;
            float scale = this.taskInfo.getFreeformScale();
            Context context = this.animation.mContext;
            float dimen = (float) context.getResources().getDimensionPixelSize(2131165915);
            int freeformTip = (int) (((float) MiuiFreeformModeUtils.applyDip2Px(context, 4.0f)) + ((scale * captionViewHeight) + dimen));
            if (!MiuiFreeFormManager.hasTipViewType(10)) {
                // Centre X is left + (width / 2) * scale, where the halving is integer division;
                // left 100, width 800 and scale 0.5 give 100 + 400 * 0.5 = 300.
                float freefromIconSurfaceCenterX = ((float) bounds.left) + (((float) (bounds.width() / 2)) * this.taskInfo.getFreeformScale());
                MiuiFreeFormManager.showFreeFormTipView(0, (int) freefromIconSurfaceCenterX, bounds.top + freeformTip, 0);
            }
        }
        // The icon surface and the exit icon fields are cleared for every type except 6 and 7,
        // which keep them.
        if (this.taskInfo.getAnimationType() != 6 && this.taskInfo.getAnimationType() != 7) {
            this.taskInfo.clearIconSurfaceLayer(this.tx);
            this.taskInfo.mExitIconBitmap = null;
            this.taskInfo.mExitIconWidth = -1;
            this.taskInfo.mExitIconHeight = -1;
        }
    }

    @Override
    public void onUpdate(Object toTag, Collection updateList) {
        Rect clipRect = MiuiFreeformModeUtils.getClipRect(this.taskInfo, this.fc.getClipXWidth(), this.fc.getClipYHeight());
        // The float icon's alpha is the complement of the window's, so the icon fades as the
        // window appears; a Folme alpha of 0.3 gives the icon 0.7.
        this.animation.mMiuiFreeformModeSurfaceTransactionHelper.setAlpha(this.tx, this.taskInfo.mFloatIconSurface, 1.0f - this.fc.getFolmeAlpha()).setCornerRadius(this.tx, this.leash, this.fc.getRadius()).setPostion(this.tx, this.leash, this.fc.getFolmePosX(), this.fc.getFolmePosY()).setWindowCrop(this.tx, this.leash, clipRect).setShadowAlpha(this.tx, this.leash, this.fc.getShadowAlpha(), this.taskInfo.isMiniState(), this.animation.mContext).setScaleXY(this.tx, this.leash, this.fc.getFolmeScaleX(), this.fc.getFolmeScaleY());
        this.tx.apply();
        Rect bounds = this.taskInfo.getBounds();
        // The position comes from the frame, but the size comes from the unscaled task bounds, and
        // the casts truncate; a position of (120.7, 40.2) with 800x600 bounds gives (120, 40, 920,
        // 640).
        this.taskInfo.setAnimatingBounds(new Rect((int) this.fc.getFolmePosX(), (int) this.fc.getFolmePosY(), (int) (this.fc.getFolmePosX() + ((float) bounds.width())), (int) (this.fc.getFolmePosY() + ((float) bounds.height()))));
        this.taskInfo.setAnimatingscaleX(this.fc.getFolmeScaleX());
        this.taskInfo.setAnimatingscaleY(this.fc.getFolmeScaleY());
        this.taskInfo.setAnimatingClipRect(clipRect);
    }

    @Override
    public void onCancel(Object toTag) {
        // Cancel only drops the running type and logs; the animating bounds, scale and clip from
        // the last frame stay as they were.
        this.taskInfo.removeRunningAnimationType(this.animationType);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("applyForegroundUnPinAnimation onCancel: toTag: ");
        stringBuilder.append(toTag);
        stringBuilder.append(" miuiFreeformModeTaskInfo: ");
        stringBuilder.append(this.taskInfo);
        Slog.d("MiuiFreeformAnimation", stringBuilder.toString());
    }
}
