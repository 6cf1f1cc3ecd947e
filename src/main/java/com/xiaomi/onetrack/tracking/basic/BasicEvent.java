package com.xiaomi.onetrack.tracking.basic;

import com.xiaomi.onetrack.startup.BaseEvent;
import com.xiaomi.onetrack.util.Logger;

import org.json.JSONObject;

/** An event the SDK records about the app itself; it always has the basic level 0. */
public final class BasicEvent extends BaseEvent {

    public BasicEvent(String eventName, String type, String label, String payload) {
        try {
            mEventName = eventName;
            mType = type;
            mLabel = label;
            mEventTime = System.currentTimeMillis();
            mPayload = new JSONObject(payload);
            level = 0;
        } catch (Exception e) {
            Logger.error("BasicEvent", "BasicEvent error:" + e.getMessage());
        }
    }
}
