/*
 * Starting the job posts a task built from the NotificationStat singleton onto that object's
 * background handler, then returns false so the scheduler treats the job as already finished.
 * Stopping it returns false, asking for no reschedule.
 */
package com.miui.systemui.analytics;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.android.systemui.Dependency;
import com.android.systemui.statusbar.notification.analytics.NotificationStat;
import com.android.systemui.statusbar.notification.analytics.NotificationStat$$ExternalSyntheticLambda0;

public final class NotificationJobSchedulerService extends JobService {

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        NotificationStat notificationStat = (NotificationStat) Dependency.get(NotificationStat.class);
        notificationStat.mBgHandler.post(new NotificationStat$$ExternalSyntheticLambda0(notificationStat));
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
