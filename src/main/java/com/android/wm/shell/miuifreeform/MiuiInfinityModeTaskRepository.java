/*
 * Tracks the tasks infinity mode may resize and re-evaluates their size levels. Fullscreen tasks
 * arrive through the organizer callbacks and freeform tasks through the freeform repository
 * callbacks. Both kinds pass through addTask into two maps keyed by task id, and fullscreen ids
 * are also kept in a newest-first list. Each change goes through the dynamic strategy, and
 * notifySizeLevelChanged then tells the listeners if the destination level moved. The strategy
 * must be set before tasks appear, because addTask only builds a wrapper when it is present.
 */
package com.android.wm.shell.miuifreeform;

import android.app.ActivityManager.RunningTaskInfo;
import android.app.WindowConfiguration;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.miuifreeform.infinitymode.MiuiInfinityModeLevelPolicyCompat;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * The tasks that infinity mode may resize: fullscreen tasks (as a task listener of the task
 * organizer) and freeform tasks (as an active-task listener of the freeform repository). Each gets
 * a wrapper info built by the dynamic strategy, which is told what changed (the CHANGE_* flags) so
 * it can pick the task's size level again.
 */
public class MiuiInfinityModeTaskRepository implements MiuiFreeformModeTaskRepository.ActiveTaskListener,
        ShellTaskOrganizer.TaskListener {
    private static final String TAG = "MiuiInfinityModeTaskRepository";

    /**
     * These are bit flags that combine with OR; for example, a task whose windowing mode and
     * bounds both changed reports 1 | 2 = 3.
     */
    public static final int CHANGE_NULL = 0;
    public static final int CHANGE_MODE = 1;
    public static final int CHANGE_BOUNDS = 1 << 1;
    public static final int CHANGE_FREEFORM_ADDED = 1 << 2;
    public static final int CHANGE_ACTIVITY_SWITCH = 1 << 3;
    public static final int CHANGE_SURFACEVIEW_TEXTUREVIEW = 1 << 4;
    public static final int CHANGE_DKT_MODE = 1 << 5;
    public static final int CHANGE_ORIENTATION = 1 << 6;

    /** A task as the organizer handed it over: its info and its leash. */
    public static class TaskState {
        public RunningTaskInfo taskInfo;
        public SurfaceControl leash;

        public TaskState(RunningTaskInfo taskInfo, SurfaceControl leash) {
            this.taskInfo = taskInfo;
            this.leash = leash;
        }
    }

    /** Told about the tasks this repository keeps. */
    public interface TaskStateListener {
        default boolean onAppTransition(TransitionInfo transitionInfo) {
            return false;
        }

        default void onTaskAppeared(MiuiFreeformModeTaskInfo freeformTaskInfo) {
        }

        default void onTaskSizeLevelChanged(MiuiInfinityModeTaskWrapperInfo wrapperInfo) {
        }
    }

    /**
     * Holds the latest info and leash per task id, and is kept even for tasks that have no
     * wrapper.
     */
    private final SparseArray<TaskState> mTaskStates = new SparseArray<>();
    /**
     * One wrapper per task id, built once and reused whenever the task appears again, until
     * removeTask drops it.
     */
    private final SparseArray<MiuiInfinityModeTaskWrapperInfo> mTaskWrapperInfos = new SparseArray<>();
    /** Fullscreen task ids, the most recently appeared or changed first. */
    private final ArrayList<Integer> mFullscreenTasksInZOrder = new ArrayList<>();
    /**
     * The contains check in addTaskStateListener keeps each listener here only once, so it is
     * never notified twice.
     */
    private final List<TaskStateListener> mTaskStateListeners = new ArrayList<>();
    private MiuiFreeformModeTaskRepository mMiuiFreeformModeTaskRepository;
    private MiuiInfinityModeLevelPolicyCompat mDynamicStrategy;
    /**
     * Only stored here and printed by dump.
     */
    private boolean mInDesktopMode;

    public void setMiuiFreeformModeTaskRepository(MiuiFreeformModeTaskRepository repository) {
        mMiuiFreeformModeTaskRepository = repository;
    }

    public void setDynamicStrategy(MiuiInfinityModeLevelPolicyCompat dynamicStrategy) {
        mDynamicStrategy = dynamicStrategy;
    }

    /** Nothing here asks split screen yet. */
    public void setSplitScreenController(Optional splitScreenController) {
    }

    public void addTaskStateListener(TaskStateListener listener) {
        if (!mTaskStateListeners.contains(listener)) {
            mTaskStateListeners.add(listener);
        }
    }

    public MiuiFreeformModeTaskInfo getMiuiFreeformTaskInfo(int taskId) {
        // Without a freeform repository this gives null, so onTaskVanished treats every task as a
        // fullscreen one.
        return mMiuiFreeformModeTaskRepository != null
                ? mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(taskId) : null;
    }

    public MiuiFreeformModeTaskInfo findMiuiFreeformTaskByTaskId(int taskId) {
        return getMiuiFreeformTaskInfo(taskId);
    }

    public ArrayList<Integer> getFreeformTasksInZOrder() {
        // An empty list when no repository is set, so findActiveMiuiFreeformTask then finds
        // nothing.
        return mMiuiFreeformModeTaskRepository != null
                ? mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder() : new ArrayList<>();
    }

    public MiuiInfinityModeTaskWrapperInfo findTaskWrapperInfoByTaskId(int taskId) {
        return mTaskWrapperInfos.get(taskId);
    }

    public boolean hasTaskDragResizing(int taskId) {
        MiuiInfinityModeTaskWrapperInfo wrapperInfo = mTaskWrapperInfos.get(taskId);
        return wrapperInfo != null && wrapperInfo.isDragResizing();
    }

    /**
     * The topmost freeform window whose resize corner is under the point, with its ctrl type set
     * from the point. A window that covers the point without a corner hit hides those below it.
     */
    public MiuiFreeformModeTaskInfo findActiveMiuiFreeformTask(float x, float y) {
        // Walks the ids in the repository's order, and the first window that matches decides the
        // result.
        for (int taskId : getFreeformTasksInZOrder()) {
            MiuiFreeformModeTaskInfo info = getMiuiFreeformTaskInfo(taskId);
            // Pinned, exiting or invisible windows are skipped, so they neither catch the point
            // nor hide the windows below.
            if (info == null || info.isInPinMode() || info.getEnterState() == MiuiFreeformModeTaskInfo.EXITING
                    || !info.getState().mTaskInfo.isVisible()) {
                continue;
            }
            // The hit test uses the scaled size the window currently has, not its unscaled bounds.
            Rect bounds = info.isInAnimating() ? info.getScaledAnimatingBounds()
                    : MiuiFreeformModeUtils.scaleBounds(info.getBounds(), info.getFreeformScale());
            // Coordinates are truncated to int; for example, 10.9 is tested as 10.
            if (info.isWithinDragResizeRegion(bounds, (int) x, (int) y)) {
                info.setCtrlType((int) x, (int) y);
                return info;
            }
            if (bounds.contains((int) x, (int) y)) {
                return null;
            }
        }
        return null;
    }

    /** The topmost visible fullscreen task that supports the drag gesture, outside split screen. */
    public MiuiInfinityModeTaskWrapperInfo findTopDraggableFullscreenTaskInfo() {
        // Newest first, because appearing or becoming visible moves an id to index 0.
        for (int taskId : mFullscreenTasksInZOrder) {
            MiuiInfinityModeTaskWrapperInfo wrapperInfo = mTaskWrapperInfos.get(taskId);
            TaskState state = mTaskStates.get(taskId);
            if (wrapperInfo == null || state == null || !state.taskInfo.isVisible) {
                continue;
            }
            // Only the first visible task decides: if it lacks gesture support, the result is null
            // and no lower task is tried.
            return wrapperInfo.isSupportGesture() ? wrapperInfo : null;
        }
        return null;
    }

    /** Task info carries no surface or texture view state in this build, so none changes. */
    public boolean isSurfaceViewOrTextureViewChanged(RunningTaskInfo oldInfo, RunningTaskInfo newInfo) {
        return false;
    }

    public void setTaskModeChanged(MiuiFreeformModeTaskInfo freeformTaskInfo, int lastMode, int mode) {
        // Ignored when no freeform repository is set.
        if (mMiuiFreeformModeTaskRepository != null) {
            mMiuiFreeformModeTaskRepository.onTaskModeChanged(freeformTaskInfo, lastMode, mode);
        }
    }

    public void onNotifyTaskOperatorChanged(MiuiFreeformModeTaskInfo freeformTaskInfo, int mode, boolean operating) {
        if (mMiuiFreeformModeTaskRepository != null) {
            mMiuiFreeformModeTaskRepository.onTaskOperatorChanged(freeformTaskInfo, mode, operating);
        }
    }

    public void onDesktopModeChange(boolean inDesktopMode) {
        // Stored before the strategy check, so the flag is kept even with no strategy.
        mInDesktopMode = inDesktopMode;
        if (mDynamicStrategy == null) {
            return;
        }
        for (int i = 0; i < mTaskWrapperInfos.size(); i++) {
            MiuiInfinityModeTaskWrapperInfo wrapperInfo = mTaskWrapperInfos.valueAt(i);
            // The level is captured before the policy update, so the notification compares it with
            // the result.
            Object lastLevel = wrapperInfo.getCurrentLevel();
            mDynamicStrategy.policyUpdateByDesktopModeChanged(inDesktopMode, wrapperInfo);
            notifySizeLevelChanged(wrapperInfo, lastLevel);
        }
    }

    private MiuiInfinityModeTaskWrapperInfo addTask(RunningTaskInfo taskInfo, SurfaceControl leash) {
        TaskState state = new TaskState(taskInfo, leash);
        // The state is replaced on every appearance; an existing wrapper gets the new state and is
        // not rebuilt.
        mTaskStates.put(taskInfo.taskId, state);
        MiuiInfinityModeTaskWrapperInfo wrapperInfo = mTaskWrapperInfos.get(taskInfo.taskId);
        // Without a strategy no wrapper is made here, and onTaskChanged never creates one, so only
        // a later appearance can add it.
        if (wrapperInfo == null && mDynamicStrategy != null) {
            wrapperInfo = mDynamicStrategy.generateTWIByTaskAppeared(state);
            if (wrapperInfo != null) {
                mTaskWrapperInfos.put(taskInfo.taskId, wrapperInfo);
            }
        } else if (wrapperInfo != null) {
            wrapperInfo.setTaskState(state);
        }
        return wrapperInfo;
    }

    private void removeTask(int taskId) {
        mTaskStates.remove(taskId);
        mTaskWrapperInfos.remove(taskId);
        // Integer.valueOf selects List.remove(Object); a plain int would remove by index.
        mFullscreenTasksInZOrder.remove(Integer.valueOf(taskId));
    }

    /** What differs between the two infos, as CHANGE_* flags. */
    private static int computeChange(RunningTaskInfo oldInfo, RunningTaskInfo newInfo) {
        // Only mode, bounds and top activity are compared here; the other flags come from other
        // callers.
        int change = CHANGE_NULL;
        if (oldInfo.getWindowingMode() != newInfo.getWindowingMode()) {
            change |= CHANGE_MODE;
        }
        // Objects.equals also covers a null bounds on either side.
        if (!Objects.equals(oldInfo.configuration.windowConfiguration.getBounds(),
                newInfo.configuration.windowConfiguration.getBounds())) {
            change |= CHANGE_BOUNDS;
        }
        if (!Objects.equals(oldInfo.topActivity, newInfo.topActivity)) {
            change |= CHANGE_ACTIVITY_SWITCH;
        }
        return change;
    }

    private void onTaskChanged(RunningTaskInfo taskInfo, int change) {
        MiuiInfinityModeTaskWrapperInfo wrapperInfo = mTaskWrapperInfos.get(taskInfo.taskId);
        TaskState state = mTaskStates.get(taskInfo.taskId);
        // The info is refreshed even without a wrapper, so the next computeChange compares against
        // the latest info.
        if (state != null) {
            state.taskInfo = taskInfo;
        }
        if (wrapperInfo == null || mDynamicStrategy == null) {
            return;
        }
        Object lastLevel = wrapperInfo.getCurrentLevel();
        // Asked before the policy update below takes the new task info; a change it reports goes to
        // the listeners (the drag handler resizes the window to the new level).
        boolean levelChanged = mDynamicStrategy.detectSizeLevelChanges(wrapperInfo, taskInfo, change);
        mDynamicStrategy.policyUpdateByByTaskChanged(wrapperInfo, taskInfo, change);
        // Passing null makes a non-null destination always notify; otherwise listeners hear only
        // if the destination differs from the level before the update.
        notifySizeLevelChanged(wrapperInfo, levelChanged ? null : lastLevel);
    }

    private void notifySizeLevelChanged(MiuiInfinityModeTaskWrapperInfo wrapperInfo, Object lastLevel) {
        Object destination = wrapperInfo.getDestinationSizeLevel();
        // Levels are compared by identity, not with equals.
        if (destination != null && destination != lastLevel) {
            // Iterates over a copy, so a listener may add listeners during the loop without a
            // ConcurrentModificationException.
            for (TaskStateListener listener : new ArrayList<>(mTaskStateListeners)) {
                listener.onTaskSizeLevelChanged(wrapperInfo);
            }
        }
    }

    // Fullscreen tasks, from the task organizer.

    @Override
    public void onTaskAppeared(RunningTaskInfo taskInfo, SurfaceControl leash) {
        addTask(taskInfo, leash);
        // Removing first keeps each id in the list only once before it moves to the front.
        mFullscreenTasksInZOrder.remove(Integer.valueOf(taskInfo.taskId));
        mFullscreenTasksInZOrder.add(0, taskInfo.taskId);
    }

    @Override
    public void onTaskInfoChanged(RunningTaskInfo taskInfo) {
        TaskState state = mTaskStates.get(taskInfo.taskId);
        if (state == null) {
            return;
        }
        // Computed before onTaskChanged replaces the stored info, so the old values are still
        // available for comparison.
        int change = computeChange(state.taskInfo, taskInfo);
        // Only a fullscreen task turning from invisible to visible moves to the front.
        if (taskInfo.isVisible && !state.taskInfo.isVisible
                && taskInfo.getWindowingMode() == WindowConfiguration.WINDOWING_MODE_FULLSCREEN) {
            mFullscreenTasksInZOrder.remove(Integer.valueOf(taskInfo.taskId));
            mFullscreenTasksInZOrder.add(0, taskInfo.taskId);
        }
        onTaskChanged(taskInfo, change);
    }

    @Override
    public void onTaskVanished(RunningTaskInfo taskInfo) {
        // A task that left fullscreen for freeform keeps its wrapper through the freeform repository.
        if (getMiuiFreeformTaskInfo(taskInfo.taskId) == null) {
            removeTask(taskInfo.taskId);
        } else {
            // Only its place in the fullscreen order is dropped; the state and wrapper stay.
            mFullscreenTasksInZOrder.remove(Integer.valueOf(taskInfo.taskId));
        }
    }

    // Freeform tasks, from the freeform repository.

    @Override
    public boolean onAppTransition(TransitionInfo transitionInfo) {
        for (TaskStateListener listener : new ArrayList<>(mTaskStateListeners)) {
            // The first listener that handles the transition stops the loop, and later listeners
            // are not asked.
            if (listener.onAppTransition(transitionInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onAppOrientationChanged(int taskId, int orientation) {
        MiuiInfinityModeTaskWrapperInfo wrapperInfo = mTaskWrapperInfos.get(taskId);
        // An unchanged orientation returns early with no level update; this method returns false
        // in every case.
        if (wrapperInfo == null || wrapperInfo.getRequestedOrientation() == orientation) {
            return false;
        }
        wrapperInfo.setRequestedOrientation(orientation);
        if (mDynamicStrategy != null) {
            Object lastLevel = wrapperInfo.getCurrentLevel();
            mDynamicStrategy.policyUpdateByOtherIfNeed(CHANGE_ORIENTATION, wrapperInfo, wrapperInfo.getTaskInfo());
            notifySizeLevelChanged(wrapperInfo, lastLevel);
        }
        return false;
    }

    @Override
    public void onTaskAppeared(MiuiFreeformModeTaskInfo freeformTaskInfo) {
        MiuiFreeformModeTaskInfo$State state = freeformTaskInfo.getState();
        MiuiInfinityModeTaskWrapperInfo wrapperInfo = addTask(state.mTaskInfo, state.mLeash);
        // A task that became freeform leaves the fullscreen order, so
        // findTopDraggableFullscreenTaskInfo can no longer pick it.
        mFullscreenTasksInZOrder.remove(Integer.valueOf(state.mTaskInfo.taskId));
        if (wrapperInfo != null && mDynamicStrategy != null) {
            Object lastLevel = wrapperInfo.getCurrentLevel();
            mDynamicStrategy.policyUpdateByFreeformAddIfNeed(wrapperInfo, freeformTaskInfo);
            notifySizeLevelChanged(wrapperInfo, lastLevel);
        }
        // Listeners hear of the task only after its level has been re-evaluated.
        for (TaskStateListener listener : new ArrayList<>(mTaskStateListeners)) {
            listener.onTaskAppeared(freeformTaskInfo);
        }
    }

    @Override
    public void onTaskModeChanged(MiuiFreeformModeTaskInfo freeformTaskInfo, int lastMode, int mode,
            boolean deferred) {
        // The last mode, the new mode and deferred are ignored; only CHANGE_MODE is reported, with
        // the task's current info.
        onTaskChanged(freeformTaskInfo.getState().mTaskInfo, CHANGE_MODE);
    }

    @Override
    public void onTaskVanished(int taskId) {
        // A task still in the fullscreen order is kept; the organizer's onTaskVanished decides its
        // removal.
        if (!mFullscreenTasksInZOrder.contains(taskId)) {
            removeTask(taskId);
        }
    }

    @Override
    public void onDesktopModeChanged(boolean isDesktopMode) {
        onDesktopModeChange(isDesktopMode);
    }

    public void dump(PrintWriter pw, String prefix) {
        String innerPrefix = prefix + "  ";
        // Prints the desktop flag and the fullscreen order, then each wrapper indented two more
        // spaces.
        pw.println(prefix + TAG + " inDesktopMode=" + mInDesktopMode
                + " fullscreenTasks=" + mFullscreenTasksInZOrder);
        for (int i = 0; i < mTaskWrapperInfos.size(); i++) {
            mTaskWrapperInfos.valueAt(i).dump(pw, innerPrefix);
        }
    }
}
