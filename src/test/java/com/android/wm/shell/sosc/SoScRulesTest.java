/*
 * Checks the SoSc split-screen rules against a SoScHost fixture. The fixture runs under
 * Robolectric with shadowed activity-task-manager and pending-intent classes. Each test starts
 * from a host whose root tasks have appeared and puts it into a state through helpers such as
 * enterPair or openSingle. It then drives the controller, coordinator or organizer and reads back
 * what was started, applied or finished. Starts are counted with startedCount and inspected with
 * lastStarted, whose transaction is unpacked by wctOf and searched by findOp. Besides the host,
 * tests share the SoScUtils singleton and the shadow's static task lists.
 */
package com.android.wm.shell.sosc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceControl;
import android.window.WindowContainerTransaction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import miui.window.MiuiFrameworkExtras;

/** The rules, branches and error paths that the SoSc jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowHostActivityTaskManager.class, ShadowHostPendingIntent.class})
public class SoScRulesTest {
    // Built fresh in setUp; it holds the controller, coordinator, organizer, root tokens and
    // started-transition record that every test reads.
    private SoScHost mHost;
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // appearRoots runs first so the main and side roots exist before enterPair, openSingle or
        // addChild put tasks under them.
        mHost = new SoScHost().appearRoots();
    }

    @Test
    public void stageIsDismissedOnlyWhenEveryChildIsRemovedAndNoneAdded() {
        mHost.enterPair();
        ActivityManager.RunningTaskInfo second = mHost.addChild(mHost.sideRoot, "com.example.three");
        // The record collects per-stage removals and additions, and only reports a stage for
        // dismissal when its children are all reported gone.
        SoScStageCoordinator$StageChangeRecord record = new SoScStageCoordinator$StageChangeRecord();
        // Removing task 102 alone still leaves the child added just above, so the dismissal set
        // stays empty.
        record.addRecord(mHost.coordinator.mSideStage, false, 102);
        assertTrue(record.getShouldDismissedStage().isEmpty());
        // With the added child removed too, the side stage is now listed for dismissal.
        record.addRecord(mHost.coordinator.mSideStage, false, second.taskId);
        assertTrue(record.getShouldDismissedStage().contains(mHost.coordinator.mSideStage));
        // A later addition of task 555 to the same stage cancels the dismissal, even after every
        // removal was recorded.
        record.addRecord(mHost.coordinator.mSideStage, true, 555);
        assertTrue(record.getShouldDismissedStage().isEmpty());
    }

    @Test
    public void secondDismissWhileOneIsPendingStartsNothing() {
        mHost.enterPair();
        mHost.controller.exitSplitScreen(-1, SoScSplitScreenController.EXIT_REASON_APP_FINISHED);
        // The first exit starts one transition; element 0 of the started entry holds its type,
        // asserted as 1007.
        int started = mHost.startedCount();
        assertEquals(1007, mHost.lastStarted()[0]);
        // While that dismiss is still pending, a second exit request must add no start.
        mHost.controller.exitSplitScreen(-1, SoScSplitScreenController.EXIT_REASON_APP_FINISHED);
        assertEquals(started, mHost.startedCount());
    }

    @Test
    public void stageReportsAreIgnoredWhileSoScExits() {
        ActivityManager.RunningTaskInfo[] pair = mHost.enterPair();
        // Putting the shared SoScUtils instance into its exiting phase first means the vanish
        // report below must leave the stage state as it was.
        SoScUtils.getInstance().onPreExitSoScState();
        mHost.organizer.onTaskVanished(pair[1]);
        // Running the queued work makes any reaction to the vanished task land before the state is
        // read.
        SoScHost.idle();
        assertEquals(SoScUtils.SOSC_STATE_FULL_OPEN, mHost.coordinator.getSoScState());
    }

    @Test
    public void multiInstancesAreAllowedOnlyForListedPackagesAndNeverForTheBrowserOnAPhone() {
        // Only the listed package passes; the other browser package, an unknown package and null
        // are all refused.
        assertTrue(mHost.controller.supportMultiInstancesSplit("com.android.chrome"));
        assertFalse(mHost.controller.supportMultiInstancesSplit("com.android.browser"));
        assertFalse(mHost.controller.supportMultiInstancesSplit("com.example.other"));
        assertFalse(mHost.controller.supportMultiInstancesSplit(null));
    }

    @Test
    public void secondInstanceOfAMultiInstancePackageGetsMultipleTask() {
        ActivityManager.RunningTaskInfo main = mHost.enterPair("com.android.chrome")[0];
        // Launching the same package again beside the main task must ask the framework for a
        // separate task.
        mHost.controller.startIntent(SoScHost.pendingIntent("com.android.chrome"), main.userId, null, 1, null);
        WindowContainerTransaction.HierarchyOp op = SoScHost.findOp(SoScHost.wctOf(mHost.lastStarted()),
                WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_PENDING_INTENT);
        assertTrue((op.getActivityIntent().getFlags() & Intent.FLAG_ACTIVITY_MULTIPLE_TASK) != 0);
    }

    @Test
    public void aShortcutBesideATaskOfTheSameMultiInstanceAppAsksForASecondInstance() {
        ActivityManager.RunningTaskInfo main = mHost.enterPair("com.android.chrome")[0];
        // The wrapper reports the main task's package, so the built shortcut belongs to the same
        // app as the task beside it.
        ShortcutInfo shortcut = new ShortcutInfo.Builder(new ContextWrapper(mApp) {
            @Override
            public String getPackageName() {
                return "com.android.chrome";
            }
        }, "tab").build();
        mHost.controller.startShortcutAndTask(shortcut, null, main.taskId, null, 1, 0.5f, null, null);
        WindowContainerTransaction.HierarchyOp op = SoScHost.findOp(SoScHost.wctOf(mHost.lastStarted()),
                WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_START_SHORTCUT);
        // For a shortcut the second instance is requested through a flag in the launch options,
        // not through intent flags.
        assertTrue(ActivityOptions.fromBundle(op.getLaunchOptions()).isApplyMultipleTaskFlagForShortcut());
    }

    @Test
    public void anUnrelatedFreeformTaskInRecentsDoesNotStopAPair() {
        ActivityManager.RecentTaskInfo floating = new ActivityManager.RecentTaskInfo();
        floating.baseIntent = SoScHost.pendingIntent("com.example.float").getIntent();
        // Windowing mode 5 is freeform; this recent task shares no package with the two intents
        // launched below.
        floating.configuration.windowConfiguration.setWindowingMode(5);
        ActivityManager.RunningTaskInfo top = SoScHost.task(5, 1, -1, "com.example.top");
        ShadowHostActivityTaskManager.sRecentTasks.add(floating);
        // Index 0 puts this task first in the shadow's running list, ahead of the tasks already
        // there.
        ShadowHostActivityTaskManager.sTasks.add(0, top);
        int before = mHost.startedCount();
        mHost.controller.startSplitWithIntentsForMiui(SoScHost.pendingIntent("com.example.c"),
                SoScHost.pendingIntent("com.example.d"), null, null);
        // The host's lists outlive the test, so what it added is taken out again.
        ShadowHostActivityTaskManager.sRecentTasks.remove(floating);
        ShadowHostActivityTaskManager.sTasks.remove(top);
        // Exactly one new start shows the pair was launched despite the freeform recent task.
        assertEquals(before + 1, mHost.startedCount());
    }

    @Test
    public void oneBackgroundTaskFillsOnlyOneSideOfAPair() {
        ComponentName component = new ComponentName("com.example.x", "com.example.x.Main");
        ActivityManager.RecentTaskInfo recent = new ActivityManager.RecentTaskInfo();
        // Task 42 is the only recent task with this component, so it can fill at most one side.
        recent.taskId = 42;
        recent.baseIntent = new Intent().setComponent(component);
        ShadowHostActivityTaskManager.sRecentTasks.add(recent);
        int[] taskIds = {-1, -1};
        // Both sides ask for the same component; the first side takes 42, the second stays -1, and
        // the call still returns true.
        assertTrue(mHost.controller.findTaskIdsForSoSc(taskIds, component, component));
        assertArrayEquals(new int[] {42, -1}, taskIds);
        // A null first component makes the lookup return false.
        assertFalse(mHost.controller.findTaskIdsForSoSc(taskIds, null, component));
    }

    @Test(expected = IllegalArgumentException.class)
    public void draggingAnUnknownTaskThrows() {
        // Task 9999 is unknown to the host, so preparing the drag fails with
        // IllegalArgumentException before anything is added to the transaction.
        mHost.controller.prepareDragDropTaskToSoSc(new WindowContainerTransaction(), 9999, 0, 0);
    }

    @Test
    public void startTaskAtUndefinedPositionStartsNothing() {
        int before = mHost.startedCount();
        // Position -1 names no side, so the request is dropped and the start count is unchanged.
        mHost.controller.startTask(401, -1, null);
        assertEquals(before, mHost.startedCount());
    }

    @Test
    public void inSingleModeALaunchAimedAtTheShownSideGoesToTheOtherSide() {
        mHost.openSingle("com.example.single");
        assertEquals(SoScUtils.SOSC_STATE_SINGLE_OPEN_LOT, mHost.coordinator.getSoScState());
        // In single mode a launch at position 0 is checked, through the launch root task in its
        // options, to land in the main root.
        mHost.controller.startIntentInSoSc(SoScHost.pendingIntent("com.example.next"), 0, 0);
        WindowContainerTransaction.HierarchyOp op = SoScHost.findOp(SoScHost.wctOf(mHost.lastStarted()),
                WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_PENDING_INTENT);
        assertEquals(mHost.mainRoot.token, ActivityOptions.fromBundle(op.getLaunchOptions()).getLaunchRootTask());
    }

    @Test
    public void pairWhoseTasksAreBothStagedIsDropped() {
        ActivityManager.RunningTaskInfo[] pair = mHost.enterPair();
        int before = mHost.startedCount();
        Bundle options = new Bundle();
        // Both option task ids are the tasks already staged in the pair, so the request starts
        // nothing.
        options.putInt("taskId1", pair[0].taskId);
        options.putInt("taskId2", pair[1].taskId);
        mHost.controller.startSplitWithIntentsForMiui(SoScHost.pendingIntent("com.example.one"), SoScHost.pendingIntent("com.example.two"),
                options, null);
        assertEquals(before, mHost.startedCount());
    }

    @Test
    public void undoingMinimizeBeforeItEndsSendsNoTouchRegionAndPutsTheRootBack() {
        mHost.openSingle("com.example.single");
        // The minimize is undone at once, before its animation can end.
        mHost.controller.setSoScMinimized(SoScUtils.SOSC_MINIMIZED_POSTION_LEFT);
        mHost.controller.resetSoScMinimized(true);
        // 1000 ms lets the minimize and its undo both run out on the main looper.
        SoScHost.idleFor(1000);
        assertFalse(mHost.coordinator.isInMinimizedMode());
        // The undo also resets the stored minimized point to the origin.
        assertEquals(new Point(0, 0), mHost.coordinator.getMinimizedPoint());
        List<WindowContainerTransaction> applied = mHost.organizer.getAppliedTransactions();
        // The last applied transaction holds an empty touch region for the root, which clears it.
        Rect last = MiuiFrameworkExtras.getMinimizedTouchRegions(applied.get(applied.size() - 1))
                .get(mHost.root.token.asBinder());
        assertTrue(last.isEmpty());
        // No transaction, early or late, carries a non-empty region, so none was published before
        // the undo.
        for (WindowContainerTransaction wct : applied) {
            Rect region = MiuiFrameworkExtras.getMinimizedTouchRegions(wct).get(mHost.root.token.asBinder());
            assertTrue(region == null || region.isEmpty());
        }
    }

    @Test
    public void doubleTapOnTheMinimizedWindowRestoresIt() {
        mHost.openSingle("com.example.single");
        mHost.controller.setSoScMinimized(SoScUtils.SOSC_MINIMIZED_POSTION_LEFT);
        // 400 ms lets the minimize animation end before any touch arrives.
        SoScHost.idleFor(400);
        assertTrue(mHost.coordinator.isInMinimizedMode());
        InputEventReceiver receiver = mHost.coordinator.getInputConsumerController().getInputEventReceiver();
        long now = SystemClock.uptimeMillis();
        // Two taps at the same point, each 50 ms from down to up, with the second starting 100 ms
        // after the first, form the double tap.
        receiver.onInputEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        receiver.onInputEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        receiver.onInputEvent(MotionEvent.obtain(now + 100, now + 100, MotionEvent.ACTION_DOWN, 100, 100, 0));
        receiver.onInputEvent(MotionEvent.obtain(now + 100, now + 150, MotionEvent.ACTION_UP, 100, 100, 0));
        SoScHost.idleFor(400);
        assertFalse(mHost.coordinator.isInMinimizedMode());
    }

    @Test
    public void minimizeIsRefusedOutsideSingleMode() {
        // A pair is not single mode, so the minimize request must leave the coordinator
        // unminimized.
        mHost.enterPair();
        mHost.controller.setSoScMinimized(SoScUtils.SOSC_MINIMIZED_POSTION_LEFT);
        SoScHost.idleFor(400);
        assertFalse(mHost.coordinator.isInMinimizedMode());
    }

    @Test
    public void leavingSingleModeScalesTheAppOutBeforeFinishing() {
        ActivityManager.RunningTaskInfo single = mHost.openSingle("com.example.single");
        // Returning home from single mode starts a to-back transition rather than finishing at
        // once.
        mHost.controller.exitSplitScreen(-1, SoScSplitScreenController.EXIT_REASON_RETURN_HOME);
        Object[] started = mHost.lastStarted();
        assertEquals(SoScUtils.TRANSIT_SOSC_TO_BACK, started[0]);
        int finished = mHost.wm.mFinished.size();
        // A second closing task besides the single one shows the scale-out reaches every closing
        // change.
        SurfaceControl other = SoScHost.leash("closingOther");
        SurfaceControl.Transaction startT = org.mockito.Mockito.mock(SurfaceControl.Transaction.class);
        // Both changes use mode 4. The mocked start transaction records the scale calls made while
        // the animation is set up.
        mHost.play(started, SoScHost.info(SoScUtils.TRANSIT_SOSC_TO_BACK, SoScHost.leash("display"),
                SoScHost.change(single, 4, SoScHost.leash("closing")),
                SoScHost.change(SoScHost.task(9, 1, -1, "com.example.other"), 4, other)), startT,
                new SurfaceControl.Transaction());
        // Every closing task is scaled out, not only the first.
        org.mockito.Mockito.verify(startT).setScale(other, 1.0f, 1.0f);
        // Straight after play nothing is finished, because the scale-out animation is still
        // running.
        assertEquals(finished, mHost.wm.mFinished.size());
        // After 2000 ms the animation has ended and exactly one more finish has been sent.
        SoScHost.idleFor(2000);
        assertEquals(finished + 1, mHost.wm.mFinished.size());
        assertFalse(mHost.coordinator.isSoScActive());
    }

    @Test
    public void theSameAppBesideItselfIsRefusedWithAToastWhileSplitIsHidden() {
        // A single fullscreen task with the split hidden; the launch below asks for the same
        // package beside it.
        ActivityManager.RunningTaskInfo solo = mHost.addFullscreenTask("com.example.solo");
        int before = mHost.startedCount();
        mHost.controller.startIntent(SoScHost.pendingIntent("com.example.solo"), solo.userId, null, 0, null);
        assertEquals(before, mHost.startedCount());
        // The refusal is shown as a toast whose text is the shell's non-resizable dock message.
        assertEquals(mApp.getString(com.android.wm.shell.R.string.dock_non_resizeble_failed_to_dock_text),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishingAnEnterWhileSoScExitsSendsTheExitState() {
        mHost.enterPair();
        assertEquals(SoScUtils.SOSC_STATE_FULL_OPEN, mHost.controller.getSoScState());
        SoScUtils.getInstance().onPreExitSoScState();
        // Finishing an enter while the exit phase is set reports the inactive state instead of
        // keeping full open.
        mHost.controller.finishEnterSplitScreen(new SurfaceControl.Transaction());
        assertEquals(SoScUtils.SOSC_STATE_UNACTIVIE, mHost.controller.getSoScState());
    }

    @Test
    public void turningTheSettingBackOnRestoresTheSoScMixedHandler() {
        android.content.ContentResolver resolver = mApp.getContentResolver();
        // Writing 0 then 1 turns the feature off and back on; idle lets the settings observer
        // react to both writes.
        android.provider.Settings.System.putInt(resolver, SoScUtils.SOSC_SETTINGS_KEY, 0);
        android.provider.Settings.System.putInt(resolver, SoScUtils.SOSC_SETTINGS_KEY, 1);
        SoScHost.idle();
        com.android.wm.shell.transition.SoScMixedHandler mixed =
                com.android.systemui.SystemUIApplication.getSoScMixedHandler();
        assertTrue(SoScUtils.getInstance().isSoScSupported());
        // After re-enabling, the SoSc mixed handler is back in the player's handler list and the
        // default mixed handler is not.
        assertTrue(mHost.transitions.mHandlers.contains(mixed));
        assertFalse(mHost.transitions.mHandlers.contains(mixed.mDefaultMixedHandler));
    }
}
