package com.android.wm.shell.sosc;

import android.app.ActivityManager;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import androidx.constraintlayout.core.PriorityGoalRow$GoalVariableAccessor$$ExternalSyntheticOutline0;

import com.android.keyguard.KeyguardUpdateMonitor$$ExternalSyntheticOutline0;
import com.android.wm.shell.common.split.SplitUtilsImpl$$ExternalSyntheticOutline0;
import com.android.wm.shell.recents.RecentTasksController;
import com.android.wm.shell.transition.Transitions;

import java.io.PrintWriter;

/**
 * Callbacks for one stage; the coordinator holds one instance for the main stage and one for the
 * side stage. Which stage this is comes only from comparing identity with the coordinator's
 * main-stage listener, so any instance that is not that listener is treated as the side stage.
 */
class SoScStageCoordinator$StageListenerImpl implements SoScStageTaskListener$StageListenerCallbacks {
    boolean mHasChildren;
    boolean mHasRootTask = false;
    boolean mIsFocused;
    boolean mVisible;
    final /* synthetic */ SoScStageCoordinator this$0;

    // Entry point used by the synthetic lambda classes.
    public static void $r8$lambda$AaTF2aavspK1ow5K3_JciniNoHY(SoScStageCoordinator$StageListenerImpl listener, RecentTasksController recentTasksController) {
        listener.removeSplitPairs(recentTasksController);
    }

    // Entry point used by the synthetic lambda classes.
    public static void $r8$lambda$tWzNT6TWfFbgV6lDxfIZ5w8kLFA(SoScStageCoordinator$StageListenerImpl listener, int dismissTop, boolean result) {
        listener.deactivateStages(dismissTop, result);
    }

    public SoScStageCoordinator$StageListenerImpl(SoScStageCoordinator soScStageCoordinator) {
        this.this$0 = soScStageCoordinator;
        this.mVisible = false;
        this.mHasChildren = false;
        this.mIsFocused = false;
    }

    private void removeSplitPairs(RecentTasksController recentTasksController) {
        recentTasksController.removeSplitPair(SoScStageCoordinator._$$Nest$fgetmMainStage(this.this$0).getTopVisibleChildTaskId());
        recentTasksController.removeSplitPair(SoScStageCoordinator._$$Nest$fgetmSideStage(this.this$0).getTopVisibleChildTaskId());
    }

    /**
     * dismissTop 1 keeps the side stage's tasks on top and 0 keeps the main stage on top; any
     * other value moves neither. All stage changes go into one transaction, queued before the
     * recent split pairs are removed.
     */
    private void deactivateStages(int dismissTop, boolean result) {
        WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
        SoScSideStage soScSideStage = SoScStageCoordinator._$$Nest$fgetmSideStage(this.this$0);
        boolean sideToTop = false;
        if (dismissTop == 1) {
            sideToTop = true;
        }
        soScSideStage.removeAllTasks(windowContainerTransaction, sideToTop);
        SoScMainStage soScMainStage = SoScStageCoordinator._$$Nest$fgetmMainStage(this.this$0);
        SoScStageCoordinator soScStageCoordinator = this.this$0;
        boolean mainToTop = false;
        if (dismissTop == 0) {
            mainToTop = true;
        }
        soScMainStage.deactivate(windowContainerTransaction, mainToTop);
        SoScStageCoordinator._$$Nest$fgetmSideStage(soScStageCoordinator).deactivate();
        SoScStageCoordinator._$$Nest$fgetmSyncQueue(this.this$0).queue(windowContainerTransaction);
        SoScStageCoordinator._$$Nest$fgetmRecentTasks(this.this$0).ifPresent(new SoScStageCoordinator$$ExternalSyntheticLambda27(1, this));
    }

    /**
     * mIsFocused is not cleared here, so focus state carries across a root task vanishing and
     * reappearing.
     */
    private void reset() {
        this.mHasRootTask = false;
        this.mVisible = false;
        this.mHasChildren = false;
    }

    /**
     * Writes the four state flags, each on its own line prefixed with str.
     */
    public void dump(PrintWriter printWriter, String str) {
        KeyguardUpdateMonitor$$ExternalSyntheticOutline0.m(
                SplitUtilsImpl$$ExternalSyntheticOutline0.m(
                        SplitUtilsImpl$$ExternalSyntheticOutline0.m(
                                SplitUtilsImpl$$ExternalSyntheticOutline0.m(
                                        PriorityGoalRow$GoalVariableAccessor$$ExternalSyntheticOutline0.m(str, "mHasRootTask="),
                                        this.mHasRootTask, printWriter, str, "mVisible="),
                                this.mVisible, printWriter, str, "mHasChildren="),
                        this.mHasChildren, printWriter, str, "mIsFocused="),
                this.mIsFocused, printWriter);
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onChildTaskAppeared(int taskId) {
        SoScStageCoordinator._$$Nest$monChildTaskAppeared(this.this$0, this, taskId);
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onChildTaskAppeared(ActivityManager.RunningTaskInfo runningTaskInfo, SurfaceControl surfaceControl) {
        boolean isMainStage = SoScStageCoordinator._$$Nest$fgetmMainStageListener(this.this$0) == this;
        // The appearing task is already counted here, so "> 1" means the stage held another child
        // before it arrived. While any task is pausing, top-task updates are skipped entirely.
        if (isMainStage && SoScStageCoordinator._$$Nest$fgetmMainStage(this.this$0).getChildCount() > 1 && SoScStageCoordinator._$$Nest$fgetmPausingTasks(this.this$0).isEmpty()) {
            if (runningTaskInfo.isVisible && runningTaskInfo.isVisibleRequested) {
                SoScStageCoordinator._$$Nest$mupdateStageTopTaskIfNeed(this.this$0);
            } else {
                // A child that is not both visible and visible-requested does not update the top
                // task now; its id is stored on the coordinator instead.
                SoScStageCoordinator._$$Nest$fputmChildAppearTaskId(this.this$0, runningTaskInfo.taskId);
            }
        } else if (!isMainStage && SoScStageCoordinator._$$Nest$fgetmSideStage(this.this$0).getChildCount() > 1 && SoScStageCoordinator._$$Nest$fgetmPausingTasks(this.this$0).isEmpty()) {
            if (runningTaskInfo.isVisible && runningTaskInfo.isVisibleRequested) {
                SoScStageCoordinator._$$Nest$mupdateStageTopTaskIfNeed(this.this$0);
            } else {
                SoScStageCoordinator._$$Nest$fputmChildAppearTaskId(this.this$0, runningTaskInfo.taskId);
            }
        }
        // Listeners are notified from last to first. The size is read once, so a listener removing
        // itself during its callback leaves the lower indices still valid.
        for (int size = SoScStageCoordinator._$$Nest$fgetmListeners(this.this$0).size() - 1; size >= 0; size--) {
            ((SoScSplitScreen$SoScSplitScreenListener) SoScStageCoordinator._$$Nest$fgetmListeners(this.this$0).get(size)).onSplitTaskAppeared(runningTaskInfo, surfaceControl);
        }
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onChildTaskInfoChanged(ActivityManager.RunningTaskInfo runningTaskInfo) {
        for (int size = SoScStageCoordinator._$$Nest$fgetmListeners(this.this$0).size() - 1; size >= 0; size--) {
            ((SoScSplitScreen$SoScSplitScreenListener) SoScStageCoordinator._$$Nest$fgetmListeners(this.this$0).get(size)).onSplitTaskInfoChanged(runningTaskInfo);
        }
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onChildTaskStatusChanged(int taskId, boolean present, boolean visible) {
        SoScStageCoordinator._$$Nest$monStageChildTaskStatusChanged(this.this$0, this, taskId, present, visible);
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onChildTaskVanished(ActivityManager.RunningTaskInfo runningTaskInfo) {
        boolean isMainStage = SoScStageCoordinator._$$Nest$fgetmMainStageListener(this.this$0) == this;
        // Unlike the appear path, the vanished task is no longer counted, so "> 0" means the stage
        // still has a child left.
        if (isMainStage && SoScStageCoordinator._$$Nest$fgetmMainStage(this.this$0).getChildCount() > 0 && SoScStageCoordinator._$$Nest$fgetmPausingTasks(this.this$0).isEmpty()) {
            SoScStageCoordinator._$$Nest$mupdateStageTopTaskIfNeed(this.this$0);
        } else if (!isMainStage && SoScStageCoordinator._$$Nest$fgetmSideStage(this.this$0).getChildCount() > 0 && SoScStageCoordinator._$$Nest$fgetmPausingTasks(this.this$0).isEmpty()) {
            SoScStageCoordinator._$$Nest$mupdateStageTopTaskIfNeed(this.this$0);
        }
        for (int size = SoScStageCoordinator._$$Nest$fgetmListeners(this.this$0).size() - 1; size >= 0; size--) {
            ((SoScSplitScreen$SoScSplitScreenListener) SoScStageCoordinator._$$Nest$fgetmListeners(this.this$0).get(size)).onSplitTaskVanished(runningTaskInfo);
        }
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onNoLongerSupportMultiWindow() {
        if (this.this$0.isSoScActive()) {
            boolean isMainStage = SoScStageCoordinator._$$Nest$fgetmMainStageListener(this.this$0) == this;
            // Without shell transitions, split is exited at once and the toast is shown; the
            // transition path below defers deactivation until the dismiss is consumed.
            if (!Transitions.ENABLE_SHELL_TRANSITIONS) {
                SoScStageCoordinator soScStageCoordinator = this.this$0;
                SoScStageCoordinator._$$Nest$mexitSplitScreen(soScStageCoordinator, isMainStage ? SoScStageCoordinator._$$Nest$fgetmMainStage(soScStageCoordinator) : SoScStageCoordinator._$$Nest$fgetmSideStage(soScStageCoordinator), 1);
                SoScStageCoordinator._$$Nest$fgetmSplitUnsupportedToast(this.this$0).show();
                return;
            }
            // dismissTop names this listener's stage (0 main, 1 side), using the same encoding
            // that deactivateStages reads.
            int dismissTop = isMainStage ? 0 : 1;
            WindowContainerTransaction windowContainerTransaction = new WindowContainerTransaction();
            this.this$0.prepareExitSplitScreen(dismissTop, windowContainerTransaction);
            SoScStageCoordinator._$$Nest$fgetmSplitTransitions(this.this$0).startDismissTransition(windowContainerTransaction, this.this$0, dismissTop, 1);
            // If no pending dismiss was recorded, no consumed callback is attached and stages are
            // not deactivated here, but the toast is still shown.
            if (SoScStageCoordinator._$$Nest$fgetmSplitTransitions(this.this$0).mPendingDismiss != null) {
                SoScStageCoordinator._$$Nest$fgetmSplitTransitions(this.this$0).mPendingDismiss.setConsumedCallback(new SoScStageCoordinator$$ExternalSyntheticLambda19(dismissTop, this));
                ActivityManager.RunningTaskInfo mainTopChildTaskInfo = SoScStageCoordinator._$$Nest$fgetmMainStage(this.this$0).getTopChildTaskInfo();
                ActivityManager.RunningTaskInfo sideTopChildTaskInfo = SoScStageCoordinator._$$Nest$fgetmSideStage(this.this$0).getTopChildTaskInfo();
                // The top child token is recorded only when that child is not focused.
                if (dismissTop == 0 && mainTopChildTaskInfo != null && !mainTopChildTaskInfo.isFocused) {
                    SoScStageCoordinator._$$Nest$fgetmSplitTransitions(this.this$0).mPendingDismiss.mDismissTopChildToken = mainTopChildTaskInfo.token;
                } else if (dismissTop == 1 && sideTopChildTaskInfo != null && !sideTopChildTaskInfo.isFocused) {
                    SoScStageCoordinator._$$Nest$fgetmSplitTransitions(this.this$0).mPendingDismiss.mDismissTopChildToken = sideTopChildTaskInfo.token;
                }
            }
            SoScStageCoordinator._$$Nest$fgetmSplitUnsupportedToast(this.this$0).show();
        }
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onRootTaskAppeared() {
        // Must be set before the coordinator is told, so that status reports arriving during that
        // call are not dropped.
        this.mHasRootTask = true;
        this.this$0.onRootTaskAppeared();
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onRootTaskVanished() {
        reset();
        SoScStageCoordinator._$$Nest$monRootTaskVanished(this.this$0);
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onSoScStatusChanged(boolean visible, boolean hasChildren, boolean isFocused) {
        // Status reports are ignored until this stage's root task has appeared. reset() clears
        // mHasRootTask again when the root vanishes.
        if (!this.mHasRootTask) {
            return;
        }
        boolean isMainStage = this == SoScStageCoordinator._$$Nest$fgetmMainStageListener(this.this$0);
        String str = SoScStageCoordinator._$$Nest$sfgetTAG();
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
        sb.append(SoScStageCoordinator._$$Nest$fgetmIngoreUpdateSoScVisibility(this.this$0));
        sb.append(" mDividerVisible:");
        sb.append(SoScStageCoordinator._$$Nest$fgetmDividerVisible(this.this$0));
        sb.append(" mSoScExit:");
        sb.append(SoScStageCoordinator._$$Nest$fgetmSoScExit(this.this$0));
        sb.append(" mIsExiting:");
        sb.append(SoScStageCoordinator._$$Nest$fgetmIsExiting(this.this$0));
        Slog.d(str, sb.toString());
        // While exiting, no cached state is updated. The fields keep their old values, so later
        // reports after the exit ends are still seen as changes.
        if (SoScStageCoordinator._$$Nest$fgetmSoScExit(this.this$0)) {
            return;
        }
        // Children, then visibility, then focus are compared, and each is notified only when its
        // value differs from the cached one.
        if (this.mHasChildren != hasChildren) {
            this.mHasChildren = hasChildren;
            SoScStageCoordinator._$$Nest$monSoScStageHasChildrenChanged(this.this$0, this);
        }
        // While visibility updates are ignored, mVisible is left stale on purpose. The difference
        // survives, so the next report after the flag clears still fires the visibility change.
        if (this.mVisible != visible && !SoScStageCoordinator._$$Nest$fgetmIngoreUpdateSoScVisibility(this.this$0)) {
            this.mVisible = visible;
            SoScStageCoordinator._$$Nest$monSoScStageVisibilityChanged(this.this$0, this);
        }
        if (this.mIsFocused != isFocused) {
            this.mIsFocused = isFocused;
            this.this$0.onStageFocusChanged(this);
        }
    }

    @Override // com.android.wm.shell.sosc.SoScStageTaskListener.StageListenerCallbacks
    public void onStatusChanged(boolean visible, boolean hasChildren) {
        if (!this.mHasRootTask) {
            return;
        }
        if (this.mHasChildren != hasChildren) {
            this.mHasChildren = hasChildren;
            SoScStageCoordinator._$$Nest$monStageHasChildrenChanged(this.this$0, this);
        }
        if (this.mVisible != visible) {
            this.mVisible = visible;
            SoScStageCoordinator._$$Nest$monStageVisibilityChanged(this.this$0, this);
        }
    }

    @Override
    public String toString() {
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
