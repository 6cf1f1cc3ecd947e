/*
 * Clock info for the single variant of the magazine C clock; it only names the layout to inflate.
 */
package com.miui.clock.magazine;

import com.miui.clock.module.ClockBean;

import com.miui.clock.R;

public final class MiuiMagazineCSingleClockInfo extends MiuiMagazineCBaseInfo {
    public MiuiMagazineCSingleClockInfo(ClockBean bean, int displayType) {
        super(bean, displayType);
    }

    public final int getLayoutId() {
        return R.layout.miui_magazine_c_single_clock;
    }
}
