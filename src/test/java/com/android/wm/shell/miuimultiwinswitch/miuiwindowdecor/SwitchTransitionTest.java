/*
 * Plays switch transitions by hand. A request is started through the view model's task operations,
 * and the recorded start supplies the transition token. The test then builds a TransitionInfo and
 * hands it to the transition player as the window manager's reply. Time is advanced on the main
 * looper so the animation can end. Finishing is checked by finding the same token object in the
 * host organizer's finished list. setUp registers freeform task 31 with a freeform scale of 0.6,
 * which the scale check depends on.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.SurfaceControl;
import android.view.WindowManager;
import android.window.TransitionInfo;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;
import com.android.wm.shell.sosc.SoScHost;

import miui.app.MiuiFreeFormManager;
import miui.window.HostWindowOrganizer;
import miui.window.MiuiFrameworkExtras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 15: the switch transitions that the menu starts are played and then finished. */
@RunWith(RobolectricTestRunner.class)
public class SwitchTransitionTest {
    /**
     * 600 by 1000 px; its 600 px width feeds the expected scale.
     */
    private static final Rect FREEFORM_BOUNDS = new Rect(100, 300, 700, 1300);
    private static final Rect FULL_BOUNDS = new Rect(0, 0, 1080, 2400);
    private MiuiWindowDecorViewModel mViewModel;
    private HostWindowOrganizer mHost;
    private ActivityManager.RunningTaskInfo mTask;
    private SurfaceControl mLeash;

    @Before
    public void setUp() {
        mViewModel = SystemUIApplication.getMiuiWindowDecorViewModel();
        mHost = SystemUIApplication.getWindowOrganizer();
        MultiWinTestTasks.displayAreaAppeared();
        mTask = MultiWinTestTasks.task(31, 5, FREEFORM_BOUNDS);
        MiuiFreeFormManager.MiuiFreeFormStackInfo stackInfo = new MiuiFreeFormManager.MiuiFreeFormStackInfo();
        stackInfo.freeFormScale = 0.6f;
        MiuiFrameworkExtras.setMiuiFreeFormStackInfo(mTask, stackInfo);
        mLeash = MultiWinTestTasks.leash(31);
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(mTask, mLeash);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void freeformToFullscreenIsAnimatedFromTheFreeformScaleAndFinished() throws Exception {
        mViewModel.getTaskOperations().switchFreeformToFullscreen(mTask);
        Object[] started = mHost.mStarted.get(mHost.mStarted.size() - 1);
        // The request must carry 258 as its first element, and the same value is reused as the
        // type of the built TransitionInfo.
        assertEquals(258, started[0]);
        // Index 3 of the recorded start holds the transition token, which both onTransitionReady
        // and the finish check need.
        IBinder token = (IBinder) started[3];
        // The switch counts as running as soon as it is started, before any transition info
        // arrives.
        assertTrue(mViewModel.mMultiWinSwitchAnimationRunning);

        // One change moves the task's leash from the freeform bounds to the full 1080 by 2400
        // display.
        TransitionInfo info = new TransitionInfo(258, 0);
        TransitionInfo.Change change = new TransitionInfo.Change(mTask.token, mLeash);
        change.setMode(WindowManager.TRANSIT_CHANGE);
        change.setTaskInfo(mTask);
        change.setStartAbsBounds(FREEFORM_BOUNDS);
        change.setEndAbsBounds(FULL_BOUNDS);
        info.addChange(change);
        // A container-layer root leash is added for display 0 at offset (0, 0).
        info.addRootLeash(0, new SurfaceControl.Builder().setName("root").setContainerLayer().build(), 0, 0);
        // startT is spied so setScale calls on it can be verified; finishT is used as built.
        SurfaceControl.Transaction startT = spy(new SurfaceControl.Transaction());
        SurfaceControl.Transaction finishT = new SurfaceControl.Transaction();
        mHost.getTransitionPlayer().onTransitionReady(token, info, startT, finishT);
        // After this idle, setScale on startT is expected with exactly 600 * 0.6f / 1080, that is
        // 360 / 1080 or about 0.333. eq compares that float exactly, and the y scale is left
        // unchecked.
        ShadowLooper.idleMainLooper();

        // The window starts at its freeform size, scaled into the full-screen surface: 600 px at
        // scale 0.6 over 1080 px.
        verify(startT, atLeastOnce()).setScale(eq(mLeash), eq(600 * 0.6f / 1080), anyFloat());
        // The transition is not finished right after playing; the finish only arrives within the
        // three seconds idled next.
        assertFalse(finished(token));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(finished(token));
        assertFalse(mViewModel.mMultiWinSwitchAnimationRunning);
    }

    /** Job 13: opening an app beside a single app plays even when a closing change has no task. */
    @Test
    public void openingBesideASingleAppIsAnimatedAndFinished() {
        SoScHost host = new SoScHost().appearRoots();
        // One app is shown alone, then a second is opened beside it through the controller, with
        // -1 and 0 as the remaining arguments.
        host.openSingle("com.example.one");
        mViewModel.getTaskOperations().openWindowFromSingleOpen(host.controller, -1,
                SoScHost.pendingIntent("com.example.two"), 0);
        Object[] started = host.lastStarted();
        // The single-open request must carry 269, which is reused as the type of the played info.
        assertEquals(269, started[0]);

        // The closing change has a null token and no task info; the open change is built for
        // mainRoot.
        TransitionInfo.Change closing = new TransitionInfo.Change(null, MultiWinTestTasks.leash(0));
        closing.setMode(WindowManager.TRANSIT_CLOSE);
        host.play(started, SoScHost.info(269, SoScHost.leash("display"),
                SoScHost.change(host.mainRoot, WindowManager.TRANSIT_OPEN, SoScHost.leash("m")), closing),
                new SurfaceControl.Transaction(), new SurfaceControl.Transaction());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // The token at index 3 of the start comes from SoScHost's record, but it is searched for
        // in the finished list of the SystemUIApplication organizer.
        assertTrue(finished((IBinder) started[3]));
    }

    /**
     * Matches by identity, so only the exact token object from the start counts. The first element
     * of each finished entry is the token.
     */
    private boolean finished(IBinder token) {
        for (Object[] finished : mHost.mFinished) {
            if (finished[0] == token) {
                return true;
            }
        }
        return false;
    }
}
