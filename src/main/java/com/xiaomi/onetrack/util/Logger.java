/*
 * Writes SDK log lines under tags prefixed with OneTrack-. Debug and info lines appear only while
 * logOn is set, and error lines always appear.
 */
package com.xiaomi.onetrack.util;

import android.util.Log;

/** The SDK's log; debug lines show only while logging is switched on. */
public abstract class Logger {
    public static volatile boolean logOn;
    /**
     * When set, EventManager uploads on each added event, even offline.
     */
    public static volatile boolean quickUpload;

    public static String wrapTag(String tag) {
        return "OneTrack-" + tag;
    }

    public static void debug(String tag, String msg) {
        if (logOn) {
            Log.d(wrapTag(tag), msg);
        }
    }

    public static void log(String tag, String msg) {
        if (logOn) {
            Log.i(wrapTag(tag), msg);
        }
    }

    public static void error(String tag, String msg) {
        // String.valueOf turns a null message into the text null.
        Log.e(wrapTag(tag), String.valueOf(msg));
    }
}
