/*
 * Supplies MiuiSoScTrackImpl objects to the stub registry: a new object for each new-instance
 * request, or the shared one held by the SINGLETON class.
 */
package com.miui.analytics;

import com.miui.base.MiuiStubRegistry;

public final class MiuiSoScTrackImpl$Provider implements MiuiStubRegistry.ImplProvider<MiuiSoScTrackImpl> {
    @Override
    public MiuiSoScTrackImpl provideNewInstance() {
        return new MiuiSoScTrackImpl();
    }

    @Override
    public MiuiSoScTrackImpl provideSingleton() {
        return MiuiSoScTrackImpl$Provider$SINGLETON.INSTANCE;
    }
}
