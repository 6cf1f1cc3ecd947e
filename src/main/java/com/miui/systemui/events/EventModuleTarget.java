package com.miui.systemui.events;

/** The module whose tracker an event goes to (see EventTrackerFactory). */
public enum EventModuleTarget {
    ONEHANDED, MINIWINDOW, SYSTEMUI, NEWNOTIF, NOTIFICATION
}
