/*
 * Runs the shell as a device with desktop mode and checks what happens when the user turns the
 * desktop setting on or off. The application subclass forces the desktop property on before
 * startup. Each test then changes the per-user setting through desktopSetting and picks the
 * resulting transition out of the window organizer's record with started. It feeds that
 * transition's requested bounds and scale back to the task organizer with reported, then plays it
 * through FreeformHost. Afterwards it checks the frames recorded by the compositor shadow and that
 * the shell finished the transition exactly once. In each test a transition is looked up only
 * after the setting change that starts it, and reported runs before play so the organizer already
 * holds the end state.
 */
package com.android.wm.shell.miuifreeform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.UserHandle;
import android.provider.Settings;
import android.provider.SettingsStub;
import android.view.SurfaceControl;
import android.view.WindowManager;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuidesktopmode.MiuiDesktopModeStatus;
import com.android.wm.shell.miuifreeform.infinitymode.ShadowHostCompositor;
import com.android.wm.shell.sosc.SoScHost;
import com.miui.analytics.onetrack.TrackService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;

import miui.app.IMiuiFreeformModeControl;
import miui.window.MiuiFrameworkExtras;

/**
 * Desktop mode on a device that has it: the property is read once when the desktop status class
 * loads, so this class runs in a JVM of its own (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MiuiFreeformModeDesktopDeviceTest.DesktopDevice.class)
public class MiuiFreeformModeDesktopDeviceTest {
    /** The program on a desktop device. */
    public static class DesktopDevice extends SystemUIApplication {
        @Override
        public void onCreate() {
            // The override comes before super.onCreate so the property is already set when startup
            // first reaches the desktop status.
            ShadowSystemProperties.override("ro.config.miui_desktop_mode_enabled", "true");
            super.onCreate();
        }
    }

    /** The user turns the desktop setting on or off; the status reads the current user's value. */
    private static void desktopSetting(int value) {
        // The value is written for USER_CURRENT, the same user the status reads, so the change is
        // seen as the current user's.
        Settings.System.putIntForUser(SystemUIApplication.sContext.getContentResolver(),
                SettingsStub.get().getMiuiDesktopModeSetting(), value, UserHandle.USER_CURRENT);
        // Draining the looper lets the settings observer run and record any transition it starts
        // before the caller looks for it.
        FreeformHost.idle();
    }

    /** The last transition the shell started of the type: {type, wct, isRecents, token}. */
    private static Object[] started(int type) {
        List<Object[]> started = SystemUIApplication.getWindowOrganizer().mStarted;
        // The scan runs from newest to oldest, so when two transitions of the same type were
        // recorded the later one is returned.
        for (int i = started.size() - 1; i >= 0; i--) {
            // Slot 0 of each record holds the transition type, boxed, so it is unboxed before
            // comparing.
            if ((int) started.get(i)[0] == type) {
                return started.get(i);
            }
        }
        // A missing type fails the test here with the type in the message, instead of as a null
        // cast further on.
        throw new AssertionError("no transition " + type);
    }

    /** The window manager reports the task as a freeform window with the transition's bounds and scale. */
    private static ActivityManager.RunningTaskInfo reported(Object[] start, ActivityManager.RunningTaskInfo task) {
        WindowContainerTransaction wct = (WindowContainerTransaction) start[1];
        // Bounds and scale are both looked up by the task token's binder, so a transition without
        // a change for this task fails at these lookups.
        Rect bounds = wct.getChanges().get(task.token.asBinder()).getConfiguration().windowConfiguration.getBounds();
        float scale = MiuiFrameworkExtras.getMiuiFreeformInfoChanges(wct).get(task.token.asBinder()).mMiuiFreeformScale;
        ActivityManager.RunningTaskInfo after = FreeformHost.freeformTask(task.taskId, bounds, scale, 0);
        // The token is copied so the organizer matches the fresh task info to the task it already
        // tracks.
        after.token = task.token;
        SystemUIApplication.getShellTaskOrganizer().onTaskInfoChanged(after);
        // Idling after the report lets the shell react to the new bounds before the caller plays
        // the transition.
        FreeformHost.idle();
        return after;
    }

    // wmshell-core job 20, miuifreeform job 11: desktop mode comes on; the freeform window takes
    // its desktop size and the full-screen app on top becomes a freeform window, both played by
    // the desktop animation from their start.
    @Test
    @Config(shadows = ShadowHostCompositor.class)
    public void enteringDesktop_theWindowMovesIntoPlaceFrameByFrameAndTheTransitionFinishesOnce() throws Exception {
        // The compositor shadow keeps calls across tests, so it is cleared first and layerNamed
        // and applied see only this test's layers.
        ShadowHostCompositor.clear();
        Rect before = new Rect(10, 100, 1010, 1600);
        ActivityManager.RunningTaskInfo window = FreeformHost.appear(19, before, 0.3f, 0);
        // Task 20 is built as a freeform task, then switched to full screen, appeared and moved to
        // front, so it is the full-screen app on top when desktop mode starts.
        ActivityManager.RunningTaskInfo full = FreeformHost.freeformTask(20, new Rect(0, 0, 1080, 2400), 1f, 0);
        full.configuration.windowConfiguration.setWindowingMode(WindowConfiguration.WINDOWING_MODE_FULLSCREEN);
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(full, FreeformHost.leash(20));
        SystemUIApplication.getTaskStackListener().onTaskMovedToFront(full);

        // One setting change starts both transitions checked below, one of type 21001 and one of
        // type 21000.
        desktopSetting(1);
        assertTrue(MiuiDesktopModeStatus.isActive());

        Object[] entering = started(21001);
        float scale = MiuiFrameworkExtras.getMiuiFreeformInfoChanges((WindowContainerTransaction) entering[1])
                .get(window.token.asBinder()).mMiuiFreeformScale;
        // The desktop size changes the window's scale away from its starting 0.3.
        assertNotEquals(0.3f, scale, 0.01f);
        ActivityManager.RunningTaskInfo sized = reported(entering, window);
        Rect end = sized.configuration.windowConfiguration.getBounds();
        // A freshly named surface is played so its frames can be found by name; the move goes from
        // the old bounds to the bounds just reported.
        FreeformHost.play((IBinder) entering[3], 21001, sized, new SurfaceControl.Builder().setName("entering19").build(),
                WindowManager.TRANSIT_CHANGE, before, end);
        // Three seconds of clock let the animation run to its end.
        FreeformHost.idleFor(3000);
        List<Object> positions = ShadowHostCompositor.applied(ShadowHostCompositor.layerNamed("entering19"), "position");
        // More than two position frames shows the window passed through in-between places and did
        // not jump.
        assertTrue(positions.size() > 2);
        // The last frame lands on the reported bounds' top-left corner, within half a pixel.
        assertArrayEquals(new float[] {end.left, end.top}, (float[]) positions.get(positions.size() - 1), 0.5f);
        List<Object> matrices = ShadowHostCompositor.applied(ShadowHostCompositor.layerNamed("entering19"), "matrix");
        // The first matrix entry of the last frame matches the scale the transition asked for.
        assertEquals(scale, ((float[]) matrices.get(matrices.size() - 1))[0], 0.001f);
        assertEquals(1, FreeformHost.finishes((IBinder) entering[3]));

        // The second transition turns the former full-screen task 20 into a freeform window, again
        // from its reported end state.
        Object[] toFreeform = started(21000);
        ActivityManager.RunningTaskInfo freeform = reported(toFreeform, full);
        FreeformHost.play((IBinder) toFreeform[3], 21000, freeform, FreeformHost.leash(20),
                WindowManager.TRANSIT_CHANGE, new Rect(0, 0, 1080, 2400), freeform.configuration.windowConfiguration.getBounds());
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(20);
        // While played, the animation is listed as running on task 20's info; after the clock runs
        // it is removed.
        assertTrue(info.isInRunningAnimatingList(MiuiFreeformModeAnimation.ANIMATION_FULLSCREEN_TO_FREEFORM));
        FreeformHost.idleFor(3000);
        assertFalse(info.isInRunningAnimatingList(MiuiFreeformModeAnimation.ANIMATION_FULLSCREEN_TO_FREEFORM));
        assertEquals(1, FreeformHost.finishes((IBinder) toFreeform[3]));
    }

    // wmshell-core job 20: desktop mode goes off; the top freeform window is maximized by the
    // desktop animation from its start.
    @Test
    @Config(shadows = ShadowHostCompositor.class)
    public void leavingDesktop_theTopWindowGrowsToFullScreenFrameByFrameAndTheTransitionFinishesOnce() throws Exception {
        ShadowHostCompositor.clear();
        // Desktop mode is turned on first, so turning it off below is a change that starts the
        // maximize.
        desktopSetting(1);
        Rect bounds = new Rect(100, 300, 700, 1500);
        ActivityManager.RunningTaskInfo window = FreeformHost.appear(23, bounds, 0.5f, 0);

        desktopSetting(0);

        Object[] maximize = started(21000);
        // The change for the window sets windowing mode 0, WINDOWING_MODE_UNDEFINED, on the task.
        assertEquals(0, ((WindowContainerTransaction) maximize[1]).getChanges().get(window.token.asBinder()).getWindowingMode());
        // The full-screen end state is built by hand: full display bounds, scale 1 and the
        // window's token.
        ActivityManager.RunningTaskInfo full = FreeformHost.freeformTask(23, new Rect(0, 0, 1080, 2400), 1f, -1);
        full.token = window.token;
        full.configuration.windowConfiguration.setWindowingMode(WindowConfiguration.WINDOWING_MODE_FULLSCREEN);
        FreeformHost.play((IBinder) maximize[3], 21000, full, new SurfaceControl.Builder().setName("maximize23").build(),
                WindowManager.TRANSIT_CHANGE, bounds, new Rect(0, 0, 1080, 2400));
        FreeformHost.idleFor(3000);
        List<Object> positions = ShadowHostCompositor.applied(ShadowHostCompositor.layerNamed("maximize23"), "position");
        assertTrue(positions.size() > 2);
        // The last position frame sits at the screen origin, within half a pixel.
        assertArrayEquals(new float[] {0, 0}, (float[]) positions.get(positions.size() - 1), 0.5f);
        assertEquals(1, FreeformHost.finishes((IBinder) maximize[3]));
    }

    // wmshell-core job 21, multiwinswitch job 14: desktop mode comes on over a split pair; both
    // tasks are laid out for the desktop and switch to freeform windows (255) below the freeform
    // window already open.
    @Test
    public void enteringDesktopFromSplit_thePairSwitchesToFreeformWindowsLaidOutForTheDesktop() {
        // Two split roots are appeared and a pair entered, so desktop mode comes on over a running
        // split.
        SoScHost host = new SoScHost().appearRoots();
        ActivityManager.RunningTaskInfo[] pair = host.enterPair();
        for (ActivityManager.RunningTaskInfo task : pair) {
            // Each pair task reports its base activity as both top and real activity before
            // desktop mode comes on.
            task.topActivity = task.baseActivity;
            task.realActivity = task.baseActivity;
            host.organizer.onTaskInfoChanged(task);
        }
        // A freeform window is open before the switch, so the pair has a window to end up below.
        ActivityManager.RunningTaskInfo window = FreeformHost.appear(21, new Rect(100, 300, 700, 1500), 0.5f, 0);

        desktopSetting(1);

        // wctOf pulls the transaction out of the newest transition of type 255.
        WindowContainerTransaction wct = SoScHost.wctOf(started(255));
        for (ActivityManager.RunningTaskInfo task : pair) {
            WindowContainerTransaction.Change change = wct.getChanges().get(task.token.asBinder());
            assertEquals(WindowConfiguration.WINDOWING_MODE_FREEFORM, change.getWindowingMode());
            Rect bounds = change.getConfiguration().windowConfiguration.getBounds();
            assertFalse(bounds.isEmpty());
            // Each task's bounds are exactly the destination the controller's auto layout computed
            // for it.
            assertEquals(bounds, FreeformHost.controller().getDestinationAfterAutoLayout(task.taskId));
        }
        List<WindowContainerTransaction.HierarchyOp> ops = wct.getHierarchyOps();
        // The last hierarchy operation acts on the freeform window that was already open.
        assertEquals(window.token.asBinder(), ops.get(ops.size() - 1).getContainer());
    }

    // wmshell-core job 21: in desktop mode a window went full screen; closing that app reports
    // the quit of a full-screen app.
    @Test
    public void closingAFullScreenAppInDesktopModeReportsItsQuit() throws Exception {
        // The tracking service is connected first so quit events are recorded.
        MiuiFreeformModeTrackingTest.connectTrackService();
        desktopSetting(1);
        FreeformHost.appear(22, new Rect(100, 300, 700, 1500), 0.5f, 0);
        ((IMiuiFreeformModeControl) MiuiFrameworkExtras.getMiuiFreeformModeControl(
                SystemUIApplication.getShellTaskOrganizer())).fullscreenFreeformTask(22);
        FreeformHost.idle();
        // The event count before removal lets awaitEvents look only at events that arrive later.
        int before = TrackService.allEvents().size();

        SystemUIApplication.getTaskStackListener().onTaskRemoved(22);

        List<JSONObject> events = MiuiFreeformModeTrackingTest.awaitEvents(before, "fullscreen_quit", "com.example.app22");
        // The quit_way field of the first matching event holds the reported way of leaving.
        assertEquals("关闭全屏应用", events.get(0).getString("quit_way"));
    }
}
