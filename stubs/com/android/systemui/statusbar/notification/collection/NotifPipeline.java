// Stand-in for the open-source system UI's notification pipeline: keeps how many notifications are folded per user
// and hands each posted notification to the bubbles of pinned freeform windows.
package com.android.systemui.statusbar.notification.collection;

import android.util.SparseIntArray;

import com.android.systemui.statusbar.notification.ExpandedNotification;
import com.android.wm.shell.miuifreeform.miuibubbles.MiuiBubbleNotification;

public class NotifPipeline {
    private final SparseIntArray mFoldedCounts = new SparseIntArray();
    private MiuiBubbleNotification mBubbleNotification;

    public synchronized void setFoldedCount(int userId, int count) {
        mFoldedCounts.put(userId, count);
    }

    public synchronized int getFoldedCount(int userId) {
        return mFoldedCounts.get(userId);
    }

    public void setMiuiBubbleNotification(MiuiBubbleNotification bubbleNotification) {
        mBubbleNotification = bubbleNotification;
    }

    /** The notification service posts a notification. */
    public void onNotificationPosted(ExpandedNotification sbn) {
        if (mBubbleNotification != null) {
            mBubbleNotification.popBubbleNotification(sbn);
        }
    }
}
