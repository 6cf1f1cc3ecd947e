package com.miui.clock.magazine;

public final class MiuiMagazineCNotificationClockInfo extends MiuiMagazineCBaseInfo {
    /**
     * Inflates the notification-style layout for this clock info.
     */
    public final int getLayoutId() {
        return R.layout.miui_magazine_c_notification_clock;
    }
}
