package com.miui.systemui.events;

/** What triggered the mini window: the drag's speed or its distance. */
public enum MiniWindowEventReason {
    SPEED, DISTANCE
}
