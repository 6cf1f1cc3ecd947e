/*
 * Drives the surface animations for multi-window switch transitions: fullscreen, freeform,
 * single-open and split tasks moving between modes, plus closing, minimizing, swapping and opening
 * split windows. Each public start or switch method stores task info by task id in
 * mPendingTaskInfo, mPendingFreeformModeTaskInfo or mFreeformStartScale and calls startTransition,
 * which records the returned token with its numeric type. startAnimation accepts only recorded
 * tokens and dispatches by type to a start…Anim method, which consumes the matching pending
 * entries and runs Folme value animations. finishTransition later completes split bookkeeping and
 * the finish callback on the main executor.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Slog;
import android.util.SparseArray;
import android.view.SurfaceControl.Transaction;
import android.view.SurfaceControl;
import android.widget.Toast;
import android.window.TransitionInfo.Change;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerTransaction;
import com.android.internal.policy.ScreenDecorationsUtils;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayLayout;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.MiuiDisplayInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinAnimInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinTrackUtils;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.DragTaskInfo;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.HotAreaController;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.MiuiMultiWinGestureHandler;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;
import com.android.wm.shell.transition.Transitions.TransitionFinishCallback;
import com.android.wm.shell.transition.Transitions.TransitionHandler;
import com.xiaomi.freeform.MiuiFreeformStub;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import miui.app.MiuiFreeFormManager;
import miui.app.MiuiFreeFormManager.MiuiFreeFormStackInfo;
import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.base.AnimSpecialConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import static android.app.ActivityTaskManager.INVALID_TASK_ID;
import static android.app.WindowConfiguration.WINDOWING_MODE_FREEFORM;
import static android.app.WindowConfiguration.WINDOWING_MODE_FULLSCREEN;
import static android.view.WindowManager.TRANSIT_CHANGE;
import static android.view.WindowManager.TRANSIT_CLOSE;
import static android.view.WindowManager.TRANSIT_TO_BACK;
import static android.window.TransitionInfo.FLAG_IS_WALLPAPER;
// Routes task transitions for the multi-window switch.
public class MiuiTaskTransitionHandler
        implements Transitions.TransitionHandler, TaskTransitionStarter {
    private static final String Tag = "MiuiTaskTransitionHandler";
    /**
     * Passed to the tracking helpers, the freeform bounds helpers, HotAreaController and the toast
     * shown when a task can't join split.
     */
    final Context mContext;
    /**
     * Supplies the DisplayLayout whose width, height, orientation and stable insets are used to
     * place new freeform bounds in the start…Transition methods.
     */
    private final DisplayController mDisplayController;
    /**
     * Corner radius of freeform windows in pixels. The constructor replaces the initial 18 with
     * 18dp converted by dip2px. Finish transactions divide it by the freeform scale before
     * applying it to the unscaled buffer; at a density giving 54px and a scale of 0.6, the leash
     * gets 90.
     */
    private float mFreeformCornerRadius;
    /**
     * Read for a minimized task's last freeform scale, marked when a freeform task can't enter
     * split, and passed to the rotation and tracking helpers.
     */
    private final MiuiFreeformModeTaskRepository mFreeformModeTaskRepository;
    /**
     * Target freeform scale per task id, written by the methods that enter freeform, enter desktop
     * or minimize, and removed by the animation that consumes it. A missing or zero entry makes
     * startCloseAnim, startFullToFreeformAnim, startSingleOpenToFreeformAnim and the freeform
     * branch of startSplitToFreeformAnim skip that change.
     */
    private final SparseArray<Float> mFreeformStartScale = new SparseArray();
    /**
     * Counts of animations started by one transition of the matching type. Each is reset to zero
     * when its start…Anim method begins and raised once per animated change; they are
     * package-visible fields, so code outside this class can read them through the handler.
     */
    int mFreeformToFullTransAnimCount = 0;
    int mFreeformToSplitAnimCount = 0;
    int mFreeformToSplitUnsupportedAnimCount = 0;
    private final Transitions mTransitions;
    /**
     * Never assigned after this initializer, so animations that start or end at this radius use
     * square corners.
     */
    private float mFullScreenCornerRadius = 0.0f;
    /**
     * Screen corner radius read from MiuiFrameworkExtras. It is the end radius when a freeform
     * window grows to full screen and the fixed radius of the fullscreen task that fades out
     * during that transition.
     */
    private float mFullScreenDeviceCorner = 0.0f;
    /**
     * Passed to HotAreaController when new freeform bounds are clamped, and to the rotation bounds
     * adjustment.
     */
    private MiuiDisplayInfo mMiuiDisplayInfo;

    /**
     * Task id of the dragged task in the last swapSplit, and -1 until the first one.
     * startSwapSplitAnim compares each change's task id with it to decide which task animates at
     * its normal layer and which one is pushed to layer -1.
     */
    private int mOperateSplitTaskID;
    final TransactionPool mTransactionPool;
    /**
     * Split-screen controller that is notified at the start and end of transitions and supplies
     * the stage roots, task leashes and the task infos of both split sides.
     */
    private final SoScSplitScreenController mSplitScreenController;

    /**
     * A raw value of 22 that, unlike the freeform radius, is not converted from dp. Split windows
     * end with this radius in the finish transactions and animations.
     */
    private float mSplitCornerRadius = 22.0f;
    private final ShellTaskOrganizer mTaskOrganizer;
    final MiuiWindowDecorViewModel mWindowDecorViewModel;
    private static final String TAG = "MiuiTaskTransitionHandler";
    /**
     * Tokens returned by Transitions.startTransition, mapped to their type. canHandleTransition
     * accepts only these tokens, startAnimation removes the token before dispatching, and
     * onTransitionConsumed removes it and runs onTransitionEnd for the stored type.
     */
    private final ArrayMap<IBinder, Integer> mPendingTransitionTokens = new ArrayMap();
    /**
     * Task info of the tasks an animation should run for, keyed by task id;
     * startFreeformSqueeSplit keys its entry by parentTaskId instead. Each start…Anim looks up a
     * change's task id here and removes the entry when it animates that change. An entry that no
     * change matches stays until the same id is stored again.
     */
    private final SparseArray<ActivityManager.RunningTaskInfo> mPendingTaskInfo = new SparseArray();
    /**
     * Freeform stack info captured before a transition, keyed by task id. Its freeFormScale gives
     * the visual scale of the freeform window at the start of the animation.
     */
    private final SparseArray<MiuiFreeFormManager.MiuiFreeFormStackInfo> mPendingFreeformModeTaskInfo = new SparseArray();

    /**
     * Same scheme as the counters above. mSplitToFreeformTransAnimCount is the one that
     * onSplitToFreeformPartDone and the rotation callback in startSplitToFreeformAnim count down
     * before finishing.
     */
    int mSplitToFullTransAnimCount = 0;
    int mSplitToFreeformTransAnimCount = 0;
    int mFreeformRepleceSplitTransAnimCount = 0;

    int mFreeformSqueeSplitTransAnimCount = 0;
    int mSwapSplitTransAnimCount = 0;

    /**
     * Stores the collaborators and reads the freeform and screen corner radii. The handler is
     * registered with Transitions from onInit, which is added as an init callback only when shell
     * transitions are enabled.
     */
    public MiuiTaskTransitionHandler(final Context context, final DisplayController displayController, final TransactionPool transactionPool, final SoScSplitScreenController soScSplitScreenController, final ShellInit shellInit, final Transitions transitions, final MiuiMultiWinSwitchUtils miuiMultiWinSwitchUtils, final MiuiDisplayInfo miuiDisplayInfo, final MiuiFreeformModeTaskRepository freeformModeTaskRepository, final ShellTaskOrganizer taskOrganizer, final MiuiWindowDecorViewModel windowDecorViewModel) {
        mOperateSplitTaskID = -1;
        mFreeformCornerRadius = 18.0f;
        mContext = context;
        mDisplayController = displayController;
        mTransactionPool = transactionPool;
        mSplitScreenController = soScSplitScreenController;
        mTransitions = transitions;
        mMiuiDisplayInfo = miuiDisplayInfo;
        // Replaces the 18 set above with 18dp converted to pixels for this context.
        mFreeformCornerRadius = MiuiMultiWinSwitchUtils.dip2px(context, 18.0f);
        mFreeformModeTaskRepository = freeformModeTaskRepository;
        mTaskOrganizer = taskOrganizer;
        mWindowDecorViewModel = windowDecorViewModel;
        mFullScreenDeviceCorner = MiuiFrameworkExtras.getMiuiWindowCornerRadius(context);
        // Without shell transitions this class never adds itself to Transitions, so none of its
        // transitions reach startAnimation.
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            shellInit.addInitCallback(this, this::onInit);
        }
    }

    /**
     * Finishes with no WindowContainerTransaction, so the finish callback receives null.
     */
    void finishTransition(final int i, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction) {
        finishTransition(i, transitionFinishCallback, transaction, null);
    }

    /**
     * Posts the completion to the main executor of Transitions, so split bookkeeping and the
     * finish callback run there whatever thread the animation listener calls from. The type n
     * chooses which bookkeeping finishTransitionOnMain performs.
     */
    void finishTransition(final int n, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction) {
        mTransitions.mMainExecutor.execute(() -> finishTransitionOnMain(n, transaction, transitionFinishCallback, windowContainerTransaction));
    }

    /**
     * Returns null unless desktop mode is active and the freeform controller is in auto-layout
     * mode. Otherwise it registers the task's bounds and scale with the controller and, if
     * autolayoutInOrder reports the task as laid out, returns its destination. Callers move their
     * bounds to that rect's top-left and keep their own size.
     */
    private Rect getFreeformRectAfterAutoLayout(final int n, final Rect rect, final float n2) {
        if (!MiuiDesktopModeStatus.isActive()) {
            return null;
        }
        MiuiFreeformModeController miuiFreeformModeController = mWindowDecorViewModel.getMiuiFreeformModeController();
        if (miuiFreeformModeController.isAutoLayoutMode()) {
            miuiFreeformModeController.addFreeformParamsForAutoLayout(n, rect, n2);
            if (miuiFreeformModeController.autolayoutInOrder(n)) {
                return miuiFreeformModeController.getDestinationAfterAutoLayout(n);
            }
        }
        return null;
    }

    /**
     * The steps run in this order: finish the SoSc exit or the split enter on the finish
     * transaction, call the callback with the wct, clean up after a swap or removal, end the
     * scheduling boost, and run onTransitionEnd. Type 256, for example, skips both first blocks,
     * calls the callback, then finishSwapTasks and shows the divider again.
     */
    private void finishTransitionOnMain(final int n, final SurfaceControl.Transaction transaction, final Transitions.TransitionFinishCallback transitionFinishCallback, final WindowContainerTransaction windowContainerTransaction) {
        if (n == 252 || n == 254 || n == 253 || n == 255 || n == 265) {
            // A new wct is handed to finishExitSoSc; it is not merged into the one passed to the
            // finish callback.
            WindowContainerTransaction windowContainerTransaction2 = new WindowContainerTransaction();
            mSplitScreenController.finishExitSoSc(transaction, windowContainerTransaction2);
        }
        if (n == 251 || n == 259 || n == 260 || n == 261 || n == 264 || n == 262 || n == 263 || n == 268 || n == 269) {
            mSplitScreenController.finishEnterSplitScreen(transaction);
        }
        // Called before the swap cleanup, so the divider is shown again only after the transition
        // has been reported finished.
        transitionFinishCallback.onTransitionFinished(windowContainerTransaction, null);
        if (n == 256 || n == 257) {
            mSplitScreenController.finishSwapTasks();
            MiuiMultiWinUtils.animateDividerVisibility(true, mSplitScreenController);
        }
        if (n == 267) {
            mSplitScreenController.finishRemoveTaskFromSoSc();
        }
        // Pairs with beginSchedThread in startAnimation, which runs for every dispatched type,
        // including the path where no animation started.
        MiuiMultitaskingPerformanceHelper.endSchedThread("FF_NoUI/MWS_ACTION_WINDOW_CONTROLLER_RESIZE");
        onTransitionEnd(n);
    }

    /**
     * array[0] is the count of animations still running, shared with the other parts. Each part
     * decrements it and merges its optional wct into the shared one, and the part that brings the
     * count to 0 finishes with the merged wct. With two parts, the first leaves 1 and the second
     * finishes.
     */
    void onCloseSplitAnimPartFinished(final int[] array, final WindowContainerTransaction windowContainerTransaction, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction2) {
        --array[0];
        if (windowContainerTransaction2 != null) {
            windowContainerTransaction.merge(windowContainerTransaction2, true);
        }
        if (array[0] == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction, windowContainerTransaction);
        }
    }

    /**
     * Same countdown as onCloseSplitAnimPartFinished, but nothing is merged: the wct given here is
     * the one passed on when the count reaches 0.
     */
    void onCloseSplitAnimFinished(final int[] array, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction) {
        final int n = array[0] - 1;
        array[0] = n;
        if (n == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction, windowContainerTransaction);
        }
    }

    /**
     * The rotation callback in startFullToFreeformAnim calls this with the shared count and wct.
     * The count also covers the task animation, and the last part to end finishes the transition
     * with every wct merged.
     */
    void onFullToFreeformPartDone(final int[] array, final WindowContainerTransaction windowContainerTransaction, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction2) {
        --array[0];
        if (windowContainerTransaction2 != null) {
            windowContainerTransaction.merge(windowContainerTransaction2, true);
        }
        if (array[0] == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction, windowContainerTransaction);
        }
    }

    /**
     * Passed as the end callback of each scale animation in startOpenWindowFromFullscreenAnim. The
     * transition finishes without a wct when the last of them ends.
     */
    void onOpenWindowFromFullscreenDone(final int[] array, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction) {
        final int n = array[0] - 1;
        array[0] = n;
        if (n == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction);
        }
    }

    /**
     * Finishes immediately each time it is called; unlike the other part callbacks it keeps no
     * count.
     */
    void onOpenWindowFromSingleOpenDone(final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction) {
        finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction);
    }

    /**
     * Same countdown and merge as onFullToFreeformPartDone, for a single-open task moving to
     * freeform.
     */
    void onSingleOpenToFreeformPartDone(final int[] array, final WindowContainerTransaction windowContainerTransaction, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction2) {
        --array[0];
        if (windowContainerTransaction2 != null) {
            windowContainerTransaction.merge(windowContainerTransaction2, true);
        }
        if (array[0] == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction, windowContainerTransaction);
        }
    }

    /**
     * Same countdown and merge as onFullToFreeformPartDone, for a single-open task moving to full
     * screen.
     */
    void onSingleOpenToFullPartDone(final int[] array, final WindowContainerTransaction windowContainerTransaction, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction2) {
        --array[0];
        if (windowContainerTransaction2 != null) {
            windowContainerTransaction.merge(windowContainerTransaction2, true);
        }
        if (array[0] == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction, windowContainerTransaction);
        }
    }

    /**
     * Counts down the field mSplitToFreeformTransAnimCount instead of a shared array.
     * startSplitToFreeformAnim resets the field and raises it once per animated change and once
     * for a rotation, so the finish waits for all of them.
     */
    void onSplitToFreeformPartDone(final WindowContainerTransaction windowContainerTransaction, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction2) {
        --mSplitToFreeformTransAnimCount;
        if (windowContainerTransaction2 != null) {
            windowContainerTransaction.merge(windowContainerTransaction2, true);
        }
        if (mSplitToFreeformTransAnimCount == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction, windowContainerTransaction);
        }
    }

    /**
     * Runs from the ShellInit callback registered in the constructor.
     */
    void onInit() {
        mTransitions.addHandler(this);
    }

    /**
     * Reverses what startTransition did for the same type. Types 251, 259, 260, 261 and 267 resume
     * the SoSc state updates that were deferred and re-minimize; the types that started a
     * multi-window switch end it; every type other than 266, 11010, 267 and 265 clears the
     * animation-running flag. Reached from both finishTransitionOnMain and onTransitionConsumed.
     */
    private void onTransitionEnd(final int n) {
        Slog.i(MiuiTaskTransitionHandler.TAG, "onTransitionEnd type=" + n);
        if (n == 251 || n == 259 || n == 261 || n == 267 || n == 260) {
            mSplitScreenController.continueUpdateSoScState();
            mSplitScreenController.ensureSoScMinimized();
        }
        if (n == 251 || n == 259 || n == 260 || n == 261 || n == 264 || n == 262 || n == 263) {
            mSplitScreenController.onMultiWindowSwitchEnd();
        }
        if (n != 266 && n != 11010 && n != 267 && n != 265) {
            mWindowDecorViewModel.setMultiWinSwitchAnimationRunning(false);
        }
    }

    /**
     * Shrinks and fades out the first closing or to-back change that is not a split stage root.
     * That animation and any rotation animation share one count, and the last callback to bring it
     * to 0 finishes with wct. Returns true if either animation started, so startAnimation does not
     * also finish the transition at once.
     */
    private boolean startCloseSplitAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        boolean animStarted = false;
        // A one-element array, so the lambdas below can decrement the count they share.
        final int[] splitTransAnimCount = new int[1];
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // A non-null result counts as one running animation; the rotation's callback takes that
        // count back off.
        if (MiuiMultiWinUtils.dispatchRotationAnimation(mTransitions,
            transition, info, startTransaction, finishTransaction, rotationWct -> {
                splitTransAnimCount[0] -= 1;
                if (splitTransAnimCount[0] == 0) {
                    finishTransition(info.getType(), finishCallback, finishTransaction, wct);
                }
            }) != null) {
            splitTransAnimCount[0] += 1;
        }

        // Only the first matching change is animated, because of the break below.
        for (TransitionInfo.Change change : info.getChanges()) {
            if ((change.getMode() == TRANSIT_TO_BACK || change.getMode() == TRANSIT_CLOSE)
                    && !mSplitScreenController.getMainStageRoot().equals(change.getContainer())
                    && !mSplitScreenController.getSideStageRoot().equals(change.getContainer())) {
                // The zoom target is built from the change's start bounds; endBounds holds those
                // start bounds.
                Rect endBounds = change.getStartAbsBounds();
                final RectF startBounds = new RectF(endBounds);
                final float cornerRadius = mSplitCornerRadius;
                final float startScale = 1.0f;
                final float endScale = 1.0f;
                // Each side moves in by a quarter of the size. Bounds of 0,0,1000,2000 give a
                // target of 250,500,750,1500, a centred rect of half the width and height.
                final float zoomInRatio = 0.25f;
                // By position in the startScaleAnimation call, startScale and endScale fill the
                // start scale pair, and these two 0.5 values fill the end scale pair. The leash
                // therefore goes from scale 1 at the start top-left to scale 0.5 at the zoomed
                // top-left, and in the example above it ends as 500x1000 at 250,500.
                final float startBoundsInset = 0.5f;
                final float endBoundsInset = 0.5f;
                final float startAlpha = 1.0f;
                final float endAlpha = 0f;
                final float startRadius = cornerRadius;
                final float endRadius = cornerRadius;
                final float left = startBounds.width() * zoomInRatio;
                final float top = startBounds.height() * zoomInRatio;
                final float right = startBounds.width() * zoomInRatio;
                final float bottom = startBounds.height() * zoomInRatio;
                final RectF endBoundsZoomIn =
                    new RectF(startBounds.left + left, startBounds.top + top,
                        startBounds.right - right, startBounds.bottom - bottom);
                SurfaceControl toBackTask = change.getLeash();
                // The crop keeps the buffer at its start size while the leash is scaled.
                startTransaction.setWindowCrop(toBackTask, (int) startBounds.width(), (int) startBounds.height());
                // Raised before the animation starts, so the count already covers it when any
                // callback fires.
                splitTransAnimCount[0] += 1;

                startScaleAnimation(toBackTask, startTransaction, startBounds,
                    endBoundsZoomIn, startScale, endScale,
                    startBoundsInset, endBoundsInset,
                    startAlpha, endAlpha,
                    startRadius, endRadius,
                    () -> {
                        splitTransAnimCount[0] -= 1;
                        if (splitTransAnimCount[0] == 0) {
                            finishTransition(info.getType(), finishCallback, finishTransaction, wct);
                        }
                    });

                animStarted = true;
                break;
            }
        }

        // Applied on every call, even when no change matched.
        startTransaction.setLayer(info.getRoot(0).getLeash(), 0);

        // The split ratio is reset to its default only when a closing task was animated, not when
        // only a rotation ran.
        if (animStarted) {
            mSplitScreenController.setToDefaultSplitRatioIfNeed();
        }
        // A rotation still running finishes the transition through its own callback.
        return animStarted || splitTransAnimCount[0] > 0;
    }

    /**
     * Used for types 266 and 11010. It animates the first change whose task has a non-zero start
     * scale and a pending task entry, both stored by startMinimizedModeTransition. The leash is
     * placed on top at its start bounds and scale, then shrinks to half that scale while fading to
     * 0 around the scaled window's centre. Returns false when no change matches, and
     * startAnimation then finishes at once.
     */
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
            Float scaleValue = (Float) mFreeformStartScale.get(mainTaskInfo.taskId);
            // The scale is checked before the pending task info; either one missing skips the
            // change and leaves the other entry in place.
            if (scaleValue == null || scaleValue.floatValue() == 0) {
                continue;
            }
            if (pendingViceTaskInfo == null || change.getStartAbsBounds() == null
                    || change.getEndAbsBounds() == null || change.getLeash() == null) {
                continue;
            }

            // Both entries are consumed here, so a later transition for this task finds none
            // unless they are stored again.
            mPendingTaskInfo.remove(mainTaskInfo.taskId);
            mFreeformStartScale.remove(mainTaskInfo.taskId);
            float mainTaskScale = scaleValue.floatValue();
            Rect mainTaskStartBounds = change.getStartAbsBounds();
            SurfaceControl mainTaskLeash = change.getLeash();
            startTransaction.setAlpha(mainTaskLeash, 1.0f);
            startTransaction.setPosition(mainTaskLeash, mainTaskStartBounds.left, mainTaskStartBounds.top);
            startTransaction.setScale(mainTaskLeash, mainTaskScale, mainTaskScale);
            startTransaction.setWindowCrop(mainTaskLeash, mainTaskStartBounds.width(), mainTaskStartBounds.height());

            // Raised above every sibling, so the shrinking window stays visible above the other
            // changes.
            startTransaction.setLayer(mainTaskLeash, Integer.MAX_VALUE);

            // animation
            float transScale = mainTaskScale * 0.5f;
            // The scale applies from the leash's top-left, so the visible centre uses the scaled
            // size. Left 100, width 1000 and scale 0.5 give 100 + 250 = 350.
            final float centerX = mainTaskStartBounds.left
                    + mainTaskStartBounds.width() * mainTaskScale / 2.f;
            final float centerY = mainTaskStartBounds.top
                    + mainTaskStartBounds.height() * mainTaskScale / 2.f;

            AnimSpecialConfig alphaConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 150.0f);
            MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
            AnimSpecialConfig moveEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
            final AnimConfig config = new AnimConfig().setSpecial("ScaleX", moveEase)
                .setSpecial("ScaleY", moveEase)
                .setSpecial("leashAlpha", alphaConfig).addListeners(new CloseShrinkListener(this, mainTaskLeash, centerX, mainTaskStartBounds, animInfo, centerY, info, finishCallback, finishTransaction));

            // Only the values on animInfo animate here. The leash, the centre and the start bounds
            // go to CloseShrinkListener together with the finish callback and transaction.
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
     * Used for type 265 after startCloseTaskFromSplitTransition stored the task. The first change
     * whose task is pending and fullscreen starts at scale 1 and shrinks to 0.8 around its centre
     * while fading out. mFreeformStartScale is not read here. Returns false when nothing matches.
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

            // Checked after the lookup but before removal, so a pending task that is not
            // fullscreen keeps its entry.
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
            // The leash is unscaled here, so this is the plain centre; bounds of 0,0,1080,2400
            // give 540,1200.
            final float centerX = mainTaskStartBounds.left
                    + mainTaskStartBounds.width() / 2.f;
            final float centerY = mainTaskStartBounds.top
                    + mainTaskStartBounds.height() / 2.f;

            AnimSpecialConfig alphaConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 150.0f);
            MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
            AnimSpecialConfig moveEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
            final AnimConfig config = new AnimConfig().setSpecial("ScaleX", moveEase)
                .setSpecial("ScaleY", moveEase)
                .setSpecial("leashAlpha", alphaConfig).addListeners(new CloseSoScShrinkListener(this, mainTaskLeash, centerX, mainTaskStartBounds, animInfo, centerY, info, finishCallback, finishTransaction));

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
     * Used for type 262. The first change with captured freeform info moves from its freeform
     * window into its end bounds. The root goes to layer -1 and the task leash is reparented onto
     * it at the top layer, then animated from the scaled freeform centre to the end centre while
     * scale goes to 1 and the corner radius from the freeform to the split value. Without a match
     * it ends the multi-window switch and returns false.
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
            mPendingFreeformModeTaskInfo.remove(mainTaskInfo.taskId);
            SurfaceControl mainTaskLeash = change.getLeash();
            // mainEndBounds holds the change's start bounds and mvoedBounds its end bounds.
            Rect mainEndBounds = change.getStartAbsBounds();
            Rect mvoedBounds = change.getEndAbsBounds();
            float mainTaskScale = v2BInfo.freeFormScale;

            startTransaction.setLayer(info.getRootLeash(), -1);
            startTransaction.reparent(mainTaskLeash, info.getRootLeash());
            startTransaction.setLayer(mainTaskLeash, Integer.MAX_VALUE);
            startTransaction.setPosition(mainTaskLeash, mainEndBounds.left, mainEndBounds.top);
            // This makes the end-sized buffer look like the scaled freeform window. A freeform
            // window of 800x1600 at scale 0.5 moving into 1000x1000 gives 0.5 * 800 / 1000 = 0.4
            // and 0.5 * 1600 / 1000 = 0.8, which shows a 400x800 window, the same as 800x1600 at
            // 0.5.
            float scaleW = mainTaskScale * mainEndBounds.width() / mvoedBounds.width();
            float scaleH = mainTaskScale * mainEndBounds.height() / mvoedBounds.height();
            startTransaction.setScale(mainTaskLeash, scaleW, scaleH);
            // The buffer is cropped to the end size, because that is the content the scale above
            // applies to.
            startTransaction.setWindowCrop(mainTaskLeash, mvoedBounds.width(), mvoedBounds.height());

            // The finish state keeps the end crop and the split corner radius once the animation
            // is gone.
            finishTransaction.setWindowCrop(mainTaskLeash, mvoedBounds.width(), mvoedBounds.height());
            finishTransaction.setCornerRadius(mainTaskLeash, mSplitCornerRadius);

            // animation
            float startPosX = (mainEndBounds.width() * mainTaskScale / 2.0f + mainEndBounds.left);
            float startPosY = (mainEndBounds.height() * mainTaskScale / 2.0f + mainEndBounds.top);

            MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
            AnimSpecialConfig sizeEase = MiuiMultiWinGestureHandler.sWindowSizeEase;
            AnimSpecialConfig sizeEaseDelay = MiuiMultiWinGestureHandler.sWindowSizeEaseDelay;
            final AnimConfig config =
                    new AnimConfig().setSpecial("posX", sizeEase).setSpecial("posY", sizeEase)
                    .setSpecial("scaleX", sizeEaseDelay).setSpecial("scaleY", sizeEaseDelay)
                    .addListeners(new CenteredResizeListener(this, mainTaskLeash, animInfo, mvoedBounds, info, finishCallback, finishTransaction));
            animStarted = true;
            // Called before the animation starts, and only when a change matched.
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
        // Without an animation the multi-window switch is ended here, and startAnimation finishes
        // the transition straight away.
        if (!animStarted) {
            mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return animStarted;
    }

    /**
     * Used for type 264. A pending task without captured freeform info shrinks to 0.8 and fades
     * out, while the freeform change with captured info grows into its end bounds the way
     * startFreeformFillSplitAnim grows it. Every matching change animates because there is no
     * break, but only the freeform branch sets the return value; a fade alone returns false and
     * ends the switch.
     */
    private boolean startFreeformReplaceSplitAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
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
            // Any missing bound, leash, root leash or freeform info sends the change to the fade
            // branch, which still needs a pending task entry, a leash and start bounds.
            if (change.getStartAbsBounds() == null || change.getEndAbsBounds() == null || change.getLeash() == null ||
                info.getRootLeash() == null || v2BInfo == null) {
                if (pendingViceTaskInfo == null
                        || change.getLeash() == null
                        || change.getStartAbsBounds() == null) {
                    continue;
                }

                mFreeformRepleceSplitTransAnimCount += 1;
                mPendingTaskInfo.remove(mainTaskInfo.taskId);
                SurfaceControl mainTaskLeash = change.getLeash();
                Rect mainTaskStartBounds = change.getStartAbsBounds();

                startTransaction.setPosition(change.getLeash(), mainTaskStartBounds.left, mainTaskStartBounds.top);
                startTransaction.setScale(change.getLeash(), 1.f, 1.f);

                // animation
                float transScale = 0.8f;
                // The window drifts right by a tenth of its width and down by half its height.
                // Start bounds of 0,0,1000,2000 end at 100,1000 with scale 0.8.
                float startPosX = mainTaskStartBounds.left;
                float endPosX = mainTaskStartBounds.left + mainTaskStartBounds.width() * 0.1f;
                float startPosY = mainTaskStartBounds.top;
                float endPosY = mainTaskStartBounds.top
                        + mainTaskStartBounds.height() / 2;

                AnimSpecialConfig alphaConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 150.0f);
                MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
                final AnimConfig config =
                    new AnimConfig().setSpecial("leashAlpha", alphaConfig).addListeners(new ReplaceSplitFadeListener(this, mainTaskLeash, animInfo, info, finishCallback, finishTransaction));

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

                // Freeform branch: same start state as in startFreeformFillSplitAnim, with the
                // freeform corner radius also set on the start transaction.
                mFreeformRepleceSplitTransAnimCount += 1;
                mPendingFreeformModeTaskInfo.remove(mainTaskInfo.taskId);
                SurfaceControl mainTaskLeash = change.getLeash();
                Rect mainEndBounds = change.getStartAbsBounds();
                Rect mvoedBounds = change.getEndAbsBounds();
                float mainTaskScale = v2BInfo.freeFormScale;

                startTransaction.setPosition(change.getLeash(), mainEndBounds.left, mainEndBounds.top);
                float scaleW = mainTaskScale * mainEndBounds.width() / mvoedBounds.width();
                float scaleH = mainTaskScale * mainEndBounds.height() / mvoedBounds.height();
                startTransaction.setScale(change.getLeash(), scaleW, scaleH);
                startTransaction.setWindowCrop(mainTaskLeash, mvoedBounds.width(),
                        mvoedBounds.height());
                startTransaction.setCornerRadius(mainTaskLeash, mFreeformCornerRadius);

                finishTransaction.setWindowCrop(mainTaskLeash, mvoedBounds.width(),
                        mvoedBounds.height());
                finishTransaction.setCornerRadius(mainTaskLeash, mSplitCornerRadius);

                // animation
                float startPosX = (mainEndBounds.width() * mainTaskScale / 2.0f + mainEndBounds.left);
                // The animated values are centres, so half the end size is added to this top-left
                // in the call below.
                float endPosX = mvoedBounds.left;
                float startPosY = (mainEndBounds.height() * mainTaskScale / 2.0f + mainEndBounds.top);
                float endPosY = mvoedBounds.top;

                MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
                AnimSpecialConfig sizeEase = MiuiMultiWinGestureHandler.sWindowSizeEase;
                AnimSpecialConfig sizeEaseDelay = MiuiMultiWinGestureHandler.sWindowSizeEaseDelay;
                final AnimConfig config =
                        new AnimConfig().setSpecial("posX", sizeEase).setSpecial("posY", sizeEase)
                        .setSpecial("scaleX", sizeEaseDelay).setSpecial("scaleY", sizeEaseDelay)
                        .addListeners(new ReplaceSplitFreeformListener(this, mainTaskLeash, animInfo, mvoedBounds, info, finishCallback, finishTransaction));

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
        if (!animStarted) {
            mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return animStarted;
    }

    /**
     * Target scale of the fullscreen task that fades out while a freeform window grows to full
     * screen: 0.9 when MiuiMultiWinUtils reports a tablet, 0.8 otherwise.
     */
    private static final float SQVIEW_BACKGROUND_SCALE = 0.8f;
    private static final float SQVIEW_BACKGROUND_TABLET_SCALE = 0.9f;

    /**
     * Used for type 263 and handles three kinds of change. A change with captured freeform info
     * grows into its end bounds. A change whose task id matches the pending entry, stored under
     * the full task's parentTaskId, moves from its start to its end position. Any other task with
     * activity type 2 and a leash is pushed to layer -1. Returns true only when a freeform window
     * was animated; otherwise it ends the switch.
     */
    private boolean startFreeformSqueeSplitAnim(IBinder iBinder, TransitionInfo transitionInfo,
            Transaction transaction, Transaction transaction2, TransitionFinishCallback transitionFinishCallback) {
        this.mFreeformSqueeSplitTransAnimCount = 0;
        boolean z2 = false;
        for (Change change : transitionInfo.getChanges()) {
            // Changes with flag bit 2 set are skipped, as in the other start…Anim methods.
            if ((change.getFlags() & 2) == 0) {
                RunningTaskInfo taskInfo = change.getTaskInfo();
                if (!(taskInfo == null || taskInfo.taskId == -1)) {
                    RunningTaskInfo runningTaskInfo = (RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
                    MiuiFreeFormStackInfo miuiFreeFormStackInfo = (MiuiFreeFormStackInfo) this.mPendingFreeformModeTaskInfo.get(taskInfo.taskId);
                    if (change.getStartAbsBounds() == null || change.getEndAbsBounds() == null || change.getLeash() == null || transitionInfo.getRootLeash() == null || miuiFreeFormStackInfo == null) {
                        if (runningTaskInfo == null || transitionInfo.getRootLeash() == null || change.getLeash() == null || change.getStartAbsBounds() == null || change.getEndAbsBounds() == null) {
                            // Reached only when neither animation applies to the change.
                            if (taskInfo.getActivityType() == 2) {
                                if (change.getLeash() != null) {
                                    transaction.setLayer(change.getLeash(), -1);
                                }
                            }
                        } else {
                            this.mFreeformSqueeSplitTransAnimCount++;
                            this.mPendingTaskInfo.remove(taskInfo.taskId);
                            SurfaceControl leash = change.getLeash();
                            Rect startAbsBounds = change.getStartAbsBounds();
                            Rect endAbsBounds = change.getEndAbsBounds();
                            transaction.setPosition(leash, (float) startAbsBounds.left, (float) startAbsBounds.top);
                            // The start scale maps the end-sized buffer onto the start bounds,
                            // e.g. start 1000x2000 and end 500x2000 give 2.0 and 1.0.
                            transaction.setScale(leash, (((float) startAbsBounds.width()) * 1.0f) / ((float) endAbsBounds.width()), (((float) startAbsBounds.height()) * 1.0f) / ((float) endAbsBounds.height()));
                            float f = (float) endAbsBounds.left;
                            float f2 = (float) endAbsBounds.top;
                            MiuiMultiWinAnimInfo miuiMultiWinAnimInfo = new MiuiMultiWinAnimInfo();
                            AnimConfig addListeners = new AnimConfig().setSpecial("PosX", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("PosY", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("ScaleX", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("ScaleY", MiuiMultiWinGestureHandler.sWindowMoveEase).addListeners(new SqueezeSplitMoveListener(this, leash, miuiMultiWinAnimInfo, transitionInfo, transitionFinishCallback, transaction2));
                            // ScaleX and ScaleY are 1 at both ends, so only the position changes
                            // in the value holder.
                            Folme.useValue(miuiMultiWinAnimInfo).setTo("PosX", Float.valueOf(((float) startAbsBounds.left) * 1.0f), "PosY", Float.valueOf(((float) startAbsBounds.top) * 1.0f), "ScaleX", Float.valueOf(1.0f), "ScaleY", Float.valueOf(1.0f)).to("PosX", Float.valueOf(f), "PosY", Float.valueOf(f2), "ScaleX", Float.valueOf(1.0f), "ScaleY", Float.valueOf(1.0f), addListeners);
                            // Reset only in this branch, once per matching change.
                            this.mSplitScreenController.resetSoScMinimized(true);
                        }
                    } else {
                        this.mFreeformSqueeSplitTransAnimCount++;
                        this.mPendingFreeformModeTaskInfo.remove(taskInfo.taskId);
                        SurfaceControl leash2 = change.getLeash();
                        Rect startAbsBounds2 = change.getStartAbsBounds();
                        Rect endAbsBounds2 = change.getEndAbsBounds();
                        float f3 = miuiFreeFormStackInfo.freeFormScale;
                        // Reparented to the root at the top layer, so the growing window is drawn
                        // above the task being squeezed.
                        transaction.reparent(leash2, transitionInfo.getRootLeash());
                        transaction.setLayer(leash2, Integer.MAX_VALUE);
                        transaction.setPosition(leash2, (float) startAbsBounds2.left, (float) startAbsBounds2.top);
                        float width = (((float) startAbsBounds2.width()) * f3) / ((float) endAbsBounds2.width());
                        float height = (((float) startAbsBounds2.height()) * f3) / ((float) endAbsBounds2.height());
                        transaction.setScale(leash2, width, height);
                        transaction.setWindowCrop(leash2, endAbsBounds2.width(), endAbsBounds2.height());
                        // The finish state keeps the end crop and the split corner radius.
                        transaction2.setWindowCrop(leash2, endAbsBounds2.width(), endAbsBounds2.height());
                        transaction2.setCornerRadius(leash2, this.mSplitCornerRadius);
                        // Center of the scaled freeform window
                        float f4 = (((float) startAbsBounds2.width()) * f3) / 2.0f + ((float) startAbsBounds2.left);
                        float f5 = (((float) startAbsBounds2.height()) * f3) / 2.0f + ((float) startAbsBounds2.top);
                        float f6 = (float) endAbsBounds2.left;
                        float f7 = (float) endAbsBounds2.top;
                        MiuiMultiWinAnimInfo miuiMultiWinAnimInfo2 = new MiuiMultiWinAnimInfo();
                        AnimConfig addListeners2 = new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).addListeners(new SqueezeSplitFreeformListener(this, leash2, miuiMultiWinAnimInfo2, endAbsBounds2, transitionInfo, transitionFinishCallback, transaction2));
                        Folme.useValue(miuiMultiWinAnimInfo2).setTo("posX", Float.valueOf(f4), "posY", Float.valueOf(f5), "scaleX", Float.valueOf(width), "scaleY", Float.valueOf(height), "cornerRadius", Float.valueOf(this.mFreeformCornerRadius)).to("posX", Float.valueOf(((float) endAbsBounds2.width()) / 2.0f + f6), "posY", Float.valueOf(((float) endAbsBounds2.height()) / 2.0f + f7), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(this.mSplitCornerRadius), addListeners2);
                        z2 = true;
                    }
                }
            }
        }
        if (!z2) {
            this.mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return z2;
    }

    /**
     * Used for type 258. The freeform window grows from its scaled size to full size, and the
     * pending fullscreen task chosen by startFreeformToFullTransition shrinks toward its end
     * centre while fading out. Every matching change animates. Only the freeform branch sets the
     * return value, and unlike the split methods this one does not end the switch when nothing
     * matched.
     */
    private boolean startFreeformToFullAnim(IBinder iBinder, TransitionInfo transitionInfo, Transaction transaction, Transaction transaction2, TransitionFinishCallback transitionFinishCallback) {
        this.mFreeformToFullTransAnimCount = 0;
        // When this returns true, the freeform leash below gets no start crop.
        boolean handlerFreeToFullLeashStatus = MiuiMultiWinUtils.handlerFreeToFullLeashStatus(transitionInfo.getChanges(), transaction);
        boolean z = false;
        for (Change change : transitionInfo.getChanges()) {
            if ((change.getFlags() & 2) == 0) {
                RunningTaskInfo taskInfo = change.getTaskInfo();
                if (!(taskInfo == null || taskInfo.taskId == -1)) {
                    MiuiFreeFormStackInfo miuiFreeFormStackInfo = (MiuiFreeFormStackInfo) this.mPendingFreeformModeTaskInfo.get(taskInfo.taskId);
                    RunningTaskInfo runningTaskInfo = (RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
                    if (change.getStartAbsBounds() == null || change.getEndAbsBounds() == null || change.getLeash() == null || transitionInfo.getRootLeash() == null || miuiFreeFormStackInfo == null) {
                        // Fade branch for the pending fullscreen task; it needs both bounds and a
                        // leash, but not the root leash or freeform info.
                        if (!(runningTaskInfo == null || change.getLeash() == null || change.getStartAbsBounds() == null || change.getEndAbsBounds() == null)) {
                            this.mFreeformToFullTransAnimCount++;
                            this.mPendingTaskInfo.remove(taskInfo.taskId);
                            SurfaceControl leash = change.getLeash();
                            Rect startAbsBounds = change.getStartAbsBounds();
                            Rect endAbsBounds = change.getEndAbsBounds();
                            transaction.setPosition(leash, (float) startAbsBounds.left, (float) startAbsBounds.top);
                            transaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            transaction.setScale(leash, 1.0f, 1.0f);
                            transaction.setCornerRadius(leash, this.mFullScreenDeviceCorner);
                            // Integer division: a width of 1081 contributes 540.
                            float left = (float) (startAbsBounds.left + (startAbsBounds.width() / 2));
                            float top = (float) (startAbsBounds.top + (startAbsBounds.height() / 2));
                            float f = (float) endAbsBounds.left;
                            float width = ((float) endAbsBounds.width()) / 2.0f;
                            float f2 = (float) endAbsBounds.top;
                            float height = ((float) endAbsBounds.height()) / 2.0f;
                            // Tablets shrink the fading task less, to 0.9 instead of 0.8.
                            float f3 = MiuiMultiWinUtils.IS_TABLET ? SQVIEW_BACKGROUND_TABLET_SCALE : SQVIEW_BACKGROUND_SCALE;
                            AnimSpecialConfig animSpecialConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 150.0f);
                            MiuiMultiWinAnimInfo miuiMultiWinAnimInfo = new MiuiMultiWinAnimInfo();
                            Folme.useValue(miuiMultiWinAnimInfo).setTo("PosX", Float.valueOf(left), "PosY", Float.valueOf(top), "ScaleX", Float.valueOf(1.0f), "ScaleY", Float.valueOf(1.0f), "leashAlpha", Float.valueOf(1.0f)).to("PosX", Float.valueOf(width + f), "PosY", Float.valueOf(height + f2), "ScaleX", Float.valueOf(f3), "ScaleY", Float.valueOf(f3), "leashAlpha", Float.valueOf(0f), new AnimConfig().setSpecial("leashAlpha", animSpecialConfig).addListeners(new FreeformToFullFadeListener(this, leash, miuiMultiWinAnimInfo, endAbsBounds, transitionInfo, transitionFinishCallback, transaction2)));
                        }
                    } else {
                        this.mFreeformToFullTransAnimCount++;
                        this.mPendingFreeformModeTaskInfo.remove(taskInfo.taskId);
                        SurfaceControl leash2 = change.getLeash();
                        Rect startAbsBounds2 = change.getStartAbsBounds();
                        Rect endAbsBounds2 = change.getEndAbsBounds();
                        float f4 = miuiFreeFormStackInfo.freeFormScale;
                        transaction.setPosition(leash2, (float) startAbsBounds2.left, (float) startAbsBounds2.top);
                        // A freeform window of 600x1200 at scale 0.5 growing to 1200x2400 gives
                        // 0.25 on both axes, so the full-size buffer first shows as 300x600.
                        float width2 = (((float) startAbsBounds2.width()) * f4) / ((float) endAbsBounds2.width());
                        float height2 = (((float) startAbsBounds2.height()) * f4) / ((float) endAbsBounds2.height());
                        transaction.setScale(leash2, width2, height2);
                        if (!handlerFreeToFullLeashStatus) {
                            transaction.setWindowCrop(leash2, endAbsBounds2.width(), endAbsBounds2.height());
                        }
                        // The freeform radius is divided by each axis scale before it is set, e.g.
                        // 54 at scale 0.25 gives 216 on the unscaled buffer.
                        MiuiFrameworkExtras.setCornerRadius(transaction, leash2, this.mFreeformCornerRadius / width2, this.mFreeformCornerRadius / height2);
                        // Kept above the fading fullscreen task for the whole animation.
                        transaction.setLayer(leash2, Integer.MAX_VALUE);
                        // Center of the scaled freeform window
                        float f5 = (((float) startAbsBounds2.width()) * f4) / 2.0f + ((float) startAbsBounds2.left);
                        float f6 = (((float) startAbsBounds2.height()) * f4) / 2.0f + ((float) startAbsBounds2.top);
                        float f7 = (float) endAbsBounds2.left;
                        float f8 = (float) endAbsBounds2.top;
                        MiuiMultiWinAnimInfo miuiMultiWinAnimInfo2 = new MiuiMultiWinAnimInfo();
                        AnimConfig addListeners = new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).addListeners(new FreeformToFullGrowListener(this, leash2, miuiMultiWinAnimInfo2, endAbsBounds2, transitionInfo, transitionFinishCallback, transaction2));
                        // The radius animates from the freeform value to the screen corner radius
                        // while the scale reaches 1.
                        Folme.useValue(miuiMultiWinAnimInfo2).setTo("posX", Float.valueOf(f5), "posY", Float.valueOf(f6), "scaleX", Float.valueOf(width2), "scaleY", Float.valueOf(height2), "cornerRadius", Float.valueOf(this.mFreeformCornerRadius)).to("posX", Float.valueOf(((float) endAbsBounds2.width()) / 2.0f + f7), "posY", Float.valueOf(((float) endAbsBounds2.height()) / 2.0f + f8), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(this.mFullScreenDeviceCorner), addListeners);
                        z = true;
                    }
                }
            }
        }
        return z;
    }

    /**
     * Used for type 259. Only the first change with captured freeform info is animated: it moves
     * to the root at layer changes * 2 + 2 and grows from the scaled freeform centre to its end
     * bounds, ending with the split corner radius. Returns false and ends the switch when nothing
     * matches.
     */
    private boolean startFreeformToSingleAnim(IBinder iBinder, TransitionInfo transitionInfo, Transaction transaction, Transaction transaction2, TransitionFinishCallback transitionFinishCallback) {
        boolean z = false;
        for (Change change : transitionInfo.getChanges()) {
            if ((change.getFlags() & 2) == 0) {
                RunningTaskInfo taskInfo = change.getTaskInfo();
                if (!(taskInfo == null || taskInfo.taskId == -1)) {
                    MiuiFreeFormStackInfo miuiFreeFormStackInfo = (MiuiFreeFormStackInfo) this.mPendingFreeformModeTaskInfo.get(taskInfo.taskId);
                    if (change.getEndAbsBounds() == null || change.getLeash() == null || transitionInfo.getRootLeash() == null || miuiFreeFormStackInfo == null) {
                        continue;
                    } else {
                        this.mPendingFreeformModeTaskInfo.remove(taskInfo.taskId);
                        SurfaceControl leash = change.getLeash();
                        Rect startAbsBounds = change.getStartAbsBounds();
                        Rect endAbsBounds = change.getEndAbsBounds();
                        // No null check on start bounds here; the freeform info, end bounds and
                        // leashes are the only conditions.
                        float f = miuiFreeFormStackInfo.freeFormScale;
                        transaction.reparent(leash, transitionInfo.getRootLeash());
                        transaction.setPosition(leash, (float) startAbsBounds.left, (float) startAbsBounds.top);
                        float width = (((float) startAbsBounds.width()) * f) / ((float) endAbsBounds.width());
                        float height = (((float) startAbsBounds.height()) * f) / ((float) endAbsBounds.height());
                        transaction.setScale(leash, width, height);
                        transaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                        MiuiFrameworkExtras.setCornerRadius(transaction, leash, this.mFreeformCornerRadius / width, this.mFreeformCornerRadius / height);
                        // Above the layers the other changes occupy; with 5 changes the leash goes
                        // to 12.
                        transaction.setLayer(leash, (transitionInfo.getChanges().size() * 2) + 2);
                        transaction2.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                        transaction2.setCornerRadius(leash, this.mSplitCornerRadius);
                        // Recorded before the animation begins, for the task that enters single
                        // open.
                        MiuiMultiWinTrackUtils.trackEnterSingleOpenByControl(this.mContext, this.mSplitScreenController, taskInfo);
                        // Center of the scaled freeform window
                        float f2 = (((float) startAbsBounds.width()) * f) / 2.0f + ((float) startAbsBounds.left);
                        float f3 = (((float) startAbsBounds.height()) * f) / 2.0f + ((float) startAbsBounds.top);
                        float f4 = (float) endAbsBounds.left;
                        float f5 = (float) endAbsBounds.top;
                        MiuiMultiWinAnimInfo miuiMultiWinAnimInfo = new MiuiMultiWinAnimInfo();
                        AnimConfig addListeners = new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).addListeners(new CenteredResizeListener(this, leash, miuiMultiWinAnimInfo, endAbsBounds, transitionInfo, transitionFinishCallback, transaction2));
                        Folme.useValue(miuiMultiWinAnimInfo).setTo("posX", Float.valueOf(f2), "posY", Float.valueOf(f3), "scaleX", Float.valueOf(width), "scaleY", Float.valueOf(height), "cornerRadius", Float.valueOf(this.mFreeformCornerRadius)).to("posX", Float.valueOf(((float) endAbsBounds.width()) / 2.0f + f4), "posY", Float.valueOf(((float) endAbsBounds.height()) / 2.0f + f5), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(this.mSplitCornerRadius), addListeners);
                        z = true;
                        break;
                    }
                }
            }
        }
        if (!z) {
            this.mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return z;
    }

    /**
     * Used for type 260. The freeform task grows into its end bounds; the pending full task moves
     * from its start top-left and scale to its end bounds at scale 1; other freeform tasks are
     * lifted to the top at their freeform scale. Only the freeform branch sets the return value,
     * so the method ends the switch and returns false when no freeform change matched.
     */
    private boolean startFreeformToSplitAnim(IBinder iBinder, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback transitionFinishCallback) {
        mFreeformToSplitAnimCount = 0;
        boolean shouldHandleAnim = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            if ((change.getFlags() & 2) == 0) {
                ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
                if (taskInfo != null) {
                    if (taskInfo.taskId != -1) {
                        MiuiFreeFormManager.MiuiFreeFormStackInfo miuiFreeFormStackInfo = (MiuiFreeFormManager.MiuiFreeFormStackInfo) mPendingFreeformModeTaskInfo.get(taskInfo.taskId);
                        ActivityManager.RunningTaskInfo pendingTaskInfo = (ActivityManager.RunningTaskInfo) mPendingTaskInfo.get(taskInfo.taskId);
                        if (change.getEndAbsBounds() != null && change.getLeash() != null && info.getRootLeash() != null && miuiFreeFormStackInfo != null) {
                            // Freeform task moving into split: scale/move from its freeform bounds to the split bounds.
                            mFreeformToSplitAnimCount++;
                            mPendingFreeformModeTaskInfo.remove(taskInfo.taskId);
                            SurfaceControl leash = change.getLeash();
                            Rect startAbsBounds = change.getStartAbsBounds();
                            Rect endAbsBounds = change.getEndAbsBounds();
                            float freeFormScale = miuiFreeFormStackInfo.freeFormScale;
                            startTransaction.reparent(leash, info.getRootLeash());
                            // One below Integer.MAX_VALUE, so freeform tasks lifted to MAX_VALUE
                            // in the last branch stay above this one.
                            startTransaction.setLayer(leash, Integer.MAX_VALUE - 1);
                            startTransaction.setPosition(leash, (float) startAbsBounds.left, (float) startAbsBounds.top);
                            float freeScaleX = (((float) startAbsBounds.width() * freeFormScale) / (float) endAbsBounds.width());
                            float freeScaleY = (((float) startAbsBounds.height() * freeFormScale) / (float) endAbsBounds.height());
                            startTransaction.setScale(leash, freeScaleX, freeScaleY);
                            startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            MiuiFrameworkExtras.setCornerRadius(startTransaction, leash, mFreeformCornerRadius / freeScaleX, mFreeformCornerRadius / freeScaleY);
                            // Shown explicitly, since the leash has just been reparented to the
                            // root.
                            startTransaction.show(leash);
                            finishTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            // The finish state keeps the end crop and the split corner radius.
                            finishTransaction.setCornerRadius(leash, mSplitCornerRadius);
                            // Animated positions are the centers of the start and end bounds.
                            float fromLeft = (float) startAbsBounds.left + (((float) startAbsBounds.width() * freeFormScale) / 2.0F);
                            float fromTop = (float) startAbsBounds.top + (((float) startAbsBounds.height() * freeFormScale) / 2.0F);
                            float toLeft = (float) endAbsBounds.left + ((float) endAbsBounds.width() / 2.0F);
                            float toTop = (float) endAbsBounds.top + ((float) endAbsBounds.height() / 2.0F);
                            MiuiMultiWinAnimInfo miuiMultiWinAnimInfo = new MiuiMultiWinAnimInfo();
                            IStateStyle moveSizeStyle = Folme.useValue(new Object[]{miuiMultiWinAnimInfo});
                            moveSizeStyle.setTo(new Object[]{"posX", Float.valueOf(fromLeft), "posY", Float.valueOf(fromTop), "scaleX", Float.valueOf(freeScaleX), "scaleY", Float.valueOf(freeScaleY), "cornerRadius", Float.valueOf(mFreeformCornerRadius)}).to(new Object[]{"posX", Float.valueOf(toLeft), "posY", Float.valueOf(toTop), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(mSplitCornerRadius), new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).addListeners(new TransitionListener[]{new FreeformToSplitGrowListener(this, leash, miuiMultiWinAnimInfo, endAbsBounds, info, transitionFinishCallback, finishTransaction)})});
                            shouldHandleAnim = true;
                        } else if (pendingTaskInfo != null && change.getLeash() != null && change.getStartAbsBounds() != null && change.getEndAbsBounds() != null) {
                            mFreeformToSplitAnimCount++;
                            mPendingTaskInfo.remove(taskInfo.taskId);
                            SurfaceControl leash2 = change.getLeash();
                            startTransaction.reparent(leash2, info.getRootLeash());
                            Rect startAbsBounds2 = change.getStartAbsBounds();
                            Rect endAbsBounds2 = change.getEndAbsBounds();
                            startTransaction.setPosition(leash2, (float) startAbsBounds2.left, (float) startAbsBounds2.top);
                            float scaleX = (((float) startAbsBounds2.width() * 1.0f) / (float) endAbsBounds2.width());
                            float scaleY = (((float) startAbsBounds2.height() * 1.0f) / (float) endAbsBounds2.height());
                            startTransaction.setWindowCrop(leash2, endAbsBounds2.width(), endAbsBounds2.height());
                            startTransaction.setScale(leash2, scaleX, scaleY);
                            float toLeft2 = (float) endAbsBounds2.left;
                            float toTop2 = (float) endAbsBounds2.top;
                            MiuiMultiWinAnimInfo miuiMultiWinAnimInfo2 = new MiuiMultiWinAnimInfo();
                            IStateStyle resizeNoScaleWithChildren = Folme.useValue(new Object[]{miuiMultiWinAnimInfo2});
                            resizeNoScaleWithChildren.setTo(new Object[]{"posX", Float.valueOf(((float) startAbsBounds2.left * 1.0f)), "posY", Float.valueOf(((float) startAbsBounds2.top * 1.0f)), "scaleX", Float.valueOf(scaleX), "scaleY", Float.valueOf(scaleY), "cornerRadius", Float.valueOf(0.0f)}).to(new Object[]{"posX", Float.valueOf(toLeft2), "posY", Float.valueOf(toTop2), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(mSplitCornerRadius), new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowMoveEase).addListeners(new TransitionListener[]{new FreeformToSplitResizeListener(this, leash2, miuiMultiWinAnimInfo2, info, transitionFinishCallback, finishTransaction)})});
                        } else if (change.getLeash() != null && change.getTaskInfo() != null && change.getTaskInfo().getWindowingMode() == 5) {
                            // Keep other freeform tasks on top at their freeform scale.
                            startTransaction.reparent(change.getLeash(), info.getRootLeash());
                            startTransaction.setLayer(change.getLeash(), Integer.MAX_VALUE);
                            if (MiuiFrameworkExtras.getMiuiFreeFormStackInfo(change.getTaskInfo()) != null) {
                                float freeFormScale = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(change.getTaskInfo()).freeFormScale;
                                SurfaceControl leash3 = change.getLeash();
                                startTransaction.setScale(leash3, freeFormScale, freeFormScale);
                            }
                        }
                    }
                }
            }
        }
        // Without a freeform animation the switch ends here, and startAnimation finishes the
        // transition at once.
        if (!shouldHandleAnim) {
            mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return shouldHandleAnim;
    }

    /**
     * Used for type 261, when a task cannot join split. The freeform window grows into its end
     * bounds as in startFreeformToSplitAnim, and the pending split task shrinks to 0.8 of its
     * start scale toward a point inside it while fading out. Only the freeform branch sets the
     * return value.
     */
    private boolean startFreeformToSplitUnsupportedAnim(IBinder iBinder, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback transitionFinishCallback) {
        boolean shouldHandleAnim = false;
        mFreeformToSplitUnsupportedAnimCount = 0;
        for (TransitionInfo.Change change : info.getChanges()) {
            if ((change.getFlags() & 2) == 0) {
                ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
                if (taskInfo != null) {
                    if (taskInfo.taskId != -1) {
                        MiuiFreeFormManager.MiuiFreeFormStackInfo miuiFreeFormStackInfo = (MiuiFreeFormManager.MiuiFreeFormStackInfo) mPendingFreeformModeTaskInfo.get(taskInfo.taskId);
                        ActivityManager.RunningTaskInfo pendingTaskInfo = (ActivityManager.RunningTaskInfo) mPendingTaskInfo.get(taskInfo.taskId);
                        if (change.getEndAbsBounds() != null && change.getLeash() != null && info.getRootLeash() != null && miuiFreeFormStackInfo != null) {
                            mFreeformToSplitUnsupportedAnimCount++;
                            mPendingFreeformModeTaskInfo.remove(taskInfo.taskId);
                            SurfaceControl leash = change.getLeash();
                            Rect startAbsBounds = change.getStartAbsBounds();
                            Rect endAbsBounds = change.getEndAbsBounds();
                            float freeFormScale = miuiFreeFormStackInfo.freeFormScale;
                            startTransaction.reparent(leash, info.getRootLeash());
                            startTransaction.setLayer(leash, Integer.MAX_VALUE);
                            startTransaction.setPosition(leash, (float) startAbsBounds.left, (float) startAbsBounds.top);
                            float freeScaleX = (((float) startAbsBounds.width() * freeFormScale) / (float) endAbsBounds.width());
                            float freeScaleY = (((float) startAbsBounds.height() * freeFormScale) / (float) endAbsBounds.height());
                            startTransaction.setScale(leash, freeScaleX, freeScaleY);
                            startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            // A later setLayer in the same transaction replaces the MAX_VALUE set
                            // above, so the leash ends at changes * 2 + 2; with 4 changes that is
                            // 10.
                            startTransaction.setLayer(leash, (info.getChanges().size() * 2) + 2);
                            finishTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            finishTransaction.setCornerRadius(leash, mSplitCornerRadius);
                            float fromLeft = (float) startAbsBounds.left + (((float) startAbsBounds.width() * freeFormScale) / 2.0F);
                            float fromTop = (float) startAbsBounds.top + (((float) startAbsBounds.height() * freeFormScale) / 2.0F);
                            float toLeft = (float) endAbsBounds.left + ((float) endAbsBounds.width() / 2.0F);
                            float toTop = (float) endAbsBounds.top + ((float) endAbsBounds.height() / 2.0F);
                            MiuiMultiWinAnimInfo miuiMultiWinAnimInfo = new MiuiMultiWinAnimInfo();
                            IStateStyle moveSizeStyle = Folme.useValue(new Object[]{miuiMultiWinAnimInfo});
                            moveSizeStyle.setTo(new Object[]{"posX", Float.valueOf(fromLeft), "posY", Float.valueOf(fromTop), "scaleX", Float.valueOf(freeScaleX), "scaleY", Float.valueOf(freeScaleY), "cornerRadius", Float.valueOf(mFreeformCornerRadius)}).to(new Object[]{"posX", Float.valueOf(toLeft), "posY", Float.valueOf(toTop), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(mSplitCornerRadius), new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowSizeEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowSizeEaseDelay).addListeners(new TransitionListener[]{new UnsupportedSplitFreeformListener(this, leash, miuiMultiWinAnimInfo, endAbsBounds, info, transitionFinishCallback, finishTransaction)})});
                            shouldHandleAnim = true;
                        } else if (pendingTaskInfo != null && change.getLeash() != null && change.getStartAbsBounds() != null && change.getEndAbsBounds() != null) {
                            // Task that cannot join split: shrink and fade it out.
                            mFreeformToSplitUnsupportedAnimCount++;
                            mPendingTaskInfo.remove(taskInfo.taskId);
                            SurfaceControl leash2 = change.getLeash();
                            startTransaction.reparent(leash2, info.getRootLeash());
                            Rect startAbsBounds2 = change.getStartAbsBounds();
                            Rect endAbsBounds2 = change.getEndAbsBounds();
                            startTransaction.setPosition(leash2, (float) startAbsBounds2.left, (float) startAbsBounds2.top);
                            float scaleX = (((float) startAbsBounds2.width() * 1.0f) / (float) endAbsBounds2.width());
                            float scaleY = (((float) startAbsBounds2.height() * 1.0f) / (float) endAbsBounds2.height());
                            startTransaction.setScale(leash2, scaleX, scaleY);
                            // The fading task drifts right by a tenth of its width and down by
                            // half its height: start 0,0,1000,1000 ends at 100,500.
                            float toLeft2 = (float) startAbsBounds2.left + ((float) startAbsBounds2.width() * 0.1f);
                            float toTop2 = (float) startAbsBounds2.top + ((float) startAbsBounds2.height() / 2.0f);
                            AnimSpecialConfig alphaConfig = (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, new float[]{150.0f});
                            MiuiMultiWinAnimInfo miuiMultiWinAnimInfo2 = new MiuiMultiWinAnimInfo();
                            IStateStyle closeAndDim = Folme.useValue(new Object[]{miuiMultiWinAnimInfo2});
                            // The end scale is 0.8 of the start scale, not 0.8 of the full size.
                            closeAndDim.setTo(new Object[]{"PosX", Float.valueOf(((float) startAbsBounds2.left * 1.0f)), "PosY", Float.valueOf(((float) startAbsBounds2.top * 1.0f)), "ScaleX", Float.valueOf(scaleX), "ScaleY", Float.valueOf(scaleY), "leashAlpha", Float.valueOf(1.0f)}).to(new Object[]{"PosX", Float.valueOf(toLeft2), "PosY", Float.valueOf(toTop2), "ScaleX", Float.valueOf(scaleX * 0.8f), "ScaleY", Float.valueOf(scaleY * 0.8f), "leashAlpha", Float.valueOf(0.0f), new AnimConfig().setSpecial("leashAlpha", alphaConfig).addListeners(new TransitionListener[]{new UnsupportedSplitFadeListener(this, leash2, miuiMultiWinAnimInfo2, info, transitionFinishCallback, finishTransaction)})});
                        }
                    }
                }
            }
        }
        if (!shouldHandleAnim) {
            mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return shouldHandleAnim;
    }

    /**
     * Returns true when a task animation or a rotation started; the last of them to end finishes
     * the transition.
     */
    private boolean startFullToFreeformAnim(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback callback){
        // Stays false unless a task animation starts; a rotation alone still makes the method
        // return true.
        boolean handled = false;
        // Number of animations still running before the transition can finish
        int[] animCountArray = new int[1];
        // Collects the bounds recomputed after a rotation. FullToFreeformListener receives it, and
        // it is merged with the rotation's own wct when the last part ends.
        WindowContainerTransaction wct = new WindowContainerTransaction();
        // The rotation shares the count and the wct with the task animation, through
        // onFullToFreeformPartDone.
        TransitionInfo.Change rotationChange = MiuiMultiWinUtils.dispatchRotationAnimation(mTransitions, transition, info, startTransaction, finishTransaction, finishWct -> onFullToFreeformPartDone(animCountArray, wct, info, callback, finishTransaction, finishWct));
        if (rotationChange != null) {
            animCountArray[0] = animCountArray[0] + 1;
        }
        // Looks for a change without flag bit 2 that is in mode 6 and has flag bit 4; the result
        // tells handlerFullToFreeLeashStatus how to prepare the leashes.
        boolean hasFullToFreeLeash = false;
        int i = 0;
        while (true) {
            if (i >= info.getChanges().size()) {
                break;
            }
            TransitionInfo.Change change = (TransitionInfo.Change) info.getChanges().get(i);
            if (!change.hasFlags(2) && change.getMode() == 6 && change.hasFlags(4)) {
                hasFullToFreeLeash = true;
                break;
            }
            i++;
        }
        MiuiMultiWinUtils.handlerFullToFreeLeashStatus(info.getChanges(), startTransaction, hasFullToFreeLeash);
        Iterator<TransitionInfo.Change> it = info.getChanges().iterator();
        while (true) {
            if (it.hasNext()) {
                TransitionInfo.Change change2 = it.next();
                if ((change2.getFlags() & 2) == 0) {
                    ActivityManager.RunningTaskInfo taskInfo = change2.getTaskInfo();
                    if (taskInfo != null && taskInfo.taskId != -1) {
                        ActivityManager.RunningTaskInfo pendingInfo = (ActivityManager.RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
                        Float scale = (Float) this.mFreeformStartScale.get(taskInfo.taskId);
                        // Needs the pending task info and a non-zero start scale, both stored by
                        // startFullToFreeformTransition, plus both bounds and both leashes.
                        if (scale != null && scale.floatValue()!= 0 && change2.getStartAbsBounds() != null && change2.getEndAbsBounds() != null && change2.getLeash() != null && info.getRootLeash() != null && pendingInfo != null) {
                            animCountArray[0] = animCountArray[0] + 1;
                            this.mPendingTaskInfo.remove(taskInfo.taskId);
                            this.mFreeformStartScale.remove(taskInfo.taskId);
                            SurfaceControl leash = change2.getLeash();
                            Rect startAbsBounds = change2.getStartAbsBounds();
                            Rect endAbsBounds = change2.getEndAbsBounds();
                            startTransaction.setPosition(leash, startAbsBounds.left, startAbsBounds.top);
                            // During a rotation the leash is kept on top, the adjusted scale
                            // replaces the stored one, and endAbsBounds as it stands after the
                            // call is queued as the task's bounds in wct.
                            if (rotationChange != null) {
                                startTransaction.setLayer(leash, Integer.MAX_VALUE);
                                scale = MiuiMultiWinUtils.adjustFreeformBoundsAfterRotation(rotationChange, taskInfo, endAbsBounds, mContext, mMiuiDisplayInfo, mFreeformModeTaskRepository);
                                wct.setBounds(pendingInfo.token, endAbsBounds);
                            }
                            // The freeform-sized buffer is scaled up to cover the full start
                            // bounds: a 1080x2400 start and a 720x1600 end give 1.5 on both axes.
                            float startScaleX = (((float) (startAbsBounds.width() * 1)) * 1.0f) / ((float) endAbsBounds.width());
                            float startScaleY = (((float) (startAbsBounds.height() * 1)) * 1.0f) / ((float) endAbsBounds.height());
                            startTransaction.setScale(leash, startScaleX, startScaleY);
                            startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            startTransaction.setCornerRadius(leash, this.mFullScreenCornerRadius);
                            // The finish state is the freeform window at its end top-left and
                            // freeform scale, with the radius divided by that scale.
                            finishTransaction.setScale(leash, scale.floatValue(), scale.floatValue());
                            finishTransaction.setPosition(leash, (float) endAbsBounds.left, (float) endAbsBounds.top);
                            finishTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                            finishTransaction.setCornerRadius(leash, this.mFreeformCornerRadius / scale.floatValue());
                            // Desktop-mode tracking is recorded in addition to the general
                            // freeform tracking, not instead of it.
                            MiuiMultiWinTrackUtils.trackEnterFreeformByControl(mContext, taskInfo, mFreeformModeTaskRepository);
                            if (MiuiDesktopModeStatus.isActive()) {
                                MiuiMultiWinTrackUtils.dtkTrackFullScreenToFreeform(mContext, taskInfo, mFreeformModeTaskRepository);
                            }
                            MiuiMultiWinAnimInfo info2 = new MiuiMultiWinAnimInfo();
                            handled = true;
                            AnimConfig animConfig = new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowSizeFastEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowSizeFastEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowSizeFastEase).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowSizeFastEase).addListeners(new FullToFreeformListener(this, leash, info2, endAbsBounds, scale.floatValue(), taskInfo, animCountArray, info, callback, finishTransaction, wct));
                            // Position animates as top-left here, not as a centre, and the scale
                            // ends at the freeform scale rather than 1.
                            Folme.useValue(new Object[]{info2}).setTo(new Object[]{"posX", Float.valueOf(((float) startAbsBounds.left) * 1.0f), "posY", Float.valueOf(((float) startAbsBounds.top) * 1.0f), "scaleX", Float.valueOf(startScaleX), "scaleY", Float.valueOf(startScaleY), "cornerRadius", Float.valueOf(this.mFullScreenCornerRadius)}).to(new Object[]{"posX", Float.valueOf(((float) endAbsBounds.left) * 1.0f), "posY", Float.valueOf(((float) endAbsBounds.top) * 1.0f), "scaleX", Float.valueOf(scale.floatValue()), "scaleY", Float.valueOf(scale.floatValue()), "cornerRadius", Float.valueOf(this.mFreeformCornerRadius), animConfig});
                            // Only the first matching task is animated.
                            break;
                        }
                    }
                }
            } else {
                break;
            }
        }
        return handled || rotationChange != null;
    }

    /**
     * Used for type 251. Task fragments with flag bit 512 only get their crop. The first pending
     * task change is moved to the root at the top layer and animated around the centres of its
     * start and end bounds, from full size to its end size, ending with the split corner radius.
     * Returns false and ends the switch when nothing matched.
     */
    private boolean startFullToSingleAnim(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback callback) {
        MiuiTaskTransitionHandler miuiTaskTransitionHandler = this;
        SurfaceControl.Transaction transaction = startTransaction;
        Iterator<TransitionInfo.Change> it = info.getChanges().iterator();
        boolean playAnimation = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TransitionInfo.Change change = it.next();
            if ((change.getFlags() & 2) == 0) {
                ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
                // A change this call handled is skipped, and so is any change without task info.
                if (!updateEmbeddingTaskFragmentWindowCrop(transaction, change, taskInfo)) {
                    if (taskInfo == null) {
                        continue;
                    } else if (taskInfo.taskId == -1 || ((ActivityManager.RunningTaskInfo) miuiTaskTransitionHandler.mPendingTaskInfo.get(taskInfo.taskId)) == null || change.getStartAbsBounds() == null || change.getEndAbsBounds() == null || change.getLeash() == null || info.getRootLeash() == null) {
                        continue;
                    } else {
                        SurfaceControl leash = change.getLeash();
                        Rect startAbsBounds = change.getStartAbsBounds();
                        Rect endAbsBounds = change.getEndAbsBounds();
                        miuiTaskTransitionHandler.mPendingTaskInfo.remove(taskInfo.taskId);
                        transaction.reparent(leash, info.getRootLeash());
                        transaction.setLayer(leash, Integer.MAX_VALUE);
                        transaction.setPosition(leash, (float) startAbsBounds.left, (float) startAbsBounds.top);
                        float startScaleX = (((float) (startAbsBounds.width() * 1)) * 1.0f) / ((float) endAbsBounds.width());
                        float startScaleY = (((float) (startAbsBounds.height() * 1)) * 1.0f) / ((float) endAbsBounds.height());
                        transaction.setScale(leash, startScaleX, startScaleY);
                        transaction.setWindowCrop(change.getLeash(), endAbsBounds.width(), endAbsBounds.height());
                        finishTransaction.setWindowCrop(change.getLeash(), endAbsBounds.width(), endAbsBounds.height());
                        finishTransaction.setCornerRadius(change.getLeash(), miuiTaskTransitionHandler.mSplitCornerRadius);
                        MiuiMultiWinTrackUtils.trackEnterSingleOpenByControl(miuiTaskTransitionHandler.mContext, miuiTaskTransitionHandler.mSplitScreenController, taskInfo);
                        // Animate around the centers of the start and end bounds
                        float startX = ((float) startAbsBounds.left) + (((float) startAbsBounds.width()) / 2.0f);
                        float startY = ((float) startAbsBounds.top) + (((float) startAbsBounds.height()) / 2.0f);
                        float endX = ((float) endAbsBounds.left) + (((float) endAbsBounds.width()) / 2.0f);
                        float endY = ((float) endAbsBounds.top) + (((float) endAbsBounds.height()) / 2.0f);
                        MiuiMultiWinAnimInfo info2 = new MiuiMultiWinAnimInfo();
                        playAnimation = true;
                        AnimConfig animConfig = new AnimConfig().setSpecial("posX", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("posY", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("scaleX", MiuiMultiWinGestureHandler.sWindowMoveEase).setSpecial("scaleY", MiuiMultiWinGestureHandler.sWindowMoveEase).addListeners(new CenteredResizeListener(miuiTaskTransitionHandler, leash, info2, endAbsBounds, info, callback, finishTransaction));
                        // The radius starts at mFullScreenCornerRadius, which stays 0, and ends at
                        // the split value.
                        Folme.useValue(new Object[]{info2}).setTo(new Object[]{"posX", Float.valueOf(startX), "posY", Float.valueOf(startY), "scaleX", Float.valueOf(startScaleX), "scaleY", Float.valueOf(startScaleY), "cornerRadius", Float.valueOf(miuiTaskTransitionHandler.mFullScreenCornerRadius)}).to(new Object[]{"posX", Float.valueOf(endX), "posY", Float.valueOf(endY), "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), "cornerRadius", Float.valueOf(miuiTaskTransitionHandler.mSplitCornerRadius), animConfig});
                        break;
                    }
                }
            }
        }
        if (!playAnimation) {
            miuiTaskTransitionHandler.mSplitScreenController.onMultiWindowSwitchEnd();
        }
        return playAnimation;
    }

    /**
     * Used for type 268. The split top root is shown. Opening split stage roots fade in while
     * growing from a half-size centred rect. Changes in mode 6 scale from their start to their end
     * bounds, and a child of another change is lifted to the root during the animation and put
     * back under its parent in the finish transaction. All of them share one count, and the last
     * to end finishes through onOpenWindowFromFullscreenDone.
     */
    private boolean startOpenWindowFromFullscreenAnim(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback callback) {
        int[] animCountArray = new int[1];
        // One Runnable serves as the end callback of every scale animation here, so they all count
        // down the same array.
        Runnable lambda6 = () -> onOpenWindowFromFullscreenDone(animCountArray, info, callback, finishTransaction);
        TransitionInfo.Change parentChange = null;
        Iterator<TransitionInfo.Change> it = info.getChanges().iterator();
        while (it.hasNext()) {
            TransitionInfo.Change change = it.next();
            if (this.mSplitScreenController.getTopRoot().equals(change.getContainer())) {
                startTransaction.setAlpha(change.getLeash(), 1.0f);
                startTransaction.show(change.getLeash());
            } else if ((change.getMode() == 1 || change.getMode() == 3) && change != parentChange && (this.mSplitScreenController.getMainStageRoot().equals(change.getContainer()) || this.mSplitScreenController.getSideStageRoot().equals(change.getContainer()))) {
                startTransaction.show(change.getLeash());
                Rect endAbsBounds = change.getEndAbsBounds();
                RectF endRect = new RectF(endAbsBounds);
                // Grow from a rect inset by a quarter of the size on each side
                float marginWidth = endRect.width() / 4.0f;
                float marginHeight = endRect.height() / 4.0f;
                // End bounds of 1000x800 give a start rect inset by 250 and 200, i.e. 500x400 in
                // the centre, and a start scale of 0.5 on both axes.
                RectF startRect = new RectF(endRect.left + marginWidth, endRect.top + marginHeight, endRect.right - marginWidth, endRect.bottom - marginHeight);
                startTransaction.setWindowCrop(change.getLeash(), (int) endRect.width(), (int) endRect.height());
                animCountArray[0] = animCountArray[0] + 1;
                SurfaceControl leash = change.getLeash();
                // Alpha goes from 0 to 1 while the scale grows to 1; the corner radius stays at
                // the split value.
                startScaleAnimation(leash, startTransaction, startRect, endRect, startRect.width() / endRect.width(), startRect.height() / endRect.height(), 1.0f, 1.0f, 0.0f, 1.0f, this.mSplitCornerRadius, this.mSplitCornerRadius, lambda6);
            } else if (change.getMode() == 6) {
                // The parent is shown fully opaque. The child is moved under the root at layer
                // changes * 2 + 2 so it is drawn above the others, and the finish transaction
                // returns it to the parent at its relative end offset.
                if (change.getParent() != null) {
                    parentChange = info.getChange(change.getParent());
                    startTransaction.show(parentChange.getLeash());
                    startTransaction.setAlpha(parentChange.getLeash(), 1.0f);
                    startTransaction.reparent(change.getLeash(), info.getRootLeash());
                    startTransaction.setLayer(change.getLeash(), (info.getChanges().size() * 2) + 2);
                    finishTransaction.reparent(change.getLeash(), parentChange.getLeash());
                    finishTransaction.setPosition(change.getLeash(), (float) change.getEndRelOffset().x, (float) change.getEndRelOffset().y);
                }
                startTransaction.show(change.getLeash());
                Rect startAbsBounds = change.getStartAbsBounds();
                RectF startRect2 = new RectF(startAbsBounds);
                Rect endAbsBounds2 = change.getEndAbsBounds();
                RectF endRect2 = new RectF(endAbsBounds2);
                startTransaction.setWindowCrop(change.getLeash(), (int) endRect2.width(), (int) endRect2.height());
                animCountArray[0] = animCountArray[0] + 1;
                SurfaceControl leash2 = change.getLeash();
                // Alpha stays 1; only size, position and corner radius animate, with the radius
                // going from 0 to the split value.
                startScaleAnimation(leash2, startTransaction, startRect2, endRect2, startRect2.width() / endRect2.width(), startRect2.height() / endRect2.height(), 1.0f, 1.0f, 1.0f, 1.0f, this.mFullScreenCornerRadius, this.mSplitCornerRadius, lambda6);
            }
        }
        // True when at least one scale animation started; otherwise startAnimation finishes
        // straight away.
        boolean z = animCountArray[0] > 0;
        return z;
    }

    /**
     * Used for type 269. Opening split stage roots grow from a half-size centred rect and fade in,
     * as in startOpenWindowFromFullscreenAnim, but each animation finishes the transition through
     * onOpenWindowFromSingleOpenDone, which keeps no count. Closing changes whose task has
     * activity type 2 go to layer 0, and so does the first root.
     */
    private boolean startOpenWindowFromSingleOpenAnim(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback callback) {
        boolean hasWindowOpen = false;
        Iterator<TransitionInfo.Change> it = info.getChanges().iterator();
        while (it.hasNext()) {
            TransitionInfo.Change change = it.next();
            if (this.mSplitScreenController.getTopRoot().equals(change.getContainer())) {
                startTransaction.setAlpha(change.getLeash(), 1.0f);
                startTransaction.show(change.getLeash());
            } else if ((change.getMode() == 1 || change.getMode() == 3) && (this.mSplitScreenController.getMainStageRoot().equals(change.getContainer()) || this.mSplitScreenController.getSideStageRoot().equals(change.getContainer()))) {
                startTransaction.show(change.getLeash());
                Rect endAbsBounds = change.getEndAbsBounds();
                RectF endRect = new RectF(endAbsBounds);
                float marginWidth = endRect.width() / 4.0f;
                float marginHeight = endRect.height() / 4.0f;
                RectF startRect = new RectF(endRect.left + marginWidth, endRect.top + marginHeight, endRect.right - marginWidth, endRect.bottom - marginHeight);
                startTransaction.setWindowCrop(change.getLeash(), (int) endRect.width(), (int) endRect.height());
                startScaleAnimation(change.getLeash(), startTransaction, startRect, endRect, startRect.width() / endRect.width(), startRect.height() / endRect.height(), 1.0f, 1.0f, 0.0f, 1.0f, this.mSplitCornerRadius, this.mSplitCornerRadius, () -> onOpenWindowFromSingleOpenDone(info, callback, finishTransaction));
                hasWindowOpen = true;
            } else if ((change.getMode() == 2 || change.getMode() == 4) && change.getTaskInfo() != null && change.getTaskInfo().getActivityType() == 2) {
                // Applies only to changes in mode 2 or 4 whose task has activity type 2.
                startTransaction.setLayer(change.getLeash(), 0);
            }
        }
        startTransaction.setLayer(info.getRoot(0).getLeash(), 0);
        return hasWindowOpen;
    }

    /**
     * Writes the start position, scale and alpha into the caller's start transaction, which
     * startAnimation applies after dispatch. It then animates the top-left position, scale, alpha
     * and corner radius on a new value holder. ScaleAnimationListener receives a pooled
     * transaction, the leash, the holder and animEndCallback, which the callers use to count down
     * or finish.
     */
    private void startScaleAnimation(SurfaceControl leash, SurfaceControl.Transaction startTransaction, RectF startBounds, RectF endBounds, float startScaleX, float startScaleY, float endScaleX, float endScaleY, float startAlpha, float endAlpha, float startCornerRadius, float endCornerRadius, Runnable animEndCallback) {
        SurfaceControl.Transaction transaction = startTransaction;
        transaction.setPosition(leash, startBounds.left, startBounds.top);
        transaction.setScale(leash, startScaleX, startScaleY);
        transaction.setAlpha(leash, startAlpha);
        MiuiMultiWinAnimInfo info = new MiuiMultiWinAnimInfo();
        // Acquired from the pool here and handed to ScaleAnimationListener.
        SurfaceControl.Transaction animTransaction = this.mTransactionPool.acquire();
        AnimSpecialConfig leashAlphaEase = (AnimSpecialConfig) ((AnimConfig) new AnimSpecialConfig()).setEase(16, new float[]{150.0f});
        AnimSpecialConfig transitionEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
        AnimConfig onForwardAnimConfig = new AnimConfig().setSpecial("scaleX", transitionEase).setSpecial("scaleY", transitionEase).setSpecial("posX", transitionEase).setSpecial("posY", transitionEase).setSpecial("leashAlpha", leashAlphaEase).addListeners(new ScaleAnimationListener(this, animTransaction, leash, info, animEndCallback));
        Folme.useValue(new Object[]{info}).setTo(new Object[]{"posX", Float.valueOf(startBounds.left), "posY", Float.valueOf(startBounds.top), "scaleX", Float.valueOf(startScaleX), "scaleY", Float.valueOf(startScaleY), "leashAlpha", Float.valueOf(startAlpha), "cornerRadius", Float.valueOf(startCornerRadius)}).to(new Object[]{"posX", Float.valueOf(endBounds.left), "posY", Float.valueOf(endBounds.top), "scaleX", Float.valueOf(endScaleX), "scaleY", Float.valueOf(endScaleY), "leashAlpha", Float.valueOf(endAlpha), "cornerRadius", Float.valueOf(endCornerRadius), onForwardAnimConfig});
    }

    /**
     * Used for type 253. Every mode 6 task change with pending task info and a non-zero start
     * scale is animated, with no break. Each moves from its start bounds to its end top-left at
     * the stored scale, or at the scale recomputed after a rotation. A per-method count, shared
     * with the rotation callback and SingleOpenToFreeformListener, decides when the transition
     * finishes.
     */
    private boolean startSingleOpenToFreeformAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        // Number of running animations; the transition finishes when it drops to zero
        final int[] animCount = new int[1];
        // Receives the task bounds recomputed after a rotation and is passed to the finish through
        // the rotation callback and the listener.
        final WindowContainerTransaction wct = new WindowContainerTransaction();
        TransitionInfo.Change rotationChange = MiuiMultiWinUtils.dispatchRotationAnimation(this.mTransitions, transition, info,
                startTransaction, finishTransaction, rotationWct -> {
                    animCount[0]--;
                    if (animCount[0] == 0) {
                        finishTransition(info.getType(), finishCallback, finishTransaction, wct);
                    }
                });
        if (rotationChange != null) {
            animCount[0]++;
        }
        boolean handled = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            // Skip wallpaper changes
            if ((change.getFlags() & 2) != 0) {
                continue;
            }
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            // Only task changes of mode 6 (change) are animated here
            if (taskInfo == null || taskInfo.taskId == -1 || change.getMode() != 6) {
                continue;
            }
            ActivityManager.RunningTaskInfo pendingInfo = (ActivityManager.RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
            Float scale = (Float) this.mFreeformStartScale.get(taskInfo.taskId);
            // Both the pending task info and a non-zero scale are required, so a task stored
            // without a scale is skipped and keeps its entry.
            if (change.getStartAbsBounds() == null || change.getEndAbsBounds() == null
                    || change.getLeash() == null || info.getRootLeash() == null || pendingInfo == null || scale == null
                    || scale.floatValue() == 0.0f) {
                continue;
            }
            animCount[0]++;
            this.mPendingTaskInfo.remove(taskInfo.taskId);
            this.mFreeformStartScale.remove(taskInfo.taskId);
            final SurfaceControl leash = change.getLeash();
            Rect startAbsBounds = change.getStartAbsBounds();
            Rect endAbsBounds = change.getEndAbsBounds();
            // During a rotation the leash stays on top, the scale comes from the adjusted bounds,
            // and those bounds are queued for the task in wct.
            if (rotationChange != null) {
                startTransaction.setLayer(leash, Integer.MAX_VALUE);
                scale = MiuiMultiWinUtils.adjustFreeformBoundsAfterRotation(rotationChange, taskInfo, endAbsBounds,
                        this.mContext, this.mMiuiDisplayInfo, this.mFreeformModeTaskRepository);
                wct.setBounds(pendingInfo.token, endAbsBounds);
            }
            startTransaction.setPosition(leash, startAbsBounds.left, startAbsBounds.top);
            // Maps the end-sized buffer onto the start bounds, e.g. a 1000x2000 start and a
            // 500x1000 end give 2.0.
            float startScaleX = startAbsBounds.width() * 1.0f / endAbsBounds.width();
            float startScaleY = startAbsBounds.height() * 1.0f / endAbsBounds.height();
            startTransaction.setScale(leash, startScaleX, startScaleY);
            startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
            MiuiMultiWinTrackUtils.trackEnterFreeformByControl(this.mContext, taskInfo, this.mFreeformModeTaskRepository);
            // A matrix with the scale on the diagonal and zero skew, which gives the same uniform
            // scale as setScale.
            finishTransaction.setMatrix(leash, scale.floatValue(), 0.0f, 0.0f, scale.floatValue());
            finishTransaction.setPosition(leash, endAbsBounds.left, endAbsBounds.top);
            finishTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
            // Dividing by the scale makes the radius come out at the freeform value once the leash
            // is scaled.
            finishTransaction.setCornerRadius(leash, this.mFreeformCornerRadius / scale.floatValue());
            MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
            AnimSpecialConfig moveEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
            AnimConfig config = new AnimConfig().setSpecial("posX", moveEase).setSpecial("posY", moveEase)
                    .setSpecial("scaleX", moveEase).setSpecial("scaleY", moveEase)
                    .addListeners(new SingleOpenToFreeformListener(this, leash, animInfo, endAbsBounds, scale.floatValue(), animCount, info, finishCallback, finishTransaction, wct));
            Folme.useValue(animInfo)
                    .setTo(new Object[]{"posX", Float.valueOf(startAbsBounds.left * 1.0f), "posY",
                            Float.valueOf(startAbsBounds.top * 1.0f), "scaleX", Float.valueOf(startScaleX), "scaleY",
                            Float.valueOf(startScaleY), "cornerRadius", Float.valueOf(this.mSplitCornerRadius)})
                    .to(new Object[]{"posX", Float.valueOf(endAbsBounds.left), "posY", Float.valueOf(endAbsBounds.top),
                            "scaleX", scale, "scaleY", scale, "cornerRadius",
                            Float.valueOf(this.mFreeformCornerRadius), config});
            handled = true;
        }
        // False when neither a task change nor a rotation was animated. A rotation started above
        // finishes the transition through its own callback.
        return handled || rotationChange != null;
    }

    /**
     * Used for type 252. Task fragments with flag bit 512 only get their crop. Every pending mode
     * 6 task change animates around the centres of its start and end bounds to scale 1. A rotation
     * keeps the leash on top and queues the end bounds in wct without rescaling. Freeform tasks
     * without a pending entry are held at their freeform scale.
     */
    private boolean startSingleOpenToFullAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        // Number of running animations; the transition finishes when it drops to zero
        final int[] animCount = new int[1];
        final WindowContainerTransaction wct = new WindowContainerTransaction();
        TransitionInfo.Change rotationChange = MiuiMultiWinUtils.dispatchRotationAnimation(this.mTransitions, transition, info,
                startTransaction, finishTransaction, rotationWct -> {
                    animCount[0]--;
                    if (animCount[0] == 0) {
                        finishTransition(info.getType(), finishCallback, finishTransaction, wct);
                    }
                });
        if (rotationChange != null) {
            animCount[0]++;
        }
        boolean handled = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            // Skip wallpaper changes
            if ((change.getFlags() & 2) != 0) {
                continue;
            }
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            // Task fragments with flag bit 512 get only their end crop and take no part in the
            // count.
            if (updateEmbeddingTaskFragmentWindowCrop(startTransaction, change, taskInfo)) {
                continue;
            }
            if (taskInfo == null || taskInfo.taskId == -1 || change.getMode() != 6) {
                continue;
            }
            ActivityManager.RunningTaskInfo pendingInfo = (ActivityManager.RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
            // The pending entry is stored by startSingleOpenToFullTransition; without it the
            // change can only reach the freeform branch below.
            if (change.getStartAbsBounds() != null && change.getEndAbsBounds() != null
                    && change.getLeash() != null && info.getRootLeash() != null && pendingInfo != null) {
                animCount[0]++;
                this.mPendingTaskInfo.remove(taskInfo.taskId);
                final SurfaceControl leash = change.getLeash();
                Rect startAbsBounds = change.getStartAbsBounds();
                final Rect endAbsBounds = change.getEndAbsBounds();
                startTransaction.setPosition(leash, startAbsBounds.left, startAbsBounds.top);
                // Unlike the freeform methods, a rotation here only lifts the leash and queues the
                // end bounds; no scale is recomputed.
                if (rotationChange != null) {
                    startTransaction.setLayer(leash, Integer.MAX_VALUE);
                    wct.setBounds(pendingInfo.token, endAbsBounds);
                }
                float startScaleX = startAbsBounds.width() * 1.0f / endAbsBounds.width();
                float startScaleY = startAbsBounds.height() * 1.0f / endAbsBounds.height();
                startTransaction.setScale(leash, startScaleX, startScaleY);
                startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                // Positions are animated as window centers
                float startCenterX = startAbsBounds.left + startAbsBounds.width() / 2.0f;
                float startCenterY = startAbsBounds.top + startAbsBounds.height() / 2.0f;
                float endCenterX = endAbsBounds.left + endAbsBounds.width() / 2.0f;
                float endCenterY = endAbsBounds.top + endAbsBounds.height() / 2.0f;
                MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
                AnimSpecialConfig moveEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
                AnimConfig config = new AnimConfig().setSpecial("posX", moveEase).setSpecial("posY", moveEase)
                        .setSpecial("scaleX", moveEase).setSpecial("scaleY", moveEase)
                        .addListeners(new SingleOpenToFullListener(this, leash, animInfo, endAbsBounds, animCount, info, finishCallback, finishTransaction, wct));
                Folme.useValue(animInfo)
                        .setTo(new Object[]{"posX", Float.valueOf(startCenterX), "posY", Float.valueOf(startCenterY),
                                "scaleX", Float.valueOf(startScaleX), "scaleY", Float.valueOf(startScaleY)})
                        .to(new Object[]{"posX", Float.valueOf(endCenterX), "posY", Float.valueOf(endCenterY),
                                "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), config});
                handled = true;
            } else if (change.getLeash() != null && taskInfo.getWindowingMode() == 5
                    && MiuiFrameworkExtras.getMiuiFreeFormStackInfo(taskInfo) != null) {
                // Freeform task without pending animation keeps its freeform scale
                float freeFormScale = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(taskInfo).freeFormScale;
                startTransaction.setScale(change.getLeash(), freeFormScale, freeFormScale);
            }
        }
        return handled || rotationChange != null;
    }

    /**
     * Used for type 255. A pending freeform change in mode 6 with a non-zero start scale moves
     * from its start bounds to its end top-left at the freeform scale. A pending fullscreen task
     * moves to its end bounds at scale 1 through SplitToFreeformOtherSideListener. Other freeform
     * tasks keep their freeform scale. The count lives in a field that onSplitToFreeformPartDone
     * also decrements.
     */
    private boolean startSplitToFreeformAnim(IBinder transition, TransitionInfo info,
            SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        // Reset before the rotation dispatch below, which can raise it.
        this.mSplitToFreeformTransAnimCount = 0;
        final WindowContainerTransaction wct = new WindowContainerTransaction();
        TransitionInfo.Change rotationChange = MiuiMultiWinUtils.dispatchRotationAnimation(this.mTransitions, transition, info,
                startTransaction, finishTransaction, rotationWct -> {
                    mSplitToFreeformTransAnimCount--;
                    if (mSplitToFreeformTransAnimCount == 0) {
                        finishTransition(info.getType(), finishCallback, finishTransaction, wct);
                    }
                });
        if (rotationChange != null) {
            this.mSplitToFreeformTransAnimCount++;
        }
        boolean handled = false;
        for (TransitionInfo.Change change : info.getChanges()) {
            // Skip wallpaper changes
            if ((change.getFlags() & 2) != 0) {
                continue;
            }
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
            if (taskInfo == null || taskInfo.taskId == -1) {
                continue;
            }
            ActivityManager.RunningTaskInfo pendingInfo = (ActivityManager.RunningTaskInfo) this.mPendingTaskInfo.get(taskInfo.taskId);
            Float scale = (Float) this.mFreeformStartScale.get(taskInfo.taskId);
            // Windowing mode 5 and a non-zero start scale are required here, unlike the fullscreen
            // branch below, which needs neither mode 6 nor a scale.
            if (pendingInfo != null && change.getMode() == 6 && change.getStartAbsBounds() != null
                    && change.getEndAbsBounds() != null && change.getLeash() != null
                    && info.getRootLeash() != null && taskInfo.getWindowingMode() == 5 && scale != null
                    && scale.floatValue() != 0.0f) {
                Slog.i(TAG, "startSplitToFreeformAnim: start freeform anim, taskId:" + taskInfo.taskId
                        + "  freeformScale:" + scale);
                this.mSplitToFreeformTransAnimCount++;
                this.mPendingTaskInfo.remove(taskInfo.taskId);
                this.mFreeformStartScale.remove(taskInfo.taskId);
                final SurfaceControl leash = change.getLeash();
                Rect startAbsBounds = change.getStartAbsBounds();
                Rect endAbsBounds = change.getEndAbsBounds();
                // During a rotation the leash stays on top, and the adjusted scale and bounds
                // replace the stored ones; the bounds are also queued in wct.
                if (rotationChange != null) {
                    startTransaction.setLayer(leash, Integer.MAX_VALUE);
                    scale = MiuiMultiWinUtils.adjustFreeformBoundsAfterRotation(rotationChange, taskInfo, endAbsBounds,
                            this.mContext, this.mMiuiDisplayInfo, this.mFreeformModeTaskRepository);
                    wct.setBounds(pendingInfo.token, endAbsBounds);
                }
                startTransaction.setPosition(leash, startAbsBounds.left, startAbsBounds.top);
                float startScaleX = startAbsBounds.width() * 1.0f / endAbsBounds.width();
                float startScaleY = startAbsBounds.height() * 1.0f / endAbsBounds.height();
                startTransaction.setScale(leash, startScaleX, startScaleY);
                startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                MiuiMultiWinTrackUtils.trackEnterFreeformByControl(this.mContext, taskInfo, this.mFreeformModeTaskRepository);
                // The Float scale is unboxed for each axis; the finish state is the freeform
                // window at its end top-left.
                finishTransaction.setScale(leash, scale, scale);
                finishTransaction.setPosition(leash, endAbsBounds.left, endAbsBounds.top);
                finishTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                finishTransaction.setCornerRadius(leash, this.mFreeformCornerRadius / scale.floatValue());
                MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
                AnimSpecialConfig moveEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
                AnimConfig config = new AnimConfig().setSpecial("posX", moveEase).setSpecial("posY", moveEase)
                        .setSpecial("scaleX", moveEase).setSpecial("scaleY", moveEase)
                        .addListeners(new SplitToFreeformListener(this, leash, animInfo, endAbsBounds, scale.floatValue(), info, finishCallback, finishTransaction, wct));
                Folme.useValue(animInfo)
                        .setTo(new Object[]{"posX", Float.valueOf(startAbsBounds.left * 1.0f), "posY",
                                Float.valueOf(startAbsBounds.top * 1.0f), "scaleX", Float.valueOf(startScaleX), "scaleY",
                                Float.valueOf(startScaleY), "cornerRadius", Float.valueOf(this.mSplitCornerRadius)})
                        .to(new Object[]{"posX", Float.valueOf(endAbsBounds.left), "posY", Float.valueOf(endAbsBounds.top),
                                "scaleX", scale, "scaleY", scale, "cornerRadius",
                                Float.valueOf(this.mFreeformCornerRadius), config});
                handled = true;
            } else if (pendingInfo != null && change.getStartAbsBounds() != null
                    && change.getEndAbsBounds() != null && change.getLeash() != null
                    && info.getRootLeash() != null && taskInfo.getWindowingMode() == 1) {
                Slog.i(TAG, "startSplitToFreeformAnim: start fullscreen anim, taskId:" + taskInfo.taskId
                        + "  freeformScale:" + scale);
                this.mSplitToFreeformTransAnimCount++;
                this.mPendingTaskInfo.remove(taskInfo.taskId);
                final SurfaceControl leash = change.getLeash();
                Rect startAbsBounds = change.getStartAbsBounds();
                Rect endAbsBounds = change.getEndAbsBounds();
                startTransaction.setPosition(leash, startAbsBounds.left, startAbsBounds.top);
                float startScaleX = startAbsBounds.width() * 1.0f / endAbsBounds.width();
                float startScaleY = startAbsBounds.height() * 1.0f / endAbsBounds.height();
                startTransaction.setScale(leash, startScaleX, startScaleY);
                startTransaction.setWindowCrop(leash, endAbsBounds.width(), endAbsBounds.height());
                MiuiMultiWinAnimInfo animInfo = new MiuiMultiWinAnimInfo();
                AnimSpecialConfig moveEase = MiuiMultiWinGestureHandler.sWindowMoveEase;
                AnimConfig config = new AnimConfig().setSpecial("posX", moveEase).setSpecial("posY", moveEase)
                        .setSpecial("scaleX", moveEase).setSpecial("scaleY", moveEase)
                        .addListeners(new SplitToFreeformOtherSideListener(this, leash, animInfo, info, finishCallback, finishTransaction, wct));
                Folme.useValue(animInfo)
                        .setTo(new Object[]{"posX", Float.valueOf(startAbsBounds.left * 1.0f), "posY",
                                Float.valueOf(startAbsBounds.top * 1.0f), "scaleX", Float.valueOf(startScaleX), "scaleY",
                                Float.valueOf(startScaleY)})
                        .to(new Object[]{"posX", Float.valueOf(endAbsBounds.left), "posY", Float.valueOf(endAbsBounds.top),
                                "scaleX", Float.valueOf(1.0f), "scaleY", Float.valueOf(1.0f), config});
            } else if (change.getLeash() != null && taskInfo.getWindowingMode() == 5
                    && MiuiFrameworkExtras.getMiuiFreeFormStackInfo(taskInfo) != null) {
                // Freeform task without pending animation keeps its freeform scale
                float freeFormScale = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(taskInfo).freeFormScale;
                startTransaction.setScale(change.getLeash(), freeFormScale, freeFormScale);
            }
        }
        return handled || rotationChange != null;
    }

    /**
     * Used for type 254. The pending fullscreen task in mode 6 grows around centres from its start
     * size to full size; the pending fullscreen task going to back shrinks to 0.8 toward a point
     * inside it and fades out; other freeform tasks keep their freeform scale. Only the growing
     * task sets the return value, so a fade alone makes startAnimation finish at once.
     */
    private boolean startSplitToFullAnim(
            IBinder iBinder,
            TransitionInfo info,
            SurfaceControl.Transaction startTransaction,
            SurfaceControl.Transaction finishTransaction,
            Transitions.TransitionFinishCallback finishCallback) {
        boolean containSplitSwitchFull = false;
        mSplitToFullTransAnimCount = 0;
        for (TransitionInfo.Change change : info.getChanges()) {
            if ((change.getFlags() & 2) != 0) continue;
            ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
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
                // When the start and end rotations differ, x and y are swapped and so are width
                // and height. A 0,0,1080,2400 start ending at 2400x1080 gives position 0,0 and
                // scale 2400/2400 by 1080/1080, i.e. 1 on both axes.
                if (change.getStartRotation() != change.getEndRotation()) {
                    posX = startBound.top;
                    posY = startBound.left;
                    imageShortWidth = startBound.width();
                    imageLongWidth = startBound.height();
                }
                float scaleX = imageLongWidth / endBound.width();
                float scaleY = imageShortWidth / endBound.height();

                startTransaction.setPosition(leash, posX, posY);
                startTransaction.setScale(change.getLeash(), scaleX, scaleY);
                startTransaction.setWindowCrop(
                        change.getLeash(), endBound.width(), endBound.height());
                // Shown explicitly so the leash is visible from the first frame.
                startTransaction.show(change.getLeash());

                // The animated centres come from the start bounds as given, not from the swapped
                // values used for the start state above.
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
                                        new SplitToFullListener(this, leash, animValue, endBound, info, finishCallback, finishTransaction));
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
                mPendingTaskInfo.remove(taskInfo.taskId);
                containSplitSwitchFull = true;
            } else if (pendingTaskInfo != null
                    && change.getMode() == TRANSIT_TO_BACK
                    && change.getStartAbsBounds() != null
                    && change.getEndAbsBounds() != null
                    && change.getLeash() != null
                    && info.getRootLeash() != null
                    && taskInfo.getWindowingMode() == WINDOWING_MODE_FULLSCREEN) {

                mSplitToFullTransAnimCount += 1;
                mPendingTaskInfo.remove(taskInfo.taskId);
                Rect startBound = change.getStartAbsBounds();
                SurfaceControl leash = change.getLeash();
                float posX = startBound.left;
                float posY = startBound.top;
                float imageLongWidth = startBound.width();
                float imageShortWidth = startBound.height();
                // Same swap as in the branch above, for a task whose start rotation differs from
                // its end rotation.
                if (change.getStartRotation() != change.getEndRotation()) {
                    posX = startBound.top;
                    posY = startBound.left;
                    imageLongWidth = startBound.height();
                    imageShortWidth = startBound.width();
                }
                startTransaction.setPosition(leash, posX, posY);
                startTransaction.setScale(leash, 1f, 1f);
                // The crop keeps the buffer at its start size, swapped after a rotation, since the
                // scale stays 1 at the start.
                startTransaction.setWindowCrop(
                        leash, (int) imageLongWidth, (int) imageShortWidth);

                final AnimSpecialConfig handleAnimConfig =
                        (AnimSpecialConfig) new AnimSpecialConfig().setEase(15, 150.0f);
                final MiuiMultiWinAnimInfo animValue = new MiuiMultiWinAnimInfo();
                AnimConfig animConfig =
                        new AnimConfig()
                                .setSpecial("leashAlpha", handleAnimConfig)
                                .addListeners(
                                        new SplitToFullOtherSideListener(this, leash, animValue, info, finishCallback, finishTransaction));
                // Start bounds of 1000x2000 end at +100,+200 with scale 0.8 and alpha 0.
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
                    || MiuiFrameworkExtras.getMiuiFreeFormStackInfo(change.getTaskInfo()) == null) {
                continue;
            } else {
                float endScale = MiuiFrameworkExtras.getMiuiFreeFormStackInfo(change.getTaskInfo()).freeFormScale;
                startTransaction.setScale(change.getLeash(), endScale, endScale);
            }
        }
        return containSplitSwitchFull;
    }

    /**
     * Used for type 257. Every mode-change task change that has pending task info moves from its
     * start top-left and scale to its end bounds at scale 1, and the finish transaction keeps the
     * end crop and the split radius. Returns true when at least one change matched.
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
                if (pendingTaskInfo != null) {
                    mPendingTaskInfo.remove(taskInfo.taskId);
                    containSplitSwapSingle = true;

                    SurfaceControl leash = change.getLeash();

                    Rect startBound = change.getStartAbsBounds();
                    Rect endBound = change.getEndAbsBounds();
                    startTransaction.setPosition(
                            leash, startBound.left, startBound.top);
                    // Maps the end-sized buffer onto the start bounds; a 500x1000 start moving
                    // into 1000x1000 gives 0.5 by 1.0.
                    float scaleX = (float) startBound.width() / endBound.width();
                    float scaleY = (float) startBound.height() / endBound.height();
                    startTransaction.setScale(leash, scaleX, scaleY);
                    startTransaction.setWindowCrop(
                            change.getLeash(), endBound.width(), endBound.height());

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
                                            new SwapSingleListener(this, leash, animValue, info, finishCallback, finishTransaction));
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
     * Used for type 256. Both pending split tasks in mode change move from their start to their
     * end bounds. The one swapSplit recorded as operated keeps its layer and gets the end crop and
     * split radius in the finish transaction; the other goes to layer -1 so it passes underneath.
     * Only the operated task sets the return value.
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
                                            new SwapSplitOperatedListener(this, leash, animValue, info, finishCallback, finishTransaction));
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
                    // Drawn below its sibling, so the dragged task stays visible while both move.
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
                                            new SwapSplitOtherSideListener(this, leash, animValue, info, finishCallback, finishTransaction));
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

    /**
     * Before asking Transitions for the transition it prepares split state by type: SoSc state
     * updates are deferred for 251, 259, 260, 261 and 267; the multi-window switch starts for 251,
     * 259, 260, 261, 262, 263 and 264; the animation-running flag is set for every type except
     * 266, 11010, 267 and 265. onTransitionEnd reverses these same lists.
     */
    private void startTransition(int type, WindowContainerTransaction wct) {
        Slog.i(TAG, "startTransition type=" + type);
        if (type == 251
                || type == 259
                || type == 261
                || type == 267
                || type == 260) {
            mSplitScreenController.deferUpdateSoScState();
        }
        if (type == 251
                || type == 259
                || type == 260
                || type == 261
                || type == 264
                || type == 262
                || type == 263) {
            mSplitScreenController.onMultiWindowSwitchStart();
        }

        if (type != 266
                && type != 11010
                && type != 267
                && type != 265) {
            mWindowDecorViewModel.setMultiWinSwitchAnimationRunning(true);
        }

        // This handler is passed as the one to play the transition, and the token is kept with its
        // type so canHandleTransition and startAnimation recognise it.
        IBinder transition = mTransitions.startTransition(type, wct, this);
        mPendingTransitionTokens.put(transition, type);
    }

    /**
     * Formats the string resource with the name and shows a short toast. Nothing is shown when the
     * context or the name is null.
     */
    private void toastNotSupport(Context context, int resId, CharSequence name) {
        if (context != null && name != null) {
            Toast.makeText(context, String.format(context.getResources().getString(resId), name),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true after setting the end-size crop on a leash that this method handles, so callers
     * skip the change. Any other change returns false untouched.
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

    /**
     * Accepts only tokens this handler started, and only when the type is in the multi-window
     * switch ranges.
     */
    @Override
    public boolean canHandleTransition(
            IBinder transition, TransitionInfo request) {
        if (!mPendingTransitionTokens.containsKey(transition)) {
            return false;
        } else {
            return isMultiWinSwitchTransitionType(request.getType());
        }
    }

    /**
     * Does nothing with a merge request; the running animation carries on unchanged.
     */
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

    /**
     * Returns null for every request, so no handleRequest result from this class affects a
     * transition.
     */
    @Override
    public WindowContainerTransaction handleRequest(IBinder
                                                            iBinder,
                                                    TransitionRequestInfo
                                                            request) {
        return null;
    }

    /**
     * Covers 250 to 269 and 200 to 213 inclusive: 258 and 205 return true, while 249 and 214
     * return false.
     */
    public boolean isMultiWinSwitchTransitionType(int type) {
        if ((type >= 250
                        && type <= 269)
                || (type >= 200
                        && type <= 213)) {
            return true;
        }
        return false;
    }

    /**
     * When the token was pending, onTransitionEnd still runs, so the split state and the
     * animation-running flag set in startTransition are reset even though no animation played.
     */
    @Override
    public void onTransitionConsumed(IBinder transition, boolean aborted, SurfaceControl.Transaction finishTransaction) {
        final Integer type = mPendingTransitionTokens.remove(transition);
        if (type != null) {
            onTransitionEnd(type);
        }
    }


    /**
     * Unknown tokens return false. A known token is removed before dispatch, so the same token is
     * not handled twice. Each type maps to one start…Anim method; 266 and 11010 share
     * startCloseAnim. Any other type logs and returns false with the token already gone.
     */
    @Override // com.android.wm.shell.transition.Transitions.TransitionHandler
    public boolean startAnimation(IBinder transition, TransitionInfo info, SurfaceControl.Transaction startTransaction, SurfaceControl.Transaction finishTransaction, Transitions.TransitionFinishCallback finishCallback) {
        boolean started;
        if (!this.mPendingTransitionTokens.containsKey(transition)) {
            Slog.w(TAG, "Receive an unknown transition, token=" + transition + ", type=" + info.getType());
            return false;
        }
        this.mPendingTransitionTokens.remove(transition);
        MiuiMultiWinUtils.makeAnimRootUnderFreeforms(info, startTransaction, this.mFreeformModeTaskRepository);
        int type = info.getType();
        if (type == 250) {
            started = startFullToFreeformAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 251) {
            started = startFullToSingleAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 252) {
            started = startSingleOpenToFullAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 253) {
            started = startSingleOpenToFreeformAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 254) {
            started = startSplitToFullAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 255) {
            started = startSplitToFreeformAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 256) {
            started = startSwapSplitAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 257) {
            started = startSwapSingleAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 258) {
            started = startFreeformToFullAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 259) {
            started = startFreeformToSingleAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 260) {
            started = startFreeformToSplitAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 261) {
            started = startFreeformToSplitUnsupportedAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 262) {
            started = startFreeformFillSplitAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 263) {
            started = startFreeformSqueeSplitAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 264) {
            started = startFreeformReplaceSplitAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 266) {
            started = startCloseAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 267) {
            started = startCloseSplitAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 265) {
            started = startCloseSOSCAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 268) {
            started = startOpenWindowFromFullscreenAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 269) {
            started = startOpenWindowFromSingleOpenAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else if (type == 11010) {
            started = startCloseAnim(transition, info, startTransaction, finishTransaction, finishCallback);
        } else {
            Slog.w(TAG, "Unknown transition type: " + type);
            return false;
        }
        // Begun for every dispatched type and ended in finishTransitionOnMain.
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/MWS_ACTION_WINDOW_CONTROLLER_RESIZE");
        // Applied after dispatch so the start state each method wrote takes effect together with
        // the transition.
        startTransaction.apply();
        // Nothing to wait for, so the transition finishes now; returning true still marks it as
        // handled by this class.
        if (!started) {
            Slog.w(TAG, "No animation started, finish transition now!");
            finishTransition(type, finishCallback, finishTransaction);
            return true;
        }
        return true;
    }

    /**
     * Hides the divider, starts type 265 and stores the task for startCloseSOSCAnim, which needs
     * it to be fullscreen.
     */
    @Override
    public void startCloseTaskFromSplitTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        MiuiMultiWinUtils.animateDividerVisibility(false, this.mSplitScreenController);
        startTransition(265, wct);
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
    }

    /**
     * Type 267 needs no stored task info; startCloseSplitAnim picks the closing change from the
     * transition itself.
     */
    @Override
    public void startCloseTaskFromFullSplitTransition(WindowContainerTransaction wct) {
        startTransition(267, wct);
    }

    @Override
    public void startOpenWindowFromFullscreenTransition(WindowContainerTransaction wct) {
        startTransition(268, wct);
    }

    @Override
    public void startOpenWindowFromSingleOpenTransition(WindowContainerTransaction wct) {
        startTransition(269, wct);
    }

    /**
     * The freeform stack info is captured while the task is still freeform, because its
     * freeFormScale sets the start scale of the fill animation.
     */
    @Override
    public void startFreeformFillSplit(ActivityManager.RunningTaskInfo taskInfo, int position, WindowContainerTransaction wct) {
        this.mPendingFreeformModeTaskInfo.put(taskInfo.taskId, MiuiFrameworkExtras.getMiuiFreeFormStackInfo(taskInfo));
        startTransition(262, wct);
    }

    /**
     * The main task supplies freeform info for the growing window, and the side task is stored so
     * startFreeformReplaceSplitAnim fades it out.
     */
    @Override
    public void startFreeformReplaceSplit(ActivityManager.RunningTaskInfo mainTaskInfo, ActivityManager.RunningTaskInfo sideTaskInfo, int position, WindowContainerTransaction wct) {
        this.mPendingFreeformModeTaskInfo.put(mainTaskInfo.taskId, MiuiFrameworkExtras.getMiuiFreeFormStackInfo(mainTaskInfo));
        this.mPendingTaskInfo.put(sideTaskInfo.taskId, sideTaskInfo);
        startTransition(264, wct);
    }

    /**
     * The full task is stored under its parentTaskId, so startFreeformSqueeSplitAnim matches it
     * against the change whose task id equals that parent id.
     */
    @Override
    public void startFreeformSqueeSplit(ActivityManager.RunningTaskInfo freeformTaskInfo, ActivityManager.RunningTaskInfo fullTaskInfo, WindowContainerTransaction wct) {
        this.mPendingFreeformModeTaskInfo.put(freeformTaskInfo.taskId, MiuiFrameworkExtras.getMiuiFreeFormStackInfo(freeformTaskInfo));
        this.mPendingTaskInfo.put(fullTaskInfo.parentTaskId, fullTaskInfo);
        startTransition(263, wct);
    }

    /**
     * The transition is started first and the entries are stored after startTransition returns.
     */
    @Override
    public void startFreeformToSplitTransition(ActivityManager.RunningTaskInfo freeformTaskInfo, ActivityManager.RunningTaskInfo fullTaskInfo, WindowContainerTransaction wct) {
        startTransition(260, wct);
        this.mPendingFreeformModeTaskInfo.put(freeformTaskInfo.taskId, MiuiFrameworkExtras.getMiuiFreeFormStackInfo(freeformTaskInfo));
        this.mPendingTaskInfo.put(fullTaskInfo.taskId, fullTaskInfo);
    }

    @Override
    public void startFreeformToSingleOpenTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        startTransition(259, wct);
        this.mPendingFreeformModeTaskInfo.put(taskInfo.taskId, MiuiFrameworkExtras.getMiuiFreeFormStackInfo(taskInfo));
    }

    /**
     * Picks the fullscreen task to fade out: the split root task when split is visible, otherwise
     * the last of up to 5 tasks from ActivityTaskManager that is visible with activity type 1 and
     * windowing mode 1. If none is found, only the freeform window animates.
     */
    @Override
    public void startFreeformToFullTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        ActivityManager.RunningTaskInfo rootTaskInfo = null;
        if (this.mSplitScreenController.isSplitScreenVisible()) {
            if (this.mSplitScreenController.getRootTaskInfo() != null) {
                rootTaskInfo = this.mSplitScreenController.getRootTaskInfo();
            }
        } else {
            List<ActivityManager.RunningTaskInfo> tasks = ActivityTaskManager.getInstance().getTasks(5, false);
            if (!tasks.isEmpty()) {
                int size = tasks.size();
                while (true) {
                    size--;
                    if (size < 0) {
                        break;
                    } else if (tasks.get(size).isVisible() && tasks.get(size).getActivityType() == 1 && tasks.get(size).getWindowingMode() == 1) {
                        rootTaskInfo = tasks.get(size);
                        break;
                    }
                }
            }
        }
        if (rootTaskInfo != null) {
            this.mPendingTaskInfo.put(rootTaskInfo.taskId, rootTaskInfo);
        }
        startTransition(258, wct);
        this.mPendingFreeformModeTaskInfo.put(taskInfo.taskId, MiuiFrameworkExtras.getMiuiFreeFormStackInfo(taskInfo));
    }

    /**
     * Computes freeform bounds centred on the display at the app's predefined size and scale,
     * clamps them, stores the task and its scale, queues the bounds and starts type 253. The
     * divider is hidden before any of this.
     */
    @Override
    public void startSingleOpenToFreeformTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        MiuiMultiWinUtils.animateDividerVisibility(false, this.mSplitScreenController);
        DisplayLayout displayLayout = this.mDisplayController.getDisplayLayout(taskInfo.displayId);
        boolean isPortrait = displayLayout.getOrientation() == 1;
        String packageName = taskInfo.realActivity.getPackageName();
        RectF preDefinedFreeformWindowSize = new RectF();
        float preScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(this.mContext, packageName, taskInfo, MiuiFrameworkExtras.getTopActivityOrientation(taskInfo), isPortrait, preDefinedFreeformWindowSize);
        // Centre the scaled window on the display; the bounds keep the unscaled size
        int centerX = displayLayout.mWidth / 2;
        int centerY = displayLayout.mHeight / 2;
        // Display 1080x2400, size 1000x2000 and scale 0.5 give left 540 - 250 = 290 and top 1200 -
        // 500 = 700; right and bottom add the unscaled size, 1290 and 2700. The visible window is
        // 500x1000 from 290,700.
        int left = (int) (centerX - ((preDefinedFreeformWindowSize.width() * preScale) / 2.0f));
        int top = (int) (centerY - ((preDefinedFreeformWindowSize.height() * preScale) / 2.0f));
        int right = (int) (preDefinedFreeformWindowSize.width() + left);
        int bottom = (int) (preDefinedFreeformWindowSize.height() + top);
        Rect rect = new Rect(left, top, right, bottom);
        // rect is passed through both helpers and used as it stands afterwards for the stored
        // bounds.
        HotAreaController.restrictedToValidFreeformRegion(this.mContext, this.mMiuiDisplayInfo, rect, preScale);
        Rect freeFormAccessibleArea = MiuiFreeformStub.getInstance().getFreeFormAccessibleArea(this.mContext, false, displayLayout.mStableInsets.top, displayLayout.mStableInsets.bottom, false);
        MiuiFreeformStub.getInstance().getAvoidFreeformBounds(this.mContext, rect, taskInfo.topActivityInfo.packageName, preScale, freeFormAccessibleArea);
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
        this.mFreeformStartScale.put(taskInfo.taskId, Float.valueOf(preScale));
        wct.setBounds(taskInfo.token, rect);
        startTransition(253, wct);
    }

    /**
     * Takes bounds and scale from auto layout when active, and otherwise from
     * adjustFreeFormBoundsEnteringDesktop, which fills rect. With auto layout but no destination,
     * rect stays empty and the scale is 1. A bounds-change transaction keeps the current content
     * at its old size until the animation takes over.
     */
    @Override
    public void startSingleOpenToDesktopTransition(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl sc, WindowContainerTransaction wct) {
        Rect afterBounds = taskInfo.getConfiguration().windowConfiguration.getBounds();
        Rect rect = new Rect();
        MiuiFreeformModeController mMiuiFreeformModeController = this.mWindowDecorViewModel.getMiuiFreeformModeController();
        float scale;
        if (mMiuiFreeformModeController != null && mMiuiFreeformModeController.isAutoLayoutMode()) {
            Rect frame = mMiuiFreeformModeController.getDestinationAfterAutoLayout(taskInfo.taskId);
            if (frame != null) {
                scale = mMiuiFreeformModeController.getScaleAfterAutoLayout(taskInfo.taskId);
                rect.set(frame);
            } else {
                scale = 1.0f;
            }
        } else {
            scale = this.mWindowDecorViewModel.getMiuiFreeformModeController().adjustFreeFormBoundsEnteringDesktop(taskInfo, rect, afterBounds);
        }
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
        this.mFreeformStartScale.put(taskInfo.taskId, Float.valueOf(scale));
        wct.setBounds(taskInfo.token, rect);
        SurfaceControl.Transaction sct = this.mTransactionPool.acquire();
        sct.setWindowCrop(sc, rect.width(), rect.height());
        // Scales the new-size buffer back to the old size: old 1080x2400 and new 720x1600 give 1.5
        // on both axes.
        sct.setScale(sc, (afterBounds.width() * 1.0f) / rect.width(), (afterBounds.height() * 1.0f) / rect.height());
        wct.setBoundsChangeTransaction(taskInfo.token, sct);
        // Sends the freeform scale to the framework in the same wct as the bounds.
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, taskInfo.token, new MiuiFreeFormManager.MiuiFreeFormInfoChange().setMiuiFreeformScale(scale));
        startTransition(253, wct);
    }

    /**
     * Restores the last desktop position and scale when desktop mode remembers the task; otherwise
     * computes centred bounds as startSingleOpenToFreeformTransition does. Either way auto layout
     * may move the bounds, the start scale is stored, and the task is stored after type 250
     * starts.
     */
    @Override
    public void startFullToFreeformTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        // The second test matters only when the first holds, so this reduces to: desktop mode
        // active and the task has freeform desktop memory.
        if (MiuiDesktopModeStatus.isActive() && (!MiuiDesktopModeStatus.isActive() || MiuiFreeFormManager.hasFreeformDesktopMemory(taskInfo.taskId))) {
            float lastScale = MiuiFreeFormManager.getFreeformLastScale(taskInfo.taskId);
            Rect bounds = MiuiFreeFormManager.getFreeformLastPosition(taskInfo.taskId);
            float freeformScale = MiuiFreeFormManager.getFreeformRectDesktop(bounds, lastScale, taskInfo.taskId, false);
            this.mFreeformStartScale.put(taskInfo.taskId, Float.valueOf(freeformScale));
            Rect autoLayoutRect = getFreeformRectAfterAutoLayout(taskInfo.taskId, bounds, freeformScale);
            if (autoLayoutRect != null) {
                // Only the top-left moves; the bounds keep their width and height.
                bounds.offsetTo(autoLayoutRect.left, autoLayoutRect.top);
            }
            wct.setBounds(taskInfo.token, bounds);
        } else {
            DisplayLayout displayLayout = this.mDisplayController.getDisplayLayout(taskInfo.displayId);
            boolean isPortrait = displayLayout.getOrientation() == 1;
            String packageName = taskInfo.realActivity.getPackageName();
            RectF preDefinedFreeformWindowSize = new RectF();
            float preScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(this.mContext, packageName, taskInfo, MiuiFrameworkExtras.getTopActivityOrientation(taskInfo), isPortrait, preDefinedFreeformWindowSize);
            // Centre the scaled window on the display; the bounds keep the unscaled size
            int centerX = displayLayout.mWidth / 2;
            int centerY = displayLayout.mHeight / 2;
            // Same centring as in startSingleOpenToFreeformTransition: the scaled size is centred,
            // while right and bottom add the unscaled size.
            int left = (int) (centerX - ((preDefinedFreeformWindowSize.width() * preScale) / 2.0f));
            int top = (int) (centerY - ((preDefinedFreeformWindowSize.height() * preScale) / 2.0f));
            int right = (int) (preDefinedFreeformWindowSize.width() + left);
            int bottom = (int) (preDefinedFreeformWindowSize.height() + top);
            Rect afterReady = new Rect(left, top, right, bottom);
            HotAreaController.restrictedToValidFreeformRegion(this.mContext, this.mMiuiDisplayInfo, afterReady, preScale);
            Rect freeFormAccessibleArea = MiuiFreeformStub.getInstance().getFreeFormAccessibleArea(this.mContext, false, displayLayout.mStableInsets.top, displayLayout.mStableInsets.bottom, false);
            MiuiFreeformStub.getInstance().getAvoidFreeformBounds(this.mContext, afterReady, taskInfo.topActivityInfo.packageName, preScale, freeFormAccessibleArea);
            this.mFreeformStartScale.put(taskInfo.taskId, Float.valueOf(preScale));
            Rect autoLayoutRect = getFreeformRectAfterAutoLayout(taskInfo.taskId, afterReady, preScale);
            if (autoLayoutRect != null) {
                afterReady.offsetTo(autoLayoutRect.left, autoLayoutRect.top);
            }
            wct.setBounds(taskInfo.token, afterReady);
        }
        startTransition(250, wct);
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
    }

    @Override
    public void startFullToSplitTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        startTransition(251, wct);
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
    }

    @Override
    public void startSingleOpenToFullTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        startTransition(252, wct);
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
    }

    @Override
    public void startRemoveTransition(WindowContainerTransaction wct) {
    }

    /**
     * A freeform task (windowing mode 5) starts type 11010 with its last freeform scale, or 1 when
     * the repository has no record; any other task starts type 266 with scale 1. startCloseAnim
     * reads both stored entries. In desktop mode the other windows are then laid out again.
     */
    @Override
    public void startMinimizedModeTransition(ActivityManager.RunningTaskInfo taskInfo, WindowContainerTransaction wct) {
        float lastScale;
        if (taskInfo.getWindowingMode() == 5) {
            startTransition(11010, wct);
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = this.mFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
            if (miuiFreeformModeTaskInfo != null) {
                lastScale = miuiFreeformModeTaskInfo.getFreeformScale();
            } else {
                lastScale = 1.0f;
            }
            this.mFreeformStartScale.put(taskInfo.taskId, Float.valueOf(lastScale));
        } else {
            startTransition(266, wct);
            this.mFreeformStartScale.put(taskInfo.taskId, Float.valueOf(1.0f));
        }
        this.mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
        if (MiuiDesktopModeStatus.isActive()) {
            this.mWindowDecorViewModel.getMiuiFreeformModeController().autoLayoutOthersIfNeed(taskInfo.taskId);
        }
    }


    /**
     * Prepares both split tasks for desktop. Their bounds and scales come from auto layout only
     * when both destinations exist; otherwise both keep scale 1 and empty bounds. Each task gets
     * its bounds, a bounds-change transaction and its freeform scale in wct, then type 255 starts
     * and both tasks are stored.
     */
    @Override
    public void startSplitToDesktopTransition(ActivityManager.RunningTaskInfo taskInfo1, SurfaceControl taskSurface1,
                                              ActivityManager.RunningTaskInfo taskInfo2, WindowContainerTransaction wct) {
        Rect bounds1 = taskInfo1.getConfiguration().windowConfiguration.getBounds();
        Rect startBounds1 = new Rect();
        Rect bounds2 = taskInfo2.getConfiguration().windowConfiguration.getBounds();
        Rect startBounds2 = new Rect();
        MiuiFreeformModeController freeformModeController = mWindowDecorViewModel.getMiuiFreeformModeController();
        float scale1;
        float scale2;
        if (freeformModeController != null && freeformModeController.isAutoLayoutMode()) {
            Rect autoLayoutBounds1 = freeformModeController.getDestinationAfterAutoLayout(taskInfo1.taskId);
            Rect autoLayoutBounds2 = freeformModeController.getDestinationAfterAutoLayout(taskInfo2.taskId);
            // If either destination is missing, both tasks fall back together.
            if (autoLayoutBounds1 == null || autoLayoutBounds2 == null) {
                scale1 = 1.0f;
                scale2 = 1.0f;
            } else {
                scale1 = freeformModeController.getScaleAfterAutoLayout(taskInfo1.taskId);
                scale2 = freeformModeController.getScaleAfterAutoLayout(taskInfo2.taskId);
                startBounds1.set(autoLayoutBounds1);
                startBounds2.set(autoLayoutBounds2);
            }
        } else {
            scale1 = mWindowDecorViewModel.getMiuiFreeformModeController().adjustFreeFormBoundsEnteringDesktop(taskInfo1, startBounds1, bounds1);
            scale2 = mWindowDecorViewModel.getMiuiFreeformModeController().adjustFreeFormBoundsEnteringDesktop(taskInfo2, startBounds2, bounds2);
        }
        mFreeformStartScale.put(taskInfo1.taskId, scale1);
        wct.setBounds(taskInfo1.token, startBounds1);
        SurfaceControl.Transaction startTransaction = mTransactionPool.acquire();
        startTransaction.setWindowCrop(taskSurface1, startBounds1.width(), startBounds1.height());
        // Scales the new-size buffer back to the old split size, e.g. old 1080x1200 and new
        // 540x600 give 2.0.
        startTransaction.setScale(taskSurface1, bounds1.width() * 1.0f / startBounds1.width(),
                bounds1.height() * 1.0f / startBounds1.height());
        wct.setBoundsChangeTransaction(taskInfo1.token, startTransaction);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, taskInfo1.token, new MiuiFreeFormManager.MiuiFreeFormInfoChange().setMiuiFreeformScale(scale1));

        mFreeformStartScale.put(taskInfo2.taskId, scale2);
        wct.setBounds(taskInfo2.token, startBounds2);
        // The first surface is passed in by the caller; the second is looked up from the split
        // controller.
        SurfaceControl taskSurface2 = mSplitScreenController.getTaskLeash(taskInfo2.taskId);
        startTransaction = mTransactionPool.acquire();
        startTransaction.setWindowCrop(taskSurface2, startBounds2.width(), startBounds2.height());
        startTransaction.setScale(taskSurface2, bounds2.width() * 1.0f / startBounds2.width(),
                bounds2.height() * 1.0f / startBounds2.height());
        wct.setBoundsChangeTransaction(taskInfo2.token, startTransaction);
        MiuiFrameworkExtras.setMiuiFreeformInfoChange(wct, taskInfo2.token, new MiuiFreeFormManager.MiuiFreeFormInfoChange().setMiuiFreeformScale(scale2));

        startTransition(255, wct);
        mPendingTaskInfo.put(taskInfo1.taskId, taskInfo1);
        mPendingTaskInfo.put(taskInfo2.taskId, taskInfo2);

    }

    /**
     * The first task becomes freeform with bounds centred at its predefined size and scale,
     * clamped like the other freeform entries. The second task is stored at once so
     * startSplitToFreeformAnim can move it as the fullscreen side.
     */
    @Override
    public void startSplitToFreeformTransition(ActivityManager.RunningTaskInfo taskInfo1,
                                               ActivityManager.RunningTaskInfo taskInfo2,
                                               WindowContainerTransaction wct) {
        mPendingTaskInfo.put(taskInfo2.taskId, taskInfo2);


        final DisplayLayout dl = mDisplayController
                .getDisplayLayout(taskInfo1.displayId);
        final boolean isPortrait = dl.getOrientation() == Configuration.ORIENTATION_PORTRAIT;
        String packageName = taskInfo1.realActivity.getPackageName();
        float appSupportFreeformScale;
        RectF destinationBound = new RectF();
        appSupportFreeformScale = MiuiMultiWinUtils.getFreeformBoundsAndScale(mContext,
                packageName, taskInfo1, MiuiFrameworkExtras.getTopActivityOrientation(taskInfo1), isPortrait, destinationBound);
        int centerX = dl.mWidth / 2;
        int centerY = dl.mHeight / 2;

        // Same centring as in startSingleOpenToFreeformTransition: the scaled size is centred,
        // while right and bottom add the unscaled size.
        int left = (int) (centerX - destinationBound.width() * appSupportFreeformScale / 2.0f);
        int top = (int) (centerY - destinationBound.height() * appSupportFreeformScale / 2.0f);
        int right = (int) (left + destinationBound.width());
        int bottom = (int) (top + destinationBound.height());
        Rect bounds = new Rect(left, top, right, bottom);
        HotAreaController.restrictedToValidFreeformRegion(mContext, mMiuiDisplayInfo, bounds, appSupportFreeformScale);
        Rect accessibleBounds = MiuiFreeformStub.getInstance().getFreeFormAccessibleArea(mContext, false, dl.mStableInsets.top, dl.mStableInsets.bottom, false);
        MiuiFreeformStub.getInstance().getAvoidFreeformBounds(mContext, bounds, taskInfo1.topActivityInfo.packageName, appSupportFreeformScale, accessibleBounds);

        mFreeformStartScale.put(taskInfo1.taskId, appSupportFreeformScale);
        wct.setBounds(taskInfo1.token, bounds);
        startTransition(255, wct);
        mPendingTaskInfo.put(taskInfo1.taskId, taskInfo1);

        // A second wct with the same bounds goes straight to the task organizer after the
        // transition starts, outside the transition.
        WindowContainerTransaction automaticSplitToFreeformWct = new WindowContainerTransaction();
        automaticSplitToFreeformWct.setBounds(taskInfo1.token, bounds);
        mTaskOrganizer.applyTransaction(automaticSplitToFreeformWct);
    }

    /**
     * Stores the task on the other split side (index 1 for the left or top task, 0 for the right
     * or bottom task) so startSplitToFullAnim fades it out, then starts type 254 and stores the
     * task that grows.
     */
    @Override
    public void startSplitToFullTransition(ActivityManager.RunningTaskInfo taskInfo,
                                           WindowContainerTransaction wct) {
        ActivityManager.RunningTaskInfo anotherTask = null;
        if (mSplitScreenController.isTaskInSoScLeftOrTopScreen(taskInfo.taskId)) {
            anotherTask = mSplitScreenController.getTaskInfo(1);
        } else if (mSplitScreenController.isTaskInSoScRightOrBottomScreen(taskInfo.taskId)) {
            anotherTask = mSplitScreenController.getTaskInfo(0);
        }
        if (anotherTask != null) {
            mPendingTaskInfo.put(anotherTask.taskId, anotherTask);
        }
        startTransition(254, wct);
        mPendingTaskInfo.put(taskInfo.taskId, taskInfo);
    }

    /**
     * Hides the divider before type 257; finishTransitionOnMain shows it again after the swap.
     */
    @Override
    public void swapSingle(WindowContainerTransaction wct, DragTaskInfo dragTaskInfo) {
        MiuiMultiWinUtils.animateDividerVisibility(false, mSplitScreenController);
        startTransition(257, wct);
        mPendingTaskInfo.put(dragTaskInfo.getTaskInfo().taskId, dragTaskInfo.getTaskInfo());
    }

    /**
     * Returns without starting anything when either drag info is missing. Otherwise the first task
     * is recorded as the operated one, which decides the layering in startSwapSplitAnim.
     */
    @Override
    public void swapSplit(WindowContainerTransaction wct, DragTaskInfo dragTaskInfo1, DragTaskInfo dragTaskInfo2) {
        if (dragTaskInfo1 == null || dragTaskInfo2 == null) {
            Slog.w("MiuiTaskTransitionHandler", "get SOSC info error");
            return;
        }
        MiuiMultiWinUtils.animateDividerVisibility(false, mSplitScreenController);
        startTransition(256, wct);
        mOperateSplitTaskID = dragTaskInfo1.getTaskInfo().taskId;
        mPendingTaskInfo.put(dragTaskInfo1.getTaskInfo().taskId, dragTaskInfo1.getTaskInfo());
        mPendingTaskInfo.put(dragTaskInfo2.getTaskInfo().taskId, dragTaskInfo2.getTaskInfo());
    }

    /**
     * Marks the freeform task's state in the repository before starting type 261, stores both
     * tasks for startFreeformToSplitUnsupportedAnim, and shows a toast with the label of the split
     * task's application.
     */
    @Override
    public void switchFreeformToSplitUnsupportedTrans(ActivityManager.RunningTaskInfo freeformTaskInfo,
                                                      ActivityManager.RunningTaskInfo splitTaskInfo,
                                                      WindowContainerTransaction wct) {
        mFreeformModeTaskRepository.onTaskStateChanged(freeformTaskInfo.taskId, 1, null);
        startTransition(261, wct);
        mPendingFreeformModeTaskInfo.put(freeformTaskInfo.taskId, MiuiFrameworkExtras.getMiuiFreeFormStackInfo(freeformTaskInfo));
        mPendingTaskInfo.put(splitTaskInfo.taskId, splitTaskInfo);
        CharSequence label = splitTaskInfo.topActivityInfo.applicationInfo.loadLabel(mContext.getPackageManager());
        toastNotSupport(mContext, 2131952562, label);
    }
}
