// Stand-in for the maker's framework stub registry (com.miui.base.MiuiStubRegistry).
package com.miui.base;

import java.util.concurrent.ConcurrentHashMap;

/** Maps a stub class (an abstract hook set) to the provider of its implementation. */
public class MiuiStubRegistry {
    private static final ConcurrentHashMap<Class<?>, ImplProvider<?>> sProviders =
            new ConcurrentHashMap<>();

    /** Makes the implementation of one stub. */
    public interface ImplProvider<T> {
        T provideNewInstance();

        T provideSingleton();
    }

    /** Registers the provider of the stub's implementation (done when the program starts). */
    public static <T> void registerSingleton(Class<T> stubClass, ImplProvider<? extends T> provider) {
        sProviders.put(stubClass, provider);
    }

    @SuppressWarnings("unchecked")
    public static <T> ImplProvider<T> getProvider(Class<T> stubClass) {
        return (ImplProvider<T>) sProviders.get(stubClass);
    }
}
