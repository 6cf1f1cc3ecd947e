package com.miui.systemui.events;

/** Where a mini window was opened from: a heads-up or a notification in the shade. */
public enum MiniWindowEventSource {
    HEADS_UP, SHADE
}
