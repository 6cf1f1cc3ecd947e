package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceControl;
import android.view.SurfaceControl.Transaction;
import android.window.TransitionInfo;
import android.window.TransitionInfo.Change;
import android.window.WindowContainerTransaction;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;
import com.android.wm.shell.transition.Transitions.TransitionHandler;
import com.xiaomi.freeform.MiuiFreeformStub;

import java.util.ArrayList;
import java.util.Collection;

import miui.app.MiuiFreeFormManager;
import miui.app.MiuiFreeFormManager.MiuiFreeFormInfoChange;

import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

/**
 * A standard transition animation for miuifreeform.
 *
 */
public class MiuiFreeformModeAnimation implements TransitionHandler {
    private final Context mContext;
    private final MiuiFreeformModeAvoidAlgorithm mMiuiFreeformModeAvoidAlgorithm;
    private MiuiFreeformModePinHandler mMiuiFreeformModePinHandler;
    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;

    /**
     * Runs the unpin transition for a pinned freeform task. finishT is loaded with the task's
     * based geometry, the pin icon and bubble are torn down, and a Folme value animation then
     * drives the task from its based values to its destination values. Only the mini variant (type
     * 9) applies the start transaction and reports the transition finished, in onComplete.
     */
    private void applyUnPinAnimation(MiuiFreeformModeTaskInfo exitTaskInfo, final TransitionFinishCallback callback, Transaction startTransaction, Transaction finishT, final TransitionInfo.Change change) {
        int animationType;
        // These writes only go into finishT, so they take effect when finishT is applied, not now.
        // They set based position and scale, alpha 1, based radius and based crop.
        MiuiFreeformModeSurfaceTransactionHelper scale = this.mMiuiFreeformModeSurfaceTransactionHelper.setPostion(finishT, change.getLeash(), exitTaskInfo.getBasedBounds().left, exitTaskInfo.getBasedBounds().top).setScaleXY(finishT, change.getLeash(), exitTaskInfo.getBasedScaleX(), exitTaskInfo.getBasedScaleY());
        SurfaceControl leash = change.getLeash();
        Float shadowDispersion = Float.valueOf(1.0f);
        scale.setAlpha(finishT, leash, 1.0f).setCornerRadius(finishT, change.getLeash(), exitTaskInfo.getBasedRadius()).setWindowCrop(finishT, change.getLeash(), exitTaskInfo.getBasedClipRect()).defAnimationBufferCache(finishT, change.getLeash());
        // The mini state selects type 9 and any other state selects 8. onComplete branches on this
        // value.
        if (exitTaskInfo.isMiniState()) {
            animationType = 9;
        } else {
            animationType = 8;
        }
        // The listener logs read the type back from the task info. onComplete uses the captured
        // finalAnimationType, so a later change to the task's type does not change which
        // completion path runs.
        exitTaskInfo.setAnimationType(animationType);
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = exitTaskInfo;
        this.mMiuiFreeformModePinHandler.setUpMiuiFreeWindowFloatIconAnimation(miuiFreeformModeTaskInfo, 1.0f, finishT);
        this.mMiuiFreeformModePinHandler.drawIcon(miuiFreeformModeTaskInfo, miuiFreeformModeTaskInfo.getDestinationScaleX(), miuiFreeformModeTaskInfo.getDestinationScaleY());
        if (exitTaskInfo.isMiniState()) {
            this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformModeTaskInfo, 3, 1);
        } else {
            this.mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformModeTaskInfo, 2, 0);
            MiuiFreeFormManager.showFreeFormGuideDialog(10);
        }
        // Cleared here, before the animation is even started, not when it completes.
        miuiFreeformModeTaskInfo.mHasPendingUnpinTransition = false;
        this.mMiuiFreeformModePinHandler.removeBubble(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final Transaction transaction = new Transaction();
        final SurfaceControl mLeash = miuiFreeformModeTaskInfo.getState().mLeash;
        final int finalAnimationType = animationType;
        final Transaction finalStartTransaction = startTransaction;
        final TransitionFinishCallback transitionFinishCallback = callback;
        MiuiFreeFormManager.removeFreeFormTipView(3);
        // The listener is wrapped under the same tag that beginSchedThread receives below.
        AnimConfig addListeners = new AnimConfig().addListeners(new MiuiTransitionListenerWrapper(new TransitionListener() {
            public void onCancel(Object obj) {
            }

            public void onBegin(Object obj) {
                boolean leashMissing = false;
                // The state leash can already be null when the animation begins. In that case
                // defAnimationBefore is skipped and the logged flag is true.
                if (exitTaskInfo.getState().mLeash != null) {
                    MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.defAnimationBefore(folmeControl.getTransaction(), change.getLeash(), exitTaskInfo.getState().mLeash);
                } else {
                    leashMissing = true;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onBegin mLeash: ");
                sb.append(mLeash);
                sb.append(" isMeetAnimationPre: ");
                sb.append(leashMissing);
                sb.append(" task");
                sb.append(exitTaskInfo.getState().mTaskInfo);
                sb.append(", mode: ");
                sb.append(exitTaskInfo.getAnimationType());
                Log.d("MiuiFreeformAnimation", sb.toString());
            }

            public void onComplete(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append("onComplete  mLeash: ");
                sb.append(mLeash);
                sb.append(" task ");
                sb.append(exitTaskInfo.getState().mTaskInfo);
                sb.append(", mode: ");
                sb.append(exitTaskInfo.getAnimationType());
                Log.d("MiuiFreeformAnimation", sb.toString());
                // Only type 9 applies finalStartTransaction and invokes the finish callback in
                // this listener. Type 8 does neither here.
                if (finalAnimationType == 9) {
                    MiuiFreeformModeAnimation.this.mMiuiFreeformModeSurfaceTransactionHelper.defAnimationAfter(transaction, exitTaskInfo.getState().mLeash);
                    finalStartTransaction.apply();
                    transitionFinishCallback.onTransitionFinished(null);
                }
            }

            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                // The snapshot is released on the first update frame that sees the flag. The flag
                // is then cleared, so the release runs once each time the flag is set.
                if (exitTaskInfo.needReleaseSnapshotOnTransitionFinished()) {
                    MiuiFreeformModeUtils.releaseFreeformStage(exitTaskInfo, 6);
                    StringBuilder sb = new StringBuilder();
                    sb.append("@@@@ MFMA release taskId: ");
                    sb.append(exitTaskInfo.getState().mTaskInfo.taskId);
                    sb.append(" mode: ");
                    sb.append(exitTaskInfo.getAnimationType());
                    sb.append(" valueCount: ");
                    sb.append(collection.size());
                    sb.append(" task: ");
                    sb.append(exitTaskInfo);
                    Log.d("MiuiFreeformAnimation", sb.toString());
                    exitTaskInfo.markReleaseSnapshotOnTransitionFinished(false);
                }
            }
        }, "FF_UI/FREEFORM_ACTION_SHOW"));
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/FREEFORM_ACTION_SHOW");
        // In desktop mode a non-mini unpin lets the avoid algorithm move the destination first.
        // The repository's post-layout rect replaces it only if preAutoLayout returns true and the
        // rect is non-null. This must run before the target values are read for to() below.
        if (MiuiDesktopModeStatus.isActive() && !exitTaskInfo.isMiniState()) {
            int taskId = exitTaskInfo.getState().mTaskInfo.taskId;
            if (this.mMiuiFreeformModeAvoidAlgorithm.preAutoLayout(taskId, exitTaskInfo.getDestinationBounds(), exitTaskInfo.getFreeformScale(), false, false)) {
                Rect destinationAfterAutoLayout = this.mMiuiFreeformModeTaskRepository.getDestinationAfterAutoLayout(taskId);
                if (destinationAfterAutoLayout != null) {
                    exitTaskInfo.setDestinationBounds(destinationAfterAutoLayout);
                }
            }
        }
        boolean miniState;
        if (exitTaskInfo.isMiniState()) {
            miniState = true;
        } else {
            miniState = false;
        }
        addListeners.setEase(-2, 0.9f, 0.35f);
        // Registered before the animation is started.
        exitTaskInfo.addRunningAnimationType(animationType);
        IStateStyle useValue = Folme.useValue(new Object[]{folmeControl});
        float fromPosX = (float) exitTaskInfo.getBasedBounds().left;
        float fromPosY = (float) exitTaskInfo.getBasedBounds().top;
        float basedScaleX = exitTaskInfo.getBasedScaleX();
        float basedScaleY = exitTaskInfo.getBasedScaleY();
        float width = (float) exitTaskInfo.getBasedClipRect().width();
        float height = (float) exitTaskInfo.getBasedClipRect().height();
        float basedRadius = exitTaskInfo.getBasedRadius();
        float fromShadowAlpha;
        // Starting shadow alpha is 0.4 with V2 shadows. Otherwise it is element 3 of the ambient
        // colour array, the same value used as the target, so the shadow alpha does not move.
        if (MiuiFreeformModeUtils.isSupportMiuiShadowV2()) {
            fromShadowAlpha = 0.4f;
        } else {
            fromShadowAlpha = MiuiFreeformModeShadowHelper.MIUI_FREEFORM_AMBIENT_COLOR[3];
        }
        // Shadow metrics are given in dp and passed through applyDip2Px. They start at a 20dp
        // radius with zero offset.
        float fromShadowRadius = MiuiFreeformModeUtils.applyDip2Px(this.mContext, 20.0f);
        float fromShadowOffsetX = MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f);
        float fromShadowOffsetY = MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f);
        // setTo snaps the control to the start values first, with alpha 0, and to() then animates
        // toward the destination. The AnimConfig has to be the last element of the to() array.
        // Target shadow alpha with V2 is 0.41 for mini, 0.375 on a pad screen, and 0.35 otherwise.
        // Target shadow radius and Y offset are 80dp and 25dp for mini, 60dp and 40dp otherwise. X
        // offset and dispersion are the same at both ends.
        useValue.setTo(new Object[]{"folmeAlpha", Float.valueOf(0.0f), "folmePosX", Float.valueOf(fromPosX), "folmePosY", Float.valueOf(fromPosY), "folmeScaleX", Float.valueOf(basedScaleX), "folmeScaleY", Float.valueOf(basedScaleY), "clipXWidth", Float.valueOf(width), "clipYHeight", Float.valueOf(height), "radius", Float.valueOf(basedRadius), "shadowAlpha", Float.valueOf(fromShadowAlpha), "shadowRadius", Float.valueOf(fromShadowRadius), "shadowOffsetX", Float.valueOf(fromShadowOffsetX), "shadowOffsetY", Float.valueOf(fromShadowOffsetY), "shadowDispersion", shadowDispersion}).to(new Object[]{"folmeAlpha", Float.valueOf(exitTaskInfo.getDestinationAlpha()), "folmePosX", Float.valueOf((float) exitTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf((float) exitTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(exitTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(exitTaskInfo.getDestinationScaleX()), "clipXWidth", Float.valueOf((float) exitTaskInfo.getDestinationClipRect().width()), "clipYHeight", Float.valueOf((float) exitTaskInfo.getDestinationClipRect().height()), "radius", Float.valueOf(exitTaskInfo.getDestinationRadius()), "shadowAlpha", Float.valueOf(MiuiFreeformModeUtils.isSupportMiuiShadowV2() ? (miniState ? 0.41f : MiuiFreeformStub.getInstance().isPadScreen(this.mContext) ? 0.375f : 0.35f) : MiuiFreeformModeShadowHelper.MIUI_FREEFORM_AMBIENT_COLOR[3]), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, miniState ? 80.0f : 60.0f)), "shadowOffsetX", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f)), "shadowOffsetY", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, miniState ? 25.0f : 40.0f)), "shadowDispersion", shadowDispersion, addListeners});
        StringBuilder sb = new StringBuilder();
        sb.append("start unpin  from poxX: ");
        sb.append((float) exitTaskInfo.getBasedBounds().left);
        sb.append(" from posY: ");
        sb.append((float) exitTaskInfo.getBasedBounds().top);
        sb.append(" from scaleX: ");
        sb.append(exitTaskInfo.getBasedScaleX());
        sb.append(" from scaleY: ");
        sb.append(exitTaskInfo.getBasedScaleY());
        sb.append(" from clipXWidth: ");
        sb.append((float) exitTaskInfo.getBasedClipRect().width());
        sb.append(" from clipYHeight: ");
        sb.append((float) exitTaskInfo.getBasedClipRect().height());
        sb.append(" from Alpha: 0.0");
        sb.append(" To posX: ");
        sb.append((float) exitTaskInfo.getDestinationBounds().left);
        sb.append(" To posY: ");
        sb.append((float) exitTaskInfo.getDestinationBounds().top);
        sb.append(" To scaleX: ");
        sb.append(exitTaskInfo.getDestinationScaleX());
        sb.append(" To scaleY: ");
        sb.append(exitTaskInfo.getDestinationScaleX());
        sb.append(" To clipXWidth: ");
        sb.append((float) exitTaskInfo.getDestinationClipRect().width());
        sb.append(" To clipYHeight: ");
        sb.append((float) exitTaskInfo.getDestinationClipRect().height());
        sb.append(" To alpha: ");
        sb.append(exitTaskInfo.getDestinationAlpha());
        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(exitTaskInfo);
        Log.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * Animates both corner handles and the stroke thickness to the task's destination corner
     * states after delay ms. reason and delay are used only in log lines.
     */
    private void backToShowCorner(String reason, long delay, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Runnable runnable) {
        final String finalReason = reason;
        final long finalDelay = delay;
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final Transaction transaction = new Transaction();
        final SurfaceControl mLeash = miuiFreeformModeTaskInfo.getState().mLeash;
        AnimConfig addListeners = new AnimConfig().setEase(-2, 1.0f, 2.0f).setDelay(delay).addListeners(new TransitionListener() {
            public void onCancel(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append("---start showCorner mLeash ");
                sb.append(mLeash);
                sb.append(" task ");
                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                sb.append("  reason: ");
                sb.append(finalReason);
                sb.append(" --- canceled !!!!!!");
                Log.d("MiuiFreeformAnimation", sb.toString());
            }

            public void onBegin(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append(miuiFreeformModeTaskInfo.getAnimationType());
                sb.append(" >>>>> begin backToShowCorner reason: ");
                sb.append(finalReason);
                sb.append(" | delay: ");
                sb.append(finalDelay);
                sb.append(" | status: ");
                sb.append(miuiFreeformModeTaskInfo.getState().getStatus());
                sb.append(" | isDraggingOrResizing: ");
                sb.append(miuiFreeformModeTaskInfo.isDraggingOrResizing());
                sb.append(" | currentPinedIconState: ");
                sb.append(miuiFreeformModeTaskInfo.getCurrentPinedIconState());
                sb.append(" hasPendingAlphaTransition: ");
                sb.append(miuiFreeformModeTaskInfo.mHasPendingAlphaShowTransition);
                Log.d("MiuiFreeformAnimation", sb.toString());
                // Snapshot release is held back until 200 ms after the transit start. If more than
                // 200 ms has passed it is released at once. Otherwise it is posted for the
                // remainder: 140 ms elapsed gives a 60 ms delay.
                if (miuiFreeformModeTaskInfo.needReleaseSnapshotOnTransitionFinished()) {
                    long elapsedRealtime = SystemClock.elapsedRealtime() - miuiFreeformModeTaskInfo.getTransitStartTime();
                    if (elapsedRealtime > 200) {
                        MiuiFreeformModeUtils.releaseFreeformStage(miuiFreeformModeTaskInfo, 5);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("****** MFMA release1 taskId: ");
                        sb2.append(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
                        sb2.append(" task: ");
                        sb2.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                        sb2.append(" reason: ");
                        sb2.append(finalReason);
                        sb2.append(" sysElapsedTime: ");
                        sb2.append(elapsedRealtime);
                        Log.d("MiuiFreeformAnimation", sb2.toString());
                        return;
                    }
                    // Posted to the main looper whatever thread onBegin runs on.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        public void run() {
                            // The flag is checked again at run time because it can be cleared
                            // during the wait.
                            if (miuiFreeformModeTaskInfo.needReleaseSnapshotOnTransitionFinished()) {
                                MiuiFreeformModeUtils.releaseFreeformStage(miuiFreeformModeTaskInfo, 5);
                                miuiFreeformModeTaskInfo.markReleaseSnapshotOnTransitionFinished(false);
                                StringBuilder sb = new StringBuilder();
                                sb.append("****** MFMA release2 taskId: ");
                                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
                                sb.append(" reason: ");
                                sb.append(finalReason);
                                sb.append(" task: ");
                                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                                Log.d("MiuiFreeformAnimation", sb.toString());
                            }
                        }
                    }, 200 - elapsedRealtime);
                }
            }

            public void onComplete(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append("---start showCorner mLeash ");
                sb.append(mLeash);
                sb.append(" task ");
                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                sb.append("  reason: ");
                sb.append(finalReason);
                sb.append(" --- COMPLETE !!!!!");
                Log.d("MiuiFreeformAnimation", sb.toString());
                long elapsedRealtime = SystemClock.elapsedRealtime() - miuiFreeformModeTaskInfo.getTransitStartTime();
                // The expected duration is the transition duration, plus 200 ms only when all of
                // these hold: the entry was not a non-gesture animation, now is no later than
                // interruptStartBackToStageTime + interruptOffset, elapsed already reaches the
                // transition duration, and the animation and interrupt transition ids are equal.
                // With a 350 ms duration and every condition met the threshold is 550 ms.
                // getAnimationTransitionId() must be non-null here, since equals is called on it.
                long transitionDuration = miuiFreeformModeTaskInfo.getTransitionDuration() + ((miuiFreeformModeTaskInfo.getNonGestureAnimEnter() || SystemClock.elapsedRealtime() > miuiFreeformModeTaskInfo.getInterruptStartBackToStageTime() + miuiFreeformModeTaskInfo.getInterruptOffset() || elapsedRealtime < miuiFreeformModeTaskInfo.getTransitionDuration() || !miuiFreeformModeTaskInfo.getAnimationTransitionId().equals(miuiFreeformModeTaskInfo.getInterruptTransitionId())) ? 0 : 200);
                // When elapsed does not exceed the expected duration, nothing is released here and
                // the flag stays set.
                if (miuiFreeformModeTaskInfo.needReleaseSnapshotOnTransitionFinished() && elapsedRealtime > transitionDuration) {
                    MiuiFreeformModeUtils.releaseFreeformStage(miuiFreeformModeTaskInfo, 5);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("****** MFMA release complete taskId: ");
                    sb2.append(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
                    sb2.append(" task: ");
                    sb2.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                    sb2.append(" reason: ");
                    sb2.append(finalReason);
                    sb2.append(" sysElapsedTime: ");
                    sb2.append(elapsedRealtime);
                    sb2.append(" expectDuration: ");
                    sb2.append(transitionDuration);
                    Log.d("MiuiFreeformAnimation", sb2.toString());
                }
            }

            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
            }
        });
        IStateStyle useValue = Folme.useValue(new Object[]{folmeControl});
        // There is no setTo, so the animation starts from the control's current values and an
        // in-flight corner animation carries on from where it is.
        useValue.to(new Object[]{"lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), addListeners});
    }

    /**
     * Uses the same targets as backToShowCorner but a different ease (1.0, 0.9 instead of 1.0,
     * 2.0) and releases no snapshot. Its listeners only log.
     */
    private void emphasisCorner(String reason, long delay, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, Runnable runnable) {
        final String finalReason = reason;
        final long finalDelay = delay;
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final SurfaceControl mLeash = miuiFreeformModeTaskInfo.getState().mLeash;
        final Transaction transaction = new Transaction();
        AnimConfig addListeners = new AnimConfig().setEase(-2, 1.0f, 0.9f).setDelay(delay).addListeners(new TransitionListener() {
            public void onCancel(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append("--- Emphasis mLeash ");
                sb.append(mLeash);
                sb.append(" task ");
                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                sb.append(" --- CANCEL");
                sb.append(" reason: ");
                sb.append(finalReason);
                Log.d("MiuiFreeformAnimation", sb.toString());
            }

            public void onBegin(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append(miuiFreeformModeTaskInfo.getAnimationType());
                sb.append(" >>>>> begin emphasisCorner reason: ");
                sb.append(finalReason);
                sb.append(" | delay: ");
                sb.append(finalDelay);
                sb.append(" | status: ");
                sb.append(miuiFreeformModeTaskInfo.getState().getStatus());
                sb.append(" | isDraggingOrResizing: ");
                sb.append(miuiFreeformModeTaskInfo.isDraggingOrResizing());
                sb.append(" | currentPinedIconState: ");
                sb.append(miuiFreeformModeTaskInfo.getCurrentPinedIconState());
                sb.append(" hasPendingAlphaTransition: ");
                sb.append(miuiFreeformModeTaskInfo.mHasPendingAlphaShowTransition);
                Log.d("MiuiFreeformAnimation", sb.toString());
            }

            public void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                // A null leash is only logged. The animation keeps running.
                if (miuiFreeformModeTaskInfo.getState().mLeash == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("--Emphasis mLeash:null ");
                    sb.append(mLeash);
                    sb.append(" task ");
                    sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                    sb.append(" reason: ");
                    sb.append(finalReason);
                    Log.d("MiuiFreeformAnimation", sb.toString());
                }
            }

            public void onComplete(Object obj) {
                StringBuilder sb = new StringBuilder();
                sb.append("---Emphasis mLeash ");
                sb.append(mLeash);
                sb.append(" task ");
                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo);
                sb.append(" ---  COMPLETE !!!!!");
                sb.append(" reason: ");
                sb.append(finalReason);
                sb.append(" activityToken: ");
                // Logs whether the task token still has a binder, not the binder itself.
                sb.append(miuiFreeformModeTaskInfo.getState().mTaskInfo.token.asBinder() != null);
                sb.append(" lt: ");
                sb.append(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha());
                sb.append(" rb: ");
                sb.append(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha());
                sb.append(" mHasPendingCorner: ");
                sb.append(miuiFreeformModeTaskInfo.mHasPendingCorner);
                Log.d("MiuiFreeformAnimation", sb.toString());
            }
        });
        IStateStyle useValue = Folme.useValue(new Object[]{folmeControl});
        useValue.to(new Object[]{"lCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerX()), "lCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCornerY()), "lCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCAlpha()), "lCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCRadius()), "lCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCDegreeRange()), "lCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestLCornerState().getCThickness()), "rCornerX", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerX()), "rCornerY", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCornerY()), "rCAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCAlpha()), "rCRadius", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCRadius()), "rCDegreeRange", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCDegreeRange()), "rCThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestRCornerState().getCThickness()), "folmeStrokeThickness", Float.valueOf(miuiFreeformModeTaskInfo.getDestStrokeThickness()), addListeners});
    }

    /**
     * Fills the transaction that takes a task out of miui freeform. always-on-top is dropped and
     * the task is reordered with onTop false. Outside desktop mode the bounds are cleared, the
     * mode becomes -1 and the scale becomes 1. In desktop mode the mode becomes 0 and the task
     * returns to its based bounds at a restored scale.
     */
    private void fillExitFreeformWct(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, WindowContainerTransaction windowContainerTransaction) {
        MiuiFreeFormInfoChange miuiFreeFormInfoChange = new MiuiFreeFormInfoChange();
        windowContainerTransaction.setAlwaysOnTop(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, false);
        windowContainerTransaction.reorder(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, false);
        if (!MiuiDesktopModeStatus.isActive(this.mContext)) {
            windowContainerTransaction.setBounds(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, null);
            miuiFreeformModeTaskInfo.setMode(-1);
            miuiFreeformModeTaskInfo.setScale(1.0f);
            miuiFreeformModeTaskInfo.setBounds(null);
            miuiFreeFormInfoChange.setMiuiFreeformMode(-1).setMiuiFreeformScale(1.0f);
        } else {
            MiuiFreeFormManager.setFrontFreeFormStackInfo(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId, false);
            miuiFreeformModeTaskInfo.setMode(0);
            // The remembered last scale is used only if the task has a base activity and desktop
            // memory. Otherwise the current freeform scale is kept.
            float freeformLastScale = (miuiFreeformModeTaskInfo.getState().mTaskInfo.baseActivity == null || !MiuiFreeFormManager.hasFreeformDesktopMemory(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId)) ? miuiFreeformModeTaskInfo.getFreeformScale() : MiuiFreeFormManager.getFreeformLastScale(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
            miuiFreeformModeTaskInfo.setScale(freeformLastScale);
            miuiFreeformModeTaskInfo.setDestinationBounds(miuiFreeformModeTaskInfo.getBasedBounds());
            miuiFreeformModeTaskInfo.setDestinationScaleX(freeformLastScale);
            miuiFreeformModeTaskInfo.setDestinationScaleY(freeformLastScale);
            miuiFreeFormInfoChange.setMiuiFreeformMode(0).setMiuiFreeformScale(freeformLastScale);
        }
        // The change is a single bit, tested in this order: 1<<5 for mini, 1<<16 for normal
        // pinned, 1<<17 for mini pinned, and 1<<3 otherwise. A normal pinned task gives 65536.
        miuiFreeFormInfoChange.setFreeformChange(1 << (miuiFreeformModeTaskInfo.isMiniState() ? 5 : miuiFreeformModeTaskInfo.isNormalPinedState() ? 16 : miuiFreeformModeTaskInfo.isMiniPinedState() ? 17 : 3));
        miuiFreeFormInfoChange.setMiuiFreeformExiting(false);
        windowContainerTransaction.setMiuiFreeformInfoChange(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, miuiFreeFormInfoChange);
        // 0 is WINDOWING_MODE_UNDEFINED, so the task takes its parent's windowing mode. It is
        // written after the info change in the same transaction.
        windowContainerTransaction.setWindowingMode(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, 0);
    }

    /**
     * Scans the changes from last to first and returns the first one whose end fixed rotation is
     * set, where -1 means none. Returns null when no change has one, including when the list is
     * empty.
     */
    private Change findFixedRotationChange(TransitionInfo transitionInfo) {
        for (int size = transitionInfo.getChanges().size() - 1; size >= 0; size--) {
            Change change = (Change) transitionInfo.getChanges().get(size);
            if (change.getEndFixedRotation() != -1) {
                return change;
            }
        }
        return null;
    }

    /**
     * Walks the repository's z-order list and stops at the first other task that is in normal
     * state and visible. It returns that task unless unlockingAppLock is true, in which case it
     * returns null without looking further. An empty list or no match gives null. Every id in the
     * list must map to a non-null task info, since each one is dereferenced.
     */
    private MiuiFreeformModeTaskInfo findTaskshouldAvoid(int taskId) {
        ArrayList<Integer> freeformTasksInZOrder = this.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
        for (int index = 0; index < freeformTasksInZOrder.size(); index++) {
            int intValue = ((Integer) freeformTasksInZOrder.get(index)).intValue();
            MiuiFreeformModeTaskInfo miuiFreeformTaskInfo = this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(intValue);
            if (intValue != taskId && miuiFreeformTaskInfo.isNormalState() && miuiFreeformTaskInfo.getState().mTaskInfo.isVisible) {
                if (!unlockingAppLock(miuiFreeformTaskInfo, this.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId))) {
                    return miuiFreeformTaskInfo;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * The offset grows linearly with stroke thickness, 6dp of offset per 50dp of thickness. At
     * density 3, 50dp is 150px and 6dp is 18px, so a 75px thickness gives 75 / 150 * 18 = 9px.
     */
    private float getStrokeOffest(MiuiFreeformModeTaskInfo.FolmeControl folmeControl) {
        return (folmeControl.getFolmeStrokeThickness() / MiuiFreeformModeUtils.applyDip2Px(this.mContext, 50.0f)) * MiuiFreeformModeUtils.applyDip2Px(this.mContext, 6.0f);
    }
}
