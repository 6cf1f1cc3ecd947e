// Stand-in for the open-source window-manager shell library's FreeformTaskListener.
package com.android.wm.shell.freeform;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.view.SurfaceControl;

import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskRepository;
import com.android.wm.shell.sysui.ShellInit;
import com.android.wm.shell.windowdecor.WindowDecorViewModel;

/**
 * Takes the freeform tasks from the task organizer: keeps them in the freeform task repository
 * (which tells its listeners) and gives their events to the window decoration view model.
 */
public class FreeformTaskListener implements ShellTaskOrganizer.TaskListener {
    private final ShellTaskOrganizer mShellTaskOrganizer;
    private final MiuiFreeformModeTaskRepository mTaskRepository;
    private final WindowDecorViewModel mWindowDecorViewModel;

    public FreeformTaskListener(ShellInit shellInit, ShellTaskOrganizer shellTaskOrganizer,
            MiuiFreeformModeTaskRepository taskRepository, WindowDecorViewModel windowDecorViewModel) {
        mShellTaskOrganizer = shellTaskOrganizer;
        mTaskRepository = taskRepository;
        mWindowDecorViewModel = windowDecorViewModel;
        shellInit.addInitCallback(this, this::onInit);
    }

    private void onInit() {
        mShellTaskOrganizer.addListenerForType(this, WindowConfiguration.WINDOWING_MODE_FREEFORM);
    }

    @Override
    public void onTaskAppeared(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash) {
        mTaskRepository.putOrUpdateMiuiFreeformTaskInfo(taskInfo.taskId, leash, taskInfo, true);
        // This stub opens the decoration on every appearance. The shell library opens it in this
        // callback only when shell transitions are off, and otherwise leaves it to the transition
        // path.
        if (mWindowDecorViewModel != null) {
            SurfaceControl.Transaction t = new SurfaceControl.Transaction();
            mWindowDecorViewModel.onTaskOpening(taskInfo, leash, t, t);
            t.apply();
        }
    }

    @Override
    public void onTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
        MiuiFreeformModeTaskInfo info = mTaskRepository.getMiuiFreeformTaskInfo(taskInfo.taskId);
        SurfaceControl leash = info != null ? info.getState().mLeash : null;
        mTaskRepository.putOrUpdateMiuiFreeformTaskInfo(taskInfo.taskId, leash, taskInfo, true);
        if (mWindowDecorViewModel != null) {
            mWindowDecorViewModel.onTaskInfoChanged(taskInfo);
        }
    }

    @Override
    public void onTaskVanished(ActivityManager.RunningTaskInfo taskInfo) {
        mTaskRepository.removeMiuiFreeformTaskInfo(taskInfo.taskId);
        mTaskRepository.removeFreeformTask(taskInfo.taskId);
        // Likewise, this stub destroys the decoration on every vanish, whereas the library does so
        // in this callback only without shell transitions.
        if (mWindowDecorViewModel != null) {
            mWindowDecorViewModel.destroyWindowDecoration(taskInfo);
        }
    }
}
