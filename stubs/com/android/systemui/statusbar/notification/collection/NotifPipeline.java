// Stand-in for the open-source system UI's notification pipeline: keeps how many notifications are folded per user.
package com.android.systemui.statusbar.notification.collection;

import android.util.SparseIntArray;

public class NotifPipeline {
    private final SparseIntArray mFoldedCounts = new SparseIntArray();

    public synchronized void setFoldedCount(int userId, int count) {
        mFoldedCounts.put(userId, count);
    }

    public synchronized int getFoldedCount(int userId) {
        return mFoldedCounts.get(userId);
    }
}
