/*
 * Small classic-plus variant that keeps the parent's data and displayType handling. It changes
 * only the layout id and the type name.
 */
package com.miui.clock.module;

public final class MiuiClassicPlusClockSmallInfo extends MiuiClassicPlusClockInfo {

    public MiuiClassicPlusClockSmallInfo(ClockBean clockBean, int displayType) {
        super(clockBean, displayType);
    }

    @Override
    public final int getLayoutId() {
        return 2131558806;
    }

    @Override
    public final String getType() {
        return "classic_plus_small";
    }
}
