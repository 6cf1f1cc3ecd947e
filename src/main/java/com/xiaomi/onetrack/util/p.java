package com.xiaomi.onetrack.util;

/** The debug switch the trackers set: k is the wanted state, b() applies it to the log. */
public abstract class p {
    public static boolean k;

    public static void b() {
        Logger.logOn = k;
    }
}
