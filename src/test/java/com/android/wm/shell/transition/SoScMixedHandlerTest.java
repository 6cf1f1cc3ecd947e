package com.android.wm.shell.transition;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.view.SurfaceControl;
import android.view.WindowManager;
import android.window.TransitionInfo;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import miui.window.HostWindowOrganizer;

/** The mixed handler of the SoSc split screen, joined to the player at the start. */
@RunWith(RobolectricTestRunner.class)
public class SoScMixedHandlerTest {
    private static TransitionInfo.Change change(TransitionInfo info, int mode, int windowingMode) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.token = mock(WindowContainerToken.class);
        task.configuration.windowConfiguration.setWindowingMode(windowingMode);
        TransitionInfo.Change c = new TransitionInfo.Change(task.token, new SurfaceControl.Builder().setName("t").build());
        c.setMode(mode);
        c.setTaskInfo(task);
        c.setEndAbsBounds(new Rect(0, 0, 1080, 2400));
        info.addChange(c);
        return c;
    }

    // The start swaps the default mixed handler for the SoSc one, in the player and in recents.
    @Test
    public void startReplacesTheDefaultMixedHandler() {
        Transitions transitions = SystemUIApplication.getTransitions();
        SoScMixedHandler mixed = SystemUIApplication.getSoScMixedHandler();
        assertTrue(transitions.mHandlers.contains(mixed));
        assertFalse(transitions.mHandlers.contains(mixed.mDefaultMixedHandler));
        assertTrue(SystemUIApplication.getRecentsTransitionHandler().mMixers.contains(mixed));
        assertFalse(SystemUIApplication.getRecentsTransitionHandler().mMixers.contains(mixed.mDefaultMixedHandler));
        assertSame(SystemUIApplication.getPipTransition(), mixed.mPipHandler);
    }

    // Job 12: a keyguard transition is played by the keyguard handler, with PiP kept in place.
    @Test
    public void keyguardTransitionIsPlayedByTheKeyguardHandlerWithPipSynced() throws Exception {
        HostWindowOrganizer host = SystemUIApplication.getWindowOrganizer();
        SoScMixedHandler mixed = SystemUIApplication.getSoScMixedHandler();
        IBinder token = SystemUIApplication.getTransitions().startTransition(1, new WindowContainerTransaction(), null);
        TransitionInfo info = new TransitionInfo(1, WindowManager.TRANSIT_FLAG_KEYGUARD_GOING_AWAY);
        info.addRootLeash(0, new SurfaceControl.Builder().setName("root").build(), 0, 0);
        change(info, 1, 1);
        TransitionInfo.Change pip = change(info, 6, 2);
        SurfaceControl.Transaction startT = mock(SurfaceControl.Transaction.class);
        SurfaceControl.Transaction finishT = mock(SurfaceControl.Transaction.class);
        host.getTransitionPlayer().onTransitionReady(token, info, startT, finishT);
        shadowOf(Looper.getMainLooper()).idle();

        Rect pipBounds = SystemUIApplication.getPipTransition().getPipBounds();
        verify(finishT).setPosition(pip.getLeash(), pipBounds.left, pipBounds.top);
        verify(startT).apply();
        boolean finished = false;
        for (Object[] f : host.mFinished) {
            finished |= f[0] == token;
        }
        assertTrue(finished);
        assertTrue(mixed.mActiveTransitions.isEmpty());
    }
}
