// Stand-in for the open-source window-manager shell library's FullscreenTaskListener.
package com.android.wm.shell.fullscreen;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.util.SparseArray;
import android.view.SurfaceControl;

import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;

/**
 * Takes the tasks of one windowing mode (full screen by default) from the task organizer and
 * gives their events to the window decoration view model, which decides whether a task gets a
 * caption decoration.
 */
public class FullscreenTaskListener implements ShellTaskOrganizer.TaskListener {
    private final ShellTaskOrganizer mShellTaskOrganizer;
    private final WindowDecorViewModel mWindowDecorViewModel;
    private final int mWindowingMode;
    private final SparseArray<SurfaceControl> mLeashByTaskId = new SparseArray<>();

    public FullscreenTaskListener(ShellInit shellInit, ShellTaskOrganizer shellTaskOrganizer,
            WindowDecorViewModel windowDecorViewModel) {
        mShellTaskOrganizer = shellTaskOrganizer;
        mWindowDecorViewModel = windowDecorViewModel;
        mWindowingMode = WindowConfiguration.WINDOWING_MODE_FULLSCREEN;
        shellInit.addInitCallback(this, this::onInit);
    }

    private void onInit() {
        mShellTaskOrganizer.addListenerForType(this, mWindowingMode);
    }

    @Override
    public void onTaskAppeared(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash) {
        mLeashByTaskId.put(taskInfo.taskId, leash);
        SurfaceControl.Transaction t = new SurfaceControl.Transaction();
        mWindowDecorViewModel.onTaskOpening(taskInfo, leash, t, t);
        t.apply();
    }

    @Override
    public void onTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
        SurfaceControl leash = mLeashByTaskId.get(taskInfo.taskId);
        if (leash != null && taskInfo.getWindowingMode() != mWindowingMode) {
            // The task left this listener's mode: its decoration goes with it.
            mWindowDecorViewModel.destroyWindowDecoration(taskInfo);
            mLeashByTaskId.remove(taskInfo.taskId);
            return;
        }
        mWindowDecorViewModel.onTaskInfoChanged(taskInfo);
    }

    @Override
    public void onTaskVanished(ActivityManager.RunningTaskInfo taskInfo) {
        mLeashByTaskId.remove(taskInfo.taskId);
        mWindowDecorViewModel.destroyWindowDecoration(taskInfo);
    }
}
