/*
 * Copies the style, primary and secondary colors, and their auto flags from a ClockBean into the
 * shared style-info fields. The bean must be non-null, and the default style of 1 is always
 * overwritten.
 */
package com.miui.clock.smartframe;

import com.miui.clock.module.ClockBean;
import com.miui.clock.module.ClockStyleInfo;

public abstract class MiuiSmartFrameClockBaseInfo extends ClockStyleInfo {
    public int mClockStyle = 1;

    public MiuiSmartFrameClockBaseInfo(ClockBean clockBean) {
        super();
        setPrimaryColor(clockBean.getPrimaryColor());
        this.mClockStyle = clockBean.getStyle();
        this.isAutoPrimaryColor = clockBean.isAutoPrimaryColor();
        setSecondaryColor(clockBean.getSecondaryColor());
        this.isAutoSecondaryColor = clockBean.isAutoSecondaryColor();
    }
}
