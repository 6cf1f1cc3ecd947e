/*
 * Declares no methods, so any class can implement it without extra code.
 */
package com.miui.clock;

public interface MiuiClockController$ClockPaletteChangeListener {
}
