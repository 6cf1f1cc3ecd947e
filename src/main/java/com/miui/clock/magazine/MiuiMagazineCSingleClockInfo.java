package com.miui.clock.magazine;

public final class MiuiMagazineCSingleClockInfo extends MiuiMagazineCBaseInfo {
    /**
     * Inflates the single-clock layout for this clock info.
     */
    public final int getLayoutId() {
        return R.layout.miui_magazine_c_single_clock;
    }
}
