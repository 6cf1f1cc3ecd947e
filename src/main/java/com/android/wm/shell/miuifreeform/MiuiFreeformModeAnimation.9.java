package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Slog;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;

import miui.app.MiuiFreeFormManager;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.utils.EaseManager;

/**
 * Transition handler for freeform tasks. It animates hiding, maximizing, moving to back and moving
 * to front by driving Folme values on each task's FolmeControl. The surface helper writes the
 * matching leash state into the start and finish transactions.
 */
public class MiuiFreeformModeAnimation implements Transitions.TransitionHandler {
    private final MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private final Context mContext;
    private final Transitions mTransitions;
    private final ArrayMap mPendingTransitionTokens = new ArrayMap();
    private final SparseArray mPendingMaximizeMiuiFreeform;
    private final WindowDecorViewModel mWindowDecorationViewModel;
    private final RootTaskDisplayAreaOrganizer mRootTaskDisplayAreaOrganizer;
    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;

    /**
     * This hide animation runs outside any transition and has no finish callback. Running type 16
     * marks the task until the animation completes.
     */
    private void startHideFreeformAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        mWindowDecorationViewModel.onMiuiFreeformHide(miuiFreeformModeTaskInfo.getState().mTaskInfo.taskId);
        ActivityManager.RunningTaskInfo taskInfo = miuiFreeformModeTaskInfo.getState().mTaskInfo;
        float scale = miuiFreeformModeTaskInfo.getFreeformScale();
        Rect bounds = miuiFreeformModeTaskInfo.getBounds();
        // While an elude animation is active, the hide starts from the temporary elude bounds
        // instead.
        if (miuiFreeformModeTaskInfo.isFreeformEludeAnimation()) {
            bounds = miuiFreeformModeTaskInfo.getTmpEludeBounds();
        }
        // The leash is scaled by the freeform scale, so the radius is divided by it to keep the
        // visible radius. For example, 12 px at scale 0.8 is set as 15 px.
        float fromCornerRadius = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / scale;

        AnimConfig config = new AnimConfig()
                .addListeners(new TransitionListener() {
                    @Override
                    public void onComplete(Object toTag) {
                        miuiFreeformModeTaskInfo.removeRunningAnimationType(16);
                    }
                });
        config.setEase(-2, 0.95f, 0.35f);
        config.setDelay(50L);
        // The type is added before the animation starts, so it is already set if onComplete fires
        // early.
        miuiFreeformModeTaskInfo.addRunningAnimationType(16);

        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();

        // The end point keeps the window centre fixed while it shrinks to 0.4 of its current
        // scale. With width 1000 and scale 0.8, the shown width goes from 800 to 320. The left
        // edge moves by 1000 * 0.8 * 0.6 / 2 = 240, so the centre stays at left + 400.
        Folme.useValue(folmeControl)
                .setTo("folmePosX", (float) bounds.left,
                        "folmePosY", (float) bounds.top,
                        "folmeScaleX", scale,
                        "folmeScaleY", scale,
                        "folmeAlpha", 1f,
                        "radius", fromCornerRadius)
                .to("folmePosX", (float) (bounds.left + bounds.width() * scale * 0.6 / 2),
                        "folmePosY", (float) (bounds.top + bounds.height() * scale * 0.6 / 2),
                        "folmeScaleX", 0.4f * scale,
                        "folmeScaleY", 0.4f * scale,
                        "folmeAlpha", 0f,
                        "radius", fromCornerRadius, config);
        StringBuilder sb = new StringBuilder();
        sb.append("startHideFreeformAnimation");
        sb.append("   from poxX: " + bounds.left);
        sb.append(" from posY: " + bounds.top);
        sb.append(" from scaleX: " + scale);
        sb.append(" from scaleY: "  + scale);
        sb.append(" from Radius: " + fromCornerRadius);
        sb.append(" to poxX: " + bounds.left);
        sb.append(" to posY: " + bounds.top);
        sb.append(" to scaleX: " + (0.4f * scale));
        sb.append(" to scaleY: "  + (0.4f * scale));
        sb.append(" from Radius: " + fromCornerRadius);

        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * The hide transition moves the leash from the start bounds at the freeform scale to the end
     * bounds at an absolute scale of 0.4 and alpha 0. The finish callback runs when Folme
     * completes. This method always returns true.
     */
    private boolean startHideFreeformTransition(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo,
            IBinder transition,
            int i, TransitionInfo.Change change, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        Rect startBounds = change.getStartAbsBounds();
        Rect bounds = new Rect(startBounds);

        Rect startAbsBounds = change.getEndAbsBounds();
        Rect freeformBounds = new Rect(startAbsBounds);
        float scale = miuiFreeformModeTaskInfo.getFreeformScale();
        // This is an absolute scale, not relative to the freeform scale as in
        // startHideFreeformAnimation.
        float toscale = 0.4f;
        float fromCornerRadius = MiuiFreeformModeUtils.applyDip2Px(mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / scale;

        // The leash is recorded on the task state for this animation.
        miuiFreeformModeTaskInfo.getState().mLeash = change.getLeash();

        mMiuiFreeformModeSurfaceTransactionHelper
                .setPostion(startTransaction, change.getLeash(), bounds.left, bounds.top)
                .setScaleXY(startTransaction, change.getLeash(),
                        miuiFreeformModeTaskInfo.getFreeformScale(), miuiFreeformModeTaskInfo.getFreeformScale())
                .setWindowCrop(startTransaction, change.getLeash(),
                        freeformBounds.width(), freeformBounds.height())
                .setCornerRadius(startTransaction, change.getLeash(), fromCornerRadius)
                .setAlpha(startTransaction, change.getLeash(), 1f)
                .defAnimationBufferCache(startTransaction, change.getLeash());

        mMiuiFreeformModeSurfaceTransactionHelper.setPostion(startTransaction, change.getLeash(), freeformBounds.left, freeformBounds.top)
                .setScaleXY(finishTransaction, change.getLeash(), toscale, toscale)
                .setWindowCrop(finishTransaction, change.getLeash(), freeformBounds.width(), freeformBounds.height())
                .setCornerRadius(finishTransaction, change.getLeash(), fromCornerRadius)
                .setAlpha(finishTransaction, change.getLeash(), 0f)
                .defAnimationBufferCache(finishTransaction, change.getLeash());

        AnimConfig config = new AnimConfig()
                .addListeners(new TransitionListener() {
                    @Override
                    public void onComplete(Object toTag) {
                        // The transition is finished before the running animation type is cleared.
                        finishCallback.onTransitionFinished(null);
                        miuiFreeformModeTaskInfo.removeRunningAnimationType(16);
                    }
                });
        config.setEase(-2, 0.95f, 0.35f);

        MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();

        Folme.useValue(folmeControl)
                .setTo("folmePosX", (float) bounds.left,
                        "folmePosY", (float) bounds.top,
                        "folmeScaleX", miuiFreeformModeTaskInfo.getFreeformScale(),
                        "folmeScaleY", miuiFreeformModeTaskInfo.getFreeformScale(),
                        "folmeAlpha", 1f,
                        "radius", fromCornerRadius)
                .to("folmePosX", (float) freeformBounds.left,
                        "folmePosY", (float) freeformBounds.top,
                        "folmeScaleX", toscale,
                        "folmeScaleY", toscale,
                        "folmeAlpha", 0f,
                        "radius", fromCornerRadius, config);
        StringBuilder sb = new StringBuilder();
        sb.append("startHideFreeformTransition");
        sb.append("   from poxX: " + bounds.left);
        sb.append(" from posY: " + bounds.top);
        sb.append(" from scaleX: " + miuiFreeformModeTaskInfo.getFreeformScale());
        sb.append(" from scaleY: "  + miuiFreeformModeTaskInfo.getFreeformScale());
        sb.append(" from Radius: " + fromCornerRadius);
        sb.append(" to poxX: " + freeformBounds.left);
        sb.append(" to posY: " + freeformBounds.top);
        sb.append(" to scaleX: " + toscale);
        sb.append(" to scaleY: "  + toscale);
        sb.append(" from Radius: " + fromCornerRadius);

        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());

        return true;
    }

    /**
     * Maximize grows the displayed freeform window into the full end bounds. The start scale is
     * derived from the two rectangles.
     */
    private void startMiuiFreeformMaximizeAnimation(
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, TransitionInfo.Change change,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback,
            TransitionInfo info, boolean shouldCallFinishCallback) {
        Rect startBounds = change.getStartAbsBounds();
        Rect bounds = new Rect(startBounds);

        Rect startAbsBounds = change.getEndAbsBounds();
        Rect freeformBounds = new Rect(startAbsBounds);
        int mode = miuiFreeformModeTaskInfo.getMode();
        float fromCornerRadius = MiuiFreeformModeUtils
                .applyDip2Px(mContext, miuiFreeformModeTaskInfo.getCornerRadius(true, mode));
        // This is the scale that makes the end-sized leash match the displayed freeform size. For
        // example, a start width of 1000 at freeform scale 0.5 over an end width of 2000 gives sx
        // 0.25, so 500 px are shown.
        float sx = bounds.width() * miuiFreeformModeTaskInfo.getFreeformScale() / freeformBounds.width();
        float sy = bounds.height() * miuiFreeformModeTaskInfo.getFreeformScale() / freeformBounds.height();
        // The corner radius is divided by the mean of sx and sy so it keeps its on-screen size
        // under the non-uniform scale. For example, 40 px with sx 0.25 and sy 0.3 gives 40 /
        // 0.275, about 145.5 px.
        float tmpRadius = fromCornerRadius / ((sx + sy) / 2);

        miuiFreeformModeTaskInfo.getState().mLeash = change.getLeash();

        mMiuiFreeformModeSurfaceTransactionHelper.setPostion(startTransaction, change.getLeash(), bounds.left, bounds.top)
                .setScaleXY(startTransaction, change.getLeash(), sx, sy)
                .setWindowCrop(startTransaction, change.getLeash(), freeformBounds)
                .setCornerRadius(startTransaction, change.getLeash(), tmpRadius)
                .defAnimationBufferCache(startTransaction, change.getLeash());
        // Only a foreground-pinned task's leash is explicitly shown here.
        if (miuiFreeformModeTaskInfo.isForegroundPin()) {
            startTransaction.show(miuiFreeformModeTaskInfo.getState().mLeash);
        }
        // The finish transaction places the leash at the end bounds with square corners.
        mMiuiFreeformModeSurfaceTransactionHelper.setPostion(finishTransaction, change.getLeash(), freeformBounds.left, freeformBounds.top)
                .setCornerRadius(finishTransaction, change.getLeash(), 0)
                .defAnimationBufferCache(finishTransaction, change.getLeash());

        AnimConfig config = new AnimConfig().addListeners(new MiuiTransitionListenerWrapper(
                new TransitionListener() {
                    @Override
                    public void onComplete(Object toTag) {
                        MiuiMultitaskingPerformanceHelper.exexctorError("FF_NoUI/FREEFORM_ACTION_ENTER_FULL_SCREEN");

                        // When shouldCallFinishCallback is false, finishing the transition is left
                        // to the caller.
                        if (shouldCallFinishCallback) {
                            finishCallback.onTransitionFinished(null);
                        }
                        // The leash reference is dropped before the task is hidden and switched to
                        // fullscreen.
                        miuiFreeformModeTaskInfo.getState().mLeash = null;

                        miuiFreeformModeTaskInfo.hide();

                        miuiFreeformModeTaskInfo.removeRunningAnimationType(7);

                        MiuiMultitaskingPerformanceHelper.tryApplyAnim(miuiFreeformModeTaskInfo);
                        miuiFreeformModeTaskInfo.performMiuiFreeformChangeToFullscreen();
                    }
                }, "FF_NoUI/FREEFORM_ACTION_ENTER_FULL_SCREEN"));
        config.setEase(-2, 0.95f, 0.35f);

        // This uses the same tag as the listener wrapper above.
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_ENTER_FULL_SCREEN");

        // The animation ends at the origin with scale 1 and radius 0.
        Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl())
                .setTo("folmePosX", (float) bounds.left,
                        "folmePosY", (float) bounds.top,
                        "folmeScaleX", sx,
                        "folmeScaleY", sy,
                        "radius", tmpRadius)
                .to("folmePosX", 0f,
                        "folmePosY", 0f,
                        "folmeScaleX", 1f,
                        "folmeScaleY", 1f,
                        "radius", 0f,
                        config);
        StringBuilder sb = new StringBuilder();
        sb.append("startMiuiFreeformMaximizeAnimation");
        sb.append("   from poxX: "+(float) bounds.left);
        sb.append(" from posY: "+(float) bounds.left);
        sb.append(" from scaleX: "+sx);
        sb.append(" from scaleY: "+sy);
        sb.append(" from Radius: "+tmpRadius);
        sb.append(" shouldCallFinishCallback: "+shouldCallFinishCallback);

        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());
    }

    /**
     * This overload runs only when the type matches the constant, the task's windowing mode is 1
     * and a pending maximize entry exists for the task id. Otherwise it returns false so the
     * caller can try another path. The pending entry is not removed here.
     */
    private boolean startMiuiFreeformMaximizeAnimation(
            ActivityManager.RunningTaskInfo info,
            int type,
            TransitionInfo.Change change,
            SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback,
            TransitionInfo info1,
            boolean shouldCallFinishCallback) {
        MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = (MiuiFreeformModeTaskInfo) mPendingMaximizeMiuiFreeform.get(info.taskId);
        if (type != 2147483633 || info.getWindowingMode() != 1 || miuiFreeformModeTaskInfo == null) {
            return false;
        }
        startMiuiFreeformMaximizeAnimation(miuiFreeformModeTaskInfo, change, startTransaction, finishTransaction,
                finishCallback, info1, shouldCallFinishCallback);
        return true;
    }

    /**
     * Move-to-back only applies to transition tokens registered in mPendingTransitionTokens.
     * Nothing is animated. The start transaction is applied at once, the leash is reset in the
     * finish transaction, and finishing is posted to the main executor so it runs after this call
     * returns.
     */
    private boolean startMiuiFreeformMaximizeMoveToBackTransition(IBinder transition, int type,
            TransitionInfo.Change change, SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        if (!mPendingTransitionTokens.containsKey(transition)) {
            return false;
        }
        ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
        if (type != 2147483635 || taskInfo.getWindowingMode() != 1) {
            return false;
        }
        // No animation follows, so the start state is applied here directly.
        startTransaction.apply();
        mMiuiFreeformModeSurfaceTransactionHelper.setPostion(finishTransaction, change.getLeash(), 0f, 0f)
                .setScale(finishTransaction, change.getLeash(), 1f)
                .setAlpha(finishTransaction, change.getLeash(), 1f)
                .setWindowCrop(finishTransaction, change.getLeash(), 0, 0)
                .defAnimationBufferCache(finishTransaction, change.getLeash());
        mTransitions.mMainExecutor.execute(() -> {
            finishCallback.onTransitionFinished(null);
        });
        return true;
    }

    /**
     * The needAnimation flag decides the style. When false, this show only fades in, and the flag
     * is set true both locally and on the window manager side through the
     * WindowContainerTransaction. When true, the full flip-in runs and the flag is cleared on
     * completion.
     */
    private void startMoveToFrontAnimation(SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction, TransitionInfo.Change change,
            ActivityManager.RunningTaskInfo taskInfo, Transitions.TransitionFinishCallback onFinish,
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        boolean needAnimation = miuiFreeformModeTaskInfo.isNeedAnimation();

        if (!needAnimation) {
            WindowContainerTransaction wct = new WindowContainerTransaction();
            miuiFreeformModeTaskInfo.setNeedAnimation(true);
            MiuiFreeFormManager.MiuiFreeFormInfoChange infoChange = new MiuiFreeFormManager.MiuiFreeFormInfoChange();
            infoChange.setNeedAnimation(true);
            wct.setMiuiFreeformInfoChange(miuiFreeformModeTaskInfo.getState().mTaskInfo.token, infoChange);
            mRootTaskDisplayAreaOrganizer.applyTransaction(wct);
        }

        if (MiuiDesktopModeStatus.isActive(mContext)) {
            mMiuiFreeformModeTaskRepository.onTaskModeChanged(miuiFreeformModeTaskInfo, -1, 0);
        }

        // The animation type is set before any surface work for this show.
        miuiFreeformModeTaskInfo.setAnimationType(13);

        Rect bounds = taskInfo.getConfiguration().windowConfiguration.getBounds();
        float cornerRadius = MiuiFreeformModeUtils
                .applyDip2Px(mContext, miuiFreeformModeTaskInfo.getCornerRadius()) / miuiFreeformModeTaskInfo.getFreeformScale();

        Rect endAbsBounds = change.getEndAbsBounds();
        Rect endBounds = new Rect(endAbsBounds);
        // The start transaction leaves the leash at alpha 0, so it stays invisible until the Folme
        // fade raises it.
        mMiuiFreeformModeSurfaceTransactionHelper
                .setPostion(startTransaction, change.getLeash(), endBounds.left, endBounds.top)
                .setScaleXY(startTransaction, change.getLeash(),
                        miuiFreeformModeTaskInfo.getFreeformScale(), miuiFreeformModeTaskInfo.getFreeformScale())
                .setAlpha(startTransaction, change.getLeash(), 0f)
                .setCornerRadius(startTransaction, change.getLeash(), cornerRadius)
                .setWindowCrop(startTransaction, change.getLeash(), bounds.width(), bounds.height())
                .defAnimationBufferCache(startTransaction, change.getLeash());
        if (!miuiFreeformModeTaskInfo.isForegroundPin()) {
            startTransaction.show(change.getLeash());
            MiuiFreeFormManager.showFreeFormGuideDialog(10);

            Rect bounds2 = new Rect(endBounds);
            MiuiFreeformModeUtils.scaleBounds(bounds2, miuiFreeformModeTaskInfo.getFreeformScale());

            float windowDecorTitleHeight = mWindowDecorationViewModel.getCaptionHeight(true) / 2.0f;
            // The tip anchor is half the caption height, times the freeform scale, plus a resource
            // dimension and 4 dp. For example, a caption of 80 at scale 0.5 gives 20, plus 30
            // gives 50, plus 4 dp at density 2.75 (11 px) gives 61.
            float dimensionPx = (windowDecorTitleHeight * miuiFreeformModeTaskInfo.getFreeformScale()) + mContext.getResources().getDimensionPixelSize(2131165915);
            float dimensionPxAdjust = dimensionPx + MiuiFreeformModeUtils.applyDip2Px(mContext, 4.0f);
            int initBarTop = (int) (dimensionPxAdjust);
            // A tip view is only shown when none of type 10 is already present.
            if (!MiuiFreeFormManager.hasTipViewType(10)) {
                MiuiFreeFormManager.showFreeFormTipView(0, (bounds2.left+bounds2.right)/2, bounds2.top + initBarTop, 0);
            }
        }

        // The destination bounds and scale are recorded before other freeform tasks are checked
        // for avoidance.
        miuiFreeformModeTaskInfo.setDestinationBounds(endBounds);
        miuiFreeformModeTaskInfo.setBounds(endBounds);
        miuiFreeformModeTaskInfo.setDestinationScaleX(miuiFreeformModeTaskInfo.getFreeformScale());
        miuiFreeformModeTaskInfo.setDestinationScaleY(miuiFreeformModeTaskInfo.getFreeformScale());
        otherNormalFreeformAvoidIfNeed(miuiFreeformModeTaskInfo);
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        AnimConfig config = new AnimConfig();
        if (needAnimation) {
            // Per-property eases apply only to the flip-in path. The plain fade uses the default
            // ease.
            config.setSpecial("folmePosZ", EaseManager.getStyle(-2, 0.95f, 0.42f))
                    .setSpecial("folmeRotateX", EaseManager.getStyle(-2, 0.95f, 0.488f))
                    .setSpecial("folmeAlpha", EaseManager.getStyle(1, 50.0f));
        }
        config.addListeners(new MiuiTransitionListenerWrapper(
                new TransitionListener() {
                    @Override
                    public void onComplete(Object toTag) {
                        MiuiMultitaskingPerformanceHelper.exexctorError("FF_NoUI/FREEFORM_ACTION_SHOW");
                        onFinish.onTransitionFinished(null);
                        miuiFreeformModeTaskInfo.removeRunningAnimationType(13);
                        // The captured local value is used, not the current flag. A show that
                        // started without animation therefore leaves the flag true.
                        if (needAnimation) {
                            miuiFreeformModeTaskInfo.setNeedAnimation(false);
                        }
                        // After finishing, any property animation still pending on the control is
                        // cancelled.
                        Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl())
                                .cancel();

                        MiuiMultitaskingPerformanceHelper.tryApplyAnim(miuiFreeformModeTaskInfo);

                    }
                }, "FF_NoUI/FREEFORM_ACTION_SHOW"));
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_SHOW");
        // The running type is added just before the animation starts and removed in onComplete.
        // Both must stay paired.
        miuiFreeformModeTaskInfo.addRunningAnimationType(13);
        if (needAnimation) {
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl())
                    .setTo("folmeAlpha", 0f,
                            "folmePosZ", 5500.0f,
                            "folmeRotateX", -90.0f)
                    .to("folmeAlpha", 1f,
                            "folmePosZ", 0f,
                            "folmeRotateX", 0f,
                            config);
        } else {
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl())
                    .setTo("folmeAlpha", 0f)
                    .to("folmeAlpha", 1f,
                            config);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("startMoveToFrontTransition Ani ").append(" needAnimation\uff1a ").append(needAnimation).append(" toPosX: ").append(endBounds.left);
        sb.append(" toPosY: ").append(endBounds.top);
        sb.append(" toPosZ: ").append(miuiFreeformModeTaskInfo.getFolmeControl().getFolmePosZ());
        sb.append(" rotateX: ").append(miuiFreeformModeTaskInfo.getFolmeControl().getFolmeRotateX());
        sb.append(" alpha: ").append(miuiFreeformModeTaskInfo.getFolmeControl().getFolmeAlpha());
        sb.append(" toScaleX: ").append(miuiFreeformModeTaskInfo.getFreeformScale());
        sb.append(" toScaleY: "  + miuiFreeformModeTaskInfo.getFreeformScale());

        sb.append(" miuiFreeformModeTaskInfo: ");
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d("MiuiFreeformAnimation", sb.toString());

    }
}
