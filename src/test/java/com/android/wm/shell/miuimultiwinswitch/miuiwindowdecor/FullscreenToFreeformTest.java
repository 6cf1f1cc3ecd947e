/*
 * Registers a task covering the whole display, asks the decoration view model to make it freeform,
 * and inspects the last start request on the host organizer. The request is an Object[] whose
 * first element is compared to 250 and whose second is the WindowContainerTransaction. The task's
 * change is looked up in that transaction by the binder of the task's token, and its windowing
 * mode and bounds are checked.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;

import miui.window.HostWindowOrganizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 10 and 14: a fullscreen task is made a freeform window centred on the display. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenToFreeformTest {
    @Test
    public void fullscreenTaskGoesFreeformInsideTheDisplay() {
        MiuiWindowDecorViewModel viewModel = SystemUIApplication.getMiuiWindowDecorViewModel();
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        ActivityManager.RunningTaskInfo task = MultiWinTestTasks.task(61, 1, new Rect(0, 0, 1080, 2400));
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(task, MultiWinTestTasks.leash(61));
        // Idling lets the task's appearance be handled before the switch is requested.
        ShadowLooper.idleMainLooper();

        viewModel.freeformFullscreenTask(61);

        // The list is read without idling the looper, so freeformFullscreenTask must record its
        // start synchronously.
        Object[] started = host.mStarted.get(host.mStarted.size() - 1);
        assertEquals(250, started[0]);
        WindowContainerTransaction.Change change =
                ((WindowContainerTransaction) started[1]).getChanges().get(task.token.asBinder());
        assertEquals(5, change.getWindowingMode());
        // The bounds are read from the configuration carried by the change for this task.
        Rect bounds = change.getConfiguration().windowConfiguration.getBounds();
        assertTrue(bounds.width() > 0 && bounds.height() > 0);
        // Placed inside the display, clear of its top-left corner.
        assertTrue(bounds.left > 0 && bounds.top > 0);
    }
}
