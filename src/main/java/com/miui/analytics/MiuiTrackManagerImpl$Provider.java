/*
 * Supplies MiuiTrackManagerImpl to the stub registry, either as the shared instance from the
 * SINGLETON holder or as a fresh object.
 */
package com.miui.analytics;

import com.miui.base.MiuiStubRegistry.ImplProvider;

public final class MiuiTrackManagerImpl$Provider implements ImplProvider<MiuiTrackManagerImpl> {

	@Override
	public MiuiTrackManagerImpl provideSingleton() {
		// Every call returns the same object, built once by the holder's static initializer.
		return MiuiTrackManagerImpl$Provider$SINGLETON.INSTANCE;
	}

	@Override
	public MiuiTrackManagerImpl provideNewInstance() {
		return new MiuiTrackManagerImpl();
	}
}
