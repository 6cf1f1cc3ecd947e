/*
 * Drives three command kinds through roots built by MamlTestRoots.load, each fired by
 * performAction on a tap trigger: a Wifi switch, an AnimationCommand and an ExternCommand. Each
 * kind of pending work is settled by hand before an assertion reads it. Background work is flushed
 * with drainSerialExecutor, broadcasts and delayed posts with the main looper's shadow, and
 * animation time with explicit tick calls. SwitchCommandTest reuses drainSerialExecutor for the
 * same purpose.
 */
package com.miui.maml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** One test a job: radio switches (27), element animation control (28), script plumbing (29). */
@RunWith(RobolectricTestRunner.class)
public class ActionCommandJobsTest {
    /**
     * Queues a latch count-down behind whatever the serial AsyncTask executor already holds; that
     * executor runs tasks one at a time in order, so the latch opens only after every earlier task
     * has finished. The five-second bound turns a stuck queue into a failed assertion instead of a
     * hung test.
     */
    static void drainSerialExecutor() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void wifiSwitchTurnsWifiOnAndPublishesTheConnectedState() throws Exception {
        WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        // Wifi starts off so the on command has a real change to ask for, and so wifi_state reads
        // 0 once the root is loaded and initialised, before any trigger fires.
        wifi.setWifiEnabled(false);
        ScreenElementRoot root = MamlTestRoots.load(
                "<Trigger action='tap'><Command target='Wifi' value='on'/></Trigger>");
        assertEquals(0, root.getVariables().getNum("wifi_state"), 0);

        root.performAction("tap");
        // The switch asks WifiManager from a background task, so the adapter is checked only after
        // the serial executor drains.
        drainSerialExecutor();
        assertTrue(wifi.isWifiEnabled());

        // The system's confirmation is a separate step: the state-changed broadcast carries
        // WifiManager's enabled state (3), and idling the main looper runs the root's receiver,
        // after which wifi_state reads 1.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, root.getVariables().getNum("wifi_state"), 0);
    }

    @Test
    public void animationCommandPlaysTheTaggedAnimationFromTheGivenPosition() {
        ScreenElementRoot root = MamlTestRoots.load(
                "<Image name='img'><Animation tag='alpha'><Item time='0' value='0'/><Item time='1000' value='100'/>"
                        + "</Animation></Image>"
                        + "<Trigger action='tap'><AnimationCommand target='img' command='play(#start, 400)' tags='alpha'/>"
                        + "</Trigger>");
        // #start is read when the command runs, so playback begins 500 ms into the 0 to 1000 ms
        // alpha animation.
        root.getVariables().put("start", 500);

        root.performAction("tap");
        // The tick offsets are measured from this read, taken right after the tap.
        long now = SystemClock.elapsedRealtime();
        // 100 ms later the position is 500 + 100 = 600 ms, and linear interpolation from 0 to 100
        // over 1000 ms gives 60.
        root.tick(now + 100);
        assertEquals(60, root.getVariables().getNum("img.alpha"), 0.001);
        // Long afterwards alpha holds at 90, the value at 500 + 400 = 900 ms, so the second
        // argument limits how far play runs from its start position.
        root.tick(now + 5000);
        assertEquals(90, root.getVariables().getNum("img.alpha"), 0.001);
    }

    @Test
    public void externCommandRunsAfterItsDelayWhenItsConditionHolds() {
        // numPara and strPara are expressions evaluated when the command fires: #n*2 gives 6.0 for
        // n = 3, and 'to '+@who gives 'to home'. The condition #n>0, written as &gt; inside the
        // attribute, holds for n = 3, and delay defers the call by 100 ms.
        ScreenElementRoot root = MamlTestRoots.load(
                "<Trigger action='tap'><ExternCommand command='unlock' numPara='#n*2' strPara=\"'to '+@who\""
                        + " condition='#n&gt;0' delay='100'/></Trigger>");
        ArrayList<String> received = new ArrayList<>();
        // The listener joins its three arguments into one string so that a single list comparison
        // checks them together; the number arrives as a double, hence 6.0.
        root.setOnExternCommandListener((command, num, str) -> received.add(command + " " + num + " " + str));
        root.getVariables().put("n", 3);
        root.getVariables().put("who", "home");

        root.performAction("tap");
        // 99 ms of main-looper time leaves the 100 ms delayed post pending; the one further
        // millisecond below lets it run exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertFalse(received.contains("unlock 6.0 to home"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("[unlock 6.0 to home]", received.toString());
    }
}
