package com.miui.clock.rhombus;

import com.miui.clock.module.ClockStyleInfo;

/**
 * Style of the rhombus clocks: mClockStyle picks the digit font (see MiuiRhombusBase.setClockStyle).
 */
public abstract class MiuiRhombusClockBaseInfo extends ClockStyleInfo {
    public int mClockStyle = 1;
}
