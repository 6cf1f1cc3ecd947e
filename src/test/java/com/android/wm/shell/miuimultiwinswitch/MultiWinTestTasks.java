/*
 * Builds the objects these tests hand to the shell as if they came from the window manager. task
 * builds a running task with a given id, windowing mode and bounds, and derives its package name
 * from the id. displayAreaAppeared gives display 0 a task display area, and leash builds a named
 * container layer. task takes the top, base and real activity, the base intent and the top
 * ActivityInfo all from one component, so every lookup by package sees the same name.
 * displayAreaAppeared does nothing when the root organizer already has an area for display 0, so
 * every test may call it.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.Intent;
import android.graphics.Rect;
import android.view.SurfaceControl;
import android.window.DisplayAreaInfo;
import android.window.DisplayAreaOrganizer;
import android.window.IWindowContainerToken;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import android.window.WindowContainerToken;

/** Builds the tasks that the window manager would hand to the shell. */
public final class MultiWinTestTasks {
    private MultiWinTestTasks() {
    }

    /**
     * For example, task id 42 gives package com.example.app42, while the class name
     * com.example.app.Main is the same for every id.
     */
    public static ActivityManager.RunningTaskInfo task(int taskId, int windowingMode, Rect bounds) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.taskId = taskId;
        info.displayId = 0;
        info.userId = 0;
        info.isVisible = true;
        info.isFocused = true;
        info.isRunning = true;
        // Each call makes a new token, so two tasks built with the same id still carry different
        // tokens.
        info.token = new WindowContainerToken(new IWindowContainerToken.Stub() {});
        info.topActivity = new ComponentName("com.example.app" + taskId, "com.example.app.Main");
        info.baseActivity = info.topActivity;
        info.baseIntent = new Intent().setComponent(info.topActivity);
        info.realActivity = info.topActivity;
        info.configuration.windowConfiguration.setWindowingMode(windowingMode);
        // The given rectangle is used for both the bounds and the app bounds.
        info.configuration.windowConfiguration.setBounds(bounds);
        info.configuration.windowConfiguration.setAppBounds(bounds);
        // Max bounds stay 1080 by 2400 whatever bounds are passed, and the full-screen tasks in
        // these tests use that same size.
        info.configuration.windowConfiguration.setMaxBounds(new Rect(0, 0, 1080, 2400));
        info.supportsMultiWindow = true;
        info.topActivityInfo = new ActivityInfo();
        info.topActivityInfo.packageName = info.topActivity.getPackageName();
        info.topActivityInfo.name = info.topActivity.getClassName();
        info.topActivityInfo.applicationInfo = new ApplicationInfo();
        info.topActivityInfo.applicationInfo.packageName = info.topActivity.getPackageName();
        info.configuration.windowConfiguration.setActivityType(1);
        info.isResizeable = true;
        return info;
    }

    /** The window manager hands the default display's task display area to the shell. */
    public static void displayAreaAppeared() {
        RootTaskDisplayAreaOrganizer organizer = SystemUIApplication.getRootTaskDisplayAreaOrganizer();
        // The guard keeps a second call from announcing the default display area again.
        if (organizer.getDisplayAreaInfo(0) == null) {
            organizer.onDisplayAreaAppeared(new DisplayAreaInfo(
                    new WindowContainerToken(new IWindowContainerToken.Stub() {}), 0,
                    DisplayAreaOrganizer.FEATURE_DEFAULT_TASK_CONTAINER),
                    new SurfaceControl.Builder().setName("DefaultTaskDisplayArea")
                            .setContainerLayer().build());
        }
    }

    public static SurfaceControl leash(int taskId) {
        // Each call makes a new container layer with no buffer, named after the task id, for
        // example task11.
        return new SurfaceControl.Builder().setName("task" + taskId).setContainerLayer().build();
    }
}
