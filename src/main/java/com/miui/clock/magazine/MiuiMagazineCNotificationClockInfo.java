/*
 * Clock info for the notification variant of the magazine C clock; it differs from its base only
 * in the layout it names for inflation.
 */
package com.miui.clock.magazine;

import com.miui.clock.module.ClockBean;

import com.miui.clock.R;

public final class MiuiMagazineCNotificationClockInfo extends MiuiMagazineCBaseInfo {
    public MiuiMagazineCNotificationClockInfo(ClockBean bean, int displayType) {
        super(bean, displayType);
    }

    public final int getLayoutId() {
        return R.layout.miui_magazine_c_notification_clock;
    }
}
