/*
 * Supplies MiuiAppPairsTrackImpl objects to the stub registry. provideNewInstance builds a fresh
 * object on each call, while provideSingleton always returns the one static instance kept by the
 * SINGLETON holder class.
 */
package com.miui.analytics;

import com.miui.base.MiuiStubRegistry.ImplProvider;

public final class MiuiAppPairsTrackImpl$Provider implements ImplProvider<MiuiAppPairsTrackImpl> {
    @Override // com.miui.base.MiuiStubRegistry.ImplProvider
    public MiuiAppPairsTrackImpl provideNewInstance() {
        return new MiuiAppPairsTrackImpl();
    }

    @Override // com.miui.base.MiuiStubRegistry.ImplProvider
    public MiuiAppPairsTrackImpl provideSingleton() {
        return MiuiAppPairsTrackImpl$Provider$SINGLETON.INSTANCE;
    }
}
