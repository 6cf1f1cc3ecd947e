package com.android.wm.shell.sosc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.UserHandle;
import android.provider.Settings;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;

import org.robolectric.RuntimeEnvironment;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.R;
import com.android.wm.shell.transition.SoScMixedHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatsLog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import miui.window.MiuiFrameworkExtras;

/** One test a job of the SoSc split screen, through the running application. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowHostActivityTaskManager.class, ShadowHostPendingIntent.class})
public class SoScJobsTest {
    private SoScHost mHost;
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        mHost = new SoScHost().appearRoots();
    }

    private IBinder soScBinder() {
        Bundle interfaces = new Bundle();
        SystemUIApplication.getShellController().createExternalInterfaces(interfaces);
        return interfaces.getBinder(SoScUtils.KEY_EXTRA_SHELL_SOSC_SPLIT_SCREEN);
    }

    /** Job 1: a two-way binder call answers with the split info the coordinator computes. */
    @Test
    public void binderCallReturnsSplitInfo() throws Exception {
        mHost.enterPair();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
        soScBinder().transact(ISoScSplitScreen$Stub.TRANSACTION_getSoScSplitInfo, data, reply, 0);
        reply.readException();
        Bundle info = reply.readTypedObject(Bundle.CREATOR);
        assertEquals(SoScUtils.SOSC_STATE_FULL_OPEN, info.getInt(SoScUtils.SOSC_INFO_KEY_SOSCSTATE));
        assertEquals(new Rect(0, 0, 1080, 1197), info.getParcelable(SoScUtils.SOSC_INFO_KEY_LOT_BOUNDS, Rect.class));
    }

    /** Job 2: a remote listener registered over binder hears that split became visible. */
    @Test
    public void remoteListenerHearsVisibility() throws Exception {
        List<Boolean> visibility = new ArrayList<>();
        ISoScSplitScreenListener$Stub listener = new ISoScSplitScreenListener$Stub() {
            @Override
            public void onSoScSplitVisibilityChanged(boolean visible) {
                visibility.add(visible);
            }

            @Override
            public void onSoScTaskSplitScreenChanged(int taskId, boolean visible) {
            }
        };
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
        data.writeStrongBinder(listener);
        soScBinder().transact(ISoScSplitScreen$Stub.TRANSACTION_registerSoScSplitScreenListener, data, null,
                IBinder.FLAG_ONEWAY);
        SoScHost.idle();
        mHost.enterPair();
        assertTrue(visibility.contains(true));
    }

    /**
     * Job 3: an in-process listener gets the full-mode state on its own executor; a callback
     * waiting on a listener's executor reaches that listener even after it is unregistered.
     */
    @Test
    public void inProcessListenerGetsState() {
        List<Integer> states = new ArrayList<>();
        SoScSplitScreen split = mHost.controller.asSplitScreen();
        split.registerSoScSplitScreenListener(new SoScSplitScreen.SoScSplitScreenListener() {
            @Override
            public void onSoScStateChanged(Rect root, Rect lot, Rect rob, int state, ActivityManager.RunningTaskInfo a,
                    ActivityManager.RunningTaskInfo b, boolean minimized, int position, int size) {
                states.add(state);
            }
        }, Runnable::run);
        List<Runnable> waiting = new ArrayList<>();
        List<Boolean> visibility = new ArrayList<>();
        SoScSplitScreen.SoScSplitScreenListener late = new SoScSplitScreen.SoScSplitScreenListener() {
            @Override
            public void onSplitVisibilityChanged(boolean visible) {
                visibility.add(visible);
            }
        };
        split.registerSoScSplitScreenListener(late, waiting::add);
        SoScHost.idle();
        mHost.enterPair();
        assertEquals(Integer.valueOf(SoScUtils.SOSC_STATE_FULL_OPEN), states.get(states.size() - 1));
        split.unregisterSoScSplitScreenListener(late);
        SoScHost.idle();
        waiting.forEach(Runnable::run);
        assertTrue(visibility.contains(true));
    }

    /** Job 4: an intent opened into SoSc from home starts alone on the side asked for. */
    @Test
    public void startIntentInSoScOpensSingle() {
        mHost.homeOnTop();
        mHost.controller.startIntentInSoSc(SoScHost.pendingIntent("com.example.three"), 0, 0);
        Object[] started = mHost.lastStarted();
        assertEquals(SoScUtils.TRANSIT_SOSC_SCREEN_OPEN_TO_LOT, started[0]);
        WindowContainerTransaction.HierarchyOp op = SoScHost.findOp(SoScHost.wctOf(started),
                WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_PENDING_INTENT);
        Intent fillIn = op.getActivityIntent();
        assertTrue((fillIn.getFlags() & Intent.FLAG_ACTIVITY_NO_USER_ACTION) != 0);
        // The new app goes to the side stage, which moves to the position asked for.
        assertEquals(mHost.sideRoot.token, ActivityOptions.fromBundle(op.getLaunchOptions()).getLaunchRootTask());
        assertEquals(0, mHost.coordinator.getSideStagePosition());
    }

    /**
     * Job 5: the package on the other side, which cannot run twice, makes the sides swap instead;
     * another app's shortcut starts beside the split.
     */
    @Test
    public void startIntentOfSamePackageWithoutMultiInstanceSwapsSides() {
        ActivityManager.RunningTaskInfo[] pair = mHost.enterPair();
        int before = mHost.startedCount();
        mHost.controller.startIntent(SoScHost.pendingIntent("com.example.two"), pair[1].userId, null, 0, null);
        // While split shows, the sides are swapped instead, with a resize transition.
        assertEquals(before + 1, mHost.startedCount());
        assertEquals(6, mHost.lastStarted()[0]);
        assertEquals(0, mHost.coordinator.getSideStagePosition());

        // A shortcut of another app and user, installed on the host, starts beside the split as theirs.
        PackageInfo contacts = new PackageInfo();
        contacts.packageName = "org.sample.contacts";
        contacts.applicationInfo = new ApplicationInfo();
        contacts.applicationInfo.packageName = contacts.packageName;
        shadowOf(mApp.getPackageManager()).installPackage(contacts);
        mHost.controller.startShortcut(contacts.packageName, "fav_1", 1, null, UserHandle.of(10));
        ShortcutInfo shortcut = SoScHost.findOp(SoScHost.wctOf(mHost.lastStarted()),
                WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_START_SHORTCUT).getShortcutInfo();
        assertEquals("org.sample.contacts/fav_1@10",
                shortcut.getPackage() + "/" + shortcut.getId() + "@" + shortcut.getUserId());
    }

    /** Job 6: a pair of tasks over binder starts both into their stages. */
    @Test
    public void binderStartTasksStartsBothIntoStages() throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ISoScSplitScreen.DESCRIPTOR);
        data.writeInt(201);
        data.writeTypedObject(null, 0);
        data.writeInt(202);
        data.writeTypedObject(null, 0);
        data.writeInt(1);
        data.writeFloat(0.5f);
        data.writeTypedObject(null, 0);
        soScBinder().transact(ISoScSplitScreen$Stub.TRANSACTION_startTasks, data, null, IBinder.FLAG_ONEWAY);
        SoScHost.idle();
        Object[] started = mHost.lastStarted();
        assertEquals(SoScUtils.TRANSIT_SOSC_OPEN_PAIRS, started[0]);
        List<WindowContainerTransaction.HierarchyOp> launches = new ArrayList<>();
        for (WindowContainerTransaction.HierarchyOp op : SoScHost.wctOf(started).getHierarchyOps()) {
            if (op.getType() == WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_LAUNCH_TASK) {
                launches.add(op);
            }
        }
        assertEquals(2, launches.size());
        assertEquals(mHost.mainRoot.token,
                ActivityOptions.fromBundle(launches.get(0).getLaunchOptions()).getLaunchRootTask());
        assertEquals(mHost.sideRoot.token,
                ActivityOptions.fromBundle(launches.get(1).getLaunchOptions()).getLaunchRootTask());
    }

    /**
     * Job 7: an app pair whose first app is not in recents starts it beside the second's task;
     * one with explicit task ids starts those two tasks.
     */
    @Test
    public void appPairStartsTheAppMissingFromRecentsOrTheGivenTasks() {
        ActivityManager.RecentTaskInfo recent = new ActivityManager.RecentTaskInfo();
        recent.taskId = 303;
        recent.baseIntent = SoScHost.pendingIntent("com.example.d").getIntent();
        // The host's recents, as the activity manager and the task manager both report them.
        ShadowHostActivityTaskManager.sRecentTasks.add(recent);
        shadowOf(mApp.getSystemService(ActivityManager.class)).setRecentTasks(List.of(recent));
        mHost.controller.startSplitWithIntentsForMiui(SoScHost.pendingIntent("com.example.c"), SoScHost.pendingIntent("com.example.d"),
                null, null);
        Object[] opened = mHost.lastStarted();
        WindowContainerTransaction pair = SoScHost.wctOf(opened);
        assertEquals(303, SoScHost.findOp(pair, WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_LAUNCH_TASK)
                .getLaunchOptions().getInt(WindowContainerTransaction.HierarchyOp.LAUNCH_KEY_TASK_ID));
        assertEquals("com.example.c", SoScHost.findOp(pair,
                WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_PENDING_INTENT)
                .getPendingIntent().getIntent().getComponent().getPackageName());
        // The window manager brings the pair in: the task into the main stage, the intent beside it.
        mHost.play(opened, SoScHost.info(SoScUtils.TRANSIT_SOSC_OPEN_PAIRS, SoScHost.leash("display"),
                SoScHost.change(mHost.addChild(mHost.mainRoot, "com.example.d", 303), 1, SoScHost.leash("d")),
                SoScHost.change(mHost.addChild(mHost.sideRoot, "com.example.c"), 1, SoScHost.leash("c"))),
                new SurfaceControl.Transaction(), new SurfaceControl.Transaction());

        Bundle options = new Bundle();
        options.putInt("taskId1", 301);
        options.putInt("taskId2", 302);
        mHost.controller.startSplitWithIntentsForMiui(SoScHost.pendingIntent("com.example.a"), SoScHost.pendingIntent("com.example.b"),
                options, null);
        Object[] started = mHost.lastStarted();
        assertEquals(SoScUtils.TRANSIT_SOSC_OPEN_PAIRS, started[0]);
        assertEquals(301, SoScHost.findOp(SoScHost.wctOf(started),
                WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_LAUNCH_TASK).getLaunchOptions()
                .getInt(WindowContainerTransaction.HierarchyOp.LAUNCH_KEY_TASK_ID));
    }

    /** Job 8: an existing task started into SoSc lands in the stage at the position. */
    @Test
    public void startTaskInSoScLaunchesIntoStage() {
        mHost.controller.startTaskInSoSc(401, 1);
        Object[] started = mHost.lastStarted();
        assertEquals(SoScUtils.TRANSIT_SOSC_SCREEN_OPEN_TO_ROB, started[0]);
        WindowContainerTransaction.HierarchyOp op = SoScHost.findOp(SoScHost.wctOf(started),
                WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_LAUNCH_TASK);
        assertEquals(mHost.sideRoot.token, ActivityOptions.fromBundle(op.getLaunchOptions()).getLaunchRootTask());
    }

    /** Job 9: a dragged task is put under the stage at the drop position. */
    @Test
    public void dragDropTaskFillsTransaction() {
        ActivityManager.RunningTaskInfo dragged = mHost.addFullscreenTask("com.example.drag");
        WindowContainerTransaction wct = new WindowContainerTransaction();
        mHost.controller.prepareDragDropTaskToSoSc(wct, dragged.taskId, 1, 0);
        WindowContainerTransaction.HierarchyOp op = SoScHost.findOp(wct,
                WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_REPARENT);
        assertEquals(dragged.token.asBinder(), op.getContainer());
        assertEquals(mHost.sideRoot.token.asBinder(), op.getNewParent());
    }

    /** Job 10: leaving SoSc with the divider plays a drag dismiss and ends SoSc. */
    @Test
    public void exitSoScDismissesSplit() {
        ActivityManager.RunningTaskInfo[] pair = mHost.enterPair();
        mHost.controller.exitSoSc(-1);
        Object[] started = mHost.lastStarted();
        assertEquals(1006, started[0]);
        mHost.play(started, SoScHost.info(1006, SoScHost.leash("display"), SoScHost.change(pair[0], 4, SoScHost.leash("x"))),
                new SurfaceControl.Transaction(), new SurfaceControl.Transaction());
        mHost.organizer.onTaskVanished(pair[0]);
        mHost.organizer.onTaskVanished(pair[1]);
        SoScHost.idle();
        assertFalse(mHost.coordinator.isSoScActive());
        assertEquals(SoScUtils.SOSC_STATE_UNACTIVIE, mHost.controller.getSoScState());
    }

    /** Job 11: a new ratio resizes both stage roots with a resize transition. */
    @Test
    public void setSplitRatioResizesStages() {
        mHost.enterPair();
        mHost.controller.setSplitRatio(0.25f);
        Object[] started = mHost.lastStarted();
        assertEquals(6, started[0]);
        Rect lot = new Rect();
        Rect rob = new Rect();
        mHost.controller.getStageBounds(lot, rob);
        assertEquals(new Rect(0, 0, 1080, 599), lot);
        assertEquals(new Rect(0, 605, 1080, 2400), rob);
    }

    /** Job 12: single mode minimizes to the left; the touch region is sent when the slide ends. */
    @Test
    public void minimizeSetsTouchRegion() {
        mHost.openSingle("com.example.single");
        assertTrue(mHost.coordinator.isInSoScSingleMode());
        mHost.controller.setSoScMinimized(SoScUtils.SOSC_MINIMIZED_POSTION_LEFT);
        SoScHost.idleFor(400);
        assertTrue(SoScUtils.getInstance().inSoScMinimizedMode());
        WindowContainerTransaction applied = mHost.organizer.getAppliedTransactions()
                .get(mHost.organizer.getAppliedTransactions().size() - 1);
        Rect region = MiuiFrameworkExtras.getMinimizedTouchRegions(applied).get(mHost.root.token.asBinder());
        // The top half slides left until a quarter of its width is left on screen.
        assertEquals(new Rect(0, 0, 270, 1197), region);
        assertTrue(mHost.coordinator.getInputConsumerController().isRegistered());
    }

    /** Job 13: playing a pair enter shows the SoSc root and finishes the transition. */
    @Test
    public void enterTransitionShowsRootAndFinishes() {
        mHost.coordinator.startTasks(101, null, 102, null, 1, 0.5f, null, SoScSplitScreenController.instanceId);
        Object[] started = mHost.lastStarted();
        ActivityManager.RunningTaskInfo main = mHost.addChild(mHost.mainRoot, "com.example.one");
        SurfaceControl rootLeash = SoScHost.leash("rootChange");
        SurfaceControl.Transaction startT = mock(SurfaceControl.Transaction.class);
        int finishedBefore = mHost.wm.mFinished.size();
        mHost.play(started, SoScHost.info(SoScUtils.TRANSIT_SOSC_OPEN_PAIRS, SoScHost.leash("display"),
                SoScHost.change(mHost.root, 6, rootLeash), SoScHost.change(main, 1, SoScHost.leash("m"))),
                startT, new SurfaceControl.Transaction());
        verify(startT).setAlpha(rootLeash, 1.0f);
        verify(startT).show(rootLeash);
        assertEquals(finishedBefore + 1, mHost.wm.mFinished.size());
    }

    /** Job 14: a child that cannot be in split dismisses SoSc with a toast. */
    @Test
    public void unsupportedChildDismissesSplit() {
        mHost.enterPair();
        ActivityManager.RunningTaskInfo bad = SoScHost.task(777, 6, mHost.sideRoot.taskId, "com.example.bad");
        bad.supportsMultiWindow = false;
        mHost.organizer.onTaskAppeared(bad, SoScHost.leash("bad"));
        SoScHost.idle();
        assertEquals(1007, mHost.lastStarted()[0]);
        assertEquals(mApp.getString(R.string.dock_non_resizeble_failed_to_dock_text), ShadowToast.getTextOfLatestToast());
    }

    /** Job 15: the side's last task leaving turns full mode into single mode. */
    @Test
    public void sideTaskVanishingLeavesSingleMode() {
        ActivityManager.RunningTaskInfo[] pair = mHost.enterPair();
        mHost.organizer.onTaskVanished(pair[1]);
        SoScHost.idle();
        assertEquals(SoScUtils.SOSC_STATE_SINGLE_OPEN_LOT, mHost.coordinator.getSoScState());
    }

    /** Job 16: with shell transitions the legacy start hook hands back no targets. */
    @Test
    public void legacyStartHookIsInactiveWithShellTransitions() {
        assertNull(mHost.controller.onStartingSplitLegacy(new android.view.RemoteAnimationTarget[0]));
    }

    /** Job 17: full mode fades the divider in. */
    @Test
    public void dividerFadesInOnFullMode() {
        mHost.enterPair();
        assertNotNull(mHost.controller.getDividerLeash());
        SoScHost.idleFor(200);
        assertNull(mHost.coordinator.mDividerFadeInAnimator);
        assertTrue(mHost.coordinator.mDividerVisible);
    }

    /** Job 18: turning the setting off disables SoSc and gives the default mixed handler back. */
    @Test
    public void settingSwitchDisablesSoSc() {
        mHost.homeOnTop();
        assertTrue(SoScUtils.getInstance().isSoScSupported());
        Settings.System.putInt(mApp.getContentResolver(), SoScUtils.SOSC_SETTINGS_KEY, 0);
        SoScHost.idle();
        assertFalse(SoScUtils.getInstance().isSoScSupported());
        SoScMixedHandler mixed = SystemUIApplication.getSoScMixedHandler();
        assertFalse(mHost.transitions.mHandlers.contains(mixed));
        assertTrue(mHost.transitions.mHandlers.contains(mixed.mDefaultMixedHandler));
        int before = mHost.startedCount();
        mHost.controller.startIntentInSoSc(SoScHost.pendingIntent("com.example.off"), 0, 0);
        assertEquals(before, mHost.startedCount());
    }

    /** Job 19: device queries of the running SoScUtils. */
    @Test
    public void deviceQueries() {
        SoScUtils utils = SoScUtils.getInstance();
        assertFalse(utils.isWideScreen());
        assertTrue(utils.supportSoScMinimizedMode());
        assertTrue(utils.canUpdateSurface(new Rect(0, 0, 500, 800), new Rect(0, 0, 800, 800)));
        assertFalse(utils.canUpdateSurface(new Rect(0, 0, 1080, 2400), new Rect(0, 0, 2400, 1080)));
        assertEquals("com.example.one", utils.getPackageName(SoScHost.task(1, 1, -1, "com.example.one")));
    }

    /** Job 20: a stage task that opens out of SoSc leaves single mode minimized when it finishes. */
    @Test
    public void openOutOfSingleModeMinimizesOnFinish() {
        mHost.openSingle("com.example.single");
        ActivityManager.RunningTaskInfo second = mHost.addChild(mHost.sideRoot, "com.example.other");
        IBinder token = new android.os.Binder();
        SoScUtils.getInstance().monitorTransitionRequest(token, new android.window.TransitionRequestInfo(1, second, null),
                false);
        mHost.organizer.onTaskVanished(second);
        SoScHost.idle();
        assertFalse(mHost.coordinator.isInMinimizedMode());
        SoScUtils.getInstance().monitorTransitionFinished(token, new SurfaceControl.Transaction());
        SoScHost.idleFor(400);
        assertTrue(mHost.coordinator.isInMinimizedMode());
    }

    /** Job 21: the docked stack being dismissed shows a toast and leaves SoSc. */
    @Test
    public void dismissingDockedStackExits() {
        mHost.enterPair();
        SystemUIApplication.getTaskStackListener().onActivityDismissingDockedTask();
        SoScHost.idle();
        assertEquals(mApp.getString(R.string.one_handed_close_split), ShadowToast.getTextOfLatestToast());
        assertEquals(1007, mHost.lastStarted()[0]);
    }

    /** Job 22: the keyguard showing is passed on, so the divider's origin position is kept. */
    @Test
    public void keyguardStateReachesSoScUtils() {
        SoScUtils.getInstance().updateDividerOriPosition(540);
        mHost.enterPair();
        assertEquals(-1, SoScUtils.getInstance().getDividerOriginPosition());
        SystemUIApplication.getShellController().onKeyguardVisibilityChanged(true, false, false);
        assertEquals(540, SoScUtils.getInstance().getDividerOriginPosition());
    }

    /** Job 23: the state queries of the window decoration read the coordinator. */
    @Test
    public void stateQueriesReadTheStages() {
        ActivityManager.RunningTaskInfo[] pair = mHost.enterPair();
        assertTrue(mHost.controller.isTaskInSoScLeftOrTopScreen(pair[0].taskId));
        assertTrue(mHost.controller.isTaskInSoScRightOrBottomScreen(pair[1].taskId));
        assertTrue(mHost.controller.isInSoScFullMode());
        assertEquals(pair[1].taskId, mHost.controller.getDragTaskInfo(1).getTaskInfo().taskId);
    }

    /** Job 24: the shell command sets the split ratio, and the dump names the state. */
    @Test
    public void shellCommandAndDump() {
        mHost.enterPair();
        StringWriter out = new StringWriter();
        assertTrue(SystemUIApplication.getShellCommandHandler().handleCommand(
                new String[] {"SoScSplitScreen", "setSplitRatio", "0.25"}, new PrintWriter(out)));
        assertEquals(6, mHost.lastStarted()[0]);
        SystemUIApplication.getShellCommandHandler().dump(new PrintWriter(out));
        assertTrue(out.toString().contains("mSoScState=2"));
    }

    /** Job 25: a split session is logged on enter and on exit (statsd atom 388). */
    @Test
    public void splitSessionIsLogged() {
        ShadowStatsLog.reset();
        mHost.enterPair();
        mHost.controller.exitSplitScreen(-1, SoScSplitScreenController.EXIT_REASON_APP_FINISHED);
        List<ShadowStatsLog.StatsLogItem> logs = ShadowStatsLog.getStatsLogs();
        assertEquals(2, logs.size());
        assertEquals(388, logs.get(0).atomId());
        assertEquals(388, logs.get(1).atomId());
    }
}
