/*
 * Drives the shell command handler and the infinity-mode controller's touch path. run sends an
 * argument list to the handler and collects what it prints in a StringWriter. The log test reads
 * Robolectric's ShadowLog to see which debug lines were kept. The corner-drag test puts a
 * display-sized fullscreen task on screen and plays the same short drag twice, before and after
 * setting force_fsg_nav_bar, checking whether the controller pilfered the pointers.
 */
package com.android.wm.shell.miuifreeform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import android.app.WindowConfiguration;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.InputMonitor;
import android.view.MotionEvent;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintWriter;
import java.io.StringWriter;

/** The infinity-mode environment: the shell command "freeform_cvw" and the settings it watches. */
@RunWith(RobolectricTestRunner.class)
public class MiuiInfinityModeCommandTest {

    /**
     * Returns handleCommand's result; anything printed lands in out, which the tests read
     * afterwards.
     */
    private static boolean run(StringWriter out, String... args) {
        return SystemUIApplication.getShellCommandHandler().handleCommand(args, new PrintWriter(out, true));
    }

    @Test
    public void freeformCvw_enableLogAndDisableLogToggleTheDebugLogAndOtherWordsPrintTheHelp() {
        StringWriter out = new StringWriter();
        // enableLog turns on Slog.d output, so the next d call reaches ShadowLog.
        assertTrue(run(out, "freeform_cvw", "enableLog"));
        MiuiInfinityModeController$Slog.d("cvwTest", "on");
        // The word "0" turns the output off again, so the following d call is dropped and one
        // entry is left.
        assertTrue(run(out, "freeform_cvw", "0"));
        MiuiInfinityModeController$Slog.d("cvwTest", "off");
        assertEquals(1, ShadowLog.getLogsForTag("cvwTest").size());
        assertEquals("on", ShadowLog.getLogsForTag("cvwTest").get(0).msg);

        // An unknown word returns false and prints the help, which names the invalid word.
        assertFalse(run(out, "freeform_cvw", "loud"));
        assertTrue(out.toString(), out.toString().contains("Invalid command: loud"));
    }

    /** A one-finger drag from the display's bottom-left corner up and to the right. */
    private static void cornerDrag(InputMonitor monitor) {
        MiuiInfinityModeController controller = SystemUIApplication.getMiuiInfinityModeController();
        int bottom = FreeformHost.controller().getMiuiFreeformModeDisplayInfo().getDisplayHeight();
        long down = SystemClock.uptimeMillis();
        // The down lands 4 px in from the left and bottom edges; the move then goes 20 px right
        // and 20 px up.
        controller.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 4, bottom - 4, 0), monitor);
        // Gives work posted by the down 16 ms of looper time before the move arrives.
        FreeformHost.idleFor(16);
        controller.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 24, bottom - 24, 0), monitor);
        controller.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 24, bottom - 24, 0), monitor);
        // 3000 ms after the cancel, so any animation the drag started is over before the next
        // drag.
        FreeformHost.idleFor(3000);
    }

    @Test
    public void forceFsgNavBarSetting_aFullscreenCornerDragStartsOnlyWithoutTheNavigationBar() {
        FreeformHost.displayArea();
        // Display size read from the freeform display info, so the fullscreen task exactly covers
        // the display the drag measures against.
        int bottom = FreeformHost.controller().getMiuiFreeformModeDisplayInfo().getDisplayHeight();
        int right = FreeformHost.controller().getMiuiFreeformModeDisplayInfo().getDisplayWidth();
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(MultiWinTestTasks.task(71,
                WindowConfiguration.WINDOWING_MODE_FULLSCREEN, new Rect(0, 0, right, bottom)), FreeformHost.leash(71));
        FreeformHost.idle();

        // With the setting still unset, the drag must not take the pointers.
        InputMonitor withNavBar = mock(InputMonitor.class);
        cornerDrag(withNavBar);
        verify(withNavBar, never()).pilferPointers();

        // force_fsg_nav_bar set to 1; the idle lets the change reach its observer before the
        // second drag.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "force_fsg_nav_bar", 1);
        FreeformHost.idle();
        // A fresh mock, so the verify below counts only the second drag.
        InputMonitor gestures = mock(InputMonitor.class);
        cornerDrag(gestures);
        verify(gestures).pilferPointers();
    }
}
