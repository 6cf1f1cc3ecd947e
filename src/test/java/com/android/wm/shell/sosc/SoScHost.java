package com.android.wm.shell.sosc;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.view.SurfaceControl;
import android.view.SurfaceSession;
import android.window.IWindowContainerToken;
import android.window.TransitionInfo;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.transition.Transitions;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import miui.window.HostWindowOrganizer;

/**
 * Plays the window manager's part for the SoSc tests: it answers the root tasks that the
 * coordinator asks for, puts tasks into the stages and makes the started transitions ready.
 */
public final class SoScHost {
    public static final Rect DISPLAY = new Rect(0, 0, 1080, 2400);
    public final SoScSplitScreenController controller = SystemUIApplication.getSoScSplitScreenController();
    public final SoScStageCoordinator coordinator = controller.getTransitionHandler();
    public final ShellTaskOrganizer organizer = SystemUIApplication.getShellTaskOrganizer();
    public final Transitions transitions = SystemUIApplication.getTransitions();
    public final HostWindowOrganizer wm = SystemUIApplication.getWindowOrganizer();
    public ActivityManager.RunningTaskInfo mainRoot;
    public ActivityManager.RunningTaskInfo sideRoot;
    public ActivityManager.RunningTaskInfo root;
    private int mNextTaskId = 1000;

    public static ActivityManager.RunningTaskInfo task(int taskId, int windowingMode, int parentTaskId, String pkg) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.taskId = taskId;
        info.parentTaskId = parentTaskId;
        info.isVisible = true;
        info.isVisibleRequested = true;
        info.supportsMultiWindow = true;
        info.positionInParent = new Point();
        IBinder binder = new Binder();
        info.token = new WindowContainerToken(new IWindowContainerToken.Default() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        });
        info.configuration.windowConfiguration.setBounds(DISPLAY);
        info.configuration.windowConfiguration.setWindowingMode(windowingMode);
        info.configuration.windowConfiguration.setActivityType(1);
        if (pkg != null) {
            info.baseIntent = new Intent().setComponent(new ComponentName(pkg, pkg + ".Main"));
            info.baseActivity = info.baseIntent.getComponent();
        }
        return info;
    }

    public static SurfaceControl leash(String name) {
        return new SurfaceControl.Builder(new SurfaceSession()).setName(name).setContainerLayer().build();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    public static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The host grants the shell's task permission, which its binder calls are checked against. */
    public SoScHost() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.MANAGE_ACTIVITY_TASKS);
    }

    public static PendingIntent pendingIntent(String pkg) {
        Intent intent = new Intent().setClassName(pkg, pkg + ".Main");
        return PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /** The first hierarchy op of the type in the transaction, or null. */
    public static WindowContainerTransaction.HierarchyOp findOp(WindowContainerTransaction wct, int type) {
        for (WindowContainerTransaction.HierarchyOp op : wct.getHierarchyOps()) {
            if (op.getType() == type) {
                return op;
            }
        }
        return null;
    }

    /** Answers the coordinator's three root-task requests: main stage, side stage, SoSc root. */
    public SoScHost appearRoots() {
        mainRoot = task(10, 6, -1, null);
        sideRoot = task(11, 6, -1, null);
        root = task(12, 6, -1, null);
        // Empty roots are not shown; a root shows once a task is put into it.
        mainRoot.isVisible = false;
        sideRoot.isVisible = false;
        root.isVisible = false;
        organizer.onTaskAppeared(mainRoot, leash("mainRoot"));
        organizer.onTaskAppeared(sideRoot, leash("sideRoot"));
        organizer.onTaskAppeared(root, leash("root"));
        idle();
        return this;
    }

    /** A task the window manager put under a stage root. */
    public ActivityManager.RunningTaskInfo addChild(ActivityManager.RunningTaskInfo stageRoot, String pkg) {
        return addChild(stageRoot, pkg, mNextTaskId++);
    }

    /** The task the shell asked to start, put by the window manager under a stage root. */
    public ActivityManager.RunningTaskInfo addChild(ActivityManager.RunningTaskInfo stageRoot, String pkg, int taskId) {
        ActivityManager.RunningTaskInfo child = task(taskId, 6, stageRoot.taskId, pkg);
        organizer.onTaskAppeared(child, leash("task" + child.taskId));
        for (ActivityManager.RunningTaskInfo shown : new ActivityManager.RunningTaskInfo[] {stageRoot, root}) {
            if (!shown.isVisible) {
                shown.isVisible = true;
                organizer.onTaskInfoChanged(shown);
            }
        }
        idle();
        return child;
    }

    /** Home on top of the display, as the activity task manager lists it. */
    public ActivityManager.RunningTaskInfo homeOnTop() {
        ActivityManager.RunningTaskInfo home = task(1, 1, -1, "com.example.home");
        home.configuration.windowConfiguration.setActivityType(2);
        ShadowHostActivityTaskManager.sTasks.add(0, home);
        return home;
    }

    /** A running fullscreen task outside SoSc. */
    public ActivityManager.RunningTaskInfo addFullscreenTask(String pkg) {
        ActivityManager.RunningTaskInfo t = task(mNextTaskId++, 1, -1, pkg);
        organizer.onTaskAppeared(t, leash("task" + t.taskId));
        idle();
        return t;
    }

    /** The last transition the shell asked the window manager to start: type, wct, recents, token. */
    public Object[] lastStarted() {
        List<Object[]> started = wm.mStarted;
        return started.isEmpty() ? null : started.get(started.size() - 1);
    }

    public int startedCount() {
        return wm.mStarted.size();
    }

    public static WindowContainerTransaction wctOf(Object[] started) {
        return (WindowContainerTransaction) started[1];
    }

    /** A transition info with the display root and changes for the given containers. */
    public static TransitionInfo info(int type, SurfaceControl rootLeash, TransitionInfo.Change... changes) {
        TransitionInfo info = new TransitionInfo(type, 0);
        info.addRootLeash(0, rootLeash, 0, 0);
        for (TransitionInfo.Change change : changes) {
            info.addChange(change);
        }
        return info;
    }

    public static TransitionInfo.Change change(ActivityManager.RunningTaskInfo task, int mode, SurfaceControl leash) {
        TransitionInfo.Change change = new TransitionInfo.Change(task.token, leash);
        change.setMode(mode);
        change.setTaskInfo(task);
        change.setEndAbsBounds(DISPLAY);
        return change;
    }

    /** The window manager reports the started transition ready; the shell plays it. */
    public void play(Object[] started, TransitionInfo info, SurfaceControl.Transaction startT,
            SurfaceControl.Transaction finishT) {
        transitions.onTransitionReady((IBinder) started[3], info, startT, finishT);
        idle();
    }

    /** Starts a pair through the binder-side call and lets it come in: SoSc is then in full mode. */
    public ActivityManager.RunningTaskInfo[] enterPair() {
        return enterPair("com.example.one");
    }

    public ActivityManager.RunningTaskInfo[] enterPair(String mainPkg) {
        coordinator.startTasks(101, null, 102, null, 1, 0.5f, null, SoScSplitScreenController.instanceId);
        Object[] started = lastStarted();
        ActivityManager.RunningTaskInfo main = addChild(mainRoot, mainPkg, 101);
        ActivityManager.RunningTaskInfo side = addChild(sideRoot, "com.example.two", 102);
        SurfaceControl displayRoot = leash("display");
        play(started, info(SoScUtils.TRANSIT_SOSC_OPEN_PAIRS, displayRoot,
                change(main, 1, leash("m")), change(side, 1, leash("s"))),
                new SurfaceControl.Transaction(), new SurfaceControl.Transaction());
        return new ActivityManager.RunningTaskInfo[] {main, side};
    }

    /** Opens one app alone on the left-or-top side (the side stage) with home beside it. */
    public ActivityManager.RunningTaskInfo openSingle(String pkg) {
        homeOnTop();
        controller.startIntentInSoSc(pendingIntent(pkg), 0, 0);
        Object[] started = lastStarted();
        ActivityManager.RunningTaskInfo single = addChild(sideRoot, pkg);
        play(started, info(SoScUtils.TRANSIT_SOSC_SCREEN_OPEN_TO_LOT, leash("display"),
                change(single, 1, leash("s"))), new SurfaceControl.Transaction(),
                new SurfaceControl.Transaction());
        return single;
    }
}
