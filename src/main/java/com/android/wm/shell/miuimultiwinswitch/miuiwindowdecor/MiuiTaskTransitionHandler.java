package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.content.Context;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.util.Slog;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import com.android.internal.policy.ScreenDecorationsUtils;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.TransactionPool;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeController;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.miuimultiwinswitch.MiuiDisplayInfo;
import com.android.wm.shell.miuimultiwinswitch.MiuiMultiWinUtils;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.transition.Transitions;

// Routes task transitions for the multi-window switch.
public class MiuiTaskTransitionHandler
        implements Transitions.TransitionHandler, TaskTransitionStarter {
    private static final String Tag = "MiuiTaskTransitionHandler";
    private final Context mContext;
    private final DisplayController mDisplayController;
    private float mFreeformCornerRadius;
    private final MiuiFreeformModeTaskRepository mFreeformModeTaskRepository;
    private final SparseArray mFreeformStartScale = new SparseArray();
    private int mFreeformToFullTransAnimCount = 0;
    private int mFreeformToSplitAnimCount = 0;
    private int mFreeformToSplitUnsupportedAnimCount = 0;
    private final Transitions mTransitions;
    private float mFullScreenCornerRadius = 0.0f;
    private float mFullScreenDeviceCorner = 0.0f;
    private MiuiDisplayInfo mMiuiDisplayInfo;
    private int mOperateSplitTaskID;

    private final TransactionPool mTransactionPool;
    private final SoScSplitScreenController mSplitScreenController;
    private float mSplitCornerRadius = 22.0f;
    private final ShellTaskOrganizer mTaskOrganizer;
    private final MiuiWindowDecorViewModel mWindowDecorViewModel;
    private static final String TAG = "MiuiTaskTransitionHandler";
    private final ArrayMap mPendingTransitionTokens = new ArrayMap();
    private final SparseArray mPendingTaskInfo = new SparseArray();
    private final SparseArray mPendingFreeformModeTaskInfo = new SparseArray();
    private int mSplitToFullTransAnimCount = 0;
    private int mSplitToFreeformTransAnimCount = 0;
    private int mFreeformRepleceSplitTransAnimCount = 0;
    private int mFreeformSqueeSplitTransAnimCount = 0;
    private int mSwapSplitTransAnimCount = 0;

    public MiuiTaskTransitionHandler(final Context context, final DisplayController displayController, final TransactionPool transactionPool, final SoScSplitScreenController soScSplitScreenController, final ShellInit shellInit, final Transitions transitions, final MiuiMultiWinSwitchUtils miuiMultiWinSwitchUtils, final MiuiDisplayInfo miuiDisplayInfo, final MiuiFreeformModeTaskRepository freeformModeTaskRepository, final ShellTaskOrganizer taskOrganizer, final MiuiWindowDecorViewModel windowDecorViewModel) {
        mOperateSplitTaskID = -1;
        mFreeformCornerRadius = 18.0f;
        mContext = context;
        mDisplayController = displayController;
        mTransactionPool = transactionPool;
        mSplitScreenController = soScSplitScreenController;
        mTransitions = transitions;
        mMiuiDisplayInfo = miuiDisplayInfo;
        mFreeformCornerRadius = MiuiMultiWinSwitchUtils.dip2px(context, 18.0f);
        mFreeformModeTaskRepository = freeformModeTaskRepository;
        mTaskOrganizer = taskOrganizer;
        mWindowDecorViewModel = windowDecorViewModel;
        mFullScreenDeviceCorner = ScreenDecorationsUtils.getMiuiWindowCornerRadius(context);
        // The handler is registered with Transitions only when shell transitions are enabled, and
        // only once shell init runs.
        if (Transitions.ENABLE_SHELL_TRANSITIONS) {
            shellInit.addInitCallback(this, this::onInit);
        }
    }

    /**
     * Finishes with no container transaction.
     */
    private void finishTransition(final int i, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction) {
        finishTransition(i, transitionFinishCallback, transaction, null);
    }

    private void finishTransition(final int n, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction) {
        // The finish is always posted to the main executor, even when called from there, so it
        // runs after the current call returns. Every finish path goes through here.
        mTransitions.mMainExecutor.execute(() -> finishTransitionOnMain(n, transaction, transitionFinishCallback, windowContainerTransaction));
    }

    private Rect getFreeformRectAfterAutoLayout(final int n, final Rect rect, final float n2) {
        // Returns null when desktop mode is inactive, when auto-layout is off, or when the task is
        // not in order, so callers must handle null.
        if (!MiuiDesktopModeStatus.isActive()) {
            return null;
        }
        MiuiFreeformModeController miuiFreeformModeController = mWindowDecorViewModel.getMiuiFreeformModeController();
        if (miuiFreeformModeController.isAutoLayoutMode()) {
            // The task's bounds and scale are registered with auto-layout before the order check,
            // even when no destination is returned.
            miuiFreeformModeController.addFreeformParamsForAutoLayout(n, rect, n2);
            if (miuiFreeformModeController.autolayoutInOrder(n)) {
                return miuiFreeformModeController.getDestinationAfterAutoLayout(n);
            }
        }
        return null;
    }

    private void finishTransitionOnMain(final int n, final SurfaceControl.Transaction transaction, final Transitions.TransitionFinishCallback transitionFinishCallback, final WindowContainerTransaction windowContainerTransaction) {
        // Types 252, 253, 254, 255 and 265 complete the SoSc exit on the transaction before the
        // finish callback runs.
        if (n == 252 || n == 254 || n == 253 || n == 255 || n == 265) {
            WindowContainerTransaction windowContainerTransaction2 = new WindowContainerTransaction();
            // The exit step gets its own new container transaction. The finish callback still
            // receives the caller's transaction, which may be null.
            mSplitScreenController.finishExitSoSc(transaction, windowContainerTransaction2);
        }
        // Split entry is completed on the same transaction, also before the callback.
        if (n == 251 || n == 259 || n == 260 || n == 261 || n == 264 || n == 262 || n == 263 || n == 268 || n == 269) {
            mSplitScreenController.finishEnterSplitScreen(transaction);
        }
        transitionFinishCallback.onTransitionFinished(windowContainerTransaction, null);
        // Swap and remove-from-SoSc completion run only after the callback has been invoked.
        if (n == 256 || n == 257) {
            mSplitScreenController.finishSwapTasks();
            MiuiMultiWinUtils.animateDividerVisibility(true, mSplitScreenController);
        }
        if (n == 267) {
            mSplitScreenController.finishRemoveTaskFromSoSc();
        }
        // Ends the scheduling hint for every transition type, not only resize.
        MiuiMultitaskingPerformanceHelper.endSchedThread("FF_NoUI/MWS_ACTION_WINDOW_CONTROLLER_RESIZE");
        onTransitionEnd(n);
    }

    private void onCloseSplitAnimPartFinished(final int[] array, final WindowContainerTransaction windowContainerTransaction, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction2) {
        // Shared countdown across the parts of one animation. Each part decrements it, and only
        // the part that reaches zero finishes the transition. For example, with 2 parts the first
        // leaves 1 and the second leaves 0 and finishes once. A start of 0, or an extra call, goes
        // negative and never finishes.
        --array[0];
        if (windowContainerTransaction2 != null) {
            // Each part's changes are merged into the shared transaction before the zero check, so
            // the single finish carries every part's changes, including the last one's.
            windowContainerTransaction.merge(windowContainerTransaction2, true);
        }
        if (array[0] == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction, windowContainerTransaction);
        }
    }

    private void onCloseSplitAnimFinished(final int[] array, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction) {
        // Decrement-and-test without merging, so the finish uses the caller's container
        // transaction as it is.
        final int n = array[0] - 1;
        array[0] = n;
        if (n == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction, windowContainerTransaction);
        }
    }

    private void onFullToFreeformPartDone(final int[] array, final WindowContainerTransaction windowContainerTransaction, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction2) {
        --array[0];
        if (windowContainerTransaction2 != null) {
            windowContainerTransaction.merge(windowContainerTransaction2, true);
        }
        if (array[0] == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction, windowContainerTransaction);
        }
    }

    /**
     * Counts down like the others but finishes with no container transaction.
     */
    private void onOpenWindowFromFullscreenDone(final int[] array, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction) {
        final int n = array[0] - 1;
        array[0] = n;
        if (n == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction);
        }
    }

    /**
     * Single animation, so it finishes at once without a countdown.
     */
    private void onOpenWindowFromSingleOpenDone(final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction) {
        finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction);
    }

    private void onSingleOpenToFreeformPartDone(final int[] array, final WindowContainerTransaction windowContainerTransaction, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction2) {
        --array[0];
        if (windowContainerTransaction2 != null) {
            windowContainerTransaction.merge(windowContainerTransaction2, true);
        }
        if (array[0] == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction, windowContainerTransaction);
        }
    }

    private void onSingleOpenToFullPartDone(final int[] array, final WindowContainerTransaction windowContainerTransaction, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction2) {
        --array[0];
        if (windowContainerTransaction2 != null) {
            windowContainerTransaction.merge(windowContainerTransaction2, true);
        }
        if (array[0] == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction, windowContainerTransaction);
        }
    }

    private void onSplitToFreeformPartDone(final WindowContainerTransaction windowContainerTransaction, final TransitionInfo transitionInfo, final Transitions.TransitionFinishCallback transitionFinishCallback, final SurfaceControl.Transaction transaction, final WindowContainerTransaction windowContainerTransaction2) {
        // This countdown is a field rather than a per-transition array, so any split-to-freeform
        // transitions that overlap decrement the same counter.
        --mSplitToFreeformTransAnimCount;
        if (windowContainerTransaction2 != null) {
            windowContainerTransaction.merge(windowContainerTransaction2, true);
        }
        if (mSplitToFreeformTransAnimCount == 0) {
            finishTransition(transitionInfo.getType(), transitionFinishCallback, transaction, windowContainerTransaction);
        }
    }

    private void onInit() {
        mTransitions.addHandler(this);
    }

    private void onTransitionEnd(final int n) {
        Slog.i(MiuiTaskTransitionHandler.TAG, "onTransitionEnd type=" + n);
        // Types 251, 259, 260 and 261 match both this check and the next one. Type 267 only
        // resumes SoSc state here. State updates resume before minimizing is ensured.
        if (n == 251 || n == 259 || n == 261 || n == 267 || n == 260) {
            mSplitScreenController.continueUpdateSoScState();
            mSplitScreenController.ensureSoScMinimized();
        }
        if (n == 251 || n == 259 || n == 260 || n == 261 || n == 264 || n == 262 || n == 263) {
            mSplitScreenController.onMultiWindowSwitchEnd();
        }
        // For types 266, 11010, 267 and 265, the multi-window animation flag is left unchanged.
        if (n != 266 && n != 11010 && n != 267 && n != 265) {
            mWindowDecorViewModel.setMultiWinSwitchAnimationRunning(false);
        }
    }

}
