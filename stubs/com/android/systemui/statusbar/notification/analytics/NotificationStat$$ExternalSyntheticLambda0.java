// Stand-in for the host system UI's periodic statistics task of NotificationStat.
package com.android.systemui.statusbar.notification.analytics;

public final class NotificationStat$$ExternalSyntheticLambda0 implements Runnable {
    private final NotificationStat mStat;

    public NotificationStat$$ExternalSyntheticLambda0(NotificationStat stat) {
        mStat = stat;
    }

    @Override
    public void run() {
        mStat.handlePeriodicReport();
    }
}
