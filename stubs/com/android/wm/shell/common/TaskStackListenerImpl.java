// Stand-in for the open-source window-manager shell library's TaskStackListenerImpl.
package com.android.wm.shell.common;

import android.app.ActivityManager;
import android.app.TaskStackListener;
import android.content.ComponentName;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Receives the window manager's task stack changes (as a TaskStackListener) and hands them to the
 * shell's callbacks on the main thread.
 */
public class TaskStackListenerImpl extends TaskStackListener {
    private final ArrayList<TaskStackListenerCallback> mTaskStackListeners = new ArrayList<>();
    private final Handler mMainHandler;

    public TaskStackListenerImpl(Handler mainHandler) {
        mMainHandler = mainHandler;
    }

    /**
     * This stub only stores the callback and never registers with the activity task manager,
     * unlike the shell library, which registers itself when the first callback is added.
     */
    public void addListener(TaskStackListenerCallback listener) {
        synchronized (mTaskStackListeners) {
            mTaskStackListeners.add(listener);
        }
    }

    private ArrayList<TaskStackListenerCallback> listeners() {
        synchronized (mTaskStackListeners) {
            return new ArrayList<>(mTaskStackListeners);
        }
    }

    @Override
    public void onTaskStackChanged() {
        for (TaskStackListenerCallback l : listeners()) {
            l.onTaskStackChangedBackground();
        }
        // Each change posts its own pass here, whereas the shell library first drops a pass still
        // pending, so a burst of changes reaches the callbacks once.
        mMainHandler.post(() -> {
            for (TaskStackListenerCallback l : listeners()) {
                l.onTaskStackChanged();
            }
        });
    }

    @Override
    public void onLockTaskModeChanged(int mode) {
        mMainHandler.post(() -> {
            for (TaskStackListenerCallback l : listeners()) {
                l.onLockTaskModeChanged(mode);
            }
        });
    }

    @Override
    public void onActivityDismissingDockedTask() {
        mMainHandler.post(() -> {
            for (TaskStackListenerCallback l : listeners()) {
                l.onActivityDismissingDockedStack();
            }
        });
    }

    @Override
    public void onTaskCreated(int taskId, ComponentName componentName) {
        mMainHandler.post(() -> {
            for (TaskStackListenerCallback l : listeners()) {
                l.onTaskCreated(taskId, componentName);
            }
        });
    }

    @Override
    public void onTaskRemoved(int taskId) {
        mMainHandler.post(() -> {
            for (TaskStackListenerCallback l : listeners()) {
                l.onTaskRemoved(taskId);
            }
        });
    }

    @Override
    public void onTaskMovedToFront(ActivityManager.RunningTaskInfo taskInfo) {
        mMainHandler.post(() -> {
            for (TaskStackListenerCallback l : listeners()) {
                l.onTaskMovedToFront(taskInfo);
            }
        });
    }

    @Override
    public void onActivityRestartAttempt(ActivityManager.RunningTaskInfo task, boolean homeTaskVisible,
            boolean clearedTask, boolean wasVisible) {
        mMainHandler.post(() -> {
            for (TaskStackListenerCallback l : listeners()) {
                l.onActivityRestartAttempt(task, homeTaskVisible, clearedTask, wasVisible);
            }
        });
    }

    @Override
    public void onActivityRequestedOrientationChanged(int taskId, int requestedOrientation) {
        mMainHandler.post(() -> {
            for (TaskStackListenerCallback l : listeners()) {
                l.onActivityRequestedOrientationChanged(taskId, requestedOrientation);
            }
        });
    }
}
