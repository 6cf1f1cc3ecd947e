/*
 * Drives the freeform window jobs end to end under Robolectric. Each test makes a task appear
 * through the shared FreeformHost helper, then feeds in one input: a task vanishing, a call on the
 * freeform control binder, motion events, or a transition that the window manager plays. It then
 * checks both the repository's task info and what was sent back out, as window container
 * transactions or as started and finished transitions. Before acting, tests record the size of the
 * applied-transaction list or of the host's started and finished lists, so later checks read only
 * what that action produced. Idle calls advance the looper and clock so animations and their
 * listeners can run to their end before the asserts.
 */
package com.android.wm.shell.miuifreeform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.view.WindowManager;
import android.os.IBinder;
import android.app.WindowConfiguration;
import android.os.SystemClock;
import android.view.InputMonitor;
import android.view.MotionEvent;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import miui.app.IMiuiFreeformModeControl;
import miui.app.MiuiFreeFormManager;
import miui.window.MiuiFrameworkExtras;
import miui.window.HostWindowOrganizer;

/** The freeform jobs, reached through the running application with the window manager's inputs. */
@RunWith(RobolectricTestRunner.class)
public class MiuiFreeformModeJobsTest {

    /**
     * A task that appears must be stored with its bounds, scale, package and z-order, and a
     * vanished task must be gone from both the info map and the z-order list.
     */
    @Test
    public void taskFeed_freeformTasksReachTheRepositoryAndLeaveIt() {
        // The last argument is the mode the task appears in; 0 gives the normal state checked
        // below, and the scale is 0.5.
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(11, new Rect(100, 200, 1180, 2600), 0.5f, 0);

        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(11);
        assertNotNull(info);
        assertTrue(info.isNormalState());
        assertEquals(0.5f, info.getFreeformScale(), 0f);
        assertEquals(new Rect(100, 200, 1180, 2600), info.getBounds());
        assertEquals("com.example.app11", info.getPackageName());
        // The task must also be listed in z-order, not only in the info map, with task 11 expected
        // first.
        assertEquals(11, (int) FreeformHost.repository().getfreeformTasksInZOrder().get(0));

        // Vanishing goes through the shell task organizer, the same path the window manager uses;
        // the idle call lets the removal run before the repository is read.
        SystemUIApplication.getShellTaskOrganizer().onTaskVanished(task);
        FreeformHost.idle();
        assertNull(FreeformHost.repository().getMiuiFreeformTaskInfo(11));
        assertFalse(FreeformHost.repository().getfreeformTasksInZOrder().contains(11));
    }

    @Test
    public void control_freeformToMiniSendsTheMiniModeAndMovesTheWindowToATopCorner() {
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(12, new Rect(0, 300, 320, 870), 0.6f, 0);
        // Counted before the call, so infoChanges and lastBounds below look only at transactions
        // sent by the switch to mini.
        int from = FreeformHost.applied().size();
        IMiuiFreeformModeControl control = (IMiuiFreeformModeControl) MiuiFrameworkExtras
                .getMiuiFreeformModeControl(SystemUIApplication.getShellTaskOrganizer());

        control.fromFreefromToMini(12);
        // Three seconds of idle time let the mini animation finish and its final bounds get
        // committed.
        FreeformHost.idleFor(3000);

        List<MiuiFreeFormManager.MiuiFreeFormInfoChange> changes = FreeformHost.infoChanges(task, from);
        // The first info change sent after the call carries mode 1, which the isMiniState check
        // below ties to the mini state.
        assertEquals(1, changes.get(0).mMiuiFreeformMode);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(12);
        assertTrue(info.isMiniState());
        // The scale sent to the window manager must equal the destination scale kept locally, so
        // both sides agree on the mini size.
        assertEquals(changes.get(0).mMiuiFreeformScale, info.getDestinationScaleX(), 0f);
        // The window's centre was on the left half, so it goes to the top-left of the moveable area.
        Rect moveable = FreeformHost.controller().getMiuiFreeformModeDisplayInfo().getMoveableBounds(20, 20, 0);
        // Only left and top are compared, because the corner the window snaps to is what the move
        // decides; width and height are not under test here.
        Rect committed = FreeformHost.lastBounds(task, from);
        assertNotNull(committed);
        assertEquals(moveable.left, committed.left);
        assertEquals(moveable.top, committed.top);
    }

    @Test
    public void touch_downOnAMiniWindowIsTakenAndBringsItToFront() {
        // Mode 1 makes the task appear already mini, at scale 0.3.
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(13, new Rect(40, 120, 360, 690), 0.3f, 1);
        int from = FreeformHost.applied().size();
        long now = SystemClock.uptimeMillis();

        // (60,140) lies just inside the window's top-left corner, so the controller must claim the
        // down; no input monitor is needed for a single down.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 60, 140, 0);
        assertTrue(FreeformHost.controller().handleTouchEvent(down, null));

        boolean reordered = false;
        // Scans the transactions sent after the down for a reorder op that targets this task's
        // token and moves it to the top.
        for (WindowContainerTransaction wct : FreeformHost.applied().subList(from, FreeformHost.applied().size())) {
            for (WindowContainerTransaction.HierarchyOp op : wct.getHierarchyOps()) {
                reordered |= op.getType() == WindowContainerTransaction.HierarchyOp.HIERARCHY_OP_TYPE_REORDER
                        && op.getContainer() == task.token.asBinder() && op.getToTop();
            }
        }
        assertTrue(reordered);
        // (300,1000) lies below the mini window, so this down must be left to others.
        MotionEvent outside = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 1000, 0);
        assertFalse(FreeformHost.controller().handleTouchEvent(outside, null));
    }

    @Test
    public void touch_dragAMiniWindowByItsBodyMovesIt() {
        // A mini window at scale 0.3 in mode 1, dragged by a point inside its body.
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(14, new Rect(40, 120, 360, 690), 0.3f, 1);
        int from = FreeformHost.applied().size();
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(14);
        // Copied so the starting position is kept while info's bounds change during the drag.
        Rect before = new Rect(info.getBounds());
        long downTime = SystemClock.uptimeMillis();
        // Unlike the single tap, the drag is given an input monitor along with each event.
        InputMonitor monitor = FreeformHost.inputMonitor();

        assertTrue(FreeformHost.controller().handleTouchEvent(
                MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 60, 140, 0), monitor));
        // Thirty moves of 10 px each carry the finger from y 140 to y 440, with 16 ms of idle time
        // before each move, so the follow animation sees a steady pace.
        int y = 140;
        for (int i = 1; i <= 30; i++) {
            y += 10;
            FreeformHost.idleFor(16);
            long t = SystemClock.uptimeMillis();
            FreeformHost.controller().handleTouchEvent(
                    MotionEvent.obtain(downTime, t, MotionEvent.ACTION_MOVE, 60, y, 0), monitor);
        }
        // Lets the follow animation catch up, so the animating bounds can be read while the finger
        // is still down.
        FreeformHost.idleFor(300);
        // While the finger is down the window already follows it.
        assertTrue(info.getAnimatingBounds() + "", info.getAnimatingBounds().top > before.top + 100);
        long up = SystemClock.uptimeMillis();
        // Lifting at the last y ends the drag; the 3000 ms idle that follows lets the window
        // settle and its bounds get committed.
        FreeformHost.controller().handleTouchEvent(MotionEvent.obtain(downTime, up, MotionEvent.ACTION_UP, 60, y, 0), monitor);
        FreeformHost.idleFor(3000);

        assertTrue(info.isMiniState());
        // The window follows the finger down and lands inside the screen (the drag went past
        // the bottom of the small test screen, so the landing point is held inside it).
        Rect sent = FreeformHost.lastBounds(task, from);
        assertNotNull(sent);
        // Only the position changes; the unscaled width stays the same as before the drag.
        assertEquals(before.width(), sent.width());
        assertTrue(before + " -> " + sent, sent.top > before.top + 100);
        // Sent bounds are unscaled; scaling them by the freeform scale gives the rect actually
        // shown, which must fit inside the stable bounds.
        Rect shown = MiuiFreeformModeUtils.scaleBounds(new Rect(sent), info.getFreeformScale());
        Rect screen = new Rect();
        FreeformHost.controller().getMiuiFreeformModeDisplayInfo().getDisplayLayout().getStableBounds(screen);
        assertTrue(shown + " in " + screen, screen.contains(shown));
        // After landing, the committed bounds and the repository's bounds must be the same rect.
        assertEquals(sent, info.getBounds());
    }

    @Test
    public void transition_maximizeFromTheControlIsStartedPlayedAndFinished() throws Exception {
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(14, new Rect(0, 300, 320, 870), 0.6f, 0);
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        // Index in mStarted where the transition started by this test will appear.
        int started = host.mStarted.size();
        IMiuiFreeformModeControl control = (IMiuiFreeformModeControl) MiuiFrameworkExtras
                .getMiuiFreeformModeControl(SystemUIApplication.getShellTaskOrganizer());

        control.fullscreenFreeformTask(14);
        FreeformHost.idle();

        // Started records are read by position: the type at 0, the transaction at 1, and at 3 the
        // token that is later handed to play and matched in the finished records.
        Object[] start = host.mStarted.get(started);
        assertEquals(2147483633, start[0]);
        MiuiFreeFormManager.MiuiFreeFormInfoChange exit = MiuiFrameworkExtras
                .getMiuiFreeformInfoChanges((WindowContainerTransaction) start[1]).get(task.token.asBinder());
        // The exit change moves the task to mode -1 and sets the exiting flag, which must stay set
        // until the transition is played.
        assertEquals(-1, exit.mMiuiFreeformMode);
        assertTrue(exit.mMiuiFreeformExiting);
        // The window manager plays it: the task comes to the front at full size.
        IBinder token = (IBinder) start[3];
        // Built as the window manager would report the task after maximizing: full size
        // (0,0,320,470), scale 1, mode -1, the same token, and fullscreen windowing mode.
        ActivityManager.RunningTaskInfo full = FreeformHost.freeformTask(14, new Rect(0, 0, 320, 470), 1f, -1);
        full.token = task.token;
        full.configuration.windowConfiguration.setWindowingMode(WindowConfiguration.WINDOWING_MODE_FULLSCREEN);
        int finished = host.mFinished.size();
        int from = FreeformHost.applied().size();
        MiuiFreeformModeTaskInfo maximized = FreeformHost.repository().getMiuiFreeformTaskInfo(14);

        // Played from the freeform bounds to full size with TRANSIT_TO_FRONT, on the task's own
        // leash.
        FreeformHost.play(token, 2147483633, full, FreeformHost.leash(14), WindowManager.TRANSIT_TO_FRONT,
                new Rect(0, 300, 320, 870), new Rect(0, 0, 320, 470));
        FreeformHost.idleFor(3000);

        assertTrue(host.mFinished.size() > finished);
        assertEquals(token, host.mFinished.get(finished)[0]);
        // finishes counts the finish calls for this token; exactly one means the maximize is not
        // finished twice.
        assertEquals(1, FreeformHost.finishes(token));
        // The maximize listener ended the exiting state, here and in the window manager.
        assertFalse(maximized.isExiting());
        List<MiuiFreeFormManager.MiuiFreeFormInfoChange> changes = FreeformHost.infoChanges(task, from);
        // The last info change sent after from is the one that cleared the exiting flag in the
        // window manager.
        assertFalse(changes.get(changes.size() - 1).mMiuiFreeformExiting);
    }

    @Test
    public void transition_aWindowLaunchedIntoMiniGrowsIntoItsCornerAndFinishesOnce() throws Exception {
        // Built without appearing, so its stack info can be edited first; mode 1 with corner
        // position 0 makes it appear as entering mini.
        ActivityManager.RunningTaskInfo task = FreeformHost.freeformTask(18, new Rect(0, 0, 1080, 2400), 0.6f, 1);
        MiuiFrameworkExtras.getMiuiFreeFormStackInfo(task).cornerPosition = 0;
        FreeformHost.appear(task);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(18);
        assertTrue(info.isEnteringMini());
        int from = FreeformHost.applied().size();

        // Start and end bounds are both the full 1080 by 2400 screen, so any growth comes from the
        // mini animation itself; the returned token is what finishes is counted against.
        IBinder token = FreeformHost.requestAndPlay(2147483636, task, WindowManager.TRANSIT_OPEN,
                new Rect(0, 0, 1080, 2400), new Rect(0, 0, 1080, 2400));
        FreeformHost.idleFor(3000);

        // The bounds listener ended type 19, sent the mini scale and finished, once.
        assertEquals(0, info.getAnimationType());
        List<MiuiFreeFormManager.MiuiFreeFormInfoChange> changes = FreeformHost.infoChanges(task, from);
        assertFalse(changes.isEmpty());
        // The 0.01 tolerance allows for float rounding in the scale that was sent.
        assertEquals(info.getDestinationScaleX(), changes.get(changes.size() - 1).mMiuiFreeformScale, 0.01f);
        assertEquals(1, FreeformHost.finishes(token));
    }

    @Test
    public void transition_aWindowBroughtToFrontFadesInIsCommittedAndFinishesOnce() throws Exception {
        Rect bounds = new Rect(0, 300, 320, 870);
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(15, bounds, 0.6f, 0);
        // Cleared so the screenshot check below sees only snapshots taken during this transition.
        MiuiFrameworkExtras.sScreenshotTasks.clear();

        // Start and end bounds are equal, so nothing moves and only the fade-in and the commit are
        // under test.
        IBinder token = FreeformHost.requestAndPlay(WindowManager.TRANSIT_TO_FRONT, task,
                WindowManager.TRANSIT_TO_FRONT, bounds, bounds);
        FreeformHost.idleFor(3000);

        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(15);
        // Alpha 1 means the fade-in reached full opacity.
        assertEquals(1, info.getFolmeControl().getFolmeAlpha(), 0.01f);
        // The move-to-front listener ended the animation, took the window's snapshot and
        // finished the transition, once.
        assertEquals(0, info.getAnimationType());
        // The first element of each screenshot record is compared with the task id.
        assertTrue(MiuiFrameworkExtras.sScreenshotTasks.stream().anyMatch(shot -> shot[0].equals(15)));
        assertEquals(1, FreeformHost.finishes(token));
    }

    @Test
    public void transition_closingAnEludedWindowFinishesAndClearsItsEludeMark() throws Exception {
        Rect bounds = new Rect(200, 400, 1280, 2800);
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(16, bounds, 0.5f, 0);
        // Marks task 16 as a front window, so freeformToElude moves it.
        MiuiFreeFormManager.setFrontFreeFormStackInfo(16, true);
        FreeformHost.desktopMode().freeformToElude();
        FreeformHost.idleFor(2000);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(16);
        assertTrue(info.isFreeformEludeAnimation());

        // Closing while eluded must still finish the transition and clear the elude mark.
        IBinder token = FreeformHost.requestAndPlay(WindowManager.TRANSIT_CLOSE, task,
                WindowManager.TRANSIT_CLOSE, bounds, bounds);
        FreeformHost.idleFor(3000);

        assertEquals(1, FreeformHost.finishes(token));
        assertFalse(info.isFreeformEludeAnimation());
    }

    @Test
    public void transition_anAppOpenedIntoAFreeformWindowGrowsInAndFinishesOnce() throws Exception {
        Rect bounds = new Rect(0, 300, 320, 870);
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(17, bounds, 0.6f, 0);

        // The start bounds cover the whole 1080 by 2400 screen and the end bounds are the freeform
        // rect, with a change-mode entry inside an open transition.
        IBinder token = FreeformHost.requestAndPlay(WindowManager.TRANSIT_OPEN, task,
                WindowManager.TRANSIT_CHANGE, new Rect(0, 0, 1080, 2400), bounds);
        FreeformHost.idleFor(3000);

        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(17);
        // Once the animation ends, the scale settles at the task's freeform scale of 0.6.
        assertEquals(0.6f, info.getFolmeControl().getFolmeScaleX(), 0.01f);
        // The fullscreen-to-freeform listener ended type 18 and finished the transition, once.
        assertFalse(info.isInRunningAnimatingList(MiuiFreeformModeAnimation.ANIMATION_FULLSCREEN_TO_FREEFORM));
        assertEquals(1, FreeformHost.finishes(token));
    }
}
