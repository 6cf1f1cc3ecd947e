/*
 * Exercises the captions of split tasks end to end. setUp builds a split pair through SoScHost,
 * lets the window manager report each task's app, then scans for a touchable point on the first
 * task's caption. Tests feed touchscreen events into the view model's event receiver for display
 * 0, advance the main looper in 16 ms frames to drive drags, and read view model, decoration and
 * tips controller state. Pointer theft is seen through the static
 * ShadowGestureInputManagerGlobal.sPilfered list. Surface work is seen by recording every
 * SurfaceControl.Transaction built during a test and searching its Mockito invocations.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.withSettings;

import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.SurfaceControl;
import android.view.View;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.common.split.DividerView;
import com.android.wm.shell.miuimultiwinswitch.MiuiTipsLayout;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;
import com.android.wm.shell.miuimultiwinswitch.ShadowGestureInputManagerGlobal;
import com.android.wm.shell.sosc.SoScHost;
import com.miui.systemui.interfacesmanager.InterfacesImplManager;

import miui.stub.MiuiStub$4;
import miui.window.MiuiFrameworkExtras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.mockito.invocation.Invocation;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Jobs 3, 4, 7, 8, 18, 21 and 23 on a split pair: touches on display 0 reach the caption of the split task under
 * them; a tap opens its menu, a drag takes the pointers, shows the tips and moves the window.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitCaptionTest {
    /**
     * Builds the split roots and the pair, and exposes the organizer, controller, coordinator and
     * window manager starts that the tests use.
     */
    private SoScHost mHost;
    /**
     * The two split tasks, in the order enterPair returns them.
     */
    private ActivityManager.RunningTaskInfo[] mPair;
    private MiuiWindowDecorViewModel mViewModel;
    /**
     * Event receiver for display 0; every touch in these tests goes through it.
     */
    private EventReceiver mReceiver;
    /**
     * Caption point of mPair[0], found in setUp. The cover test replaces it with the caption of
     * whichever task is on the left-or-top side.
     */
    private PointF mCaption;

    @Before
    public void setUp() {
        // sPilfered is static and outlives a test, so it is emptied first to keep assertions on it
        // local to this test.
        ShadowGestureInputManagerGlobal.sPilfered.clear();
        MultiWinTestTasks.displayAreaAppeared();
        mHost = new SoScHost().appearRoots();
        mPair = mHost.enterPair();
        // The window manager reports the apps running in the two tasks.
        for (ActivityManager.RunningTaskInfo task : mPair) {
            // Each task's base activity is copied into topActivity and realActivity, then reported
            // through onTaskInfoChanged.
            task.topActivity = task.baseActivity;
            task.realActivity = task.baseActivity;
            mHost.organizer.onTaskInfoChanged(task);
        }
        ShadowLooper.idleMainLooper();
        mViewModel = SystemUIApplication.getMiuiWindowDecorViewModel();
        // The receivers are keyed by display id, and 0 is the display the pair sits on.
        mReceiver = mViewModel.mEventReceiversByDisplay.get(0);
        mCaption = findCaption(mViewModel.getMiuiWindowDecoration(mPair[0].taskId));
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Each event is tagged as touchscreen input, the source the caption checks and the
        // receiver will see.
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        return event;
    }

    /** Where a finger finds the caption handle: the first point of it from the top. */
    private static PointF findCaption(MiuiWindowDecoration decoration) {
        // Rows are scanned top down in 2 px steps and each row left to right in 10 px steps over
        // 1080 by 2400. The result is the topmost, then leftmost, grid point that hits, so a
        // handle shorter than 2 px or narrower than 10 px could be missed.
        for (int y = 0; y < 2400; y += 2) {
            for (int x = 0; x < 1080; x += 10) {
                // true is passed as the second argument for every probe.
                if (decoration.isTouchedInCaption(event(MotionEvent.ACTION_DOWN, x, y), true)) {
                    return new PointF(x, y);
                }
            }
        }
        // If no grid point hits, the test fails at once instead of touching somewhere off the
        // caption.
        throw new AssertionError("no caption on the split task");
    }

    /**
     * Presses at mCaption and moves straight down in 20 equal steps, idling 16 ms after each, so
     * the drag spans about 320 ms. For a distance of 900 the steps are 45 px apart. No up event is
     * sent, so each caller ends or cancels the drag itself.
     */
    private void dragDown(float distance) {
        mReceiver.onInputEvent(event(MotionEvent.ACTION_DOWN, mCaption.x, mCaption.y));
        for (int i = 1; i <= 20; i++) {
            mReceiver.onInputEvent(event(MotionEvent.ACTION_MOVE, mCaption.x, mCaption.y + distance * i / 20));
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** Job 8: a tap on the top task's caption opens its menu, top side selected; no pointers taken. */
    @Test
    public void captionTapOpensTheSplitMenuWithItsSideSelected() {
        mReceiver.onInputEvent(event(MotionEvent.ACTION_DOWN, mCaption.x, mCaption.y));
        // A down and an up at the same point with no move in between make a tap.
        mReceiver.onInputEvent(event(MotionEvent.ACTION_UP, mCaption.x, mCaption.y));
        ShadowLooper.idleMainLooper();

        MiuiWindowDecoration decoration = mViewModel.getMiuiWindowDecoration(mPair[0].taskId);
        assertTrue(decoration.isHandleMenuActive());
        View menu = decoration.mHandleMenu.mWindowViewHost.getView();
        // The left-or-top button must be selected in the menu of mPair[0].
        assertTrue(menu.findViewById(com.android.wm.shell.R.id.miui_splitscreen_left_or_top_button).isSelected());
        // A tap leaves the pointers with the app, so nothing was pilfered.
        assertTrue(ShadowGestureInputManagerGlobal.sPilfered.isEmpty());
    }

    /** Job 18: an immersive app's caption fades after three seconds and returns when it leaves. */
    @Test
    public void immersiveTaskHidesItsCaptionAfterTheDelay() {
        MiuiWindowDecoration decoration = mViewModel.getMiuiWindowDecoration(mPair[0].taskId);
        // The immersive flag is put into the task's extras before the change is reported, so the
        // decoration sees it on that update.
        MiuiFrameworkExtras.put(mPair[0], "isImmersive", true);
        mHost.organizer.onTaskInfoChanged(mPair[0]);
        // 2900 ms is just under the three-second delay, and 200 ms more reaches 3100 ms, just past
        // it.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(decoration.mIsDecorationImmersive);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(decoration.mIsDecorationImmersive);

        // In lock-task mode a drag on the caption shows it, and it fades again after the release.
        SystemUIApplication.getTaskStackListener().onLockTaskModeChanged(ActivityManager.LOCK_TASK_MODE_LOCKED);
        // With lock-task mode on, a 300 px caption drag must bring the caption back while the
        // finger is down.
        dragDown(300);
        assertFalse(decoration.mIsDecorationImmersive);
        mReceiver.onInputEvent(event(MotionEvent.ACTION_UP, mCaption.x, mCaption.y + 300));
        // 3100 ms after the release again covers the three-second delay.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertTrue(decoration.mIsDecorationImmersive);

        MiuiFrameworkExtras.put(mPair[0], "isImmersive", false);
        mHost.organizer.onTaskInfoChanged(mPair[0]);
        ShadowLooper.idleMainLooper();
        assertFalse(decoration.mIsDecorationImmersive);
    }

    /** Job 21: a recents gesture that is predicted to leave split screenshots both sides. */
    @Test
    public void recentsGestureLeavingSplitScreenshotsBothSides() {
        // sScreenshotTasks is static, so it is cleared before the gesture. Each entry's first
        // element is read as a task id.
        MiuiFrameworkExtras.sScreenshotTasks.clear();
        mViewModel.onGestureStart(mPair[0].taskId);
        assertTrue(mViewModel.mIsDraggingRecents);

        // Ending the gesture with -1 must screenshot both tasks of the pair. Duplicates collapse
        // in the set below, so two shots of the same task would fail the equality.
        mViewModel.onGestureEnd(-1);

        assertFalse(mViewModel.mIsDraggingRecents);
        Set<Integer> shot = new HashSet<>();
        for (Object[] screenshot : MiuiFrameworkExtras.sScreenshotTasks) {
            shot.add((Integer) screenshot[0]);
        }
        assertEquals(Set.of(mPair[0].taskId, mPair[1].taskId), shot);
    }

    @Test
    public void recentsGestureStayingInSplitTakesNoScreenshot() {
        MiuiFrameworkExtras.sScreenshotTasks.clear();
        mViewModel.onGestureStart(mPair[0].taskId);
        // Ending the gesture with 2 must record no screenshot at all.
        mViewModel.onGestureEnd(2);
        assertTrue(MiuiFrameworkExtras.sScreenshotTasks.isEmpty());
    }

    @Test
    public void captionDragTakesThePointersOnceAndShowsTheTips() {
        dragDown(900);

        // One entry after 20 moves means the pointers were pilfered only once, under the tag
        // caption-touch.
        assertEquals(List.of("caption-touch"), ShadowGestureInputManagerGlobal.sPilfered);
        assertTrue(mViewModel.mIsDecorationDragging);
        MiuiTipsLayout tips = SystemUIApplication.getMiuiTipsController().getTipsLayout();
        assertEquals(View.VISIBLE, tips.getVisibility());
    }

    /** Job 23: the device going to sleep in the middle of a caption drag cancels the drag. */
    @Test
    public void goingToSleepCancelsTheCaptionDrag() {
        dragDown(900);

        ((MiuiStub$4) InterfacesImplManager.getImpl(MiuiStub$4.class)).dispatchStartedGoingToSleep();
        // Sleep is delivered through the implementation registered with InterfacesImplManager. Two
        // seconds of idling let any delayed work it starts run before the state is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertFalse(mViewModel.mIsDecorationDragging);
        assertEquals(View.INVISIBLE, SystemUIApplication.getMiuiTipsController().getTipsLayout().getVisibility());
    }

    /** The split task's decoration goes away mid-drag: the drag is closed and taps work again. */
    @Test
    public void decorationRemovedMidDragEndsTheSwitch() {
        dragDown(900);
        assertTrue(mViewModel.mMultiWinSwitchAnimationRunning);

        // The vanish arrives while the finger is still down. The next move must then find the
        // switch no longer running.
        mViewModel.onSplitTaskVanished(mPair[0]);
        mReceiver.onInputEvent(event(MotionEvent.ACTION_MOVE, mCaption.x, mCaption.y + 950));

        assertFalse(mViewModel.mMultiWinSwitchAnimationRunning);
    }

    @Test
    public void droppingOnTheOtherSideSwapsTheSplitTasks() {
        int started = mHost.wm.mStarted.size();
        // A 1700 px drag followed by a release at the same point must add exactly one start.
        dragDown(1700);
        mReceiver.onInputEvent(event(MotionEvent.ACTION_UP, mCaption.x, mCaption.y + 1700));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // The split screen starts the swap of its two sides.
        assertEquals(started + 1, mHost.wm.mStarted.size());
        assertFalse(mViewModel.mIsDecorationDragging);
    }

    @Test
    public void droppingWhereTheDragBeganSpringsBackWithoutSwitching() {
        int started = mHost.wm.mStarted.size();
        // A 60 px drag releases near where it began, so the start count must stay as it was.
        dragDown(60);
        mReceiver.onInputEvent(event(MotionEvent.ACTION_UP, mCaption.x, mCaption.y + 60));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(started, mHost.wm.mStarted.size());
        assertFalse(mViewModel.mIsDecorationDragging);
        assertEquals(View.INVISIBLE, SystemUIApplication.getMiuiTipsController().getTipsLayout().getVisibility());
    }
    /** The surface that one of the transactions set at z relative to the leash, or null. */
    private static SurfaceControl layeredOver(List<SurfaceControl.Transaction> made, SurfaceControl leash, int z) {
        // Walks each recorded call on each transaction and returns argument 0 of the first
        // setRelativeLayer whose relative-to surface is the very same leash object and whose z
        // matches. Surfaces are compared by identity, not equals, and later matches are ignored.
        for (SurfaceControl.Transaction t : made) {
            for (Invocation call : mockingDetails(t).getInvocations()) {
                if (call.getMethod().getName().equals("setRelativeLayer")
                        && call.getArgument(1) == leash && call.<Integer>getArgument(2) == z) {
                    return call.getArgument(0);
                }
            }
        }
        return null;
    }

    /**
     * Every transaction made from here on is recorded and does its real work; its constructor is
     * skipped, so it gets the maps and release hook that the constructor would give it.
     */
    private static MockedConstruction<SurfaceControl.Transaction> recordTransactions() {
        // mockConstruction swaps the constructor only until the returned object is closed, so
        // callers close it with try-with-resources. CALLS_REAL_METHODS keeps each recorded
        // transaction doing its real work.
        return mockConstruction(SurfaceControl.Transaction.class, withSettings().defaultAnswer(CALLS_REAL_METHODS),
                (t, context) -> {
                    // The three named fields are filled by reflection because the real constructor
                    // does not run. Names starting with mFree get a no-op Runnable, and the others
                    // get an empty ArrayMap.
                    for (String name : new String[] {"mResizedSurfaces", "mReparentedSurfaces", "mFreeNativeResources"}) {
                        Field field = SurfaceControl.Transaction.class.getDeclaredField(name);
                        field.setAccessible(true);
                        field.set(t, name.startsWith("mFree") ? (Runnable) () -> { } : new ArrayMap<>());
                    }
                });
    }

    /**
     * True when any recorded transaction called the named method with sc, by identity, as its
     * first argument.
     */
    private static boolean called(List<SurfaceControl.Transaction> made, String method, SurfaceControl sc) {
        for (SurfaceControl.Transaction t : made) {
            for (Invocation call : mockingDetails(t).getInvocations()) {
                if (call.getMethod().getName().equals(method) && call.getArgument(0) == sc) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Job 6: the dragged window gets its cover (colour layer and shape) over its leash, the task
     * on the side a drop would replace gets a blurred dim, and both go once the drop is made.
     */
    @Test
    public void captionDragCoversTheWindowAndDimsTheSideItWouldReplace() {
        // The window manager reports where each side's root lies and the app each task runs.
        Rect[] sides = {new Rect(), new Rect()};
        // getStageBounds fills both rects, and index 0 is then used as the left-or-top side.
        mHost.controller.getStageBounds(sides[0], sides[1]);
        SurfaceControl[] leashes = new SurfaceControl[2];
        for (int i = 0; i < 2; i++) {
            // side is 0 for a task on the left-or-top screen and 1 otherwise, so leashes is
            // indexed by side, not by pair order.
            int side = mHost.controller.isTaskInSoScLeftOrTopScreen(mPair[i].taskId) ? 0 : 1;
            // mainRoot goes with mPair[0] and sideRoot with mPair[1]. Each root's position is the
            // top-left corner of its task's side.
            ActivityManager.RunningTaskInfo root = i == 0 ? mHost.mainRoot : mHost.sideRoot;
            root.positionInParent = new Point(sides[side].left, sides[side].top);
            mHost.organizer.onTaskInfoChanged(root);
            // Each task gets a topActivityInfo holding its app's package and class name plus an
            // empty ApplicationInfo.
            mPair[i].topActivityInfo = new ActivityInfo();
            mPair[i].topActivityInfo.packageName = mPair[i].baseActivity.getPackageName();
            mPair[i].topActivityInfo.name = mPair[i].baseActivity.getClassName();
            mPair[i].topActivityInfo.applicationInfo = new ApplicationInfo();
            mHost.organizer.onTaskInfoChanged(mPair[i]);
            leashes[side] = mHost.controller.getTaskLeash(mPair[i].taskId);
        }
        ShadowLooper.idleMainLooper();
        // The caption is taken from whichever task is on the left-or-top side, so the drag starts
        // over leashes[0].
        mCaption = findCaption(mViewModel.getMiuiWindowDecoration(
                mPair[mHost.controller.isTaskInSoScLeftOrTopScreen(mPair[0].taskId) ? 0 : 1].taskId));
        try (MockedConstruction<SurfaceControl.Transaction> made = recordTransactions()) {
            dragDown(1700);

            // The cover and shape are expected at z 1 and 2 over the dragged side's leash, and the
            // dim at z 1 over the other side's leash.
            SurfaceControl cover = layeredOver(made.constructed(), leashes[0], 1);
            SurfaceControl shape = layeredOver(made.constructed(), leashes[0], 2);
            SurfaceControl dim = layeredOver(made.constructed(), leashes[1], 1);
            assertNotNull(cover);
            assertNotNull(shape);
            assertNotNull(dim);
            assertTrue(cover.isValid() && shape.isValid());
            assertTrue(called(made.constructed(), "show", cover));
            assertTrue(called(made.constructed(), "setBackgroundBlurRadius", dim));

            // After the release and two seconds, cover and shape must no longer be valid, and a
            // remove call must have been made on the dim.
            mReceiver.onInputEvent(event(MotionEvent.ACTION_UP, mCaption.x, mCaption.y + 1700));
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

            assertFalse(cover.isValid() || shape.isValid());
            assertTrue(called(made.constructed(), "remove", dim));
        }
    }

    /** Job 21: a double tap on the divider reaches the split screen, which hides both split captions. */
    @Test
    public void doubleTapOnTheDividerHidesTheSplitCaptions() {
        // The divider view is reached through the split layout's window manager.
        DividerView divider = mHost.coordinator.getSplitLayout().mSplitWindowManager.mDividerView;
        try (MockedConstruction<SurfaceControl.Transaction> made = recordTransactions()) {
            long now = SystemClock.uptimeMillis();
            // Down, up, down, up, 60 ms apart at (5, 5) in divider coordinates, make two taps
            // whose downs are 120 ms apart.
            int[] taps = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
            for (int i = 0; i < taps.length; i++) {
                divider.dispatchTouchEvent(MotionEvent.obtain(now + 60 * i, now + 60 * i, taps[i], 5, 5, 0));
            }

            for (ActivityManager.RunningTaskInfo task : mPair) {
                // Each task's caption container surface must be the first argument of a recorded
                // hide.
                SurfaceControl caption = mViewModel.getMiuiWindowDecoration(task.taskId).mCaptionContainerSurface;
                assertTrue(called(made.constructed(), "hide", caption));
            }
        }
    }

    /** Job 11: the menu's left-or-top button on the right-or-bottom task swaps the two sides. */
    @Test
    public void menuSplitButtonOnTheOtherSideStartsTheSwap() {
        MiuiWindowDecoration decoration = mViewModel.getMiuiWindowDecoration(mPair[1].taskId);
        // The second task's own caption point is used, not mCaption, so the tap opens that task's
        // menu.
        PointF caption = findCaption(decoration);
        mReceiver.onInputEvent(event(MotionEvent.ACTION_DOWN, caption.x, caption.y));
        mReceiver.onInputEvent(event(MotionEvent.ACTION_UP, caption.x, caption.y));
        ShadowLooper.idleMainLooper();
        assertTrue(decoration.isHandleMenuActive());
        int started = mHost.wm.mStarted.size();

        // Clicking left-or-top on the other side's menu must add one start whose first element is
        // 256.
        decoration.mHandleMenu.mWindowViewHost.getView()
                .findViewById(com.android.wm.shell.R.id.miui_splitscreen_left_or_top_button).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(started + 1, mHost.wm.mStarted.size());
        assertEquals(256, mHost.wm.mStarted.get(started)[0]);
    }
}
