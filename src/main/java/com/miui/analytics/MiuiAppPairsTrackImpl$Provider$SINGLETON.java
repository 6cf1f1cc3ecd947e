/*
 * Holds one MiuiAppPairsTrackImpl, created when this class initializes, for provideSingleton.
 */
package com.miui.analytics;

public abstract class MiuiAppPairsTrackImpl$Provider$SINGLETON {
    public static final MiuiAppPairsTrackImpl INSTANCE = new MiuiAppPairsTrackImpl();
}
