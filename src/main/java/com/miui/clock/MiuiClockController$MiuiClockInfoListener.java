package com.miui.clock;

/**
 * Declares no methods. ClockSettingsObserver casts it to a concrete listener class.
 */
public interface MiuiClockController$MiuiClockInfoListener {
}
