/*
 * Checks how luminance samples and focus change the colour and alpha that a task's dot view and
 * bottom bar view paint with. A shadow records CompositionSamplingListener registrations in a
 * static set, so tests can see which listeners are currently registered. sample takes a view's
 * listener out of its sampling helper by reflection, checks that it is registered and delivers a
 * luminance through the listener's static dispatch. drawnPaint draws the view onto a mock canvas
 * and captures the Paint passed to drawCircle or drawRoundRect. setUp clears the set before task
 * 91 appears, so only that task's listeners are present.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import android.app.ActivityManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.CompositionSamplingListener;
import android.view.SurfaceControl;
import android.view.View;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.miuimultiwinswitch.MultiWinTestTasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Job 19: luminance samples under a caption turn its dots and bar dark or light; focus sets their alpha. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CaptionSamplingTest.ShadowSampling.class)
public class CaptionSamplingTest {
    /** The compositor: keeps the registered listeners. */
    @Implements(CompositionSamplingListener.class)
    public static class ShadowSampling {
        /**
         * The set is static and outlives each test, which is why setUp clears it.
         */
        static final Set<CompositionSamplingListener> sRegistered = new HashSet<>();

        @Implementation
        protected static void register(CompositionSamplingListener listener, int displayId,
                SurfaceControl stopLayer, Rect samplingArea) {
            // Only the listener is kept, and the display, stop layer and area are ignored.
            // Registering the same listener twice leaves one entry.
            sRegistered.add(listener);
        }

        @Implementation
        protected static void unregister(CompositionSamplingListener listener) {
            sRegistered.remove(listener);
        }
    }

    private MiuiDotView mDot;
    private MiuiBottomBarView mBar;
    private ActivityManager.RunningTaskInfo mTask;

    @Before
    public void setUp() {
        ShadowSampling.sRegistered.clear();
        MultiWinTestTasks.displayAreaAppeared();
        mTask = MultiWinTestTasks.task(91, 5, new Rect(100, 300, 700, 1300));
        SystemUIApplication.getShellTaskOrganizer().onTaskAppeared(mTask, MultiWinTestTasks.leash(91));
        ShadowLooper.idleMainLooper();
        MiuiWindowDecoration decoration = SystemUIApplication.getMiuiWindowDecorViewModel().getMiuiWindowDecoration(91);
        // The decoration's top view host must hold a MiuiDotView and its bottom view host a
        // MiuiBottomBarView, or the casts fail.
        mDot = (MiuiDotView) decoration.mViewHost.getView();
        mBar = (MiuiBottomBarView) decoration.mBottomViewHost.getView();
    }

    /** The compositor reports the median luminance it sampled for the helper's listener. */
    private static void sample(MiuiSamplingHelper helper, float luma) {
        CompositionSamplingListener listener = ReflectionHelpers.getField(helper, "mSamplingListener");
        // A helper whose listener is not registered fails here, so no sample is delivered while
        // sampling is stopped.
        assertTrue(ShadowSampling.sRegistered.contains(listener));
        ReflectionHelpers.callStaticMethod(CompositionSamplingListener.class, "dispatchOnSampleCollected",
                ReflectionHelpers.ClassParameter.from(CompositionSamplingListener.class, listener),
                ReflectionHelpers.ClassParameter.from(float.class, luma));
        ShadowLooper.idleMainLooper();
    }

    /** The paint that the view draws its dots or bar with. */
    private static Paint drawnPaint(View view) {
        Canvas canvas = mock(Canvas.class);
        ArgumentCaptor<Paint> paint = ArgumentCaptor.forClass(Paint.class);
        view.draw(canvas);
        // Dots may take several drawCircle calls, so at least one is accepted and the last
        // captured paint is returned; the bar must draw exactly one round rect.
        if (view instanceof MiuiDotView) {
            verify(canvas, atLeastOnce()).drawCircle(anyFloat(), anyFloat(), anyFloat(), paint.capture());
        } else {
            verify(canvas).drawRoundRect(anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(),
                    paint.capture());
        }
        return paint.getValue();
    }

    /** The colour (without alpha) that the view paints its dots or bar with. */
    private static int drawnColor(View view) {
        // Masks off the alpha byte, so 0xFF191919 becomes 0x191919, for example.
        return drawnPaint(view).getColor() & 0xFFFFFF;
    }

    @Test
    public void darkAndLightSamplesFlipTheDotAndBarColours() {
        // Before any sample the dot paints 0x191919. A sample of 0.1 turns both views white, and
        // 0.9 brings them back.
        assertEquals(0x191919, drawnColor(mDot));
        sample(mDot.mSamplingHelper, 0.1f);
        sample(mBar.mSamplingHelper, 0.1f);
        assertEquals(0xFFFFFF, drawnColor(mDot));
        assertEquals(0xFFFFFF, drawnColor(mBar));

        sample(mDot.mSamplingHelper, 0.9f);
        sample(mBar.mSamplingHelper, 0.9f);
        assertEquals(0x191919, drawnColor(mDot));
        assertEquals(0x191919, drawnColor(mBar));
    }

    /** A change of 0.05 or less keeps the state; a luminance of exactly 0.5 counts as light. */
    @Test
    public void smallChangesAreIgnoredAndHalfLuminanceIsLight() {
        sample(mDot.mSamplingHelper, 0.4f);
        // 0.44 is within 0.04 of the previous 0.4, inside the 0.05 band, so the dot stays white.
        // 0.5 is more than 0.05 from either earlier sample.
        sample(mDot.mSamplingHelper, 0.44f);
        assertEquals(0xFFFFFF, drawnColor(mDot));
        sample(mDot.mSamplingHelper, 0.5f);
        assertEquals(0x191919, drawnColor(mDot));
    }

    /** While a freeform window makes way for another, neither caption samples; afterwards both do again. */
    @Test
    public void freeformAvoidStopsSamplingUntilItEnds() {
        MiuiWindowDecorViewModel viewModel = SystemUIApplication.getMiuiWindowDecorViewModel();
        // The listener objects are read before the avoid starts, so the same objects can be
        // checked again after it ends.
        CompositionSamplingListener dot = ReflectionHelpers.getField(mDot.mSamplingHelper, "mSamplingListener");
        CompositionSamplingListener bar = ReflectionHelpers.getField(mBar.mSamplingHelper, "mSamplingListener");
        // Avoid start must unregister both the dot's listener and the bar's listener, and avoid
        // end must register the same two again.
        viewModel.onMiuiFreeformAvoidStart(91);
        assertFalse(ShadowSampling.sRegistered.contains(dot));
        assertFalse(ShadowSampling.sRegistered.contains(bar));

        viewModel.onMiuiFreeformAvoidEnd(91);
        assertTrue(ShadowSampling.sRegistered.contains(dot));
        assertTrue(ShadowSampling.sRegistered.contains(bar));
    }

    /** A task losing focus fades its dots and bar; over a dark sample the bar keeps more alpha. */
    @Test
    public void unfocusedTaskDimsTheDotsAndTheBarByTheSampledDarkness() {
        // Only the bar gets a dark sample before focus is lost; the dot gets none.
        sample(mBar.mSamplingHelper, 0.1f);
        mTask.isFocused = false;
        SystemUIApplication.getShellTaskOrganizer().onTaskInfoChanged(mTask);
        // Two seconds of looper time let the fade finish before alpha is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(77, drawnPaint(mDot).getAlpha());
        // 0x59 is 89, which is above the dot's 77.
        assertEquals(0x59, drawnPaint(mBar).getAlpha());
    }
}
