/*
 * Configures the single-clock A magazine style: it names its layout, forces display type 1 and
 * stores the bean's primary color after the AOD color transform.
 */
package com.miui.clock.magazine;

import com.miui.clock.R;
import com.miui.clock.module.ClockBean;
import com.miui.clock.utils.GlobalColorUtils;

public final class MiuiMagazineASingleClockInfo extends MiuiMagazineAInfoBase {

    @Override
    public final int getLayoutId() {
        return R.layout.miui_magazine_a_single_clock_layout;
    }

    public MiuiMagazineASingleClockInfo(ClockBean clockBean) {
        super(clockBean);
        displayType = 1;
        setPrimaryColor(GlobalColorUtils.transformAodColor(clockBean.getPrimaryColor()));
    }
}
