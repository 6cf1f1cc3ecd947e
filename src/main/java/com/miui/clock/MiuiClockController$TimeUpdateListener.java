package com.miui.clock;

/**
 * Declares no methods. MiuiClockController$1 casts it to AnimationHelper$1.
 */
public interface MiuiClockController$TimeUpdateListener {
}
