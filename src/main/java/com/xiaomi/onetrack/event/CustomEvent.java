/*
 * Builds a custom analytics event from a name, type, label and JSON payload text. It stamps the
 * current time and reads a per-event level from the config store, with a default of 1.
 */
package com.xiaomi.onetrack.event;

import com.xiaomi.onetrack.util.Logger;
import com.xiaomi.onetrack.appconfig.ConfigStoreHolder;
import com.xiaomi.onetrack.startup.BaseEvent;

import org.json.JSONObject;

public final class CustomEvent extends BaseEvent {

    public CustomEvent(String eventName, String type, String label, String payload) {
        try {
            mEventName = eventName;
            mLabel = label;
            mType = type;
            mEventTime = System.currentTimeMillis();
            // Payload text that is not valid JSON throws here. The catch logs the error, so this
            // constructor does not set mPayload or level, while the fields assigned above stay
            // set.
            mPayload = new JSONObject(payload);
            level = ConfigStoreHolder.instance.getInt(eventName, label, "level", 1);
        } catch (Exception e) {
            Logger.error("CustomEvent", new StringBuilder("CustomEvent error:").append(e.getMessage()).toString());
        }
    }
}
