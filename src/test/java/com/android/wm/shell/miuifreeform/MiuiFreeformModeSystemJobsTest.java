/*
 * Checks freeform jobs that are triggered by the system rather than by task events: global and
 * secure settings written through the content resolver, broadcasts, calls on the desktop-mode
 * binder and the freeform control, transitions fed to the host window organizer's player, and
 * window limits based on memory. Each test makes tasks appear through FreeformHost, then records a
 * baseline size of the applied transactions or of the started and finished transition lists. It
 * then triggers the input and idles so that observers and animations run. Finally it reads back
 * the info changes, the committed bounds and the repository state. Started records are read by
 * index: type at 0, transaction at 1, token at 3.
 */
package com.android.wm.shell.miuifreeform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.content.Intent;
import android.os.IBinder;
import android.view.SurfaceControl;
import android.view.WindowManager;
import android.window.TransitionInfo;
import android.provider.Settings;
import android.util.TypedValue;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuidesktopmode.IMiuiDesktopMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;

import miui.app.IMiuiFreeformModeControl;
import miui.app.MiuiFreeFormManager;
import miui.window.HostWindowOrganizer;
import miui.window.MiuiFrameworkExtras;

/** Freeform jobs driven by the system: settings, the desktop binder, window limits, avoidance. */
@RunWith(RobolectricTestRunner.class)
public class MiuiFreeformModeSystemJobsTest {

    /**
     * Looks up the freeform control binder from the shell task organizer on each call.
     */
    private static IMiuiFreeformModeControl control() {
        return (IMiuiFreeformModeControl) MiuiFrameworkExtras
                .getMiuiFreeformModeControl(SystemUIApplication.getShellTaskOrganizer());
    }

    @Test
    public void kidMode_exitsEveryFreeformWindowToFullscreen() {
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(21, new Rect(0, 300, 320, 870), 0.6f, 0);
        // A reference to the live applied list; from marks where this test's transactions begin.
        List<WindowContainerTransaction> sent = SystemUIApplication.getShellTaskOrganizer().getAppliedTransactions();
        int from = sent.size();

        // Setting kid_mode_status to 1 must send every freeform window out to fullscreen; the idle
        // call lets the settings observer run.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "kid_mode_status", 1);
        FreeformHost.idle();

        MiuiFreeFormManager.MiuiFreeFormInfoChange exit = null;
        // Several transactions may follow the setting, so the loop keeps the last change sent for
        // this task.
        for (WindowContainerTransaction wct : sent.subList(from, sent.size())) {
            MiuiFreeFormManager.MiuiFreeFormInfoChange change =
                    MiuiFrameworkExtras.getMiuiFreeformInfoChanges(wct).get(task.token.asBinder());
            exit = change != null ? change : exit;
        }
        assertNotNull(exit);
        assertEquals(-1, exit.mMiuiFreeformMode);
        // 1 << 3 is 8, the change flag this exit is expected to carry.
        assertEquals(1 << 3, exit.mFreeformChange);
        assertEquals(-1, FreeformHost.repository().getMiuiFreeformTaskInfo(21).getMode());

        // With the optimization off, the freeform-support setting alone allows freeform windows.
        ShadowSystemProperties.override("persist.sys.miui_optimization", "false");
        // With both the property and the secure setting off, support reads false until
        // enable_freeform_support is turned on below.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "miui_optimization", 0);
        FreeformHost.idle();
        assertFalse(MiuiFreeformModeStatus.isSupportsFreeformWindowManagement());
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "enable_freeform_support", 1);
        FreeformHost.idle();
        assertTrue(MiuiFreeformModeStatus.isSupportsFreeformWindowManagement());
    }

    @Test
    public void desktopBinder_eludeMovesFrontWindowsAboveTheTopEdgeAndShowBringsThemBack() throws Exception {
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(22, new Rect(200, 400, 1280, 2800), 0.5f, 0);
        // Only front windows are moved by freeformToElude, so task 22 is marked front first.
        MiuiFreeFormManager.setFrontFreeFormStackInfo(22, true);
        IMiuiDesktopMode desktop = FreeformHost.desktopMode();

        desktop.freeformToElude();
        FreeformHost.idleFor(2000);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(22);
        assertTrue(info.isFreeformEludeAnimation());
        // Only a strip of the window stays on screen, its bottom at the elude bar.
        assertEquals((int) MiuiFreeformModeAnimation.DESKTOP_ELUDE_BAR, info.getTmpEludeBounds().bottom);
        // A negative top means the rest of the window sits above the screen's top edge.
        assertTrue(info.getTmpEludeBounds().top < 0);
        // The elude listener ended the animation.
        assertEquals(0, info.getAnimationType());

        // Baseline so that lastBounds reads only what the show step sent.
        int from = FreeformHost.applied().size();
        desktop.freeformEludeToShow();
        FreeformHost.idleFor(2000);
        assertFalse(info.isFreeformEludeAnimation());
        // Once both of its steps ended, the window's place is committed and the show is over.
        assertEquals(info.getDestinationBounds(), FreeformHost.lastBounds(task, from));
        assertEquals(0, info.getAnimationType());
        assertEquals(4, desktop.getMaxNumFreeformDesktopMode());
    }

    @Test
    public void miniAvoidance_aSecondMiniWindowDoesNotCoverTheFirst() throws Exception {
        // Both windows start at the same bounds, so without avoidance the second mini window would
        // land on top of the first.
        ActivityManager.RunningTaskInfo first = FreeformHost.appear(23, new Rect(0, 300, 320, 870), 0.6f, 0);
        ActivityManager.RunningTaskInfo second = FreeformHost.appear(24, new Rect(0, 300, 320, 870), 0.6f, 0);
        control().fromFreefromToMini(23);
        FreeformHost.idleFor(3000);
        control().fromFreefromToMini(24);
        FreeformHost.idleFor(3000);

        MiuiFreeformModeTaskInfo a = FreeformHost.repository().getMiuiFreeformTaskInfo(23);
        MiuiFreeformModeTaskInfo b = FreeformHost.repository().getMiuiFreeformTaskInfo(24);
        assertTrue(a.isMiniState() && b.isMiniState());
        // Compared at their shown sizes, because mini windows are drawn scaled.
        Rect shownA = MiuiFreeformModeUtils.scaleBounds(a.getBounds(), a.getFreeformScale());
        Rect shownB = MiuiFreeformModeUtils.scaleBounds(b.getBounds(), b.getFreeformScale());
        assertFalse(shownA + " overlaps " + shownB, Rect.intersects(shownA, shownB));

        // The sidebar app lays its bar over the top of the upper one: that window moves off it.
        Rect bar = new Rect(0, shownB.top, 40, shownB.top + 10);
        // sidebar_bounds holds a JSON array of rects with keys l, t, r and b; this one is a 40 by
        // 10 strip starting at x 0 along the top edge of window B.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "sidebar_bounds",
                "[{\"l\":" + bar.left + ",\"t\":" + bar.top + ",\"r\":" + bar.right + ",\"b\":" + bar.bottom + "}]");
        FreeformHost.idleFor(3000);
        shownB = MiuiFreeformModeUtils.scaleBounds(b.getBounds(), b.getFreeformScale());
        // The window is rescaled after the idle, so the check uses its new position.
        assertFalse(shownB + " under the sidebar " + bar, Rect.intersects(shownB, bar));
    }

    @Test
    public void oneHandedMode_pinsEveryFreeformWindowInOneTransition() throws Exception {
        // Two normal windows at scale 0.5, in mode 0, that the one-handed switch must pin
        // together.
        ActivityManager.RunningTaskInfo first = FreeformHost.appear(25, new Rect(0, 100, 320, 670), 0.5f, 0);
        ActivityManager.RunningTaskInfo second = FreeformHost.appear(26, new Rect(40, 60, 360, 630), 0.5f, 0);
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        int started = host.mStarted.size();

        // Turning one_handed_mode_activated on must start the pin for both windows.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "one_handed_mode_activated", 1);
        FreeformHost.idle();

        // Exactly one transition is started, covering both windows.
        assertEquals(started + 1, host.mStarted.size());
        Object[] start = host.mStarted.get(started);
        assertEquals(2147483634, start[0]);
        java.util.Map<android.os.IBinder, MiuiFreeFormManager.MiuiFreeFormInfoChange> changes =
                MiuiFrameworkExtras.getMiuiFreeformInfoChanges((WindowContainerTransaction) start[1]);
        for (ActivityManager.RunningTaskInfo task : new ActivityManager.RunningTaskInfo[] {first, second}) {
            // Normal windows are pinned as mode 2 with change flag 1 << 9.
            MiuiFreeFormManager.MiuiFreeFormInfoChange pin = changes.get(task.token.asBinder());
            assertNotNull(pin);
            assertEquals(2, pin.mMiuiFreeformMode);
            assertEquals(1 << 9, pin.mFreeformChange);
            assertEquals(2, FreeformHost.repository().getMiuiFreeformTaskInfo(task.taskId).getMode());
        }

        // The window manager plays it: both windows go to the back and the transition ends.
        TransitionInfo info = new TransitionInfo(2147483634, 0);
        for (ActivityManager.RunningTaskInfo task : new ActivityManager.RunningTaskInfo[] {first, second}) {
            // Each change uses the leash kept in the task's repository state, so the player finds
            // the surface the controller already tracks.
            TransitionInfo.Change change = new TransitionInfo.Change(task.token,
                    FreeformHost.repository().getMiuiFreeformTaskInfo(task.taskId).getState().mLeash);
            change.setMode(WindowManager.TRANSIT_TO_BACK);
            change.setTaskInfo(task);
            change.setStartAbsBounds(task.configuration.windowConfiguration.getBounds());
            change.setEndAbsBounds(task.configuration.windowConfiguration.getBounds());
            info.addChange(change);
        }
        // A root leash for display 0 at offset (0,0) completes the transition info.
        info.addRootLeash(0, FreeformHost.leash(0), 0, 0);
        int finished = host.mFinished.size();
        // Fed straight to the player's onTransitionReady with fresh start and finish transactions,
        // as the window manager would.
        host.getTransitionPlayer().onTransitionReady((IBinder) start[3], info,
                new SurfaceControl.Transaction(), new SurfaceControl.Transaction());
        FreeformHost.idleFor(3000);
        assertTrue(host.mFinished.size() > finished);
        // The first finish recorded after the baseline must be for this transition's token.
        assertEquals(start[3], host.mFinished.get(finished)[0]);
        // Each window's own pin animation ran to its end through the pin listener.
        for (ActivityManager.RunningTaskInfo task : new ActivityManager.RunningTaskInfo[] {first, second}) {
            assertEquals(0, FreeformHost.repository().getMiuiFreeformTaskInfo(task.taskId).getAnimationType());
        }
    }

    @Test
    public void unpinAForegroundPinnedWindow_animatesItBackAndDropsItsFloatIcon() throws Exception {
        // Mode 2 with isForegroundPin set before appearing, so the task starts pinned in the
        // foreground.
        ActivityManager.RunningTaskInfo task = FreeformHost.freeformTask(31, new Rect(0, 100, 320, 670), 0.5f, 2);
        MiuiFrameworkExtras.getMiuiFreeFormStackInfo(task).isForegroundPin = true;
        FreeformHost.appear(task);
        MiuiFreeformModeTaskInfo info = FreeformHost.repository().getMiuiFreeformTaskInfo(31);
        assertTrue(info.isForegroundPin());

        // The same control call as the plain unpin test, but here the window is pinned in the
        // foreground.
        control().unPinFloatingWindowForActive(31);
        FreeformHost.idleFor(3000);

        // Mode 0 is the normal state the unpin returns to.
        assertEquals(0, info.getMode());
        // The unpin listener ended the animation and dropped the float icon layer.
        assertEquals(0, info.getAnimationType());
        assertEquals(null, info.mFloatIconSurface);
    }

    @Test
    public void goingHome_turnsTheNormalWindowsIntoMiniWindows() {
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(27, new Rect(0, 100, 320, 670), 0.5f, 0);
        int from = FreeformHost.applied().size();

        // The fullscreen_state_change broadcast with the state toHome is the home signal; the 3000
        // ms idle lets the switch to mini finish.
        Intent home = new Intent("com.miui.fullscreen_state_change").putExtra("state", "toHome");
        RuntimeEnvironment.getApplication().sendBroadcast(home);
        FreeformHost.idleFor(3000);

        assertTrue(FreeformHost.repository().getMiuiFreeformTaskInfo(27).isMiniState());
        List<MiuiFreeFormManager.MiuiFreeFormInfoChange> changes = FreeformHost.infoChanges(task, from);
        assertFalse(changes.isEmpty());
        // The first change sent after from carries mode 1, the mini mode.
        assertEquals(1, changes.get(0).mMiuiFreeformMode);
    }

    @Test
    public void launchFullscreenBroadcast_maximizesThatPackagesWindow() {
        // Two windows from different packages, so the check can show that only app28's window is
        // maximized.
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(28, new Rect(0, 100, 320, 670), 0.5f, 0);
        FreeformHost.appear(29, new Rect(20, 80, 340, 650), 0.5f, 0);
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        int started = host.mStarted.size();

        // The package name and the user id pick which freeform window is maximized.
        Intent launch = new Intent("miui.intent.action_launch_fullscreen_from_freeform")
                .putExtra("packageName", "com.example.app28").putExtra("userID", 0);
        RuntimeEnvironment.getApplication().sendBroadcast(launch);
        FreeformHost.idle();

        assertEquals(started + 1, host.mStarted.size());
        Object[] start = host.mStarted.get(started);
        assertEquals(2147483633, start[0]);
        java.util.Map<android.os.IBinder, MiuiFreeFormManager.MiuiFreeFormInfoChange> changes =
                MiuiFrameworkExtras.getMiuiFreeformInfoChanges((WindowContainerTransaction) start[1]);
        // Exactly one change, so task 29 is left untouched.
        assertEquals(1, changes.size());
        assertEquals(-1, changes.get(task.token.asBinder()).mMiuiFreeformMode);
    }

    @Test
    public void unpinFromTheControl_startsTheUnpinTransitionBackToANormalWindow() throws Exception {
        // Mode 2 makes the task appear already pinned.
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(30, new Rect(0, 100, 320, 670), 0.5f, 2);
        assertEquals(2, FreeformHost.repository().getMiuiFreeformTaskInfo(30).getMode());
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        int started = host.mStarted.size();

        control().unPinFloatingWindowForActive(30);
        FreeformHost.idle();

        assertTrue(host.mStarted.size() > started);
        Object[] start = host.mStarted.get(started);
        // 1104 is the type the unpin transition starts with; play below passes the same type.
        assertEquals(1104, start[0]);
        MiuiFreeFormManager.MiuiFreeFormInfoChange unpin = MiuiFrameworkExtras
                .getMiuiFreeformInfoChanges((WindowContainerTransaction) start[1]).get(task.token.asBinder());
        assertNotNull(unpin);
        assertEquals(0, unpin.mMiuiFreeformMode);

        // The window manager plays it: the window animates out of its pinned place and the
        // transition ends.
        ActivityManager.RunningTaskInfo back = FreeformHost.freeformTask(30, new Rect(0, 100, 320, 670), 0.5f, 0);
        // Same token, so the played change is matched to the pinned task; mode 0 describes the
        // window once it is back to normal.
        back.token = task.token;
        int finished = host.mFinished.size();
        // The leash comes from the repository, so the player animates the surface the controller
        // already holds.
        FreeformHost.play((IBinder) start[3], 1104, back, FreeformHost.repository().getMiuiFreeformTaskInfo(30).getState().mLeash,
                WindowManager.TRANSIT_TO_FRONT, new Rect(0, 100, 320, 670), new Rect(0, 100, 320, 670));
        FreeformHost.idleFor(3000);

        assertTrue(host.mFinished.size() > finished);
        assertEquals(start[3], host.mFinished.get(finished)[0]);
        assertEquals(0, FreeformHost.repository().getMiuiFreeformTaskInfo(30).getMode());
    }

    // Job 10 outside desktop mode: the control's autoLayoutOthersIfNeed is the one entry that no
    // desktop-mode check guards.
    @Test
    public void autoLayoutFromTheControl_linesTheOtherWindowsUpCentredWithAGap() throws Exception {
        // The last window leaves an empty screen: auto layout starts with nothing to place.
        FreeformHost.appear(41, new Rect(112, 20, 432, 490), 0.3f, 0);
        // Idling lets the layout with nothing to place run to completion before more windows
        // appear.
        control().autoLayoutOthersIfNeed(41);
        FreeformHost.idle();
        // The upper and lower windows share a left edge and overlap vertically; task 44 is the one
        // the layout is run for, so the other two are arranged.
        ActivityManager.RunningTaskInfo upper = FreeformHost.appear(42, new Rect(112, 20, 432, 490), 0.3f, 0);
        ActivityManager.RunningTaskInfo lower = FreeformHost.appear(43, new Rect(112, 200, 432, 670), 0.3f, 0);
        FreeformHost.appear(44, new Rect(0, 100, 320, 570), 0.3f, 0);
        // All three are marked front, so the layout counts them as shown.
        for (int taskId = 42; taskId <= 44; taskId++) {
            MiuiFreeFormManager.setFrontFreeFormStackInfo(taskId, true);
        }
        int from = FreeformHost.applied().size();

        control().autoLayoutOthersIfNeed(44);
        FreeformHost.idleFor(3000);

        // The two windows stand one above the other, centred across, 20 dp apart, with equal room
        // above and below; only their positions change.
        Rect area = new Rect();
        FreeformHost.controller().getMiuiFreeformModeDisplayInfo().getMoveableBounds(area);
        // lastBounds are unscaled; scaling them by 0.3 gives the shown rects that the spacing
        // rules are checked on.
        Rect top = MiuiFreeformModeUtils.scaleBounds(FreeformHost.lastBounds(upper, from), 0.3f);
        Rect bottom = MiuiFreeformModeUtils.scaleBounds(FreeformHost.lastBounds(lower, from), 0.3f);
        // 20 dp converted with the test resources' display metrics and rounded to whole pixels.
        int gap = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics()));
        assertEquals(gap, bottom.top - top.bottom);
        // The top and bottom margins agree to within 1 px, which allows for integer rounding when
        // centring.
        assertEquals(top.top - area.top, area.bottom - bottom.bottom, 1);
        assertEquals(area.centerX(), top.centerX(), 1);
        assertEquals(area.centerX(), bottom.centerX(), 1);
        // The unscaled width stays 320, so only positions change.
        assertEquals(320, FreeformHost.lastBounds(upper, from).width());
        // The bounds committed for the lower window are also the bounds the repository holds.
        assertEquals(FreeformHost.lastBounds(lower, from), FreeformHost.repository().getMiuiFreeformTaskInfo(43).getBounds());
    }

    // Job 23: the tiers by this machine's memory, as the freeform rules read it. Under 5 GB (multi-freeform
    // needs 4) one window; 5 and 6 GB two, one beside an embedded task; 7 GB and more two.
    @Test
    public void freeformLimit_followsTheMemoryTierAndDropsBesideAnEmbeddedTask() {
        // Total memory in GB, read through the same stub the freeform rules use.
        int gb = com.xiaomi.freeform.MiuiFreeformStub.getInstance().getTotalMem();
        ActivityManager.RunningTaskInfo task = FreeformHost.freeformTask(45, new Rect(0, 100, 320, 670), 0.5f, 0);
        // Without an embedded task the limit is 2 from 5 GB up and 1 below; for example, 6 GB
        // gives 2 and 4 GB gives 1.
        assertEquals(gb >= 5 ? 2 : 1, FreeformHost.controller().getMaxMiuiFreeFormTaskCount(task));
        // Marks the task as embedded through its extras.
        MiuiFrameworkExtras.put(task, "embedded", true);
        // Beside an embedded task the threshold rises to 7 GB, so 6 GB now gives 1 and 8 GB still
        // gives 2.
        assertEquals(gb >= 7 ? 2 : 1, FreeformHost.controller().getMaxMiuiFreeFormTaskCount(task));
    }

    // Job 13 outside desktop mode: the window manager's hide transition (1105) hides one window,
    // and the control's showFreeform brings it back.
    @Test
    public void hideTransitionThenShowFromTheControl_hidesTheWindowAndBringsItBack() throws Exception {
        Rect bounds = new Rect(0, 100, 320, 670);
        ActivityManager.RunningTaskInfo task = FreeformHost.appear(46, bounds, 0.5f, 0);
        MiuiFreeFormManager.setFrontFreeFormStackInfo(46, true);

        // Type 1105 is requested and played, with the task's change going to the back and its
        // bounds unchanged.
        IBinder token = FreeformHost.requestAndPlay(1105, task, WindowManager.TRANSIT_TO_BACK, bounds, bounds);
        FreeformHost.idleFor(2000);
        // The window manager side now reports task 46 as hidden from fullscreen.
        assertTrue(MiuiFreeFormManager.isHideStackFromFullScreen(46));
        assertEquals(1, FreeformHost.finishes(token));

        // Showing through the control must clear the hidden mark again.
        control().showFreeform(46);
        FreeformHost.idleFor(2000);
        assertFalse(MiuiFreeFormManager.isHideStackFromFullScreen(46));
    }
}
