/*
 * Wraps android.util.Slog so debug and info messages print only while the shared DEBUG flag is
 * set, while warnings and errors always pass through and verbose calls do nothing. The flag starts
 * true on userdebug and eng builds and false otherwise, and the shell command handler flips it at
 * run time through openLog and closeLog.
 */
package com.android.wm.shell.miuifreeform;

import android.os.Build;
import android.util.Slog;

public class MiuiInfinityModeController$Slog {
    /**
     * Volatile so a value set from one thread is seen at once by logging calls on others.
     */
    private static volatile boolean DEBUG;

    static {
        boolean enabled;
        if (!Build.IS_USERDEBUG && !Build.IS_ENG) {
            enabled = false;
        } else {
            enabled = true;
        }

        DEBUG = enabled;
    }

    public static void closeLog() {
        DEBUG = false;
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Slog.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable throwable) {
        if (DEBUG) {
            Slog.d(tag, msg, throwable);
        }
    }

    public static void e(String tag, String msg) {
        Slog.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Slog.e(tag, msg, throwable);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Slog.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable throwable) {
        if (DEBUG) {
            Slog.i(tag, msg, throwable);
        }
    }

    public static void openLog() {
        DEBUG = true;
    }

    public static void v(String tag, String msg) {
    }

    public static void v(String tag, String msg, Throwable throwable) {
    }

    public static void w(String tag, String msg) {
        Slog.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        Slog.w(tag, msg, throwable);
    }

    public static void w(String tag, Throwable throwable) {
        Slog.w(tag, throwable);
    }
}
