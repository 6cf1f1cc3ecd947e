/*
 * Caches the state of one split stage (root task present, visible, has children, focused) and
 * relays task events from a stage task listener to the owning SoScStageCoordinator. Status
 * callbacks compare the incoming values with the cached flags and call the coordinator only for
 * the flags that changed. Child task appear, change and vanish events are also passed to the
 * coordinator's registered split-screen listeners. Whether an instance stands for the main or the
 * side stage is decided by comparing it with the coordinator's mMainStageListener. Status updates
 * are ignored until onRootTaskAppeared sets mHasRootTask, and onRootTaskVanished clears the cached
 * flags.
 */
package com.android.wm.shell.sosc;

import android.app.ActivityManager;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;


import com.android.wm.shell.recents.RecentTasksController;
import com.android.wm.shell.transition.Transitions;

import java.io.PrintWriter;

class SoScStageCoordinator$StageListenerImpl implements SoScStageTaskListener.StageListenerCallbacks {
    /**
     * Last children state seen by a status callback; only a difference from this value is reported
     * to the coordinator.
     */
    boolean mHasChildren;
    /**
     * Gates both status callbacks; only onRootTaskAppeared sets it and only reset clears it.
     */
    boolean mHasRootTask = false;
    /**
     * Set only by onSoScStatusChanged; reset leaves it unchanged.
     */
    boolean mIsFocused;
    boolean mVisible;
    /**
     * Owner whose stages, listeners and flags every callback reads or changes.
     */
    final SoScStageCoordinator coordinator;

    // Entry point used by the synthetic lambda classes.
    public static void removeSplitPairsFor(SoScStageCoordinator$StageListenerImpl listener, RecentTasksController recentTasksController) {
        listener.removeSplitPairs(recentTasksController);
    }

    // Entry point used by the synthetic lambda classes.
    public static void deactivateStagesFor(SoScStageCoordinator$StageListenerImpl listener, int dismissTop, boolean result) {
        listener.deactivateStages(dismissTop, result);
    }

    public SoScStageCoordinator$StageListenerImpl(SoScStageCoordinator soScStageCoordinator) {
        this.coordinator = soScStageCoordinator;
        this.mVisible = false;
        this.mHasChildren = false;
        this.mIsFocused = false;
    }

    /**
     * Removes the recent-task split pairing for the top visible child of the main stage, then of
     * the side stage.
     */
    private void removeSplitPairs(RecentTasksController recentTasksController) {
        recentTasksController.removeSplitPair(this.coordinator.mMainStage.getTopVisibleChildTaskId());
        recentTasksController.removeSplitPair(this.coordinator.mSideStage.getTopVisibleChildTaskId());
    }

    /**
     * Builds one transaction for both stages. dismissTop 1 brings the side stage's tasks to top as
     * they are removed, and 0 makes the main stage deactivate to top; any other value does
     * neither. For example, dismissTop=0 gives removeAllTasks(wct, false) and deactivate(wct,
     * true).
     */
    private void deactivateStages(int dismissTop, boolean result) {
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        SoScSideStage soScSideStage = this.coordinator.mSideStage;
        boolean sideToTop = false;
        if (dismissTop == 1) {
            sideToTop = true;
        }
        // The side stage's tasks go into the same transaction as the main stage's deactivation, so
        // both are queued together.
        soScSideStage.removeAllTasks(windowContainerTransaction, sideToTop);
        SoScMainStage soScMainStage = this.coordinator.mMainStage;
        SoScStageCoordinator soScStageCoordinator = this.coordinator;
        boolean mainToTop = false;
        if (dismissTop == 0) {
            mainToTop = true;
        }
        soScMainStage.deactivate(windowContainerTransaction, mainToTop);
        soScStageCoordinator.mSideStage.deactivate();
        this.coordinator.mSyncQueue.queue(windowContainerTransaction);
        // Split pairs are removed only when a recent tasks controller is present; otherwise the
        // step is skipped.
        this.coordinator.mRecentTasks.ifPresent(this::removeSplitPairs);
    }

    /**
     * Clears the state that depends on the root task; mIsFocused keeps its last value.
     */
    private void reset() {
        this.mHasRootTask = false;
        this.mVisible = false;
        this.mHasChildren = false;
    }

    /**
     * Each line starts with the given prefix, so the output can be nested inside a larger dump.
     */
    public void dump(PrintWriter printWriter, String str) {
        printWriter.println(str + "mHasRootTask=" + this.mHasRootTask);
        printWriter.println(str + "mVisible=" + this.mVisible);
        printWriter.println(str + "mHasChildren=" + this.mHasChildren);
        printWriter.println(str + "mIsFocused=" + this.mIsFocused);
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onChildTaskAppeared(int taskId) {
        // Passes this listener so the coordinator can tell which stage the task joined.
        this.coordinator.onChildTaskAppeared(this, taskId);
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onChildTaskAppeared(ActivityManager.RunningTaskInfo runningTaskInfo, SurfaceControl surfaceControl) {
        boolean isMainStage = this.coordinator.mMainStageListener == this;
        // The top task is rechecked only if the stage already holds more than one child and no
        // tasks are pausing. A visible task that is also requested visible triggers the update at
        // once; otherwise its id is kept in mChildAppearTaskId. Example: the main stage has 2
        // children, mPausingTasks is empty and the new task is not visible, so mChildAppearTaskId
        // becomes its taskId.
        if (isMainStage && this.coordinator.mMainStage.getChildCount() > 1 && this.coordinator.mPausingTasks.isEmpty()) {
            if (runningTaskInfo.isVisible && runningTaskInfo.isVisibleRequested) {
                this.coordinator.updateStageTopTaskIfNeed();
            } else {
                this.coordinator.mChildAppearTaskId = runningTaskInfo.taskId;
            }
        } else if (!isMainStage && this.coordinator.mSideStage.getChildCount() > 1 && this.coordinator.mPausingTasks.isEmpty()) {
            if (runningTaskInfo.isVisible && runningTaskInfo.isVisibleRequested) {
                this.coordinator.updateStageTopTaskIfNeed();
            } else {
                this.coordinator.mChildAppearTaskId = runningTaskInfo.taskId;
            }
        }
        // Every listener is notified whichever branch ran above, walking from the last index down
        // to 0.
        for (int size = this.coordinator.mListeners.size() - 1; size >= 0; size--) {
            ((SoScSplitScreen.SoScSplitScreenListener) this.coordinator.mListeners.get(size)).onSplitTaskAppeared(runningTaskInfo, surfaceControl);
        }
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onChildTaskInfoChanged(ActivityManager.RunningTaskInfo runningTaskInfo) {
        for (int size = this.coordinator.mListeners.size() - 1; size >= 0; size--) {
            ((SoScSplitScreen.SoScSplitScreenListener) this.coordinator.mListeners.get(size)).onSplitTaskInfoChanged(runningTaskInfo);
        }
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onChildTaskStatusChanged(int taskId, boolean present, boolean visible) {
        // Passes this listener so the coordinator knows which stage reported the change.
        this.coordinator.onStageChildTaskStatusChanged(this, taskId, present, visible);
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onChildTaskVanished(ActivityManager.RunningTaskInfo runningTaskInfo) {
        boolean isMainStage = this.coordinator.mMainStageListener == this;
        // On vanish, the threshold is at least one remaining child rather than more than one, and
        // nothing may be pausing.
        if (isMainStage && this.coordinator.mMainStage.getChildCount() > 0 && this.coordinator.mPausingTasks.isEmpty()) {
            this.coordinator.updateStageTopTaskIfNeed();
        } else if (!isMainStage && this.coordinator.mSideStage.getChildCount() > 0 && this.coordinator.mPausingTasks.isEmpty()) {
            this.coordinator.updateStageTopTaskIfNeed();
        }
        for (int size = this.coordinator.mListeners.size() - 1; size >= 0; size--) {
            ((SoScSplitScreen.SoScSplitScreenListener) this.coordinator.mListeners.get(size)).onSplitTaskVanished(runningTaskInfo);
        }
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onNoLongerSupportMultiWindow() {
        // Does nothing unless SoSc is active, so no toast is shown otherwise.
        if (this.coordinator.isSoScActive()) {
            boolean isMainStage = this.coordinator.mMainStageListener == this;
            // Without shell transitions, split screen is exited at once with this listener's
            // stage, the toast is shown, and the method returns.
            if (!Transitions.ENABLE_SHELL_TRANSITIONS) {
                SoScStageCoordinator soScStageCoordinator = this.coordinator;
                soScStageCoordinator.exitSplitScreen(isMainStage ? soScStageCoordinator.mMainStage : soScStageCoordinator.mSideStage, 1);
                this.coordinator.mSplitUnsupportedToast.show();
                return;
            }
            // Uses the same encoding as deactivateStages: 0 for the main stage, 1 for the side
            // stage.
            int dismissTop = isMainStage ? 0 : 1;
            WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
            this.coordinator.prepareExitSplitScreen(dismissTop, windowContainerTransaction);
            this.coordinator.mSplitTransitions.startDismissTransition(windowContainerTransaction, this.coordinator, dismissTop, 1);
            // If no pending dismiss was created, the callback and the token are skipped, but the
            // toast below is still shown.
            if (this.coordinator.mSplitTransitions.mPendingDismiss != null) {
                this.coordinator.mSplitTransitions.mPendingDismiss.setConsumedCallback(new SoScDismissTopCallback(dismissTop, this));
                ActivityManager.RunningTaskInfo mainTopChildTaskInfo = this.coordinator.mMainStage.getTopChildTaskInfo();
                ActivityManager.RunningTaskInfo sideTopChildTaskInfo = this.coordinator.mSideStage.getTopChildTaskInfo();
                // The token of the dismissed stage's top child is recorded only when that child
                // exists and is not focused. Example: dismissTop=1 and the side top child is
                // unfocused, so its token is stored.
                if (dismissTop == 0 && mainTopChildTaskInfo != null && !mainTopChildTaskInfo.isFocused) {
                    this.coordinator.mSplitTransitions.mPendingDismiss.mDismissTopChildToken = mainTopChildTaskInfo.token;
                } else if (dismissTop == 1 && sideTopChildTaskInfo != null && !sideTopChildTaskInfo.isFocused) {
                    this.coordinator.mSplitTransitions.mPendingDismiss.mDismissTopChildToken = sideTopChildTaskInfo.token;
                }
            }
            this.coordinator.mSplitUnsupportedToast.show();
        }
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onRootTaskAppeared() {
        // Set before the coordinator is told, so status callbacks that arrive from then on are
        // accepted.
        this.mHasRootTask = true;
        this.coordinator.onRootTaskAppeared();
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onRootTaskVanished() {
        // The cached flags are cleared before the coordinator reacts to the vanished root.
        reset();
        this.coordinator.onRootTaskVanished();
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onSoScStatusChanged(boolean visible, boolean hasChildren, boolean isFocused) {
        // Before a root task exists the update is dropped, and no log line is written.
        if (!this.mHasRootTask) {
            return;
        }
        boolean isMainStage = this == this.coordinator.mMainStageListener;
        String str = SoScStageCoordinator.TAG;
        StringBuilder sb = new StringBuilder();
        sb.append(isMainStage ? "Main " : "Side ");
        sb.append("onSoScStatusChanged visible:");
        sb.append(visible);
        sb.append(" mVisible:");
        sb.append(this.mVisible);
        sb.append(" hasChildren:");
        sb.append(hasChildren);
        sb.append(" mHasChildren:");
        sb.append(this.mHasChildren);
        sb.append(" isFocused:");
        sb.append(isFocused);
        sb.append(" mIsFocused:");
        sb.append(this.mIsFocused);
        sb.append(" mIngoreUpdateSoScVisibility:");
        sb.append(this.coordinator.mIngoreUpdateSoScVisibility);
        sb.append(" mDividerVisible:");
        sb.append(this.coordinator.mDividerVisible);
        sb.append(" mSoScExit:");
        sb.append(this.coordinator.mSoScExit);
        sb.append(" mIsExiting:");
        sb.append(this.coordinator.mIsExiting);
        // Logs the incoming values, the cached values and the coordinator flags on every accepted
        // call, before the exit check.
        Slog.d(str, sb.toString());
        // While mSoScExit is set, no cached flag changes, so a later call with the same values
        // will still count as a change.
        if (this.coordinator.mSoScExit) {
            return;
        }
        // Changes are reported in a fixed order: children first, then visibility, then focus.
        if (this.mHasChildren != hasChildren) {
            this.mHasChildren = hasChildren;
            this.coordinator.onSoScStageHasChildrenChanged(this);
        }
        // While mIngoreUpdateSoScVisibility is set, mVisible stays stale, so the change is
        // reported on a later call if the value still differs.
        if (this.mVisible != visible && !this.coordinator.mIngoreUpdateSoScVisibility) {
            this.mVisible = visible;
            this.coordinator.onSoScStageVisibilityChanged(this);
        }
        if (this.mIsFocused != isFocused) {
            this.mIsFocused = isFocused;
            this.coordinator.onStageFocusChanged(this);
        }
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onStatusChanged(boolean visible, boolean hasChildren) {
        // Like onSoScStatusChanged but without logging, the exit and ignore checks, or focus, and
        // it calls the coordinator's plain stage handlers.
        if (!this.mHasRootTask) {
            return;
        }
        if (this.mHasChildren != hasChildren) {
            this.mHasChildren = hasChildren;
            this.coordinator.onStageHasChildrenChanged(this);
        }
        if (this.mVisible != visible) {
            this.mVisible = visible;
            this.coordinator.onStageVisibilityChanged(this);
        }
    }

    @Override
    public String toString() {
        // Gives the same four flags as dump on one line, for logging.
        StringBuilder sb = new StringBuilder("StageListenerCallbacks");
        sb.append(" mHasRootTask:");
        sb.append(this.mHasRootTask);
        sb.append(" mVisible:");
        sb.append(this.mVisible);
        sb.append(" mHasChildren:");
        sb.append(this.mHasChildren);
        sb.append(" mIsFocused:");
        sb.append(this.mIsFocused);
        return sb.toString();
    }
}
