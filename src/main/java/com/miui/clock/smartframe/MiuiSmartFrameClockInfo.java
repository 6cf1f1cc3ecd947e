/*
 * Concrete smart-frame style info whose only addition is pointing at the smart_frame_clock layout
 * resource.
 */
package com.miui.clock.smartframe;

import com.miui.clock.R;
import com.miui.clock.module.ClockBean;

public final class MiuiSmartFrameClockInfo extends MiuiSmartFrameClockBaseInfo {

    public MiuiSmartFrameClockInfo(ClockBean clockBean) {
        super(clockBean);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.smart_frame_clock;
    }
}
