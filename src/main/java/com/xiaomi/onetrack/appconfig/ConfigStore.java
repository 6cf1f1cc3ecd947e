package com.xiaomi.onetrack.appconfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The configs the server gave, by app id. */
public final class ConfigStore {
    private final Map<String, ConfigModel> mConfigs = new HashMap<>();

    public synchronized ConfigModel getConfig(String appId) {
        return mConfigs.get(appId);
    }

    public synchronized void putConfig(ConfigModel model) {
        mConfigs.put(model.appId, model);
    }

    /** The value of key in the config of eventName under the app id appId, or def. */
    public synchronized int getInt(String eventName, String appId, String key, int def) {
        ConfigModel model = mConfigs.get(appId);
        if (model == null || model.appData == null) {
            return def;
        }
        JSONObject event = model.appData.optJSONObject(eventName);
        return event != null ? event.optInt(key, def) : def;
    }
}
