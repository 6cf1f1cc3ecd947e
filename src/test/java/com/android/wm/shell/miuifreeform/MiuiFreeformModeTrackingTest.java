/*
 * Checks two outputs of freeform window handling: analytics events and performance boosts. The
 * event tests read TrackService's static event list from a size snapshot taken just before acting,
 * so only events recorded during the test count. connectTrackService must run first, so that the
 * track manager's binding is answered with SERVICE's binder. The boost tests read the helper's
 * static booster map and MultiTaskActionManager's event list in the same snapshot way, after
 * FreeformHost has advanced time.
 */
package com.android.wm.shell.miuifreeform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Process;

import com.android.systemui.SystemUIApplication;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper$Booster;
import com.miui.analytics.onetrack.TrackService;

import org.json.JSONObject;
import org.junit.Test;

import miui.smartpower.MultiTaskActionManager;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import miui.app.IMiuiFreeformModeControl;
import miui.window.MiuiFrameworkExtras;

/** The freeform analytics events and the gesture-thread boosters. */
@RunWith(RobolectricTestRunner.class)
public class MiuiFreeformModeTrackingTest {
    /**
     * One service object for the whole class; each matching connection is handed the binder that
     * its onBind returns.
     */
    private static final TrackService SERVICE = new TrackService();

    /**
     * Polls for up to 5000 ms of wall time for events named eventName for packageName, among those
     * at index before or later, and returns an empty list on timeout, so a caller's size check
     * fails instead of hanging.
     */
    static List<JSONObject> awaitEvents(int before, String eventName, String packageName) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        List<JSONObject> found = new ArrayList<>();
        // Stops after the first pass that finds a match; every match of that pass is returned, and
        // events arriving later are not counted.
        while (found.isEmpty() && System.currentTimeMillis() < deadline) {
            FreeformHost.idle();
            List<TrackService.Event> events = TrackService.allEvents();
            // The list is fetched again on each pass, because events can be added between passes.
            for (TrackService.Event event : events.subList(before, events.size())) {
                JSONObject json = new JSONObject(event.data);
                // Events of earlier tests' windows may still arrive: only this test's app counts.
                if (eventName.equals(json.optString("EVENT_NAME"))
                        && packageName.equals(json.optString("app_package_name"))) {
                    found.add(json);
                }
            }
            // Wall-clock pause between passes, on the same clock as the deadline.
            Thread.sleep(20);
        }
        return found;
    }

    /** The analytics app's track service answers the track manager's binding. */
    static void connectTrackService() {
        Application app = RuntimeEnvironment.getApplication();
        FreeformHost.idle();
        ComponentName name = new ComponentName("com.miui.analytics", "com.miui.analytics.onetrack.TrackService");
        // Robolectric's shadow application records every bindService connection; each one is
        // walked, and only the matching ones are connected.
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            // Only the track manager's connection: other parts bind their own services.
            if (connection.getClass().getName().startsWith("com.miui.analytics.MiuiTrackManager")) {
                // Delivers the binder directly, as the system would after a successful bind.
                connection.onServiceConnected(name, SERVICE.onBind(null));
            }
        }
    }

    @Test
    public void enteringMiniFromTheControlReportsTheMiniEnterEvent() throws Exception {
        connectTrackService();
        // Snapshot, so that awaitEvents looks only at events recorded after this point.
        int before = TrackService.allEvents().size();
        FreeformHost.appear(61, new Rect(0, 300, 320, 870), 0.6f, 0);

        ((IMiuiFreeformModeControl) MiuiFrameworkExtras.getMiuiFreeformModeControl(
                SystemUIApplication.getShellTaskOrganizer())).fromFreefromToMini(61);

        // Matched on com.example.app61, the package that the test expects task 61 to carry.
        List<JSONObject> events = awaitEvents(before, "mini_window_enter", "com.example.app61");
        assertEquals(1, events.size());
        assertEquals("com.example.app61", events.get(0).getString("app_package_name"));
        // enter_way must hold the value expected for an entry through the control's
        // fromFreefromToMini.
        assertEquals("控制中心", events.get(0).getString("enter_way"));
        // window_num is expected to be 1 for this single entry.
        assertEquals(1, events.get(0).getInt("window_num"));
    }

    @Test
    public void theControllerRegistersTheFreeformBoostersOnTheMainThread() {
        // Both boosters are read from the helper's static map under the keys FF_NoUI and FF_UI.
        MiuiMultitaskingPerformanceHelper$Booster noUi =
                (MiuiMultitaskingPerformanceHelper$Booster) MiuiMultitaskingPerformanceHelper.mBoosterHashMap.get("FF_NoUI");
        MiuiMultitaskingPerformanceHelper$Booster ui =
                (MiuiMultitaskingPerformanceHelper$Booster) MiuiMultitaskingPerformanceHelper.mBoosterHashMap.get("FF_UI");
        assertNotNull(noUi);
        assertNotNull(ui);
        // FF_NoUI must list the process id and FF_UI the id of the calling thread, which is the
        // main thread under Robolectric.
        assertTrue(noUi.mThreadIds.contains(Process.myPid()));
        assertTrue(ui.mThreadIds.contains(Process.myTid()));
    }

    @Test
    public void aMiniEntryBoostsTheWindowThreadsAndEndsTheBoostAfterwards() {
        // Snapshot of the action manager's events, so only the entries added by this test are
        // checked.
        int before = MultiTaskActionManager.getEvents().size();
        FreeformHost.appear(62, new Rect(0, 300, 320, 870), 0.6f, 0);
        ((IMiuiFreeformModeControl) MiuiFrameworkExtras.getMiuiFreeformModeControl(
                SystemUIApplication.getShellTaskOrganizer())).fromFreefromToMini(62);
        // Advances 6000 ms of looper time, so the animations and the end of the boost have run
        // before the list is read.
        FreeformHost.idleFor(6000);

        List<String> events = MultiTaskActionManager.getEvents();
        events = events.subList(before, events.size());
        // One boost at a time reaches the service: the freeform booster's, or the window
        // decoration's if its booster began first; either ends once the animations are over.
        assertTrue(events.toString(), events.size() >= 2 && events.get(0).startsWith("start "));
        // For an entry "start T" this leaves "T", the boost type as a decimal string.
        String type = events.get(0).substring("start ".length());
        // The int constants are turned into strings with "" + so that they compare with the parsed
        // text.
        assertTrue(events.toString(), type.equals("" + MultiTaskActionManager.MULTI_TASK_TYPE_FREE_FORM)
                || type.equals("" + MultiTaskActionManager.MULTI_TASK_TYPE_MWS));
        // The last entry must end the same type that the first one started: "start T" requires a
        // final "end T".
        assertEquals(events.toString(), "end " + type, events.get(events.size() - 1));
    }
}
