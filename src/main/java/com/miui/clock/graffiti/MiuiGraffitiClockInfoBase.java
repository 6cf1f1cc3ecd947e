package com.miui.clock.graffiti;

import com.miui.clock.module.ClockStyleInfo;

/**
 * Style of the graffiti clocks: mClockStyle 1 draws the Chinese art, others the English art.
 */
public abstract class MiuiGraffitiClockInfoBase extends ClockStyleInfo {
    public int mClockStyle;
}
