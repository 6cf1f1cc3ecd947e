/*
 * Runs as a per-listener callback for task events: built with a task id and a variant, it receives
 * each listener object and casts it to MiuiDesktopTasksController. Variant 0 only logs that the
 * task vanished. Any other variant logs the appearance, removes the task from both behind-home
 * full-screen lists, and may leave temporary full screen.
 */
package com.android.wm.shell.miuidesktopmode;

import android.app.ActivityManager;
import android.util.Slog;

import java.util.function.Consumer;

import miui.app.MiuiFreeFormManager;

/** Tells each desktop task listener that a task appeared (variant 1) or vanished (variant 0). */
public final class ActiveTaskListenerNotifier implements Consumer {
    public final int variant;
    public final int taskId;

    public ActiveTaskListenerNotifier(int taskId, int variant) {
        this.variant = variant;
        this.taskId = taskId;
    }

    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                MiuiDesktopTasksController miuiDesktopTasksController = (MiuiDesktopTasksController) obj;
                miuiDesktopTasksController.getClass();
                Slog.d("MiuiDesktopTasksController", "onTaskVanished taskId: " + taskId);
                return;
            default:
                MiuiDesktopTasksController miuiDesktopTasksController2 = (MiuiDesktopTasksController) obj;
                miuiDesktopTasksController2.getClass();
                Slog.d("MiuiDesktopTasksController", "onTaskAppeared taskId: " + taskId);
                // Both removals run before the mode check, so the task leaves the behind-home
                // lists even when desktop mode is inactive.
                miuiDesktopTasksController2.mFullScreenTasksBehindHome.remove(taskId);
                MiuiFreeFormManager.removeFullScreenTasksBehindHome(taskId);
                MiuiDesktopModeController miuiDesktopModeController = miuiDesktopTasksController2.mMiuiDesktopModeController;
                ActivityManager.RunningTaskInfo runningTaskInfo = miuiDesktopModeController.mShellTaskOrganizer.getRunningTaskInfo(taskId);
                // Leaving temporary full screen needs desktop mode active and the appeared task in
                // windowing mode 5; otherwise the callback ends with no further change.
                if (MiuiDesktopModeStatus.isActive() && runningTaskInfo.getWindowingMode() == 5) {
                    miuiDesktopModeController.exitTemporaryFullscreen();
                    return;
                }
                return;
        }
    }
}
