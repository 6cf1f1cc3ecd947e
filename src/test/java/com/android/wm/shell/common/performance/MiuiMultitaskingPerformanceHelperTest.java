package com.android.wm.shell.common.performance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import miui.smartpower.MultiTaskActionManager;

/** The CPU boost of multitasking animations, through the boosters the start registers. */
@RunWith(RobolectricTestRunner.class)
public class MiuiMultitaskingPerformanceHelperTest {
    private int mBefore;

    @Before
    public void setUp() {
        shadowOf(Looper.getMainLooper()).idle();
        mBefore = MultiTaskActionManager.getEvents().size();
    }

    private List<String> events() {
        List<String> all = MultiTaskActionManager.getEvents();
        return all.subList(mBefore, all.size());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Job 19: a short action is boosted and the boost ends by itself after 4 s.
    @Test
    public void shortActionIsBoostedAndEndsByItself() {
        int close = MultiTaskActionManager.FREEFORM_ACTION_CLOSE;
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_CLOSE");
        assertEquals(List.of("start " + close), events());
        idleFor(3900);
        assertEquals(List.of("start " + close), events());
        idleFor(200);
        assertEquals(List.of("start " + close, "end " + close), events());
    }

    // Job 19 rule: a long action waits for its explicit end, which comes 100 ms later.
    @Test
    public void longActionWaitsForItsEnd() {
        int move = MultiTaskActionManager.FREEFORM_ACTION_MOVE;
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_MOVE");
        idleFor(10000);
        assertEquals(List.of("start " + move), events());
        MiuiMultitaskingPerformanceHelper.endSchedThread("FF_NoUI/FREEFORM_ACTION_MOVE");
        idleFor(50);
        assertEquals(List.of("start " + move), events());
        idleFor(100);
        assertEquals(List.of("start " + move, "end " + move), events());
    }

    // Job 19 rule: while one booster holds the boost, another one does not notify.
    @Test
    public void onlyOneBoosterNotifiesAtATime() {
        int show = MultiTaskActionManager.FREEFORM_ACTION_SHOW;
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/FREEFORM_ACTION_SHOW");
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/FREEFORM_ACTION_SHOW");
        assertEquals(List.of("start " + show), events());
    }
}
