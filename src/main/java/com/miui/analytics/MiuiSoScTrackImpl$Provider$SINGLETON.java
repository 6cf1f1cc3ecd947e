/*
 * Holds one eagerly created MiuiSoScTrackImpl that is shared as the singleton.
 */
package com.miui.analytics;

public abstract class MiuiSoScTrackImpl$Provider$SINGLETON {
    public static final MiuiSoScTrackImpl INSTANCE = new MiuiSoScTrackImpl();
}
