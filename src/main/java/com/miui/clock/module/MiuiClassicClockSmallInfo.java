/*
 * Small variant of the classic clock that uses only the base fields. No code here sets
 * displayType, so it keeps its default of 0.
 */
package com.miui.clock.module;

public final class MiuiClassicClockSmallInfo extends MiuiClassicClockInfoBase {

    public MiuiClassicClockSmallInfo(ClockBean clockBean) {
        super(clockBean);
    }

    @Override
    public final int getLayoutId() {
        return 2131558807;
    }

    @Override
    public final String getType() {
        return "classic_small";
    }
}
