/*
 * Drives a freeform task through a slow drag from its top edge to the top of the display, then
 * checks that the host organizer received a new start request. The display area and the task are
 * registered first. The task carries freeform stack info, and the main looper is idled so the
 * task's appearance is handled before any touch arrives. Touches go straight to the freeform mode
 * controller together with a gesture monitor. The looper is advanced between events, so time-based
 * logic sees a slow, steady drag rather than a jump.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.hardware.input.InputManager;
import android.os.SystemClock;
import android.view.InputMonitor;
import android.view.MotionEvent;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;

import miui.app.MiuiFreeFormManager;
import miui.window.HostWindowOrganizer;
import miui.window.MiuiFrameworkExtras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 5: a freeform window dragged slowly by its top into the top hot area goes fullscreen. */
@RunWith(RobolectricTestRunner.class)
public class FreeformHotAreaTest {
    @Test
    public void freeformDraggedIntoTheTopHotAreaStartsTheSwitch() {
        MultiWinTestTasks.displayAreaAppeared();
        ActivityManager.RunningTaskInfo task = MultiWinTestTasks.task(91, 5, new Rect(0, 100, 300, 460));
        task.isVisibleRequested = true;
        MiuiFreeFormManager.MiuiFreeFormStackInfo stackInfo = new MiuiFreeFormManager.MiuiFreeFormStackInfo();
        stackInfo.stackId = 91;
        stackInfo.packageName = task.topActivity.getPackageName();
        stackInfo.freeFormScale = 1f;
        stackInfo.cornerPosition = -1;
        // The stack info is attached before onTaskAppeared, so the shell first sees the task with
        // a scale of 1 and cornerPosition -1.
        MiuiFrameworkExtras.setMiuiFreeFormStackInfo(task, stackInfo);
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(task, MultiWinTestTasks.leash(91));
        ShadowLooper.idleMainLooper();
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        // The count taken before the drag lets the assertions look only at requests made after
        // this point.
        int started = host.mStarted.size();
        InputMonitor monitor = RuntimeEnvironment.getApplication().getSystemService(InputManager.class)
                .monitorGestureInput("mws-test", 0);

        // From the window's top edge, beside the handle in its middle, to the top middle of the
        // display.
        int x0 = 60;
        int y0 = 105;
        int x1 = 160;
        int y1 = 5;
        long down = SystemClock.uptimeMillis();
        SystemUIApplication.getMiuiFreeformModeController().handleTouchEvent(
                MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0), monitor);
        // 80 moves with 16 ms idled before each take about 1.28 s. Each step moves 1.25 px right
        // and 1.25 px up, with integer division truncating toward zero: at i = 1 the point is (61,
        // 104), and at i = 40 it is (110, 55).
        int steps = 80;
        for (int i = 1; i <= steps; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            SystemUIApplication.getMiuiFreeformModeController().handleTouchEvent(MotionEvent.obtain(down,
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, 0), monitor);
        }
        // The pointer stays at (160, 5) for 300 ms before the up event, so it dwells at the top of
        // the display before release.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        SystemUIApplication.getMiuiFreeformModeController().handleTouchEvent(MotionEvent.obtain(down,
                SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0), monitor);
        // Three seconds of idling let any delayed work started by the release run before the
        // starts are read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertTrue(host.mStarted.size() > started);
        // The first entry after the count must have 258 as its first element, the same value the
        // freeform-to-fullscreen switch produces in the transition test.
        assertEquals(258, host.mStarted.get(started)[0]);
    }
}
