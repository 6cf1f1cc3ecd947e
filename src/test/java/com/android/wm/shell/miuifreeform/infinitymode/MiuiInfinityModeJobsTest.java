/*
 * Exercises infinity mode end to end under Robolectric, with ShadowHostCompositor recording the
 * properties written to each surface layer, so tests can read a layer's last alpha, position,
 * matrix or crop by its name. setUp clears those records and hands the shell display 0's display
 * area. Helpers then build task infos, deliver them through the shell task organizer, and play the
 * window manager's side of a home launch by calling the remote transition the shell started. Time
 * moves only through idleFor, which advances the main looper's clock, except where a test needs
 * real wall time. Touch sequences go through mController.onTouchEvent with a shared down time.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.input.InputManager;
import android.os.Binder;
import android.view.RemoteAnimationTarget;
import android.view.WindowManager;
import android.window.IRemoteTransition;
import android.window.IRemoteTransitionFinishedCallback;
import android.window.TransitionInfo;

import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeUtils;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeSizesPolicy;
import com.android.wm.shell.miuifreeform.infinitymode.animator.MiuiInfinityIconTitleView;
import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeGirdLevel;
import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeRatioLevel;
import com.android.wm.shell.miuifreeform.infinitymode.policy.MiuiInfinityModeRatioPolicy;
import com.android.wm.shell.miuifreeform.infinitymode.transition.MiuiInfinityModeTransitionCoordinator;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag.TypeAnimInfo;

import org.mockito.ArgumentCaptor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import android.app.WindowConfiguration;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.provider.Settings;
import android.os.SystemClock;
import android.view.InputMonitor;
import android.view.MotionEvent;
import android.view.SurfaceControl;
import android.window.DisplayAreaInfo;
import android.window.IWindowContainerToken;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeController;
import com.android.wm.shell.miuifreeform.MiuiInfinityModeTaskWrapperInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;

/** Corner drags, sizing and transitions of infinity mode, driven as the window manager and input would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHostCompositor.class)
public class MiuiInfinityModeJobsTest {
    /**
     * Fetched again in every setUp from SystemUIApplication.
     */
    private MiuiInfinityModeController mController;

    @Before
    public void setUp() {
        // Reset first, so that layers looked up by name later in the test come from this test's
        // run.
        ShadowHostCompositor.clear();
        mController = SystemUIApplication.getMiuiInfinityModeController();
        // the window manager hands the shell display 0's root task display area
        SystemUIApplication.getRootTaskDisplayAreaOrganizer().onDisplayAreaAppeared(
                new DisplayAreaInfo(new WindowContainerToken(new IWindowContainerToken.Stub() {}), 0, 1),
                new SurfaceControl.Builder().setName("tda0").build());
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due; idleFor(0)
     * runs only what is already due.
     */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A visible, resizeable app task as the window manager describes it. */
    private static ActivityManager.RunningTaskInfo appTask(int taskId, int windowingMode, Rect bounds, String pkg) {
        // Package is pkg plus the task id and class pkg + ".Main"; for example task 77 with
        // "com.example.notes" gives package com.example.notes77, the key the cloud data in the
        // ratio test uses.
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.taskId = taskId;
        info.displayId = 0;
        info.token = new WindowContainerToken(new IWindowContainerToken.Stub() {});
        info.configuration.windowConfiguration.setWindowingMode(windowingMode);
        info.configuration.windowConfiguration.setBounds(bounds);
        info.isVisible = true;
        info.isVisibleRequested = true;
        info.isResizeable = true;
        info.topActivity = new ComponentName(pkg + taskId, pkg + ".Main");
        // Base and real activity match the top one, so any of the three fields names the same app.
        info.baseActivity = info.topActivity;
        info.realActivity = info.topActivity;
        return info;
    }

    /** The window manager hands the task and its layer to the shell. */
    private static ActivityManager.RunningTaskInfo appear(ActivityManager.RunningTaskInfo info) {
        // The leash is named "task" plus the id; tests later find it with
        // ShadowHostCompositor.layerNamed("task91") and similar.
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(info, new SurfaceControl.Builder().setName("task" + info.taskId).build());
        // Runs the work posted by onTaskAppeared before the caller continues.
        idleFor(0);
        return info;
    }

    /** The window manager hands the shell a freeform task shown at half scale. */
    static ActivityManager.RunningTaskInfo freeformTask(int taskId, Rect bounds) {
        ActivityManager.RunningTaskInfo info = appTask(taskId, WindowConfiguration.WINDOWING_MODE_FREEFORM, bounds, "com.example.notes");
        // The stack id equals the task id and the package is copied from the top activity; scale
        // 0.5 is what puts bounds (20, 60, 300, 460) on screen at (20, 60, 160, 260).
        MiuiFreeFormManager.MiuiFreeFormStackInfo stackInfo = new MiuiFreeFormManager.MiuiFreeFormStackInfo();
        stackInfo.stackId = taskId;
        stackInfo.packageName = info.topActivity.getPackageName();
        stackInfo.freeFormScale = 0.5f;
        stackInfo.windowState = 0;
        stackInfo.cornerPosition = -1;
        MiuiFrameworkExtras.setMiuiFreeFormStackInfo(info, stackInfo);
        return appear(info);
    }

    private static MotionEvent touch(int action, float x, float y, long downTime) {
        // Event time is now while downTime stays fixed, so every event of one gesture shares the
        // down passed in.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /** The bounds the shell last asked the window manager to give the task. */
    static Rect lastBounds(ActivityManager.RunningTaskInfo task) {
        Rect bounds = null;
        // Walks every transaction in the order applied, so a later bounds change for the task
        // overrides an earlier one; null when none set bounds.
        List<WindowContainerTransaction> applied = SystemUIApplication.getShellTaskOrganizer().getAppliedTransactions();
        for (WindowContainerTransaction wct : applied) {
            WindowContainerTransaction.Change change = wct.getChanges().get(task.token.asBinder());
            // Only changes whose set-mask includes WINDOW_CONFIG_BOUNDS carry bounds meant to be
            // applied.
            if (change != null && (change.getWindowSetMask() & WindowConfiguration.WINDOW_CONFIG_BOUNDS) != 0) {
                bounds = new Rect(change.getConfiguration().windowConfiguration.getBounds());
            }
        }
        return bounds;
    }

    private static TransitionInfo.Change taskChange(int taskId, int mode, int activityType) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.taskId = taskId;
        info.token = new WindowContainerToken(new IWindowContainerToken.Stub() {});
        info.topActivityType = activityType;
        info.configuration.windowConfiguration.setActivityType(activityType);
        info.isVisible = true;
        // The change's container is the task token, which assertAppBackOnTop and the restore check
        // compare against.
        TransitionInfo.Change change = new TransitionInfo.Change(info.token, new SurfaceControl.Builder().setName("leash" + taskId).build());
        change.setMode(mode);
        change.setTaskInfo(info);
        return change;
    }

    /** The window manager plays the home launch the shell asked for: the app to the back, home to the front. */
    private static IRemoteTransitionFinishedCallback playHomeLaunch(TransitionInfo.Change appChange,
            TransitionInfo.Change homeChange) throws Exception {
        // Takes the home start the shell recorded; Robolectric removes it from the queue, so a
        // later call returns null unless another start happened.
        ShadowActivity.IntentForResult launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_MAIN, launch.intent.getAction());
        assertTrue(launch.intent.hasCategory(Intent.CATEGORY_HOME));
        // The remote transition comes from the ActivityOptions bundle that went with the start.
        IRemoteTransition remote = ActivityOptions.fromBundle(launch.options).getRemoteTransition().getRemoteTransition();
        TransitionInfo info = new TransitionInfo(WindowManager.TRANSIT_OPEN, 0);
        // A root leash for display 0 at origin (0, 0), alongside the two changes.
        info.addRootLeash(0, new SurfaceControl.Builder().setName("root").build(), 0, 0);
        info.addChange(appChange);
        info.addChange(homeChange);
        IRemoteTransitionFinishedCallback finish = mock(IRemoteTransitionFinishedCallback.class);
        // Plays the transition as the window manager would; the mocked finish callback is returned
        // so callers can inspect what the shell finished with.
        remote.startAnimation(new Binder(), info, new SurfaceControl.Transaction(), finish);
        return finish;
    }

    /** The app the finished home launch puts back on top (the first hierarchy op). */
    private static void assertAppBackOnTop(IRemoteTransitionFinishedCallback finish, TransitionInfo.Change appChange) throws Exception {
        ArgumentCaptor<WindowContainerTransaction> wct = ArgumentCaptor.forClass(WindowContainerTransaction.class);
        // Plain verify means exactly one onTransitionFinished call; its transaction is captured.
        verify(finish).onTransitionFinished(wct.capture(), any());
        List<WindowContainerTransaction.HierarchyOp> ops = wct.getValue().getHierarchyOps();
        assertEquals(WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_REORDER, ops.get(0).getType());
        assertEquals(appChange.getContainer().asBinder(), ops.get(0).getContainer());
        assertTrue(ops.get(0).getToTop());
    }

    @Test
    public void homeTransition_launchedAsARemoteTransitionAndFinishedBackToTheAppWhenNoDragWaits() throws Exception {
        // Started directly on the coordinator, with no touch and so no corner drag behind it.
        assertTrue(mController.getTransitionCoordinator().startHomeTransition(SystemClock.uptimeMillis()));
        TransitionInfo.Change appChange = taskChange(71, WindowManager.TRANSIT_TO_BACK, WindowConfiguration.ACTIVITY_TYPE_STANDARD);
        TransitionInfo.Change homeChange = taskChange(72, WindowManager.TRANSIT_TO_FRONT, WindowConfiguration.ACTIVITY_TYPE_HOME);
        IRemoteTransitionFinishedCallback finish = playHomeLaunch(appChange, homeChange);
        // 100 ms so the finish, if it is posted, has run.
        idleFor(100);

        // no corner drag is waiting for it, so the app is put back on top and home's order restored
        assertAppBackOnTop(finish, appChange);
        ArgumentCaptor<WindowContainerTransaction> wct = ArgumentCaptor.forClass(WindowContainerTransaction.class);
        // Verified a second time only to capture the transaction again; the count is still one
        // call.
        verify(finish).onTransitionFinished(wct.capture(), any());
        // The second hierarchy op is read; the first is the reorder checked just above.
        WindowContainerTransaction.HierarchyOp restore = wct.getValue().getHierarchyOps().get(1);
        assertEquals(WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_RESTORE_TRANSIENT_ORDER, restore.getType());
        assertEquals(homeChange.getContainer().asBinder(), restore.getContainer());
    }

    @Test
    public void resizing_appliedAsASyncTransactionAndRelayedToTheObserversWhenReady() {
        int[] taskId = {0};
        Rect[] bounds = {null};
        float[] scale = {0};
        // Only the bounds-change merge records its arguments; the other callbacks are left empty.
        mController.getTransitionCoordinator().addTransitionCallback(new MiuiInfinityModeTransitionCoordinator.TransitionObserver() {
            public void onMaximizeModeTransitionFinished(SurfaceControl.Transaction t) { }
            public void onTransactionFinished() { }
            public void onTransactionReady(int id, SurfaceControl.Transaction t) { }
            public void onTransitionFail() { }
            public void onTransitionMergeByBoundsChange(int id, Rect rect, float s, SurfaceControl.Transaction t) {
                taskId[0] = id;
                bounds[0] = rect;
                scale[0] = s;
            }
            public void onTransitionMergeByModeChange(RemoteAnimationTarget[] targets, SurfaceControl.Transaction t) { }
            public void onTransitionStart(RemoteAnimationTarget[] targets, SurfaceControl leash, SurfaceControl home) { }
            public void onTransitionSuspend() { }
        });
        WindowContainerTransaction wct = new WindowContainerTransaction();
        Rect target = new Rect(20, 60, 220, 400);

        // Task 73 never appeared; the coordinator is given only its id.
        mController.getTransitionCoordinator().startResizingTransition(wct, 73, target, 0.4f);
        // The caller's Rect is moved to (520, 560, 720, 900) after the call, yet the observer must
        // still report (20, 60, 220, 400), so the coordinator must not keep using the caller's
        // object.
        target.offset(500, 500);
        idleFor(0);

        List<WindowContainerTransaction> applied = SystemUIApplication.getShellTaskOrganizer().getAppliedTransactions();
        // The very transaction passed in must be the last one applied, not a copy.
        assertSame(wct, applied.get(applied.size() - 1));
        assertEquals(73, taskId[0]);
        assertEquals(new Rect(20, 60, 220, 400), bounds[0]);
        assertEquals(0.4f, scale[0], 0f);
    }

    @Test
    public void ratioLevels_routedToTheRatioPolicyOutsideDesktopAndPickedByRawRatio() {
        MiuiInfinityModeLevelPolicyCompat compat = mController.getMiuiInfinityModeLevelPolicyCompat();
        MiuiInfinityModeRatioPolicy ratio = (MiuiInfinityModeRatioPolicy) compat.asRatioPolicy();
        // Outside desktop mode the compat picks the ratio policy, so a freeform task gets a ratio
        // level.
        ActivityManager.RunningTaskInfo task = freeformTask(74, new Rect(20, 60, 300, 460));

        assertTrue(compat.getSizeLevelByTask(task) instanceof MiuiInfinityModeRatioLevel);
        // raw ratios are taken against the portrait display ratio (320x470 here)
        float border = ratio.getDisplayPortraitAspectRatio();
        // Each lookup is 0.005 away from a level's raw value, half the 0.01 window the comment
        // below names, in either direction, and still picks that level.
        assertEquals(0.5625f, ratio.getSizeLevelByRawRatio(0.5625f / border + 0.005f).getRatio(), 0.0001f);
        assertEquals(0.75f, ratio.getSizeLevelByRawRatio(0.75f / border - 0.005f).getRatio(), 0.0001f);
        // no level within 0.01: the lowest pooled level
        assertEquals(ratio.getMinRawRatio(), ratio.getSizeLevelByRawRatio(0.3f).getRawRatio(), 0f);

        // an app asking for landscape whose cloud level rules out the extra-large wide ratio: no level fits
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "cloud_data_MiuiFreeform_infinity_size_level", "{\"com.example.notes77\": {\"not_support\": [3]}}");
        // Lets the settings change reach the policy before task 77 appears.
        idleFor(0);
        ActivityManager.RunningTaskInfo landscape = freeformTask(77, new Rect(20, 60, 300, 460));
        // Landscape is set after the task has appeared, on the same info object passed to
        // getSizeLevelByTask.
        landscape.topActivityInfo = new ActivityInfo();
        landscape.topActivityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // com.example.notes77 is the package freeformTask gives task 77, so the not_support entry
        // applies to it and no level is returned.
        assertNull(compat.getSizeLevelByTask(landscape));
    }

    @Test
    public void cursor_bottomLeftResizeCornerOfAWindowGetsTheResizePointer() {
        freeformTask(75, new Rect(20, 60, 300, 460));
        MiuiFreeformModeTaskInfo taskInfo = SystemUIApplication.getMiuiFreeformModeTaskRepository().getMiuiFreeformTaskInfo(75);
        MiuiFreeformCursorHandler cursor = SystemUIApplication.getMiuiFreeformModeController()
                .getMiuiFreeformModeGestureHandler().getMiuiFreeformCursorHandler();

        // Task 75 shows at (20, 60, 160, 260); (25, 240) is 5 px in from the left edge and 20 px
        // up from the bottom, inside the bottom-left corner.
        cursor.updateCursorType(taskInfo, 25, 240);
        idleFor(0);
        // 3007 is the pointer icon type the test expects for that corner.
        assertEquals(3007, MiuiFrameworkExtras.getMagicPointerIconType(InputManager.getInstance()));

        // (90, 160) lies in the middle of the window, away from every edge.
        cursor.updateCursorType(taskInfo, 90, 160);
        idleFor(0);
        // -1 is expected once the pointer is off the corner.
        assertEquals(-1, MiuiFrameworkExtras.getMagicPointerIconType(InputManager.getInstance()));
    }

    @Test
    public void autoResize_aSwitchToAVideoActivityResizesTheWindowToItsNewLevelClaimingItsOwnAppTransitionWhileItRuns() {
        ActivityManager.RunningTaskInfo task = freeformTask(76, new Rect(20, 60, 300, 460));
        MiuiInfinityModeTaskWrapperInfo wrapper = mController.getMiuiInfinityModeTaskRepository().findTaskWrapperInfoByTaskId(76);
        // the window manager reports that the task's top activity is now a video player, with the size of the
        // video it shows, and names its record
        ActivityManager.RunningTaskInfo switched = appTask(76, WindowConfiguration.WINDOWING_MODE_FREEFORM, new Rect(20, 60, 300, 460), "com.example.notes");
        // Same token as the appeared task, so the organizer treats this as a change to task 76.
        switched.token = task.token;
        switched.topActivity = new ComponentName(task.topActivity.getPackageName(), "com.example.notes.Video");
        // A 1920x1080 media size, wider than high.
        MiuiFrameworkExtras.put(switched, "topActivityMediaSize", new Rect(0, 0, 1920, 1080));
        MiuiFrameworkExtras.setMiuiFreeFormStackInfo(switched, MiuiFrameworkExtras.getMiuiFreeFormStackInfo(task));
        MiuiFrameworkExtras.put(switched, "topActivityRecordName", "ActivityRecord{76 u0 notes}");
        TransitionInfo own = new TransitionInfo(WindowManager.TRANSIT_CHANGE, 0);
        // The change's leash carries the same name as the recorded activity, which is what
        // onAppTransition is expected to match on.
        own.addChange(new TransitionInfo.Change(null, new SurfaceControl.Builder().setName("ActivityRecord{76 u0 notes}").build()));
        TransitionInfo other = new TransitionInfo(WindowManager.TRANSIT_CHANGE, 0);
        other.addChange(new TransitionInfo.Change(null, new SurfaceControl.Builder().setName("ActivityRecord{78 u0 mail}").build()));

        SystemUIApplication.getShellTaskOrganizer().onTaskInfoChanged(switched);
        // Read straight after onTaskInfoChanged, so the destination must already be set before any
        // time passes.
        Rect destination = wrapper.getDestinationBounds();
        // While the resize runs, the transition named after the task's own activity is claimed and
        // another app's is not.
        assertTrue(mController.getMiuiInfinityModeDragHandler().onAppTransition(own));
        assertFalse(mController.getMiuiInfinityModeDragHandler().onAppTransition(other));
        idleFor(3000);

        // After 3000 ms the last bounds sent to the window manager for task 76 equal the
        // destination read earlier.
        assertEquals(destination, lastBounds(task));
        // a fullscreen video takes the display's landscape level: the window comes out wider than high
        assertTrue(destination.width() > destination.height());
        // Once the resize has finished, its own transition is no longer claimed.
        assertFalse(mController.getMiuiInfinityModeDragHandler().onAppTransition(own));
    }

    @Test
    public void cornerDrag_anotherWindowsCornerIsRefusedWhileAWindowStillAnimates() {
        // Task 81 shows at (20, 60, 160, 260) and task 82 at (180, 60, 320, 260), both at half
        // scale.
        freeformTask(81, new Rect(20, 60, 300, 460));
        freeformTask(82, new Rect(180, 60, 460, 460));
        InputMonitor monitor = mock(InputMonitor.class);
        long down = SystemClock.uptimeMillis();
        // (25, 240) is inside task 81's bottom-left corner; the move to (15, 300) pulls it left
        // and down.
        mController.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 25, 240, down), monitor);
        idleFor(16);
        mController.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 15, 300, down), monitor);
        idleFor(100);
        mController.onTouchEvent(touch(MotionEvent.ACTION_UP, 15, 300, down), monitor);
        // Only 16 ms after the lift, while task 81's animation has not ended.
        idleFor(16);

        // window 82's corner while window 81 still animates: not taken
        InputMonitor other = mock(InputMonitor.class);
        down = SystemClock.uptimeMillis();
        // (185, 240) is task 82's bottom-left corner; the down is refused with false.
        assertFalse(mController.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 185, 240, down), other));
        mController.onTouchEvent(touch(MotionEvent.ACTION_UP, 185, 240, down), other);
        verify(other, never()).pilferPointers();

        // once window 81 has come to rest, the same touch on window 82's corner starts its drag
        idleFor(3000);
        // The thermal area must report the transition idle before the second attempt.
        assertTrue(mController.getMiuiInfinityModeThermalArea().isTransitionIdle());
        InputMonitor later = mock(InputMonitor.class);
        down = SystemClock.uptimeMillis();
        assertTrue(mController.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 185, 240, down), later));
        idleFor(16);
        mController.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 175, 300, down), later);
        verify(later).pilferPointers();
        mController.onTouchEvent(touch(MotionEvent.ACTION_UP, 175, 300, down), later);
        // Lets the second drag's animation finish within this test.
        idleFor(3000);
    }

    private static ActivityManager.RunningTaskInfo taskOf(String pkg) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        // Only the top activity is set, so the grid lookup works from the package name alone.
        info.topActivity = new ComponentName(pkg, pkg + ".Main");
        return info;
    }

    @Test
    public void gridLevels_takenFromTheCloudLevelOfTheAppWithTheirAspectRanges() {
        // the cloud data service publishes the apps' size levels
        android.provider.Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "cloud_data_MiuiFreeform_infinity_size_level",
                "{\"com.example.wide\": {\"level\": 3}, \"com.example.tall\": {\"level\": 2}}");
        idleFor(0);
        MiuiInfinityModeLevelPolicyCompat compat = mController.getMiuiInfinityModeLevelPolicyCompat();
        MiuiInfinityModeSizesPolicy grid = compat.asGridPolicy();

        MiuiInfinityModeGirdLevel wide = (MiuiInfinityModeGirdLevel) grid.getSizeLevelByTask(taskOf("com.example.wide"));
        // The values 3 and 2 come from the JSON above, published under
        // cloud_data_MiuiFreeform_infinity_size_level.
        MiuiInfinityModeGirdLevel tall = (MiuiInfinityModeGirdLevel) grid.getSizeLevelByTask(taskOf("com.example.tall"));
        assertTrue(wide.isHorizontalLevel());
        assertEquals(1.33f, wide.getMinAspectRatio(), 0.01f);
        assertEquals(2f, wide.getMaxAspectRatio(), 0.01f);
        // 840 dp and 420 dp at this display's density
        assertEquals(840f, wide.getMinRealWidth(), 0.5f);
        assertTrue(tall.isVerticalLevel());
        assertEquals(0.4f, tall.getMinAspectRatio(), 0.01f);
        assertEquals(0.75f, tall.getMaxAspectRatio(), 0.01f);
        assertEquals(420f, tall.getMinRealWidth(), 0.5f);
        // A package missing from the cloud data gets no grid level.
        assertNull(grid.getSizeLevelByTask(taskOf("com.example.plain")));
        // outside desktop mode every app stays on the ratio policy
        assertFalse(compat.useNewLevelPolicy("com.example.wide"));
    }

    /** Takes the window's bottom-left resize corner and drags it down, holding it there. */
    private long dragBottomLeftCornerAndHold(InputMonitor monitor) {
        long down = SystemClock.uptimeMillis();
        // Down at (10, 240), 10 px left of the shown left edge at 20, then two moves to (0, 300)
        // and (0, 330); no lift is sent, so the drag stays held 816 ms after the down.
        mController.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 240, down), monitor);
        idleFor(16);
        mController.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 300, down), monitor);
        idleFor(200);
        mController.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 330, down), monitor);
        idleFor(600);
        // The down time is returned so the caller's lift belongs to the same gesture.
        return down;
    }

    /**
     * Layer name that ShadowHostCompositor lookups use for the veil.
     */
    private static final String VEIL = "MiuiInfinityModeStaticVeil$SnapshotOverlay";

    @Test
    public void snapshotVeil_coversTheWindowWhileItResizesAndFadesOnceTheNewSizeIsReported() {
        freeformTask(91, new Rect(20, 60, 300, 460));
        InputMonitor monitor = mock(InputMonitor.class);
        long down = dragBottomLeftCornerAndHold(monitor);

        // a layer of its own, kept right above the window's layer
        long veil = ShadowHostCompositor.layerNamed(VEIL);
        // Zero means no layer by that name was recorded.
        assertNotEquals(0, veil);
        // The relative-layer record pairs the task's layer with the z value 20001 that the veil
        // takes relative to it.
        assertArrayEquals(new long[] {ShadowHostCompositor.layerNamed("task91"), 20001},
                (long[]) ShadowHostCompositor.last(veil, "relativeLayer"));
        // the resize that the drag asked for has faded it in
        assertEquals(1f, (float) ShadowHostCompositor.last(veil, "alpha"), 0.01f);

        // Lift at the held point, with the gesture's down time.
        mController.onTouchEvent(touch(MotionEvent.ACTION_UP, 0, 330, down), monitor);
        // the window manager reported the size asked for: it fades out before the 1 s fallback
        idleFor(700);
        assertEquals(0f, (float) ShadowHostCompositor.last(veil, "alpha"), 0f);
        // and once the run has ended, the animation layer that holds it is taken down
        idleFor(2000);
        // The layer is looked up by the name InfinityModeAnimLayer, and its last hidden value must
        // be true.
        assertEquals(true, ShadowHostCompositor.last(ShadowHostCompositor.layerNamed("InfinityModeAnimLayer"), "hidden"));
    }

    /** Where the layer's last frame shows its w x h content: its position plus the scaled size. */
    private static RectF shownRect(long layer, int w, int h) {
        // position holds the layer's top-left corner, and matrix indices 0 and 3 its x and y
        // scale.
        float[] position = (float[]) ShadowHostCompositor.last(layer, "position");
        float[] matrix = (float[]) ShadowHostCompositor.last(layer, "matrix");
        // For position (20, 60), scale 0.5 and a 280x400 content size this gives (20, 60, 160,
        // 260).
        return new RectF(position[0], position[1], position[0] + w * matrix[0], position[1] + h * matrix[3]);
    }

    private static void assertRect(RectF expected, RectF actual) {
        // Passes when the largest difference over the four edges is at most 1 px; the message
        // prints both rectangles.
        assertEquals(expected.toString() + " != " + actual, 0f,
                Math.max(Math.max(Math.abs(expected.left - actual.left), Math.abs(expected.top - actual.top)),
                        Math.max(Math.abs(expected.right - actual.right), Math.abs(expected.bottom - actual.bottom))), 1f);
    }

    @Test
    public void frames_writeTheRectangleThatFollowsTheFingerAndRestOnTheDestination() {
        // shown at half scale: (20, 60, 160, 260); its 280x400 content is scaled onto each frame's rectangle
        ActivityManager.RunningTaskInfo window = freeformTask(92, new Rect(20, 60, 300, 460));
        InputMonitor monitor = mock(InputMonitor.class);
        long down = dragBottomLeftCornerAndHold(monitor);
        // The drag took the pointers from the rest of the input stream.
        verify(monitor).pilferPointers();
        long veil = ShadowHostCompositor.layerNamed(VEIL);
        long task = ShadowHostCompositor.layerNamed("task92");
        // More than ten position writes shows that frames kept coming during the hold.
        assertTrue(ShadowHostCompositor.applied(veil, "position").size() > 10);
        // the corner grows toward the finger at (0, 330), the opposite corner stays
        RectF held = shownRect(veil, 280, 400);
        // Top 60 and right 160 are the shown window's top-right corner, which stays put.
        assertEquals(60, held.top, 1f);
        assertEquals(160, held.right, 1f);
        // Left below 15 and bottom above 280 are past the shown corner at (20, 260), toward the
        // finger at (0, 330).
        assertTrue(held.toString(), held.left < 15 && held.bottom > 280);
        // The veil and the task layer end at the same position.
        assertArrayEquals((float[]) ShadowHostCompositor.last(veil, "position"),
                (float[]) ShadowHostCompositor.last(task, "position"), 0f);

        mController.onTouchEvent(touch(MotionEvent.ACTION_UP, 0, 330, down), monitor);
        idleFor(3000);
        MiuiInfinityModeTaskWrapperInfo wrapper = mController.getMiuiInfinityModeTaskRepository().findTaskWrapperInfoByTaskId(92);
        // 1 is the destination window mode expected after this drag.
        assertEquals(1, wrapper.getDestinationWindowMode());
        RectF shown = shownRect(veil, 280, 400);
        assertRect(new RectF(wrapper.getDestinationVisualBounds()), shown);
        // The crop stays the unscaled 280x400 content; the scale alone sizes it on screen.
        assertEquals(new Rect(0, 0, 280, 400), ShadowHostCompositor.last(veil, "crop"));
        // the window's corner radius (18 dp) is written against the scale, so that it shows unscaled
        float radius = MiuiFreeformModeUtils.applyDip2Px(RuntimeEnvironment.getApplication(), 18f);
        // Takes the smaller axis scale; for a shown width of 140 the scale is 0.5 and the written
        // radius is twice the pixel radius.
        float scale = Math.min(shown.width() / 280, shown.height() / 400);
        assertEquals(radius / scale, (float) ShadowHostCompositor.last(veil, "radius"), 0.1f);
        // The task layer's final position is the shown rectangle's top-left corner.
        assertArrayEquals(new float[] {shown.left, shown.top}, (float[]) ShadowHostCompositor.last(task, "position"), 0f);
        // the window manager was asked for the destination size, and the next drag may start
        assertEquals(wrapper.getDestinationBounds(), lastBounds(window));
        // Idle means a new corner drag may start.
        assertTrue(mController.getMiuiInfinityModeThermalArea().isTransitionIdle());
    }

    /** The window manager hands the shell a fullscreen app task. */
    private static ActivityManager.RunningTaskInfo fullscreenTask(int taskId) {
        // Covers the whole 320x470 display; the package is com.example.maps plus the task id.
        return appear(appTask(taskId, WindowConfiguration.WINDOWING_MODE_FULLSCREEN, new Rect(0, 0, 320, 470), "com.example.maps"));
    }

    /** Gesture navigation: no navigation bar lies over the screen's bottom corners. */
    private static void useGestureNavigation() {
        // Same setting as the command test; the idle below lets it reach the controller.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "force_fsg_nav_bar", 1);
        idleFor(0);
    }

    @Test
    public void cornerDrag_fullscreenAppTakenAtTheScreenCornerLeavesThroughTheHomeLaunchAsAWindow() throws Exception {
        useGestureNavigation();
        ActivityManager.RunningTaskInfo task = fullscreenTask(95);
        InputMonitor monitor = mock(InputMonitor.class);
        long down = SystemClock.uptimeMillis();

        // (3, 467) is 3 px in from the display's left and bottom edges, both 320x470.
        assertTrue(mController.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 3, 467, down), monitor));
        idleFor(16);
        assertTrue(mController.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 20, 440, down), monitor));
        // The move to (20, 440) has pilfered the pointers and started the home launch that
        // playHomeLaunch now plays.
        verify(monitor).pilferPointers();
        TransitionInfo.Change appChange = taskChange(95, WindowManager.TRANSIT_TO_BACK, WindowConfiguration.ACTIVITY_TYPE_STANDARD);
        IRemoteTransitionFinishedCallback finish = playHomeLaunch(appChange,
                taskChange(96, WindowManager.TRANSIT_TO_FRONT, WindowConfiguration.ACTIVITY_TYPE_HOME));
        idleFor(16);
        mController.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 380, down), monitor);
        idleFor(200);
        mController.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 330, down), monitor);
        idleFor(400);
        // its bottom-left corner follows the finger, the top-right one stays at the display's
        assertRect(new RectF(97, 0, 320, 333), shownRect(ShadowHostCompositor.layerNamed("task95"), 320, 470));
        mController.onTouchEvent(touch(MotionEvent.ACTION_UP, 100, 330, down), monitor);
        idleFor(3000);

        // the app is back on top, resized to the freeform window it was dragged into
        assertAppBackOnTop(finish, appChange);
        MiuiInfinityModeTaskWrapperInfo wrapper = mController.getMiuiInfinityModeTaskRepository().findTaskWrapperInfoByTaskId(95);
        assertEquals(1, wrapper.getDestinationWindowMode());
        Object[] started = null;
        // Keeps the last started transition of type 1102; entry 0 is the type and entry 1 its
        // transaction.
        for (Object[] transition : SystemUIApplication.getWindowOrganizer().mStarted) {
            if ((int) transition[0] == 1102) {
                started = transition;
            }
        }
        WindowContainerTransaction.Change change = ((WindowContainerTransaction) started[1]).getChanges().get(task.token.asBinder());
        // The task is turned into a freeform window with the destination bounds in the same
        // change.
        assertEquals(WindowConfiguration.WINDOWING_MODE_FREEFORM, change.getWindowingMode());
        assertEquals(wrapper.getDestinationBounds(), change.getConfiguration().windowConfiguration.getBounds());
        assertTrue(mController.getMiuiInfinityModeThermalArea().isTransitionIdle());
    }

    @Test
    public void cornerDrag_aScreenCornerHeldPastTheTriggerTimeBeforeMovingStartsNoDrag() throws Exception {
        useGestureNavigation();
        fullscreenTask(98);
        InputMonitor monitor = mock(InputMonitor.class);
        long down = SystemClock.uptimeMillis();

        mController.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 3, 467, down), monitor);
        // the trigger times out 350 ms (wall clock) after the down
        Thread.sleep(400);
        mController.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 20, 440, down), monitor);
        mController.onTouchEvent(touch(MotionEvent.ACTION_UP, 20, 440, down), monitor);

        verify(monitor, never()).pilferPointers();
        // No home launch was started, so the shadow has no start to return.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult());
    }

    @Test
    public void cornerDrag_screenCornerLeftToTheAppWhenTheWindowManagerKeepsItFullscreen() {
        useGestureNavigation();
        // the window manager's answer for this task: it may not be resized into a window
        MiuiFrameworkExtras.put(MiuiFrameworkExtras.class, "taskResizeableForFreeform:197", false);
        fullscreenTask(197);
        InputMonitor monitor = mock(InputMonitor.class);
        long down = SystemClock.uptimeMillis();

        mController.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 3, 467, down), monitor);
        idleFor(16);
        mController.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 20, 440, down), monitor);
        mController.onTouchEvent(touch(MotionEvent.ACTION_UP, 20, 440, down), monitor);

        // Same drag as the working case, yet the pointers stay with the app and no home launch
        // starts.
        verify(monitor, never()).pilferPointers();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult());
    }

    /**
     * The icon title's cover: the first init already centres with the laid-out text height, and
     * the mini type's info has the mini sizes while another type is shown.
     */
    @Test
    public void iconTitle_firstInitTakesTheTextHeightAndMiniInfoTheMiniSizes() {
        MiuiInfinityIconTitleView view = new MiuiInfinityIconTitleView(RuntimeEnvironment.getApplication());
        // An 8x8 bitmap is enough; the check is the text height set by the first init.
        view.init(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 0, true, null, 400, 400, true);
        assertTrue(view.getTypeAnimInfo().mTextHeight > 0);
        // The stored text height must match what getTextHeightByType gives for the current type.
        assertEquals(view.getTextHeightByType(), view.getTypeAnimInfo().mTextHeight, 0f);

        TypeAnimInfo mini = new TypeAnimInfo();
        // Type 6 is read into its own object while type 0 is read into another.
        view.getTypeInfo(6, true, mini);
        TypeAnimInfo shown = new TypeAnimInfo();
        view.getTypeInfo(0, true, shown);
        // Sizes are given in dp and multiplied by the density, with a 1 px tolerance.
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        assertEquals(36 * density, mini.mShapeSize, 1f);
        assertEquals(36 * density, mini.mBottomBoardRect.width(), 1f);
        assertEquals(48 * density, shown.mShapeSize, 1f);
    }
}
