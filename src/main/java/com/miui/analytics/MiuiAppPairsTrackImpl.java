/*
 * Builds one JSON analytics event for each split-screen or app-pair action and sends it through
 * MiuiTrackManagerStub. App package and display names are added first, then global params, then
 * fields chosen by the action string: tip, event name and, depending on the action, entry
 * direction, app combination or use duration.
 */
package com.miui.analytics;

import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.util.Log;
import android.util.Slog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiuiAppPairsTrackImpl extends MiuiAppPairsTrackStub {
    private static final String TAG = "MiuiAppPairsTrackImpl";

    /**
     * Puts the package name and its display name, looked up by MiuiTrackUtils, into the given
     * object.
     */
    private void addAppInfo(JSONObject appInfo, Context context, String packageName) throws JSONException {
        appInfo.put("app_package_name", packageName);
        appInfo.put("app_display_name", MiuiTrackUtils.getAppDisplayName(context, packageName));
    }

    @Override // com.miui.analytics.MiuiAppPairsTrackStub
    public void trackEvent(String action, Context context, boolean rightSwipe, RunningTaskInfo firstTask, RunningTaskInfo secondTask, float duration) {
        Slog.d(TAG, "action: " + action);
        JSONObject event = new JSONObject();
        try {
            // These stay null unless both tasks are given, since only then does each app get its
            // own object.
            JSONObject firstApp = null;
            JSONObject secondApp = null;
            if (firstTask != null) {
                String packageName = MiuiTrackUtils.getPackageName(firstTask);
                if (secondTask != null) {
                    firstApp = new JSONObject();
                    secondApp = new JSONObject();
                    String packageName2 = MiuiTrackUtils.getPackageName(secondTask);
                    addAppInfo(firstApp, context, packageName);
                    addAppInfo(secondApp, context, packageName2);
                } else {
                    // With one task, its app fields go onto the event itself; with no first task,
                    // no app fields are added.
                    addAppInfo(event, context, packageName);
                }
            }
            MiuiTrackUtils.addGlobalParams(event, context, "22053100");
            char actionIndex = '\uffff';
            int hashCode = action.hashCode();
            if (hashCode != -1706924705) {
                if (hashCode != 1049518690) {
                    if (hashCode == 1959051024 && action.equals(MiuiAppPairsTrackStub.ACTION_EXIT_APPPAIRS)) {
                        actionIndex = 1;
                    }
                } else if (action.equals("action_exit_split")) {
                    actionIndex = 2;
                }
            } else if (action.equals(MiuiAppPairsTrackStub.ACTION_THREE_GESTURE)) {
                actionIndex = 0;
            }
            if (actionIndex == 0) {
                event.put("tip", "621.6.0.1.22487");
                event.put("EVENT_NAME", "enter");
                // The entry direction label is picked by rightSwipe.
                event.put("multi_window_enter_way", rightSwipe ? "\u4e09\u6307\u53f3\u6ed1" : "\u4e09\u6307\u5de6\u6ed1");
            } else if (actionIndex == 1) {
                JSONArray combination = new JSONArray();
                combination.put(firstApp);
                combination.put(secondApp);
                event.put("tip", "621.6.1.1.22490");
                event.put("EVENT_NAME", "quit_app_pairs");
                event.put("app_pairs_combination", combination);
                event.put("use_duration", duration);
            } else if (actionIndex == 2) {
                event.put("tip", "621.6.0.1.22489");
                event.put("EVENT_NAME", "quit");
                event.put("use_duration", duration);
            }
        } catch (Exception e) {
            Log.e(TAG, "reflect error when get MiuiTrackManager.", e);
        }
        MiuiTrackManagerStub.getInstance().trackEvent("31000000538", "android", event.toString());
    }
}
