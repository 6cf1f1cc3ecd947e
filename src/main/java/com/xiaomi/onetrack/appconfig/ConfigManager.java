/*
 * Keeps a per-app-id flag that asks for a fresh fetch, and copies configs from the track server
 * into the shared store. updateConfigs walks the given ids in order. An id whose fetch returns
 * null is logged and skipped, and any config already stored for it stays. Each successful reply
 * replaces the stored model for its id.
 */
package com.xiaomi.onetrack.appconfig;

import com.xiaomi.onetrack.net.TrackServer;
import com.xiaomi.onetrack.util.Logger;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Fetches app configs from the server into the store. */
public abstract class ConfigManager {
    /** App ids whose config must be fetched again at the next check. */
    public static final Map<String, Boolean> updateStates = new ConcurrentHashMap<>();

    public static boolean isUpdateRequested(String appId) {
        // A never-flagged id, where the map returns null, also gives false.
        return Boolean.TRUE.equals(updateStates.get(appId));
    }

    public static void updateConfigs(List<String> appIds) {
        for (String appId : appIds) {
            JSONObject json = TrackServer.fetchConfig(appId);
            if (json == null) {
                Logger.log("ConfigManager", "no config for " + appId);
                continue;
            }
            ConfigModel model = new ConfigModel();
            model.appId = appId;
            model.appData = json.optJSONObject("appData");
            // optLong gives 0 when the key is missing. appData may be null, which getInt treats as
            // having no config.
            model.commonSample = json.optLong("commonSample");
            model.timeStamp = json.optLong("timeStamp");
            model.eventsHash = json.optString("eventsHash");
            ConfigStoreHolder.instance.putConfig(model);
        }
    }
}
