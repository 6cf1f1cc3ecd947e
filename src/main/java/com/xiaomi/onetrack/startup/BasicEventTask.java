/*
 * Runnable that turns four strings into a BasicEvent on the executing thread, then posts a
 * dispatch task carrying that event and the EventManager to EventDispatcher.
 */
package com.xiaomi.onetrack.startup;

import com.xiaomi.onetrack.dispatch.EventDispatcher;
import com.xiaomi.onetrack.dispatch.EventDispatchTask;
import com.xiaomi.onetrack.dispatch.EventManager;
import com.xiaomi.onetrack.tracking.basic.BasicEvent;

public final class BasicEventTask implements Runnable {

    public final String eventName;
    public final String type;
    public final String label;
    public final String payload;

    public BasicEventTask(String eventName, String type, String label, String payload) {
        this.eventName = eventName;
        this.type = type;
        this.label = label;
        this.payload = payload;
    }

    @Override
    public void run() {
        BasicEvent event = new BasicEvent(eventName, type, label, payload);
        EventManager manager = EventManager.instance();
        // The post happens while holding the EventManager's monitor, so it is serialized with any
        // other code that synchronizes on the same manager.
        synchronized (manager) {
            EventDispatcher.post(new EventDispatchTask(manager, event));
        }
    }
}
