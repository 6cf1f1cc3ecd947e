// Stand-in for the open-source window-manager shell library's TaskStackListenerCallback.
package com.android.wm.shell.common;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.window.TaskSnapshot;

/** Told of the window manager's task stack changes. */
public interface TaskStackListenerCallback {
    default void onRecentTaskListUpdated() {}

    default void onRecentTaskListFrozenChanged(boolean frozen) {}

    default void onTaskStackChanged() {}

    default void onTaskStackChangedBackground() {}

    default void onTaskProfileLocked(ActivityManager.RunningTaskInfo taskInfo, int userId) {}

    default void onTaskDisplayChanged(int taskId, int newDisplayId) {}

    default void onTaskCreated(int taskId, ComponentName componentName) {}

    default void onTaskRemoved(int taskId) {}

    default void onTaskMovedToFront(int taskId) {}

    default void onTaskMovedToFront(ActivityManager.RunningTaskInfo taskInfo) {
        onTaskMovedToFront(taskInfo.taskId);
    }

    default void onTaskMovedToBack(int taskId) {}

    default void onTaskMovedToBack(ActivityManager.RunningTaskInfo taskInfo) {
        onTaskMovedToBack(taskInfo.taskId);
    }

    default void onTaskDescriptionChanged(ActivityManager.RunningTaskInfo taskInfo) {}

    default boolean onTaskSnapshotChanged(int taskId, TaskSnapshot snapshot) {
        return false;
    }

    default void onBackPressedOnTaskRoot(ActivityManager.RunningTaskInfo taskInfo) {}

    default void onActivityRestartAttempt(ActivityManager.RunningTaskInfo task, boolean homeTaskVisible,
            boolean clearedTask, boolean wasVisible) {}

    default void onActivityPinned(String packageName, int userId, int taskId, int stackId) {}

    default void onActivityUnpinned() {}

    default void onActivityForcedResizable(String packageName, int taskId, int reason) {}

    default void onActivityDismissingDockedStack() {}

    default void onActivityLaunchOnSecondaryDisplayFailed() {}

    default void onActivityLaunchOnSecondaryDisplayFailed(ActivityManager.RunningTaskInfo taskInfo) {
        onActivityLaunchOnSecondaryDisplayFailed();
    }

    default void onActivityLaunchOnSecondaryDisplayRerouted() {}

    default void onActivityLaunchOnSecondaryDisplayRerouted(ActivityManager.RunningTaskInfo taskInfo) {
        onActivityLaunchOnSecondaryDisplayRerouted();
    }

    default void onActivityRequestedOrientationChanged(int taskId, int requestedOrientation) {}

    default void onActivityRotation(int displayId) {}

    default void onLockTaskModeChanged(int mode) {}
}
