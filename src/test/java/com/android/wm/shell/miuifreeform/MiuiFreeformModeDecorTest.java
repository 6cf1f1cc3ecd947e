/*
 * Checks what the freeform controller puts on a window, using FreeformHost to play the window
 * manager. It covers the corner tips that show, are emphasised and fade after a window appears,
 * the shadow set on appearance and reset when the task vanishes, the vibration when a corner drag
 * shrinks a window to mini size, and a stroke drawn across frames. Surface calls are caught by
 * mocking every SurfaceControl.Transaction constructed during a span of looper time and reading
 * the extras each one recorded. Time is advanced with idleFor on the main looper.
 */
package com.android.wm.shell.miuifreeform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.InputMonitor;
import android.view.MotionEvent;
import android.view.SurfaceControl;

import com.android.systemui.SystemUIApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;

import miui.window.MiuiFrameworkExtras;

/** What a freeform window wears: corner resize tips, its shadow, and the haptic pulse of a gesture. */
@RunWith(RobolectricTestRunner.class)
public class MiuiFreeformModeDecorTest {

    /**
     * The haptics test turns the infinity radio property off; resetting it to true after every
     * test means the tests in this class start with it true.
     */
    @After
    public void infinityBackOn() {
        ShadowSystemProperties.override(MiuiInfinityModeStatus.PROPERTY_INFINITE_RADIO, "true");
    }

    @Test
    public void cornerTips_aNewWindowShowsItsCornersThenEmphasisesThemThenHidesThem() {
        // The tips move from hide to show by 1400 ms, reach emphasis during the next 800 ms and
        // are hidden again 6000 ms later.
        FreeformHost.appear(81, new Rect(100, 200, 400, 700), 0.4f, 0);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(81);
        assertEquals(MiuiFreeformModeCornerTipHandler.STATE_CORNER_HIDE, info.getLeftCornerState());

        // Away from the screen edges both corners take part in the guide, drawn on the window
        // frame by frame.
        List<Object[]> tips = surfaceCalls(() -> {
            // 1400 ms after appearing both corners show; the 800 ms that follow are recorded and
            // end in emphasis.
            FreeformHost.idleFor(1400);
            assertEquals(MiuiFreeformModeCornerTipHandler.STATE_CORNER_SHOW, info.getLeftCornerState());
            assertEquals(MiuiFreeformModeCornerTipHandler.STATE_CORNER_SHOW, info.getRightCornerState());
        }, 800, "setLeftBottomCornerTip");
        assertEquals(MiuiFreeformModeCornerTipHandler.STATE_CORNER_EMPHASIS, info.getLeftCornerState());
        assertTrue(info.getFolmeControl().getlCAlpha() > 0f);
        assertTrue(tips.size() > 2);
        // Every recorded tip call targets the task's leash, and at least one carries a positive
        // value at index 7, where index 0 holds the call name and index 1 the leash.
        assertTrue(tips.stream().allMatch(call -> call[1] == info.getState().mLeash));
        assertTrue(tips.stream().anyMatch(call -> (float) call[7] > 0f));
        // After the guide the tips fade out on the leash.
        FreeformHost.idleFor(6000);
        assertEquals(MiuiFreeformModeCornerTipHandler.STATE_CORNER_HIDE, info.getDestLCornerState().getCDestState());
        assertEquals(MiuiFreeformModeCornerTipHandler.STATE_CORNER_HIDE, info.getDestRCornerState().getCDestState());
        assertEquals(0f, info.getFolmeControl().getlCAlpha(), 0.01f);
        assertEquals(0f, info.getFolmeControl().getrCAlpha(), 0.01f);
    }

    @Test
    public void shadow_setWhenTheWindowAppearsAndResetWhenItVanishes() {
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(82, new Rect(20, 40, 320, 540), 0.4f, 0);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(82);
        assertTrue(info.hasSetShadow());

        // Vanishing the task through the organizer and idling clears the shadow on the same info
        // object the repository returned earlier.
        SystemUIApplication.getShellTaskOrganizer().onTaskVanished(task);
        FreeformHost.idle();
        assertFalse(info.hasSetShadow());
    }

    @Test
    public void haptics_resizingAWindowDownToMiniSizeGivesAPulse() {
        // The infinity radio property is off for this test only; the @After method turns it back
        // on.
        ShadowSystemProperties.override(MiuiInfinityModeStatus.PROPERTY_INFINITE_RADIO, "false");
        FreeformHost.appear(83, new Rect(20, 40, 320, 540), 0.4f, 0);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(83);
        // The touch aims at the window as drawn, so the bounds are first scaled by the freeform
        // scale, and the down lands 4 px inside the bottom-right corner.
        Rect shown = MiuiFreeformModeUtils.scaleBounds(info.getBounds(), info.getFreeformScale());
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        InputMonitor monitor = FreeformHost.inputMonitor();
        long downTime = SystemClock.uptimeMillis();
        int x = shown.right - 4;
        int y = shown.bottom - 4;
        FreeformHost.controller().handleTouchEvent(
                MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0), monitor);
        // Twenty moves 16 ms apart pull the corner up and left by 5 and 8 px a step, 100 by 160 px
        // in all, which makes the target mini.
        for (int i = 1; i <= 20; i++) {
            FreeformHost.idleFor(16);
            FreeformHost.controller().handleTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, x - 5 * i, y - 8 * i, 0), monitor);
        }

        assertTrue(info.getTmpTargetIsMini());
        // The shadow vibrator reports 100 ms as the vibration length.
        assertEquals(100L, shadowOf(vibrator).getMilliseconds());
    }

    /**
     * The maker's surface calls named so, made on transactions created by the action and while the
     * main looper then runs for ms: the compositor's side, which reads them from each transaction.
     */
    private static List<Object[]> surfaceCalls(Runnable action, long ms, String name) {
        List<Object[]> calls = new ArrayList<>();
        // While the construction mock is open, every new Transaction is a mock; RETURNS_SELF makes
        // chained setters return the same mock, so builder-style calls keep working.
        try (MockedConstruction<SurfaceControl.Transaction> made = Mockito.mockConstruction(
                SurfaceControl.Transaction.class, Mockito.withSettings().defaultAnswer(Mockito.RETURNS_SELF))) {
            action.run();
            FreeformHost.idleFor(ms);
            // Only transactions built inside the scope are read, and the calls each one recorded
            // are filtered by the name at index 0.
            for (SurfaceControl.Transaction t : made.constructed()) {
                for (Object[] call : MiuiFrameworkExtras.getSurfaceExtras(t)) {
                    if (call[0].equals(name)) {
                        calls.add(call);
                    }
                }
            }
        }
        // Once the try block closes, Transaction construction is real again for the rest of the
        // test.
        return calls;
    }

    @Test
    public void stroke_theStrokeAnimationDrawsTheStrokeGrowingFrameByFrame() {
        FreeformHost.appear(86, new Rect(100, 200, 400, 700), 0.4f, 0);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(86);
        // 8000 ms lets the appearance's corner tip animations run before the stroke animation is
        // started.
        FreeformHost.idleFor(8000);
        // A base of 0 and a destination of 12 give the stroke a range to animate across.
        info.setBasedStrokeThickness(0f);
        info.setDestStrokeThickness(12f);

        // The corner tip handler starts it when a window appears in desktop mode.
        List<Object[]> strokes = surfaceCalls(() -> FreeformHost.controller().getMiuiFreeformModeGestureHandler()
                .getMiuiFreefromAnimation().startCornerAnimation(12, "desktop appeared", info), 2000, "setSurfaceStroke");

        // The animated thickness is the helper's last argument, which it hands on last.
        assertTrue(strokes.stream().map(call -> call[4]).distinct().count() > 2);
    }
}
