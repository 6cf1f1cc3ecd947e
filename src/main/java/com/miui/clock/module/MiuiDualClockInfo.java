/*
 * Dual-clock style state copied from a ClockBean: the primary and info-area colours plus the local
 * city. Unlike the classic styles, it sets no secondary colour.
 */
package com.miui.clock.module;

public final class MiuiDualClockInfo extends ClockStyleInfo {
    public String mLocalCity;

    public MiuiDualClockInfo(ClockBean clockBean) {
        setPrimaryColor(clockBean.getPrimaryColor());
        setInfoAreaColor(clockBean.getInfoAreaColor());
        mLocalCity = clockBean.getDualClockLocalCity();
    }

    @Override
    public final int getLayoutId() {
        return 2131558827;
    }
}
