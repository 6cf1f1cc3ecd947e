package com.miui.systemui;

import java.util.HashMap;
import java.util.Map;

/**
 * The program's lookup of its own shared parts by class. The start creates the one instance and
 * puts the parts in.
 */
public class MiuiDependency {
    private static MiuiDependency sDependency;
    private final Map<Class<?>, Object> mParts = new HashMap<>();

    public static void setInstance(MiuiDependency dependency) {
        sDependency = dependency;
    }

    public synchronized <T> void put(Class<T> cls, T part) {
        mParts.put(cls, part);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> cls) {
        synchronized (sDependency) {
            return (T) sDependency.mParts.get(cls);
        }
    }
}
