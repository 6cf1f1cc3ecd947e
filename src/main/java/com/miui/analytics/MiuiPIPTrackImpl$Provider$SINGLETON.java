/*
 * Holds the shared MiuiPIPTrackImpl, created when INSTANCE is first read.
 */
package com.miui.analytics;

public abstract class MiuiPIPTrackImpl$Provider$SINGLETON {
    public static final MiuiPIPTrackImpl INSTANCE = new MiuiPIPTrackImpl();
}
