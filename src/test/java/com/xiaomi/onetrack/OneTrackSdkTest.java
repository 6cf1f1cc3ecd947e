package com.xiaomi.onetrack;

import static com.miui.systemui.events.EventTrackerTest.awaitEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.onetrack.api.OneTrackApi;
import com.xiaomi.onetrack.appconfig.AppConfigUpdater;
import com.xiaomi.onetrack.appconfig.ConfigManager;
import com.xiaomi.onetrack.appconfig.ConfigResetTask;
import com.xiaomi.onetrack.appconfig.ConfigStoreHolder;
import com.xiaomi.onetrack.appconfig.NetworkState;
import com.xiaomi.onetrack.dispatch.EventManager;
import com.xiaomi.onetrack.net.TrackServer;
import com.xiaomi.onetrack.startup.AppContext;
import com.xiaomi.onetrack.startup.BasicEventTask;
import com.xiaomi.onetrack.startup.CustomEventTask;
import com.xiaomi.onetrack.util.DebugManager;
import com.xiaomi.onetrack.util.DebugReceiver;
import com.xiaomi.onetrack.util.Logger;
import com.xiaomi.onetrack.util.ToastHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OneTrackSdkTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void startedSdkSendsBasicAndCustomEventsWithTheirLevels() throws Exception {
        assertNotNull(EventManager.instance);
        int before = TrackServer.received().size();
        JSONObject config = new JSONObject().put("appData", new JSONObject().put("click", new JSONObject().put("level", 3)));
        TrackServer.setConfig("app", config);
        ConfigManager.updateConfigs(List.of("app"));

        new BasicEventTask("app_start", "basic", "app", "{\"a\":1}").run();
        new CustomEventTask("click", "custom", "app", "{\"b\":2}").run();

        JSONObject basic = awaitEvent(before, "app_start").event;
        assertEquals(0, basic.getInt("level"));
        assertEquals(1, basic.getJSONObject("payload").getInt("a"));
        assertEquals(3, awaitEvent(before, "click").event.getInt("level"));
    }

    @Test
    public void eventsMadeOfflineWaitForTheNetwork() throws Exception {
        int before = TrackServer.received().size();
        NetworkState.connected = false;
        new CustomEventTask("offline", "custom", "app", "{}").run();
        Thread.sleep(200);
        assertEquals(before, TrackServer.received().size());

        // The host tells the SDK's receiver that the network is back.
        OneTrackApi.getInstance().networkReceiver.onReceive(mApp, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        assertTrue(NetworkState.connected);
        awaitEvent(before, "offline");
    }

    @Test
    public void debugBroadcastForThisPackageSwitchesLoggingAndQuickUpload() {
        DebugReceiver receiver = new DebugReceiver(new DebugManager(mApp));
        receiver.onReceive(mApp, new Intent().putExtra("packagename", "other.app").putExtra("logon", true));
        assertFalse(Logger.logOn);

        receiver.onReceive(mApp, new Intent().putExtra("packagename", AppContext.packageName)
                .putExtra("logon", true).putExtra("quickuploadon", true).putExtra("host", "evil.host"));
        assertTrue(Logger.logOn);
        assertTrue(Logger.quickUpload);

        receiver.onReceive(mApp, new Intent().putExtra("packagename", AppContext.packageName));
        assertFalse(Logger.logOn);
        assertFalse(Logger.quickUpload);
    }

    @Test
    public void configIsFetchedWhenMissingOrExpiredAndAfterAReset() throws Exception {
        NetworkState.connected = true;
        long soon = System.currentTimeMillis() + 3_600_000L;
        TrackServer.setConfig("cfg", new JSONObject().put("timeStamp", 1L).put("eventsHash", "h1"));
        new AppConfigUpdater(null, "cfg").run();
        assertEquals("h1", ConfigStoreHolder.instance.getConfig("cfg").eventsHash);

        TrackServer.setConfig("cfg", new JSONObject().put("timeStamp", soon).put("eventsHash", "h2"));
        new AppConfigUpdater(null, "cfg").run();
        assertEquals("h2", ConfigStoreHolder.instance.getConfig("cfg").eventsHash);

        TrackServer.setConfig("cfg", new JSONObject().put("timeStamp", soon).put("eventsHash", "h3"));
        new AppConfigUpdater(null, "cfg").run();
        assertEquals("h2", ConfigStoreHolder.instance.getConfig("cfg").eventsHash);

        ConfigManager.updateStates.put("cfg", Boolean.TRUE);
        new ConfigResetTask("cfg").run();
        assertEquals("h3", ConfigStoreHolder.instance.getConfig("cfg").eventsHash);
        assertFalse(ConfigManager.isUpdateRequested("cfg"));
    }

    @Test
    public void toastHandlerShowsTheHintOnly() {
        ToastHandler handler = new ToastHandler(new DebugManager(mApp), Looper.getMainLooper());
        Message other = Message.obtain(handler, 1);
        handler.handleMessage(other);
        assertEquals(0, ShadowToast.shownToastCount());
        Message show = Message.obtain(handler, 100);
        Bundle data = new Bundle();
        data.putString("hint", "upload done");
        show.setData(data);
        handler.handleMessage(show);
        assertEquals("upload done", ShadowToast.getTextOfLatestToast());
    }
}
