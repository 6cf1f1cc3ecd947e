/*
 * Static helpers: one starts a style animating toward the given values and returns a builder
 * seeded with text; the other appends task info and debug-logs it under the given tag.
 */
package com.android.wm.shell.miuifreeform;

import android.util.Slog;

import miuix.animation.IStateStyle;

public abstract class FreeformAnimationLog {
    public static StringBuilder startStyleThenBuildLog(IStateStyle iStateStyle, Object[] objArr, String str) {
        iStateStyle.to(objArr);
        return new StringBuilder(str);
    }

    public static void logWithTaskInfo(StringBuilder sb, MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, String str) {
        sb.append(miuiFreeformModeTaskInfo);
        Slog.d(str, sb.toString());
    }
}
