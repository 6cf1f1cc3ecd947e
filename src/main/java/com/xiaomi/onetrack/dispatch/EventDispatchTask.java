package com.xiaomi.onetrack.dispatch;

import com.xiaomi.onetrack.startup.BaseEvent;

/** Hands one event to the manager on the dispatch thread. */
public final class EventDispatchTask implements Runnable {
    public final EventManager manager;
    public final BaseEvent event;

    public EventDispatchTask(EventManager manager, BaseEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        manager.addEvent(event);
    }
}
