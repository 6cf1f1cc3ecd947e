/*
 * Names the B notification clock layout and passes display type 1, so the base runs the primary
 * color through the AOD transform.
 */
package com.miui.clock.magazine;

import com.miui.clock.R;
import com.miui.clock.module.ClockBean;

public final class MiuiMagazineBNotificationClockInfo extends MiuiMagazineBBaseInfo {

    @Override
    public final int getLayoutId() {
        return R.layout.miui_magazine_b_notification_clock_layout;
    }

    public MiuiMagazineBNotificationClockInfo(ClockBean clockBean) {
        super(clockBean, 1);
    }
}
