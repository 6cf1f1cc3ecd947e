/*
 * Provider for EventTracker: create() hands back one shared factory, while get() and newInstance()
 * build a new EventTracker on every call.
 */
package com.miui.systemui.events;

import javax.inject.Provider;

/**
 * {@code Factory} implementation for {@link EventTracker}.
 */
public final class EventTracker_Factory implements Provider<EventTracker> {

    @Override
    public EventTracker get() {
        return newInstance();
    }

    public static EventTracker_Factory create() {
        return EventTracker_Factory$InstanceHolder.INSTANCE;
    }

    public static EventTracker newInstance() {
        return new EventTracker();
    }
}
