// Stand-in for the open-source system UI's Dependency (its static lookup of the program's parts).
package com.android.systemui;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/** Holds the program's shared parts; the start puts them in, callers look them up. */
public class Dependency {
    /** Names a dependency that has no class of its own, such as a handler. */
    public static final class DependencyKey<V> {
        private final String mDisplayName;

        public DependencyKey(String displayName) {
            mDisplayName = displayName;
        }

        @Override
        public String toString() {
            return mDisplayName;
        }
    }

    public static final DependencyKey<Handler> MAIN_HANDLER = new DependencyKey<>("main_handler");
    public static final DependencyKey<Handler> BG_HANDLER = new DependencyKey<>("background_handler");

    private static final Map<Object, Object> sDependencies = new HashMap<>();

    public static synchronized <T> void set(Class<T> cls, T value) {
        sDependencies.put(cls, value);
    }

    public static synchronized <T> void set(DependencyKey<T> key, T value) {
        sDependencies.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> cls) {
        return (T) sDependencies.get(cls);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(DependencyKey<T> key) {
        return (T) sDependencies.get(key);
    }
}
