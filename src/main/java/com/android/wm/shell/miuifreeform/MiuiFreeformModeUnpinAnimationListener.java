/*
 * Animates a pinned freeform task back out of its pinned position and ends the shell transition
 * when it finishes. onBegin may start an auto-layout in desktop mode, and onUpdate writes the
 * FolmeControl values to the leash each frame, as the pin listener does. onComplete records
 * analytics with the time spent pinned and writes the final leash state into finishTransaction.
 * For types 8 and 9 that state is the task's destination geometry, and otherwise it is the last
 * animated values. onComplete also clears the exit icon unless the type is 6 or 7. Both onComplete
 * and onCancel post finishCallback to the main executor when one is given.
 */
package com.android.wm.shell.miuifreeform;

import android.annotation.Nullable;
import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.R;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;

import java.util.Collection;

import miui.app.MiuiFreeFormManager;

import miuix.animation.listener.TransitionListener;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

/**
 * One instance serves one unpin run; tx is shared by every frame, while finishTransaction only
 * receives the final state.
 */
class MiuiFreeformModeUnpinAnimationListener extends TransitionListener {
    private static final String TAG = "MiuiFreeformAnimation";

    final MiuiFreeformModeAnimation animation;
    final MiuiFreeformModeTaskInfo taskInfo;
    final MiuiFreeformModeTaskInfo.FolmeControl fc;
    final SurfaceControl leash;
    final SurfaceControl.Transaction tx;
    final int animationType;
    /**
     * onComplete adds the final leash geometry here; this class never applies it.
     */
    final SurfaceControl.Transaction finishTransaction;
    @Nullable
    final TransitionFinishCallback finishCallback;

    public MiuiFreeformModeUnpinAnimationListener(MiuiFreeformModeAnimation animation,
                                                  MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo,
                                                  MiuiFreeformModeTaskInfo.FolmeControl fc,
                                                  SurfaceControl.Transaction tx,
                                                  SurfaceControl leash, int animationType,
                                                  SurfaceControl.Transaction finishTransaction,
                                                  @Nullable TransitionFinishCallback finishCallback) {
        this.animation = animation;
        this.taskInfo = miuiFreeformModeTaskInfo;
        this.fc = fc;
        this.tx = tx;
        this.leash = leash;
        this.animationType = animationType;
        this.finishTransaction = finishTransaction;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onBegin(Object toTag) {
        super.onBegin(toTag);
        // Auto-layout runs once when the animation starts, before any frame, and only in desktop
        // mode for a task not in mini state.
        if (MiuiDesktopModeStatus.isActive() && !taskInfo.isMiniState()) {
            int taskId = taskInfo.getState().mTaskInfo.taskId;
            animation.mMiuiFreeformModeAvoidAlgorithm.doAutoLayoutUnChecked(taskId, -1);
        }
    }

    @Override
    public void onCancel(Object toTag) {
        taskInfo.removeRunningAnimationType(this.animationType);
        StringBuilder ss = new StringBuilder();
        ss.append(" applyUnPinAnimation onCancel: ");
        ss.append("toTag: ");
        ss.append(toTag);
        ss.append(" miuiFreeformModeTaskInfo: ");
        ss.append(this.taskInfo);
        Slog.d(TAG, ss.toString());
        // A cancel leaves the leash and icon surface as the last onUpdate set them; it only drops
        // the running type and ends the transition.
        if (finishCallback != null) {
            animation.mTransitions.mMainExecutor.execute(() -> {
                finishCallback.onTransitionFinished(null, null);
            });
        }
    }

    @Override
    public void onComplete(Object toTag) {
        taskInfo.removeRunningAnimationType(this.animationType);

        MiuiFreeFormTrackStub.FreeFormTrackObj freeformTrackObj = MiuiFreeFormTrackStub.loadFrom(taskInfo);
        freeformTrackObj.context = animation.mContext;
        // Use duration is the time since pinning began; pinned at 10000 ms and completed at 16500
        // ms gives 6500. The start time is then reset to 0 below.
        freeformTrackObj.useDuration = System.currentTimeMillis() - taskInfo.mPinedStartTime;
        // The app count is the number of freeform tasks in the repository's z-ordered list at
        // completion.
        freeformTrackObj.freeformAppCount = animation.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder().size();
        if (taskInfo.isMiniState()) {
            freeformTrackObj.enterWay = "贴边呼出";
            MiuiFreeFormTrackStub.getInstance().trackMiniPinExitEvent(freeformTrackObj);
            MiuiFreeFormTrackStub.getInstance().trackMiniEnterEvent(freeformTrackObj);
        } else {
            freeformTrackObj.enterWay = "贴边呼出";
            MiuiFreeFormTrackStub.getInstance().trackFreeFormPinExitEvent(freeformTrackObj);
            MiuiFreeFormTrackStub.getInstance().trackFreeFormEnterEvent(freeformTrackObj);
            // Only a task that is not in mini state records a new freeform enter time.
            taskInfo.mEnterFreeFormTime = System.currentTimeMillis();
        }
        taskInfo.mPinedStartTime = 0L;

        if (taskInfo.getAnimationType() == 8 ||
                taskInfo.getAnimationType() == 9) {
            if (MiuiDesktopModeStatus.isActive() && !taskInfo.isMiniState()) {
                // The task info takes the destination bounds first, because the
                // WindowContainerTransaction reads them back through getBounds.
                taskInfo.setBounds(taskInfo.getDestinationBounds());
                WindowContainerTransaction wct = new WindowContainerTransaction();
                wct.setBounds(taskInfo.getState().mTaskInfo.token, taskInfo.getBounds());
                animation.mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
            }
            StringBuilder ss = new StringBuilder();
            ss.append(" applyUnPinAnimation onComplete: ");
            ss.append("toTag: ");
            ss.append(toTag);
            ss.append(" miuiFreeformModeTaskInfo: ");
            ss.append(this.taskInfo);
            Slog.d(TAG, ss.toString());
            // These match the resets of the pin listener's type 6 and 7 path: empty bounds and
            // clip, scales of -1, type 0.
            taskInfo.setAnimatingBounds(new Rect());
            taskInfo.setAnimatingClipRect(new Rect());
            taskInfo.setAnimatingscaleX(-1);
            taskInfo.setAnimatingscaleY(-1);
            taskInfo.setAnimationType(0);
            // The final state targets the leash held in the task state rather than this listener's
            // leash field.
            animation.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(finishTransaction,
                    taskInfo.getState().mLeash, taskInfo.getDestinationBounds().left, taskInfo.getDestinationBounds().top)
                    .setScaleXY(finishTransaction,
                            taskInfo.getState().mLeash,
                            taskInfo.getDestinationScaleX(),
                            taskInfo.getDestinationScaleY())
                    .setAlpha(finishTransaction,
                            taskInfo.getState().mLeash,
                            1)
                    .setCornerRadius(finishTransaction,
                            taskInfo.getState().mLeash,
                            taskInfo.getDestinationRadius())
                    .setWindowCrop(finishTransaction,
                            taskInfo.getState().mLeash,
                            taskInfo.getDestinationClipRect())
                    .defAnimationBufferCache(finishTransaction, taskInfo.getState().mLeash);
            if (taskInfo.isMiniState()) {
                MiuiFreeformModeShadowHelper.setMiuiSmallFreeformShadowV2(taskInfo, animation.mContext);
            } else {
                Rect tmpFreeformRect = new Rect(taskInfo.getDestinationBounds());
                // The padding is half the caption height scaled by the freeform scale, plus the
                // resize handle thickness and 4 dp; a 100 px caption at scale 0.6 contributes 30
                // px.
                float mFreeformTopPadding = (animation.mWindowDecorationViewModel.getCaptionHeight(true) / 2.f) * taskInfo.getFreeformScale()
                    + animation.mContext.getResources().getDimensionPixelSize(R.dimen.miui_freeform_resize_handle_thickness)
                    + MiuiFreeformModeUtils.applyDip2Px(animation.mContext, 4);
                // Show tip view immediately
                if (!MiuiFreeFormManager.hasTipViewType(10)) {
                    // x is the window's scaled horizontal center; width/2 is integer division
                    // before scaling, so width 1081 at scale 0.5 gives left + 270.
                    MiuiFreeFormManager.showFreeFormTipView(0,
                            (int) (tmpFreeformRect.left + tmpFreeformRect.width() / 2 * taskInfo.getFreeformScale()),
                            tmpFreeformRect.top + (int) mFreeformTopPadding,
                            0);
                }
                MiuiFreeformModeShadowHelper.setMiuiFreeformShadowV2(taskInfo, animation.mContext);
            }
        } else {
            // For other types, the last animated position, scale, alpha and radius stand as the
            // final state, along with the clip rect stored by the last onUpdate.
            animation.mMiuiFreeformModeSurfaceTransactionHelper
                    .setPostion(finishTransaction, taskInfo.getState().mLeash, fc.getFolmePosX(), fc.getFolmePosY())
                    .setScaleXY(finishTransaction, taskInfo.getState().mLeash, fc.getFolmeScaleX(), fc.getFolmeScaleY())
                    .setAlpha(finishTransaction, taskInfo.getState().mLeash, fc.getFolmeAlpha())
                    .setCornerRadius(finishTransaction, taskInfo.getState().mLeash, fc.getRadius())
                    .setWindowCrop(finishTransaction, taskInfo.getState().mLeash, taskInfo.getAnimatingClipRect())
                    .defAnimationBufferCache(finishTransaction, taskInfo.getState().mLeash);
        }
        // Types 6 and 7 keep the icon surface and the exit icon fields; every other type clears
        // them.
        if (taskInfo.getAnimationType() != 6 &&
                taskInfo.getAnimationType() != 7) {
            taskInfo.clearIconSurfaceLayer(tx);
            taskInfo.mExitIconBitmap = null;
            taskInfo.mExitIconHeight = -1;
            taskInfo.mExitIconWidth = -1;
        }

        if (finishCallback != null) {
            // The callback runs later on the main executor, after the steps above, rather than
            // inside this animation callback.
            animation.mTransitions.mMainExecutor.execute(() -> {
                finishCallback.onTransitionFinished(null, null);
            });
        }
    }

    @Override
    public void onUpdate(Object toTag, Collection updateList) {
        // The per-frame work is the same as in the pin listener: write the animated values, apply
        // tx, then store them on the task info.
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
        // The alpha becomes the top byte of a zero-RGB color; an alpha of 1.0 gives 255 << 24,
        // which is 0xFF000000.
        int ambientShadowColor = (Math.round(shadowAlpha * 255)) << 24;
        MiuiFreeformModeShadowHelper.setMiShadow(leash, ambientShadowColor, shadowOffsetX, shadowOffsetY,
                shadowSpreadRadius, shadowDispersion, tx, false);
        tx.apply();
        Rect bounds = taskInfo.getBounds();
        // Width and height come from the task's unscaled bounds, and the animated position is
        // truncated to whole pixels.
        taskInfo.setAnimatingBounds(new Rect((int) (fc.getFolmePosX()), (int) (fc.getFolmePosY()),
                (int) (fc.getFolmePosX() + bounds.width()), (int) (fc.getFolmePosY() + bounds.height())));
        taskInfo.setAnimatingscaleX(fc.getFolmeScaleX());
        taskInfo.setAnimatingscaleY(fc.getFolmeScaleY());
        taskInfo.setAnimatingClipRect(clipRect);
    }
}
