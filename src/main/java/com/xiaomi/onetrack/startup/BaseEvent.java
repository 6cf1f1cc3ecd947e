/*
 * Holds one queued event's fields, which subclasses fill in, and turns them into the JSON object
 * that the upload sends, under fixed keys. With Android's JSONObject.put, a null label, type, name
 * or payload leaves its key out.
 */
package com.xiaomi.onetrack.startup;

import org.json.JSONException;
import org.json.JSONObject;

/** One event as the SDK queues and uploads it. */
public abstract class BaseEvent {
    public String mEventName;
    public String mLabel;
    public String mType;
    public long mEventTime;
    public JSONObject mPayload;
    public int level;

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event", mEventName);
        json.put("label", mLabel);
        json.put("type", mType);
        json.put("time", mEventTime);
        json.put("level", level);
        json.put("payload", mPayload);
        return json;
    }
}
