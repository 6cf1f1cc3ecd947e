/*
 * Keeps the latest RunningTaskInfo of each full-screen task, keyed by task id, and separately
 * remembers the focused one. Adds, updates and removals keep that focused reference in step: a
 * task that reports unfocused, or is removed, stops being the focused task. getTopVisibleTaskInfo
 * answers from the focused task when one is set, and otherwise from the stored tasks.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.app.ActivityManager.RunningTaskInfo;
import android.util.Slog;
import android.util.SparseArray;

public class MiuiFullScreenTaskRepository {
    private static final String TAG = "MiuiFullScreenTaskRepository";
    private RunningTaskInfo mFocusedTask;
    /**
     * SparseArray keeps keys in ascending order, so index order follows task id.
     */
    private final SparseArray mTasks = new SparseArray();

    public void addOrUpdateFullScreenTaskInfo(RunningTaskInfo taskInfo) {
        if (taskInfo == null) {
            return;
        }
        // A focused update takes focus; an unfocused update clears focus only when it has the
        // currently focused id.
        if (taskInfo.isFocused) {
            setFocusedTask(taskInfo);
        } else {
            RunningTaskInfo runningTaskInfo = this.mFocusedTask;
            if (runningTaskInfo != null && taskInfo.taskId == runningTaskInfo.taskId) {
                setFocusedTask(null);
            }
        }
        // Replaces any earlier info stored under the same task id.
        this.mTasks.put(taskInfo.taskId, taskInfo);
        String str = TAG;
        Slog.d(str, "addOrUpdateFullScreenTaskInfo taskId=" + taskInfo.taskId + ", topActivity=" + taskInfo.topActivity);
    }

    public RunningTaskInfo getTopVisibleTaskInfo() {
        RunningTaskInfo runningTaskInfo = this.mFocusedTask;
        if (runningTaskInfo != null) {
            if (runningTaskInfo.isVisible) {
                Slog.d(TAG, "getTopVisibleTaskInfo return focused task: taskId=" + this.mFocusedTask.taskId + ", topActivity=" + this.mFocusedTask.topActivity);
                return this.mFocusedTask;
            }
            // A focused but invisible task makes the result null; the stored tasks are not
            // searched in that case.
            Slog.w(TAG, "mFocusedTask is not visible! taskId=" + this.mFocusedTask.taskId + ", topActivity=" + this.mFocusedTask.topActivity);
        } else {
            // Walks from the highest task id down and returns the first visible one; the result is
            // null when the store is empty or nothing is visible.
            for (int size = this.mTasks.size() - 1; size >= 0; size--) {
                RunningTaskInfo runningTaskInfo2 = (RunningTaskInfo) this.mTasks.valueAt(size);
                if (runningTaskInfo2.isVisible) {
                    Slog.d(TAG, "getTopVisibleTaskInfo find visible task: taskId=" + runningTaskInfo2.taskId + ", topActivity=" + runningTaskInfo2.topActivity);
                    return runningTaskInfo2;
                }
            }
        }
        return null;
    }

    public void removeFullScreenTask(RunningTaskInfo taskInfo) {
        if (taskInfo == null) {
            return;
        }
        RunningTaskInfo runningTaskInfo = this.mFocusedTask;
        if (runningTaskInfo != null && taskInfo.taskId == runningTaskInfo.taskId) {
            // Clearing focus first keeps mFocusedTask from pointing at a task no longer stored.
            setFocusedTask(null);
        }
        this.mTasks.remove(taskInfo.taskId);
        String str = TAG;
        Slog.d(str, "removeFullScreenTask taskId=" + taskInfo.taskId + ", topActivity=" + taskInfo.topActivity);
    }

    public void setFocusedTask(RunningTaskInfo taskInfo) {
        this.mFocusedTask = taskInfo;
        if (taskInfo == null) {
            Slog.d(TAG, "setFocusedTask null");
            return;
        }
        String str = TAG;
        Slog.d(str, "setFocusedTask taskId=" + taskInfo.taskId + ", topActivity=" + taskInfo.topActivity);
    }
}
