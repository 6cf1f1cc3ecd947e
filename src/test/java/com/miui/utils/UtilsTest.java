/*
 * Checks animation curves and small helpers. Each EaseInterpolator, PhysicBasedInterpolator and
 * SpringInterpolator tested maps 0 to 0 and ends at 1. checkFastDoubleClick rejects a second click
 * inside its window. runOrPost runs a block inline on the handler's own thread and posts it
 * otherwise. MiuiConfigs reads the screen class and size from the configuration.
 */
package com.miui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.miui.utils.animation.EaseInterpolator;
import com.miui.utils.animation.PhysicBasedInterpolator;
import com.miui.utils.animation.SpringInterpolator;
import com.miui.utils.configs.MiuiConfigs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void curvesStartAtZeroAndEndAtOne() {
        // Strength 0 is included as an edge value. The end point is allowed a looser tolerance
        // (1e-3) than the start.
        for (android.animation.TimeInterpolator curve : List.of(new EaseInterpolator(3), new EaseInterpolator(5),
                new EaseInterpolator(0))) {
            assertEquals(0f, curve.getInterpolation(0f), 1e-4);
            assertEquals(1f, curve.getInterpolation(1f), 1e-3);
        }
        // Only strength 3 is checked at the midpoint, where it must give exactly 0.5.
        assertEquals(0.5f, new EaseInterpolator(3).getInterpolation(0.5f), 1e-4);
    }

    @Test
    public void springsStartAtRestAndSettleAtOne() {
        PhysicBasedInterpolator physic = new PhysicBasedInterpolator(0.9f, 0.3f);
        SpringInterpolator spring = new SpringInterpolator(0.95f, 0.6f);
        assertEquals(0f, physic.getInterpolation(0f), 1e-4);
        assertEquals(0f, spring.getInterpolation(0f), 1e-4);
        // Inputs past 1 are accepted, and by input 3 both springs are within 1e-3 of 1.
        assertEquals(1f, physic.getInterpolation(3f), 1e-3);
        assertEquals(1f, spring.getInterpolation(3f), 1e-3);
        // Starting at rest: the slope at 0 is flat.
        assertEquals(0f, physic.getInterpolation(1e-4f) / 1e-4f, 0.05);
    }

    @Test
    public void secondClickWithinTheIntervalIsTooFast() {
        // Moves the shadow clock a second ahead before the first click, which must pass.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(CommonExtensionsKt.checkFastDoubleClick(300));
        assertFalse(CommonExtensionsKt.checkFastDoubleClick(300));
        // Worked: 301 ms is past the 300 ms window, so the third click passes again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(301));
        assertTrue(CommonExtensionsKt.checkFastDoubleClick(300));
    }

    @Test
    public void runOrPostRunsInlineOnTheHandlersThreadAndPostsOtherwise() throws Exception {
        List<String> ran = new ArrayList<>();
        // The test runs on the main looper's thread, so the block runs before runOrPost returns,
        // with no idling needed.
        CommonExtensionsKt.runOrPost(new Handler(Looper.getMainLooper()), () -> {
            ran.add("main");
            return Unit.INSTANCE;
        });
        assertEquals(List.of("main"), ran);

        HandlerThread thread = new HandlerThread("other");
        thread.start();
        CountDownLatch latch = new CountDownLatch(1);
        // Another looper, so the block is posted and runs on the thread named "other". The latch
        // lets the test wait up to 5 seconds and makes the list write visible afterwards.
        CommonExtensionsKt.runOrPost(new Handler(thread.getLooper()), () -> {
            ran.add(Thread.currentThread().getName());
            latch.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("main", "other"), ran);
        // quitSafely lets already queued messages finish before the thread stops.
        thread.quitSafely();
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void largeScreenNeedsAPadOrAnOpenFold() {
        // sw600dp alone is not enough: with neither a pad build nor an open fold, the check is
        // false.
        assertFalse(MiuiConfigs.isPadOrFoldLargeScreen(mApp));
        // getScreenSize reports x as the width of the window configuration's max bounds.
        assertEquals(mApp.getResources().getConfiguration().windowConfiguration.getMaxBounds().width(),
                MiuiConfigs.getScreenSize(mApp).x);
    }
}
