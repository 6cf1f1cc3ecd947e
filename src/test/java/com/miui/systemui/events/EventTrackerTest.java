/*
 * Sends events through the event tracker from the dependency registry and checks what reaches the
 * test track server: the app id, the event name and the payload fields. The server keeps every
 * event received in the process. Each test therefore notes the count first, and awaitEvent looks
 * only at later indices, polling every 20 ms for up to five seconds.
 */
package com.miui.systemui.events;

import static org.junit.Assert.assertEquals;

import com.miui.interfaces.IEventTracker;
import com.miui.systemui.MiuiDependency;
import com.miui.systemui.analytics.SystemUIStat;
import com.xiaomi.onetrack.net.TrackServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    /** Waits for the server to hold an event of that name sent after the given count. */
    public static TrackServer.Received awaitEvent(int after, String name) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            List<TrackServer.Received> received = TrackServer.received();
            // Starting at after skips events from earlier tests, and the first event with a
            // matching name is returned.
            for (int i = after; i < received.size(); i++) {
                if (name.equals(received.get(i).event.optString("event"))) {
                    return received.get(i);
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no event " + name);
    }

    @Test
    public void annotatedEventReachesTheServerUnderItsModulesAppId() throws Exception {
        int before = TrackServer.received().size();
        IEventTracker tracker = MiuiDependency.get(IEventTracker.class);
        // Builds a mini-window enter event with heads-up as the source and speed as the reason.
        tracker.track(MiniWindowEvents.INSTANCE.makeEnterEvent(MiniWindowEventSource.HEADS_UP, MiniWindowEventReason.SPEED));

        TrackServer.Received received = awaitEvent(before, "enter");
        // The event is filed under the mini-window module's app id and not the default one.
        assertEquals("<MINI_WINDOW_ONETRACK_APP_ID>", received.appId);
        JSONObject payload = received.event.getJSONObject("payload");
        // Source and reason are sent as display strings, not enum names, and the payload also
        // carries the tip and model_type fields.
        assertEquals("悬浮通知", payload.getString("small_window_enter_way"));
        assertEquals("速度触发", payload.getString("suspension_notice_way"));
        assertEquals(MiniWindowEvents.TIP, payload.getString("tip"));
        assertEquals("手机", payload.getString("model_type"));
    }

    @Test
    public void eventWithoutModuleOrIdIsDroppedAndTheNextOneStillGoes() throws Exception {
        int before = TrackServer.received().size();
        IEventTracker tracker = MiuiDependency.get(IEventTracker.class);
        // A plain Object has neither module nor event id. The tracker drops it without throwing,
        // and the notch event that follows is still sent.
        tracker.track(new Object());
        tracker.track(new NotchStatusEvent("1"));

        TrackServer.Received received = awaitEvent(before, "notch");
        // The notch event is filed under the default system UI app id.
        assertEquals("YOUR_SYSUI_APP_ID", received.appId);
        assertEquals("1", received.event.getJSONObject("payload").getString("force_black"));
        // Exactly one new event has arrived since before, so the plain object produced none.
        assertEquals(before + 1, TrackServer.received().size());
    }

    @Test
    public void miniWindowEventCarriesTheLowerCasedSourceAndReason() throws Exception {
        int before = TrackServer.received().size();
        MiuiDependency.get(IEventTracker.class).track(
                MiniWindowEvents.INSTANCE.makeMiniWindowEvent(MiniWindowEventSource.SHADE, MiniWindowEventReason.DISTANCE));

        JSONObject payload = awaitEvent(before, "freeform_notification").event.getJSONObject("payload");
        // This event carries the source and reason as lower-cased enum names, unlike the display
        // strings in the enter event.
        assertEquals("shade", payload.getString("source"));
        assertEquals("distance", payload.getString("reason"));
    }

    @Test
    public void keyguardStatEventsCarryTheirTipAndVersion() throws Exception {
        int before = TrackServer.received().size();
        SystemUIStat stat = MiuiDependency.get(SystemUIStat.class);
        // The stat helpers build keyguard events and pass them to the same tracker.
        stat.handleKeyguardActionEvent("unlock");
        stat.handleMainLockscreenExposeEvent("power_key");

        JSONObject action = awaitEvent(before, "keyguard_action").event.getJSONObject("payload");
        assertEquals("unlock", action.getString("action"));
        // Each keyguard event carries its own tip string, and the action event also carries a
        // numeric data_version. Both searches start from before, so the test does not depend on
        // the order in which the two events arrive.
        assertEquals("178.2.0.1.20918", action.getString("tip"));
        assertEquals(22091600, action.getInt("data_version"));
        JSONObject expose = awaitEvent(before, "main_lockscreen_expose").event.getJSONObject("payload");
        assertEquals("178.2.0.1.20917", expose.getString("tip"));
    }
}
