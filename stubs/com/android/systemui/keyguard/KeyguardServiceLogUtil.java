// Stand-in for the system UI's keyguard service log helper.
package com.android.systemui.keyguard;

import android.util.Slog;

/** Logs a message followed by a number under a tag. */
public class KeyguardServiceLogUtil {
    public static void log(String msg, int value, String tag) {
        Slog.d(tag, msg + value);
    }
}
