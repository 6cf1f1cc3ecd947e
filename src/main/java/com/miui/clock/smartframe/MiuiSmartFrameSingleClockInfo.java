/*
 * Supplies the single smart-frame clock layout resource to the shared smart-frame base info built
 * from a ClockBean.
 */
package com.miui.clock.smartframe;

import com.miui.clock.module.ClockBean;

import com.miui.clock.R;

public final class MiuiSmartFrameSingleClockInfo extends MiuiSmartFrameClockBaseInfo {
    public MiuiSmartFrameSingleClockInfo(ClockBean clockBean) {
        super(clockBean);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.miui_smart_frame_single_clock_layout;
    }
}
