/*
 * Supplies SplitTransitionImpl to the stub registry: provideNewInstance builds a new object on
 * each call, and provideSingleton returns the holder's shared instance.
 */
package com.android.wm.shell.common.splitmode;

import com.miui.base.MiuiStubRegistry;

public final class SplitTransitionImpl$Provider implements MiuiStubRegistry.ImplProvider {

    @Override
public SplitTransitionImpl provideNewInstance() {
        return new SplitTransitionImpl();
    }

    @Override
public SplitTransitionImpl provideSingleton() {
        return SplitTransitionImpl$Provider$SINGLETON.INSTANCE;
    }
}
