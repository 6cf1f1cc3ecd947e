/*
 * Plays transitions through the shared organizer's transition player and checks how the default
 * handler animates them. play registers the token with startTransition so the ready call is
 * matched, then adds a root leash and hands the info to the player. playedMillis measures uptime
 * from start to a transition observer's finish callback and requires the token in the organizer's
 * finished list. Per-frame surface values are caught by mocking every SurfaceControl.Transaction
 * built during playback. Changes are full-screen 1080 by 2400 with equal start and end bounds and
 * may carry a task with a mocked token.
 */
package com.android.wm.shell.transition;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.withSettings;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.graphics.Matrix;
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
import org.mockito.Answers;
import org.mockito.MockedConstruction;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import miui.window.HostWindowOrganizer;
import miui.window.MiuiFrameworkExtras;

/** Transitions that no other handler takes are played by the default handler's animations. */
@RunWith(RobolectricTestRunner.class)
public class DefaultTransitionHandlerTest {
    /**
     * The organizer comes from the application; its mFinished list records each finished
     * transition, with the token as element 0.
     */
    private final HostWindowOrganizer mHost = SystemUIApplication.getWindowOrganizer();

    private static TransitionInfo.Change change(TransitionInfo info, int mode, ActivityManager.RunningTaskInfo task) {
        // A null task gives a change without a container token, as for an activity-level change.
        TransitionInfo.Change c = new TransitionInfo.Change(task != null ? task.token : null,
                new SurfaceControl.Builder().setName("change").build());
        c.setMode(mode);
        c.setTaskInfo(task);
        // Start and end bounds match, so any motion seen comes from the animation itself, not a
        // bounds change.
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
        // A one-element array lets the anonymous observer write the finish time back to this
        // method.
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
        // Without the token in the finished list the measured time would mean nothing, so the
        // check comes before the subtraction.
        assertTrue(finished(token));
        // If the observer never ran, finishedAt stays 0 and the result is negative, which fails
        // the callers' range checks.
        return finishedAt[0] - start;
    }

    private boolean finished(IBinder token) {
        for (Object[] f : mHost.mFinished) {
            // Tokens are compared by identity, as the player hands back the same binder it was
            // given.
            if (f[0] == token) {
                return true;
            }
        }
        return false;
    }

    /** Plays the transition through the player, as the window manager hands it over. */
    private IBinder play(TransitionInfo info) throws Exception {
        // Registering the token first matches the ready callback below to a transition the player
        // already knows.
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
        // Two task-less changes, modes 1 and 2, make this an activity-level open.
        TransitionInfo info = new TransitionInfo(1, 0);
        change(info, 1, null);
        change(info, 2, null);
        long played = playedMillis(info);
        // 500 ms of slide plus up to 60 ms of frame slack.
        assertTrue("played " + played, played >= 500 && played < 560);
        // The default handler is expected first in the player's handler list.
        DefaultTransitionHandler handler = (DefaultTransitionHandler) SystemUIApplication.getTransitions().mHandlers.get(0);
        assertTrue(handler.mAnimationDimmer instanceof DefaultTransitionDimmer);
        // The player stops the dimmer when the transition finishes.
        assertFalse(((DefaultTransitionDimmer) handler.mAnimationDimmer).isVisible);
    }

    // Job 13: a task opening slides and scales for 650 ms after a 150 ms hold.
    @Test
    public void taskOpenPlaysTheSlideAndScale() throws Exception {
        TransitionInfo info = new TransitionInfo(1, 0);
        // Task-backed changes make this a task-level open rather than an activity-level one.
        change(info, 1, task(5, "com.example.mail"));
        change(info, 2, task(6, "com.example.notes"));
        long played = playedMillis(info);
        // A 150 ms hold plus 650 ms of animation gives 800 ms, with 60 ms of slack above.
        assertTrue("played " + played, played >= 800 && played < 860);
    }

    // Job 15: on a launcher scale-up the opening window grows out of the icon, clipped and fading in.
    @Test
    public void launcherScaleUpMovesClipsAndFadesTheWindow() throws Exception {
        TransitionInfo info = new TransitionInfo(1, 0);
        TransitionInfo.AnimationOptions options = TransitionInfo.AnimationOptions.makeCustomAnimOptions("launcher", 0, 0, 0, false);
        // These extras select the scale-up and give the icon rect and corner radius that it starts
        // from.
        MiuiFrameworkExtras.put(options, "customTypeForScale", 103);
        MiuiFrameworkExtras.put(options, "launcherRectForScale", new Rect(100, 1800, 300, 2000));
        MiuiFrameworkExtras.put(options, "radiusForScale", 30);
        info.setAnimationOptions(options);
        // The opening window's leash is kept, so the intercepting answer below can recognise calls
        // on it.
        SurfaceControl app = change(info, 1, task(5, "com.example.mail")).getLeash();
        change(info, 2, task(6, "com.example.notes"));
        // What each frame's transaction sets on the opening window, as the compositor reads it.
        List<Rect> crops = new ArrayList<>();
        List<Float> alphas = new ArrayList<>();
        List<Float> lefts = new ArrayList<>();
        // Each Transaction built during playback is a mock; its default answer records calls on
        // the app leash and returns the mock itself, so chained calls keep working.
        try (MockedConstruction<SurfaceControl.Transaction> made = mockConstruction(SurfaceControl.Transaction.class,
                withSettings().defaultAnswer(call -> {
                    // Only calls whose first argument is the opening leash are recorded; calls on
                    // other surfaces pass through.
                    if (call.getArguments().length > 0 && call.getArgument(0) == app) {
                        switch (call.getMethod().getName()) {
                            case "setWindowCrop" -> crops.add(new Rect((Rect) call.getArgument(1)));
                            case "setAlpha" -> alphas.add(call.getArgument(1));
                            case "setMatrix" -> {
                                if (call.getArgument(1) instanceof Matrix m) {
                                    float[] values = new float[9];
                                    m.getValues(values);
                                    // MTRANS_X is the matrix's horizontal translation, which the
                                    // launcher-position check reads.
                                    lefts.add(values[Matrix.MTRANS_X]);
                                }
                            }
                        }
                    }
                    return Answers.RETURNS_SELF.answer(call);
                }))) {
            playedMillis(info);
        }
        // Some crop is shorter than the full 2400 height, some alpha lies strictly between 0 and
        // 1, and some translation exceeds 50. This fits a window starting from the icon rect,
        // whose left edge is 100.
        assertTrue("crops " + crops, crops.stream().anyMatch(r -> r.height() < 2400));
        assertTrue("alphas " + alphas, alphas.stream().anyMatch(a -> a > 0f && a < 1f));
        assertTrue("lefts " + lefts, lefts.stream().anyMatch(x -> x > 50f));
    }
}
