/*
 * Holds one MiuiMultiWinTrackImpl, created when this class initializes, for provideSingleton.
 */
package com.miui.analytics;

public abstract class MiuiMultiWinTrackImpl$Provider$SINGLETON {
    public static final MiuiMultiWinTrackImpl INSTANCE = new MiuiMultiWinTrackImpl();
}
