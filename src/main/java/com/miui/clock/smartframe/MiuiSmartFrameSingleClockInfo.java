package com.miui.clock.smartframe;

/**
 * Only the layout is overridden, so this info inflates the single clock layout.
 */
public final class MiuiSmartFrameSingleClockInfo extends MiuiSmartFrameClockBaseInfo {
    @Override
    public final int getLayoutId() {
        return R.layout.miui_smart_frame_single_clock_layout;
    }
}
