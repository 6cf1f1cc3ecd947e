// Stand-in for the host's clock container's clock-info listener (the clock controller casts its listener to it).
package com.android.keyguard.clock;

import com.miui.clock.MiuiClockController$MiuiClockInfoListener;

public final class KeyguardClockContainer$miuiClockInfoListener$1 implements MiuiClockController$MiuiClockInfoListener {
    public final KeyguardClockContainer this$0;

    public KeyguardClockContainer$miuiClockInfoListener$1(KeyguardClockContainer container) {
        this.this$0 = container;
    }
}
