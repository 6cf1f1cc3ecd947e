package com.android.wm.shell.sosc;

import static org.junit.Assert.*;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceControl;
import android.view.SurfaceSession;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;
import android.window.TransitionInfo;

import com.android.launcher3.icons.IconProvider;
import com.android.wm.shell.*;
import com.android.wm.shell.common.*;
import com.android.wm.shell.recents.RecentTasksController;
import com.android.wm.shell.sysui.*;
import com.android.wm.shell.transition.Transitions;
import com.miui.base.MiuiStubRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Optional;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static int sNextId = 1;
    static ActivityManager.RunningTaskInfo task(int id, int mode, int parent, Rect bounds) {
        ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
        t.taskId = id; t.parentTaskId = parent; t.isVisible = true; t.isVisibleRequested = true; t.supportsMultiWindow = true;
        t.token = new WindowContainerToken(new android.window.IWindowContainerToken.Default() { final android.os.IBinder b = new android.os.Binder(); public android.os.IBinder asBinder() { return b; } });
        t.configuration.windowConfiguration.setBounds(bounds);
        t.configuration.windowConfiguration.setWindowingMode(mode);
        t.configuration.windowConfiguration.setActivityType(1);
        return t;
    }
    static SurfaceControl leash(String n) { return new SurfaceControl.Builder(new SurfaceSession()).setName(n).setContainerLayer().build(); }

    @Test
    public void flow() {
        MiuiStubRegistry.registerSingleton(SoScUtils.class, new SoScUtilsImpl$Provider());
        Context ctx = RuntimeEnvironment.getApplication();
        ShellExecutor main = new HandlerExecutor(new Handler(Looper.getMainLooper()));
        ShellInit init = new ShellInit(main);
        ShellCommandHandler cmd = new ShellCommandHandler();
        ShellController sc = new ShellController(init, cmd, main);
        ShellTaskOrganizer org = new ShellTaskOrganizer(main);
        TransactionPool pool = new TransactionPool();
        SyncTransactionQueue sync = new SyncTransactionQueue(pool, main);
        sync.setTaskOrganizer(org);
        Transitions transitions = new Transitions(main, main);
        RecentTasksController recents = new RecentTasksController(ctx, org, main);
        SoScSplitScreenController c = new SoScSplitScreenController(ctx, init, cmd, sc, org, sync, new RootTaskDisplayAreaOrganizer(main),
                new DisplayController(ctx, main), new DisplayImeController(), new DisplayInsetsController(), Optional.empty(), transitions, pool,
                new IconProvider(ctx), Optional.of(recents), main, main);
        init.init();
        ShadowLooper.idleMainLooper();
        SoScStageCoordinator co = c.getTransitionHandler();
        assertNotNull(co);
        SoScUtils.getInstance().injectDependencies(co, org, Optional.of(recents));
        Rect full = new Rect(0, 0, 1000, 2000);
        ActivityManager.RunningTaskInfo mainRoot = task(10, 6, -1, full), sideRoot = task(11, 6, -1, full), root = task(12, 6, -1, full);
        org.onTaskAppeared(mainRoot, leash("main"));
        org.onTaskAppeared(sideRoot, leash("side"));
        org.onTaskAppeared(root, leash("root"));
        ShadowLooper.idleMainLooper();
        assertSame(root, co.getRootTaskInfo());
        System.out.println("applied " + org.getAppliedTransactions());
        assertTrue(SoScUtils.getInstance().isSoScSupported());
        co.startTasks(100, null, 101, null, 1, 0.5f, null, SoScSplitScreenController.instanceId);
        System.out.println("started " + transitions.mStarted.size() + " " + ((Object[]) transitions.mStarted.get(0))[1]);
        // host: tasks appear in stages
        ActivityManager.RunningTaskInfo t1 = task(100, 6, 10, full), t2 = task(101, 6, 11, full);
        mainRoot.isVisible = true; 
        org.onTaskAppeared(t1, leash("t1"));
        org.onTaskAppeared(t2, leash("t2"));
        ShadowLooper.idleMainLooper();
        Object[] st = (Object[]) transitions.mStarted.get(0);
        android.os.IBinder token = (android.os.IBinder) st[3];
        TransitionInfo info = new TransitionInfo(1101, 0);
        SurfaceControl.Transaction startT = new SurfaceControl.Transaction(), finishT = new SurfaceControl.Transaction();
        boolean[] finished = {false};
        assertTrue(co.startAnimation(token, info, startT, finishT, (w, cb) -> finished[0] = true));
        ShadowLooper.idleMainLooper();
        assertTrue(finished[0]);
        System.out.println("state " + co.getSoScState() + " visible " + co.isSoScVisible());
        assertEquals(2, co.getSoScState());
    }
}
