package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static android.app.ActivityTaskManager.INVALID_TASK_ID;
import static android.app.WindowConfiguration.WINDOWING_MODE_FULLSCREEN;
import static android.view.WindowManager.TRANSIT_CLOSE;
import static android.view.WindowManager.TRANSIT_TO_BACK;
import static android.window.TransitionInfo.FLAG_IS_WALLPAPER;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import androidx.constraintlayout.core.motion.utils.StopLogicEngine$$ExternalSyntheticOutline0;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.MiuiMultiWinGestureHandler;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions;

import java.util.Collection;
import miui.app.MiuiFreeFormManager.MiuiFreeFormStackInfo;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

/**
 * Animates multi-window switch transitions: closing a split task, closing or shrinking a pending
 * task, and a freeform task filling or replacing a split stage. The pending maps are keyed by task
 * id, and an entry is consumed only when its animation actually starts.
 */
public class MiuiTaskTransitionHandler implements Transitions.TransitionHandler, TaskTransitionStarter {
    private float mFreeformCornerRadius;
    private final SparseArray mFreeformStartScale;
    private final Transitions mTransitions;
    private final SparseArray mPendingFreeformModeTaskInfo;
    private final SparseArray mPendingTaskInfo;
    private final SoScSplitScreenController mSplitScreenController;
    private float mSplitCornerRadius;
    /**
     * Number of replace-split animations still running. It is reset at the start of each replace
     * transition, and the finish callback fires only when it drops back to zero.
     */
    private int mFreeformRepleceSplitTransAnimCount;

    private boolean startCloseSplitAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        boolean animStarted = false;
        // A one-element array because the lambdas below can only capture effectively final locals,
        // yet they need to share and change this counter.
        final int[] splitTransAnimCount = new int[1];
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // The rotation animation counts as one outstanding animation. The finish callback fires
        // only after both it and the close animation have completed.
        if (MiuiMultiWinUtils.dispatchRotationAnimation(mTransitions,
            transition, info, startTransaction, finishTransaction, () -> {
                splitTransAnimCount[0] -= 1;
                if (splitTransAnimCount[0] == 0) {
                    finishCallback.onTransitionFinished(wct);
                }
            }) != null) {
            splitTransAnimCount[0] += 1;
        }

        for (TransitionInfo.Change change : info.getChanges()) {
            // Only the first task that goes to back or closes animates, and only if it is not one
            // of the two split stage roots.
            if ((change.getMode() == TRANSIT_TO_BACK || change.getMode() == TRANSIT_CLOSE)
                    && !mSplitScreenController.getMainStageRoot().equals(change.getContainer())
                    && !mSplitScreenController.getSideStageRoot().equals(change.getContainer())) {
                Rect endBounds = change.getStartAbsBounds();
                final RectF startBounds = new RectF(endBounds);
                final float cornerRadius = mSplitCornerRadius;
                final float startScale = 1.0f;
                final float endScale = 1.0f;
                final float zoomInRatio = 0.25f;
                final float startBoundsInset = 0.5f;
                final float endBoundsInset = 0.5f;
                final float startAlpha = 1.0f;
                final float endAlpha = 0f;
                final float startRadius = cornerRadius;
                final float endRadius = cornerRadius;
                // Each side moves in by a quarter of the size, so the end rect is half the width
                // and half the height, sharing the same center. For example, 1000x2000 at (0,0)
                // ends as (250,500)-(750,1500).
                final float left = startBounds.width() * zoomInRatio;
                final float top = startBounds.height() * zoomInRatio;
                final float right = startBounds.width() * zoomInRatio;
                final float bottom = startBounds.height() * zoomInRatio;
                final RectF endBoundsZoomIn =
                    new RectF(startBounds.left + left, startBounds.top + top,
                        startBounds.right - right, startBounds.bottom - bottom);
                SurfaceControl toBackTask = change.getLeash();
                // The crop keeps the leash at its start size for the whole scale-down.
                startTransaction.setWindowCrop(toBackTask, (int) startBounds.width(), (int) startBounds.height());
                splitTransAnimCount[0] += 1;

                startScaleAnimation(toBackTask, startTransaction, startBounds,
                    endBoundsZoomIn, startScale, endScale,
                    startBoundsInset, endBoundsInset,
                    startAlpha, endAlpha,
                    startRadius, endRadius,
                    () -> {
                        splitTransAnimCount[0] -= 1;
                        if (splitTransAnimCount[0] == 0) {
                            finishCallback.onTransitionFinished(wct);
                        }
                    });

                animStarted = true;
                break;
            }
        }

        startTransaction.setLayer(info.getRoot(0).getLeash(), 0);

        // The split ratio is reset only when a close animation was started.
        if (animStarted) {
            mSplitScreenController.setToDefaultSplitRatioIfNeed();
        }
        return animStarted;
    }

    private boolean startCloseAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        boolean animStarted = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            if ((change.getFlags() & FLAG_IS_WALLPAPER) != 0) continue;
            ActivityManager.RunningTaskInfo mainTaskInfo = change.getTaskInfo();
            if (mainTaskInfo == null) {
                continue;
            }
            int mainTaskId = mainTaskInfo.taskId;
            if (mainTaskId == INVALID_TASK_ID) {
                continue;
            }
            ActivityManager.RunningTaskInfo pendingViceTaskInfo =
                    (ActivityManager.RunningTaskInfo) mPendingTaskInfo.get(mainTaskId);
            // A missing or zero start scale skips the task, and both pending entries for it are
            // left in place.
            Float scaleValue = (Float) mFreeformStartScale.get(mainTaskInfo.taskId);
            if (scaleValue == null || scaleValue.floatValue() == 0) {
                continue;
            }
            if (pendingViceTaskInfo == null || change.getStartAbsBounds() == null
                    || change.getEndAbsBounds() == null || change.getLeash() == null) {
                continue;
            }

            // Both entries are dropped together so a later transition cannot replay this close.
            mPendingTaskInfo.remove(mainTaskInfo.taskId);
            mFreeformStartScale.remove(mainTaskInfo.taskId);
            float mainTaskScale = scaleValue.floatValue();
            Rect mainTaskStartBounds = change.getStartAbsBounds();
            SurfaceControl mainTaskLeash = change.getLeash();
            // Puts the leash at its start bounds and freeform scale before the first frame, so
            // nothing flickers at full size.
            startTransaction.setAlpha(mainTaskLeash, 1.0f);
            startTransaction.setPosition(mainTaskLeash, mainTaskStartBounds.left, mainTaskStartBounds.top);
            startTransaction.setScale(mainTaskLeash, mainTaskScale, mainTaskScale);
            startTransaction.setWindowCrop(mainTaskLeash, mainTaskStartBounds.width(), mainTaskStartBounds.height());

            // The top layer keeps the shrinking task above every other surface in the transition.
            startTransaction.setLayer(mainTaskLeash, Integer.MAX_VALUE);

            // animation
            float transScale = mainTaskScale * 0.5f;
            // This is the center of the window as drawn at its start scale. For example, left 100,
            // width 1000 and scale 0.6 give a center at 100 + 300 = 400.
            final float centerX = mainTaskStartBounds.left
                    + mainTaskStartBounds.width() * mainTaskScale / 2.f;
            final float centerY = mainTaskStartBounds.top
                    + mainTaskStartBounds.height() * mainTaskScale / 2.f;

            AnimSpecialConfig alphaConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 150.0f);
            MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
            AnimSpecialConfig moveEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
            final AnimConfig config = new AnimConfig().setSpecial("ScaleX", moveEase)
                .setSpecial("ScaleY", moveEase)
                .setSpecial("leashAlpha", alphaConfig).addListeners(new TransitionListener() {
                    // Each frame goes on this private transaction, so start and finish
                    // transactions are left to the transition itself.
                    private final SurfaceControl.Transaction mTransaction = new SurfaceControl.Transaction();

                    @Override
                    public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                        // keep the scaled window centered on its start center
                        mTransaction.setPosition(mainTaskLeash,
                                centerX - mainTaskStartBounds.width() * animInfo.scaleX / 2.f,
                                centerY - mainTaskStartBounds.height() * animInfo.scaleY / 2.f);
                        mTransaction.setScale(mainTaskLeash, animInfo.scaleX, animInfo.scaleY);
                        mTransaction.setAlpha(mainTaskLeash, animInfo.leashAlpha);
                        mTransaction.apply();
                    }

                    @Override
                    public void onComplete(Object toTag) {
                        if (finishCallback != null) {
                            finishCallback.onTransitionFinished(null);
                        }
                        // Restores full opacity so the leash is not left transparent after the
                        // fade.
                        finishTransaction.setAlpha(mainTaskLeash, 1.0f);

                        finishTransaction.apply();
                    }
                });

            // At scale 0.3 with the numbers above, each frame puts the left edge at 400 - 1000 *
            // 0.3 / 2 = 250, so the window stays centered while it shrinks.
            Folme.useValue(animInfo).setTo("scaleX", mainTaskScale,
                "scaleY", mainTaskScale,
                "leashAlpha", 1.f)
                .to("scaleX", transScale,
                "scaleY", transScale,
                "leashAlpha", 0f,
                config);
            animStarted = true;
            // Only one task is animated per transition.
            break;
        }
        return animStarted;
    }

    /**
     * Plays a shrink-and-fade for a fullscreen task that has pending task info. Unlike
     * startCloseAnim, it needs no stored start scale and always starts from scale 1.
     */
    private boolean startCloseSOSCAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        boolean animStarted = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            if ((change.getFlags() & FLAG_IS_WALLPAPER) != 0) continue;
            ActivityManager.RunningTaskInfo mainTaskInfo = change.getTaskInfo();
            if (mainTaskInfo == null) {
                continue;
            }
            int mainTaskId = mainTaskInfo.taskId;
            if (mainTaskId == INVALID_TASK_ID) {
                continue;
            }
            ActivityManager.RunningTaskInfo pendingViceTaskInfo =
                    (ActivityManager.RunningTaskInfo) mPendingTaskInfo.get(mainTaskId);
            if (pendingViceTaskInfo == null
                    || change.getStartAbsBounds() == null
                    || change.getEndAbsBounds() == null
                    || change.getLeash() == null
                    || info.getRootLeash() == null) {
                continue;
            }

            // Only fullscreen tasks are animated here, and the pending entry is kept for any other
            // mode.
            if (mainTaskInfo.getWindowingMode() != WINDOWING_MODE_FULLSCREEN) {
                continue;
            }

            mPendingTaskInfo.remove(mainTaskInfo.taskId);
            Rect mainTaskStartBounds = change.getStartAbsBounds();
            SurfaceControl mainTaskLeash = change.getLeash();
            float mainTaskScale = 1.f;
            startTransaction.setAlpha(mainTaskLeash, 1.0f);
            startTransaction.setPosition(mainTaskLeash, mainTaskStartBounds.left, mainTaskStartBounds.top);
            startTransaction.setScale(mainTaskLeash, 1.f, 1.f);
            startTransaction.setWindowCrop(mainTaskLeash, mainTaskStartBounds.width(), mainTaskStartBounds.height());

            // animation
            float transScale = 0.8f;
            final float centerX = mainTaskStartBounds.left
                    + mainTaskStartBounds.width() / 2.f;
            final float centerY = mainTaskStartBounds.top
                    + mainTaskStartBounds.height() / 2.f;

            AnimSpecialConfig alphaConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 150.0f);
            MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
            AnimSpecialConfig moveEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
            final AnimConfig config = new AnimConfig().setSpecial("ScaleX", moveEase)
                .setSpecial("ScaleY", moveEase)
                .setSpecial("leashAlpha", alphaConfig).addListeners(new TransitionListener() {
                    private final SurfaceControl.Transaction mTransaction = new SurfaceControl.Transaction();

                    @Override
                    public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                        // keep the scaled window centered on its start center
                        mTransaction.setPosition(mainTaskLeash,
                                centerX - mainTaskStartBounds.width() * animInfo.scaleX / 2.f,
                                centerY - mainTaskStartBounds.height() * animInfo.scaleY / 2.f);
                        mTransaction.setScale(mainTaskLeash, animInfo.scaleX, animInfo.scaleY);
                        mTransaction.setAlpha(mainTaskLeash, animInfo.leashAlpha);
                        mTransaction.apply();
                    }

                    @Override
                    public void onComplete(Object toTag) {
                        if (finishCallback != null) {
                            finishCallback.onTransitionFinished(null);
                        }
                        finishTransaction.setAlpha(mainTaskLeash, 1.0f);

                        finishTransaction.apply();
                    }
                });

            Folme.useValue(animInfo).setTo("scaleX", mainTaskScale,
                "scaleY", mainTaskScale,
                "leashAlpha", 1.f)
                .to("scaleX", transScale,
                "scaleY", transScale,
                "leashAlpha", 0f,
                config);
            animStarted = true;
            break;
        }
        return animStarted;
    }

    /**
     * Grows a freeform task from its floating size into its new split bounds. If no change
     * matches, the split controller is still told the switch has ended.
     */
    private boolean startFreeformFillSplitAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        boolean animStarted = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            if ((change.getFlags() & FLAG_IS_WALLPAPER) != 0)
                continue;
            ActivityManager.RunningTaskInfo mainTaskInfo = change.getTaskInfo();
            if (mainTaskInfo == null) {
                continue;
            }
            int mainTaskId = mainTaskInfo.taskId;
            if (mainTaskId == INVALID_TASK_ID) {
                continue;
            }
            MiuiFreeFormStackInfo v2BInfo =
                    (MiuiFreeFormStackInfo) mPendingFreeformModeTaskInfo.get(mainTaskId);
            if (change.getEndAbsBounds() == null || change.getLeash() == null
                    || info.getRootLeash() == null || v2BInfo == null) {
                continue;
            }
            // The entry is consumed here, so a second change for the same task id is not animated.
            mPendingFreeformModeTaskInfo.remove(mainTaskInfo.taskId);
            SurfaceControl mainTaskLeash = change.getLeash();
            Rect mainEndBounds = change.getStartAbsBounds();
            Rect mvoedBounds = change.getEndAbsBounds();
            float mainTaskScale = v2BInfo.freeFormScale;

            // The root goes below and the task leash is moved under it at the top layer, so the
            // growing window draws above the rest of the transition.
            startTransaction.setLayer(info.getRootLeash(), -1);
            startTransaction.reparent(mainTaskLeash, info.getRootLeash());
            startTransaction.setLayer(mainTaskLeash, Integer.MAX_VALUE);
            startTransaction.setPosition(mainTaskLeash, mainEndBounds.left, mainEndBounds.top);
            // The leash is cropped to the new bounds, so its scale is the freeform scale times the
            // ratio of start size to end size. This makes the first frame match the floating
            // window on screen. For example, a 600x1200 start at scale 0.5 into 1080x1200 gives
            // scaleW = 0.5 * 600 / 1080 ≈ 0.278 and scaleH = 0.5, which is 300x600 on screen.
            float scaleW = mainTaskScale * mainEndBounds.width() / mvoedBounds.width();
            float scaleH = mainTaskScale * mainEndBounds.height() / mvoedBounds.height();
            startTransaction.setScale(mainTaskLeash, scaleW, scaleH);
            startTransaction.setWindowCrop(mainTaskLeash, mvoedBounds.width(), mvoedBounds.height());

            // The finish state gets the same crop and split corner radius, so the end state holds
            // even if no more frames run.
            finishTransaction.setWindowCrop(mainTaskLeash, mvoedBounds.width(), mvoedBounds.height());
            finishTransaction.setCornerRadius(mainTaskLeash, mSplitCornerRadius);

            // animation
            float startPosX = StopLogicEngine$$ExternalSyntheticOutline0.m$1(mainEndBounds.width(),
                    mainTaskScale, 2.0f, mainEndBounds.left);
            float startPosY = StopLogicEngine$$ExternalSyntheticOutline0.m$1(mainEndBounds.height(),
                    mainTaskScale, 2.0f, mainEndBounds.top);

            MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
            AnimSpecialConfig sizeEase = MiuiMultiWinGestureHandler.sWindowSizeEase;
            AnimSpecialConfig sizeEaseDelay = MiuiMultiWinGestureHandler.sWindowSizeEaseDelay;
            final AnimConfig config =
                    new AnimConfig().setSpecial("posX", sizeEase).setSpecial("posY", sizeEase)
                    .setSpecial("scaleX", sizeEaseDelay).setSpecial("scaleY", sizeEaseDelay)
                    .addListeners(new TransitionListener() {
                        private final SurfaceControl.Transaction mTransaction = new SurfaceControl.Transaction();

                        @Override
                        public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                            // posX/posY animate the window center
                            mTransaction.setPosition(mainTaskLeash,
                                    animInfo.posX - mvoedBounds.width() * animInfo.scaleX / 2.f,
                                    animInfo.posY - mvoedBounds.height() * animInfo.scaleY / 2.f);
                            mTransaction.setScale(mainTaskLeash, animInfo.scaleX, animInfo.scaleY);
                            mTransaction.setCornerRadius(mainTaskLeash, animInfo.cornerRadius);
                            mTransaction.apply();
                        }

                        @Override
                        public void onComplete(Object toTag) {
                            if (finishCallback != null) {
                                finishCallback.onTransitionFinished(null);
                            }
                            finishTransaction.setCornerRadius(mainTaskLeash, mSplitCornerRadius);
                            finishTransaction.apply();
                        }
                    });
            animStarted = true;
            // This is called before the animation starts, and only when a matching change was
            // found.
            mSplitScreenController.resetSoScMinimized(true);
            Folme.useValue(animInfo).setTo(
                    "posX", startPosX, "posY", startPosY,
                    "scaleX", scaleW, "scaleY", scaleH,
                    "cornerRadius", mFreeformCornerRadius)
                    .to("posX", mvoedBounds.left + mvoedBounds.width() / 2.f,
                            "posY", mvoedBounds.top + mvoedBounds.height() / 2.f,
                            "scaleX", 1.f, "scaleY", 1.f,
                            "cornerRadius", mSplitCornerRadius,
                            config);
            break;
        }
        // When no change matches, the switch is still ended here. In that case the finish callback
        // is not invoked by this method.
        if (!animStarted) {
            mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return animStarted;
    }

    /**
     * Unlike the other handlers, this one does not stop at the first match. Every matching change
     * animates, and the shared counter holds the finish callback until the last one completes.
     */
    private boolean startFreeformReplaceSplitAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        // The counter is reset for each replace transition.
        mFreeformRepleceSplitTransAnimCount = 0;
        boolean animStarted = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            if ((change.getFlags() & FLAG_IS_WALLPAPER) != 0) continue;
            ActivityManager.RunningTaskInfo mainTaskInfo = change.getTaskInfo();
            if (mainTaskInfo == null) {
                continue;
            }
            int mainTaskId = mainTaskInfo.taskId;
            if (mainTaskId == INVALID_TASK_ID) {
                continue;
            }
            ActivityManager.RunningTaskInfo pendingViceTaskInfo =
                    (ActivityManager.RunningTaskInfo) mPendingTaskInfo.get(mainTaskId);
            MiuiFreeFormStackInfo v2BInfo =
                    (MiuiFreeFormStackInfo) mPendingFreeformModeTaskInfo.get(mainTaskInfo.taskId);
            // A change without freeform info, complete bounds or a root leash is treated as the
            // task being replaced. It needs pending task info, a leash and start bounds, or it is
            // skipped.
            if (change.getStartAbsBounds() == null || change.getEndAbsBounds() == null || change.getLeash() == null ||
                info.getRootLeash() == null || v2BInfo == null) {
                if (pendingViceTaskInfo == null
                        || change.getLeash() == null
                        || change.getStartAbsBounds() == null) {
                    continue;
                }

                // The count goes up before the animation starts, so an early completion cannot
                // reach zero too soon.
                mFreeformRepleceSplitTransAnimCount += 1;
                mPendingTaskInfo.remove(mainTaskInfo.taskId);
                SurfaceControl mainTaskLeash = change.getLeash();
                Rect mainTaskStartBounds = change.getStartAbsBounds();

                startTransaction.setPosition(change.getLeash(), mainTaskStartBounds.left, mainTaskStartBounds.top);
                startTransaction.setScale(change.getLeash(), 1.f, 1.f);

                // animation
                float transScale = 0.8f;
                float startPosX = mainTaskStartBounds.left;
                // The end position is 10% of the width to the right and half the height down from
                // the start corner. For example, a 1080x2400 task at (0,0) ends at (108,1200).
                float endPosX = mainTaskStartBounds.left + mainTaskStartBounds.width() * 0.1f;
                float startPosY = mainTaskStartBounds.top;
                float endPosY = mainTaskStartBounds.top
                        + mainTaskStartBounds.height() / 2;

                AnimSpecialConfig alphaConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 150.0f);
                MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
                final AnimConfig config =
                    new AnimConfig().setSpecial("leashAlpha", alphaConfig).addListeners(new TransitionListener() {
                        private final SurfaceControl.Transaction mTransaction = new SurfaceControl.Transaction();

                        @Override
                        public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                            mTransaction.setPosition(mainTaskLeash, animInfo.posX, animInfo.posY);
                            mTransaction.setScale(mainTaskLeash, animInfo.scaleX, animInfo.scaleY);
                            mTransaction.setAlpha(mainTaskLeash, animInfo.leashAlpha);
                            mTransaction.apply();
                        }

                        @Override
                        public void onComplete(Object toTag) {
                            mFreeformRepleceSplitTransAnimCount -= 1;
                            if (mFreeformRepleceSplitTransAnimCount == 0) {
                                if (finishCallback != null) {
                                    finishCallback.onTransitionFinished(null);
                                }
                                finishTransaction.setAlpha(mainTaskLeash, 1.0f);

                                finishTransaction.apply();
                            }
                        }
                    });

                Folme.useValue(animInfo).setTo("PosX", startPosX * 1.f,
                    "PosY", startPosY * 1.f,
                    "ScaleX", 1.f,
                    "ScaleY", 1.f,
                    "leashAlpha", 1.f)
                    .to("PosX", endPosX,
                    "PosY", endPosY,
                    "ScaleX", transScale,
                    "ScaleY", transScale,
                    "leashAlpha", 0f,
                    config);
            } else {

                // This branch is the freeform task taking the split slot. Its setup matches
                // startFreeformFillSplitAnim, but it uses the shared counter.
                mFreeformRepleceSplitTransAnimCount += 1;
                mPendingFreeformModeTaskInfo.remove(mainTaskInfo.taskId);
                SurfaceControl mainTaskLeash = change.getLeash();
                Rect mainEndBounds = change.getStartAbsBounds();
                Rect mvoedBounds = change.getEndAbsBounds();
                float mainTaskScale = v2BInfo.freeFormScale;

                startTransaction.setPosition(change.getLeash(), mainEndBounds.left, mainEndBounds.top);
                // Same size ratio as in the fill case: freeform scale times start size over end
                // size, so the first frame matches the floating window.
                float scaleW = mainTaskScale * mainEndBounds.width() / mvoedBounds.width();
                float scaleH = mainTaskScale * mainEndBounds.height() / mvoedBounds.height();
                startTransaction.setScale(change.getLeash(), scaleW, scaleH);
                startTransaction.setWindowCrop(mainTaskLeash, mvoedBounds.width(),
                        mvoedBounds.height());
                // It starts with freeform corners, and the finish transaction switches to split
                // corners.
                startTransaction.setCornerRadius(mainTaskLeash, mFreeformCornerRadius);

                finishTransaction.setWindowCrop(mainTaskLeash, mvoedBounds.width(),
                        mvoedBounds.height());
                finishTransaction.setCornerRadius(mainTaskLeash, mSplitCornerRadius);

                // animation
                float startPosX = StopLogicEngine$$ExternalSyntheticOutline0.m$1(mainEndBounds.width(),
                        mainTaskScale, 2.0f, mainEndBounds.left);
                float endPosX = mvoedBounds.left;
                float startPosY = StopLogicEngine$$ExternalSyntheticOutline0.m$1(mainEndBounds.height(),
                        mainTaskScale, 2.0f, mainEndBounds.top);
                float endPosY = mvoedBounds.top;

                MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
                AnimSpecialConfig sizeEase = MiuiMultiWinGestureHandler.sWindowSizeEase;
                AnimSpecialConfig sizeEaseDelay = MiuiMultiWinGestureHandler.sWindowSizeEaseDelay;
                final AnimConfig config =
                        new AnimConfig().setSpecial("posX", sizeEase).setSpecial("posY", sizeEase)
                        .setSpecial("scaleX", sizeEaseDelay).setSpecial("scaleY", sizeEaseDelay)
                        .addListeners(new TransitionListener() {
                            private final SurfaceControl.Transaction mTransaction =
                                    new SurfaceControl.Transaction();

                            @Override
                            public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
                                // posX/posY animate the window center
                                mTransaction.setPosition(mainTaskLeash,
                                        animInfo.posX - mvoedBounds.width() * animInfo.scaleX / 2.f,
                                        animInfo.posY - mvoedBounds.height() * animInfo.scaleY / 2.f);
                                mTransaction.setScale(mainTaskLeash, animInfo.scaleX, animInfo.scaleY);
                                mTransaction.setCornerRadius(mainTaskLeash, animInfo.cornerRadius);
                                mTransaction.apply();
                            }

                            @Override
                            public void onComplete(Object toTag) {
                                finishTransaction.setCornerRadius(mainTaskLeash, mSplitCornerRadius);
                                finishTransaction.apply();

                                // The finish callback fires only once, after the last of this
                                // transition's animations has completed.
                                mFreeformRepleceSplitTransAnimCount -= 1;
                                if (mFreeformRepleceSplitTransAnimCount == 0) {
                                    if (finishCallback != null) {
                                        finishCallback.onTransitionFinished(null);
                                    }
                                    finishTransaction.apply();
                                }
                            }
                        });

                Folme.useValue(animInfo).setTo(
                        "posX", startPosX, "posY", startPosY,
                        "scaleX", scaleW, "scaleY", scaleH,
                        "cornerRadius", mFreeformCornerRadius)
                        .to("posX", endPosX + mvoedBounds.width() / 2.f,
                                "posY", endPosY + mvoedBounds.height() / 2.f,
                                "scaleX", 1.f, "scaleY", 1.f,
                                "cornerRadius", mSplitCornerRadius,
                                config);
                animStarted = true;
            }
        }
        // When nothing animated, the switch is still ended so the split controller does not wait
        // on an animation.
        if (!animStarted) {
            mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return animStarted;
    }
}
