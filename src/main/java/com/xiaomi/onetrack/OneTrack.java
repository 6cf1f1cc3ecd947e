package com.xiaomi.onetrack;

import android.content.Context;

import com.xiaomi.onetrack.appconfig.AppConfigUpdater;
import com.xiaomi.onetrack.appconfig.ConfigManager;
import com.xiaomi.onetrack.appconfig.ConfigResetTask;
import com.xiaomi.onetrack.startup.AppContext;
import com.xiaomi.onetrack.startup.CustomEventTask;
import com.xiaomi.onetrack.startup.Initializer;
import com.xiaomi.onetrack.util.DebugManager;
import com.xiaomi.onetrack.util.TaskExecutor;

import org.json.JSONObject;

import java.util.Map;

/** The analytics SDK's entry: one instance per app id sends that app's custom events. */
public class OneTrack {
    /** Process-wide switch that the trackers turn on before their first event. */
    public static boolean b;

    /** APP: the host app's own events; PLUGIN: a part inside a host app. */
    public enum Mode {
        APP, PLUGIN
    }

    private final Configuration mConfiguration;
    private boolean mConfigChecked;

    public OneTrack(Context context, Configuration configuration) {
        mConfiguration = configuration;
        synchronized (OneTrack.class) {
            // Once per application: the process's one on a device, each start's under the host.
            if (Initializer.instance == null || AppContext.context != context.getApplicationContext()) {
                AppContext.context = context.getApplicationContext();
                AppContext.packageName = context.getPackageName();
                AppContext.startTime = System.currentTimeMillis();
                AppContext.mode = configuration.mode.ordinal();
                Initializer.instance = new Initializer(context);
                // Registers the debug broadcast's receiver.
                new DebugManager(AppContext.context);
            }
        }
    }

    /** The event goes to the SDK's pool, labelled with this instance's app id. */
    public void track(String eventName, Map<String, Object> params) {
        // The app id's first event fetches its config first (when asked for again, missing or
        // older than 48 h), so the events get the levels it sets.
        if (!mConfigChecked) {
            mConfigChecked = true;
            String appId = mConfiguration.appId;
            (ConfigManager.isUpdateRequested(appId) ? new ConfigResetTask(appId) : new AppConfigUpdater(null, appId)).run();
        }
        String payload = new JSONObject(params).toString();
        TaskExecutor.execute(new CustomEventTask(eventName, mConfiguration.mode.name(),
                mConfiguration.appId, payload));
    }
}
