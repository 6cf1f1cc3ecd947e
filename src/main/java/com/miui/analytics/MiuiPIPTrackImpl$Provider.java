/*
 * Supplies MiuiPIPTrackImpl objects to MiuiStubRegistry: provideNewInstance builds a fresh one on
 * every call, while provideSingleton always returns the one instance held in the holder class.
 */
package com.miui.analytics;

import com.miui.base.MiuiStubRegistry;

public final class MiuiPIPTrackImpl$Provider implements MiuiStubRegistry.ImplProvider<MiuiPIPTrackImpl> {
    @Override // com.miui.base.MiuiStubRegistry.ImplProvider
    public MiuiPIPTrackImpl provideNewInstance() {
        return new MiuiPIPTrackImpl();
    }

    @Override // com.miui.base.MiuiStubRegistry.ImplProvider
    public MiuiPIPTrackImpl provideSingleton() {
        return MiuiPIPTrackImpl$Provider$SINGLETON.INSTANCE;
    }
}
