/*
 * Checks that the analytics track stubs turn calls into events delivered to an in-process
 * TrackService, and which JSON fields each event carries. Before each test, the connections the
 * track manager bound are connected to the one static SERVICE, and the server's event count is
 * saved in mBefore. Events reach the server off the test thread, so awaitEvents polls the shared
 * event list until enough new events arrive or five seconds pass, then returns only the events
 * after mBefore.
 */
package com.miui.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Looper;

import com.miui.analytics.onetrack.TrackService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiuiTrackManagerTest {
    /** One server for the whole run: the track manager is a process-wide singleton. */
    static final TrackService SERVICE = new TrackService();
    /**
     * Size of the server's global event list when the test began; events before this index belong
     * to earlier tests.
     */
    private int mBefore;

    /** The host connects the service that the start asked to bind to the stand-in server. */
    @Before
    public void connectService() {
        Application app = RuntimeEnvironment.getApplication();
        // Idled first so that any binding posted to the main looper has happened before the bound
        // connections are listed.
        shadowOf(Looper.getMainLooper()).idle();
        ComponentName name = new ComponentName("com.miui.analytics", "com.miui.analytics.onetrack.TrackService");
        int bound = 0;
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            // Only the track manager's connection: the start binds other services too.
            if (connection.getClass().getName().startsWith("com.miui.analytics.MiuiTrackManager")) {
                // The binder comes from the single SERVICE, so events land in the same list
                // whichever test connects first.
                connection.onServiceConnected(name, SERVICE.onBind(null));
                bound++;
            }
        }
        // The start binds the service once (not at all while an earlier start's binder is held).
        assertTrue(bound <= 1);
        // Taken after connecting, so events counted from here come from this test's calls.
        mBefore = TrackService.allEvents().size();
    }

    /** The events the server got during this test, once there are count of them. */
    List<TrackService.Event> awaitEvents(int count) throws InterruptedException {
        // A five-second ceiling, so a lost event fails the size assertions instead of hanging the
        // test.
        long deadline = System.currentTimeMillis() + 5000;
        // The track manager stays bound to whichever server connected first in this process.
        while (TrackService.allEvents().size() < mBefore + count && System.currentTimeMillis() < deadline) {
            // Polls every 20 ms because events reach the server on another thread.
            Thread.sleep(20);
        }
        List<TrackService.Event> events = TrackService.allEvents();
        // May hold fewer than count events if the deadline passed; callers then fail on the size
        // or on indexing.
        return events.subList(mBefore, events.size());
    }

    @Test
    public void eventGoesToTheBoundServiceOnTheBackgroundExecutor() throws Exception {
        // App id, package and JSON string are expected to arrive unchanged, with flags 0.
        MiuiTrackManagerStub.getInstance().trackEvent("31000000538", "android", "{\"tip\":\"1\"}");

        List<TrackService.Event> events = awaitEvents(1);
        assertEquals(1, events.size());
        assertEquals("31000000538", events.get(0).appId);
        assertEquals("android", events.get(0).pkg);
        assertEquals("{\"tip\":\"1\"}", events.get(0).data);
        assertEquals(0, events.get(0).flags);
    }

    @Test
    public void windowDragEventCarriesTheGlobalParams() throws Exception {
        MiuiMultiWinTrackStub.getInstance().trackWindowDrag("com.a", "A", "full", "freeform", true, null);

        List<TrackService.Event> events = awaitEvents(1);
        assertEquals(1, events.size());
        // The event data is a JSON object built by the stub, so fields are checked by key.
        JSONObject event = new JSONObject(events.get(0).data);
        // Fixed tip and data_version strings the stub adds to window_drag events; home_mode is
        // checked only for presence.
        assertEquals("621.0.0.0.29111", event.getString("tip"));
        assertEquals("window_drag", event.getString("EVENT_NAME"));
        assertEquals("com.a", event.getString("app_package_name"));
        assertEquals("23022700", event.getString("data_version"));
        assertTrue(event.has("home_mode"));
    }

    /**
     * Task whose base activity carries pkg; the stubs read the app package from it.
     */
    static ActivityManager.RunningTaskInfo task(String pkg) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.baseActivity = new ComponentName(pkg, pkg + ".Main");
        return info;
    }

    @Test
    public void appPairsQuitEventListsBothAppsAndTheDuration() throws Exception {
        // Exit action with two tasks and a duration of 2.5; the event is expected to list the
        // tasks' packages in call order in app_pairs_combination.
        MiuiAppPairsTrackStub.getInstance().trackEvent(MiuiAppPairsTrackStub.ACTION_EXIT_APPPAIRS,
                RuntimeEnvironment.getApplication(), false, task("com.a"), task("com.b"), 2.5f);

        JSONObject event = new JSONObject(awaitEvents(1).get(0).data);
        assertEquals("quit_app_pairs", event.getString("EVENT_NAME"));
        assertEquals("621.6.1.1.22490", event.getString("tip"));
        assertEquals("com.a", event.getJSONArray("app_pairs_combination").getJSONObject(0).getString("app_package_name"));
        assertEquals("com.b", event.getJSONArray("app_pairs_combination").getJSONObject(1).getString("app_package_name"));
        assertEquals(2.5, event.getDouble("use_duration"), 0.001);
        assertEquals("22053100", event.getString("data_version"));
    }

    @Test
    public void threeFingerGestureOfOneTaskPutsItsAppOnTheEventAndAnUnknownActionStillSends() throws Exception {
        MiuiAppPairsTrackStub stub = MiuiAppPairsTrackStub.getInstance();
        // One task with a null second task; the test expects its package at the top level of the
        // event.
        stub.trackEvent(MiuiAppPairsTrackStub.ACTION_THREE_GESTURE, RuntimeEnvironment.getApplication(), true, task("com.a"), null, 0f);
        // An action string the stub has no name for still sends an event, with data_version but no
        // EVENT_NAME.
        stub.trackEvent("other", RuntimeEnvironment.getApplication(), true, null, null, 0f);

        // The two events are read in call order.
        List<TrackService.Event> events = awaitEvents(2);
        JSONObject gesture = new JSONObject(events.get(0).data);
        assertEquals("enter", gesture.getString("EVENT_NAME"));
        assertEquals("\u4e09\u6307\u53f3\u6ed1", gesture.getString("multi_window_enter_way"));
        assertEquals("com.a", gesture.getString("app_package_name"));
        JSONObject unknown = new JSONObject(events.get(1).data);
        assertTrue(!unknown.has("EVENT_NAME") && unknown.has("data_version"));
    }

    @Test
    public void pipEventNamesTheActionAndTheTasksApp() throws Exception {
        // The title is expected to be copied into the event as given.
        MiuiPIPTrackStub.getInstance().trackEvent(MiuiPIPTrackStub.ACTION_ENTER_PIP,
                RuntimeEnvironment.getApplication(), task("com.video"), "Film");

        JSONObject event = new JSONObject(awaitEvents(1).get(0).data);
        assertEquals("enter_pip", event.getString("EVENT_NAME"));
        assertEquals("com.video", event.getString("app_package_name"));
        assertEquals("Film", event.getString("title"));
    }

    @Test
    public void splitScreenEntryNamesTheWayAndBothApps() throws Exception {
        // The first package goes to first_app_package_name and the second to app_package_name.
        MiuiSoScTrackStub.getInstance().trackEvent(MiuiSoScTrackStub.ACTION_ENTER_BOTH, "com.a", "com.b", 0, 1);

        JSONObject event = new JSONObject(awaitEvents(1).get(0).data);
        assertEquals("enter", event.getString("EVENT_NAME"));
        assertEquals("621.6.2.1.28871", event.getString("tip"));
        assertEquals("Dock\u5e94\u7528\u62d6\u62fd\u5de6\u5206\u5c4f", event.getString("multi_window_enter_way"));
        assertEquals("com.a", event.getString("first_app_package_name"));
        assertEquals("com.b", event.getString("app_package_name"));
    }

    @Test
    public void splitScreenQuitNamesTheCloseWayAndAnUnknownOneIsLeftOut() throws Exception {
        MiuiSoScTrackStub stub = MiuiSoScTrackStub.getInstance();
        // Close way 3 maps to a quit-way string; close way 9 maps to none, so that field is left
        // out of the second event.
        stub.trackEvent(MiuiSoScTrackStub.ACTION_EXIT_BOTH, "com.a", "com.b", 3);
        stub.trackEvent(MiuiSoScTrackStub.ACTION_EXIT_BOTH, "com.a", "com.b", 9);

        List<TrackService.Event> events = awaitEvents(2);
        JSONObject quit = new JSONObject(events.get(0).data);
        assertEquals("quit", quit.getString("EVENT_NAME"));
        // Both packages joined with an underscore, in call order.
        assertEquals("com.a_com.b", quit.getString("app_package_combination"));
        assertEquals("\u5355\u5173_\u63a7\u5236\u5668\u5173\u95ed", quit.getString("multi_window_quit_way"));
        assertTrue(quit.has("use_duration"));
        assertTrue(!new JSONObject(events.get(1).data).has("multi_window_quit_way"));
    }
}
