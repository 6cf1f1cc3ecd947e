/*
 * Registry provider for DefaultTransitionImpl: provideNewInstance builds a fresh object on every
 * call, while provideSingleton returns the shared holder instance.
 */
package com.android.wm.shell.common.transition;

import com.miui.base.MiuiStubRegistry;

public final class DefaultTransitionImpl$Provider implements MiuiStubRegistry.ImplProvider {
    @Override
    public DefaultTransitionImpl provideNewInstance() {
        return new DefaultTransitionImpl();
    }

    @Override
    public DefaultTransitionImpl provideSingleton() {
        return DefaultTransitionImpl$Provider$SINGLETON.INSTANCE;
    }
}
