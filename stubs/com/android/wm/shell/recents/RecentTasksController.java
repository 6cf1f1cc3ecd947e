// Stand-in for the open-source window-manager shell library's RecentTasksController.
package com.android.wm.shell.recents;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.ShellExecutor;

import java.util.List;

/** Answers questions about the recent tasks (from the activity manager) and the running ones. */
public class RecentTasksController {
    private final Context mContext;
    private final ShellTaskOrganizer mTaskOrganizer;
    private final ShellExecutor mMainExecutor;

    public RecentTasksController(Context context, ShellTaskOrganizer taskOrganizer,
            ShellExecutor mainExecutor) {
        mContext = context;
        mTaskOrganizer = taskOrganizer;
        mMainExecutor = mainExecutor;
    }

    public ShellExecutor getMainExecutor() {
        return mMainExecutor;
    }

    private List<ActivityManager.RecentTaskInfo> getRawRecentTasks() {
        ActivityManager am = mContext.getSystemService(ActivityManager.class);
        return am.getRecentTasks(Integer.MAX_VALUE, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
    }

    /** Breaks up the pair the task belongs to; nothing here pairs tasks, so there is none. */
    public void removeSplitPair(int taskId) {
    }

    /** The most recent task of the component and user that is not visible, or null. */
    public ActivityManager.RecentTaskInfo findTaskInBackground(int userId, ComponentName componentName) {
        if (componentName == null) {
            return null;
        }
        for (ActivityManager.RecentTaskInfo task : getRawRecentTasks()) {
            if (task.isVisible) {
                continue;
            }
            if (task.userId == userId && task.baseIntent != null
                    && componentName.equals(task.baseIntent.getComponent())) {
                return task;
            }
        }
        return null;
    }

    /**
     * Writes the ids of the newest background tasks of the two components, -1 for one not found;
     * false only when a component is missing.
     */
    public Boolean findTaskIdsForMiui(int[] outTaskIds, ComponentName first, ComponentName second) {
        outTaskIds[0] = -1;
        outTaskIds[1] = -1;
        for (ActivityManager.RecentTaskInfo task : getRawRecentTasks()) {
            if (task.baseIntent == null || task.isVisible) {
                continue;
            }
            ComponentName c = task.baseIntent.getComponent();
            if (outTaskIds[0] == -1 && c != null && c.equals(first)) {
                outTaskIds[0] = task.taskId;
            } else if (outTaskIds[1] == -1 && c != null && c.equals(second)) {
                outTaskIds[1] = task.taskId;
            }
        }
        return first != null && second != null;
    }

    /** The top visible task that is not home or recents, or null. */
    public ActivityManager.RunningTaskInfo getTopRunningTask() {
        for (ActivityManager.RunningTaskInfo task : mTaskOrganizer.getRunningTasks(0)) {
            int type = task.getActivityType();
            if (type != 2 && type != 3) {
                return task;
            }
        }
        return null;
    }
}
