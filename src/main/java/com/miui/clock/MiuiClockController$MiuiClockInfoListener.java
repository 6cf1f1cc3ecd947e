package com.miui.clock;

/**
 * Declares no methods. MiuiClockController$2 casts it to a concrete listener class.
 */
public interface MiuiClockController$MiuiClockInfoListener {
}
