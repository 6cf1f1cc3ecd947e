package com.android.wm.shell.miuidesktopmode;

import android.app.ActivityManager;
import android.util.Slog;

import java.util.function.Consumer;

import miui.app.MiuiFreeFormManager;

public final /* synthetic */ class ActiveTaskListenerNotifier implements Consumer {
    public final /* synthetic */ int classId;
    public final /* synthetic */ int taskId;

    /**
     * Note the argument order: the task id comes first, then the case selector.
     */
    public /* synthetic */ ActiveTaskListenerNotifier(int i, int i2) {
        this.classId = i2;
        this.taskId = i;
    }

    public final void accept(Object obj) {
        int i2 = this.classId;
        int i3 = this.taskId;
        // Case 0 handles a vanished task and only logs it. Any other value takes the appeared
        // path.
        switch (i2) {
            case 0:
                MiuiDesktopTasksController miuiDesktopTasksController = (MiuiDesktopTasksController) obj;
                miuiDesktopTasksController.getClass();
                Slog.d("MiuiDesktopTasksController", "onTaskVanished taskId: " + i3);
                return;
            default:
                MiuiDesktopTasksController miuiDesktopTasksController2 = (MiuiDesktopTasksController) obj;
                miuiDesktopTasksController2.getClass();
                Slog.d("MiuiDesktopTasksController", "onTaskAppeared taskId: " + i3);
                // An appeared task is no longer tracked as behind home, both locally and in
                // MiuiFreeFormManager.
                miuiDesktopTasksController2.mFullScreenTasksBehindHome.remove(i3);
                MiuiFreeFormManager.removeFullScreenTasksBehindHome(i3);
                MiuiDesktopModeController miuiDesktopModeController = miuiDesktopTasksController2.mMiuiDesktopModeController;
                ActivityManager.RunningTaskInfo runningTaskInfo = miuiDesktopModeController.mShellTaskOrganizer.getRunningTaskInfo(i3);
                // A freeform task that appears while desktop mode is active ends temporary
                // fullscreen.
                if (MiuiDesktopModeStatus.isActive() && runningTaskInfo.getWindowingMode() == 5) {
                    miuiDesktopModeController.exitTemporaryFullscreen();
                    return;
                }
                return;
        }
    }
}
