/*
 * Holds the shared EventTracker_Factory; the JVM creates INSTANCE only when this holder class is
 * first accessed.
 */
package com.miui.systemui.events;

/**
 * Holder for EventTracker_Factory
 */
final class EventTracker_Factory$InstanceHolder {
    private EventTracker_Factory$InstanceHolder() {
    }

    static final EventTracker_Factory INSTANCE = new EventTracker_Factory();
}
