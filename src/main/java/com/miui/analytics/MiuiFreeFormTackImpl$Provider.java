/*
 * Supplies MiuiFreeFormTackImpl objects to the stub registry. provideNewInstance builds a fresh
 * object on each call, while provideSingleton always returns the one static instance kept by the
 * SINGLETON holder class.
 */
package com.miui.analytics;

import com.miui.base.MiuiStubRegistry.ImplProvider;

public final class MiuiFreeFormTackImpl$Provider implements ImplProvider<MiuiFreeFormTackImpl> {
    @Override // com.miui.base.MiuiStubRegistry.ImplProvider
    public MiuiFreeFormTackImpl provideNewInstance() {
        return new MiuiFreeFormTackImpl();
    }

    @Override // com.miui.base.MiuiStubRegistry.ImplProvider
    public MiuiFreeFormTackImpl provideSingleton() {
        return MiuiFreeFormTackImpl$Provider$SINGLETON.INSTANCE;
    }
}
