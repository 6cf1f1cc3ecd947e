package com.android.wm.shell.transition;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.common.transition.DefaultTransitionDimmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import miui.window.HostWindowOrganizer;

/** Transitions that no other handler takes are played by the default handler's animations. */
@RunWith(RobolectricTestRunner.class)
public class DefaultTransitionHandlerTest {
    private final HostWindowOrganizer mHost = SystemUIApplication.getWindowOrganizer();

    private static TransitionInfo.Change change(TransitionInfo info, int mode, ActivityManager.RunningTaskInfo task) {
        TransitionInfo.Change c = new TransitionInfo.Change(task != null ? task.token : null,
                new SurfaceControl.Builder().setName("change").build());
        c.setMode(mode);
        c.setTaskInfo(task);
        c.setStartAbsBounds(new Rect(0, 0, 1080, 2400));
        c.setEndAbsBounds(new Rect(0, 0, 1080, 2400));
        info.addChange(c);
        return c;
    }

    private static ActivityManager.RunningTaskInfo task(int taskId, String pkg) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.taskId = taskId;
        info.token = mock(WindowContainerToken.class);
        info.topActivity = new ComponentName(pkg, pkg + ".Main");
        return info;
    }

    /** How long the transition played, on the clock that drives the animation frames. */
    private long playedMillis(TransitionInfo info) throws Exception {
        long[] finishedAt = new long[1];
        SystemUIApplication.getTransitions().mObservers.add(new Transitions.TransitionObserver() {
            @Override
            public void onTransitionFinished(IBinder transition, boolean aborted) {
                finishedAt[0] = SystemClock.uptimeMillis();
            }
        });
        long start = SystemClock.uptimeMillis();
        IBinder token = play(info);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished(token));
        return finishedAt[0] - start;
    }

    private boolean finished(IBinder token) {
        for (Object[] f : mHost.mFinished) {
            if (f[0] == token) {
                return true;
            }
        }
        return false;
    }

    /** Plays the transition through the player, as the window manager hands it over. */
    private IBinder play(TransitionInfo info) throws Exception {
        IBinder token = SystemUIApplication.getTransitions().startTransition(info.getType(),
                new WindowContainerTransaction(), null);
        info.addRootLeash(0, new SurfaceControl.Builder().setName("root").build(), 0, 0);
        // The test runs on the main thread, where the player's work runs at once.
        mHost.getTransitionPlayer().onTransitionReady(token, info, new SurfaceControl.Transaction(),
                new SurfaceControl.Transaction());
        return token;
    }

    // Job 13: an activity opening over another slides for 500 ms, and the lower one is dimmed.
    @Test
    public void activityOpenPlaysTheSlideAndDimsTheLowerActivity() throws Exception {
        TransitionInfo info = new TransitionInfo(1, 0);
        change(info, 1, null);
        change(info, 2, null);
        long played = playedMillis(info);
        assertTrue("played " + played, played >= 500 && played < 560);
        DefaultTransitionHandler handler = (DefaultTransitionHandler) SystemUIApplication.getTransitions().mHandlers.get(0);
        assertTrue(handler.mAnimationDimmer instanceof DefaultTransitionDimmer);
        // The player stops the dimmer when the transition finishes.
        assertFalse(((DefaultTransitionDimmer) handler.mAnimationDimmer).isVisible);
    }

    // Job 13: a task opening slides and scales for 650 ms after a 150 ms hold.
    @Test
    public void taskOpenPlaysTheSlideAndScale() throws Exception {
        TransitionInfo info = new TransitionInfo(1, 0);
        change(info, 1, task(5, "com.example.mail"));
        change(info, 2, task(6, "com.example.notes"));
        long played = playedMillis(info);
        assertTrue("played " + played, played >= 800 && played < 860);
    }
}
