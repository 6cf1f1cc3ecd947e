package com.android.wm.shell.miuifreeform;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.content.ComponentName;
import android.graphics.Rect;
import android.hardware.input.InputManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.InputMonitor;
import android.view.SurfaceControl;
import android.window.DisplayAreaInfo;
import android.window.DisplayAreaOrganizer;
import android.window.IWindowContainerToken;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.RootTaskDisplayAreaOrganizer;
import com.android.wm.shell.miuidesktopmode.IMiuiDesktopMode;
import com.android.wm.shell.miuidesktopmode.IMiuiDesktopMode$Stub;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

/** Plays the window manager for the freeform tests: hands tasks to the shell and reads what it sent back. */
final class FreeformHost {
    private FreeformHost() {
    }

    /** A freeform task as the window manager reports it: mode 0 normal, 1 mini. */
    static ActivityManager.RunningTaskInfo freeformTask(int taskId, Rect bounds, float scale, int mode) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.taskId = taskId;
        info.displayId = 0;
        info.token = new WindowContainerToken(new IWindowContainerToken.Stub() {});
        info.configuration.windowConfiguration.setWindowingMode(WindowConfiguration.WINDOWING_MODE_FREEFORM);
        info.configuration.windowConfiguration.setBounds(bounds);
        info.isVisible = true;
        info.isVisibleRequested = true;
        info.topActivity = new ComponentName("com.example.app" + taskId, "com.example.app.Main");
        info.baseActivity = info.topActivity;
        MiuiFreeFormManager.MiuiFreeFormStackInfo stackInfo = new MiuiFreeFormManager.MiuiFreeFormStackInfo();
        stackInfo.stackId = taskId;
        stackInfo.packageName = info.topActivity.getPackageName();
        stackInfo.freeFormScale = scale;
        stackInfo.windowState = mode;
        stackInfo.cornerPosition = -1;
        MiuiFrameworkExtras.setMiuiFreeFormStackInfo(info, stackInfo);
        return info;
    }

    static SurfaceControl leash(int taskId) {
        return new SurfaceControl.Builder().setName("task" + taskId).build();
    }

    /** The window manager hands the default display's root task display area to the shell, once. */
    static void displayArea() {
        RootTaskDisplayAreaOrganizer organizer = SystemUIApplication.getRootTaskDisplayAreaOrganizer();
        if (organizer.getDisplayAreaInfo(0) == null) {
            organizer.onDisplayAreaAppeared(new DisplayAreaInfo(
                    new WindowContainerToken(new IWindowContainerToken.Stub() {}), 0,
                    DisplayAreaOrganizer.FEATURE_DEFAULT_TASK_CONTAINER),
                    new SurfaceControl.Builder().setName("display0").build());
        }
    }

    /** The window manager hands the task to the shell. */
    static ActivityManager.RunningTaskInfo appear(int taskId, Rect bounds, float scale, int mode) {
        return appear(freeformTask(taskId, bounds, scale, mode));
    }

    static ActivityManager.RunningTaskInfo appear(ActivityManager.RunningTaskInfo info) {
        displayArea();
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(info, leash(info.taskId));
        idle();
        return info;
    }

    /** An input monitor like the one the window decoration hands with each touch. */
    static InputMonitor inputMonitor() {
        return RuntimeEnvironment.getApplication().getSystemService(InputManager.class)
                .monitorGestureInput("freeform-test", 0);
    }

    /** The desktop-mode binder the shell hands out to the launcher. */
    static IMiuiDesktopMode desktopMode() {
        Bundle interfaces = new Bundle();
        SystemUIApplication.getShellController().createExternalInterfaces(interfaces);
        return IMiuiDesktopMode$Stub.asInterface(
                interfaces.getBinder(MiuiFreeformModeController.KEY_EXTRA_SHELL_MIUI_DESKTOP_MODE));
    }

    /**
     * The window manager asks the shell for a transition of the given type for the task and
     * plays it with one change of the task's leash (mode, start and end bounds); returns its token.
     */
    static IBinder requestAndPlay(int type, ActivityManager.RunningTaskInfo task, int mode, Rect start, Rect end) throws Exception {
        IBinder token = new Binder();
        SystemUIApplication.getWindowOrganizer().getTransitionPlayer()
                .requestStartTransition(token, new TransitionRequestInfo(type, task, null));
        idle();
        play(token, type, task, repository().getMiuiFreeformTaskInfo(task.taskId).getState().mLeash, mode, start, end);
        return token;
    }

    /** The window manager plays the transition with one change of the task's leash. */
    static void play(IBinder token, int type, ActivityManager.RunningTaskInfo task, SurfaceControl leash,
            int mode, Rect start, Rect end) throws Exception {
        TransitionInfo info = new TransitionInfo(type, 0);
        TransitionInfo.Change change = new TransitionInfo.Change(task.token, leash);
        change.setMode(mode);
        change.setTaskInfo(task);
        change.setStartAbsBounds(start);
        change.setEndAbsBounds(end);
        info.addChange(change);
        info.addRootLeash(0, leash(0), 0, 0);
        SystemUIApplication.getWindowOrganizer().getTransitionPlayer().onTransitionReady(token, info,
                new SurfaceControl.Transaction(), new SurfaceControl.Transaction());
    }

    /** How often the window manager was told that the transition finished. */
    static int finishes(IBinder token) {
        int count = 0;
        for (Object[] finish : SystemUIApplication.getWindowOrganizer().mFinished) {
            count += finish[0] == token ? 1 : 0;
        }
        return count;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets animations run to their end. */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static MiuiFreeformModeTaskRepository repository() {
        return SystemUIApplication.getMiuiFreeformModeTaskRepository();
    }

    static MiuiFreeformModeController controller() {
        return SystemUIApplication.getMiuiFreeformModeController();
    }

    /** The window container transactions the shell applied to the root task display area. */
    static List<WindowContainerTransaction> applied() {
        return SystemUIApplication.getRootTaskDisplayAreaOrganizer().getAppliedTransactions();
    }

    /** The freeform info changes for the task in the transactions the shell applied since index from. */
    static List<MiuiFreeFormManager.MiuiFreeFormInfoChange> infoChanges(ActivityManager.RunningTaskInfo task, int from) {
        List<MiuiFreeFormManager.MiuiFreeFormInfoChange> changes = new ArrayList<>();
        List<WindowContainerTransaction> applied = applied();
        for (int i = from; i < applied.size(); i++) {
            MiuiFreeFormManager.MiuiFreeFormInfoChange change =
                    MiuiFrameworkExtras.getMiuiFreeformInfoChanges(applied.get(i)).get(task.token.asBinder());
            if (change != null) {
                changes.add(change);
            }
        }
        return changes;
    }

    /** The bounds the shell last set for the task, in the transactions applied since index from. */
    static Rect lastBounds(ActivityManager.RunningTaskInfo task, int from) {
        Rect bounds = null;
        List<WindowContainerTransaction> applied = applied();
        for (int i = from; i < applied.size(); i++) {
            WindowContainerTransaction.Change change = applied.get(i).getChanges().get(task.token.asBinder());
            if (change != null && (change.getWindowSetMask() & WindowConfiguration.WINDOW_CONFIG_BOUNDS) != 0) {
                bounds = new Rect(change.getConfiguration().windowConfiguration.getBounds());
            }
        }
        return bounds;
    }
}
