package com.xiaomi.onetrack;

import android.content.Context;

import com.xiaomi.onetrack.startup.AppContext;
import com.xiaomi.onetrack.startup.CustomEventTask;
import com.xiaomi.onetrack.startup.Initializer;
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

    public OneTrack(Context context, Configuration configuration) {
        mConfiguration = configuration;
        synchronized (OneTrack.class) {
            if (Initializer.instance == null) {
                AppContext.context = context.getApplicationContext();
                AppContext.packageName = context.getPackageName();
                AppContext.startTime = System.currentTimeMillis();
                AppContext.mode = configuration.mode.ordinal();
                Initializer.instance = new Initializer(context);
            }
        }
    }

    /** The event goes to the SDK's pool, labelled with this instance's app id. */
    public void track(String eventName, Map<String, Object> params) {
        String payload = new JSONObject(params).toString();
        TaskExecutor.execute(new CustomEventTask(eventName, mConfiguration.mode.name(),
                mConfiguration.appId, payload));
    }
}
