/*
 * Holds the one shared MiuiTrackManagerImpl, created when this class is first initialized.
 */
package com.miui.analytics;

public abstract class MiuiTrackManagerImpl$Provider$SINGLETON {
	public static final MiuiTrackManagerImpl INSTANCE = new MiuiTrackManagerImpl();
}
