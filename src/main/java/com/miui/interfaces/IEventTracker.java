package com.miui.interfaces;

import java.util.Map;

/** Records an analytics event object. */
public interface IEventTracker {
    void track(Object event);

    /** Sends one module's events on. */
    interface Tracker {
        void track(String eventId, Map data);
    }
}
