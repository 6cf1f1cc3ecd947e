/*
 * Supplies SoScUtilsImpl to the stub registry: a new object per provideNewInstance call, or the
 * one shared holder instance.
 */
package com.android.wm.shell.sosc;

import com.miui.base.MiuiStubRegistry;

public final class SoScUtilsImpl$Provider implements MiuiStubRegistry.ImplProvider<SoScUtilsImpl> {

    @Override
    public SoScUtilsImpl provideNewInstance() {
        return new SoScUtilsImpl();
    }

    @Override
    public SoScUtilsImpl provideSingleton() {
        return SoScUtilsImpl$Provider$SINGLETON.INSTANCE;
    }
}
