package com.android.wm.shell.miuifreeform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.graphics.Rect;

import com.android.systemui.SystemUIApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import miui.app.IMiuiFreeformModeControl;
import miui.window.MiuiFrameworkExtras;

/** Freeform windows step out of the input method's way and come back when it hides. */
@RunWith(RobolectricTestRunner.class)
public class MiuiFreeformModeImeTest {

    private static IMiuiFreeformModeControl control() {
        return (IMiuiFreeformModeControl) MiuiFrameworkExtras
                .getMiuiFreeformModeControl(SystemUIApplication.getShellTaskOrganizer());
    }

    private static Rect stableBounds() {
        Rect stable = new Rect();
        FreeformHost.controller().getMiuiFreeformModeDisplayInfo().getDisplayLayout().getStableBounds(stable);
        return stable;
    }

    /** A focused window whose bottom reaches the stable bottom. */
    private static ActivityManager.RunningTaskInfo focusedWindowAtTheBottom(int taskId, float scale) {
        Rect stable = stableBounds();
        // The height is chosen so that at this scale the window covers half the stable height; for
        // a stable height of 2000 at scale 0.5 it is 2000, shown as 1000.
        int height = (int) (stable.height() * 0.5f / scale);
        // The top is placed so that the scaled height ends exactly on the stable bottom.
        int top = stable.bottom - (int) (height * scale);
        ActivityManager.RunningTaskInfo task = FreeformHost.freeformTask(taskId,
                new Rect(stable.left, top, stable.left + stable.width() / 2, top + height), scale, 0);
        // Focus is set before the task appears, so the shell first sees it as focused.
        task.isFocused = true;
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(task, FreeformHost.leash(taskId));
        FreeformHost.idle();
        return task;
    }

    @Test
    public void imeShown_theFocusedWindowMovesAboveItAndReturnsWhenItHides() throws Exception {
        focusedWindowAtTheBottom(41, 0.5f);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(41);
        Rect before = new Rect(info.getBounds());
        Rect stable = stableBounds();
        int imeHeight = stable.height() / 3;

        control().onImeVisibilityChanged(true, imeHeight);
        FreeformHost.idleFor(2000);
        // The avoid line sits 20 px above the input method's top; with stable bottom 2300 and
        // height 700 it is 1580.
        int avoidLine = stable.bottom - imeHeight - 20;
        assertEquals(avoidLine, info.getScaledBounds().bottom);
        // While moved, the window keeps its bounds from before the input method in its restore
        // bounds.
        assertEquals(before, info.getRestoreNormalBounds());
        assertTrue(FreeformHost.controller().getMiuiFreeformModeDisplayInfo().isImeShowing());

        control().onImeVisibilityChanged(false, 0);
        FreeformHost.idleFor(2000);
        assertEquals(before, info.getBounds());
        // Hiding the input method puts the window back and empties the restore bounds.
        assertTrue(info.getRestoreNormalBounds().isEmpty());
    }

    @Test
    public void imeShown_aWindowWithoutFocusStaysWhereItIs() throws Exception {
        ActivityManager.RunningTaskInfo task = focusedWindowAtTheBottom(42, 0.5f);
        // Focus is taken away and reported before the input method shows.
        task.isFocused = false;
        SystemUIApplication.getShellTaskOrganizer().onTaskInfoChanged(task);
        FreeformHost.idle();
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(42);
        Rect before = new Rect(info.getBounds());

        control().onImeVisibilityChanged(true, stableBounds().height() / 3);
        FreeformHost.idleFor(2000);
        assertEquals(before, info.getBounds());
        assertTrue(info.getRestoreNormalBounds().isEmpty());
    }

    @Test
    public void imeShown_aMiniWindowUnderTheImeMovesAboveTheLine() throws Exception {
        Rect stable = stableBounds();
        FreeformHost.appear(43, new Rect(0, 300, 320, 870), 0.6f, 0);
        control().fromFreefromToMini(43);
        FreeformHost.idleFor(3000);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(43);
        assertTrue(info.isMiniState());
        // An IME so tall that the mini window at the top corner is under the line.
        int imeHeight = stable.height() - info.getScaledBounds().bottom + 20 + 10;
        int avoidLine = stable.bottom - imeHeight - 20;
        // If the window could not fit above that line inside the stable area, a half-height input
        // method is used instead.
        if (avoidLine - info.getScaledBounds().height() <= stable.top) {
            imeHeight = stable.height() / 2;
            avoidLine = stable.bottom - imeHeight - 20;
        }
        control().onImeVisibilityChanged(true, imeHeight);
        FreeformHost.idleFor(3000);
        assertTrue(info.getScaledBounds().bottom + " > " + avoidLine, info.getScaledBounds().bottom <= avoidLine);
    }
}
