// Stand-in for the host system UI's notification statistics: counts the periodic reports it is asked for.
package com.android.systemui.statusbar.notification.analytics;

import android.os.Handler;

public class NotificationStat {
    public final Handler mBgHandler;
    private int mPeriodicReports;

    public NotificationStat(Handler bgHandler) {
        mBgHandler = bgHandler;
    }

    public synchronized void handlePeriodicReport() {
        mPeriodicReports++;
    }

    public synchronized int getPeriodicReports() {
        return mPeriodicReports;
    }
}
