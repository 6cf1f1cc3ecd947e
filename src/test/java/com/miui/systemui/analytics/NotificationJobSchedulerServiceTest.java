/*
 * Starts the notification job service through Robolectric and runs one job. It checks that
 * onStartJob returns false and that, once the work posted to the stats background thread has run,
 * the notification stat has recorded exactly one periodic report.
 */
package com.miui.systemui.analytics;

import static org.junit.Assert.assertFalse;

import com.android.systemui.Dependency;
import com.android.systemui.statusbar.notification.analytics.NotificationStat;
import com.miui.systemui.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobSchedulerServiceTest {
    @Test
    public void jobPostsThePeriodicReportToTheStatsBackgroundThread() {
        NotificationJobSchedulerService service = Robolectric.setupService(NotificationJobSchedulerService.class);
        NotificationStat stat = Dependency.get(NotificationStat.class);

        assertFalse(service.onStartJob(null));
        Await.until(() -> stat.getPeriodicReports() == 1);
    }
}
