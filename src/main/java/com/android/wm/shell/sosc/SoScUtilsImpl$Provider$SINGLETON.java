/*
 * Holds a single SoScUtilsImpl created once at class initialization.
 */
package com.android.wm.shell.sosc;

public final class SoScUtilsImpl$Provider$SINGLETON {

    public static final SoScUtilsImpl INSTANCE;

    static {
        SoScUtilsImpl i = new SoScUtilsImpl();
        INSTANCE = i;
    }
}
