/*
 * Runs one fluid drag-resize animation at a time, gated by mAnimatingInfo, and any number of
 * auto-resize animations kept per task id. A fluid run starts, is fed bounds while dragging, and
 * is then stopped. After the stop, spring reports come back through the main executor, and a
 * delayed check finishes the run only if the syncer opened no frame since the last report. Window,
 * bounds and mode events reach the fluid tree only while a run is active, and otherwise their
 * transaction is applied at once. Auto-resizers stay in their map after finishing, and a timeout
 * is scheduled for each so that a later start can reuse it.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeAvoidAlgorithm;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController$Slog;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeDragHandler;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;
import com.android.wm.shell.miuifreeform.infinitymode.animator.MiuiInfinityModeAutoResizeAnimator;
import com.android.wm.shell.miuifreeform.infinitymode.animator.MiuiInfinityModeBoundsAnimator;
import com.android.wm.shell.miuifreeform.infinitymode.animator.MiuiInfinityModeFluidResizeAnimator;
import com.android.wm.shell.miuifreeform.infinitymode.animator.MiuiInfinityModeStaticVeil$SnapshotOverlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Owns the infinity-mode animators: the fluid drag-resize tree (root, layer container, task
 * bounds animator and snapshot veil) that follows a corner drag, and one auto-resize animator per
 * task. It relays window events to them and reports their start, stop and finish to the
 * registered AnimatorStateCallbacks.
 */
public class MiuiInfinityModeAnimatorSupervisor {
    private static final String TAG = "MiuiInfinityModeAnimatorSupervisor";
    /** onAnimatorStateChange states. */
    public static final int STATE_START = 0;
    public static final int STATE_MERGE = 1;
    /**
     * notifyFluidStop sends STATE_STOP with the fixed type "animator_resizing".
     * notifyAutoResizeStart sends STATE_AUTO_RESIZE with "animator_auto_resize".
     */
    public static final int STATE_STOP = 2;
    public static final int STATE_AUTO_RESIZE = 3;
    /** How long a finished auto-resize keeps its veil surface for a late bounds change. */
    private static final long AUTO_RESIZE_TIMEOUT = 1000L;
    /** Three frames: a retargeted spring draws again within this time. */
    private static final long FINISH_CHECK_DELAY = 48L;

    private final MiuiInfinityModeController mController;
    /**
     * The same lock object is given to the fluid animator, to the snapshot overlay and to
     * destroyAndUnbindSurface.
     */
    private final Object mLock = new Object();
    /**
     * Shared with the fluid animator and passed to the bounds and mode dispatches; its frame count
     * drives the finish check.
     */
    private final MiuiInfinityModeSurfaceSyncer mSyncer = new MiuiInfinityModeSurfaceSyncer();
    private final MiuiInfinityModeFluidResizeAnimator mFluidResizeAnimator;
    private final MiuiInfinityModeFluidResizeAnimator.InfinityLayersResizeContainer mLayersContainer;
    private final MiuiInfinityModeBoundsAnimator mBoundsAnimator;
    private final MiuiInfinityModeStaticVeil$SnapshotOverlay mSnapshotOverlay;
    private final ArrayList<MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback> mAnimatorStateCallbacks = new ArrayList<>();
    /**
     * Keyed by task id; an entry is created on a task's first auto-resize and stays after that run
     * finishes.
     */
    private final Map<Integer, MiuiInfinityModeAutoResizeAnimator> mAutoResizers = new HashMap<>();
    /**
     * Pending AUTO_RESIZE_TIMEOUT runnables by task id; startAutoResizeAnimation removes and
     * cancels the task's entry before reusing the resizer.
     */
    private final Map<Integer, Runnable> mAutoResizeTimeouts = new HashMap<>();
    /** The task the fluid animation runs for, null when it is idle. */
    private MiuiInfinityModeTaskWrapperInfo mAnimatingInfo;
    /**
     * Set by stopFluidResizeAnimator and cleared by a merge or by the finish, so reports that
     * arrive while no stop is pending are dropped.
     */
    private boolean mStopping;
    /**
     * A new transaction is created for each stop and each finish, and notifyFluidStopping and
     * notifyFluidFinishEnd read it.
     */
    private SurfaceControl.Transaction mStopTransaction;
    private SurfaceControl.Transaction mFinishTransaction;
    /**
     * The syncer frame count taken at the last accepted report; the finish only goes ahead if the
     * count is still the same when the check runs.
     */
    private long mFramesAtReport;
    /**
     * Reads mAnimatingInfo when it runs, not when it is posted, so it checks against whichever
     * task is animating at that moment.
     */
    private final Runnable mFinishCheck = () -> onFluidAnimationFinished(mAnimatingInfo);

    /**
     * dragHandler is not stored; the four tree nodes are built here but not linked until onInit
     * runs.
     */
    public MiuiInfinityModeAnimatorSupervisor(MiuiInfinityModeController controller, MiuiInfinityModeDragHandler dragHandler) {
        mController = controller;
        mFluidResizeAnimator = new MiuiInfinityModeFluidResizeAnimator(controller, mSyncer, mLock);
        mLayersContainer = new MiuiInfinityModeFluidResizeAnimator.InfinityLayersResizeContainer(controller);
        mBoundsAnimator = new MiuiInfinityModeBoundsAnimator(controller);
        mSnapshotOverlay = new MiuiInfinityModeStaticVeil$SnapshotOverlay(controller, null, mLock);
    }

    /**
     * Returns the live map itself, so changes made through it reach this supervisor's state.
     */
    public static Map _$$Nest$fgetmAutoResizers(MiuiInfinityModeAnimatorSupervisor supervisor) {
        return supervisor.mAutoResizers;
    }

    /** The fluid animation started for the task. */
    public static void notifyFluidStart(MiuiInfinityModeAnimatorSupervisor supervisor, MiuiInfinityModeTaskWrapperInfo info, MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback callback) {
        callback.onAnimatorStateChange(info.getTaskId(), STATE_START, supervisor.mFluidResizeAnimator.mAnimationType);
    }

    /** A new drag merged into the running fluid animation. */
    public static void notifyFluidMerge(MiuiInfinityModeAnimatorSupervisor supervisor, MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback callback) {
        // Assumes a fluid run is active; with mAnimatingInfo null, getTaskId throws
        // NullPointerException.
        callback.onAnimatorStateChange(supervisor.mAnimatingInfo.getTaskId(), STATE_MERGE, supervisor.mFluidResizeAnimator.mAnimationType);
    }

    /** The fluid animation heads for its destination. */
    public static void notifyFluidStopping(MiuiInfinityModeAnimatorSupervisor supervisor, MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback callback) {
        // Hands over the transaction from the latest stop, which is null if no stop has happened
        // yet.
        callback.onAnimatorStopping(supervisor.mAnimatingInfo, supervisor.mStopTransaction, supervisor.mFluidResizeAnimator.mAnimationType);
    }

    /** The fluid animation reached its destination. */
    public static void notifyFluidFinishEnd(MiuiInfinityModeAnimatorSupervisor supervisor, MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback callback) {
        callback.onAnimatorFinishEnd(supervisor.mAnimatingInfo, supervisor.mFinishTransaction, supervisor.mFluidResizeAnimator.mAnimationType);
    }

    public static void notifyFluidStop(int taskId, MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback callback) {
        callback.onAnimatorStateChange(taskId, STATE_STOP, "animator_resizing");
    }

    /** An auto-resize started for the task. */
    public static void notifyAutoResizeStart(MiuiInfinityModeTaskWrapperInfo info, MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback callback) {
        callback.onAnimatorStateChange(info.getTaskId(), STATE_AUTO_RESIZE, "animator_auto_resize");
    }

    /** An auto-resize finished for the task. */
    public static void notifyAutoResizeFinishEnd(MiuiInfinityModeTaskWrapperInfo info, MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback callback) {
        // Each call passes a new, empty transaction, unlike the fluid finish, which passes the one
        // the animators filled.
        callback.onAnimatorFinishEnd(info, new SurfaceControl.Transaction(), "animator_auto_resize");
    }

    public static void mergeAutoResizeBoundsChange(int taskId, Rect bounds, float scale, SurfaceControl.Transaction transaction, Integer resizerTaskId, MiuiInfinityModeAutoResizeAnimator resizer) {
        // resizerTaskId is unboxed for the comparison, so only the resizer whose key equals taskId
        // merges the change.
        if (resizerTaskId == taskId) {
            resizer.mergeWithBoundsChange(taskId, bounds, scale, transaction, null, null, null);
        }
    }

    public static void postFluidAnimationReported(MiuiInfinityModeAnimatorSupervisor supervisor, String animationType, MiuiInfinityModeTaskWrapperInfo info) {
        // animationType is not used; only info reaches the handler, which runs later on the main
        // executor.
        supervisor.mController.getMainExecutor().execute(() -> supervisor.onFluidAnimationReported(info));
    }

    public static void postAutoResizeFinished(MiuiInfinityModeAnimatorSupervisor supervisor, String animationType, MiuiInfinityModeTaskWrapperInfo info) {
        supervisor.mController.getMainExecutor().execute(() -> supervisor.onAutoResizeFinished(info));
    }

    /** Takes the fluid tree's surfaces down once its animation has finished. */
    public static void destroyFluidSurfacesIfIdle(MiuiInfinityModeAnimatorSupervisor supervisor) {
        // Surfaces are left in place while a fluid run is active, so a call made during a new run
        // does nothing.
        if (supervisor.mAnimatingInfo != null) {
            return;
        }
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        supervisor.mFluidResizeAnimator.destroyAndUnbindSurface(t, supervisor.mLock);
        t.apply();
    }

    /** Joins the fluid tree: root, the layer container, and under it the task and its veil. */
    public void onInit() {
        mFluidResizeAnimator.removeChild();
        mLayersContainer.removeChild();
        // The order builds the tree: the root holds the layer container, which holds the bounds
        // animator and then the veil.
        mFluidResizeAnimator.addChild(mLayersContainer);
        mLayersContainer.addChild(mBoundsAnimator);
        mLayersContainer.addChild(mSnapshotOverlay);
    }

    public void addAnimatorStateCallback(MiuiInfinityModeAnimatorSupervisor$AnimatorStateCallback callback) {
        // Null and duplicate callbacks are ignored, and none are removed here, so forEach visits
        // them in the order they were added.
        if (callback != null && !mAnimatorStateCallbacks.contains(callback)) {
            mAnimatorStateCallbacks.add(callback);
        }
    }

    private boolean isFluidAnimating(int taskId) {
        return mAnimatingInfo != null && mAnimatingInfo.getTaskId() == taskId;
    }

    /**
     * Starts the fluid animation for a task; refused while one runs or when the task has no
     * valid surface.
     */
    public boolean startFluidResizeAnimator(MiuiInfinityModeTaskWrapperInfo info, SurfaceControl animatorLayer, SurfaceControl transRootLeash) {
        SurfaceControl taskSurface = info.getTaskSurface();
        if (mAnimatingInfo != null || taskSurface == null || !taskSurface.isValid()) {
            MiuiInfinityModeController$Slog.w(TAG, "startFluidResizeAnimator refused, animating=" + mAnimatingInfo + ", info=" + info);
            return false;
        }
        // The run is claimed before startFluidDrag, so a second start during it fails the check
        // above.
        mAnimatingInfo = info;
        mStopping = false;
        // The run starts from where the task is: its destination takes the task's current bounds
        // and scale, and the largest bounds its levels allow size the veil's buffer.
        Rect maxBounds = mController.getMiuiInfinityModeLevelPolicyCompat().getMaxBounds(info);
        MiuiFreeformModeTaskInfo freeformInfo = mController.getMiuiInfinityModeTaskRepository().getMiuiFreeformTaskInfo(info.getTaskId());
        if (freeformInfo != null) {
            info.setFreeformAllParams(freeformInfo, maxBounds);
        } else {
            info.setFullscreenAllParams(maxBounds);
        }
        mFluidResizeAnimator.startFluidDrag(info, new MiuiInfinityModeSupervisorFinishedCallback(this, 0), mController.getMainExecutor(), mController.getAnimExecutor(), animatorLayer, transRootLeash);
        mAnimatorStateCallbacks.forEach(new MiuiInfinityModeInfoStateConsumer(this, info));
        return true;
    }

    public void animationRunning(Rect bounds) {
        // With no run active the bounds are dropped; they are not checked against any task id.
        if (mAnimatingInfo != null) {
            mFluidResizeAnimator.fluidResize(bounds);
        }
    }

    public void animationMerging() {
        if (mAnimatingInfo != null) {
            // A merge after a stop revives the run: with mStopping false, pending reports and
            // finish checks return early until the next stop.
            mStopping = false;
            mAnimatorStateCallbacks.forEach(new MiuiInfinityModeSupervisorCallbackConsumer(this, 0));
        }
    }

    public void stopFluidResizeAnimator(MiuiInfinityModeTaskWrapperInfo info, String animationType) {
        if (info == null || !isFluidAnimating(info.getTaskId())) {
            MiuiInfinityModeController$Slog.w(TAG, "stopFluidResizeAnimator no animation for " + info);
            return;
        }
        // Set before the callbacks and stopFluidDrag run, so reports raised by the stop are
        // accepted and notifyFluidStopping reads this stop's transaction.
        mStopping = true;
        mStopTransaction = new SurfaceControl.Transaction();
        mAnimatorStateCallbacks.forEach(new MiuiInfinityModeTaskIdConsumer(info.getTaskId()));
        mFluidResizeAnimator.stopFluidDrag(info, animationType);
        mAnimatorStateCallbacks.forEach(new MiuiInfinityModeSupervisorCallbackConsumer(this, 1));
    }

    /**
     * The spring reports both a settle and a retarget (a new target takes its values over and
     * the run before it counts as cancelled). Only a report after the stop, with no frame drawn
     * for a few frames since, means that the animation has come to rest.
     */
    private void onFluidAnimationReported(MiuiInfinityModeTaskWrapperInfo info) {
        if (!mStopping || mAnimatingInfo == null || mAnimatingInfo != info) {
            return;
        }
        // Example: a report arrives at frame 120 and the check runs 48 ms later. If the count is
        // still 120, the run finishes. If the drag opened frame 121, the check returns and waits
        // for the next report.
        mFramesAtReport = mSyncer.getFrameCount();
        ShellExecutor mainExecutor = mController.getMainExecutor();
        // Removing before reposting restarts the 48 ms window on every report, so a burst of
        // reports ends in a single check.
        mainExecutor.removeCallbacks(mFinishCheck);
        mainExecutor.executeDelayed(mFinishCheck, FINISH_CHECK_DELAY);
    }

    private void onFluidAnimationFinished(MiuiInfinityModeTaskWrapperInfo info) {
        if (!mStopping || mAnimatingInfo == null || mAnimatingInfo != info
                || mSyncer.getFrameCount() != mFramesAtReport) {
            return;
        }
        // mAnimatingInfo is cleared only after the callbacks, so the finish notification can still
        // read the task. The posted runnable then runs with the supervisor already idle.
        mStopping = false;
        mFinishTransaction = new SurfaceControl.Transaction();
        mFluidResizeAnimator.dispatchAnimatorsFinish(mFinishTransaction, info);
        mAnimatorStateCallbacks.forEach(new MiuiInfinityModeSupervisorCallbackConsumer(this, 2));
        mAnimatingInfo = null;
        mController.getMainExecutor().execute(new MiuiInfinityModeAnimatorSupervisorRunnable(this));
    }

    public boolean isAllGestureAnimFinished() {
        // Both this gate and the animator's own state must be idle; clearing mAnimatingInfo alone
        // does not make this true.
        return mAnimatingInfo == null && mFluidResizeAnimator.isAllAnimationFinished();
    }

    public void mergeByBoundsChange(MiuiInfinityModeTaskWrapperInfo info, Rect bounds, float scale, SurfaceControl.Transaction transaction) {
        int taskId = info.getTaskId();
        // A fluid run takes precedence over an auto-resize for the same task. With neither
        // running, the transaction is applied at once so that the change still reaches the
        // surfaces.
        if (isFluidAnimating(taskId)) {
            mFluidResizeAnimator.dispatchBoundsChange(taskId, bounds, scale, transaction, null, mSyncer);
        } else if (autoResizeIsAnimating(info)) {
            mAutoResizers.forEach(new MiuiInfinityModeSupervisorBiConsumer(taskId, bounds, scale, transaction));
        } else if (transaction != null) {
            transaction.apply();
        }
    }

    public void mergeByModeChange(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl.Transaction transaction) {
        if (isFluidAnimating(taskInfo.taskId)) {
            mFluidResizeAnimator.dispatchModeChange(taskInfo, transaction, null, mSyncer);
        } else if (transaction != null) {
            transaction.apply();
        }
    }

    public void windowModeChange(int windowMode) {
        // These relays fire whenever any fluid run is active, whatever its task; they carry no
        // task id to check.
        if (mAnimatingInfo != null) {
            mFluidResizeAnimator.dispatchWindowModeChange(windowMode);
        }
    }

    public void windowBoundsChange(Rect bounds) {
        if (mAnimatingInfo != null) {
            mFluidResizeAnimator.dispatchWindowSizeChange(bounds);
        }
    }

    public void windowRadioChanged(Rect bounds) {
        if (mAnimatingInfo != null) {
            mFluidResizeAnimator.dispatchWindowRadioChange(bounds);
        }
    }

    public void windowOutBounds() {
        if (mAnimatingInfo != null) {
            mFluidResizeAnimator.dispatchWindowOutBounds();
        }
    }

    public void freeformStart() {
        if (mAnimatingInfo != null) {
            mFluidResizeAnimator.dispatchFreeformStart();
        }
    }

    public void onFreeformTaskAppeared(int taskId) {
        if (mAnimatingInfo != null) {
            mFluidResizeAnimator.dispatchFreeformTaskAppeared(taskId);
        }
    }

    /**
     * Animates the task from its base to its destination bounds, reusing the task's resizer while
     * it is still kept.
     */
    public void startAutoResizeAnimation(MiuiInfinityModeTaskWrapperInfo info, MiuiFreeformModeAvoidAlgorithm avoidAlgorithm) {
        int taskId = info.getTaskId();
        ShellExecutor mainExecutor = mController.getMainExecutor();
        // Cancels the kept resizer's pending timeout so that it does not fire while the resizer is
        // in use again.
        Runnable timeout = mAutoResizeTimeouts.remove(taskId);
        if (timeout != null) {
            mainExecutor.removeCallbacks(timeout);
        }
        MiuiInfinityModeAutoResizeAnimator resizer = mAutoResizers.get(taskId);
        if (resizer == null) {
            resizer = new MiuiInfinityModeAutoResizeAnimator("animator_auto_resize", mController, info, avoidAlgorithm, new MiuiInfinityModeSupervisorFinishedCallback(this, 1), mainExecutor, mController.getAnimExecutor());
            mAutoResizers.put(taskId, resizer);
        }
        // setAnimation runs before startAnimation on both new and reused resizers.
        resizer.setAnimation();
        resizer.startAnimation();
        mAnimatorStateCallbacks.forEach(new MiuiInfinityModeInfoCallbackConsumer(info, 0));
    }

    private void onAutoResizeFinished(MiuiInfinityModeTaskWrapperInfo info) {
        int taskId = info.getTaskId();
        MiuiInfinityModeAutoResizeAnimator resizer = mAutoResizers.get(taskId);
        // Reports that come while the resizer still runs, or for a task with no resizer, are
        // dropped.
        if (resizer == null || !resizer.isAnimationFinished()) {
            return;
        }
        mAnimatorStateCallbacks.forEach(new MiuiInfinityModeInfoCallbackConsumer(info, 1));
        // The resizer stays in mAutoResizers, and the timeout fires after AUTO_RESIZE_TIMEOUT,
        // 1000 ms, unless a new start cancels it first.
        Runnable timeout = new MiuiInfinityModeAnimatorSupervisor$AutoResizeTimeout(this, taskId);
        mAutoResizeTimeouts.put(taskId, timeout);
        mController.getMainExecutor().executeDelayed(timeout, AUTO_RESIZE_TIMEOUT);
    }

    public boolean autoResizeIsAnimating(MiuiInfinityModeTaskWrapperInfo info) {
        MiuiInfinityModeAutoResizeAnimator resizer = mAutoResizers.get(info.getTaskId());
        // A kept but finished resizer counts as idle, so mergeByBoundsChange then applies its
        // transaction directly.
        return resizer != null && !resizer.isAnimationFinished();
    }

    public boolean interceptAppTransition(TransitionInfo info) {
        // The first resizer to claim the transition wins; HashMap order is unspecified, so when
        // several would claim it, which one handles it is not fixed.
        for (MiuiInfinityModeAutoResizeAnimator resizer : mAutoResizers.values()) {
            if (resizer.interceptAppTransition(info)) {
                return true;
            }
        }
        return false;
    }
}
