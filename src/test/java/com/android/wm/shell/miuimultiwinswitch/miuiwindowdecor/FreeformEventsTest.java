/*
 * Checks that the view model holds back a task's relayout during an infinite-mode resize. A task
 * info change that arrives between onInfiniteModeResizing and onInfiniteModeResizingFinished must
 * set mDeferRelayout and leave the decoration's stored bounds as they were. The finish call must
 * clear the flag and adopt the bounds from that deferred change. The task goes through the same
 * appearance path as in the other decoration tests.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.graphics.Rect;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 20: the freeform module's events steer the caption decoration of its window. */
@RunWith(RobolectricTestRunner.class)
public class FreeformEventsTest {
    @Test
    public void infiniteModeResizeDefersTheRelayoutUntilItFinishes() {
        MiuiWindowDecorViewModel viewModel = SystemUIApplication.getMiuiWindowDecorViewModel();
        ShellTaskOrganizer organizer = SystemUIApplication.getShellTaskOrganizer();
        MultiWinTestTasks.displayAreaAppeared();
        ActivityManager.RunningTaskInfo task = MultiWinTestTasks.task(71, 5, new Rect(100, 300, 700, 1300));
        organizer.onTaskAppeared(task, MultiWinTestTasks.leash(71));
        ShadowLooper.idleMainLooper();
        MiuiWindowDecoration decoration = viewModel.getMiuiWindowDecoration(71);

        viewModel.onInfiniteModeResizing(71, new Rect(100, 300, 800, 1500));
        // The change is a new task info with the same id and the bounds 100,300 to 800,1500, and
        // it carries a new token.
        ActivityManager.RunningTaskInfo resized = MultiWinTestTasks.task(71, 5, new Rect(100, 300, 800, 1500));
        organizer.onTaskInfoChanged(resized);
        ShadowLooper.idleMainLooper();
        assertTrue(decoration.mDeferRelayout);
        // The stored info still holds the bounds from the appearance.
        assertEquals(new Rect(100, 300, 700, 1300), decoration.mTaskInfo.configuration.windowConfiguration.getBounds());

        viewModel.onInfiniteModeResizingFinished(71, 1.0f);
        ShadowLooper.idleMainLooper();
        assertFalse(decoration.mDeferRelayout);
        // After the finish with scale 1.0, the stored size is 700 by 1200 instead of 600 by 1000.
        assertEquals(new Rect(100, 300, 800, 1500), decoration.mTaskInfo.configuration.windowConfiguration.getBounds());
    }
}
