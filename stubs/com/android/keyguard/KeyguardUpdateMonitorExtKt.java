// Stand-in for the host keyguard's KeyguardUpdateMonitor extension functions.
package com.android.keyguard;

public final class KeyguardUpdateMonitorExtKt {
    public static boolean hasUserAuthenticatedSinceBoot(KeyguardUpdateMonitor.StrongAuthTracker tracker, int userId) {
        return tracker.hasUserAuthenticatedSinceBoot(userId);
    }
}
