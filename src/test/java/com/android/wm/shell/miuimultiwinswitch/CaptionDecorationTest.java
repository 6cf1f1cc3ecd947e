/*
 * Checks the decoration lifecycle of a single task. Task 11, with windowing mode 5, is handed to
 * the shell task organizer, and afterwards the view model must hold a decoration under that id.
 * Once the organizer reports the task vanished, the view model must hold none. Each organizer
 * callback is followed by idling the main looper, so any work the callback posts has run before
 * the lookup is checked.
 */
package com.android.wm.shell.miuimultiwinswitch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Rect;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor.MiuiWindowDecorViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 2: task events from the window manager give tasks caption decorations. */
@RunWith(RobolectricTestRunner.class)
public class CaptionDecorationTest {
    @Test
    public void freeformTaskGetsCaptionDecorationUntilItVanishes() {
        ShellTaskOrganizer organizer = SystemUIApplication.getShellTaskOrganizer();
        MiuiWindowDecorViewModel viewModel = SystemUIApplication.getMiuiWindowDecorViewModel();
        android.app.ActivityManager.RunningTaskInfo task =
                MultiWinTestTasks.task(11, 5, new Rect(100, 300, 700, 1300));

        organizer.onTaskAppeared(task, MultiWinTestTasks.leash(11));
        ShadowLooper.idleMainLooper();

        assertNotNull(viewModel.getMiuiWindowDecoration(11));
        organizer.onTaskVanished(task);
        ShadowLooper.idleMainLooper();
        // The lookup uses the same id 11 after the vanish, and null is the only accepted result.
        assertNull(viewModel.getMiuiWindowDecoration(11));
    }
}
