// Stand-in for the system UI's notification record as the notification pipeline hands it on.
package com.android.systemui.statusbar.notification;

import android.app.Notification;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;

/**
 * A posted notification with the package it is shown for.
 */
public class ExpandedNotification extends StatusBarNotification {
    public String mPkgName;

    public ExpandedNotification(String pkg, int id, String tag, int uid, int initialPid, Notification notification, UserHandle user, long postTime) {
        super(pkg, pkg, id, tag, uid, initialPid, notification, user, null, postTime);
        mPkgName = pkg;
    }
}
