/*
 * Robolectric shadow that answers ActivityTaskManager task queries from two static lists the test
 * fills; each query returns a new list of up to maxNum leading entries.
 */
package com.android.wm.shell.sosc;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivityTaskManager;

import java.util.ArrayList;
import java.util.List;

/** The activity task manager's task lists, as the test (the host) sets them. */
@Implements(ActivityTaskManager.class)
public class ShadowHostActivityTaskManager extends ShadowActivityTaskManager {
    /**
     * Index 0 is the first task returned, so a task inserted at 0 is reported on top.
     */
    static final List<ActivityManager.RunningTaskInfo> sTasks = new ArrayList<>();
    static final List<ActivityManager.RecentTaskInfo> sRecentTasks = new ArrayList<>();

    @Implementation
    protected List<ActivityManager.RunningTaskInfo> getTasks(int maxNum) {
        // Math.min keeps subList in range: with two tasks and maxNum 5, both are returned.
        return new ArrayList<>(sTasks.subList(0, Math.min(maxNum, sTasks.size())));
    }

    @Implementation
    protected List<ActivityManager.RecentTaskInfo> getRecentTasks(int maxNum, int flags, int userId) {
        // flags and userId are ignored.
        return new ArrayList<>(sRecentTasks.subList(0, Math.min(maxNum, sRecentTasks.size())));
    }

    @Resetter
    public static void reset() {
        // The lists are static, so clearing them between tests stops one test's tasks from
        // reaching the next.
        sTasks.clear();
        sRecentTasks.clear();
    }
}
