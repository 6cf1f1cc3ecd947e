// Stand-in for the open-source keyguard's KeyguardUpdateMonitor: the current user and who has authenticated since boot.
package com.android.keyguard;

import android.app.ActivityManager;
import android.util.SparseBooleanArray;

public class KeyguardUpdateMonitor {
    /** Which users have unlocked with their credential since boot. */
    public static class StrongAuthTracker {
        private final SparseBooleanArray mAuthenticated = new SparseBooleanArray();

        public synchronized void onUserAuthenticated(int userId) {
            mAuthenticated.put(userId, true);
        }

        public synchronized boolean hasUserAuthenticatedSinceBoot(int userId) {
            return mAuthenticated.get(userId);
        }
    }

    public final StrongAuthTracker mStrongAuthTracker = new StrongAuthTracker();

    public static int getCurrentUser() {
        return ActivityManager.getCurrentUser();
    }
}
