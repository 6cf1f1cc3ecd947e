/*
 * Drives gestures on freeform windows. Some tests send synthetic MotionEvents to the controller's
 * handleTouchEvent together with the decoration's input monitor, moving the looper clock between
 * events so time-based handling such as the double-tap wait and the animations can run. The
 * bottom-caption tests instead set fields on the window's task info and call the gesture animation
 * directly. Results are read from the transactions applied after a saved index, from the window
 * organizer's started transitions and from the repository's task info. The @After hook turns the
 * infinity property back on because the resize test turns it off.
 */
package com.android.wm.shell.miuifreeform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.InputMonitor;
import android.view.MotionEvent;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;

import miui.app.MiuiFreeFormManager;
import miui.window.HostWindowOrganizer;
import miui.window.MiuiFrameworkExtras;

/** Gestures on freeform windows, fed as the window decoration's input monitor hands them over. */
@RunWith(RobolectricTestRunner.class)
public class MiuiFreeformModeGestureTest {

    @After
    public void infinityBackOn() {
        // The property is restored after every test, so a failing resize test cannot leave the
        // infinity feature off for later ones.
        ShadowSystemProperties.override(MiuiInfinityModeStatus.PROPERTY_INFINITE_RADIO, "true");
    }

    /**
     * Presses at (x0, y0), moves in steps of 16 ms to (x1, y1), waits and lifts; returns the
     * window's animating scale just before the lift.
     */
    private static float drag(int x0, int y0, int x1, int y1, MiuiFreeformModeTaskInfo info) {
        InputMonitor monitor = FreeformHost.inputMonitor();
        // Every event of the gesture shares this down time, so the controller sees one gesture.
        long downTime = SystemClock.uptimeMillis();
        FreeformHost.controller().handleTouchEvent(
                MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x0, y0, 0), monitor);
        int steps = 20;
        // Each of the 20 moves goes a twentieth of the way by integer division; from x0 = 316 to
        // x1 = 360, step 10 lands at 316 + 44 * 10 / 20 = 338.
        for (int i = 1; i <= steps; i++) {
            FreeformHost.idleFor(16);
            long t = SystemClock.uptimeMillis();
            FreeformHost.controller().handleTouchEvent(MotionEvent.obtain(downTime, t, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, 0), monitor);
        }
        // A 300 ms pause lets the drag animation settle before the scale is read.
        FreeformHost.idleFor(300);
        float scaleBeforeLift = info.getAnimatingscaleX();
        long up = SystemClock.uptimeMillis();
        FreeformHost.controller().handleTouchEvent(
                MotionEvent.obtain(downTime, up, MotionEvent.ACTION_UP, x1, y1, 0), monitor);
        // Three seconds after the lift let the release animation finish and its transactions be
        // sent.
        FreeformHost.idleFor(3000);
        return scaleBeforeLift;
    }

    @Test
    public void resize_draggingTheBottomRightCornerOutwardsGrowsTheWindow() {
        // Without the infinity (free-ratio) feature the corner drag is the plain freeform resize.
        ShadowSystemProperties.override(MiuiInfinityModeStatus.PROPERTY_INFINITE_RADIO, "false");
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(71, new Rect(20, 40, 320, 540), 0.4f, 0);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(71);
        // The touch points come from the on-screen rectangle, which is the bounds scaled by the
        // window's scale.
        Rect shown = MiuiFreeformModeUtils.scaleBounds(info.getBounds(), info.getFreeformScale());
        int from = FreeformHost.applied().size();

        // The press starts 4 px inside the on-screen bottom-right corner and moves 40 px right and
        // 60 px down.
        float whileDragging = drag(shown.right - 4, shown.bottom - 4, shown.right + 40, shown.bottom + 60, info);

        List<MiuiFreeFormManager.MiuiFreeFormInfoChange> changes = FreeformHost.infoChanges(task, from);
        assertFalse("no scale sent", changes.isEmpty());
        // The last scale sent after the saved index is the one the release settled on.
        float scale = changes.get(changes.size() - 1).mMiuiFreeformScale;
        assertTrue("scale " + scale, scale > 0.4f);
        // The window already grew while the finger was down.
        assertTrue("scale while dragging " + whileDragging, whileDragging > 0.4f);
        // The repository's scale matches the last scale sent.
        assertEquals(scale, info.getFreeformScale(), 0.001f);
        assertTrue(info.isNormalState());
        // The window keeps its size in its own coordinates; the scale grows it on screen.
        Rect sent = FreeformHost.lastBounds(task, from);
        assertNotNull(sent);
        // Width 300 is the starting 320 - 20, unchanged by the drag.
        assertEquals(300, sent.width());
    }

    /** A finger down at (x, y) and up again 40 ms later. */
    private static void tap(int x, int y, InputMonitor monitor) {
        long downTime = SystemClock.uptimeMillis();
        FreeformHost.controller().handleTouchEvent(
                MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0), monitor);
        // A 40 ms hold keeps the press short enough to be a tap.
        FreeformHost.idleFor(40);
        FreeformHost.controller().handleTouchEvent(
                MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0), monitor);
    }

    @Test
    public void tap_aSingleTapOnAMiniWindowBringsItBackToANormalWindow() {
        // The last argument of 1 makes the window appear mini, as the next assertion checks.
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(72, new Rect(40, 120, 360, 690), 0.3f, 1);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(72);
        assertTrue(info.isMiniState());
        int from = FreeformHost.applied().size();

        // The tap is at (60, 140).
        tap(60, 140, FreeformHost.inputMonitor());
        // No second tap follows: once the double-tap wait is over it counts as a single tap.
        FreeformHost.idleFor(3000);

        assertTrue(info.isNormalState());
        List<MiuiFreeFormManager.MiuiFreeFormInfoChange> changes = FreeformHost.infoChanges(task, from);
        assertFalse(changes.isEmpty());
        assertEquals(0, changes.get(changes.size() - 1).mMiuiFreeformMode);
        // The tap listener ended the animation.
        assertEquals(0, info.getAnimationType());
    }

    @Test
    public void tap_aDoubleTapOnAMiniWindowStartsTheMaximizeTransition() {
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(73, new Rect(40, 120, 360, 690), 0.3f, 1);
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        int started = host.mStarted.size();
        InputMonitor monitor = FreeformHost.inputMonitor();

        // Two taps, each held 40 ms and followed by a 60 ms pause, count as a double tap.
        for (int tap = 0; tap < 2; tap++) {
            tap(60, 140, monitor);
            FreeformHost.idleFor(60);
        }
        FreeformHost.idleFor(1000);

        // The first transition recorded after the saved count is the one the double tap started.
        assertTrue(host.mStarted.size() > started);
        Object[] start = host.mStarted.get(started);
        assertEquals(2147483633, start[0]);
        WindowContainerTransaction wct = (WindowContainerTransaction) start[1];
        MiuiFreeFormManager.MiuiFreeFormInfoChange exit =
                MiuiFrameworkExtras.getMiuiFreeformInfoChanges(wct).get(task.token.asBinder());
        assertNotNull(exit);
        assertEquals(-1, exit.mMiuiFreeformMode);
    }

    /** The bottom caption was let go with the given choice: 0 back, 1 fullscreen, 2 maximize. */
    private static MiuiFreeformModeTaskInfo releaseBottomCaption(int taskId, int choice) {
        FreeformHost.appear(taskId, new Rect(20, 40, 320, 540), 0.4f, 0);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(taskId);
        // The window's gesture fields are filled in before the caption's choice and action mode
        // are set.
        info.setBaseParams();
        info.setBottomCaptionActionMode(choice);
        info.setActionMode(1);
        // The destination is the bounds moved 20 px up: (20, 40, 320, 540) becomes (20, 20, 320,
        // 520).
        Rect destination = info.getBounds();
        destination.offset(0, -20);
        info.setDestinationBounds(destination);
        // Gesture animation 2 is started directly with the prepared task info, and three seconds
        // let it finish.
        FreeformHost.controller().getMiuiFreeformModeGestureHandler().getMiuiFreefromAnimation().startGestureAnimation(2, info);
        FreeformHost.idleFor(3000);
        return info;
    }

    @Test
    public void bottomCaption_whileDraggedTheWindowFollowsTheFinger() {
        FreeformHost.appear(77, new Rect(20, 40, 320, 540), 0.4f, 0);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(77);
        info.setBaseParams();
        // A first call with action mode 0 starts the caption drag; a second with action mode 2 and
        // a destination 100 px lower moves it.
        info.setActionMode(0);
        FreeformHost.controller().getMiuiFreeformModeGestureHandler().getMiuiFreefromAnimation().startGestureAnimation(2, info);
        info.setActionMode(2);
        info.setDestinationBounds(new Rect(20, 140, 320, 640));
        FreeformHost.controller().getMiuiFreeformModeGestureHandler().getMiuiFreefromAnimation().startGestureAnimation(2, info);
        FreeformHost.idleFor(1000);
        // After one second the animated top has followed the destination to 140.
        assertEquals(140, info.getAnimatingBounds().top);
    }

    @Test
    public void bottomCaption_releasedForMaximizeStartsTheMaximizeTransition() {
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        int started = host.mStarted.size();
        releaseBottomCaption(74, 2);
        // Releasing for maximize starts exactly one transition, of type 2147483633.
        assertEquals(started + 1, host.mStarted.size());
        assertEquals(2147483633, host.mStarted.get(started)[0]);
    }

    @Test
    public void bottomCaption_releasedForFullscreenSendsTheBottomCaptionExit() {
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        int started = host.mStarted.size();
        int from = FreeformHost.applied().size();
        MiuiFreeformModeTaskInfo info = releaseBottomCaption(75, 1);
        List<MiuiFreeFormManager.MiuiFreeFormInfoChange> changes =
                FreeformHost.infoChanges(info.getState().mTaskInfo, from);
        assertFalse(changes.isEmpty());
        // The first info change sent after the release is marked as going full screen by the
        // bottom caption.
        assertTrue(changes.get(0).mToFullscreenByBottomCaption);
        assertEquals(started + 1, host.mStarted.size());
        assertEquals(2147483635, host.mStarted.get(started)[0]);
    }

    @Test
    public void bottomCaption_releasedBackKeepsTheWindowAtItsDestination() {
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        int started = host.mStarted.size();
        MiuiFreeformModeTaskInfo info = releaseBottomCaption(76, 0);
        // Letting go with choice 0 starts no transition, and the bounds end at the destination, 20
        // px above the start.
        assertEquals(started, host.mStarted.size());
        assertEquals(new Rect(20, 20, 320, 520), info.getBounds());
    }
}
