/*
 * Style info for the magazine C date clock that keeps the base colour handling and inflates the
 * date clock layout.
 */
package com.miui.clock.magazine;

import com.miui.clock.R;

import com.miui.clock.module.ClockBean;

public final class MiuiMagazineCDateClockInfo extends MiuiMagazineCBaseInfo {
    public MiuiMagazineCDateClockInfo(ClockBean bean, int displayType) {
        super(bean, displayType);
    }

    public final int getLayoutId() {
        return R.layout.miui_magazine_c_date_clock_layout;
    }
}
