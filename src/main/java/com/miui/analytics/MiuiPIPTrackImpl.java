/*
 * Builds one JSON event per call from the action, the task's package, its display name and an
 * optional title. It then adds the global params and hands the event to the track manager.
 */
package com.miui.analytics;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends picture-in-picture events: the action's name and the task's app. */
public class MiuiPIPTrackImpl extends MiuiPIPTrackStub {
    private static final String TAG = "MiuiPIPTrackImpl";

    @Override
    public void trackEvent(String action, Context context, ActivityManager.RunningTaskInfo rootTaskInfo, CharSequence title) {
        // Without a context or an action, no event is built.
        if (context == null || action == null) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            // Only a leading "action_" is stripped: "action_expand" becomes "expand", while
            // "expand" is kept as is.
            event.put("EVENT_NAME", action.replaceFirst("^action_", ""));
            String packageName = MiuiTrackUtils.getPackageName(rootTaskInfo);
            event.put("app_package_name", packageName);
            event.put("app_display_name", MiuiTrackUtils.getAppDisplayName(context, packageName));
            if (title != null) {
                event.put("title", title.toString());
            }
            MiuiTrackUtils.addGlobalParams(event, context, "23022700");
            MiuiTrackManagerStub.getInstance().trackEvent("31000000538", "android", event.toString());
        } catch (JSONException e) {
            // A JSON error is logged and the event is dropped, so nothing is sent.
            Log.e(TAG, "trackEvent error", e);
        }
    }
}
