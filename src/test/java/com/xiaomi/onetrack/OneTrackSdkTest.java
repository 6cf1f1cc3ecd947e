/*
 * Drives the OneTrack SDK against an in-process TrackServer. Events start through BasicEventTask,
 * CustomEventTask or the IEventTracker from MiuiDependency. awaitEvent then polls the server's
 * received list past a count taken at the start of the test. The tests cover the level each event
 * takes from the server's per-app config, offline events held until the SDK's network receiver
 * runs, debug broadcasts that switch logging and quick upload only for this package, and a
 * requested config update being fetched and then cleared. NetworkState.connected, the Logger flags
 * and ConfigManager.updateStates are static, so tests that change connected leave it true.
 */
package com.xiaomi.onetrack;

import static com.miui.systemui.events.EventTrackerTest.awaitEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.miui.interfaces.IEventTracker;
import com.miui.systemui.Await;
import com.miui.systemui.MiuiDependency;
import com.miui.systemui.events.MiniWindowEventReason;
import com.miui.systemui.events.MiniWindowEventSource;
import com.miui.systemui.events.MiniWindowEvents;
import com.miui.systemui.events.NotchStatusEvent;
import com.xiaomi.onetrack.api.OneTrackApi;
import com.xiaomi.onetrack.appconfig.ConfigManager;
import com.xiaomi.onetrack.appconfig.NetworkState;
import com.xiaomi.onetrack.dispatch.EventManager;
import com.xiaomi.onetrack.net.TrackServer;
import com.xiaomi.onetrack.startup.BasicEventTask;
import com.xiaomi.onetrack.startup.CustomEventTask;
import com.xiaomi.onetrack.util.DebugManager;
import com.xiaomi.onetrack.util.Logger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OneTrackSdkTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void startedSdkSendsBasicAndCustomEventsWithTheirLevels() throws Exception {
        // The event manager must already exist before the test does anything.
        assertNotNull(EventManager.instance);
        // The count lets awaitEvent skip events that earlier tests left in the server's list.
        int before = TrackServer.received().size();
        // The server's config for the system UI app id: its first event of this start fetches it.
        TrackServer.setConfig("YOUR_SYSUI_APP_ID", new JSONObject().put("timeStamp", System.currentTimeMillis() + 3_600_000L)
                .put("appData", new JSONObject().put("notch", new JSONObject().put("level", 3))));

        new BasicEventTask("app_start", "basic", "app", "{\"a\":1}").run();
        MiuiDependency.get(IEventTracker.class).track(new NotchStatusEvent("1"));

        JSONObject basic = awaitEvent(before, "app_start").event;
        // The basic event gets level 0 rather than a config level, and its JSON string argument
        // arrives as the payload object.
        assertEquals(0, basic.getInt("level"));
        assertEquals(1, basic.getJSONObject("payload").getInt("a"));
        // The notch event, tracked through IEventTracker, takes level 3 from the config set above.
        assertEquals(3, awaitEvent(before, "notch").event.getInt("level"));
    }

    @Test
    public void eventsMadeOfflineWaitForTheNetwork() throws Exception {
        int before = TrackServer.received().size();
        // With the static flag false, the custom event is held instead of sent.
        NetworkState.connected = false;
        new CustomEventTask("offline", "custom", "app", "{}").run();
        // A fixed 200 ms sleep gives any wrong send time to reach the server before the count is
        // compared.
        Thread.sleep(200);
        assertEquals(before, TrackServer.received().size());

        // The host tells the SDK's receiver that the network is back.
        OneTrackApi.getInstance().networkReceiver.onReceive(mApp, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        assertTrue(NetworkState.connected);
        awaitEvent(before, "offline");
    }

    @Test
    public void debugBroadcastForThisPackageSwitchesLoggingAndQuickUpload() throws Exception {
        String pkg = mApp.getPackageName();
        // A broadcast naming another package is ignored, so logging stays off.
        debug(new Intent(DebugManager.ACTION_DEBUG).putExtra("packagename", "other.app").putExtra("logon", true));
        assertFalse(Logger.logOn);

        // Offline, the event waits.
        int before = TrackServer.received().size();
        NetworkState.connected = false;
        MiuiDependency.get(IEventTracker.class).track(new NotchStatusEvent("0"));
        Thread.sleep(200);
        assertEquals(before, TrackServer.received().size());

        debug(new Intent(DebugManager.ACTION_DEBUG).putExtra("packagename", pkg)
                .putExtra("logon", true).putExtra("quickuploadon", true).putExtra("host", "evil.host"));
        // This first broadcast for the package turns both flags on. The test does not wait for the
        // held event here.
        assertTrue(Logger.logOn);
        assertTrue(Logger.quickUpload);

        // A quick upload to a host of the expected domain sends the waiting event and shows a hint.
        debug(new Intent(DebugManager.ACTION_DEBUG).putExtra("packagename", pkg).putExtra("quickuploadon", true)
                .putExtra("host", "qa.vendor.example").putExtra("projectId", "sysui"));
        // The held notch event arrives even though connected is still false.
        awaitEvent(before, "notch");
        // Await polls until the latest toast names the project id and host from the broadcast.
        Await.until(() -> "quick upload for sysui to qa.vendor.example".equals(ShadowToast.getTextOfLatestToast()));

        // A broadcast for this package with no extras turns both flags off. Connected is then
        // restored so later tests send at once.
        debug(new Intent(DebugManager.ACTION_DEBUG).putExtra("packagename", pkg));
        assertFalse(Logger.logOn);
        assertFalse(Logger.quickUpload);
        NetworkState.connected = true;
    }

    /** The host delivers a debug broadcast (as from the shell) to whoever registered for it. */
    private void debug(Intent intent) {
        mApp.sendBroadcast(intent);
        // Idling the main looper delivers the broadcast to registered receivers before the caller
        // checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRequestedConfigUpdateIsFetchedAtTheAppIdsFirstEventAndTheRequestCleared() throws Exception {
        int before = TrackServer.received().size();
        String appId = "<MINI_WINDOW_ONETRACK_APP_ID>";
        TrackServer.setConfig(appId, new JSONObject().put("timeStamp", System.currentTimeMillis() + 3_600_000L)
                .put("appData", new JSONObject().put("enter", new JSONObject().put("level", 2))));
        // Nothing in the program asks for an update: the test asks, as the SDK's server would.
        ConfigManager.updateStates.put(appId, Boolean.TRUE);

        // The mini-window enter event, from a heads-up with the speed reason, is this app id's
        // first event and so triggers the fetch.
        MiuiDependency.get(IEventTracker.class).track(
                MiniWindowEvents.INSTANCE.makeEnterEvent(MiniWindowEventSource.HEADS_UP, MiniWindowEventReason.SPEED));

        // Level 2 comes from the fetched config, and once fetched the request for the id reads
        // false.
        assertEquals(2, awaitEvent(before, "enter").event.getInt("level"));
        assertFalse(ConfigManager.isUpdateRequested(appId));
    }
}
