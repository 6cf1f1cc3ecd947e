/*
 * Exercises the handle menu of a decorated task. setUp announces the display area and hands task
 * 21 to the shell task organizer, with windowing mode 5 and bounds 100,300 to 700,1300. openMenu
 * triggers a caption click through the view model and returns the menu's root view. Each test
 * clicks one button and then checks one of three things: the last start on the host window
 * organizer, the transactions the task organizer applied, or the events that reached TrackService.
 * openMenu hard-codes id 21, so it works only after setUp has made that task appear.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.view.View;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.R;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;

import com.miui.analytics.onetrack.TrackService;

import miui.window.HostWindowOrganizer;
import miui.window.MiuiFrameworkExtras;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Jobs 8 to 13 and 27: a caption tap opens the handle menu, whose buttons switch the window's layout. */
@RunWith(RobolectricTestRunner.class)
public class CaptionMenuTest {
    private MiuiWindowDecorViewModel mViewModel;
    private HostWindowOrganizer mHost;
    private ActivityManager.RunningTaskInfo mTask;

    @Before
    public void setUp() {
        mViewModel = SystemUIApplication.getMiuiWindowDecorViewModel();
        mHost = SystemUIApplication.getWindowOrganizer();
        MultiWinTestTasks.displayAreaAppeared();
        mTask = MultiWinTestTasks.task(21, 5, new Rect(100, 300, 700, 1300));
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(mTask, MultiWinTestTasks.leash(21));
        ShadowLooper.idleMainLooper();
    }

    private View openMenu() {
        // The click goes straight to the view model's handler, not through a touch on the caption.
        mViewModel.onFreeformCaptionClicked(21);
        ShadowLooper.idleMainLooper();
        MiuiWindowDecoration decoration = mViewModel.getMiuiWindowDecoration(21);
        // The menu must be active before its view is read, so a menu that failed to open fails
        // here rather than at findViewById.
        assertTrue(decoration.isHandleMenuActive());
        return decoration.mHandleMenu.mWindowViewHost.getView();
    }

    private Object[] lastStarted() {
        // Asserting non-empty first turns a missing start into an assertion failure instead of an
        // index error.
        assertFalse(mHost.mStarted.isEmpty());
        return mHost.mStarted.get(mHost.mStarted.size() - 1);
    }

    @Test
    public void freeformCaptionTapOpensMenuWithFreeformSelected() {
        View menu = openMenu();
        assertNotNull(menu.findViewById(R.id.miui_fullscreen_button));
        // For a task in windowing mode 5, the freeform button is selected and the fullscreen
        // button is not.
        assertTrue(menu.findViewById(R.id.miui_freeform_button).isSelected());
        assertFalse(menu.findViewById(R.id.miui_fullscreen_button).isSelected());
    }

    @Test
    public void fullscreenButtonStartsFreeformToFullscreenSwitch() {
        View menu = openMenu();
        menu.findViewById(R.id.miui_fullscreen_button).performClick();
        ShadowLooper.idleMainLooper();

        Object[] started = lastStarted();
        // Element 0 of the recorded start must equal 258.
        assertEquals(258, started[0]);
        WindowContainerTransaction wct = (WindowContainerTransaction) started[1];
        // The change must be keyed by the binder of the task's own token.
        assertTrue(wct.getChanges().containsKey(mTask.token.asBinder()));
        // Left to its parent's mode, at full scale.
        assertEquals(0, wct.getChanges().get(mTask.token.asBinder()).getWindowingMode());
        // A tolerance of zero means the scale must be exactly 1.0.
        assertEquals(1.0f, MiuiFrameworkExtras.getMiuiFreeformInfoChanges(wct)
                .get(mTask.token.asBinder()).mMiuiFreeformScale, 0f);
        // After the switch, the menu of the same decoration must no longer be active.
        assertFalse(mViewModel.getMiuiWindowDecoration(21).isHandleMenuActive());
    }

    @Test
    public void closeButtonMinimizesTheFreeformWindow() {
        View menu = openMenu();
        // The float_button id is clicked here. The start must have element 0 equal to 11010, and
        // the task's freeform info change must set mToFullscreenByBottomCaption.
        menu.findViewById(R.id.miui_float_button).performClick();
        ShadowLooper.idleMainLooper();

        Object[] started = lastStarted();
        assertEquals(11010, started[0]);
        WindowContainerTransaction wct = (WindowContainerTransaction) started[1];
        assertTrue(MiuiFrameworkExtras.getMiuiFreeformInfoChanges(wct)
                .get(mTask.token.asBinder()).mToFullscreenByBottomCaption);
    }
    /** Job 27: the button click is reported to the analytics service with both window states. */
    @Test
    public void fullscreenButtonClickIsReportedToAnalytics() throws Exception {
        ComponentName name = new ComponentName("com.miui.analytics", "com.miui.analytics.onetrack.TrackService");
        // Every bound connection whose class name begins with com.analytics.MiuiTrackManager is
        // connected to a freshly bound TrackService before the click is made.
        for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
            if (connection.getClass().getName().startsWith("com.miui.analytics.MiuiTrackManager")) {
                connection.onServiceConnected(name, new TrackService().onBind(null));
            }
        }
        // Events already recorded are counted, so only the ones after the click are searched.
        int before = TrackService.allEvents().size();
        openMenu().findViewById(R.id.miui_fullscreen_button).performClick();

        JSONObject click = null;
        // Polls for up to 5 s of wall time, idling the looper each round, because the event need
        // not be recorded by the time performClick returns; the last matching event found wins.
        for (long end = System.currentTimeMillis() + 5000; click == null && System.currentTimeMillis() < end;
                Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            List<TrackService.Event> events = TrackService.allEvents();
            for (TrackService.Event event : events.subList(before, events.size())) {
                JSONObject json = new JSONObject(event.data);
                if ("controller_function_click".equals(json.optString("EVENT_NAME"))) {
                    click = json;
                }
            }
        }
        assertNotNull(click);
        // The package is the one MultiWinTestTasks derives from task id 21, while the start and
        // end states are compared with fixed strings.
        assertEquals("com.example.app21", click.getString("app_package_name"));
        assertEquals("\u5c0f\u7a97", click.getString("start_window_state"));
        assertEquals("\u5168\u5c4f", click.getString("end_window_state"));
    }

    /** Job 13: "new window" on a freeform window sends the app's launch intent as a new task. */
    @Test
    public void newWindowButtonLaunchesAnotherInstanceInANewTask() {
        // The window manager lets this app run several instances.
        MiuiFrameworkExtras.put(MiuiFrameworkExtras.class, "supportMultipleTask:" + mTask.baseActivity, true);
        // The setting button is looked up only after the multiple-task entry is put for the task's
        // base activity, and it must then be visible.
        View button = openMenu().findViewById(R.id.miui_setting_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        List<WindowContainerTransaction> applied =
                SystemUIApplication.getShellTaskOrganizer().getAppliedTransactions();
        // Transactions applied before the click are skipped; among the later ones, the last
        // pending-intent hierarchy op is kept.
        int before = applied.size();
        button.performClick();
        ShadowLooper.idleMainLooper();

        WindowContainerTransaction.HierarchyOp launch = null;
        for (WindowContainerTransaction wct : applied.subList(before, applied.size())) {
            for (WindowContainerTransaction.HierarchyOp op : wct.getHierarchyOps()) {
                if (op.getType() == WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_PENDING_INTENT) {
                    launch = op;
                }
            }
        }
        assertNotNull(launch);
        // The launch intent's flags must equal exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                launch.getActivityIntent().getFlags());
    }
}
