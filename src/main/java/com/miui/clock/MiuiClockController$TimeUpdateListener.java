package com.miui.clock;

/**
 * Declares no methods. ClockUpdateRunnable casts it to AnimationHelper$1.
 */
public interface MiuiClockController$TimeUpdateListener {
}
