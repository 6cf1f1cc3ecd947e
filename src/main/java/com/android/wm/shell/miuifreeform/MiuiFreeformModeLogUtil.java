/*
 * Logs a warning through Slog with a freshly created Throwable, so the entry carries the stack
 * trace of whoever called warn.
 */
package com.android.wm.shell.miuifreeform;

import android.util.Slog;

public abstract class MiuiFreeformModeLogUtil {
    public static void warn(String tag, String msg) {
        Slog.w(tag, msg, new Throwable());
    }
}
