package com.android.wm.shell.miuifreeform;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.ArrayList;
import miui.app.MiuiFreeFormManager;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

/**
 * Runs the shell-side animations that move a freeform task into mini freeform, or from fullscreen
 * into freeform.
 */
public class MiuiFreeformModeAnimation implements Transitions.TransitionHandler {

    private final Context mContext;
    private final Transitions mTransitions;
    private final WindowDecorViewModel mWindowDecorationViewModel;
    private final MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final MiuiFreeformModeDisplayInfo mMiuiFreeformModeDisplayInfo;

    /**
     * Enters mini freeform without animating bounds: the leash is hidden and then shown at the
     * mini position and scale in one bounds change.
     */
    private void startEnterMiniFreeformAlphaAnimation(final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo, TransitionInfo.Change change, SurfaceControl.Transaction transaction, final SurfaceControl.Transaction finishTransaction,
            final Transitions.TransitionFinishCallback transitionFinishCallback, final TransitionInfo transitionInfo, final int oldMode, int newMode) {
        Slog.d("MiuiFreeformAnimation", "startEnterMiniFreeformAlphaAnimation miuiFreeformModeTaskInfo: " + miuiFreeformTaskInfo);
        ArrayList<Integer> arrayList = mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int i = 0; i < arrayList.size(); i++) {
            Integer numValueOf = arrayList.get(i);
            if (numValueOf.intValue() != change.getTaskInfo().taskId) {
                MiuiFreeformModeTaskInfo miuiFreeformTaskInfo2 = mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(numValueOf.intValue());
                if (miuiFreeformTaskInfo2 != null) {
                    // Other freeform tasks get their freeform scale on both transactions, so they
                    // keep it during the transition and after it finishes.
                    transaction.setScale(miuiFreeformTaskInfo2.getState().mLeash, miuiFreeformTaskInfo2.getFreeformScale(), miuiFreeformTaskInfo2.getFreeformScale());
                    finishTransaction.setScale(miuiFreeformTaskInfo2.getState().mLeash, miuiFreeformTaskInfo2.getFreeformScale(), miuiFreeformTaskInfo2.getFreeformScale());
                }
                if (miuiFreeformTaskInfo2 != null) {
                    // The radius is divided by the surface scale because the leash is scaled
                    // afterwards. For example, 32px at scale 0.5 is set as 64 and shows as 32 on
                    // screen.
                    float fApplyDip2Px = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformTaskInfo2.getCornerRadius()) / miuiFreeformTaskInfo2.getFreeformScale();
                    transaction.setCornerRadius(miuiFreeformTaskInfo2.getState().mLeash, fApplyDip2Px);
                    finishTransaction.setCornerRadius(miuiFreeformTaskInfo2.getState().mLeash, fApplyDip2Px);
                }
            }
        }
        miuiFreeformTaskInfo.setMode(1);
        mWindowDecorationViewModel.setCaptionVisibility(miuiFreeformTaskInfo.getState().mTaskInfo, false);
        mWindowDecorationViewModel.setBottomCaptionVisibility(miuiFreeformTaskInfo.getState().mTaskInfo, false);
        // The launch rect is not used in this path but is still cleared, so a later entry does not
        // pick it up.
        if (!miuiFreeformTaskInfo.getLaunchMiniFreeformFromRect().isEmpty()) {
            miuiFreeformTaskInfo.setLaunchMiniFreeformFromRect(null);
        }
        // The leash is hidden and applied at once. It stays hidden until transaction2, which
        // carries show(), runs as the bounds-change transaction together with the new bounds.
        transaction.hide(miuiFreeformTaskInfo.getState().mLeash);
        transaction.apply();
        RectF possibleBounds = MiuiFreeformStub.getInstance().getPossibleBounds(mContext, newMode == 0 || newMode == 2, miuiFreeformTaskInfo.isLandcapeFreeform(), miuiFreeformTaskInfo.getPackageName(), miuiFreeformTaskInfo.isNormalFreeForm());
        Rect rect = new Rect((int) possibleBounds.left, (int) possibleBounds.top, (int) possibleBounds.right, (int) possibleBounds.bottom);
        float freeFormScale = MiuiFreeformStub.getInstance().getFreeFormScale(mContext, newMode == 0 || newMode == 2, miuiFreeformTaskInfo.isLandcapeFreeform(), MiuiFreeformStub.getInstance().getScreenType(mContext), miuiFreeformTaskInfo.isNormalFreeForm());
        // The restore scale comes from the freeform scale for the new mode, not from the task's
        // current scale.
        miuiFreeformTaskInfo.setMiniRestoreScaleX(freeFormScale);
        miuiFreeformTaskInfo.setMiniRestoreScaleY(freeFormScale);
        Rect moveableBounds = this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(20, 20, 0);
        float miniFreeformScale = MiuiFreeformStub.getInstance().getMiniFreeformScale(mContext, miuiFreeformTaskInfo.isLandcapeFreeform(), rect, miuiFreeformTaskInfo.getPackageName());
        float fApplyDip2Px2 = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformTaskInfo.getCornerRadius()) / miniFreeformScale;
        // The x offset uses the scaled width so the shrunken window sits against the chosen edge.
        // For example, a moveable right edge of 1060, a width of 1000 and a scale of 0.3 give a
        // left of 1060 - 300 = 760. Corner position 1 pins it to the left edge instead. The cast
        // truncates toward zero.
        rect.offsetTo((int) (miuiFreeformTaskInfo.getCornerPosition() == 1 ? moveableBounds.left : moveableBounds.right - (rect.width() * miniFreeformScale)), moveableBounds.top);
        // Sidebar avoidance works on the scaled, on-screen bounds. Only the resulting top-left is
        // copied back, so rect keeps its unscaled size for crop and task bounds.
        Rect rectScaleBounds = MiuiFreeformModeUtils.scaleBounds(new Rect(rect), miniFreeformScale);
        Rect rectAdjustBoundsForSidebarIfNeed = this.mMiuiFreeformModeAvoidAlgorithm.adjustBoundsForSidebarIfNeed(rectScaleBounds, moveableBounds);
        rect.offsetTo(rectAdjustBoundsForSidebarIfNeed.left, rectAdjustBoundsForSidebarIfNeed.top);
        SurfaceControl.Transaction transaction2 = new SurfaceControl.Transaction();
        // Position, mini scale, unscaled crop, radius and show are batched into transaction2, so
        // they apply together with the bounds change.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction2, miuiFreeformTaskInfo.getState().mLeash, rect.left, rect.top).setScaleXY(transaction2, miuiFreeformTaskInfo.getState().mLeash, miniFreeformScale, miniFreeformScale).setWindowCrop(transaction2, miuiFreeformTaskInfo.getState().mLeash, rect.width(), rect.height()).setCornerRadius(transaction2, miuiFreeformTaskInfo.getState().mLeash, fApplyDip2Px2).show(transaction2, miuiFreeformTaskInfo.getState().mLeash).defAnimationBufferCache(transaction2, miuiFreeformTaskInfo.getState().mLeash);
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        MiuiFreeFormManager.MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
        miuiFreeFormInfoChange.setMiuiFreeformScale(miniFreeformScale);
        windowContainerTransaction.setMiuiFreeformInfoChange(miuiFreeformTaskInfo.getState().mTaskInfo.token, miuiFreeFormInfoChange);
        windowContainerTransaction.setBounds(miuiFreeformTaskInfo.getState().mTaskInfo.token, rect);
        windowContainerTransaction.setBoundsChangeTransaction(miuiFreeformTaskInfo.getState().mTaskInfo.token, transaction2);
        miuiFreeformTaskInfo.setScale(miniFreeformScale);
        miuiFreeformTaskInfo.setBounds(rect);
        miuiFreeformTaskInfo.setDestinationBounds(rect);
        miuiFreeformTaskInfo.setDestinationScaleX(miniFreeformScale);
        miuiFreeformTaskInfo.setDestinationScaleY(miniFreeformScale);
        miuiFreeformTaskInfo.setScale(miniFreeformScale);
        MiuiFreeFormTrackStub.FreeFormTrackObj freeFormTrackObjLoadFrom = MiuiFreeFormTrackStub.loadFrom(miuiFreeformTaskInfo);
        freeFormTrackObjLoadFrom.context = mContext;
        freeFormTrackObjLoadFrom.freeformAppCount = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder().size();
        freeFormTrackObjLoadFrom.enterWay = miuiFreeformTaskInfo.getEnterMiniFreeformReason();
        MiuiFreeFormTrackStub.getInstance().trackMiniEnterEvent(freeFormTrackObjLoadFrom);
        // Avoidance runs after the destination bounds and scale are stored on the task info it
        // receives. Saved restore-mini bounds are then cleared.
        this.mMiuiFreeformModeAvoidAlgorithm.miniFreeformAvoidIfNeed(miuiFreeformTaskInfo);
        this.mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
        // A pending type-12 animation is dropped, and the Folme position values jump to the new
        // destination. A later animation then starts from here, not from stale values.
        if (miuiFreeformTaskInfo.getAnimationType() == 12) {
            miuiFreeformTaskInfo.setAnimatingBounds(new Rect());
            miuiFreeformTaskInfo.setAnimationType(0);
            Folme.useValue(miuiFreeformTaskInfo.getFolmeControl()).setTo("folmePosX", Float.valueOf(miuiFreeformTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformTaskInfo.getDestinationBounds().top));
        }
        StringBuilder sb = new StringBuilder();
        sb.append("startEnterMiniFreeformAlphaAnimation setDestinationBounds: ");
        sb.append(rect);
        sb.append(" scale: ");
        sb.append(miniFreeformScale);
        sb.append("miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
        // The finish callback is posted to the main executor rather than called inline. Its
        // transaction applies the mini bounds and scale.
        this.mTransitions.mMainExecutor.execute(() -> transitionFinishCallback.onTransitionFinished(windowContainerTransaction));
    }

    private void startEnterMiniFreeformAnim(TransitionInfo.Change change, SurfaceControl.Transaction transaction, final SurfaceControl.Transaction finishTransaction, final Transitions.TransitionFinishCallback transitionFinishCallback, final TransitionInfo transitionInfo, int oldMode, int newMode, MiuiFreeformModeTaskInfo miuiFreeformTaskInfo) {
        // If the mode is unchanged, the window animates its bounds from where it is. Otherwise it
        // is hidden and reappears at the mini bounds.
        if (oldMode == newMode) {
            startEnterMiniFreeformBoundsAnimation(miuiFreeformTaskInfo, change, transaction, finishTransaction, transitionFinishCallback, transitionInfo);
        } else {
            startEnterMiniFreeformAlphaAnimation(miuiFreeformTaskInfo, change, transaction, finishTransaction, transitionFinishCallback, transitionInfo, oldMode, newMode);
        }
        // This runs right after either path starts. In the bounds path the finish callback comes
        // later, so the repository updates before the animation ends.
        this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformTaskInfo, -1, 1);
    }

    /**
     * Animates the task from its start rect, or from the launch rect when one is set, into mini
     * freeform bounds. The transition finishes in the animation's onComplete.
     */
    private void startEnterMiniFreeformBoundsAnimation(final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo, final TransitionInfo.Change change, SurfaceControl.Transaction transaction, final SurfaceControl.Transaction transaction2, final Transitions.TransitionFinishCallback transitionFinishCallback, final TransitionInfo transitionInfo) {
        miuiFreeformTaskInfo.setMode(1);
        this.mWindowDecorationViewModel.setCaptionVisibility(miuiFreeformTaskInfo.getState().mTaskInfo, false);
        this.mWindowDecorationViewModel.setBottomCaptionVisibility(miuiFreeformTaskInfo.getState().mTaskInfo, false);
        miuiFreeformTaskInfo.setMiniRestoreScaleX(miuiFreeformTaskInfo.getFreeformScale());
        miuiFreeformTaskInfo.setMiniRestoreScaleY(miuiFreeformTaskInfo.getFreeformScale());
        Rect rect = miuiFreeformTaskInfo.getLaunchMiniFreeformFromRect().isEmpty() ? new Rect(change.getStartAbsBounds()) : miuiFreeformTaskInfo.getLaunchMiniFreeformFromRect();
        if (!miuiFreeformTaskInfo.getLaunchMiniFreeformFromRect().isEmpty()) {
            miuiFreeformTaskInfo.setLaunchMiniFreeformFromRect(null);
        }
        Rect rect2 = new Rect(change.getEndAbsBounds());
        // This is the start scale, so content at the end size fills the start rect. For example,
        // start 1080x2400 and end 540x1200 give 2.0. Width and height ratios can differ, so the
        // start scale may be non-uniform.
        float fWidth = (rect.width() * 1.0f) / rect2.width();
        float fHeight = (rect.height() * 1.0f) / rect2.height();
        float miniFreeformScale = MiuiFreeformStub.getInstance().getMiniFreeformScale(this.mContext, miuiFreeformTaskInfo.isLandcapeFreeform(), rect2, miuiFreeformTaskInfo.getPackageName());
        Rect moveableBounds = this.mMiuiFreeformModeDisplayInfo.getMoveableBounds(20, 20, 0);
        Rect rectScaleBounds = MiuiFreeformModeUtils.scaleBounds(new Rect(rect2), miniFreeformScale);
        Rect rectAdjustBoundsForSidebarIfNeed = this.mMiuiFreeformModeAvoidAlgorithm.adjustBoundsForSidebarIfNeed(rectScaleBounds, moveableBounds);
        // rect2 keeps the end size but takes the sidebar-adjusted position. Unlike the alpha path,
        // no corner edge is applied here.
        rect2.offsetTo(rectAdjustBoundsForSidebarIfNeed.left, rectAdjustBoundsForSidebarIfNeed.top);
        float fApplyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformTaskInfo.getCornerRadius()) / miniFreeformScale;
        // The stored leash is replaced with this change's leash, so later surface updates target
        // the surface in this transition.
        miuiFreeformTaskInfo.getState().mLeash = change.getLeash();
        // The first frame places the leash at the start rect and scales end-size content to fill
        // it, cropped to the end size.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect.left, rect.top).setScaleXY(transaction, change.getLeash(), (rect.width() * 1.0f) / rect2.width(), (rect.height() * 1.0f) / rect2.height()).setWindowCrop(transaction, change.getLeash(), new Rect(0, 0, rect2.width(), rect2.height())).show(transaction, change.getLeash()).defAnimationBufferCache(transaction, change.getLeash());
        AnimConfig animConfig = new AnimConfig().setEase(-2, 0.95f, 0.35f).addListeners(new MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override
            public void onComplete(Object toTag) {
                // Commit the mini freeform bounds once the animation has ended.
                transaction2.setPosition(change.getLeash(), rect2.left, rect2.top);
                // The final position and radius go on the finish transaction. It is applied as the
                // bounds-change transaction together with the new task bounds.
                transaction2.setCornerRadius(change.getLeash(), fApplyDip2Px);
                WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
                windowContainerTransaction.setBounds(miuiFreeformTaskInfo.getState().mTaskInfo.token, rect2);
                windowContainerTransaction.setBoundsChangeTransaction(miuiFreeformTaskInfo.getState().mTaskInfo.token, transaction2);
                transitionFinishCallback.onTransitionFinished(windowContainerTransaction);
            }
        }, "FF_NoUI/FREEFORM_ACTION_SHOW"));
        miuiFreeformTaskInfo.setDestinationBounds(rect2);
        miuiFreeformTaskInfo.setDestinationScaleX(miniFreeformScale);
        miuiFreeformTaskInfo.setDestinationScaleY(miniFreeformScale);
        miuiFreeformTaskInfo.setScale(miniFreeformScale);
        miuiFreeformTaskInfo.setAnimationType(19);
        this.mMiuiFreeformModeAvoidAlgorithm.miniFreeformAvoidIfNeed(miuiFreeformTaskInfo);
        this.mMiuiFreeformModeAvoidAlgorithm.clearAllRestoreMiniBounds();
        // This uses the same tag as the listener wrapper on the animation config.
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_SHOW");
        MiuiFreeFormTrackStub.FreeFormTrackObj freeFormTrackObjLoadFrom = MiuiFreeFormTrackStub.loadFrom(miuiFreeformTaskInfo);
        freeFormTrackObjLoadFrom.context = this.mContext;
        freeFormTrackObjLoadFrom.freeformAppCount = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder().size();
        freeFormTrackObjLoadFrom.enterWay = miuiFreeformTaskInfo.getEnterMiniFreeformReason();
        MiuiFreeFormTrackStub.getInstance().trackMiniEnterEvent(freeFormTrackObjLoadFrom);
        miuiFreeformTaskInfo.addRunningAnimationType(19);
        // The values are snapped to the start state and then animated to the mini bounds and
        // scale. The radius grows from 0 to its final value.
        Folme.useValue(miuiFreeformTaskInfo.getFolmeControl()).setTo("folmePosX", Float.valueOf(rect.left), "folmePosY", Float.valueOf(rect.top), "folmeScaleX", Float.valueOf(fWidth), "folmeScaleY", Float.valueOf(fHeight), "radius", Float.valueOf(0.0f)).to("folmePosX", Integer.valueOf(rect2.left), "folmePosY", Integer.valueOf(rect2.top), "folmeScaleX", Float.valueOf(miniFreeformScale), "folmeScaleY", Float.valueOf(miniFreeformScale), "radius", Float.valueOf(fApplyDip2Px), animConfig);
        StringBuilder sb = new StringBuilder();
        sb.append("startEnterMiniFreeformBoundsAnimation Ani  toPosX: ");
        sb.append(rect2.left);
        sb.append(" toPosY: ");
        sb.append(rect2.top);
        sb.append(" toScaleX: ");
        sb.append(miniFreeformScale);
        sb.append(" toScaleY: ");
        sb.append(miniFreeformScale);
        sb.append(" toRadius: ");
        sb.append(fApplyDip2Px);
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Animates a task from its fullscreen start bounds to freeform bounds and scale, and finishes
     * when the animation completes.
     */
    private void startFullScreenToFreeformAnimation(final MiuiFreeformModeTaskInfo miuiFreeformTaskInfo, TransitionInfo.Change change, SurfaceControl.Transaction transaction, final SurfaceControl.Transaction finishTransaction, final Transitions.TransitionFinishCallback transitionFinishCallback, TransitionInfo transitionInfo) {
        for (TransitionInfo.Change change2 : transitionInfo.getChanges()) {
            // Windowing mode 5 is freeform and change mode 3 is to-front. Every non-freeform task
            // brought to front is forced fully opaque.
            if (change2.getTaskInfo() != null && change2.getTaskInfo().getConfiguration().windowConfiguration.getWindowingMode() != 5 && change2.getMode() == 3) {
                transaction.setAlpha(change2.getLeash(), 1.0f);
            }
        }
        Rect rect = new Rect(change.getStartAbsBounds());
        final Rect rect2 = new Rect(change.getEndAbsBounds());
        float fApplyDip2Px = MiuiFreeformModeUtils.applyDip2Px(this.mContext, miuiFreeformTaskInfo.getCornerRadius()) / miuiFreeformTaskInfo.getFreeformScale();
        miuiFreeformTaskInfo.getState().mLeash = change.getLeash();
        // The first frame matches the fullscreen start. It is positioned at the start rect, scaled
        // from the end size, and has no corner radius.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(transaction, change.getLeash(), rect.left, rect.top).setScaleXY(transaction, change.getLeash(), (rect.width() * 1.0f) / rect2.width(), (rect.height() * 1.0f) / rect2.height()).setWindowCrop(transaction, change.getLeash(), rect2.width(), rect2.height()).setCornerRadius(transaction, change.getLeash(), 0.0f).defAnimationBufferCache(transaction, change.getLeash());
        // The finish transaction holds the final crop, radius and freeform scale, so the surface
        // ends in freeform form when the transition finishes.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setWindowCrop(finishTransaction, change.getLeash(), rect2.width(), rect2.height()).setCornerRadius(finishTransaction, change.getLeash(), fApplyDip2Px).setScaleXY(finishTransaction, change.getLeash(), miuiFreeformTaskInfo.getFreeformScale(), miuiFreeformTaskInfo.getFreeformScale()).defAnimationBufferCache(finishTransaction, change.getLeash());
        AnimConfig animConfigAddListeners = new AnimConfig().addListeners(new MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override
            public void onComplete(Object toTag) {
                // Bounds are recorded only on completion. Finishing with null requests no window
                // container change.
                miuiFreeformTaskInfo.setBounds(rect2);
                transitionFinishCallback.onTransitionFinished(null);
            }
        }, "FF_NoUI/FREEFORM_ACTION_SHOW")).setEase(-2, 0.95f, 0.35f);
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_SHOW");
        miuiFreeformTaskInfo.addRunningAnimationType(18);
        Folme.useValue(miuiFreeformTaskInfo.getFolmeControl()).setTo("folmePosX", Float.valueOf(rect.left), "folmePosY", Float.valueOf(rect.top), "folmeScaleX", Float.valueOf((rect.width() * 1.0f) / rect2.width()), "folmeScaleY", Float.valueOf((rect.height() * 1.0f) / rect2.height()), "radius", Float.valueOf(0.0f)).to("folmePosX", Float.valueOf(rect2.left), "folmePosY", Float.valueOf(rect2.top), "folmeScaleX", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale()), "folmeScaleY", Float.valueOf(miuiFreeformTaskInfo.getFreeformScale()), "radius", Float.valueOf(fApplyDip2Px), animConfigAddListeners);
        Slog.d("MiuiFreeformAnimation", "startFullScreenToFreeformAnimation   from poxX: " + rect.left + " from posY: " + rect.top + " from scaleX: " + ((rect.width() * 1.0f) / rect2.width()) + " from scaleY: " + ((rect.height() * 1.0f) / rect2.height()) + " from Radius: 0 to poxX: " + rect2.left + " to posY: " + rect2.top + " to scaleX: " + miuiFreeformTaskInfo.getFreeformScale() + " to scaleY: " + miuiFreeformTaskInfo.getFreeformScale() + " from Radius: " + fApplyDip2Px + " miuiFreeformModeTaskInfo: " + miuiFreeformTaskInfo);
    }
}
