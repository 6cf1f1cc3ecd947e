/*
 * Names the B clock layout and passes display type 1, so the base always AOD-transforms the
 * primary color.
 */
package com.miui.clock.magazine;

import com.miui.clock.R;
import com.miui.clock.module.ClockBean;

public final class MiuiMagazineBClockInfo extends MiuiMagazineBBaseInfo {

    @Override
    public final int getLayoutId() {
        return R.layout.miui_magazine_b_clock_layout;
    }

    public MiuiMagazineBClockInfo(ClockBean clockBean) {
        super(clockBean, 1);
    }
}
