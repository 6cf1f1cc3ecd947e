/*
 * Supplies MiuiMultiWinTrackImpl objects to the stub registry. provideNewInstance builds a fresh
 * object on each call, while provideSingleton always returns the one static instance kept by the
 * SINGLETON holder class.
 */
package com.miui.analytics;

import com.miui.base.MiuiStubRegistry.ImplProvider;

public final class MiuiMultiWinTrackImpl$Provider implements ImplProvider<MiuiMultiWinTrackImpl> {
    @Override // com.miui.base.MiuiStubRegistry.ImplProvider
    public MiuiMultiWinTrackImpl provideNewInstance() {
        return new MiuiMultiWinTrackImpl();
    }

    @Override // com.miui.base.MiuiStubRegistry.ImplProvider
    public MiuiMultiWinTrackImpl provideSingleton() {
        return MiuiMultiWinTrackImpl$Provider$SINGLETON.INSTANCE;
    }
}
