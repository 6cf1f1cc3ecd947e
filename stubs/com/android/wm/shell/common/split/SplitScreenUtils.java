// Stand-in for the open-source shell library's split-screen helpers.
package com.android.wm.shell.common.split;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.TaskInfo;
import android.content.Intent;

import com.android.wm.shell.ShellTaskOrganizer;

/** Package, user and position helpers for split requests. */
public class SplitScreenUtils {
    public static int reverseSplitPosition(int position) {
        switch (position) {
            case SplitScreenConstants.SPLIT_POSITION_TOP_OR_LEFT:
                return SplitScreenConstants.SPLIT_POSITION_BOTTOM_OR_RIGHT;
            case SplitScreenConstants.SPLIT_POSITION_BOTTOM_OR_RIGHT:
                return SplitScreenConstants.SPLIT_POSITION_TOP_OR_LEFT;
            default:
                return SplitScreenConstants.SPLIT_POSITION_UNDEFINED;
        }
    }

    /** A task can go into split when it exists, is not home or recents and supports multi-window. */
    public static boolean isValidToSplit(TaskInfo taskInfo) {
        // This stub checks multi-window support and rules out only the home and recents activity
        // types. The shell library also requires the activity type and the windowing mode to be
        // among the controlled ones in SplitScreenConstants, so a freeform or pinned task can pass
        // here.
        return taskInfo != null && taskInfo.supportsMultiWindow
                && taskInfo.getActivityType() != 2 && taskInfo.getActivityType() != 3;
    }

    public static String getPackageName(Intent intent) {
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        return intent.getComponent().getPackageName();
    }

    public static String getPackageName(PendingIntent pendingIntent) {
        if (pendingIntent == null || pendingIntent.getIntent() == null) {
            return null;
        }
        return getPackageName(pendingIntent.getIntent());
    }

    public static String getPackageName(int taskId, ShellTaskOrganizer taskOrganizer) {
        ActivityManager.RunningTaskInfo taskInfo = taskOrganizer.getRunningTaskInfo(taskId);
        return taskInfo != null ? getPackageName(taskInfo.baseIntent) : null;
    }

    public static int getUserId(int taskId, ShellTaskOrganizer taskOrganizer) {
        ActivityManager.RunningTaskInfo taskInfo = taskOrganizer.getRunningTaskInfo(taskId);
        return taskInfo != null ? taskInfo.userId : -1;
    }

    public static boolean samePackage(String packageName1, int userId1, int userId2, String packageName2) {
        return packageName1 != null && packageName1.equals(packageName2) && userId1 == userId2;
    }
}
