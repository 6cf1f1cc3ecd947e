/*
 * Style info for the magazine C clock that keeps the base colour handling and inflates the plain
 * clock layout.
 */
package com.miui.clock.magazine;

import com.miui.clock.R;

import com.miui.clock.module.ClockBean;

public final class MiuiMagazineCClockInfo extends MiuiMagazineCBaseInfo {
    public MiuiMagazineCClockInfo(ClockBean bean, int displayType) {
        super(bean, displayType);
    }

    public final int getLayoutId() {
        return R.layout.miui_magazine_c_clock_layout;
    }
}
