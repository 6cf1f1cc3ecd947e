package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static android.app.WindowConfiguration.WINDOWING_MODE_FREEFORM;
import static android.app.WindowConfiguration.WINDOWING_MODE_FULLSCREEN;
import static android.view.WindowManager.TRANSIT_CHANGE;
import static android.view.WindowManager.TRANSIT_TO_BACK;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Slog;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.widget.Toast;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.MiuiMultiWinGestureHandler;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.transition.Transitions;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;

/**
 * Plays the multi-window switch transitions that this handler starts itself, using Folme value
 * animations.
 */
public class MiuiTaskTransitionHandler
        implements Transitions.TransitionHandler, TaskTransitionStarter {
    private static final String TAG = "MiuiTaskTransitionHandler";

    private final Transitions mTransitions;
    /**
     * Maps each transition token started by this handler to the type it was started with.
     */
    private final ArrayMap<IBinder, Integer> mPendingTransitionTokens = new ArrayMap();

    /**
     * Counts the split-to-full animations still running. It is shared by every listener created in
     * one call.
     */
    private int mSplitToFullTransAnimCount;
    /**
     * Counts the swap-split animations still running. It is shared by every listener created in
     * one call.
     */
    private int mSwapSplitTransAnimCount;
    private final MiuiWindowDecorViewModel mWindowDecorViewModel;

    /**
     * Task id of the split task the user operated on. The swap-split pass uses it to tell the
     * front task from the other one.
     */
    private int mOperateSplitTaskID;

    private final SoScSplitScreenController mSplitScreenController;

    /**
     * Corner radius applied in finish transactions so split tasks keep rounded corners after a
     * swap.
     */
    private float mSplitCornerRadius;

    /**
     * Pending task info keyed by task id. An entry marks a task to animate and is removed once a
     * matching change is found.
     */
    private final SparseArray mPendingTaskInfo;

    /**
     * Grows pending fullscreen tasks from their split bounds, shrinks and fades pending tasks
     * going to back, and sets the freeform scale on freeform tasks. It returns true only if a task
     * grew to fullscreen.
     */
    private boolean startSplitToFullAnim(
            IBinder iBinder,
            TransitionInfo info,
            SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        boolean containSplitSwitchFull = false;
        // The count is raised once per animation started below and lowered by each one's listener.
        // If no change matches, it stays at zero, the method returns false and never calls
        // finishCallback, so the caller has to finish the transition.
        mSplitToFullTransAnimCount = 0;
        for (TransitionInfo.Change change : info.getChanges()) {
            // Changes carrying flag 2 are skipped before any task lookup.
            if ((change.getFlags() & 2) != 0) continue;
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            // Changes without a task, or with task id -1, cannot be matched against pending tasks.
            if (taskInfo == null || taskInfo.taskId == -1) continue;
            ActivityManager.RunningTaskInfo pendingTaskInfo =
                    (ActivityManager.RunningTaskInfo) mPendingTaskInfo.get(taskInfo.taskId);
            if (pendingTaskInfo != null
                    && change.getMode() == TRANSIT_CHANGE
                    && change.getStartAbsBounds() != null
                    && change.getEndAbsBounds() != null
                    && change.getLeash() != null
                    && info.getRootLeash() != null
                    && taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN) {
                mSplitToFullTransAnimCount += 1;
                mPendingTaskInfo.remove(taskInfo.taskId);
                SurfaceControl leash = change.getLeash();
                Rect startBound = change.getStartAbsBounds();
                Rect endBound = change.getEndAbsBounds();
                float posX = startBound.left;
                float posY = startBound.top;
                float imageLongWidth = startBound.width();
                float imageShortWidth = startBound.height();
                // When the rotation changes, the start bounds are read with their axes swapped so
                // they line up with the end orientation before the scale is derived.
                if (change.getStartRotation() != change.getEndRotation()) {
                    posX = startBound.top;
                    posY = startBound.left;
                    imageShortWidth = startBound.width();
                    imageLongWidth = startBound.height();
                }
                // The leash starts scaled down to the start size and grows to 1. For example, a
                // start of 540x1200 and an end of 1080x2400 give scaleX = scaleY = 0.5.
                float scaleX = imageLongWidth / endBound.width();
                float scaleY = imageShortWidth / endBound.height();

                startTransaction.setPosition(leash, posX, posY);
                startTransaction.setScale(change.getLeash(), scaleX, scaleY);
                // The crop is the full end size in unscaled leash coordinates. Under the start
                // scale it covers exactly the start area, and it stays correct at scale 1.
                startTransaction.setWindowCrop(
                        change.getLeash(), endBound.width(), endBound.height());
                startTransaction.show(change.getLeash());

                // Folme animates centre points, while the leash position above uses the top-left
                // corner.
                float startPosX = startBound.left + startBound.width() / 2.0f;
                float startPosY = startBound.top + startBound.height() / 2.0f;
                float endPosX = endBound.left + endBound.width() / 2.0f;
                float endPosY = endBound.top + endBound.height() / 2.0f;
                // start anim
                final MiuiMultiWinAnimInfo animValue = new MiuiMultiWinAnimInfo();
                AnimConfig animConfig =
                        new AnimConfig()
                                .setSpecial("posX", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                .setSpecial("posY", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                .setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                .setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                .addListeners(
                                        new TransitionListener() {
                                            @Override
                                            public void onCancel(Object toTag) {
                                                // transition finished
                                                mSplitToFullTransAnimCount -= 1;
                                                // Only when the last of the animations started in
                                                // this pass ends do the finish callback and finish
                                                // transaction run. The count is reset at the start
                                                // of each call, so a second split-to-full transition
                                                // must not overlap the first.
                                                if (mSplitToFullTransAnimCount == 0) {
                                                    finishCallback.onTransitionFinished(null);
                                                    finishTransaction.apply();
                                                }
                                            }

                                            @Override
                                            public void onComplete(Object toTag) {
                                                // This mirrors onCancel. Each animation should end
                                                // through exactly one of the two, so the count
                                                // reaches zero once.
                                                mSplitToFullTransAnimCount -= 1;
                                                if (mSplitToFullTransAnimCount == 0) {
                                                    finishCallback.onTransitionFinished(null);
                                                    finishTransaction.apply();
                                                }
                                            }
                                        });
                Folme.useValue(animValue)
                        .setTo(
                                "posX",
                                startPosX,
                                "posY",
                                startPosY,
                                "scaleX",
                                scaleX,
                                "scaleY",
                                scaleY)
                        .to(
                                "posX",
                                endPosX,
                                "posY",
                                endPosY,
                                "scaleX",
                                1f,
                                "scaleY",
                                1f,
                                animConfig);
                // The pending entry is consumed, so one task is animated at most once per request.
                mPendingTaskInfo.remove(taskInfo.taskId);
                containSplitSwitchFull = true;
            } else if (pendingTaskInfo != null
                    && change.getMode() == TRANSIT_TO_BACK
                    && change.getStartAbsBounds() != null
                    && change.getEndAbsBounds() != null
                    && change.getLeash() != null
                    && info.getRootLeash() != null
                    && taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN) {

                // The to-back task joins the same counter, so the transition finishes only after
                // it has faded too.
                mSplitToFullTransAnimCount += 1;
                mPendingTaskInfo.remove(taskInfo.taskId);
                Rect startBound = change.getStartAbsBounds();
                SurfaceControl leash = change.getLeash();
                float posX = startBound.left;
                float posY = startBound.top;
                float imageLongWidth = startBound.width();
                float imageShortWidth = startBound.height();
                if (change.getStartRotation() != change.getEndRotation()) {
                    posX = startBound.top;
                    posY = startBound.left;
                    imageLongWidth = startBound.height();
                    imageShortWidth = startBound.width();
                }
                startTransaction.setPosition(leash, posX, posY);
                startTransaction.setScale(leash, 1f, 1f);
                // The crop uses the possibly swapped start sizes, so the leash keeps its start
                // footprint while it fades away.
                startTransaction.setWindowCrop(
                        leash, (int) imageLongWidth, (int) imageShortWidth);

                final AnimSpecialConfig handleAnimConfig =
                        (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 150.0f);
                final MiuiMultiWinAnimInfo animValue = new MiuiMultiWinAnimInfo();
                AnimConfig animConfig =
                        new AnimConfig()
                                .setSpecial("leashAlpha", handleAnimConfig)
                                .addListeners(
                                        new TransitionListener() {
                                            @Override
                                            public void onCancel(Object toTag) {
                                                // transition finished
                                                mSplitToFullTransAnimCount -= 1;
                                                if (mSplitToFullTransAnimCount == 0) {
                                                    finishCallback.onTransitionFinished(null);
                                                    finishTransaction.apply();
                                                }
                                            }

                                            @Override
                                            public void onComplete(Object toTag) {
                                                mSplitToFullTransAnimCount -= 1;
                                                if (mSplitToFullTransAnimCount == 0) {
                                                    finishCallback.onTransitionFinished(null);
                                                    finishTransaction.apply();
                                                }
                                            }
                                        });
                Folme.useValue(animValue)
                        .setTo(
                                "posX",
                                posX,
                                "posY",
                                posY,
                                "scaleX",
                                1f,
                                "scaleY",
                                1f,
                                "leashAlpha",
                                1f)
                        .to(
                                "posX",
                                posX + imageLongWidth * 0.1f,
                                "posY",
                                posY + imageShortWidth * 0.1f,
                                "scaleX",
                                0.8f,
                                "scaleY",
                                0.8f,
                                "leashAlpha",
                                0f,
                                animConfig);

            } else if (change.getLeash() == null
                    || change.getTaskInfo() == null
                    || change.getTaskInfo().getWindowingMode() != WINDOWING_MODE_FREEFORM
                    || change.getTaskInfo().miuiFreeFormStackInfo == null) {
                // A change that matches no pending task and is not a freeform task with stack info
                // is left untouched.
                continue;
            } else {
                // Freeform tasks in the same transition get their freeform scale in the start
                // transaction, so they show at that size from the first frame.
                float endScale = change.getTaskInfo().miuiFreeFormStackInfo.freeFormScale;
                startTransaction.setScale(change.getLeash(), endScale, endScale);
            }
        }
        return containSplitSwitchFull;
    }

    /**
     * Animates each pending task in a CHANGE transition from its start bounds to its end bounds.
     * It returns true if any such task was found.
     */
    private boolean startSwapSingleAnim(
            IBinder iBinder,
            TransitionInfo info,
            SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        boolean containSplitSwapSingle = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            // Changes with flag 2, with no task, not in CHANGE mode, without end bounds or a
            // leash, or without a root leash are skipped.
            if ((change.hasFlags(2))
                    || taskInfo == null
                    || change.getMode() != TRANSIT_CHANGE
                    || change.getEndAbsBounds() == null
                    || change.getLeash() == null
                    || info.getRootLeash() == null) {
                continue;
            } else {
                final ActivityManager.RunningTaskInfo pendingTaskInfo =
                        (ActivityManager.RunningTaskInfo) mPendingTaskInfo.get(taskInfo.taskId);
                // Only tasks that were registered as pending are animated. Other changing tasks
                // are applied as the transition delivers them.
                if (pendingTaskInfo != null) {
                    mPendingTaskInfo.remove(taskInfo.taskId);
                    containSplitSwapSingle = true;

                    SurfaceControl leash = change.getLeash();

                    Rect startBound = change.getStartAbsBounds();
                    Rect endBound = change.getEndAbsBounds();
                    startTransaction.setPosition(
                            leash, startBound.left, startBound.top);
                    float scaleX = (float) startBound.width() / endBound.width();
                    float scaleY = (float) startBound.height() / endBound.height();
                    startTransaction.setScale(leash, scaleX, scaleY);
                    startTransaction.setWindowCrop(
                            change.getLeash(), endBound.width(), endBound.height());

                    // The finish transaction keeps the end crop and split corner radius once the
                    // animation stops driving the leash.
                    finishTransaction.setWindowCrop(leash, endBound.width(), endBound.height());
                    finishTransaction.setCornerRadius(leash, mSplitCornerRadius);

                    float endTransX = endBound.left;
                    float endTransY = endBound.top;

                    final MiuiMultiWinAnimInfo animValue = new MiuiMultiWinAnimInfo();
                    AnimConfig animConfig =
                            new AnimConfig()
                                    .setSpecial("PosX", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                    .setSpecial("PosY", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                    .setSpecial("ScaleX", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                    .setSpecial("ScaleY", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                    .addListeners(
                                            new TransitionListener() {
                                                // No shared counter is kept here. Each started
                                                // animation calls finishCallback and applies the
                                                // finish transaction when it ends.
                                                @Override
                                                public void onCancel(Object toTag) {
                                                    finishCallback.onTransitionFinished(null);
                                                    finishTransaction.apply();
                                                }

                                                @Override
                                                public void onComplete(Object toTag) {
                                                    finishCallback.onTransitionFinished(null);
                                                    finishTransaction.apply();
                                                }
                                            });
                    Folme.useValue(animValue)
                            .setTo(
                                    "PosX",
                                    (float) startBound.left,
                                    "PosY",
                                    (float) startBound.top,
                                    "ScaleX",
                                    scaleX,
                                    "ScaleY",
                                    scaleY)
                            .to("PosX", endTransX, "PosY", endTransY, "ScaleX", 1f, "ScaleY", 1f, animConfig);
                }
            }
        }
        return containSplitSwapSingle;
    }

    /**
     * Animates both tasks of a split swap from their start bounds to their end bounds. It returns
     * true only if the operated task was among the changes.
     */
    private boolean startSwapSplitAnim(IBinder iBinder,
                                       TransitionInfo info,
                                       SurfaceControl.Transaction startTransaction,
                                       SurfaceControl.Transaction finishTransaction,
                                       Transitions.TransitionFinishCallback finishCallback) {
        boolean containSwapSplit = false;
        mSwapSplitTransAnimCount = 0;
        for (TransitionInfo.Change change : info.getChanges()) {
            if ((change.getFlags() & 2) != 0) continue;
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            if (taskInfo == null || taskInfo.taskId == -1) continue;

            if (change.getMode() == TRANSIT_CHANGE) {
                final ActivityManager.RunningTaskInfo pendingTaskInfo =
                        (ActivityManager.RunningTaskInfo) mPendingTaskInfo.get(taskInfo.taskId);
                // Only the task the user operated on sets the return value. The other split task
                // is animated but does not make this method report a swap on its own.
                if (change.getEndAbsBounds() != null
                        && change.getLeash() != null
                        && info.getRootLeash() != null
                        && pendingTaskInfo != null
                        && taskInfo.taskId == mOperateSplitTaskID) {
                    // the task that was operated on
                    mSwapSplitTransAnimCount++;
                    containSwapSplit = true;
                    mPendingTaskInfo.remove(taskInfo.taskId);

                    SurfaceControl leash = change.getLeash();

                    Rect startBound = change.getStartAbsBounds();
                    Rect endBound = change.getEndAbsBounds();
                    startTransaction.setPosition(leash, startBound.left, startBound.top);
                    float scaleX = startBound.width() * 1.0f / endBound.width();
                    float scaleY = startBound.height() * 1.0f / endBound.height();
                    startTransaction.setScale(leash, scaleX, scaleY);
                    startTransaction.setWindowCrop(
                            change.getLeash(), endBound.width(), endBound.height());

                    // The operated task keeps its end crop and corner radius after finishing. The
                    // other task gets no finish-transaction state here.
                    finishTransaction.setWindowCrop(leash, endBound.width(), endBound.height());
                    finishTransaction.setCornerRadius(leash, mSplitCornerRadius);

                    float endTransX = endBound.left;
                    float endTransY = endBound.top;

                    final MiuiMultiWinAnimInfo animValue = new MiuiMultiWinAnimInfo();
                    AnimConfig animConfig =
                            new AnimConfig()
                                    .setSpecial("PosX", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                    .setSpecial("PosY", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                    .setSpecial("ScaleX", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                    .setSpecial("ScaleY", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                    .addListeners(
                                            new TransitionListener() {
                                                @Override
                                                public void onCancel(Object toTag) {
                                                    // transition finished
                                                    mSwapSplitTransAnimCount--;
                                                    if (mSwapSplitTransAnimCount == 0) {
                                                        finishCallback.onTransitionFinished(null);
                                                        finishTransaction.apply();
                                                    }
                                                }

                                                @Override
                                                public void onComplete(Object toTag) {
                                                    mSwapSplitTransAnimCount--;
                                                    if (mSwapSplitTransAnimCount == 0) {
                                                        finishCallback.onTransitionFinished(null);
                                                        finishTransaction.apply();
                                                    }
                                                }
                                            });
                    Folme.useValue(animValue)
                            .setTo(
                                    "PosX",
                                    startBound.left * 1.0f,
                                    "PosY",
                                    startBound.top * 1.0f,
                                    "ScaleX",
                                    scaleX,
                                    "ScaleY",
                                    scaleY)
                            .to("PosX", endTransX, "PosY", endTransY, "ScaleX", 1f, "ScaleY", 1f, animConfig);
                } else if (change.getEndAbsBounds() != null
                        && change.getLeash() != null
                        && info.getRootLeash() != null
                        && pendingTaskInfo != null
                        && taskInfo.taskId != mOperateSplitTaskID) {
                    // the other split task, kept below
                    mSwapSplitTransAnimCount++;
                    mPendingTaskInfo.remove(taskInfo.taskId);

                    SurfaceControl leash = change.getLeash();

                    Rect startBound = change.getStartAbsBounds();
                    Rect endBound = change.getEndAbsBounds();
                    // Layer -1 keeps the other split task below the operated one while both
                    // animate.
                    startTransaction.setLayer(leash, -1);
                    startTransaction.setPosition(leash, startBound.left, startBound.top);
                    float scaleX = startBound.width() * 1.0f / endBound.width();
                    float scaleY = startBound.height() * 1.0f / endBound.height();
                    startTransaction.setScale(leash, scaleX, scaleY);
                    startTransaction.setWindowCrop(
                            change.getLeash(), endBound.width(), endBound.height());

                    float endTransX = endBound.left;
                    float endTransY = endBound.top;

                    final MiuiMultiWinAnimInfo animValue = new MiuiMultiWinAnimInfo();
                    AnimConfig animConfig =
                            new AnimConfig()
                                    .setSpecial("PosX", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                    .setSpecial("PosY", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                    .setSpecial("ScaleX", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                    .setSpecial("ScaleY", MiuiMultiWinGestureHandler.sWindowMoveEase)
                                    .addListeners(
                                            new TransitionListener() {
                                                @Override
                                                public void onCancel(Object toTag) {
                                                    // transition finished
                                                    mSwapSplitTransAnimCount--;
                                                    if (mSwapSplitTransAnimCount == 0) {
                                                        finishCallback.onTransitionFinished(null);
                                                        finishTransaction.apply();
                                                    }
                                                }

                                                @Override
                                                public void onComplete(Object toTag) {
                                                    mSwapSplitTransAnimCount--;
                                                    if (mSwapSplitTransAnimCount == 0) {
                                                        finishCallback.onTransitionFinished(null);
                                                        finishTransaction.apply();
                                                    }
                                                }
                                            });
                    Folme.useValue(animValue)
                            .setTo(
                                    "PosX",
                                    startBound.left * 1.0f,
                                    "PosY",
                                    startBound.top * 1.0f,
                                    "ScaleX",
                                    scaleX,
                                    "ScaleY",
                                    scaleY)
                            .to("PosX", endTransX, "PosY", endTransY, "ScaleX", 1f, "ScaleY", 1f, animConfig);
                }
            }
        }
        return containSwapSplit;
    }

    private void startTransition(int type, WindowContainerTransaction wct) {
        Slog.i(TAG, "startTransition type=" + type);
        // These types defer the split-screen state update until the switch settles.
        if (type == 251
                || type == 259
                || type == 261
                || type == 267
                || type == 260) {
            mSplitScreenController.deferUpdateSoScState();
        }
        // These types tell the split-screen controller that a multi-window switch has started
        // before the transition is queued.
        if (type == 251
                || type == 259
                || type == 260
                || type == 261
                || type == 264
                || type == 262
                || type == 263) {
            mSplitScreenController.onMultiWindowSwitchStart();
        }

        // Every type except the four listed marks the window decorations as running a switch
        // animation.
        if (type != 266
                && type != 11010
                && type != 267
                && type != 265) {
            mWindowDecorViewModel.setMultiWinSwitchAnimationRunning(true);
        }

        // The token is recorded under its type so that canHandleTransition only claims transitions
        // started here, and onTransitionConsumed can recover the type.
        IBinder transition = mTransitions.startTransition(type, wct, this);
        mPendingTransitionTokens.put(transition, type);
    }

    private void toastNotSupport(Context context, int resId, CharSequence name) {
        // With no context or no name, nothing is shown. The resource string is formatted with the
        // name as its one argument.
        if (context != null && name != null) {
            Toast.makeText(context, String.format(context.getResources().getString(resId), name),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This returns true only after the crop has been applied.
     */
    private boolean updateEmbeddingTaskFragmentWindowCrop(SurfaceControl.Transaction transaction,
            TransitionInfo.Change change, ActivityManager.RunningTaskInfo taskInfo) {
        // only changing containers flagged with 512 that carry no task info
        if (change.hasFlags(512)
                && change.getMode() == TRANSIT_CHANGE
                && change.getLeash() != null
                && change.getContainer() != null
                && taskInfo == null) {
            transaction.setWindowCrop(change.getLeash(), change.getEndAbsBounds().width(),
                    change.getEndAbsBounds().height());
            return true;
        }
        return false;
    }

    @Override
    public boolean canHandleTransition(
            IBinder transition, TransitionInfo request) {
        // A transition is claimed only if this handler started it and its type falls in the
        // multi-window switch ranges. Both checks are required.
        if (!mPendingTransitionTokens.containsKey(transition)) {
            return false;
        } else {
            return isMultiWinSwitchTransitionType(request.getType());
        }
    }

    @Override
    public void mergeAnimation(
            IBinder iBinder,
            TransitionInfo info,
            SurfaceControl.Transaction transaction,
            IBinder iBinder1,
            Transitions.TransitionFinishCallback finishCallback) {
    }

    @Override
    public int getTransitionType() {
        return 7;
    }

    @Override
    public void setAnimScaleSetting(float scale) {
    }

    @Override
    public WindowContainerTransaction handleRequest(IBinder
                                                            iBinder,
                                                    TransitionRequestInfo
                                                            request) {
        // Returning null adds no changes to incoming transition requests.
        return null;
    }

    public boolean isMultiWinSwitchTransitionType(int type) {
        // Both ranges are inclusive: 250–269 and 200–213.
        if ((type >= 250
                        && type <= 269)
                || (type >= 200
                        && type <= 213)) {
            return true;
        }
        return false;
    }

    @Override
    public void onTransitionConsumed(IBinder transition, boolean aborted, SurfaceControl.Transaction finishTransaction) {
        // Removing the token keeps the map from growing and ensures onTransitionEnd runs once per
        // token. Tokens that are not in the map are ignored.
        final Integer type = mPendingTransitionTokens.remove(transition);
        if (type != null) {
            onTransitionEnd(type);
        }
    }

}
