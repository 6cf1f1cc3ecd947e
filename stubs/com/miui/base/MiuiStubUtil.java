// Stand-in for the maker's framework stub lookup (com.miui.base.MiuiStubUtil).
package com.miui.base;

/** Finds the implementation of a stub class through MiuiStubRegistry. */
public class MiuiStubUtil {
    /** The provider's singleton, or null when no provider is registered. */
    public static <T> T getInstance(Class<T> stubClass) {
        MiuiStubRegistry.ImplProvider<T> provider = MiuiStubRegistry.getProvider(stubClass);
        return provider != null ? provider.provideSingleton() : null;
    }

    /** A new implementation from the provider, or null when no provider is registered. */
    public static <T> T getImpl(Class<T> stubClass) {
        MiuiStubRegistry.ImplProvider<T> provider = MiuiStubRegistry.getProvider(stubClass);
        return provider != null ? provider.provideNewInstance() : null;
    }
}
