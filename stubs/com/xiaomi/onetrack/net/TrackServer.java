// Stand-in for the analytics upload server: keeps every event it is sent and serves the configs given to it.
package com.xiaomi.onetrack.net;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackServer {
    /** One received event: the app id it came under and the event as sent. */
    public static final class Received {
        public final String appId;
        public final JSONObject event;

        Received(String appId, JSONObject event) {
            this.appId = appId;
            this.event = event;
        }
    }

    private static final List<Received> sReceived = new ArrayList<>();
    private static final Map<String, JSONObject> sConfigs = new HashMap<>();

    public static synchronized void upload(String appId, JSONObject event) {
        sReceived.add(new Received(appId, event));
    }

    public static synchronized List<Received> received() {
        return new ArrayList<>(sReceived);
    }

    public static synchronized JSONObject fetchConfig(String appId) {
        return sConfigs.get(appId);
    }

    public static synchronized void setConfig(String appId, JSONObject config) {
        sConfigs.put(appId, config);
    }
}
